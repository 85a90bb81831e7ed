/*
 * Binds the light sensor settings screen to its view model, two listeners and two included
 * layouts. Typed setters and observer callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads each observable its bits
 * name, and registers it under a fixed local field id so onFieldChange can map a later change back
 * to the same bit. From those values it derives alpha, enabled state, backgrounds, visibility and
 * text and writes them to the views. Four ClickHandler callbacks route taps on the primary
 * description, the tag image and both direction buttons into onClick, and the included bindings
 * share invalidation, lifecycle owner and pending-binding checks with this one.
 */
package app.databinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SettingsConfirmationListener;
import com.valsaro.syncuptag.fragment.ScreenActionListener;
import com.valsaro.syncuptag.viewmodel.LightSensorSettingsViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;
import androidx.appcompat.content.res.AppCompatResources;
import callback.ClickHandler;

public class FragmentLightSensorSettingsBindingImpl extends LightSensorSettingsBinding implements ClickHandler.Listener {

    /**
     * Seventeen binding slots; the root at slot 0 hosts two included layouts, whose bindings land
     * in slots 12 and 13.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, mapped to slots 14 to 16 so they can be
     * handed to the base class without tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0,
                new String[]{"push_notification_banner_layout", "light_sensor_notification_banner_layout"},
                new int[]{12, 13}, new int[]{R.layout.push_notification_banner_layout, R.layout.light_sensor_notification_banner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.light_to_dark_tv, 14);
        sViewsWithIds.put(R.id.dark_to_light_tv, 15);
        sViewsWithIds.put(R.id.loading_image, 16);
    }

    /**
     * Slots 0 and 11 are not passed to the base class, so the root layout and the loading overlay
     * are held here for tag clearing and for executeBindings.
     */
    private final ConstraintLayout rootLayout;
    private final FrameLayout loadingContainer;

    /**
     * One listener per click source; each ClickHandler carries the id that onClick switches on,
     * and the same instances are attached on every full rebind.
     */
    private final View.OnClickListener callback1;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback3;
    private final View.OnClickListener callback4;

    /**
     * Pending-change bitmask: bits 0 to 15 are set by observers, setters and invalidateAll, while
     * the higher branch bits named in executeBindings only ever live in its local copy.
     */
    private long mDirtyFlags;

    /**
     * Maps the inflated view tree into the 17-slot array, including both includes and the id-only
     * views, before delegating.
     */
    public FragmentLightSensorSettingsBindingImpl ( DataBindingComponent dataBindingComponent, View root ) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private FragmentLightSensorSettingsBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 12 is how many local field ids (0 to 11) this binding may register; the bindings
        // array is unpacked by slot into the typed view fields.
        super(dataBindingComponent, root, 12, (Button) bindings[7], (Button) bindings[4], (CustomFontTextView) bindings[15],
                (ImageView) bindings[8], (ImageView) bindings[5], (SafeZoneButtonBinding) bindings[13],
                (CustomImage) bindings[2], (CustomFontTextView) bindings[1], (CustomFontTextView) bindings[14],
                (ProgressBar) bindings[9], (LottieAnimationView) bindings[16], (ProgressBar) bindings[6],
                (DetailSectionBinding) bindings[12], (CustomFontTextView) bindings[3], (CustomFontTextView) bindings[10]);
        // Starts with every bit set; invalidateAll at the end of the constructor then narrows this
        // to the full-rebind bit.
        this.mDirtyFlags = -1;

        // Clears the binding tags left on each bound view by mapBindings; howToCharge and turnOff
        // are registered as contained bindings instead of having a tag cleared.
        btnPositive.setTag(null);
        btnNegative.setTag(null);
        imageProgress.setTag(null);
        dialogImage.setTag(null);
        setContainedBinding(howToCharge);
        imageTag.setTag(null);
        tvPrimaryDesc.setTag(null);
        progressBar.setTag(null);
        lightSensorProgress.setTag(null);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        loadingContainer = (FrameLayout) bindings[11];
        loadingContainer.setTag(null);

        setContainedBinding(turnOff);
        tvSecondaryDesc2.setTag(null);
        tvSecondaryDesc3.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // Ids 1 to 4 must match the cases in onClick.
        this.callback1 = new ClickHandler(this, 1);
        this.callback2 = new ClickHandler(this, 2);
        this.callback3 = new ClickHandler(this, 3);
        this.callback4 = new ClickHandler(this, 4);

