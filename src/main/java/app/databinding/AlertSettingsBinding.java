/*
 * Binds a settings screen for motion alerts to a view model, a screen listener and a confirmation
 * listener. Each observable the view model exposes is registered in a numbered slot, and a change
 * to one sets a bit in mDirtyFlags. executeBindings later takes those bits, reads only the values
 * they cover and pushes the results into views: texts, visibility, enabled state, and the
 * background and text colour of five time-choice views. Clicks on nine views go through
 * ClickHandler into onClick, which calls either the screen listener or one of the view model's
 * select methods. An included banner binding is invalidated, given the lifecycle owner and flushed
 * together with this one.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.SettingsConfirmationListener;
import com.valsaro.syncuptag.fragment.ProfileActionListener;
import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.viewmodel.MotionAlertViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

import callback.ClickHandler;

/**
 * Implements ClickHandler.Listener so that every click listener built in the constructor reports
 * back to onClick with its own source id.
 */
public class AlertSettingsBinding extends BaseStatusBinding implements ClickHandler.Listener {

    /**
     * Sized to the 21 binding slots that mapBindings fills: the views at slots 0 to 14, the
     * included banner at 15 and the views at 16 to 20.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(21);
    /**
     * Views that are looked up by id rather than by binding tag; they receive slots 16 to 20 and
     * have no expressions bound to them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit map of what must be rebound: 0x1 loading, 0x2 banner binding, 0x4 title, 0x8 ten, 0x10
     * save enabled, 0x20 twelve, 0x40 banner hidden, 0x80 body, 0x100 two, 0x200 five, 0x400
     * fifteen minutes, 0x800 fragment, 0x1000 detail fragment, 0x2000 view model, 0x4000 full rebind. Setters and change
     * callbacks write it and executeBindings reads and clears it, all under synchronized(this).
     * The constructor's invalidateAll replaces the initial -1.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout frameLayout;
    private final ConstraintLayout mboundView4;
    /**
     * Each listener forwards to onClick with the source id given in the constructor, which is the
     * number in the field name minus 100; for example, mCallback104 reports id 4.
     */
    private final View.OnClickListener mCallback106;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback107;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback108;
    private final View.OnClickListener mCallback104;
    private final View.OnClickListener mCallback109;
    private final View.OnClickListener mCallback105;

