/*
 * Shows or hides a single label from an ObservableBoolean that a GeofenceViewModel returns through
 * getLoadingSpinner. executeBindings fetches that observable, registers it as local field 0 and
 * maps true to VISIBLE and false to GONE. When the boolean later changes, onFieldChange sets dirty
 * bit 0x1 and returns true so the framework schedules another pass. invalidateAll uses bit 0x4,
 * and both bits fall inside the 0x7 mask that guards all work here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ObservableVisibilityBinding extends SingleTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ObservableVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root at 0 and the label at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ObservableVisibilityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves the single observer slot that updateRegistration(0, ...)
        // uses in executeBindings.
        super(bindingComponent, root, 1
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so any other id falls through to false and causes no rebind.
                return onChangeViewModelVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(androidx.databinding.ObservableBoolean ViewModelVisibility, int fieldId) {
        // ObservableBoolean.set reports its change with field id 0, so this matches each value
        // change; returning true is what makes the binding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelVisibility = null;
        com.valsaro.syncuptag.viewmodel.GeofenceViewModel viewModel = this.mViewModel;
        int viewModelVisibilityVisibility = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility2 = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibility
                    viewModelVisibility = viewModel.getLoadingSpinner();
                }
                // Called even when the view model or the observable is null. Registering null
                // drops the listener on any earlier observable, so a replaced view model stops
                // driving this label.
                updateRegistration(0, viewModelVisibility);


                if (viewModelVisibility != null) {
                    // read viewModel.visibility.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility2 = viewModelVisibility.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.visibility.get() ? View.VISIBLE : View.GONE
                viewModelVisibilityVisibility = androidxDatabindingViewDataBindingSafeUnboxViewModelVisibility2 ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null view model or observable the boolean stays false, so the label is GONE.
            this.labelText.setVisibility(viewModelVisibilityVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
