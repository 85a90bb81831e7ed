/*
 * Binds a two-field name form to LiveData in a view model. The two EditTexts show the first and
 * last name and write edits back; each validity value picks a normal or error background and hides
 * or shows a text view; the loading value toggles the animation; and two buttons are enabled from
 * the validity values. Each observed LiveData owns a local slot 0–6 and one dirty bit, setters add
 * 0x80 and 0x100, and invalidateAll sets 0x200. executeBindings takes and clears the bits,
 * re-reads and re-registers only the LiveData whose bits are set, and then updates only the
 * matching views.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ShareNamingListener;
import com.valsaro.syncuptag.viewmodel.InviteViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickHandler;

public class ShareNamingCodeBinding extends PairingBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids 9–15 are views without binding expressions. Slots 0–8 of the mapped array are the tagged
     * views, slot 0 being the root scroll view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.shareNamingCode_image_progress1, 9);
        sViewsWithIds.put(R.id.shareNamingCode_text_progress1, 10);
        sViewsWithIds.put(R.id.shareNamingCode_text_title, 11);
        sViewsWithIds.put(R.id.shareNamingCode_text_labelFirstName, 12);
        sViewsWithIds.put(R.id.shareNamingCode_view_separator, 13);
        sViewsWithIds.put(R.id.shareNamingCode_text_labelLastName, 14);
        sViewsWithIds.put(R.id.shareNamingCode_view_lastname_separator, 15);
    }

    // views
    private final NestedScrollView mboundView0;
    // listeners
    private final View.OnClickListener mCallback2;
    /**
     * Ids 1 and 2 both end in onSucceed and id 3 in onFailed; see onClick for which view sends
     * each id.
     */
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers
    private InverseBindingListener mLastNameTextWatcher = new InverseBindingListener() {
        // Runs after the user edits input2 and copies its text into the view model's lastName
        // LiveData. If the view model or that LiveData is null, the edit is dropped. The setValue
        // marks slot 2 (bit 0x4), and the resulting setText on input2 is skipped by the adapter
        // because the text already matches, so the round trip ends there.
        @Override
        public void onChange() {
            // Inverse of viewModel.lastName
            String lastNameText = TextViewBindingAdapter.getTextString(input2);
            // localize variables for thread safety
            // viewModel
            InviteViewModel ViewModel = mViewModel;
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;
            // viewModel.lastName
            MutableLiveData<String> ViewModelLastName = null;
            // viewModel.lastName != null
            boolean ViewModelLastNameJavaLangObjectNull = false;


            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {

                // viewModel.lastName
                ViewModelLastName = ViewModel.getLastName();

                ViewModelLastNameJavaLangObjectNull = (ViewModelLastName) != (null);
                if (ViewModelLastNameJavaLangObjectNull) {


                    ViewModelLastName.setValue(lastNameText);
                }
            }
        }
    };
    private InverseBindingListener mFirstNameTextWatcher = new InverseBindingListener() {
        // Mirrors the last-name listener for input1: the text goes into the firstName LiveData,
        // which marks slot 1 (bit 0x2) and feeds back into input1 unchanged.
        @Override
        public void onChange() {
            // Inverse of viewModel.firstName
            String firstNameText = TextViewBindingAdapter.getTextString(input1);
            // localize variables for thread safety
            // viewModel.firstName != null
            boolean ViewModelFirstNameJavaLangObjectNull = false;
            // viewModel
            InviteViewModel ViewModel = mViewModel;
            // viewModel.firstName
            MutableLiveData<String> ViewModelFirstName = null;
            // viewModel != null
            boolean ViewModelJavaLangObjectNull = false;


            ViewModelJavaLangObjectNull = (ViewModel) != (null);
            if (ViewModelJavaLangObjectNull) {

                // viewModel.firstName
                ViewModelFirstName = ViewModel.getFirstName();

                ViewModelFirstNameJavaLangObjectNull = (ViewModelFirstName) != (null);
                if (ViewModelFirstNameJavaLangObjectNull) {


                    ViewModelFirstName.setValue(firstNameText);
                }
            }
        }
    };

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public ShareNamingCodeBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: nine tagged views (0–8) plus the seven ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShareNamingCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observed fields, one per LiveData slot 0–6 passed to updateLiveDataRegistration in
        // executeBindings.
        super(bindingComponent, root, 7
                , (CustomFontTextView) bindings[4]
                , (CustomFontTextView) bindings[2]
                , (LottieAnimationView) bindings[5]
                , (EditText) bindings[1]
                , (EditText) bindings[3]
                , (ImageView) bindings[9]
                , (CustomFontTextView) bindings[12]
                , (CustomFontTextView) bindings[14]
                , (CustomFontTextView) bindings[10]
                , (CustomFontTextView) bindings[11]
                , (View) bindings[15]
                , (View) bindings[13]
                , (CustomFontTextView) bindings[8]
                , (CustomButton) bindings[6]
                , (CustomButton) bindings[7]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.animation.setTag(null);
        // The root scroll view is held only in this class, not handed to the superclass.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.input1.setTag(null);
        this.input2.setTag(null);
        this.label5.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // First full pass: it sets texts, backgrounds, visibility and enabled states, and installs
        // the text watchers and click listeners.
        invalidateAll();
    }

    /**
     * Like the other handlers below, this sets its bit and returns true only for field id 0. A
     * true result makes the base class schedule a rebind.
     */
    private boolean onChangeViewModelFirstName(MutableLiveData<String> ViewModelFirstName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCanShare(LiveData<Boolean> ViewModelCanShare, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFormComplete(LiveData<Boolean> ViewModelFormComplete, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelFirstNameValid(MutableLiveData<Boolean> ViewModelFirstNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastNameValid(MutableLiveData<Boolean> ViewModelLastNameValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLastName(MutableLiveData<String> ViewModelLastName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Routes a change on slot n to its handler. Slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets
     * 0x8, 4 sets 0x10, 5 sets 0x20 and 6 sets 0x40. The unchecked casts rely on each slot having
     * been registered with the matching LiveData in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLastNameValid((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelFirstName((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelLastName((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelCanShare((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelFirstNameValid((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeViewModelFormComplete((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setFragment(ShareNamingListener Fragment) {
        // Bit 0x80 is in none of the masks tested in executeBindings, so a new callback changes no
        // view and only takes effect when onClick next reads it.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(InviteViewModel ViewModel) {
        // Bit 0x100 is in every LiveData mask, so the next pass fetches and re-registers the new
        // view model's LiveData (canShare only while formComplete is true). A null view model
        // leaves the texts null and every boolean false.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                ShareNamingListener Fragment = this.mFragment;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onSucceed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Fragment
                ShareNamingListener Fragment = this.mFragment;
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onSucceed();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Fragment != null
                boolean FragmentJavaLangObjectNull = false;
                // Fragment
                ShareNamingListener Fragment = this.mFragment;


                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {


                    Fragment.onFailed();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Take-and-clear under the lock, so bits set while this pass runs schedule a further
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        InviteViewModel ViewModel = mViewModel;
        // viewModel.lastNameValid ? background : error background
        Drawable lastNameBackground;
        // viewModel.lastNameValid ? View.GONE : View.VISIBLE
        int lastNameErrorVisibility;
        // viewModel.firstName.getValue()
        String ViewModelFirstNameGetValue;
        // viewModel.lastName.getValue()
        String ViewModelLastNameGetValue;
        // viewModel.loading ? View.VISIBLE : View.GONE
        int loadingVisibility;
        // viewModel.firstNameValid ? background : error background
        Drawable firstNameBackground;
        // viewModel.formComplete.getValue()
        boolean ViewModelFormCompleteGetValue;
        // viewModel.firstNameValid ? View.GONE : View.VISIBLE
        int firstNameErrorVisibility;

        // 0x37f is every stored bit except 0x80. A pass caused only by setFragment therefore skips
        // all reads and falls to the defaults further down, which no later mask applies.
        if ((dirtyFlags & 0x37fL) != 0) {
            // 0x301 means invalidateAll, a new view model, or a change on slot 0.
            long lastNameValidDirty = dirtyFlags & 0x301L;
            // Starts as GONE and ends VISIBLE unless firstNameValid is dirty and true.
            firstNameErrorVisibility = View.GONE;
            if (lastNameValidDirty != 0) {
                // viewModel.lastNameValid
                LiveData<Boolean> ViewModelLastNameValid = null;
                if (ViewModel != null) {
                    ViewModelLastNameValid = ViewModel.getLastNameValid();
                }
                // Slot 0 now follows getLastNameValid(); a null argument drops the previous
                // listener.
                updateLiveDataRegistration(0, ViewModelLastNameValid);
                // safeUnbox turns a null value into false, so a missing view model or unset value
                // gives the error background and makes title VISIBLE. A true value gives the
                // normal background and hides title with GONE.
                boolean ViewModelLastNameValidGetValue = ViewDataBinding.safeUnbox(
                        ViewModelLastNameValid != null ? ViewModelLastNameValid.getValue() : null);
                if (ViewModelLastNameValidGetValue) {
                    dirtyFlags |= 0x20000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x10000L | 0x100000L;
                }
                // Both backgrounds are resolved through input2's context.
                Context lastNameContext = input2.getContext();
                lastNameBackground = ViewModelLastNameValidGetValue
                        ? AppCompatResources.getDrawable(lastNameContext, R.drawable.email_edittext_background)
                        : AppCompatResources.getDrawable(lastNameContext, R.drawable.email_edittext_error_background);
                lastNameErrorVisibility = ViewModelLastNameValidGetValue ? View.GONE : View.VISIBLE;
            } else {
                // Placeholder values: they are applied only when 0x301 is set, which this branch
                // has ruled out.
                lastNameErrorVisibility = View.VISIBLE;
                lastNameBackground = null;
            }
            if ((dirtyFlags & 0x302L) != 0) {
                // viewModel.firstName
                LiveData<String> ViewModelFirstName = null;
                if (ViewModel != null) {
                    ViewModelFirstName = ViewModel.getFirstName();
                }
                // Slot 1 follows getFirstName(); a null LiveData or unset value yields null text
                // for input1.
                updateLiveDataRegistration(1, ViewModelFirstName);
                if (ViewModelFirstName != null) {
                    ViewModelFirstNameGetValue = ViewModelFirstName.getValue();
                } else {
                    ViewModelFirstNameGetValue = null;
                }
            } else {
                ViewModelFirstNameGetValue = null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                // viewModel.lastName
                LiveData<String> ViewModelLastName = null;
                if (ViewModel != null) {
                    ViewModelLastName = ViewModel.getLastName();
                }
                // Slot 2 follows getLastName(), with the same null handling as the first name.
                updateLiveDataRegistration(2, ViewModelLastName);
                if (ViewModelLastName != null) {
                    ViewModelLastNameGetValue = ViewModelLastName.getValue();
                } else {
                    ViewModelLastNameGetValue = null;
                }
            } else {
                ViewModelLastNameGetValue = null;
            }
            // 0x308 covers slot 3, which is fed from getLoadingState(). A true value shows the
            // animation; false or null hides it with GONE.
            long loadingDirty = dirtyFlags & 0x308L;
            if (loadingDirty != 0) {
                // viewModel.loading
                LiveData<Boolean> ViewModelLoading = null;
                if (ViewModel != null) {
                    ViewModelLoading = ViewModel.getLoadingState();
                }
                updateLiveDataRegistration(3, ViewModelLoading);
                boolean ViewModelLoadingGetValue = ViewDataBinding.safeUnbox(
                        ViewModelLoading != null ? ViewModelLoading.getValue() : null);
                if (ViewModelLoadingGetValue) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
                loadingVisibility = ViewModelLoadingGetValue ? View.VISIBLE : View.GONE;
            } else {
                // Never reaches the view, because the animation is updated only when 0x308 is set.
                loadingVisibility = View.VISIBLE;
            }
            // 0x320 covers slot 5. The first-name validity drives subtitle and input1's background
            // in the same way the last-name validity drives title and input2.
            long firstNameValidDirty = dirtyFlags & 0x320L;
            if (firstNameValidDirty != 0) {
                // viewModel.firstNameValid
                LiveData<Boolean> ViewModelFirstNameValid = null;
                if (ViewModel != null) {
                    ViewModelFirstNameValid = ViewModel.getFirstNameValid();
                }
                updateLiveDataRegistration(5, ViewModelFirstNameValid);
                boolean ViewModelFirstNameValidGetValue = ViewDataBinding.safeUnbox(
                        ViewModelFirstNameValid != null ? ViewModelFirstNameValid.getValue() : null);
                if (ViewModelFirstNameValidGetValue) {
                    dirtyFlags |= 0x2000L | 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L | 0x4000L;
                }
                if (!ViewModelFirstNameValidGetValue) {
                    firstNameErrorVisibility = View.VISIBLE;
                }
                firstNameBackground = ViewModelFirstNameValidGetValue
                        ? AppCompatResources.getDrawable(input1.getContext(), R.drawable.email_edittext_background)
                        : AppCompatResources.getDrawable(input1.getContext(), R.drawable.email_edittext_error_background);
            } else {
                firstNameBackground = null;
                firstNameErrorVisibility = View.VISIBLE;
            }
            // 0x350 covers slots 6 and 4 plus the view model and invalidateAll. Slot 6 is given
            // getFirstNameValid(), so formComplete holds the first-name validity. Because slots 5
            // and 6 observe the same LiveData, one change to it marks both 0x20 and 0x40.
            long formCompleteDirty = dirtyFlags & 0x350L;
            if (formCompleteDirty != 0) {
                // viewModel.formComplete
                LiveData<Boolean> ViewModelFormComplete = null;
                if (ViewModel != null) {
                    ViewModelFormComplete = ViewModel.getFirstNameValid();
                }
                updateLiveDataRegistration(6, ViewModelFormComplete);
                ViewModelFormCompleteGetValue = ViewDataBinding.safeUnbox(
                        ViewModelFormComplete != null ? ViewModelFormComplete.getValue() : null);
                if (ViewModelFormCompleteGetValue) {
                    // 0x800 exists only in this local copy and is set only here, when the value is
                    // true; it gates the canShare read below.
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            } else {
                ViewModelFormCompleteGetValue = false;
            }
        } else {
            lastNameBackground = null;
            lastNameErrorVisibility = View.VISIBLE;
            ViewModelFirstNameGetValue = null;
            firstNameBackground = null;
            firstNameErrorVisibility = View.VISIBLE;
            ViewModelLastNameGetValue = null;
            loadingVisibility = View.VISIBLE;
            ViewModelFormCompleteGetValue = false;
        }
        // viewModel.canShare is only read while the form is complete
        boolean ViewModelCanShareGetValue;
        if ((dirtyFlags & 0x800L) != 0) {
            // viewModel.canShare
            LiveData<Boolean> ViewModelCanShare = null;
            if (ViewModel != null) {
                // Slot 4 is given getLastNameValid(), so canShare holds the last-name validity.
                ViewModelCanShare = ViewModel.getLastNameValid();
            }
            updateLiveDataRegistration(4, ViewModelCanShare);
            ViewModelCanShareGetValue = ViewDataBinding.safeUnbox(
                    ViewModelCanShare != null ? ViewModelCanShare.getValue() : null);
        } else {
            ViewModelCanShareGetValue = false;
        }
        // && binds tighter than ?:, so the expression is (formCompleteChanged && formComplete) ?
        // canShare : false. Example: both names valid gives true; with the first name invalid,
        // canShare is never read and the result is false; with only the last name invalid, the
        // result is false from canShare.
        long formCompleteChanged = 0x350L & dirtyFlags;
        // viewModel.formComplete ? viewModel.canShare : false
        boolean primaryButtonEnabled = formCompleteChanged != 0 && ViewModelFormCompleteGetValue ? ViewModelCanShareGetValue : false;

        // title and input2 change only when slot 0, the view model or invalidateAll is dirty.
        if ((dirtyFlags & 0x301L) != 0) {
            // android:visibility
            this.title.setVisibility(lastNameErrorVisibility);
            // android:background
            ViewBindingAdapter.setBackground(this.input2, lastNameBackground);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // android:visibility
            this.subtitle.setVisibility(firstNameErrorVisibility);
            // android:background
            ViewBindingAdapter.setBackground(this.input1, firstNameBackground);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // android:visibility
            this.animation.setVisibility(loadingVisibility);
        }
        // Pushes the LiveData value into input1 whenever slot 1, the view model or invalidateAll
        // is dirty.
        if ((dirtyFlags & 0x302L) != 0) {
            // android:text
            TextViewBindingAdapter.setText(this.input1, ViewModelFirstNameGetValue);
        }
        // 0x200 comes only from invalidateAll, so the text watchers and click listeners are
        // installed on the first pass and after each full invalidation.
        if ((dirtyFlags & 0x200L) != 0) {
            // android:onTextChanged
            TextViewBindingAdapter.setTextWatcher(this.input1, (null), (null), (null), mFirstNameTextWatcher);
            // android:onTextChanged
            TextViewBindingAdapter.setTextWatcher(this.input2, (null), (null), (null), mLastNameTextWatcher);
            // android:onClick
            this.label5.setOnClickListener(mCallback3);
            this.button1.setOnClickListener(mCallback1);
            this.button2.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            // android:text
            TextViewBindingAdapter.setText(this.input2, ViewModelLastNameGetValue);
        }
        // button1 is updated whenever slot 4, slot 6, the view model or invalidateAll is dirty.
        if (formCompleteChanged != 0) {
            // android:enabled
            this.button1.setEnabled(primaryButtonEnabled);
        }
        // 0x340 lies inside 0x350, so the value was always read above when this runs. button2 is
        // enabled exactly when the first-name validity in slot 6 is true; null disables it.
        if ((dirtyFlags & 0x340L) != 0) {
            // android:enabled
            this.button2.setEnabled(ViewModelFormCompleteGetValue);
        }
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
            // Replaces the flags with 0x200. Every mask except the derived 0x800 contains this
            // bit, so one pass refreshes all views and reinstalls all listeners.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
