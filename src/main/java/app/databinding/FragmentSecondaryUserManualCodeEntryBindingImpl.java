/*
 * Binds a code-entry screen's views to two view models and a fragment listener. Setters store a
 * variable, set its dirty bit and request a rebind, and observable change callbacks set the bit of
 * their registered slot. executeBindings later reads and clears all bits under the lock and pushes
 * only the affected values into the views. The error flag, submitted code, error text and
 * submit-enabled flag come from the CodeEntryViewModel, the loading flag comes from the
 * RedeemInviteViewModel, and both click listeners forward to the fragment. Every access to
 * mDirtyFlags goes through synchronized(this), so setters, change callbacks and the rebind see one
 * consistent set of bits.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.TrackerActionListener;
import com.valsaro.syncuptag.viewmodel.CodeEntryViewModel;
import com.valsaro.syncuptag.viewmodel.RedeemInviteViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.IMEIEditText;
import app.geo.ViewBindingAdaptersKt;
import callback.ClickHandler;

public class FragmentSecondaryUserManualCodeEntryBindingImpl extends ImeiEntryBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two label view ids to binding slots 6 and 7, so mapBindings places those views
     * there for the superclass constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 1-16: observed fields; 32: fragment; 64: entry view model; 128: view model; 256: full rebind
    private long mDirtyFlags;
    private final ScrollView scrollRoot;
    /**
     * Both listeners are ClickHandler wrappers that call back into onClick with their source id: 2
     * goes on secondLabel and 1 on submitButton, and they are attached only on a full rebind.
     */
    private final View.OnClickListener clickListenerTwo;
    private final View.OnClickListener clickListenerOne;

    static {
        sViewsWithIds.put(R.id.textViewEnterImeiNumber, 6);
        sViewsWithIds.put(R.id.textViewEnterImeiNumberDescription, 7);
    }

    public FragmentSecondaryUserManualCodeEntryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Collects the root and its child views into eight binding slots, 0 to 7, before
        // delegating.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FragmentSecondaryUserManualCodeEntryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable registration slots, 0 to 4, that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 5, (IMEIEditText) bindings[1], (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[4], (CustomButton) bindings[3], (LottieAnimationView) bindings[5], (CustomFontTextView) bindings[6], (CustomFontTextView) bindings[7]);
        // -1 marks every bit dirty until invalidateAll narrows it to the full-rebind bit below.
        this.mDirtyFlags = -1;
        this.imeiInput.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        this.submitButton.setTag(null);
        this.progressAnimation.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        setRootTag(root);
        this.clickListenerTwo = new ClickHandler(this, 2);
        this.clickListenerOne = new ClickHandler(this, 1);
        // Schedules the first executeBindings, which wires the click listeners and reads every
        // observable.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 256 alone matches every mask in executeBindings,
            // because each mask includes 256.
            this.mDirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 error-shown
        // flag, 1 submitted-code LiveData, 2 error text, 3 submit-enabled flag, 4 loading flag.
        // Each handler sets bit 1 << slot and returns true only for fieldId 0, the whole-object
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeInputEnabledFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeImeiText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeImeiField((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeButtonEnabledFlag((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeProgressFlag((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeInputEnabledFlag(ObservableBoolean InputEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImeiText(androidx.lifecycle.MutableLiveData<String> ImeiText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImeiField(ObservableField<String> ImeiField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonEnabledFlag(ObservableBoolean ButtonEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeProgressFlag(ObservableBoolean ProgressFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setImeiFragment(TrackerActionListener ImeiFragment) {
        // onClick reads this field when the click happens, so while it is null, clicks do nothing.
        this.imeiFragment = ImeiFragment;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setImeiViewModel(CodeEntryViewModel ImeiViewModel) {
        this.imeiViewModel = ImeiViewModel;
        synchronized (this) {
            // Bit 128 is in every mask of the CodeEntryViewModel branch, so replacing the view
            // model re-reads and re-registers all four of its observables and builds a new text
            // watcher.
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setImeiEntryViewModel(RedeemInviteViewModel ImeiEntryViewModel) {
        this.imeiEntryViewModel = ImeiEntryViewModel;
        synchronized (this) {
            // Bit 64 appears only in mask 336, so a new entry view model only recomputes the
            // progress animation's visibility.
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source 1 comes from submitButton and calls onSkip; source 2 comes from secondLabel and
        // calls onClose.
        switch (sourceId) {
            case 1:
                TrackerActionListener imeiFragment = this.imeiFragment;
                if ((imeiFragment != null ? 1 : 0) != 0) {
                    imeiFragment.onSkip();
                    return;
                }
                return;
            case 2:
                TrackerActionListener imeiFragment2 = this.imeiFragment;
                if ((imeiFragment2 != null ? 1 : 0) != 0) {
                    imeiFragment2.onClose();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes that arrive during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        RedeemInviteViewModel imeiEntryViewModel = this.imeiEntryViewModel;
        CodeEntryViewModel imeiViewModel = this.imeiViewModel;
        // 336 is 256 | 64 | 16: a full rebind, a new entry view model or a change of the loading
        // flag. Example: if only the loading flag flips, dirtyFlags is 16, and 16 & 336 is
        // non-zero, so only this block and the visibility update at the end run.
        long progressDirty = dirtyFlags & 336;
        int progressVisibility = 0;
        if (progressDirty != 0) {
            ObservableBoolean progressFlag = (imeiEntryViewModel != null ? imeiEntryViewModel.getLoading() : null);
            // Re-registering slot 4 moves the observation to the current view model's loading
            // flag; a null flag drops the observation.
            updateRegistration(4, progressFlag);
            boolean jbooleanProgressFlag;
            if (progressFlag != null) {
                jbooleanProgressFlag = progressFlag.get();
            } else {
                jbooleanProgressFlag = false;
            }
            if (progressDirty != 0) {
                dirtyFlags |= jbooleanProgressFlag ? 4096 : 2048;
            }
            // While loading, the animation is VISIBLE (0); otherwise, including with no view
            // model, it is GONE (8).
            progressVisibility = jbooleanProgressFlag ? 0 : 8;
        }
        int errorVisibility = 0;
        boolean jbooleanSubmitEnabledFlag = false;
        String errorText = null;
        String submittedCode = null;
        TextWatcher watcher = null;
        // 399 is 256 | 128 plus the four CodeEntryViewModel slot bits 1, 2, 4 and 8; each block
        // below narrows this to its own bit.
        if ((dirtyFlags & 399) != 0) {
            long errorDirty = dirtyFlags & 385;
            if (errorDirty != 0) {
                ObservableBoolean errorFlag = (imeiViewModel != null ? imeiViewModel.isErrorShown() : null);
                updateRegistration(0, errorFlag);
                boolean jbooleanErrorFlag;
                if (errorFlag != null) {
                    jbooleanErrorFlag = errorFlag.get();
                } else {
                    jbooleanErrorFlag = false;
                }
                if (errorDirty != 0) {
                    dirtyFlags |= jbooleanErrorFlag ? 1024 : 512;
                }
                // The error label is VISIBLE (0) only while the error flag is true; with no view
                // model it reads false and stays GONE.
                errorVisibility = jbooleanErrorFlag ? 0 : 8;
            }
            if ((dirtyFlags & 386) != 0) {
                androidx.lifecycle.MutableLiveData submittedCodes = (imeiViewModel != null ? imeiViewModel.getSubmittedCodes() : null);
                // LiveData is registered through updateLiveDataRegistration, which observes it
                // using the binding's lifecycle owner rather than an Observable callback.
                updateLiveDataRegistration(1, submittedCodes);
                if (submittedCodes != null) {
                    submittedCode = (String) submittedCodes.getValue();
                }
            }
            if ((dirtyFlags & 388) != 0) {
                ObservableField<String> errorTextField = (imeiViewModel != null ? imeiViewModel.getErrorText() : null);
                updateRegistration(2, errorTextField);
                if (errorTextField != null) {
                    errorText = errorTextField.get();
                }
            }
            // 384 is 256 | 128, so a watcher is created only on a full rebind or a view model
            // change; text or flag changes never create another one.
            if (!((dirtyFlags & 384) == 0 || imeiViewModel == null)) {
                watcher = imeiViewModel.createTextWatcher();
            }
            if ((dirtyFlags & 392) != 0) {
                ObservableBoolean submitFlag = (imeiViewModel != null ? imeiViewModel.isSubmitEnabled() : null);
                updateRegistration(3, submitFlag);
                if (submitFlag != null) {
                    jbooleanSubmitEnabledFlag = submitFlag.get();
                }
            }
        }
        if ((dirtyFlags & 386) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text already matches, so
            // echoing the typed value back does not reset the input.
            TextViewBindingAdapter.setText(this.imeiInput, submittedCode);
        }
        if ((dirtyFlags & 384) != 0) {
            ViewBindingAdaptersKt.addTextWatcher(this.imeiInput, watcher);
        }
        if ((dirtyFlags & 388) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, errorText);
        }
        if ((dirtyFlags & 385) != 0) {
            this.firstLabel.setVisibility(errorVisibility);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((256 & dirtyFlags) != 0) {
            this.secondLabel.setOnClickListener(this.clickListenerTwo);
            this.submitButton.setOnClickListener(this.clickListenerOne);
        }
        if ((dirtyFlags & 392) != 0) {
            this.submitButton.setEnabled(jbooleanSubmitEnabledFlag);
        }
        if ((dirtyFlags & 336) != 0) {
            this.progressAnimation.setVisibility(progressVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
