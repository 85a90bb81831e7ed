/*
 * Binds the review-terms sharing form to a TagShareViewModel and a TagDetailCallbacks fragment.
 * Observable fields and LiveData from the view model mark dirty bits through onFieldChange, and
 * executeBindings redraws only the views whose bits are marked. The edit text and the checkbox
 * also write back into the view model: the text goes into getFirstName and the checked state into
 * getShareEnabled. Clicks and checkbox changes arrive with fixed source ids from ClickHandler and
 * CheckedListener.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import callback.CheckedListener;
import callback.ClickHandler;
import app.geo.ViewBindingAdaptersKt;
import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.TagDetailCallbacks;
import com.valsaro.syncuptag.viewmodel.TagShareViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class ReviewTermsBinding extends PhoneEntryBinding implements ClickHandler.Listener, CheckedListener.CheckedHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CheckBox acceptCheckBox;
    /**
     * Inverse binding: stores the checkbox state in shareEnabled. That change returns as bit 16,
     * which re-applies the same value to the checkbox and sets the action button's enabled state
     * to match.
     */
    private InverseBindingListener checkBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = ReviewTermsBinding.this.acceptCheckBox.isChecked();
            TagShareViewModel tagShareViewModel = ReviewTermsBinding.this.viewModel;
            if (tagShareViewModel != null) {
                MutableLiveData<Boolean> shareEnabled = tagShareViewModel.getShareEnabled();
                if (shareEnabled != null) {
                    shareEnabled.setValue(Boolean.valueOf(checked));
                }
            }
        }
    };
    private final View.OnClickListener firstClickListener;
    /**
     * Inverse binding for inputEditText: copies its text into the view model's getFirstName field.
     * The change returns as bit 8 and is written back through TextViewBindingAdapter.setText,
     * which leaves the text untouched when the contents are the same.
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ReviewTermsBinding.this.inputEditText);
            TagShareViewModel tagShareViewModel = ReviewTermsBinding.this.viewModel;
            if (tagShareViewModel != null) {
                ObservableField<String> firstName = tagShareViewModel.getFirstName();
                if (firstName != null) {
                    firstName.set(text);
                }
            }
        }
    };
    private final CompoundButton.OnCheckedChangeListener checkedChangeListener;
    /**
     * Dirty bits: 1 loading, 2 lastName, 4 formInvalid, 8 firstName, 16 shareEnabled, 32 fragment,
     * 64 viewModel, 128 full rebind. They are accessed under the object lock.
     */
    private long pendingFlags;
    private final NestedScrollView scrollView;
    private final View.OnClickListener secondClickListener;
    private final View.OnClickListener thirdClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 8 to 12 have ids but no bindings and are mapped into those slots for the
        // superclass fields.
        sViewsWithIds.put(R.id.part2_share_image_progress, 8);
        sViewsWithIds.put(R.id.part3_share_image_progress_text, 9);
        sViewsWithIds.put(R.id.tv_age_info_subtitle, 10);
        sViewsWithIds.put(R.id.tv_email_title, 11);
        sViewsWithIds.put(R.id.layout_review_terms, 12);
    }

    /**
     * Collects the 13 views in one walk of the layout and passes them to the private constructor.
     */
    public ReviewTermsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    /**
     * Local id 3 is the firstName field. Only field id 0, the whole-object change, marks bit 8.
     */
    private boolean onChangeEmailField(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 8;
        }
        return true;
    }

    /**
     * Local id 1 is the lastName field, whose change redraws the checkbox's terms text through bit
     * 2.
     */
    private boolean onChangeEmailText(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 2;
        }
        return true;
    }

    /**
     * Local id 0 is the loading observable; bit 1 redraws the loading animation's visibility.
     */
    private boolean onChangeAcceptChecked(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        return true;
    }

    /**
     * Local id 4 is shareEnabled; bit 16 drives both the checkbox and the action button.
     */
    private boolean onChangeTermsLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 16;
        }
        return true;
    }

    /**
     * Local id 2 is formInvalid; bit 4 redraws the error text and the input background.
     */
    private boolean onChangeEmailValidLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.pendingFlags |= 4;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot used by the corresponding registration call in
        // executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeAcceptChecked((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeEmailText((ObservableField) object, fieldId);
            case 2:
                return onChangeEmailValidLiveData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeEmailField((ObservableField) object, fieldId);
            case 4:
                return onChangeTermsLiveData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setFragment(TagDetailCallbacks tagDetailCallbacks) {
        // Bit 32 is in none of the masks tested by executeBindings. The new fragment is used
        // because onClick reads the field at click time.
        fragment = tagDetailCallbacks;
        synchronized (this) {
            this.pendingFlags |= 32;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TagShareViewModel tagShareViewModel) {
        this.viewModel = tagShareViewModel;
        // Bit 64 is in every view-model mask, so a new view model re-reads all observables and
        // re-creates the text watcher.
        synchronized (this) {
            this.pendingFlags |= 64;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids: 1 from footerLinkText calls onComplete, 3 from actionButton calls onCancel,
        // 4 from subtitleText calls onRetry. Id 2 belongs to the checkbox listener, and with no
        // fragment set the click is ignored.
        if (sourceId == 1) {
            TagDetailCallbacks tagDetailCallbacks = this.fragment;
            if (tagDetailCallbacks != null ? true : false) {
                tagDetailCallbacks.onComplete();
            }
        } else if (sourceId == 3) {
            TagDetailCallbacks tagDetailCallbacks = this.fragment;
            if (tagDetailCallbacks != null ? true : false) {
                tagDetailCallbacks.onCancel();
            }
        } else if (sourceId == 4) {
            TagDetailCallbacks tagDetailCallbacks = this.fragment;
            if (tagDetailCallbacks != null ? true : false) {
                tagDetailCallbacks.onRetry();
            }
        }
    }

    @Override
    public final void onCheckedChanged(int sourceId, CompoundButton compoundButton, boolean checked) {
        // The source id is not checked, because the checkbox listener with id 2 is the only
        // CheckedListener this binding creates.
        TagShareViewModel tagShareViewModel = this.viewModel;
        if (tagShareViewModel != null ? true : false) {
            tagShareViewModel.onShareChecked(compoundButton, checked);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The pending bits are copied and cleared together, so a change that arrives during the
        // pass schedules another one.
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        TagShareViewModel tagShareViewModel = this.viewModel;
        boolean shareEnabled = false;
        int errorVisibility = 0;
        int loadingVisibility;
        String termsText;
        Drawable inputBackground;
        String emailText;
        TextWatcher textWatcher;
        // 223 is 128|64|16|8|4|2|1, the union of every bit that feeds a view value.
        if ((dirtyFlags & 223) != 0) {
            // 193 is 128|64|1. The animation is VISIBLE (0) while loading and GONE (8) otherwise,
            // including when there is no view model.
            if ((dirtyFlags & 193) != 0) {
                ObservableBoolean loading;
                if (tagShareViewModel != null) {
                    loading = tagShareViewModel.getLoading();
                } else {
                    loading = null;
                }
                updateRegistration(0, loading);
                boolean isLoading = loading != null ? loading.get() : false;
                if ((dirtyFlags & 193) != 0) {
                    if (isLoading) {
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 4096;
                    }
                }
                if (isLoading) {
                    loadingVisibility = 0;
                } else {
                    loadingVisibility = 8;
                }
            } else {
                loadingVisibility = 0;
            }
            if ((dirtyFlags & 194) != 0) {
                ObservableField<String> lastName;
                if (tagShareViewModel != null) {
                    lastName = tagShareViewModel.getLastName();
                } else {
                    lastName = null;
                }
                updateRegistration(1, lastName);
                String lastNameValue;
                if (lastName != null) {
                    lastNameValue = lastName.get();
                } else {
                    lastNameValue = null;
                }
                // Inserts the lastName value into the terms format string, which is read from the
                // checkbox's resources.
                termsText = String.format(this.acceptCheckBox.getResources().getString(R.string.review_terms_condition_by_user), lastNameValue);
            } else {
                termsText = null;
            }
            // 196 is 128|64|4.
            if ((dirtyFlags & 196) != 0) {
                LiveData<Boolean> formInvalid;
                if (tagShareViewModel != null) {
                    formInvalid = tagShareViewModel.getFormInvalid();
                } else {
                    formInvalid = null;
                }
                updateLiveDataRegistration(2, formInvalid);
                // safeUnbox maps a null LiveData or null value to false. The local named
                // emailValid holds formInvalid's value.
                boolean emailValid = ViewDataBinding.safeUnbox(formInvalid != null ? formInvalid.getValue() : null);
                if ((dirtyFlags & 196) != 0) {
                    if (emailValid) {
                        dirtyFlags = dirtyFlags | 512 | 2048;
                    } else {
                        dirtyFlags = dirtyFlags | 256 | 1024;
                    }
                }
                // Example: true hides titleText (8) and uses the normal background; false or null
                // shows titleText (0) with the error background.
                if (emailValid) {
                    errorVisibility = 8;
                } else {
                    errorVisibility = 0;
                }
                if (emailValid) {
                    inputBackground = AppCompatResources.getDrawable(this.inputEditText.getContext(), R.drawable.email_edittext_background);
                } else {
                    inputBackground = AppCompatResources.getDrawable(this.inputEditText.getContext(), R.drawable.email_edittext_error_background);
                }
            } else {
                errorVisibility = 0;
                inputBackground = null;
            }
            if ((dirtyFlags & 200) != 0) {
                ObservableField<String> firstName;
                if (tagShareViewModel != null) {
                    firstName = tagShareViewModel.getFirstName();
                } else {
                    firstName = null;
                }
                updateRegistration(3, firstName);
                if (firstName != null) {
                    emailText = firstName.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            // 192 is 128|64: a new watcher is requested from the view model only on a full rebind
            // or when the view model is replaced.
            if ((dirtyFlags & 192) != 0 && tagShareViewModel != null) {
                textWatcher = tagShareViewModel.createTextWatcher();
            } else {
                textWatcher = null;
            }
            if ((dirtyFlags & 208) != 0) {
                LiveData<Boolean> shareEnabledData;
                if (tagShareViewModel != null) {
                    shareEnabledData = tagShareViewModel.getShareEnabled();
                } else {
                    shareEnabledData = null;
                }
                updateLiveDataRegistration(4, shareEnabledData);
                // A missing view model or a null value leaves shareEnabled false, which unchecks
                // the box and disables the button.
                shareEnabled = ViewDataBinding.safeUnbox(shareEnabledData != null ? shareEnabledData.getValue() : null);
            }
        } else {
            loadingVisibility = 0;
            termsText = null;
            inputBackground = null;
            emailText = null;
            textWatcher = null;
        }
        if ((dirtyFlags & 196) != 0) {
            // errorVisibility and inputBackground are applied only under mask 196, so their
            // defaults from other branches never reach the views.
            this.titleText.setVisibility(errorVisibility);
            ViewBindingAdapter.setBackground(this.inputEditText, inputBackground);
        }
        // Bit 128 is only set by invalidateAll, so the listeners are attached once.
        if ((dirtyFlags & 128) != 0) {
            this.subtitleText.setOnClickListener(this.thirdClickListener);
            this.actionButton.setOnClickListener(this.secondClickListener);
            // The checkbox gets both the CheckedListener (id 2), which calls onShareChecked, and
            // the inverse listener that stores its state in shareEnabled.
            CompoundButtonBindingAdapter.setListeners(this.acceptCheckBox, this.checkedChangeListener, this.checkBoxListener);
            // Only the after-text-changed slot is set, so the edit text reports each completed
            // edit through emailTextListener.
            TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, this.emailTextListener);
            this.footerLinkText.setOnClickListener(this.firstClickListener);
        }
        if ((dirtyFlags & 208) != 0) {
            // The button is enabled only when shareEnabled is true, and the checkbox reflects the
            // same value.
            this.actionButton.setEnabled(shareEnabled);
            CompoundButtonBindingAdapter.setChecked(this.acceptCheckBox, shareEnabled);
        }
        if ((dirtyFlags & 193) != 0) {
            this.loadingAnimation.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(this.acceptCheckBox, termsText);
        }
        if ((200 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.inputEditText, emailText);
        }
        if ((dirtyFlags & 192) != 0) {
            // Runs under mask 192 with the watcher created above; it may be null when no view
            // model is set.
            ViewBindingAdaptersKt.addTextWatcher(this.inputEditText, textWatcher);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Unlike the settings binding, there is no child binding, so only this binding's own
            // bits matter.
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 128, which every mask in executeBindings includes.
            this.pendingFlags = 128;
        }
        requestRebind();
    }

    private ReviewTermsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass receives 5 observable slots and the typed views, including slot 7 as the
        // loading animation and slot 1 as the edit text.
        super(bindingComponent, view, 5, (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[6], (CustomButton) bindings[5], (LinearLayout) bindings[12], (LottieAnimationView) bindings[7], (ImageView) bindings[8], (CustomFontTextView) bindings[9], (CustomFontTextView) bindings[10], (EditText) bindings[1], (CustomFontTextView) bindings[11], (CustomFontTextView) bindings[3]);
        // Provisional value; invalidateAll at the end sets the bits to 128 before the first pass.
        this.pendingFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionButton.setTag(null);
        this.loadingAnimation.setTag(null);
        NestedScrollView nestedScrollView = (NestedScrollView) bindings[0];
        this.scrollView = nestedScrollView;
        nestedScrollView.setTag(null);
        CheckBox checkBox = (CheckBox) bindings[4];
        this.acceptCheckBox = checkBox;
        checkBox.setTag(null);
        this.inputEditText.setTag(null);
        this.footerLinkText.setTag(null);
        setRootTag(view);
        // Field names and ids differ: secondClickListener carries id 3 and is attached to
        // actionButton, and thirdClickListener carries id 4 and is attached to subtitleText.
        this.secondClickListener = new ClickHandler(this, 3);
        this.firstClickListener = new ClickHandler(this, 1);
        this.thirdClickListener = new ClickHandler(this, 4);
        // Id 2 comes back to onCheckedChanged when the checkbox toggles.
        this.checkedChangeListener = new CheckedListener(this, 2);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
