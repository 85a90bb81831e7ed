/*
 * Keeps the tracker settings screen's views in step with the view model's observable fields and
 * passes taps to the fragment listener. Each observable the view model exposes is registered under
 * a local id. When one reports a change with BR._all, onFieldChange sets that id's bit in
 * mDirtyFlags and a rebind follows. executeBindings then takes and clears the dirty bits under the
 * instance lock, rereads only the fields whose bits are set and writes only the affected views.
 * Click listeners are attached on the full invalidation the constructor triggers, and they look up
 * mFragment only when a view is tapped, so setting the fragment later needs no view update.
 */
package app.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.geo.ViewBindingAdaptersKt;
import callback.ClickHandler;
import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.BR;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SharingActionListener;
import com.valsaro.syncuptag.viewmodel.LUFAdvanceSettingsViewModel;
import com.valsaro.syncuptag.viewmodel.TagSettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

/**
 * Binds the tracker settings screen. It fills the views declared in FragmentDeviceProfileBinding from a
 * TagSettingsViewModel and sends clicks to the SharingActionListener held in mFragment.
 */
public class TrackerSettingsBinding extends FragmentDeviceProfileBinding implements ClickHandler.Listener {

    /**
     * No layout is included into this one, so mapping builds no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that get no bound value here; slots
     * 24 to 29 are filled from these ids and handed to the superclass untouched, while slots 0 to
     * 23 hold the root and the views this class writes to or listens on.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are array slots, not resource values: slot 27, for example, becomes the
        // first LinearLayout passed to the superclass constructor.
        sViewsWithIds.put(R.id.tracker_shared_layout, 24);
        sViewsWithIds.put(R.id.middleGL, 25);
        sViewsWithIds.put(R.id.deviceProfile_textview_tracker_shared, 26);
        sViewsWithIds.put(R.id.cl_push_notification_banner, 27);
        sViewsWithIds.put(R.id.ll_tooltip_title, 28);
        sViewsWithIds.put(R.id.push_notification_banner_title, 29);
    }

    /**
     * Root scroll view from slot 0; it is kept here because the superclass constructor takes no
     * argument for it.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    /**
     * Eleven click handlers, each built in the constructor with a number from 1 to 11 that comes
     * back to onClick(int, View) as the callbackId; several numbers lead to the same listener
     * method, for example 1, 4 and 11 all call onTagTypeClick.
     */
    @NonNull
    private final View.OnClickListener mcallback10;
    @NonNull
    private final View.OnClickListener mcallback11;
    @NonNull
    private final View.OnClickListener mcallback8;
    @NonNull
    private final View.OnClickListener mcallback9;
    @NonNull
    private final View.OnClickListener mcallback6;
    @NonNull
    private final View.OnClickListener mcallback2;
    @NonNull
    private final View.OnClickListener mcallback7;
    @NonNull
    private final View.OnClickListener mcallback4;
    @NonNull
    private final View.OnClickListener mcallback3;
    @NonNull
    private final View.OnClickListener mcallback5;
    @NonNull
    private final View.OnClickListener mcallback1;
    /**
     * Dirty bits: 1 shifted left by n marks observable id n (0x1 for id 0 up to 0x1000 for id 12),
     * 0x4000 marks a new view model, 0x8000 a new fragment and 0x10000 a full invalidation; 0x20,
     * for instance, means the name field (id 5) changed. The all-ones start value is replaced by
     * 0x10000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Collects the root and its mapped descendants into a 30-slot array before the private
     * constructor casts each slot to its view type.
     */
    public TrackerSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the views to the superclass in its parameter order together with 13, the number of
     * observables this binding can watch, which matches local ids 0 to 12 in onFieldChange and
     * executeBindings.
     */
    private TrackerSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 13, (LinearLayout) bindings[27], (CustomFontTextView) bindings[7], (AppCompatImageView) bindings[3], (CustomImage) bindings[12], (CustomButton) bindings[13], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[14], (CustomFontTextView) bindings[18], (CustomFontTextView) bindings[20], (CustomButton) bindings[19], (CustomImage) bindings[2], (CustomImage) bindings[16], (CustomFontTextView) bindings[11], (CustomFontTextView) bindings[26], (CustomFontTextView) bindings[10], (View) bindings[6], (CustomFontTextView) bindings[17], (EditText) bindings[5], (CustomImage) bindings[23], (FrameLayout) bindings[22], (LinearLayout) bindings[28], (LottieAnimationView) bindings[21], (Guideline) bindings[25], (CustomFontTextView) bindings[29], (Group) bindings[9], (ConstraintLayout) bindings[24], (CustomFontTextView) bindings[15], (CustomFontTextView) bindings[4], (CustomFontTextView) bindings[8]);

        // The views are already mapped at this point, so each view this class binds has its tag
        // reset to null; the views in slots 24 to 29 are not touched.
        labelFive.setTag(null);
        backButton.setTag(null);
        helpImage.setTag(null);
        saveButton.setTag(null);
        settingsLayout.setTag(null);
        contentLayout.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        applyButton.setTag(null);
        imageOne.setTag(null);
        imageTwo.setTag(null);
        labelThree.setTag(null);
        labelFour.setTag(null);
        divider.setTag(null);
        labelSix.setTag(null);
        inputField.setTag(null);
        imageThree.setTag(null);
        frameLayout.setTag(null);
        animation.setTag(null);
        mboundView0 = (NestedScrollView) bindings[0];
        mboundView0.setTag(null);
        group.setTag(null);
        labelEight.setTag(null);
        labelNine.setTag(null);
        labelTen.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // The handlers must exist before invalidateAll, because the first executeBindings pass,
        // which that call schedules, attaches them to the views.
        mcallback10 = new ClickHandler(this, 10);
        mcallback11 = new ClickHandler(this, 11);
        mcallback8 = new ClickHandler(this, 8);
        mcallback9 = new ClickHandler(this, 9);
        mcallback6 = new ClickHandler(this, 6);
        mcallback2 = new ClickHandler(this, 2);
        mcallback7 = new ClickHandler(this, 7);
        mcallback4 = new ClickHandler(this, 4);
        mcallback3 = new ClickHandler(this, 3);
        mcallback5 = new ClickHandler(this, 5);
        mcallback1 = new ClickHandler(this, 1);
        // Sets the full-invalidation bit, which every block in executeBindings tests, so the first
        // pass reads every field and attaches every listener.
        invalidateAll();
    }

    /**
     * Reports pending work whenever any dirty bit is set, including the fragment bit that
     * executeBindings never tests.
     */
    @Override
    public boolean hasPendingBindings() {
        // The same lock is taken wherever mDirtyFlags is read or changed, so a bit set while a
        // pass runs is not lost when the pass clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the dirty bits with 0x10000 rather than adding to them; since that bit is in every
     * mask, no pending update is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10000L;
        }
        // Schedules an executeBindings pass rather than running it here.
        requestRebind();
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the id given to
     * updateRegistration in executeBindings, and each case only casts the object to the type
     * registered under that id. Returning true asks for a rebind, and any id outside 0 to 12
     * returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelBatteryLifeLabel((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelIsEditMode((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeViewModelTrackingModeLabel((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsNameErrorVisibleField((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelIsEditMode1((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeViewModelNameField((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelTrackingModeTitle((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelNameErrorMessage((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelIsEditReady((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelIsSaving((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeViewModelIsPreferenceEnabled((ObservableBoolean) object, fieldId);
            case 11:
                return onChangeViewModelTypeLabel((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeViewModelIsRemoteIcon((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Like each handler below, marks its bit only when fieldId is BR._all, the id an
     * ObservableField or ObservableBoolean sends when set; any other id returns false, so no
     * rebind follows. Here id 0 maps to 0x1, the battery life label.
     */
    private boolean onChangeViewModelBatteryLifeLabel(ObservableField<String> viewModelBatteryLifeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEditMode(ObservableBoolean viewModelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTrackingModeLabel(ObservableField<String> viewModelTrackingModeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsNameErrorVisibleField(ObservableBoolean viewModelIsNameErrorVisibleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Watches the same edit-mode observable as id 1, registered a second time under id 4 with its
     * own bit 0x10; in executeBindings bit 0x2 drives the edit-mode styling and 0x10 drives the
     * visibility of labelTwo and labelTen.
     */
    private boolean onChangeViewModelIsEditMode1(ObservableBoolean viewModelIsEditMode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameField(ObservableField<String> viewModelNameField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTrackingModeTitle(ObservableField<String> viewModelTrackingModeTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNameErrorMessage(ObservableField<String> viewModelNameErrorMessage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsEditReady(ObservableBoolean viewModelIsEditReady, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsSaving(ObservableBoolean viewModelIsSaving, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPreferenceEnabled(ObservableBoolean viewModelIsPreferenceEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTypeLabel(ObservableField<String> viewModelTypeLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRemoteIcon(ObservableBoolean viewModelIsRemoteIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * A new view model sets 0x4000, which every view-model block in executeBindings tests, so the
     * next pass rereads all its fields and moves each registration to the new model's observables.
     */
    @Override
    public void setViewModel(@Nullable TagSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells observers of this binding that its view model property changed, before the rebind
        // is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The fragment is read only when a view is tapped, so its bit 0x8000 causes no view writes; it
     * only keeps hasPendingBindings true until the next pass clears the flags.
     */
    @Override
    public void setFragment(@Nullable SharingActionListener fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Stored without setting a dirty bit or requesting a rebind, and nothing in executeBindings
     * reads it.
     */
    @Override
    public void setAdvanceSettingsViewModel(@Nullable LUFAdvanceSettingsViewModel advanceSettingsViewModel) {
        this.mAdvanceSettingsViewModel = advanceSettingsViewModel;
    }

    /**
     * The screen's own click handler (toolbar actions); no view of this layout reads it, so it is
     * only stored.
     */
    @Override
    public void setOnClick(@Nullable View.OnClickListener onClick) {
        this.onClick = onClick;
    }

    /**
     * Takes the callbackId a click handler was built with and calls the matching method on
     * mFragment, copied into a local so that the null check and the call see the same reference.
     * Taps do nothing while no fragment is set. Ids 1, 4 and 11 go to onTagTypeClick, 2 and 6 to
     * onConfirm, 3 to onBack, 5 to onAdvanceSettingsClick, 7 to onDismiss, 8 to onInfoClick, 9 to
     * onCancel and 10 to onEditSharingClick.
     */
    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            case 1: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onTagTypeClick();
                }
                break;
            }
            case 2: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onConfirm();
                }
                break;
            }
            case 3: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onBack();
                }
                break;
            }
            case 4: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onTagTypeClick();
                }
                break;
            }
            case 5: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onAdvanceSettingsClick();
                }
                break;
            }
            case 6: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onConfirm();
                }
                break;
            }
            case 7: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onDismiss();
                }
                break;
            }
            case 8: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onInfoClick();
                }
                break;
            }
            case 9: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onCancel();
                }
                break;
            }
            case 10: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onEditSharingClick();
                }
                break;
            }
            case 11: {
                SharingActionListener fragment = mFragment;
                if (fragment != null) {
                    fragment.onTagTypeClick();
                }
                break;
            }
            // Any id outside 1 to 11 is ignored.
            default:
                break;
        }
    }

    /**
     * Runs one rebind pass in two halves: it first reads each observable whose bit is set and
     * derives the view values, then writes each group of views whose mask matches. Each read and
     * its write test the same mask, so the zero and null placeholders set in the skipped branches
     * never reach a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change that arrives during the
        // pass sets fresh bits and is handled by a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TagSettingsViewModel viewModel = mViewModel;
        String typeLabelText;
        String viewModelTrackingModeLabel;
        String viewModelBatteryLifeLabel;
        TextWatcher viewModelNameTextWatcher;
        Drawable contentBackground;
        float inputPadding;
        int nameErrorVisibility;
        int editModeVisibility;
        String viewModelTrackingModeTitle;
        int remoteHiddenVisibility;
        int editReadyVisibility;
        int savingVisibility;
        boolean applyClickable;
        int remoteVisibility;
        int dividerVisibility;
        String nameTitle;
        Drawable inputBackground;
        String applyText;
        Drawable editButtonDrawable;
        String viewModelNameErrorMessage;
        boolean viewModelIsPreferenceEnabled;
        String viewModelNameField;

        // 0x15fff covers the 13 observable bits, the view-model bit 0x4000 and the
        // full-invalidation bit 0x10000; the fragment bit 0x8000 is outside it, so a pass caused
        // only by setFragment skips every read.
        if ((dirtyFlags & 0x15fffL) != 0L) {
            // Each block tests its own bit together with 0x14000, so it also runs on a new view
            // model or a full invalidation; a battery label change alone sets 0x1, which among the
            // read masks matches only 0x14001.
            if ((dirtyFlags & 0x14001L) != 0L) {
                // updateRegistration is called even when the view model is null, which drops any
                // observable held under id 0 and watches nothing new.
                ObservableField<String> batteryLifeLabelField = viewModel != null ? viewModel.getBatteryLifeLabel() : null;
                updateRegistration(0, batteryLifeLabelField);
                viewModelBatteryLifeLabel = batteryLifeLabelField != null ? batteryLifeLabelField.get() : null;
            } else {
                viewModelBatteryLifeLabel = null;
            }

            // Edit mode switches seven view properties at once. With edit mode on: padding _13sdp,
            // bordered content background, the name title label, small input background, magenta
            // edit drawable, the save text and the divider GONE. With it off: padding _1sdp, plain
            // box background, the "use" name label, transparent input background, plain edit
            // drawable, the done text and the divider VISIBLE.
            if ((dirtyFlags & 0x14002L) != 0L) {
                ObservableBoolean isEditModeField = viewModel != null ? viewModel.getIsEditMode() : null;
                updateRegistration(1, isEditModeField);
                // A missing view model or observable counts as false, so without a view model the
                // screen shows the non-edit styling.
                boolean viewModelIsEditMode = isEditModeField != null && isEditModeField.get();
                if (viewModelIsEditMode) {
                    dirtyFlags |= 0x400000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L | 0x10000000000L;
                } else {
                    dirtyFlags |= 0x200000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L | 0x8000000000L;
                }
                // Each resource is resolved from the view it will style, so the dimension and
                // drawables come from that view's own context.
                inputPadding = inputField.getResources().getDimension(viewModelIsEditMode ? R.dimen._13sdp : R.dimen._1sdp);
                contentBackground = viewModelIsEditMode
                        ? AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.ic_device_info_box_line_border)
                        : AppCompatResources.getDrawable(contentLayout.getContext(), R.drawable.ic_device_info_box);
                nameTitle = viewModelIsEditMode
                        ? labelNine.getResources().getString(R.string.tracker_name_title_label)
                        : labelNine.getResources().getString(R.string.tracker_name_title_use_label);
                inputBackground = AppCompatResources.getDrawable(inputField.getContext(),
                        viewModelIsEditMode ? R.drawable.ic_device_info_box_small : R.drawable.ic_device_info_box_transparent);
                editButtonDrawable = viewModelIsEditMode
                        ? AppCompatResources.getDrawable(backButton.getContext(), R.drawable.ic_edit_button_magenta)
                        : AppCompatResources.getDrawable(backButton.getContext(), R.drawable.ic_edit_button);
                applyText = applyButton.getResources().getString(viewModelIsEditMode ? R.string.save : R.string.done_text);
                dividerVisibility = viewModelIsEditMode ? View.GONE : View.VISIBLE;
            } else {
                contentBackground = null;
                nameTitle = null;
                inputBackground = null;
                editButtonDrawable = null;
                applyText = null;
                inputPadding = 0.0F;
                dividerVisibility = 0;
            }

            // The text watcher is not observable, so it is fetched only for a new view model or a
            // full invalidation.
            if ((dirtyFlags & 0x14000L) != 0L && viewModel != null) {
                viewModelNameTextWatcher = viewModel.getNameTextWatcher();
            } else {
                viewModelNameTextWatcher = null;
            }

            if ((dirtyFlags & 0x14004L) != 0L) {
                ObservableField<String> trackingModeLabelField = viewModel != null ? viewModel.getTrackingModeLabel() : null;
                updateRegistration(2, trackingModeLabelField);
                viewModelTrackingModeLabel = trackingModeLabelField != null ? trackingModeLabelField.get() : null;
            } else {
                viewModelTrackingModeLabel = null;
            }

            // The name error label is VISIBLE only when the flag is true and GONE otherwise,
            // including when the view model or field is null.
            if ((dirtyFlags & 0x14008L) != 0L) {
                ObservableBoolean isNameErrorVisibleField = viewModel != null ? viewModel.getIsNameErrorVisibleField() : null;
                updateRegistration(3, isNameErrorVisibleField);
                boolean viewModelIsNameErrorVisibleField = isNameErrorVisibleField != null && isNameErrorVisibleField.get();
                dirtyFlags |= viewModelIsNameErrorVisibleField ? 0x4000000000L : 0x2000000000L;
                nameErrorVisibility = viewModelIsNameErrorVisibleField ? View.VISIBLE : View.GONE;
            } else {
                nameErrorVisibility = 0;
            }

            if ((dirtyFlags & 0x14010L) != 0L) {
                ObservableBoolean isEditModeField = viewModel != null ? viewModel.getIsEditMode() : null;
                updateRegistration(4, isEditModeField);
                boolean viewModelIsEditMode1 = isEditModeField != null && isEditModeField.get();
                dirtyFlags |= viewModelIsEditMode1 ? 0x100000000000L : 0x80000000000L;
                editModeVisibility = viewModelIsEditMode1 ? View.VISIBLE : View.GONE;
            } else {
                editModeVisibility = 0;
            }

            if ((dirtyFlags & 0x14020L) != 0L) {
                ObservableField<String> nameField = viewModel != null ? viewModel.getNameField() : null;
                updateRegistration(5, nameField);
                viewModelNameField = nameField != null ? nameField.get() : null;
            } else {
                viewModelNameField = null;
            }

            if ((dirtyFlags & 0x14040L) != 0L) {
                ObservableField<String> trackingModeTitleField = viewModel != null ? viewModel.getTrackingModeTitle() : null;
                updateRegistration(6, trackingModeTitleField);
                viewModelTrackingModeTitle = trackingModeTitleField != null ? trackingModeTitleField.get() : null;
            } else {
                viewModelTrackingModeTitle = null;
            }

            if ((dirtyFlags & 0x14080L) != 0L) {
                ObservableField<String> nameErrorMessageField = viewModel != null ? viewModel.getNameErrorMessage() : null;
                updateRegistration(7, nameErrorMessageField);
                viewModelNameErrorMessage = nameErrorMessageField != null ? nameErrorMessageField.get() : null;
            } else {
                viewModelNameErrorMessage = null;
            }

            // The frame layout is VISIBLE only while edit-ready is true.
            if ((dirtyFlags & 0x14100L) != 0L) {
                ObservableBoolean isEditReadyField = viewModel != null ? viewModel.getIsEditReady() : null;
                updateRegistration(8, isEditReadyField);
                boolean viewModelIsEditReady = isEditReadyField != null && isEditReadyField.get();
                dirtyFlags |= viewModelIsEditReady ? 0x100000L : 0x80000L;
                editReadyVisibility = viewModelIsEditReady ? View.VISIBLE : View.GONE;
            } else {
                editReadyVisibility = 0;
            }

            // The saving flag drives two views: the animation is VISIBLE while saving and GONE
            // otherwise, and the apply button's clickability is set from it further down.
            if ((dirtyFlags & 0x14200L) != 0L) {
                ObservableBoolean isSavingField = viewModel != null ? viewModel.getIsSaving() : null;
                updateRegistration(9, isSavingField);
                boolean viewModelIsSaving = isSavingField != null && isSavingField.get();
                if (viewModelIsSaving) {
                    dirtyFlags |= 0x40000L | 0x4000000L;
                } else {
                    dirtyFlags |= 0x20000L | 0x2000000L;
                }
                // The apply button stays clickable only while nothing is being saved
                applyClickable = !viewModelIsSaving;
                savingVisibility = viewModelIsSaving ? View.VISIBLE : View.GONE;
            } else {
                savingVisibility = 0;
                applyClickable = false;
            }

            // This flag enables or disables applyButton on its own terms, separate from the saving
            // flag, which only changes whether the button takes taps.
            if ((dirtyFlags & 0x14400L) != 0L) {
                ObservableBoolean isPreferenceEnabledField = viewModel != null ? viewModel.getIsPreferenceEnabled() : null;
                updateRegistration(10, isPreferenceEnabledField);
                viewModelIsPreferenceEnabled = isPreferenceEnabledField != null && isPreferenceEnabledField.get();
            } else {
                viewModelIsPreferenceEnabled = false;
            }

            if ((dirtyFlags & 0x14800L) != 0L) {
                ObservableField<String> typeLabelField = viewModel != null ? viewModel.getTypeLabel() : null;
                updateRegistration(11, typeLabelField);
                String viewModelTypeLabel = typeLabelField != null ? typeLabelField.get() : null;
                // The text is the type_bicycle string, a space, then the type label; a label "X"
                // gives that string followed by " X", and a null label is joined by Java as the
                // text "null".
                typeLabelText = labelTen.getResources().getString(R.string.type_bicycle) + " " + viewModelTypeLabel;
            } else {
                typeLabelText = null;
            }

            // When the remote flag is true, group is shown while saveButton and labelThree are
            // hidden; false does the reverse, so after a pass that reads it only one side is
            // visible.
            if ((dirtyFlags & 0x15000L) != 0L) {
                ObservableBoolean isRemoteIconField = viewModel != null ? viewModel.getIsRemoteIcon() : null;
                updateRegistration(12, isRemoteIconField);
                boolean viewModelIsRemoteIcon = isRemoteIconField != null && isRemoteIconField.get();
                if (viewModelIsRemoteIcon) {
                    dirtyFlags |= 0x1000000L | 0x40000000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x20000000000L;
                }
                remoteVisibility = viewModelIsRemoteIcon ? View.VISIBLE : View.GONE;
                remoteHiddenVisibility = viewModelIsRemoteIcon ? View.GONE : View.VISIBLE;
            } else {
                remoteHiddenVisibility = 0;
                remoteVisibility = 0;
            }
        } else {
            // No relevant bit is set, so every value gets a placeholder; none is written, since
            // every write block below tests a bit that would have led into the branch above.
            nameTitle = null;
            inputBackground = null;
            applyText = null;
            viewModelNameErrorMessage = null;
            editButtonDrawable = null;
            contentBackground = null;
            viewModelTrackingModeTitle = null;
            viewModelBatteryLifeLabel = null;
            viewModelNameTextWatcher = null;
            viewModelNameField = null;
            viewModelTrackingModeLabel = null;
            typeLabelText = null;
            nameErrorVisibility = 0;
            dividerVisibility = 0;
            inputPadding = 0.0F;
            remoteHiddenVisibility = 0;
            remoteVisibility = 0;
            editModeVisibility = 0;
            viewModelIsPreferenceEnabled = false;
            editReadyVisibility = 0;
            savingVisibility = 0;
            applyClickable = false;
        }

        // From here each write block repeats the mask of the read that produced its value.
        if ((dirtyFlags & 0x14080L) != 0L) {
            TextViewBindingAdapter.setText(labelFive, viewModelNameErrorMessage);
        }
        if ((dirtyFlags & 0x14008L) != 0L) {
            labelFive.setVisibility(nameErrorVisibility);
        }
        // All seven edit-mode properties are written under the one mask 0x14002, so they always
        // switch as a set.
        if ((dirtyFlags & 0x14002L) != 0L) {
            ViewBindingAdaptersKt.setImageViewDrawable(backButton, editButtonDrawable);
            ViewBindingAdapter.setBackground(contentLayout, contentBackground);
            TextViewBindingAdapter.setText(applyButton, applyText);
            divider.setVisibility(dividerVisibility);
            ViewBindingAdapter.setBackground(inputField, inputBackground);
            ViewBindingAdapter.setPadding(inputField, inputPadding);
            TextViewBindingAdapter.setText(labelNine, nameTitle);
        }
        // Listeners are attached only on a full invalidation, not on a new view model, since they
        // read mFragment at tap time; for example a tap on settingsLayout reaches onTagTypeClick
        // and a tap on labelTen reaches onBack.
        if ((dirtyFlags & 0x10000L) != 0L) {
            helpImage.setOnClickListener(mcallback5);
            saveButton.setOnClickListener(mcallback6);
            settingsLayout.setOnClickListener(mcallback1);
            labelOne.setOnClickListener(mcallback8);
            labelTwo.setOnClickListener(mcallback10);
            imageOne.setOnClickListener(mcallback2);
            imageTwo.setOnClickListener(mcallback7);
            labelFour.setOnClickListener(mcallback4);
            imageThree.setOnClickListener(mcallback11);
            labelTen.setOnClickListener(mcallback3);
        }
        // The group and the two non-remote views share one mask, so they flip together.
        if ((dirtyFlags & 0x15000L) != 0L) {
            saveButton.setVisibility(remoteHiddenVisibility);
            labelThree.setVisibility(remoteHiddenVisibility);
            group.setVisibility(remoteVisibility);
        }
        if ((dirtyFlags & 0x14010L) != 0L) {
            labelTwo.setVisibility(editModeVisibility);
            labelTen.setVisibility(editModeVisibility);
        }
        if ((dirtyFlags & 0x14400L) != 0L) {
            applyButton.setEnabled(viewModelIsPreferenceEnabled);
        }
        // setOnClick attaches mcallback9 again on each saving change and sets clickability from
        // applyClickable, so while saving the button keeps its listener but takes no taps; with no
        // view model isSaving reads false and the button is clickable.
        if ((dirtyFlags & 0x14200L) != 0L) {
            ViewBindingAdapter.setOnClick(applyButton, mcallback9, applyClickable);
            animation.setVisibility(savingVisibility);
        }
        if ((dirtyFlags & 0x14040L) != 0L) {
            TextViewBindingAdapter.setText(labelFour, viewModelTrackingModeTitle);
        }
        if ((dirtyFlags & 0x14001L) != 0L) {
            TextViewBindingAdapter.setText(labelSix, viewModelBatteryLifeLabel);
        }
        // The name text is written both as the input's content and as its content description.
        if ((dirtyFlags & 0x14020L) != 0L) {
            // The content description is set only when the build SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                inputField.setContentDescription(viewModelNameField);
            }
            TextViewBindingAdapter.setText(inputField, viewModelNameField);
        }
        // Handed to inputField only for a new view model or a full invalidation, the same mask the
        // watcher was read under.
        if ((dirtyFlags & 0x14000L) != 0L) {
            ViewBindingAdaptersKt.addTextWatcher(inputField, viewModelNameTextWatcher);
        }
        if ((dirtyFlags & 0x14100L) != 0L) {
            frameLayout.setVisibility(editReadyVisibility);
        }
        if ((dirtyFlags & 0x14004L) != 0L) {
            TextViewBindingAdapter.setText(labelEight, viewModelTrackingModeLabel);
        }
        // labelTen also has a click listener and edit-mode visibility set above, so it both shows
        // the type text and acts as a tap target.
        if ((dirtyFlags & 0x14800L) != 0L) {
            TextViewBindingAdapter.setText(labelTen, typeLabelText);
        }
    }

    /**
     * Returns false for every id, so setVariable changes no state; only the typed setters above
     * store values.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
