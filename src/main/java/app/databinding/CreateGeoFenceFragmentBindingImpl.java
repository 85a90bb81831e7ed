/*
 * Concrete binding for the boundary-creation layout. It enables the create button from the
 * boundary model's addressValid LiveData and routes the button's clicks to the create model. Each
 * setter stores its model, sets a dirty bit and requests a rebind; a LiveData change arrives
 * through onFieldChange and sets bit 0. executeBindings takes and clears the flags under the lock,
 * then reapplies only the parts whose bits are set. The LiveData registration is renewed on every
 * pass that reads it, so swapping the boundary model moves the observation to the new model's
 * data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryCreateViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;

public class CreateGeoFenceFragmentBindingImpl extends CreateGeoFenceFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root (slot 0) and the create button (slot 1) are absent from this table. Both have
        // their tags cleared in the constructor, because they are located by tag rather than by
        // id.
        sViewsWithIds.put(R.id.adjust_vb_fragment, 2);
        sViewsWithIds.put(R.id.safe_zone_helper_layout, 3);
        sViewsWithIds.put(R.id.safe_helper_alert, 4);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Created on first need and then reused, pointed at the current create model on each pass, so
     * a rebind does not allocate a new listener.
     */
    private CreateClickListener mCreateClickListener;

    // bit 0: addressValid, bit 1: createViewModel, bit 2: boundaryViewModel, bit 3: rebind all
    private long mDirtyFlags = -1L;

    public CreateGeoFenceFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root, the create button, and the three views mapped by id.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private CreateGeoFenceFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
                                              Object[] bindings) {
        // A local field count of 1 reserves observed slot 0, which executeBindings fills with the
        // addressValid LiveData.
        super(bindingComponent, root, 1, (com.valsaro.syncuptag.widgets.CustomButton) bindings[1],
                (androidx.fragment.app.FragmentContainerView) bindings[2],
                (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4],
                (androidx.cardview.widget.CardView) bindings[3]);
        // Clears the lookup tag on the button now that it is mapped; the root's tag is cleared
        // just below for the same reason.
        createButton.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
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
            // 0x8 is the rebind-all bit. It falls inside both masks, 0xa and 0xd, so a full pass
            // reapplies both the click listener and the enabled state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; any other slot returns false and leaves the flags
        // unchanged.
        switch (localFieldId) {
            case 0: {
                // This cast is unchecked; slot 0 is registered only with the addressValid
                // LiveData, in executeBindings.
                return onEnabledChanged((LiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onEnabledChanged(LiveData<Boolean> enabledData, int fieldId) {
        // fieldId 0 is the whole-object change a LiveData reports. It sets bit 0, and returning
        // true lets the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setCreateViewModel(VirtualBoundaryCreateViewModel createViewModel) {
        // The field is assigned before the flag is set, so the pass this call triggers reads the
        // new model.
        mCreateViewModel = createViewModel;
        synchronized (this) {
            // Bit 1 is checked only by mask 0xa, so a new create model rebuilds the click listener
            // but leaves the enabled state alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // This only requests a pass; requests made before the pass runs share that single pass.
        super.requestRebind();
    }
    @Override
    public void setBoundaryViewModel(VirtualBoundaryViewModel boundaryViewModel) {
        mBoundaryViewModel = boundaryViewModel;
        synchronized (this) {
            // Bit 2 is checked only by mask 0xd, so a new boundary model refreshes the enabled
            // state but not the click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock means a change that lands during this
            // pass sets fresh bits and gets its own pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so the whole pass works with one consistent pair
        // even if a setter runs meanwhile.
        VirtualBoundaryCreateViewModel createViewModel = mCreateViewModel;
        VirtualBoundaryViewModel boundaryViewModel = mBoundaryViewModel;
        boolean boundaryViewModelAddressValidGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> boundaryViewModelAddressValid = null;
        CreateGeoFenceFragmentBindingImpl.CreateClickListener createViewModelOnConfirmDetailsClickAndroidxDatabindingViewDataBindingSafeUnboxCreateViewModelEnabledValue = null;
        java.lang.Boolean boundaryViewModelAddressValidJavaLangObjectNull = null;

        // 0xa covers bits 1 and 3: a new create model or a full rebind. Example: after
        // setCreateViewModel alone the flags are 0x2; 0x2 & 0xa is 0x2, so the listener is
        // rebuilt, while 0x2 & 0xd is 0, so the enabled state is not touched.
        if ((dirtyFlags & 0xaL) != 0) {


                boolean createViewModelJavaLangObjectNull = (createViewModel) != (null);


                // With no create model the listener variable stays null, so the button's click
                // listener is cleared.
                if (createViewModelJavaLangObjectNull) {
                    // For a non-null model, setValue returns the listener itself, so the same
                    // object is retargeted rather than replaced.
                    createViewModelOnConfirmDetailsClickAndroidxDatabindingViewDataBindingSafeUnboxCreateViewModelEnabledValue = ((mCreateClickListener == null) ? (mCreateClickListener = new CreateGeoFenceFragmentBindingImpl.CreateClickListener()) : mCreateClickListener).setValue(createViewModel);
                }
        }
        // 0xd covers bits 0, 2 and 3: the LiveData's value changed, the boundary model was
        // replaced, or a full rebind was requested.
        if ((dirtyFlags & 0xdL) != 0) {

                if (boundaryViewModel != null) {
                    // read boundaryViewModel.addressValid
                    boundaryViewModelAddressValid = boundaryViewModel.getAddressValid();
                }
                // Called even when the LiveData is null, so clearing the model also drops the
                // earlier observation. A different LiveData replaces the old one in slot 0.
                updateLiveDataRegistration(0, boundaryViewModelAddressValid);


                if (boundaryViewModelAddressValid != null) {
                    // read boundaryViewModel.addressValid.getValue()
                    boundaryViewModelAddressValidJavaLangObjectNull = boundaryViewModelAddressValid.getValue();
                }


                // safeUnbox turns a null Boolean into false. So with no model, no LiveData, or no
                // value posted yet, the button ends up disabled.
                boundaryViewModelAddressValidGetValue = androidx.databinding.ViewDataBinding.safeUnbox(boundaryViewModelAddressValidJavaLangObjectNull);
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the value is only written when it was
            // freshly computed in this pass.
            this.createButton.setEnabled(boundaryViewModelAddressValidGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Passing null here clears any earlier listener, which matches the case where no
            // create model is set.
            this.createButton.setOnClickListener(createViewModelOnConfirmDetailsClickAndroidxDatabindingViewDataBindingSafeUnboxCreateViewModelEnabledValue);
        }
    }

    /**
     * Adapter that forwards a click to the model's onConfirmDetailsClick. One instance is kept per
     * binding and pointed at the current model by setValue.
     */
    public static class CreateClickListener implements android.view.View.OnClickListener{
        private VirtualBoundaryCreateViewModel value;
        public CreateClickListener setValue(VirtualBoundaryCreateViewModel value) {
            this.value = value;
            // Returns null for a null model, so the caller installs no listener at all rather than
            // one with no model to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Calls whichever model was last passed to setValue, so after a rebind clicks go to
            // the current model.
            this.value.onConfirmDetailsClick(arg0);
        }
    }

    /**
     * Returning false reports that this layout does not handle the given variable id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
