/*
 * Binds the about-tracking-mode layout, which has no variables or observed fields. The public
 * constructor maps the view tree into a 14-slot array, the private one casts the slots into the
 * base class's view fields and marks the binding dirty, and executeBindings only clears that mark.
 * setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

/**
 * Binding of fragment_about_tracking_mode: a static info screen. Slot 0 is the root, slots 1 to 13
 * are the views of BaseLayoutBinding found by id; nothing is bound, so executeBindings has no work.
 */
public class AboutTrackingModeBinding extends BaseLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the slot numbers must match the indices
     * cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.aboutTrackingMode_guideLine_start, 1);
        sViewsWithIds.put(R.id.aboutTrackingMode_guideLine_end, 2);
        sViewsWithIds.put(R.id.aboutTrackingMode_imageView_delete, 3);
        sViewsWithIds.put(R.id.aboutTrackingMode_imageView_icon, 4);
        sViewsWithIds.put(R.id.aboutTrackingMode_imageView_close, 5);
        sViewsWithIds.put(R.id.aboutTrackingMode_textView_title, 6);
        sViewsWithIds.put(R.id.aboutTrackingMode_textView_description, 7);
        sViewsWithIds.put(R.id.aboutTrackingMode_textView_name, 8);
        sViewsWithIds.put(R.id.aboutTrackingMode_textView_subtitle, 9);
        sViewsWithIds.put(R.id.aboutTrackingMode_textView_label, 10);
        sViewsWithIds.put(R.id.aboutTrackingMode_textView_edit, 11);
        sViewsWithIds.put(R.id.aboutTrackingMode_textView_notify, 12);
        sViewsWithIds.put(R.id.aboutTrackingMode_view_divider, 13);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;

    public AboutTrackingModeBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is one more than the highest slot, 13. mapBindings walks the tree under root and
        // fills slot 0 with the root and slots 1 to 13 with the views whose ids appear in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AboutTrackingModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Each cast must match the view
        // type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (androidx.constraintlayout.widget.Guideline) bindings[1],
                (androidx.constraintlayout.widget.Guideline) bindings[2],
                (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[4],
                (android.widget.ImageView) bindings[5],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[11],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12],
                (View) bindings[13]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // Stores this binding as the root view's tag, so the binding can later be fetched from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit stays set until executeBindings runs, so hasPendingBindings is true
            // from construction until the first pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variable ids, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
