/*
 * Binds a layout with a NestedScrollView root, a ConstraintLayout and one image view, and has no
 * variables or observed fields. The constructor maps three slots, keeps the scroll view and
 * constraint layout in its own fields and hands the image to the base class. invalidateAll sets
 * 0x1, and executeBindings only clears the flags, so hasPendingBindings turns false after the
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class TopImageBinding extends ImageOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // topImageView is mapped to slot 2 and passed to the base class as an ImageView.
        viewsWithIds.put(R.id.topImageView, 2);
    }

    private long dirtyFlags;
    private final ConstraintLayout constraintLayout;
    private final NestedScrollView scrollView;

    public TopImageBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the scroll view in slot 0, the constraint layout in
        // slot 1 and the image in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private TopImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[2]);
        this.dirtyFlags = -1L;
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int arg0, Object arg1, int arg2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view has a bound value, so clearing the dirty bits is the whole pass.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
