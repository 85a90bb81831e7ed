/*
 * Drives a manual device ID and PIN entry screen from a DeviceEntryViewModel, a
 * TagOnboardingViewModel and a TrackerSharingCallbacks fragment. Setters and Observable change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears the bits, re-registers the observed fields the bits call for, reads their current values
 * and writes text, enabled state and visibility to the views. Both edit texts get text watchers
 * from the view model, and their text follows the deviceIdValue and pinValue fields. The three
 * buttons report clicks through onClick, which calls the matching fragment callback.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import app.geo.ViewBindingAdaptersKt;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.TrackerSharingCallbacks;
import com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel;
import com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel;

/**
 * Acts as the ClickHandler.Listener for the cancel, PIN confirm and device ID confirm buttons.
 */
public class ManualImeiEntryBinding extends FragmentManualEntryBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that only need an id take slots 10 to 17. Slots 0 to 9 are the views cast in the
        // constructor.
        sViewsWithIds.put(R.id.manualEntryScreen_image_imei, 10);
        sViewsWithIds.put(R.id.textViewEnterImeiNumber, 11);
        sViewsWithIds.put(R.id.textViewEnterImeiNumberDescription, 12);
        sViewsWithIds.put(R.id.manualEntryScreen_image_iccid, 13);
        sViewsWithIds.put(R.id.manualEntryScreen_text_label, 14);
        sViewsWithIds.put(R.id.manualEntryScreen_text_description, 15);
        sViewsWithIds.put(R.id.manualEntryScreen_layout_input, 16);
        sViewsWithIds.put(R.id.manualEntryScreen_text_letterF, 17);
    }

    // views
    private final android.widget.ScrollView scrollView;
    private final androidx.constraintlayout.widget.ConstraintLayout firstConstraintLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout secondConstraintLayout;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback87;

    /**
     * Bits: 0x1 deviceIdValue, 0x2 pinValid, 0x4 deviceIdValid, 0x8 pinValue, 0x10 view model
     * loading, 0x20 event view model loading, 0x40 fragment, 0x80 event view model, 0x100 view
     * model, 0x200 full rebind. The field starts at -1L until invalidateAll narrows it to 0x200.
     */
    private long mDirtyFlags = -1L;

    public ManualImeiEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 18 slots cover indexes 0 to 17: the ten views cast in the constructor plus the eight
        // mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ManualImeiEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed field slots, matching cases 0 to 5 in onFieldChange. The
        // casts must follow the superclass constructor's parameter order, because the position
        // decides which field receives which view.
        super(bindingComponent, root, 6
                , (com.valsaro.syncuptag.widgets.IMEIEditText) bindings[6]
                , (com.valsaro.syncuptag.widgets.IMEIEditText) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[4]
                , (com.airbnb.lottie.LottieAnimationView) bindings[9]
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[8]
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[7]
                , (com.valsaro.syncuptag.widgets.CustomImage) bindings[13]
                , (com.valsaro.syncuptag.widgets.CustomImage) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[15]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[14]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[17]
                , (com.valsaro.syncuptag.widgets.CustomButton) bindings[3]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[11]
                , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12]
        );
        this.pinEditText.setTag(null);
        this.deviceIdEditText.setTag(null);
        this.firstLoadingAnimation.setTag(null);
        this.secondLoadingAnimation.setTag(null);
        this.cancelButton.setTag(null);
        this.pinConfirmButton.setTag(null);
        // The two constraint layouts kept here are the ones executeBindings shows or hides by the
        // view model's loading flag.
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.firstConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.firstConstraintLayout.setTag(null);
        this.secondConstraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.secondConstraintLayout.setTag(null);
        this.deviceIdConfirmButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback85 = new ClickHandler(this, 3);
        mCallback86 = new ClickHandler(this, 1);
        mCallback87 = new ClickHandler(this, 2);
        // Runs after the listener fields are assigned, so the first bind attaches non-null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x200 is part of every mask in executeBindings, so a full
            // pass re-reads all fields, re-registers all six slots, recreates the watchers and
            // attaches the click listeners.
            mDirtyFlags = 0x200L;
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
    public void setViewModel(com.valsaro.syncuptag.viewmodel.DeviceEntryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x100 is in 0x31f and every mask nested in it, so a new view model re-reads all five
            // of its fields and creates fresh text watchers. It does not touch the 0x2a0 loading
            // animations.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setFragment(com.valsaro.syncuptag.fragment.TrackerSharingCallbacks Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // 0x40 is in no mask in executeBindings. onClick reads mFragment at click time, so no
            // view needs redrawing.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setEventViewModel(com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel EventViewModel) {
        this.mEventViewModel = EventViewModel;
        synchronized (this) {
            // 0x80 is in 0x2a0, so a new event view model re-reads its loading flag and redraws
            // the two loading animations.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls: 0 deviceIdValue, 1 pinValid, 2 deviceIdValid,
        // 3 pinValue, 4 view model loading, 5 event view model loading. Each handler marks bit 1
        // << slot and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeviceIdValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPinValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelDeviceIdValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3:
                return onChangeViewModelPinValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeEventViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDeviceIdValue(androidx.databinding.ObservableField<java.lang.String> ViewModelDeviceIdValue, int fieldId) {
        // Only fieldId 0 counts. Any other property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPinValid(androidx.databinding.ObservableBoolean ViewModelPinValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeviceIdValid(androidx.databinding.ObservableBoolean ViewModelDeviceIdValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPinValue(androidx.databinding.ObservableField<java.lang.String> ViewModelPinValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEventViewModelLoading(androidx.databinding.ObservableBoolean EventViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        switch(sourceId) {
            // Each case reads mFragment into a local and skips the call when it is null, so clicks
            // before setFragment do nothing.
            case 1:
                {
                    // fragment
                    TrackerSharingCallbacks fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.onSharingFailed();
                    }
                    break;
                }
            case 2:
                {
                    // fragment
                    TrackerSharingCallbacks fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.onSharingUpdated();
                    }
                    break;
                }
            case 3:
                {
                    // fragment
                    TrackerSharingCallbacks fragment = mFragment;
                    // fragment != null
                    boolean fragmentJavaLangObjectNull = false;
                    fragmentJavaLangObjectNull = (fragment) != (null);
                    if (fragmentJavaLangObjectNull) {
                        fragment.onSharingCancelled();
                    }
                    break;
                }
        }
    }

    @Override
    protected void executeBindings() {
        // Booleans start false, so a null view model or a null observable field counts as not
        // valid and not loading. Strings and watchers stay null in that case.
        long dirtyFlags = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelDeviceIdValue = null;
        androidx.databinding.ObservableBoolean viewModelPinValid = null;
        boolean viewModelDeviceIdValidGetJavaLangObjectNull = false;
        java.lang.String viewModelPinValueJavaLangObjectNullViewModelPinValueCallbackAdd = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPinValue = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelPinValidGet = false;
        androidx.databinding.ObservableBoolean eventViewModelLoading = null;
        java.lang.String viewModelDeviceIdValueJavaLangObjectNullViewModelDeviceIdValueCallbackAdd = null;
        android.text.TextWatcher viewModelPinTextWatcher = null;
        int viewModelLoadingJavaLangObjectNullViewViewGONEViewView = 0;
        int viewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean eventViewModelLoadingGet = false;
        int eventViewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        android.text.TextWatcher viewModelDeviceIdTextWatcher = null;
        androidx.databinding.ObservableBoolean viewModelDeviceIdValid = null;

        synchronized (this) {
            // Takes and clears the bits in one locked step, so a change that arrives mid-pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once, so the pass works from one consistent pair even if a
        // setter runs in the meantime.
        TagOnboardingViewModel eventViewModel = mEventViewModel;
        DeviceEntryViewModel viewModel = mViewModel;
        // 0x2a0 is 0x200 | 0x80 | 0x20: a full rebind, a new event view model, or its loading flag
        // changed. Example: with no event view model, loading reads false and both animations get
        // GONE.
        if ((dirtyFlags & 0x2a0L) != 0) {


                if (eventViewModel != null) {
                    // read eventViewModel.loading
                    eventViewModelLoading = eventViewModel.getLoading();
                }
            // Called even when the field is null, so slot 5 follows the current event view model's
            // loading field rather than an old one.
            updateRegistration(5, eventViewModelLoading);


                if (eventViewModelLoading != null) {
                    // read eventViewModel.loading.get()
                    eventViewModelLoadingGet = eventViewModelLoading.get();
                }
                if((dirtyFlags & 0x2a0L) != 0) {
                    if(eventViewModelLoadingGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // eventViewModel.loading.get() ? View.VISIBLE : View.GONE
                eventViewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE = ((eventViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x31f covers a full rebind, a new view model and the five field bits 0x1 to 0x10. Each
        // inner block narrows this to one field's bit plus 0x300.
        if ((dirtyFlags & 0x31fL) != 0) {

            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceIdValue
                        viewModelDeviceIdValue = viewModel.getDeviceIdValue();
                    }
                updateRegistration(0, viewModelDeviceIdValue);

                    if (viewModelDeviceIdValue != null) {
                        // read viewModel.deviceIdValue.get()
                        viewModelDeviceIdValueJavaLangObjectNullViewModelDeviceIdValueCallbackAdd = viewModelDeviceIdValue.get();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinValid
                        viewModelPinValid = viewModel.getPinValid();
                    }
                updateRegistration(1, viewModelPinValid);

                    if (viewModelPinValid != null) {
                        // read viewModel.pinValid.get()
                        viewModelPinValidGet = viewModelPinValid.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deviceIdValid
                        viewModelDeviceIdValid = viewModel.getDeviceIdValid();
                    }
                updateRegistration(2, viewModelDeviceIdValid);

                    if (viewModelDeviceIdValid != null) {
                        // read viewModel.deviceIdValid.get()
                        viewModelDeviceIdValidGetJavaLangObjectNull = viewModelDeviceIdValid.get();
                    }
            }
            // Example: a pinValue change sets only 0x8. That passes only this 0x308 block, so only
            // pinEditText's text is rewritten below.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinValue
                        viewModelPinValue = viewModel.getPinValue();
                    }
                updateRegistration(3, viewModelPinValue);

                    if (viewModelPinValue != null) {
                        // read viewModel.pinValue.get()
                        viewModelPinValueJavaLangObjectNullViewModelPinValueCallbackAdd = viewModelPinValue.get();
                    }
            }
            // Both visibilities come from one read of the loading flag, so the two layouts can
            // never be visible or hidden at the same time.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                updateRegistration(4, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get();
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    if ((dirtyFlags & 0x310L) != 0) {
                        if(viewModelLoadingGet) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // viewModel.loading.get() ? View.GONE : View.VISIBLE
                    viewModelLoadingJavaLangObjectNullViewViewGONEViewView = ((viewModelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE = ((viewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Watchers are created only on a full rebind or a new view model, and only when a view
            // model is set. Otherwise both stay null and null is what gets handed to
            // addTextWatcher below.
            if ((dirtyFlags & 0x300L) != 0 && viewModel != null) {
                    // read viewModel.deviceIdTextWatcher
                    viewModelDeviceIdTextWatcher = viewModel.createDeviceIdTextWatcher();
                    // read viewModel.pinTextWatcher
                    viewModelPinTextWatcher = viewModel.createPinTextWatcher();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x308L) != 0) {

                // viewModel.pinValue.get()
                TextViewBindingAdapter.setText(this.pinEditText, viewModelPinValueJavaLangObjectNullViewModelPinValueCallbackAdd);
        }
        // Uses the same 0x300 test as the watcher creation above, so the edit texts only get the
        // watchers made in this same pass.
        if ((dirtyFlags & 0x300L) != 0) {

                ViewBindingAdaptersKt.addTextWatcher(this.pinEditText, viewModelPinTextWatcher);
                ViewBindingAdaptersKt.addTextWatcher(this.deviceIdEditText, viewModelDeviceIdTextWatcher);
        }
        // deviceIdEditText's text is rewritten only when deviceIdValue changes, the view model
        // changes, or on a full rebind.
        if ((dirtyFlags & 0x301L) != 0) {

                // viewModel.deviceIdValue.get()
                TextViewBindingAdapter.setText(this.deviceIdEditText, viewModelDeviceIdValueJavaLangObjectNullViewModelDeviceIdValueCallbackAdd);
        }
        // One value drives both animations, so they are shown or hidden together by the event view
        // model's loading flag, not the view model's.
        if ((dirtyFlags & 0x2a0L) != 0) {

                // eventViewModel.loading.get() ? View.VISIBLE : View.GONE
                this.firstLoadingAnimation.setVisibility(eventViewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE);
                // eventViewModel.loading.get() ? View.VISIBLE : View.GONE
                this.secondLoadingAnimation.setVisibility(eventViewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full rebind. They read mFragment at click time, so a
        // later setFragment needs no reattaching.
        if ((dirtyFlags & 0x200L) != 0) {

                // fragment.onSharingCancelled()
                this.cancelButton.setOnClickListener(mCallback85);
                // fragment.onSharingUpdated()
                this.pinConfirmButton.setOnClickListener(mCallback87);
                // fragment.onSharingFailed()
                this.deviceIdConfirmButton.setOnClickListener(mCallback86);
        }
        // pinConfirmButton is enabled only while pinValid is true. A null view model or a null
        // pinValid gives false and disables it.
        if ((dirtyFlags & 0x302L) != 0) {

                // viewModel.pinValid.get()
                this.pinConfirmButton.setEnabled(viewModelPinValidGet);
        }
        // While loading, the first layout is GONE and the second is VISIBLE; otherwise it is the
        // reverse. A null loading field counts as not loading.
        if ((dirtyFlags & 0x310L) != 0) {

                // viewModel.loading.get() ? View.GONE : View.VISIBLE
                this.firstConstraintLayout.setVisibility(viewModelLoadingJavaLangObjectNullViewViewGONEViewView);
                // viewModel.loading.get() ? View.VISIBLE : View.GONE
                this.secondConstraintLayout.setVisibility(viewModelLoadingJavaLangObjectNullViewVISIBLEViewGONE);
        }
        // deviceIdConfirmButton follows deviceIdValid in the same way, and is disabled when the
        // view model or the field is null.
        if ((dirtyFlags & 0x304L) != 0) {

                // viewModel.deviceIdValid.get()
                this.deviceIdConfirmButton.setEnabled(viewModelDeviceIdValidGetJavaLangObjectNull);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
