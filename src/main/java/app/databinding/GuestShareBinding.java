/*
 * Binds a guest-share layout to a SharedViewModel and a ResultCallbacks fragment. A loading
 * ObservableBoolean from the model is watched. While it is true, the Lottie view is shown and the
 * text view and button are disabled; while it is false or absent, the animation is hidden and both
 * views are enabled. Taps are wired to two ClickHandler instances created with this binding: the
 * button leads to the fragment's onCancel and the text view to its onDone. Setters and change
 * callbacks only set dirty bits and request a rebind; executeBindings reads and clears the bits
 * and updates just the affected views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class GuestShareBinding extends LottieActionBinding implements callback.ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageGuestSharePlaceholder, 4);
        sViewsWithIds.put(R.id.textSprintUserLabel, 5);
        sViewsWithIds.put(R.id.textSprintUserDescription, 6);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The click listeners are created once and tagged with the ids that onClick switches on: 2 for
     * the text view and 1 for the button.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public GuestShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GuestShareBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because one observable, the loading flag, is registered in
        // slot 0. Slots 1 to 3 of the bindings array are views this binding updates; slots 4 to 6
        // are found only by id.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[2]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
        );
        this.lavTagOn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvOne.setTag(null);
        this.btnOne.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new callback.ClickHandler(this, 2);
        mCallback1 = new callback.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 marks a full rebind. Bits 0x1, 0x2 and 0x4 mark a changed loading value, a
            // new fragment and a new view model.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public void setFragment(com.valsaro.syncuptag.fragment.ResultCallbacks Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x2 lies outside the 0xd mask that executeBindings checks, so a new fragment
            // changes no view; onClick reads the field at tap time instead.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.valsaro.syncuptag.viewmodel.SharedViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Only a change reported with field id 0 sets bit 0x1 and returns true, which makes the base
     * class schedule a rebind; other ids are ignored.
     */
    private boolean onEnabledChanged(androidx.databinding.ObservableBoolean Enabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelEnabled = null;
        int viewModelEnabledReadViewVISIBLEViewGONE = 0;
        boolean viewModelEnabledGetBoolean = false;
        boolean viewModelEnabledGetBooleanNot = false;
        com.valsaro.syncuptag.viewmodel.SharedViewModel viewModel = this.viewModel;

        // Mask 0xd covers the loading value, the view model and a full rebind. For example, after
        // setViewModel(null) the flag is null and reads as false, so the animation goes to GONE
        // and both views are enabled.
        if ((dirtyFlags & 0xdL) != 0) {


            if (viewModel != null) {
                viewModelEnabled = viewModel.getLoading();
            }
            // Registering moves the slot-0 observer to the current flag, so changes on a previous
            // view model's flag stop reaching onFieldChange.
            updateRegistration(0, viewModelEnabled);


            if (viewModelEnabled != null) {
                viewModelEnabledGetBoolean = viewModelEnabled.get();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModelEnabledGetBoolean) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            // while the flag is set the animation shows and the clickable views are disabled
            viewModelEnabledGetBooleanNot = !viewModelEnabledGetBoolean;
            viewModelEnabledReadViewVISIBLEViewGONE = viewModelEnabledGetBoolean ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.lavTagOn.setVisibility(viewModelEnabledReadViewVISIBLEViewGONE);
            this.tvOne.setEnabled(viewModelEnabledGetBooleanNot);
            this.btnOne.setEnabled(viewModelEnabledGetBooleanNot);
        }
        // Listeners are attached only on a full rebind, which the constructor's invalidateAll
        // provides.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvOne.setOnClickListener(mCallback2);
            this.btnOne.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                com.valsaro.syncuptag.fragment.ResultCallbacks fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;


                // A tap before setFragment is called, or after the fragment is set to null, does
                // nothing.
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onCancel();
                }
                break;
            }
            case 2: {
                com.valsaro.syncuptag.fragment.ResultCallbacks fragment = this.fragment;
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onDone();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