        // Schedules the first full pass so every view is filled from whatever variables have been
        // set by the time it runs.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs: bit 15 is part of every recompute mask in executeBindings, so
     * any pending single bits are covered by the full pass. The included bindings are invalidated
     * too, since their views are not reached through this mask.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32768L;
        }
        turnOff.invalidateAll();
        howToCharge.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either included binding still has dirty bits,
     * checking its own flags under the lock first.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (turnOff.hasPendingBindings()) {
            return true;
        }
        if (howToCharge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes an observer callback by the local field id used at registration in executeBindings
     * (id 3, for example, is the isSaving observable) to the handler owning that dirty bit; an
     * unknown id returns false so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePushBanner((DetailSectionBinding) object, fieldId);
            case 1:
                return onChangeTitle((LiveData<String>) object, fieldId);
            case 2:
                return onChangeLightSensorEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeDarkToLightLoading((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeLightToDarkLoading((ObservableBoolean) object, fieldId);
            case 5:
                return onChangeNotificationVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeDarkToLightSelected((LiveData<Boolean>) object, fieldId);
            case 7:
                return onChangeDarkSelected((LiveData<Boolean>) object, fieldId);
            case 8:
                return onChangeLightToDarkSelected((LiveData<Boolean>) object, fieldId);
            case 9:
                return onChangeLightVisible((ObservableBoolean) object, fieldId);
            case 10:
                return onChangeLightSensorBanner((SafeZoneButtonBinding) object, fieldId);
            case 11:
                return onChangeSensorVisible((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Every handler follows one rule: only a whole-object change (field id 0) sets its bit, here
     * bit 0 (1L), and returns true so a rebind is scheduled; any other field id returns false and
     * leaves the flags alone. Bit 0 appears in none of the recompute masks of executeBindings.
     */
    private boolean onChangePushBanner(DetailSectionBinding detailSectionBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 1 (2L) pairs with the explanation text LiveData registered as id 1 and re-sets
     * tvSecondaryDesc3.
     */
    private boolean onChangeTitle(LiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 2 (4L) pairs with the isEnabled observable registered as id 2, which drives alpha and
     * enabled state of both buttons and both images.
     */
    private boolean onChangeLightSensorEnabled(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 3 (8L) pairs with the isSaving observable, which swaps dialogImage for
     * lightSensorProgress.
     */
    private boolean onChangeDarkToLightLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 4 (16L) pairs with the isSaveInProgress observable, which swaps imageProgress for
     * progressBar.
     */
    private boolean onChangeLightToDarkLoading(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 5 (32L) pairs with the same isEnabled observable registered a second time as id 5,
     * feeding subtitle, header and footer visibility.
     */
    private boolean onChangeNotificationVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 6 (64L) pairs with the light sensor LiveData that picks btnNegative's background.
     */
    private boolean onChangeDarkToLightSelected(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 7 (128L) pairs with the notification-enabled LiveData registered as id 7, which affects
     * header and footer visibility.
     */
    private boolean onChangeDarkSelected(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 8 (256L) pairs with the dark sensor LiveData that picks btnPositive's background.
     */
    private boolean onChangeLightToDarkSelected(LiveData<Boolean> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 9 (512L) pairs with the show-push-toggle observable registered as id 9, which only feeds
     * footer visibility.
     */
    private boolean onChangeLightVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 10 (1024L) appears in none of the recompute masks, so setting it only makes
     * hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeLightSensorBanner(SafeZoneButtonBinding safeZoneButtonBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 11 (2048L) pairs with the isLoading observable, which gates the feature check behind the
     * loading overlay.
     */
    private boolean onChangeSensorVisible(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
            }
            return true;
        }

        return false;
    }

    /**
     * Passes the owner on so LiveData observed inside the included layouts follows the same
     * lifecycle as this binding's own.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        turnOff.setLifecycleOwner(lifecycleOwner);
        howToCharge.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each typed setter stores the value, marks its own bit (here bit 12, 4096), notifies property
     * observers by BR id and asks for a rebind; bit 12 is consumed only by mask 0x9000, which
     * hands the listener to turnOff.
     */
    @Override
    public void setConfirmationListener(SettingsConfirmationListener confirmationListener4) {
        this.confirmationListener = confirmationListener4;
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * Bit 13 (8192) is consumed by mask 0xa000, which passes this listener to howToCharge; onClick
     * reads the field on each tap, so a new listener takes effect for clicks without waiting for a
     * rebind.
     */
    @Override
    public void setActionListener(ScreenActionListener screenActionListener) {
        this.actionListener = screenActionListener;
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Bit 14 (16384) is part of every 0xc... mask, so a new view model makes the next pass re-read
     * and re-register every observable it exposes.
     */
    @Override
    public void setLightSensorViewModel(LightSensorSettingsViewModel lightSensorSettingsViewModel) {
        this.lightSensorViewModel = lightSensorSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    // Callback ids: 1 title text, 2 custom image, 3 light-to-dark button, 4 dark-to-light button.
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        // The listener is copied to a local first, so the null check and the call see the same
        // reference; with no listener a tap does nothing. As wired in executeBindings, callback1
        // sits on tvPrimaryDesc, callback2 on imageTag, callback3 on btnNegative and callback4 on
        // btnPositive, so sources 1 and 2 both continue.
        switch (sourceId) {
            case 1: {
                ScreenActionListener listener = this.actionListener;
                if (listener != null) {
                    listener.onContinue();
                }
                break;
            }
            case 2: {
                ScreenActionListener listener = this.actionListener;
                if (listener != null) {
                    listener.onContinue();
                }
                break;
            }
            case 3: {
                ScreenActionListener listener = this.actionListener;
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            }
            case 4: {
                ScreenActionListener listener = this.actionListener;
                if (listener != null) {
                    listener.onRetry();
                }
                break;
            }
        }
    }

    // Bits 0-11 mark observed fields, 12-14 the variables, bit 15 a full rebind;
    // higher bits record which branch of a conditional expression was taken.
    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: anything that marks a bit while this pass runs lands
        // in the fresh field and triggers another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Variables are read once into locals so the whole pass works from one consistent set even
        // if a setter runs meanwhile.
        SettingsConfirmationListener confirmationListener4 = this.confirmationListener;
        ScreenActionListener screenActionListener = this.actionListener;
        LightSensorSettingsViewModel lightSensorSettingsViewModel = this.lightSensorViewModel;
        float enabledAlpha = 0.0f;
        LiveData<Boolean> notificationEnabledData = null;
        float imageAlpha;
        int secondImageVisibility;
        int loadingBarVisibility;
        int firstImageVisibility;
        int progressBarVisibility;
        boolean isDisabled;
        boolean isLoading;
        boolean enabled;
        Drawable lightToDarkDrawable;
        int subtitleVisibility;
        Drawable darkToLightDrawable;
        String lightSensorSubtitle;
        // 0xcbfe covers bits 1 to 9, 11, 14 and 15, every observed field plus a new view model or
        // full rebind; when none is set the defaults below are never written, because every view
        // write uses a mask inside this one.
        if ((dirtyFlags & 0xcbfeL) != 0L) {
            if ((dirtyFlags & 0xc002L) != 0L) {
                LiveData<String> explanationText = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.getExplanationText() : null;
                // Registering under id 1 replaces any earlier LiveData at that id, so a swapped
                // view model stops feeding this binding; a null view model unregisters it and
                // yields null text.
                updateLiveDataRegistration(1, explanationText);
                lightSensorSubtitle = explanationText != null ? explanationText.getValue() : null;
            } else {
                lightSensorSubtitle = null;
            }
            if ((dirtyFlags & 0xc004L) != 0L) {
                ObservableBoolean isEnabled = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.isEnabled() : null;
                updateRegistration(2, isEnabled);
                // A null observable counts as disabled.
                enabled = isEnabled != null ? isEnabled.get() : false;
                if ((dirtyFlags & 0xc004L) != 0L) {
                    if (enabled) {
                        // Branch bits such as these record which side of a conditional was taken;
                        // they are set only on the local copy and never reach mDirtyFlags.
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Example: enabled false gives both buttons alpha 0.2 and both images alpha 0.1,
                // while true gives 1.0 to all four.
                enabledAlpha = enabled ? 1.0f : 0.2f;
                imageAlpha = enabled ? 1.0f : 0.1f;
            } else {
                imageAlpha = 0.0f;
                enabled = false;
            }
            if ((dirtyFlags & 0xc008L) != 0L) {
                ObservableBoolean isSaving = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.isSaving() : null;
                updateRegistration(3, isSaving);
                boolean saving = isSaving != null ? isSaving.get() : false;
                if ((dirtyFlags & 0xc008L) != 0L) {
                    if (saving) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x100000000000L;
                    }
                }
                // 8 and 0 are View.GONE and View.VISIBLE: while saving, dialogImage hides and
                // lightSensorProgress shows, and the reverse otherwise.
                secondImageVisibility = saving ? 8 : 0;
                loadingBarVisibility = saving ? 0 : 8;
            } else {
                loadingBarVisibility = 0;
                secondImageVisibility = 0;
            }
            if ((dirtyFlags & 0xc010L) != 0L) {
                ObservableBoolean isSaveInProgress = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.isSaveInProgress() : null;
                updateRegistration(4, isSaveInProgress);
                boolean saveInProgress = isSaveInProgress != null ? isSaveInProgress.get() : false;
                if ((dirtyFlags & 0xc010L) != 0L) {
                    if (saveInProgress) {
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x10000000000L;
                    }
                }
                // Same swap for the in-progress state: imageProgress hides and progressBar shows
                // while it is true.
                firstImageVisibility = saveInProgress ? 8 : 0;
                progressBarVisibility = saveInProgress ? 0 : 8;
            } else {
                progressBarVisibility = 0;
                firstImageVisibility = 0;
            }
            // 0xc2a0 adds the notification bit 7 and toggle bit 9 to the enabled bit 5, because
            // header and footer depend on all three and need isDisabled even when only one of the
            // others changed.
            if ((dirtyFlags & 0xc2a0L) != 0L) {
                ObservableBoolean isEnabled = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.isEnabled() : null;
                updateRegistration(5, isEnabled);
                boolean bannerEnabled = isEnabled != null ? isEnabled.get() : false;
                if ((dirtyFlags & 0xc020L) != 0L) {
                    dirtyFlags |= bannerEnabled ? 0x800000000L : 0x400000000L;
                }
                isDisabled = !bannerEnabled;
                if ((dirtyFlags & 0xc0a0L) != 0L) {
                    if (isDisabled) {
                        // 0x40000, taken when enabled, is what later allows the notification
                        // LiveData to be read; when disabled it stays unset and
                        // notificationEnabled remains false.
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0xc2a0L) != 0L) {
                    if (isDisabled) {
                        // 0x400000000000 likewise gates reading the push toggle and decides at the
                        // end whether notificationEnabled may stay true.
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
                // The subtitle hides only when enabled; if only bit 7 or 9 started this block the
                // value computed here is not written, since tvSecondaryDesc2 is updated under
                // 0xc020.
                if ((dirtyFlags & 0xc020L) != 0L && bannerEnabled) {
                    subtitleVisibility = 8;
                } else {
                    subtitleVisibility = 0;
                }
            } else {
                subtitleVisibility = 0;
                isDisabled = false;
            }
            if ((dirtyFlags & 0xc040L) != 0L) {
                LiveData<Boolean> isLightSensorEnabled = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.getLightSensorEnabled() : null;
                updateLiveDataRegistration(6, isLightSensorEnabled);
                // safeUnbox turns a null or unset LiveData value into false, so a missing value
                // shows the unselected selector.
                boolean lightSensorSelected = ViewDataBinding.safeUnbox(isLightSensorEnabled != null ? isLightSensorEnabled.getValue() : null);
                if ((dirtyFlags & 0xc040L) != 0L) {
                    dirtyFlags |= lightSensorSelected ? 0x20000L : 0x10000L;
                }
                // The drawable is loaded with btnNegative's context, so theme attributes in the
                // selector resolve against that view.
                lightToDarkDrawable = lightSensorSelected ? AppCompatResources.getDrawable(this.btnNegative.getContext(), R.drawable.selector_light_to_dark_selected) : AppCompatResources.getDrawable(this.btnNegative.getContext(), R.drawable.selector_light_to_dark_unselected);
            } else {
                lightToDarkDrawable = null;
            }
            if ((dirtyFlags & 0xc100L) != 0L) {
                LiveData<Boolean> isDarkSensorEnabled = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.getDarkSensorEnabled() : null;
                updateLiveDataRegistration(8, isDarkSensorEnabled);
                boolean darkSensorSelected = ViewDataBinding.safeUnbox(isDarkSensorEnabled != null ? isDarkSensorEnabled.getValue() : null);
                if ((dirtyFlags & 0xc100L) != 0L) {
                    dirtyFlags |= darkSensorSelected ? 0x800000L : 0x400000L;
                }
                // Mirror of the light-to-dark case for btnPositive, driven by registration id 8.
                darkToLightDrawable = darkSensorSelected ? AppCompatResources.getDrawable(this.btnPositive.getContext(), R.drawable.selector_dark_to_light_selected) : AppCompatResources.getDrawable(this.btnPositive.getContext(), R.drawable.selector_dark_to_light_unselected);
            } else {
                darkToLightDrawable = null;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                ObservableBoolean loadingObservable = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.isLoading() : null;
                updateRegistration(11, loadingObservable);
                isLoading = loadingObservable != null ? loadingObservable.get() : false;
                if ((dirtyFlags & 0xc800L) != 0L) {
                    if (isLoading) {
                        // Only the loading branch sets 0x20000000, which is what triggers the
                        // feature-support check further down.
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
            } else {
                isLoading = false;
            }
        } else {
            // These defaults are placeholders only, since every view write below is guarded by a
            // mask that would have entered the block above.
            enabledAlpha = 0.0f;
            imageAlpha = 0.0f;
            lightToDarkDrawable = null;
            darkToLightDrawable = null;
            lightSensorSubtitle = null;
            isLoading = false;
            enabled = false;
            loadingBarVisibility = 0;
            secondImageVisibility = 0;
            progressBarVisibility = 0;
            firstImageVisibility = 0;
            subtitleVisibility = 0;
            isDisabled = false;
        }
        boolean hideFooter;
        boolean featureUnavailable;
        Boolean notificationEnabledValue;
        boolean notificationEnabled;
        boolean showPushToggle;
        // 0x400020040000 combines three branch bits set above (loading, enabled for the header,
        // enabled for the footer); this stage runs only when at least one of those branches was
        // taken in this pass.
        if ((dirtyFlags & 0x400020040000L) != 0L) {
            if ((dirtyFlags & 0x20000000L) != 0L) {
                // A null view model would count as unsupported here, but this branch needs
                // isLoading true, which a null view model cannot produce.
                boolean isLightSensorSupported = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.isFeatureEnabled() : false;
                // hideFooter starts true on every path; only the footer step below can clear it,
                // and only when enabled.
                hideFooter = true;
                featureUnavailable = !isLightSensorSupported;
            } else {
                hideFooter = true;
                featureUnavailable = false;
            }
            if ((dirtyFlags & 0x40000L) != 0L) {
                notificationEnabledData = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.getNotificationEnabled() : null;
                // Registered as id 7 only while enabled; when disabled this registration is not
                // refreshed here.
                updateLiveDataRegistration(7, notificationEnabledData);
                notificationEnabledValue = notificationEnabledData != null ? notificationEnabledData.getValue() : null;
                notificationEnabled = ViewDataBinding.safeUnbox(notificationEnabledValue);
            } else {
                notificationEnabledData = null;
                notificationEnabledValue = null;
                notificationEnabled = false;
            }
            if ((dirtyFlags & 0x400000000000L) != 0L) {
                ObservableBoolean showPushToggleObservable = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.getShowPushToggle() : null;
                updateRegistration(9, showPushToggleObservable);
                showPushToggle = showPushToggleObservable != null ? showPushToggleObservable.get() : false;
                if ((dirtyFlags & 0x400000000000L) != 0L) {
                    if (showPushToggle) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
            } else {
                showPushToggle = false;
            }
        } else {
            hideFooter = true;
            notificationEnabledValue = null;
            showPushToggle = false;
            featureUnavailable = false;
            notificationEnabled = false;
        }
        int headerVisibility;
        if ((dirtyFlags & 0xc0a0L) != 0L) {
            // Runs before notificationEnabled is reset further down, so the header sees the raw
            // LiveData value. Example: enabled with notifications on gives GONE (8), enabled with
            // them off gives VISIBLE (0), and disabled gives GONE whatever the LiveData holds.
            boolean hideHeader = isDisabled ? true : notificationEnabled;
            if ((dirtyFlags & 0xc0a0L) != 0L) {
                dirtyFlags |= hideHeader ? 0x80000000L : 0x40000000L;
            }
            headerVisibility = hideHeader ? 8 : 0;
        } else {
            headerVisibility = 0;
        }
        int loadingContainerVisibility;
        if ((dirtyFlags & 0xc800L) != 0L) {
            // The overlay shows only while loading and the feature is unsupported: loading with
            // isFeatureEnabled false gives VISIBLE, every other case GONE.
            if (!isLoading) {
                featureUnavailable = false;
            }
            if ((dirtyFlags & 0xc800L) != 0L) {
                dirtyFlags |= featureUnavailable ? 0x8000000000L : 0x4000000000L;
            }
            loadingContainerVisibility = !featureUnavailable ? 8 : 0;
        } else {
            loadingContainerVisibility = 0;
        }
        // When the toggle branch was taken, id 7 is registered again from the view model, falling
        // back to the LiveData read above only when the view model is null.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            LiveData<Boolean> notificationData = lightSensorSettingsViewModel != null ? lightSensorSettingsViewModel.getNotificationEnabled() : notificationEnabledData;
            updateLiveDataRegistration(7, notificationData);
            notificationEnabled = ViewDataBinding.safeUnbox(notificationData != null ? notificationData.getValue() : notificationEnabledValue);
        }
        // From here notificationEnabled is false unless the enabled branch ran and the toggle is
        // shown.
        if ((dirtyFlags & 0x400000000000L) == 0L || !showPushToggle) {
            notificationEnabled = false;
        }
        int footerPanelVisibility;
        if ((dirtyFlags & 0xc2a0L) != 0L) {
            if (!isDisabled) {
                // Footer table: disabled → GONE; enabled with toggle hidden (the system blocks the
                // app's notifications) → VISIBLE; enabled with toggle shown → GONE. The light
                // sensor's own alerts being off is the header's notice, not this one's.
                hideFooter = showPushToggle;
            }
            if ((dirtyFlags & 0xc2a0L) != 0L) {
                dirtyFlags |= hideFooter ? 0x80000000000L : 0x40000000000L;
            }
            footerPanelVisibility = hideFooter ? 8 : 0;
        } else {
            footerPanelVisibility = 0;
        }
        if ((dirtyFlags & 0xc004L) != 0L) {
            // setAlpha needs API 11, so older builds keep full opacity but still get the enabled
            // state below.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.btnPositive.setAlpha(enabledAlpha);
                this.btnNegative.setAlpha(enabledAlpha);
                this.imageProgress.setAlpha(imageAlpha);
                this.dialogImage.setAlpha(imageAlpha);
            }
            this.btnPositive.setEnabled(enabled);
            this.btnNegative.setEnabled(enabled);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            ViewBindingAdapter.setBackground(this.btnPositive, darkToLightDrawable);
        }
        // Bit 15 only: content descriptions and all four click listeners are set on the first pass
        // and after invalidateAll, not on field changes; setContentDescription needs API 4, and
        // each description is the string resource with "selected" appended.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.btnPositive.setContentDescription(this.btnPositive.getResources().getString(R.string.dark_to_light) + "selected");
                this.btnNegative.setContentDescription(this.btnNegative.getResources().getString(R.string.light_to_dark) + "selected");
            }
            this.btnPositive.setOnClickListener(this.callback4);
            this.btnNegative.setOnClickListener(this.callback3);
            this.imageTag.setOnClickListener(this.callback2);
            this.tvPrimaryDesc.setOnClickListener(this.callback1);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            ViewBindingAdapter.setBackground(this.btnNegative, lightToDarkDrawable);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.imageProgress.setVisibility(firstImageVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        if ((dirtyFlags & 0xc008L) != 0) {
            this.dialogImage.setVisibility(secondImageVisibility);
            this.lightSensorProgress.setVisibility(loadingBarVisibility);
        }
        // The howToCharge include is shown or hidden as a whole through its root view.
        if ((dirtyFlags & 0xc0a0L) != 0) {
            this.howToCharge.getRoot().setVisibility(headerVisibility);
        }
        // 0xa000 is the action-listener bit plus full rebind; a new view model alone does not
        // resend the listener.
        if ((dirtyFlags & 0xa000L) != 0) {
            this.howToCharge.setFragment(screenActionListener);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.loadingContainer.setVisibility(loadingContainerVisibility);
        }
        if ((dirtyFlags & 0xc2a0L) != 0) {
            this.turnOff.getRoot().setVisibility(footerPanelVisibility);
        }
        // 0x9000 is the confirmation-listener bit plus full rebind, which hands that listener to
        // turnOff.
        if ((dirtyFlags & 0x9000L) != 0) {
            this.turnOff.setDetailFragment(confirmationListener4);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.tvSecondaryDesc2.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            TextViewBindingAdapter.setText(this.tvSecondaryDesc3, lightSensorSubtitle);
        }
        // Included bindings run after the parent has set their root visibility and listeners, so
        // their own pending changes are flushed in this same pass.
        ViewDataBinding.executeBindingsOn(this.turnOff);
        ViewDataBinding.executeBindingsOn(this.howToCharge);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
