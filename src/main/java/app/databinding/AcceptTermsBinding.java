/*
 * Connects a terms-acceptance screen to a TrackerSetupViewModel. setViewModel, a change in any
 * observed value, or invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes those bits and recomputes only the view groups whose masks they hit.
 * It reads nine values from the view model: six are LiveData and three are ObservableBoolean. They
 * decide the visibility of the web view, message, container, progress bar, button, checkbox and
 * title, the button's background and enabled state, and the checkbox text. Clicks on the primary
 * button come back through onClick to viewModel.onNextClicked().
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel;
import callback.ClickHandler;

/**
 * Acts as the ClickHandler.Listener behind mCallback1, so the button's clicks arrive at onClick
 * here.
 */
public class AcceptTermsBinding extends FragmentTermsBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8–12 are found by resource id. Slots 0–7 are found by their binding tags, and
        // those are the eight views cleared with setTag(null) in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tnc_nested_scrollview, 8);
        sViewsWithIds.put(R.id.linearLayout2, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.terms_button_scrollDownToConfirm, 11);
        sViewsWithIds.put(R.id.loading_image, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public AcceptTermsBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 13 is the size of the bindings array, one slot for each indexed view from 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcceptTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable fields this binding can watch, matching cases 0–8 in
        // onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
            , (android.webkit.WebView) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[6]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[11]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the binding tags that mapBindings used to find views 0–7. setRootTag then tags
        // root with this binding.
        this.container.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.webView.setTag(null);
        this.primaryButton.setTag(null);
        this.checkBox.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Sets only the full-rebind bit 0x400, so the first executeBindings pass fills every view
        // group and attaches mCallback1.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending, whether it came from setViewModel, a field change
        // or invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x200 is the view-model bit. Every group mask in executeBindings includes it (0x6d1,
            // 0x602, 0x604, 0x608, 0x610, 0x620, 0x700), so a new view model recomputes and
            // reregisters all nine observed values.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change from registration slot N sets dirty bit 1<<N. The slot numbers must match the
        // updateRegistration and updateLiveDataRegistration calls in executeBindings. For example,
        // slot 3 is isDetailsVisible and sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRadioState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEnabledState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelCoppaFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelVisibleState((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelMessageVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelErrorShown((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // Unknown slots report no change, so nothing is rebound.
        return false;
    }

    /**
     * Only fieldId 0, a whole-value change, marks the binding dirty; other ids return false. Slot
     * 0 is isCodeEntryVisible, and 0x1 drives the web view and the enable chain.
     */
    private boolean onChangeViewModelProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is isKidsAccount; 0x4 drives the checkbox text.
     */
    private boolean onChangeViewModelRadioState(androidx.databinding.ObservableBoolean ViewModelRadioState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is isDetailsVisible; 0x8 drives messageText visibility.
     */
    private boolean onChangeViewModelEnabledState(androidx.databinding.ObservableBoolean ViewModelEnabledState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is isSubmitEnabled; 0x10 drives the button, checkbox and title visibility and feeds
     * the enable chain.
     */
    private boolean onChangeViewModelCoppaFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCoppaFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is isLoading; 0x20 drives container visibility.
     */
    private boolean onChangeViewModelVisibleState(androidx.databinding.ObservableBoolean ViewModelVisibleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is getBusyState; 0x40 re-runs the enable chain.
     */
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is isNextEnabled; 0x2 picks the button background.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is isTermsAccepted; 0x80 recomputes whether the primary button is enabled.
     */
    private boolean onChangeViewModelMessageVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMessageVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is isSetupVisible; 0x100 drives progressBar visibility.
     */
    private boolean onChangeViewModelErrorShown(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelErrorShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.valsaro.syncuptag.viewmodel.TrackerSetupViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model bound, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onNextClicked();
        }
    }

    @Override
    protected void executeBindings() {
        // The pending bits are taken and cleared under the lock. A change that arrives mid-pass
        // then sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        TrackerSetupViewModel viewModel = this.viewModel;
        boolean webViewShown;
        int webViewVisibility;
        Drawable buttonBackground;
        boolean coppaCheckEnabled;
        int messageVisibility;
        LiveData confirmVisibleData;
        Boolean confirmVisibleValue;
        boolean confirmVisible;
        int confirmVisibility;
        int containerVisibility;
        int progressVisibility;
        // 0x7ff covers the eleven input bits, 0x1 through 0x400. If none is set, every value keeps
        // the defaults in the else branch and no view setter below runs.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // 0x6d1 groups everything the button's enabled state depends on: isCodeEntryVisible
            // 0x1, isSubmitEnabled 0x10, getBusyState 0x40, isTermsAccepted 0x80, plus the
            // view-model and full-rebind bits.
            if ((dirtyFlags & 0x6d1L) != 0L) {
                // read viewModel.isWebViewHidden
                LiveData webViewHiddenData;
                if (viewModel != null) {
                    webViewHiddenData = viewModel.isCodeEntryVisible();
                } else {
                    webViewHiddenData = null;
                }
                // Registering each pass keeps slot 0 observing the LiveData of the view model
                // currently bound.
                updateLiveDataRegistration(0, webViewHiddenData);
                // safeUnbox turns a null source or null value into false, so without a view model
                // the web view counts as not hidden.
                boolean webViewHidden = ViewDataBinding.safeUnbox(webViewHiddenData != null ? (Boolean) webViewHiddenData.getValue() : null);
                if ((dirtyFlags & 0x601L) != 0L) {
                    // Bits above 0x7ff record which way each value went. Of these, the later steps
                    // of this method test only 0x4000, 0x40000, 0x40000000 and 0x400000.
                    dirtyFlags |= webViewHidden ? 4294967296L : 2147483648L;
                }
                webViewShown = !webViewHidden;
                if ((dirtyFlags & 0x6d1L) != 0L) {
                    // 0x4000 means the web view is shown, and that is the only case in which
                    // getBusyState is read below.
                    if (webViewShown) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, isCodeEntryVisible = true
                // gives 8, while false or null gives 0.
                webViewVisibility = (dirtyFlags & 0x601L) != 0L && webViewHidden ? 8 : 0;
            } else {
                // These defaults never reach a view, because the webView setter is gated by 0x601,
                // which lies inside 0x6d1.
                webViewVisibility = 0;
                webViewShown = false;
            }
            long backgroundFlags = dirtyFlags & 0x602L;
            if (backgroundFlags != 0L) {
                // read viewModel.isNextButtonActive
                LiveData buttonActiveData;
                if (viewModel != null) {
                    buttonActiveData = viewModel.isNextEnabled();
                } else {
                    buttonActiveData = null;
                }
                updateLiveDataRegistration(1, buttonActiveData);
                // A null or false isNextEnabled counts as inactive and selects the disabled
                // drawable.
                boolean buttonInactive = !ViewDataBinding.safeUnbox(buttonActiveData != null ? (Boolean) buttonActiveData.getValue() : null);
                if (backgroundFlags != 0L) {
                    dirtyFlags |= buttonInactive ? 16777216L : 8388608L;
                }
                buttonBackground = buttonInactive ? AppCompatResources.getDrawable(primaryButton.getContext(), R.drawable.ic_button_large_primary_default_disabled)
                        : AppCompatResources.getDrawable(primaryButton.getContext(), R.drawable.ic_button_large_primary_default_enabled);
            } else {
                buttonBackground = null;
            }
            long coppaCheckFlags = dirtyFlags & 0x604L;
            if (coppaCheckFlags != 0L) {
                // read viewModel.isCoppaCheckEnabled
                ObservableBoolean coppaCheckState;
                if (viewModel != null) {
                    coppaCheckState = viewModel.isKidsAccount();
                } else {
                    coppaCheckState = null;
                }
                // Slot 2 holds an ObservableBoolean rather than LiveData, so it uses
                // updateRegistration.
                updateRegistration(2, coppaCheckState);
                if (coppaCheckState != null) {
                    coppaCheckEnabled = coppaCheckState.get();
                } else {
                    coppaCheckEnabled = false;
                }
                if (coppaCheckFlags != 0L) {
                    if (coppaCheckEnabled) {
                        // 0x40000 marks the kids-account check as on. It is the first condition
                        // for the alternate checkbox text below.
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                coppaCheckEnabled = false;
            }
            long messageFlags = dirtyFlags & 0x608L;
            if (messageFlags != 0L) {
                // read viewModel.isMessageVisible
                ObservableBoolean messageState;
                if (viewModel != null) {
                    messageState = viewModel.isDetailsVisible();
                } else {
                    messageState = null;
                }
                updateRegistration(3, messageState);
                boolean messageShown;
                if (messageState != null) {
                    messageShown = messageState.get();
                } else {
                    messageShown = false;
                }
                if (messageFlags != 0L) {
                    dirtyFlags |= messageShown ? 67108864L : 33554432L;
                }
                // GONE when isDetailsVisible is false or absent, VISIBLE when it is true.
                if (!messageShown) {
                    messageVisibility = 8;
                } else {
                    messageVisibility = 0;
                }
            } else {
                messageVisibility = 0;
            }
            long confirmFlags = dirtyFlags & 0x610L;
            if (confirmFlags != 0L) {
                // read viewModel.isConfirmVisible
                if (viewModel != null) {
                    confirmVisibleData = viewModel.isSubmitEnabled();
                } else {
                    confirmVisibleData = null;
                }
                updateLiveDataRegistration(4, confirmVisibleData);
                if (confirmVisibleData != null) {
                    confirmVisibleValue = (Boolean) confirmVisibleData.getValue();
                } else {
                    confirmVisibleValue = null;
                }
                confirmVisible = ViewDataBinding.safeUnbox(confirmVisibleValue);
                if (confirmFlags != 0L) {
                    if (confirmVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                // 4 is View.INVISIBLE, so the button, checkbox and title keep their layout space
                // while hidden.
                if (confirmVisible) {
                    confirmVisibility = 0;
                } else {
                    confirmVisibility = 4;
                }
            } else {
                // The fallback read after the 0x40000000 test uses these two values, so they must
                // be reset when this group is skipped.
                confirmVisibleData = null;
                confirmVisibleValue = null;
                confirmVisibility = 0;
                confirmVisible = false;
            }
            long containerFlags = dirtyFlags & 0x620L;
            if (containerFlags != 0L) {
                // read viewModel.isContainerVisible
                ObservableBoolean containerState;
                if (viewModel != null) {
                    containerState = viewModel.isLoading();
                } else {
                    containerState = null;
                }
                updateRegistration(5, containerState);
                boolean containerShown;
                if (containerState != null) {
                    containerShown = containerState.get();
                } else {
                    containerShown = false;
                }
                if (containerFlags != 0L) {
                    dirtyFlags |= containerShown ? 65536L : 32768L;
                }
                // The container is VISIBLE only while isLoading is true; false or a null source
                // gives GONE.
                if (!containerShown) {
                    containerVisibility = 8;
                } else {
                    containerVisibility = 0;
                }
            } else {
                containerVisibility = 0;
            }
            long progressFlags = dirtyFlags & 0x700L;
            if (progressFlags != 0L) {
                // read viewModel.isLoading
                LiveData loadingData;
                if (viewModel != null) {
                    loadingData = viewModel.isSetupVisible();
                } else {
                    loadingData = null;
                }
                // Starts as GONE and becomes VISIBLE only when isSetupVisible holds true.
                progressVisibility = 8;
                updateLiveDataRegistration(8, loadingData);
                boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
                if (progressFlags != 0L) {
                    dirtyFlags |= loading ? 4096L : 2048L;
                }
                if (loading) {
                    progressVisibility = 0;
                }
            } else {
                progressVisibility = 0;
            }
        } else {
            buttonBackground = null;
            confirmVisibleData = null;
            confirmVisibleValue = null;
            webViewVisibility = 0;
            containerVisibility = 0;
            coppaCheckEnabled = false;
            messageVisibility = 0;
            progressVisibility = 0;
            confirmVisibility = 0;
            webViewShown = false;
            confirmVisible = false;
        }
        boolean useCoppaText;
        // Needs the kids-account bit and a terms index of 0; without a view model the index counts
        // as 0. For example, isKidsAccount true with getTermsIndex() 0 selects
        // coppa_radio_button_text, while index 1 selects acceptTermsRadio.
        if ((dirtyFlags & 0x40000L) != 0L && (viewModel != null ? viewModel.getTermsIndex() : 0) == 0) {
            useCoppaText = true;
        } else {
            useCoppaText = false;
        }
        boolean nextAllowed;
        // getBusyState is observed only while the web view is shown. Otherwise slot 6 is not
        // reregistered and nextAllowed stays false.
        if ((dirtyFlags & 0x4000L) != 0L) {
            // read viewModel.isNextBlocked
            LiveData<Boolean> nextBlockedData;
            if (viewModel != null) {
                nextBlockedData = viewModel.getBusyState();
            } else {
                nextBlockedData = null;
            }
            updateLiveDataRegistration(6, nextBlockedData);
            nextAllowed = !ViewDataBinding.safeUnbox(nextBlockedData != null ? nextBlockedData.getValue() : null);
        } else {
            nextAllowed = false;
        }
        long nextAllowedFlags = dirtyFlags & 0x6d1L;
        if (nextAllowedFlags != 0L) {
            // A hidden web view forces nextAllowed false.
            if (!webViewShown) {
                nextAllowed = false;
            }
            if (nextAllowedFlags != 0L) {
                if (nextAllowed) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            nextAllowed = false;
        }
        long radioTextFlags = dirtyFlags & 0x604L;
        String radioText;
        if (radioTextFlags != 0L) {
            if (!coppaCheckEnabled) {
                useCoppaText = false;
            }
            if (radioTextFlags != 0L) {
                dirtyFlags |= useCoppaText ? 268435456L : 134217728L;
            }
            // For example, isKidsAccount false selects acceptTermsRadio whatever the terms index
            // is.
            radioText = checkBox.getResources().getString(useCoppaText ? R.string.coppa_radio_button_text : R.string.acceptTermsRadio);
        } else {
            radioText = null;
        }
        // When next is allowed, isSubmitEnabled is read here so it can gate the button even in a
        // pass where the 0x610 group did not run. The earlier value is the fallback when no source
        // is available.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (viewModel != null) {
                confirmVisibleData = viewModel.isSubmitEnabled();
            }
            updateLiveDataRegistration(4, confirmVisibleData);
            confirmVisible = ViewDataBinding.safeUnbox(confirmVisibleData != null ? (Boolean) confirmVisibleData.getValue() : confirmVisibleValue);
            if ((dirtyFlags & 0x610L) != 0L) {
                dirtyFlags |= confirmVisible ? 1048576L : 524288L;
            }
        }
        // from here on confirmVisible also requires nextAllowed
        long confirmAllowedFlags = dirtyFlags & 0x6d1L;
        if (confirmAllowedFlags != 0L) {
            if (!nextAllowed) {
                confirmVisible = false;
            }
            if (confirmAllowedFlags != 0L) {
                if (confirmVisible) {
                    // 0x400000 lets isTermsAccepted be read below.
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
        } else {
            confirmVisible = false;
        }
        boolean buttonEnabled;
        // isTermsAccepted is observed only once the web view is shown, getBusyState is false and
        // isSubmitEnabled is true.
        if ((dirtyFlags & 0x400000L) != 0L) {
            // read viewModel.isAgreementChecked
            LiveData agreementData;
            if (viewModel != null) {
                agreementData = viewModel.isTermsAccepted();
            } else {
                agreementData = null;
            }
            updateLiveDataRegistration(7, agreementData);
            buttonEnabled = ViewDataBinding.safeUnbox(agreementData != null ? (Boolean) agreementData.getValue() : null);
        } else {
            buttonEnabled = false;
        }
        long buttonEnabledFlags = dirtyFlags & 0x6d1L;
        // The button ends up enabled only when isCodeEntryVisible is false, getBusyState is false,
        // isSubmitEnabled is true and isTermsAccepted is true. For example, all of these met
        // except isTermsAccepted false leads to setEnabled(false).
        if (buttonEnabledFlags == 0L || !confirmVisible) {
            buttonEnabled = false;
        }
        // Each setter runs only when one of its inputs, the view model or the full-rebind bit is
        // dirty, so views not touched by this pass keep their current state.
        if ((0x620L & dirtyFlags) != 0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((0x608L & dirtyFlags) != 0L) {
            this.messageText.setVisibility(messageVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            this.webView.setVisibility(webViewVisibility);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            ViewBindingAdapter.setBackground(this.primaryButton, buttonBackground);
        }
        // Uses the chain's 0x6d1 mask, so setEnabled is skipped when only unrelated inputs
        // changed.
        if (buttonEnabledFlags != 0L) {
            this.primaryButton.setEnabled(buttonEnabled);
        }
        // mCallback1 is final, so it is attached only on a full rebind after invalidateAll.
        if ((0x400L & dirtyFlags) != 0L) {
            this.primaryButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.primaryButton.setVisibility(confirmVisibility);
            this.checkBox.setVisibility(confirmVisibility);
            this.titleText.setVisibility(confirmVisibility);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.checkBox, radioText);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
    }
    /**
     * mDirtyFlags starts at -1 from its initializer, and the constructor's call here replaces that
     * with 0x400. Bits 0x1–0x100 mirror slots 0–8, and 0x200 stands for the view model.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x400 alone suffices because every group mask in
                // executeBindings contains it.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Returning false reports that the variable id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
