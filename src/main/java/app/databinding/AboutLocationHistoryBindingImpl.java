/*
 * Concrete binding for the static screen. A static table maps each layout view id to a slot index,
 * and the public constructor has the base class fill an array of views using that table. The
 * private constructor then hands those slots to the parent's fields. Binding state is a single
 * dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports whether it is non-zero. Nothing is observed or
 * set by variable id, so the views keep whatever the layout gave them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class AboutLocationHistoryBindingImpl extends AboutLocationHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 is kept for the root
     * scroll view, which is why the numbering runs from 1 to 15.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_guideLine_left, 1);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_guideLine_right, 2);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_overViewTitle, 3);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_imageView_lightSensorGraphic, 4);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_usageDes, 5);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_imageView_overViewStep1, 6);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_overViewStep1, 7);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_imageView_overViewStep2, 8);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_overViewStep2, 9);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_workingProcedureTitle, 10);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_imageView_locationHistoryUsage, 11);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_usage, 12);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_optimizationTitle, 13);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_imageView_optimizationGraphic, 14);
        sViewsWithIds.put(R.id.aboutLocationHistoryScreen_textView_optimizationDes, 15);
    }

    private final NestedScrollView scrollView;

    private long mDirtyFlags = -1L;

    public AboutLocationHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the array size: the root at slot 0 plus the 15 mapped views. If the table's
        // highest slot grows without this count growing, the lookup would index past the array.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private AboutLocationHistoryBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Slots are cast in parameter order, not slot order, following the id table; for example,
        // slot 4 goes to lightSensorImage and slot 11 to locationHistoryImage. A local field count
        // of 0 means this binding tracks no observable fields.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.Guideline) bindings[1],
                (androidx.constraintlayout.widget.Guideline) bindings[2],
                (android.widget.ImageView) bindings[4], (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[6],
                (android.widget.ImageView) bindings[8],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[15],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[13],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10]);
        scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag the root carried for view lookup, now that the view has been mapped into
        // its slot.
        scrollView.setTag(null);
        // Records this binding on the root view, so the binding can later be found from that view.
        setRootTag(root);
        // mDirtyFlags already starts at -1; invalidateAll narrows it to the single bit 0x1 and
        // requests the first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so a pass only clears the flags; hasPendingBindings then
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The read takes the same lock as the writes in invalidateAll and executeBindings, so it
        // sees the latest flag value written by another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called after the lock is released and after the flag is set, so the
        // requested pass finds the binding dirty.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks anything
        // dirty.
        return false;
    }

    /**
     * Returning false tells the caller that this layout does not handle the given variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
