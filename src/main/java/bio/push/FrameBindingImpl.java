package bio.push;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class FrameBindingImpl extends FrameBinding {

    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1;

    public FrameBindingImpl(DataBindingComponent bindingComponent, View _root) {
        // One view slot, index 0, for the root frame layout; no view ids are mapped.
        this(bindingComponent, _root,
                ViewDataBinding.mapBindings(bindingComponent, _root, 1, null, null));
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object _aObject, int bindingFieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so running the bindings only clears the dirty state.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings() report pending changes.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    public FrameBindingImpl(DataBindingComponent bindingComponent, View _root,
            Object[] bindings) {
        super(bindingComponent, _root, (FrameLayout) bindings[0]);
        // The tag is cleared once the view is held in a field.
        this.rootLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

}
