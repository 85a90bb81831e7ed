/*
 * Binds a layout with one image and two text views that has no variables and observes nothing. The
 * constructor maps the view tree into four slots, hands slots 1 to 3 to the parent type and marks
 * the binding dirty. Because nothing is bound, executeBindings only clears the dirty flag, so
 * hasPendingBindings reports true only between an invalidateAll call and the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class AddressBinding extends AbstractTextImageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending even before the constructor's invalidateAll
     * narrows it to bit 1.
     */
    private long mDirtyFlags = -1L;

    public AddressBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private AddressBinding(DataBindingComponent bindingComponent, View view, Object[] bindingArr) {
        // Slot 2 is passed before slot 1 because the parent takes text, image, text in that order;
        // each cast fails at run time if the id table below and this order disagree.
        super(bindingComponent, view, 0, (CustomFontTextView) bindingArr[2], (ImageView) bindingArr[1], (CustomFontTextView) bindingArr[3]);
        this.rootLayout = (ConstraintLayout) bindingArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        // The observed field count passed to the parent is 0, so no observable can ever ask for a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        // Slot 0 is the root, so slots 1 to 3 fit the array size of 4.
        sparseArray.put(R.id.image, 1);
        sparseArray.put(com.valsaro.syncuptag.R.id.address, 2);
        sparseArray.put(com.valsaro.syncuptag.R.id.secondary_address, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