    static {
        // The layout at slot 4 (mboundView4) includes the banner layout, and its binding is placed
        // in slot 15, which becomes detailSection.
        sIncludes.setIncludes(4, new String[]{"push_notification_banner_layout"}, new int[]{15},
                new int[]{R.layout.push_notification_banner_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitleMotionAlert, 16);
        sViewsWithIds.put(R.id.separator_header_infoPod, 17);
        sViewsWithIds.put(R.id.selectTimeText, 18);
        sViewsWithIds.put(R.id.minutesLayout, 19);
        sViewsWithIds.put(R.id.loading_image, 20);
    }


    /**
     * Collects the 21 views and the included binding from the inflated root, then hands that array
     * to the private constructor.
     */
    public AlertSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private AlertSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of observable slots, 0 to 10, that updateRegistration
        // and onFieldChange use. The array casts must match the slot layout above, or the cast
        // fails when the binding is built.
        super(bindingComponent, root, 11,
                (ImageView) bindings[1],
                (ConstraintLayout) bindings[0],
                (CustomFontTextView) bindings[9],
                (CustomFontTextView) bindings[6],
                (LottieAnimationView) bindings[20],
                (ConstraintLayout) bindings[19],
                (CustomFontTextView) bindings[10],
                (CustomFontTextView) bindings[11],
                (CustomFontTextView) bindings[13],
                (CustomImage) bindings[3],
                (CustomButton) bindings[12],
                (DetailSectionBinding) bindings[15],
                (CustomFontTextView) bindings[18],
                (View) bindings[17],
                (CustomFontTextView) bindings[16],
                (CustomFontTextView) bindings[7],
                (CustomFontTextView) bindings[2],
                (CustomFontTextView) bindings[8],
                (CustomFontTextView) bindings[5]
        );
        // Clears the tags that mapBindings used to locate each bound view.
        iconImage.setTag(null);
        statusLayout.setTag(null);
        titleText.setTag(null);
        subtitleText.setTag(null);
        // frameLayout (slot 14) and mboundView4 (slot 4) are held only here, because the base
        // class takes no field for them.
        frameLayout = (FrameLayout) bindings[14];
        frameLayout.setTag(null);
        mboundView4 = (ConstraintLayout) bindings[4];
        mboundView4.setTag(null);
        detailText.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        actionImage.setTag(null);
        actionButton.setTag(null);
        // Registers the banner binding as a child of this one, so that it is tied to this binding
        // rather than standing alone.
        setContainedBinding(detailSection);
        footerSubtext.setTag(null);
        footerLink.setTag(null);
        footerNote.setTag(null);
        footerLabel.setTag(null);

        // Links the root view to this binding so the data binding library can find the binding
        // from the view.
        setRootTag(root);
        // Source ids 1 to 9 select the branch in onClick: 1, 2, 8 and 9 go to the screen listener,
        // and 3 to 7 go to view-model time choices.
        mCallback106 = new ClickHandler(this, 6);
        mCallback102 = new ClickHandler(this, 2);
        mCallback107 = new ClickHandler(this, 7);
        mCallback103 = new ClickHandler(this, 3);
        mCallback101 = new ClickHandler(this, 1);
        mCallback108 = new ClickHandler(this, 8);
        mCallback104 = new ClickHandler(this, 4);
        mCallback109 = new ClickHandler(this, 9);
        mCallback105 = new ClickHandler(this, 5);
        // Runs last, after all the listeners exist, because the first binding pass attaches them
        // under the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because every mask tested in
                // executeBindings includes 0x4000, so this one bit forces every view to be
                // rebound.
                mDirtyFlags = 0x4000L;
        }
        detailSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The banner keeps its own dirty state, so this binding counts as pending while either one
        // has unapplied changes.
        if (detailSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included banner binding follows the same lifecycle as
        // this one.
        detailSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration, and the dirty bit it sets is
        // 1 shifted left by that id. For example, slot 3 sets 0x8 and slot 10 sets 0x400. Unknown
        // ids return false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePushNotificationBanner((DetailSectionBinding) object, fieldId);
            case 2 :
                return onChangeViewModelAlertTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelTenMinutesSelected((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelSaveEnabled((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelTwelveMinutesSelected((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelBannerHidden((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelAlertBody((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelTwoMinutesSelected((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelFiveMinutesSelected((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelFifteenMinutesSelected((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole observable changed, marks the slot dirty. Any other
     * property id returns false and is ignored.
     */
    private boolean onChangePushNotificationBanner(DetailSectionBinding PushNotificationBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(ObservableBoolean ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwelveMinutesSelected(ObservableBoolean ViewModelTwelveMinutesSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTenMinutesSelected(ObservableBoolean ViewModelTenMinutesSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertTitle(ObservableField<String> ViewModelAlertTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBannerHidden(ObservableBoolean ViewModelBannerHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlertBody(ObservableField<String> ViewModelAlertBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFifteenMinutesSelected(ObservableBoolean ViewModelFifteenMinutesSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiveMinutesSelected(ObservableBoolean ViewModelFiveMinutesSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTwoMinutesSelected(ObservableBoolean ViewModelTwoMinutesSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes the flags and resets them under the lock. A change that arrives while the views
        // are being updated sets fresh bits, so it is picked up by the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads both fields once, so that a setter running during the pass cannot switch objects
        // partway through.
        SettingsConfirmationListener detailFragment = mDetailFragment;
        MotionAlertViewModel viewModel = mViewModel;
        int frameLayoutVisibility;
        boolean saveEnabled;
        boolean timeButtonsEnabled;
        int fiveMinutesTextColor;
        String alertTitle;
        Drawable tenMinutesBackground;
        int tenMinutesTextColor;
        Drawable twelveMinutesBackground;
        String deviceName;
        int twelveMinutesTextColor;
        Drawable twoMinutesBackground;
        Drawable fiveMinutesBackground;
        int fifteenMinutesTextColor;
        String alertBody;
        Drawable fifteenMinutesBackground;
        int ownerOnlyVisibility;
        int twoMinutesTextColor;
        int bannerVisibility;
        // 0x67fd covers the eleven view-model bits except 0x2, plus 0x2000 and 0x4000. A call to
        // setFragment or setDetailFragment alone (0x800 or 0x1000) therefore skips every
        // view-model read.
        if ((0x67fdL & dirtyFlags) != 0L) {
            // Each block below tests 0x6000 combined with its own bit. It runs when the view model
            // is replaced, on a full rebind, or when its own observable fires. For example, a
            // ten-minute change (0x8) passes 0x6008 but not 0x6004, so the title is left alone.
            long loadingFlags = dirtyFlags & 0x6001L;
            if (loadingFlags != 0L) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.getInProgress();
                } else {
                    loading = null;
                }
                // Moves slot 0's listener to the current observable, or drops it when there is
                // none, so that a replaced view model stops sending changes into this binding.
                updateRegistration(0, loading);
                boolean loadingValue;
                if (loading != null) {
                    loadingValue = loading.get();
                } else {
                    loadingValue = false;
                }
                if (loadingFlags != 0L) {
                    // Bits OR'd into the local copy in these blocks all lie above 0x4000. No mask
                    // tested later in this method matches them, and the copy is never written back
                    // to mDirtyFlags.
                    dirtyFlags |= loadingValue ? 268435456L : 134217728L;
                }
                // A null view model or a null observable counts as not loading, which hides
                // frameLayout. It is shown only while the observable holds true.
                if (!loadingValue) {
                    frameLayoutVisibility = View.GONE;
                } else {
                    frameLayoutVisibility = View.VISIBLE;
                }
            } else {
                frameLayoutVisibility = View.VISIBLE;
            }
            // A null view model or a null observable gives a null title, which is then set on
            // detailText.
            if ((dirtyFlags & 0x6004L) != 0L) {
                ObservableField<String> viewModelAlertTitle;
                if (viewModel != null) {
                    viewModelAlertTitle = viewModel.getAlertTitle();
                } else {
                    viewModelAlertTitle = null;
                }
                updateRegistration(2, viewModelAlertTitle);
                if (viewModelAlertTitle != null) {
                    alertTitle = viewModelAlertTitle.get();
                } else {
                    alertTitle = null;
                }
            } else {
                alertTitle = null;
            }
            // The ten-minute choice is drawn on footerSubtext, whose click listener (id 5) calls
            // selectTenMinutes.
            long tenMinutesFlags = dirtyFlags & 0x6008L;
            if (tenMinutesFlags != 0L) {
                ObservableBoolean tenMinutesSelected;
                if (viewModel != null) {
                    tenMinutesSelected = viewModel.getTenMinutesSelected();
                } else {
                    tenMinutesSelected = null;
                }
                updateRegistration(3, tenMinutesSelected);
                boolean selected;
                if (tenMinutesSelected != null) {
                    selected = tenMinutesSelected.get();
                } else {
                    selected = false;
                }
                if (tenMinutesFlags != 0L) {
                    long backgroundFlag;
                    long colorFlag;
                    if (selected) {
                        backgroundFlag = dirtyFlags | 0x400000L;
                        colorFlag = 4294967296L;
                    } else {
                        backgroundFlag = dirtyFlags | 0x200000L;
                        colorFlag = 2147483648L;
                    }
                    dirtyFlags = backgroundFlag | colorFlag;
                }
                // The drawable and colour are resolved with the target view's own context.
                // Selected gives bg_time_selected with white text; unselected or null gives
                // bg_time_unselected with charcoal text.
                Context context = footerSubtext.getContext();
                if (selected) {
                    tenMinutesBackground = AppCompatResources.getDrawable(context, R.drawable.bg_time_selected);
                } else {
                    tenMinutesBackground = AppCompatResources.getDrawable(context, R.drawable.bg_time_unselected);
                }
                if (selected) {
                    tenMinutesTextColor = getColorFromResource(footerSubtext, R.color.white);
                } else {
                    tenMinutesTextColor = getColorFromResource(footerSubtext, R.color.charcoal);
                }
            } else {
                tenMinutesBackground = null;
                tenMinutesTextColor = 0;
            }
            // getShowSave drives actionButton's enabled state. A missing view model or observable
            // leaves the button disabled.
            if ((dirtyFlags & 0x6010L) != 0L) {
                ObservableBoolean viewModelSaveEnabled;
                if (viewModel != null) {
                    viewModelSaveEnabled = viewModel.getShowSave();
                } else {
                    viewModelSaveEnabled = null;
                }
                updateRegistration(4, viewModelSaveEnabled);
                if (viewModelSaveEnabled != null) {
                    saveEnabled = viewModelSaveEnabled.get();
                } else {
                    saveEnabled = false;
                }
            } else {
                saveEnabled = false;
            }
            // The twelve-minute choice is drawn on footerNote (click id 6, selectTwelveMinutes),
            // with the same selected and unselected styling as the ten-minute view.
            long twelveMinutesFlags = dirtyFlags & 0x6020L;
            if (twelveMinutesFlags != 0L) {
                ObservableBoolean twelveMinutesSelected;
                if (viewModel != null) {
                    twelveMinutesSelected = viewModel.getTwelveMinutesSelected();
                } else {
                    twelveMinutesSelected = null;
                }
                updateRegistration(5, twelveMinutesSelected);
                boolean selected;
                if (twelveMinutesSelected != null) {
                    selected = twelveMinutesSelected.get();
                } else {
                    selected = false;
                }
                if (twelveMinutesFlags != 0L) {
                    long backgroundFlag;
                    long colorFlag;
                    if (selected) {
                        backgroundFlag = dirtyFlags | 0x10000L;
                        colorFlag = 17179869184L;
                    } else {
                        backgroundFlag = dirtyFlags | 0x8000L;
                        colorFlag = 8589934592L;
                    }
                    dirtyFlags = backgroundFlag | colorFlag;
                }
                Context context = footerNote.getContext();
                if (selected) {
                    twelveMinutesBackground = AppCompatResources.getDrawable(context, R.drawable.bg_time_selected);
                } else {
                    twelveMinutesBackground = AppCompatResources.getDrawable(context, R.drawable.bg_time_unselected);
                }
                if (selected) {
                    twelveMinutesTextColor = getColorFromResource(footerNote, R.color.white);
                } else {
                    twelveMinutesTextColor = getColorFromResource(footerNote, R.color.charcoal);
                }
            } else {
                twelveMinutesBackground = null;
                twelveMinutesTextColor = 0;
            }
            // The tag device is not observable and gets no registration slot. A change to it shows
            // only after setViewModel or invalidateAll, through the 0x6000 mask.
            long tagDeviceFlags = dirtyFlags & 0x6000L;
            if (tagDeviceFlags != 0L) {
                TagDeviceDetail tagDevice;
                if (viewModel != null) {
                    tagDevice = viewModel.getTagDevice();
                } else {
                    tagDevice = null;
                }
                boolean sharedTracker;
                if (tagDevice != null) {
                    sharedTracker = tagDevice.isSharedTrackerValue();
                    deviceName = tagDevice.getName();
                } else {
                    deviceName = null;
                    sharedTracker = false;
                }
                if (tagDeviceFlags != 0L) {
                    dirtyFlags |= sharedTracker ? 1073741824L : 536870912L;
                }
                // A shared tracker disables all five time views and hides secondaryText and
                // actionButton. A null device counts as not shared and leaves them enabled and
                // visible.
                timeButtonsEnabled = !sharedTracker;
                if (sharedTracker) {
                    ownerOnlyVisibility = View.GONE;
                } else {
                    ownerOnlyVisibility = View.VISIBLE;
                }
            } else {
                // These defaults only satisfy Java's definite-assignment rule. The setters that
                // use them are gated by the same 0x6000 mask, so they never reach a view.
                deviceName = null;
                timeButtonsEnabled = false;
                ownerOnlyVisibility = View.VISIBLE;
            }
            // getEnabled drives the banner: true hides the included banner's root, while false, a
            // null observable or a null view model shows it.
            long bannerFlags = dirtyFlags & 0x6040L;
            if (bannerFlags != 0L) {
                ObservableBoolean bannerHidden;
                if (viewModel != null) {
                    bannerHidden = viewModel.getEnabled();
                } else {
                    bannerHidden = null;
                }
                updateRegistration(6, bannerHidden);
                boolean hidden;
                if (bannerHidden != null) {
                    hidden = bannerHidden.get();
                } else {
                    hidden = false;
                }
                if (bannerFlags != 0L) {
                    dirtyFlags |= hidden ? 262144L : 131072L;
                }
                if (hidden) {
                    bannerVisibility = View.GONE;
                } else {
                    bannerVisibility = View.VISIBLE;
                }
            } else {
                bannerVisibility = View.VISIBLE;
            }
            // The alert body goes to primaryText. As with the title, a null source clears the
            // text.
            if ((dirtyFlags & 0x6080L) != 0L) {
                ObservableField<String> viewModelAlertBody;
                if (viewModel != null) {
                    viewModelAlertBody = viewModel.getAlertBody();
                } else {
                    viewModelAlertBody = null;
                }
                updateRegistration(7, viewModelAlertBody);
                if (viewModelAlertBody != null) {
                    alertBody = viewModelAlertBody.get();
                } else {
                    alertBody = null;
                }
            } else {
                alertBody = null;
            }
            // The two-minute choice is drawn on footerLabel (click id 3, selectTwoMinutes). The
            // colour is chosen before the drawable, and the order does not change the result.
            long twoMinutesFlags = dirtyFlags & 0x6100L;
            if (twoMinutesFlags != 0L) {
                ObservableBoolean twoMinutesSelected;
                if (viewModel != null) {
                    twoMinutesSelected = viewModel.getTwoMinutesSelected();
                } else {
                    twoMinutesSelected = null;
                }
                updateRegistration(8, twoMinutesSelected);
                boolean selected;
                if (twoMinutesSelected != null) {
                    selected = twoMinutesSelected.get();
                } else {
                    selected = false;
                }
                if (twoMinutesFlags != 0L) {
                    long backgroundFlag;
                    long colorFlag;
                    if (selected) {
                        backgroundFlag = dirtyFlags | 0x1000000L;
                        colorFlag = 274877906944L;
                    } else {
                        backgroundFlag = dirtyFlags | 0x800000L;
                        colorFlag = 137438953472L;
                    }
                    dirtyFlags = backgroundFlag | colorFlag;
                }
                twoMinutesTextColor = getColorFromResource(footerLabel, selected ? R.color.white : R.color.charcoal);
                Context context;
                int backgroundRes;
                if (selected) {
                    context = footerLabel.getContext();
                    backgroundRes = R.drawable.bg_time_selected;
                } else {
                    context = footerLabel.getContext();
                    backgroundRes = R.drawable.bg_time_unselected;
                }
                twoMinutesBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                twoMinutesBackground = null;
                twoMinutesTextColor = 0;
            }
            // The five-minute choice is drawn on subtitleText (click id 4, selectFiveMinutes).
            long fiveMinutesFlags = dirtyFlags & 0x6200L;
            if (fiveMinutesFlags != 0L) {
                ObservableBoolean fiveMinutesSelected;
                if (viewModel != null) {
                    fiveMinutesSelected = viewModel.getFiveMinutesSelected();
                } else {
                    fiveMinutesSelected = null;
                }
                updateRegistration(9, fiveMinutesSelected);
                boolean selected;
                if (fiveMinutesSelected != null) {
                    selected = fiveMinutesSelected.get();
                } else {
                    selected = false;
                }
                if (fiveMinutesFlags != 0L) {
                    long backgroundFlag;
                    long colorFlag;
                    if (selected) {
                        backgroundFlag = dirtyFlags | 0x100000L;
                        colorFlag = 1099511627776L;
                    } else {
                        backgroundFlag = dirtyFlags | 0x80000L;
                        colorFlag = 549755813888L;
                    }
                    dirtyFlags = backgroundFlag | colorFlag;
                }
                fiveMinutesTextColor = getColorFromResource(subtitleText, selected ? R.color.white : R.color.charcoal);
                Context context;
                int backgroundRes;
                if (selected) {
                    context = subtitleText.getContext();
                    backgroundRes = R.drawable.bg_time_selected;
                } else {
                    context = subtitleText.getContext();
                    backgroundRes = R.drawable.bg_time_unselected;
                }
                fiveMinutesBackground = AppCompatResources.getDrawable(context, backgroundRes);
            } else {
                fiveMinutesBackground = null;
                fiveMinutesTextColor = 0;
            }
            // The fifteen-minute choice is drawn on titleText (click id 7, selectFifteenMinutes).
            long fifteenMinutesFlags = dirtyFlags & 0x6400L;
            if (fifteenMinutesFlags != 0L) {
                ObservableBoolean fifteenMinutesSelected = viewModel != null ? viewModel.getFifteenMinutesSelected() : null;
                updateRegistration(10, fifteenMinutesSelected);
                boolean selected;
                if (fifteenMinutesSelected != null) {
                    selected = fifteenMinutesSelected.get();
                } else {
                    selected = false;
                }
                if (fifteenMinutesFlags != 0L) {
                    long backgroundFlag;
                    long colorFlag;
                    if (selected) {
                        backgroundFlag = dirtyFlags | 0x4000000L;
                        colorFlag = 68719476736L;
                    } else {
                        backgroundFlag = dirtyFlags | 0x2000000L;
                        colorFlag = 34359738368L;
                    }
                    dirtyFlags = backgroundFlag | colorFlag;
                }
                fifteenMinutesBackground = AppCompatResources.getDrawable(titleText.getContext(), selected ? R.drawable.bg_time_selected : R.drawable.bg_time_unselected);
                fifteenMinutesTextColor = getColorFromResource(titleText, selected ? R.color.white : R.color.charcoal);
            } else {
                fifteenMinutesTextColor = 0;
                fifteenMinutesBackground = null;
            }
        } else {
            // Reached when only 0x2, 0x800 or 0x1000 are dirty. None of these values is applied,
            // because every setter that uses them needs a bit this branch lacks.
            alertTitle = null;
            fiveMinutesBackground = null;
            fifteenMinutesBackground = null;
            deviceName = null;
            alertBody = null;
            tenMinutesBackground = null;
            twelveMinutesBackground = null;
            twoMinutesBackground = null;
            ownerOnlyVisibility = View.VISIBLE;
            fiveMinutesTextColor = 0;
            frameLayoutVisibility = View.VISIBLE;
            fifteenMinutesTextColor = 0;
            bannerVisibility = View.VISIBLE;
            saveEnabled = false;
            timeButtonsEnabled = false;
            twoMinutesTextColor = 0;
            twelveMinutesTextColor = 0;
            tenMinutesTextColor = 0;
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 0x4000L) != 0L) {
            this.iconImage.setOnClickListener(mCallback101);
            this.titleText.setOnClickListener(mCallback107);
            this.subtitleText.setOnClickListener(mCallback104);
            this.secondaryText.setOnClickListener(mCallback109);
            this.actionImage.setOnClickListener(mCallback102);
            this.actionButton.setOnClickListener(mCallback108);
            this.footerSubtext.setOnClickListener(mCallback105);
            this.footerNote.setOnClickListener(mCallback106);
            this.footerLabel.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0x6400L) != 0L) {
            ViewBindingAdapter.setBackground(this.titleText, fifteenMinutesBackground);
            this.titleText.setTextColor(fifteenMinutesTextColor);
        }
        // Device-derived values are rebound only on a view-model replacement or a full rebind. The
        // device name is shown in footerLink.
        if ((dirtyFlags & 0x6000L) != 0L) {
            this.titleText.setEnabled(timeButtonsEnabled);
            this.subtitleText.setEnabled(timeButtonsEnabled);
            this.secondaryText.setVisibility(ownerOnlyVisibility);
            this.actionButton.setVisibility(ownerOnlyVisibility);
            this.footerSubtext.setEnabled(timeButtonsEnabled);
            TextViewBindingAdapter.setText(this.footerLink, deviceName);
            this.footerNote.setEnabled(timeButtonsEnabled);
            this.footerLabel.setEnabled(timeButtonsEnabled);
        }
        if ((dirtyFlags & 0x6200L) != 0L) {
            ViewBindingAdapter.setBackground(this.subtitleText, fiveMinutesBackground);
            this.subtitleText.setTextColor(fiveMinutesTextColor);
        }
        // The loading state is applied only to frameLayout.
        if ((dirtyFlags & 0x6001L) != 0L) {
            this.frameLayout.setVisibility(frameLayoutVisibility);
        }
        if ((dirtyFlags & 0x6004L) != 0L) {
            TextViewBindingAdapter.setText(this.detailText, alertTitle);
        }
        if ((0x6080L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.primaryText, alertBody);
        }
        if ((dirtyFlags & 0x6010L) != 0L) {
            this.actionButton.setEnabled(saveEnabled);
        }
        // The visibility is set on the included banner's root view, not on mboundView4, which
        // contains it.
        if ((0x6040L & dirtyFlags) != 0L) {
            this.detailSection.getRoot().setVisibility(bannerVisibility);
        }
        // Uses 0x5000 rather than the 0x6000 pattern, so the listener is handed to the banner only
        // when it changes or on a full rebind, not when the view model changes.
        if ((0x5000L & dirtyFlags) != 0L) {
            this.detailSection.setDetailFragment(detailFragment);
        }
        if ((dirtyFlags & 0x6008L) != 0L) {
            ViewBindingAdapter.setBackground(this.footerSubtext, tenMinutesBackground);
            this.footerSubtext.setTextColor(tenMinutesTextColor);
        }
        if ((0x6020L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.footerNote, twelveMinutesBackground);
            this.footerNote.setTextColor(twelveMinutesTextColor);
        }
        if ((dirtyFlags & 0x6100L) != 0L) {
            ViewBindingAdapter.setBackground(this.footerLabel, twoMinutesBackground);
            this.footerLabel.setTextColor(twoMinutesTextColor);
        }
        // Flushes the banner binding in the same pass, after its listener and visibility have been
        // set above.
        executeBindingsOn(detailSection);
    }

    /**
     * No view depends on this listener: the 0x800 bit matches no mask in executeBindings, and
     * onClick reads mFragment only when a click happens. Notifies property id 13 to observers of
     * this binding, then schedules a pass.
     */
    @Override
    public void setFragment(ProfileActionListener Fragment) {
        this.mFragment = Fragment;
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
    }

    /**
     * Unlike the other setters, this one notifies no property id. It only sets 0x1000, which makes
     * executeBindings pass the listener into the banner binding.
     */
    @Override
    public void setDetailFragment(SettingsConfirmationListener DetailFragment) {
        // The included banner's confirm button goes to this listener.
        this.mDetailFragment = DetailFragment;
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            super.requestRebind();
    }

    /**
     * Setting 0x2000 makes every view-model block run again in the next pass, re-registering slots
     * 0 to 10 against the new object and re-reading the tag device. It then notifies property id
     * 59.
     */
    @Override
    public void setViewModel(MotionAlertViewModel ViewModel) {
        this.mViewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            notifyPropertyChanged(59);
            super.requestRebind();
    }

    /**
     * Dispatches on the source id given to each ClickHandler. If the listener or view model it
     * needs is null when the click arrives, the click is dropped without error.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // Copies the field to a local once, so the null check and the call act on the same
                // reference even if a setter runs in between.
                ProfileActionListener Fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    Fragment.onBack();
                }
                break;
            }
            case 2: {
                ProfileActionListener Fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    Fragment.onEdit();
                }
                break;
            }
            // Ids 3 to 7 only ask the view model to change its selection. The new styling arrives
            // later through the observables' change callbacks and the next binding pass.
            case 3: {
                MotionAlertViewModel ViewModel = mViewModel;
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectTwoMinutes();
                }
                break;
            }
            case 4: {
                MotionAlertViewModel ViewModel = mViewModel;
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectFiveMinutes();
                }
                break;
            }
            case 5: {
                MotionAlertViewModel ViewModel = mViewModel;
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectTenMinutes();
                }
                break;
            }
            case 6: {
                MotionAlertViewModel ViewModel = mViewModel;
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectTwelveMinutes();
                }
                break;
            }
            case 7: {
                MotionAlertViewModel ViewModel = mViewModel;
                boolean ViewModelJavaLangObjectNull = (ViewModel) != (null);
                if (ViewModelJavaLangObjectNull) {
                    ViewModel.selectFifteenMinutes();
                }
                break;
            }
            // Ids 8 and 9 come from actionButton and secondaryText, the two views that a shared
            // tracker hides.
            case 8: {
                ProfileActionListener Fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    Fragment.onQuit();
                }
                break;
            }
            case 9: {
                ProfileActionListener Fragment = mFragment;
                boolean fragmentJavaLangObjectNull = (Fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    Fragment.onKeep();
                }
                break;
            }
            // Any id outside 1 to 9 is ignored.
            default:
                break;
        }
    }

    /**
     * Returning false reports every variable id as unhandled, so binding by id has no effect here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
