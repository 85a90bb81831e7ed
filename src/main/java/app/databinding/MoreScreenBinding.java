/*
 * Binds a screen of labels, icons, buttons and an animation to a TagSyncViewModel and routes their
 * clicks to a MapTypeCallbacks fragment. Setters and observable changes OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the flags under the lock and updates
 * only the views whose masks match. Two ObservableBoolean values of the view model are watched
 * through slots 0 and 1. hasDevices, canProceedWithTags and canProceed are read only when the view
 * model is set or all is invalidated. Each click listener carries an id that onClick maps to a
 * fragment callback.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.MapTypeCallbacks;
import com.valsaro.syncuptag.viewmodel.TagSyncViewModel;

import app.geo.ViewBindingAdaptersKt;
import callback.ClickHandler;

/**
 * Implements ClickHandler.Listener so this binding can be passed as the listener to the
 * ClickHandler instances built in the constructor.
 */
public class MoreScreenBinding extends MoreTabBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 28 to 33. Slots 0 to 27 hold the tagged views whose tags the
     * constructor clears, giving the array length of 34.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.moreScreen_scrollView_nested, 28);
        sViewsWithIds.put(R.id.more_links, 29);
        sViewsWithIds.put(R.id.tv_app_settings, 30);
        sViewsWithIds.put(R.id.tv_learn_more, 31);
        sViewsWithIds.put(R.id.tv_help_feedback, 32);
        sViewsWithIds.put(R.id.nav_host_fragment_content_main, 33);
    }
    /**
     * Bit meanings: 0x1 means tokenLoading changed, 0x2 hasTags changed, 0x4 fragment set, 0x8
     * view model set, and 0x10 full invalidation. Starting at -1 keeps hasPendingBindings true
     * until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    // views
    private final ConstraintLayout layoutTop;
    /**
     * layoutMiddle (slot 15) and layoutBottom (slot 19) get click listeners in executeBindings.
     * layoutTop, slot 0, only has its tag cleared.
     */
    private final ConstraintLayout layoutMiddle;
    private final ConstraintLayout layoutBottom;
    // listeners
    private final View.OnClickListener onClickListener9;
    private final View.OnClickListener onClickListener5;
    private final View.OnClickListener onClickListener17;
    private final View.OnClickListener onClickListener25;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener13;
    private final View.OnClickListener onClickListener21;
    private final View.OnClickListener onClickListener10;
    private final View.OnClickListener onClickListener18;
    private final View.OnClickListener onClickListener6;
    private final View.OnClickListener onClickListener14;
    private final View.OnClickListener onClickListener26;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener22;
    private final View.OnClickListener onClickListener7;
    private final View.OnClickListener onClickListener19;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener15;
    private final View.OnClickListener onClickListener23;
    private final View.OnClickListener onClickListener11;
    private final View.OnClickListener onClickListener20;
    private final View.OnClickListener onClickListener8;
    private final View.OnClickListener onClickListener16;
    private final View.OnClickListener onClickListener4;
    private final View.OnClickListener onClickListener12;
    private final View.OnClickListener onClickListener24;

    public MoreScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private MoreScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 2 reserves two observable slots in the base class: slot 0 for tokenLoading and
            // slot 1 for hasTags, matching the ids used in updateRegistration and onFieldChange.
            super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (com.airbnb.lottie.LottieAnimationView) bindings[26]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[24]
            , (android.widget.LinearLayout) bindings[29]
            , (androidx.core.widget.NestedScrollView) bindings[28]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[25]
            , (androidx.fragment.app.FragmentContainerView) bindings[33]
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[27]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[23]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[30]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[13]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[17]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[20]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[11]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[32]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[31]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[14]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[16]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10]
            );
        // Clear the tags of the bound views once mapBindings has placed them in the array.
        this.iconOne.setTag(null);
        this.iconTwo.setTag(null);
        this.iconThree.setTag(null);
        this.animation.setTag(null);
        this.layoutTop = (ConstraintLayout) bindings[0];
        this.layoutTop.setTag(null);
        this.layoutMiddle = (ConstraintLayout) bindings[15];
        this.layoutMiddle.setTag(null);
        this.layoutBottom = (ConstraintLayout) bindings[19];
        this.layoutBottom.setTag(null);
        this.button1.setTag(null);
        this.title.setTag(null);
        this.button2.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.label4.setTag(null);
        this.label6.setTag(null);
        this.label7.setTag(null);
        this.label8.setTag(null);
        this.label9.setTag(null);
        this.label10.setTag(null);
        this.label11.setTag(null);
        this.label12.setTag(null);
        this.label15.setTag(null);
        this.label16.setTag(null);
        this.label17.setTag(null);
        this.label18.setTag(null);
        this.label19.setTag(null);
        this.label20.setTag(null);
        this.label21.setTag(null);
        // Stores this binding as the root view's tag so it can be found from the root.
        setRootTag(root);
        // listeners
        onClickListener9 = new ClickHandler(this, 9);
        // Each ClickHandler is built with this binding as its listener and the id that onClick
        // switches on. Each field's number equals that id, from 1 to 26.
        onClickListener5 = new ClickHandler(this, 5);
        onClickListener17 = new ClickHandler(this, 17);
        onClickListener25 = new ClickHandler(this, 25);
        onClickListener1 = new ClickHandler(this, 1);
        onClickListener13 = new ClickHandler(this, 13);
        onClickListener21 = new ClickHandler(this, 21);
        onClickListener10 = new ClickHandler(this, 10);
        onClickListener18 = new ClickHandler(this, 18);
        onClickListener6 = new ClickHandler(this, 6);
        onClickListener14 = new ClickHandler(this, 14);
        onClickListener26 = new ClickHandler(this, 26);
        onClickListener2 = new ClickHandler(this, 2);
        onClickListener22 = new ClickHandler(this, 22);
        onClickListener7 = new ClickHandler(this, 7);
        onClickListener19 = new ClickHandler(this, 19);
        onClickListener3 = new ClickHandler(this, 3);
        onClickListener15 = new ClickHandler(this, 15);
        onClickListener23 = new ClickHandler(this, 23);
        onClickListener11 = new ClickHandler(this, 11);
        onClickListener20 = new ClickHandler(this, 20);
        onClickListener8 = new ClickHandler(this, 8);
        onClickListener16 = new ClickHandler(this, 16);
        onClickListener4 = new ClickHandler(this, 4);
        onClickListener12 = new ClickHandler(this, 12);
        onClickListener24 = new ClickHandler(this, 24);
        // Called after every listener field is assigned, so the listeners exist before any
        // executeBindings pass that attaches them.
        invalidateAll();
    }

    /**
     * Reads the flags under the same lock the setters use. Any nonzero bit means a rebind is still
     * owed.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 alone stands for everything. Each mask tested in executeBindings (0x1b, 0x19,
            // 0x1a, 0x18 and 0x10) contains it, so every view is refreshed.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for tokenLoading, 1 for hasTags.
        // Returning true reports a change that needs a rebind, and any other slot reports none.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTokenLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelHasTags((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeViewModelTokenLoading(ObservableBoolean observable, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableBoolean reports when it is set. Other
        // ids leave the flags alone and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasTags(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(MapTypeCallbacks fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(TagSyncViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copy and clear the flags in one locked step. Changes that arrive during binding then set
        // fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch below uses the same view model, even if
        // setViewModel runs meanwhile.
        TagSyncViewModel viewModel = this.mViewModel;
        // Bits from 0x20 upward are written only to this local copy, to record which branch each
        // value took. None of the view updates below test them.
        if ((dirtyFlags & 0x10L) != 0) {
            if ((dirtyFlags & 0x10L) != 0) {
                dirtyFlags |= 0x4000L;
            }
        }
        // These defaults stand when the view model is null: not loading, no tags, no devices, and
        // neither canProceed value true.
        boolean viewModelTokenLoadingGetNot = false;
        int viewModelTokenLoadingVisibility = 0;
        boolean viewModelHasTagsGet = false;
        String viewModelHasDevicesText = null;
        int viewModelCanProceedWithTagsVisibility = 0;
        int viewModelCanProceedVisibility = 0;

        // 0x1b covers every bit that can change a value taken from the view model: 0x1, 0x2, 0x8
        // and 0x10.
        if ((dirtyFlags & 0x1bL) != 0) {

            // Re-evaluated when tokenLoading changed (0x1), the view model changed (0x8) or all is
            // invalidated (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean viewModelTokenLoading = null;
                boolean viewModelTokenLoadingGet = false;
                if (viewModel != null) {
                    viewModelTokenLoading = viewModel.getTokenLoading();
                }
                // Points slot 0 at the current observable, or clears it when the observable is
                // null. A later set() on that observable then reaches onFieldChange with slot 0.
                updateRegistration(0, viewModelTokenLoading);

                if (viewModelTokenLoading != null) {
                    viewModelTokenLoadingGet = viewModelTokenLoading.get();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModelTokenLoadingGet) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                    }
                }

                // button1 is enabled only while the token is not loading, the opposite of the
                // animation's visibility.
                viewModelTokenLoadingGetNot = !viewModelTokenLoadingGet;
                // visible while the token is loading
                viewModelTokenLoadingVisibility = viewModelTokenLoadingGet ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableBoolean viewModelHasTags = null;
                if (viewModel != null) {
                    viewModelHasTags = viewModel.getHasTags();
                }
                // Same registration as for slot 0, here for hasTags in slot 1. Without a view
                // model it stays false.
                updateRegistration(1, viewModelHasTags);

                if (viewModelHasTags != null) {
                    viewModelHasTagsGet = viewModelHasTags.get();
                }
            }

            // hasDevices, canProceedWithTags and canProceed are plain calls, not observables. They
            // are re-read only when the view model is set or all is invalidated (0x18), never on a
            // tokenLoading or hasTags change alone.
            if ((dirtyFlags & 0x18L) != 0) {
                boolean viewModelHasDevices = false;
                boolean viewModelCanProceedWithTags = false;
                boolean viewModelCanProceed = false;
                if (viewModel != null) {
                    viewModelHasDevices = viewModel.hasDevices();
                    viewModelCanProceedWithTags = viewModel.canProceedWithTags();
                    viewModelCanProceed = viewModel.canProceed();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelHasDevices) { dirtyFlags |= 0x40L; }
                    else { dirtyFlags |= 0x20L; }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelCanProceedWithTags) { dirtyFlags |= 0x1000L; }
                    else { dirtyFlags |= 0x800L; }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModelCanProceed) { dirtyFlags |= 0x100L; }
                    else { dirtyFlags |= 0x80L; }
                }
                // Example: with hasDevices true, label9 gets the enabled string. With a null view
                // model all three values are false, so label9 shows the disabled string and
                // iconOne and button2 are VISIBLE.
                viewModelHasDevicesText = label9.getResources().getString(viewModelHasDevices ? R.string.enabled : R.string.disabled);
                // A true value hides the view. canProceedWithTags true gives GONE for iconOne, and
                // false gives VISIBLE; canProceed does the same for button2.
                viewModelCanProceedWithTagsVisibility = viewModelCanProceedWithTags ? View.GONE : View.VISIBLE;
                viewModelCanProceedVisibility = viewModelCanProceed ? View.GONE : View.VISIBLE;
            }
        }

        // The listeners and label8's visibility depend on no variable, so they are applied only on
        // a full invalidation.
        if ((dirtyFlags & 0x10) != 0) {
            iconOne.setOnClickListener(onClickListener21);
            iconTwo.setOnClickListener(onClickListener18);
            iconThree.setOnClickListener(onClickListener22);
            layoutMiddle.setOnClickListener(onClickListener15);
            layoutBottom.setOnClickListener(onClickListener19);
            button1.setOnClickListener(onClickListener24);
            title.setOnClickListener(onClickListener25);
            button2.setOnClickListener(onClickListener26);
            label1.setOnClickListener(onClickListener6);
            label2.setOnClickListener(onClickListener8);
            label3.setOnClickListener(onClickListener23);
            label4.setOnClickListener(onClickListener4);
            label6.setOnClickListener(onClickListener1);
            label7.setOnClickListener(onClickListener13);
            label8.setOnClickListener(onClickListener3);
            label8.setVisibility(View.VISIBLE);
            label9.setOnClickListener(onClickListener17);
            label10.setOnClickListener(onClickListener20);
            label11.setOnClickListener(onClickListener11);
            label12.setOnClickListener(onClickListener12);
            label15.setOnClickListener(onClickListener7);
            label16.setOnClickListener(onClickListener2);
            label17.setOnClickListener(onClickListener5);
            label18.setOnClickListener(onClickListener14);
            label19.setOnClickListener(onClickListener16);
            label20.setOnClickListener(onClickListener9);
            label21.setOnClickListener(onClickListener10);
        }

        // Applied only for 0x8 or 0x10. When just 0x1 or 0x2 is dirty, the locals computed under
        // 0x18 keep their defaults, and this guard keeps those defaults off the views.
        if ((dirtyFlags & 0x18) != 0) {
            iconOne.setVisibility(viewModelCanProceedWithTagsVisibility);
            button2.setVisibility(viewModelCanProceedVisibility);
            TextViewBindingAdapter.setText(label9, viewModelHasDevicesText);
        }

        // Example: if tokenLoading.set(true) leaves only 0x1 dirty, 0x1 & 0x19 is nonzero, so the
        // animation becomes VISIBLE and button1 is disabled. The 0x18 and 0x1a blocks are skipped.
        if ((dirtyFlags & 0x19) != 0) {
            animation.setVisibility(viewModelTokenLoadingVisibility);
            button1.setEnabled(viewModelTokenLoadingGetNot);
        }

        // label8 keeps the VISIBLE set in the 0x10 block but is enabled, and passed to
        // setViewEnabledAlpha with true, only while hasTags is true.
        if ((dirtyFlags & 0x1a) != 0) {
            ViewBindingAdaptersKt.setViewEnabledAlpha(label8, viewModelHasTagsGet);
            label8.setEnabled(viewModelHasTagsGet);
        }
    }

        @Override
        public final void onClick(int localFieldId, View view) {
            switch (localFieldId) {
                // Ids 1 to 14 come from labels: 1 label6, 2 label16, 3 label8, 4 label4, 5
                // label17, 6 label1, 7 label15, 8 label2, 9 label20, 10 label21, 11 label11, 12
                // label12, 13 label7 and 14 label18.
                case 1 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onSatelliteSelected();
                    }
                    break;
                }
                case 2 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onDialogDismissed();
                    }
                    break;
                }
                // Id 3 belongs to label8, which executeBindings disables while hasTags is false.
                case 3 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onDirectionsRequested();
                    }
                    break;
                }
                case 4 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onMarkerDeselected();
                    }
                    break;
                }
                case 5 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onTrackingStopped();
                    }
                    break;
                }
                case 6 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onRefreshRequested();
                    }
                    break;
                }
                case 7 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onTrackingStarted();
                    }
                    break;
                }
                case 8 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onHistoryCleared();
                    }
                    break;
                }
                case 9 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onRouteCleared();
                    }
                    break;
                }
                case 10 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onMapReady();
                    }
                    break;
                }
                case 11 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onMapError();
                    }
                    break;
                }
                case 12 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onCenterMap();
                    }
                    break;
                }
                case 13 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onHistoryLoaded();
                    }
                    break;
                }
                case 14 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onHistoryRequested();
                    }
                    break;
                }
                // Ids 15 to 18 all call onStreetSelected. They come from layoutMiddle (15),
                // label19 (16), label9 (17) and iconTwo (18).
                case 15 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onStreetSelected();
                    }
                    break;
                }
                case 16 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onStreetSelected();
                    }
                    break;
                }
                case 17 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onStreetSelected();
                    }
                    break;
                }
                case 18 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onStreetSelected();
                    }
                    break;
                }
                // Ids 19 to 22 all call onMarkerSelected. They come from layoutBottom (19),
                // label10 (20), iconOne (21) and iconThree (22). iconOne may be GONE when
                // canProceedWithTags is true.
                case 19 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onMarkerSelected();
                    }
                    break;
                }
                case 20 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onMarkerSelected();
                    }
                    break;
                }
                case 21 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onMarkerSelected();
                    }
                    break;
                }
                case 22 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onMarkerSelected();
                    }
                    break;
                }
                // Ids 23 to 26 come from label3, button1, title and button2. button1 is disabled
                // while the token is loading, and button2 is GONE when canProceed is true.
                case 23 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onPlayAlert();
                    }
                    break;
                }
                case 24 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onLocationUpdated();
                    }
                    break;
                }
                case 25 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onZoomOut();
                    }
                    break;
                }
                case 26 : {
                    MapTypeCallbacks fragment = this.mFragment;
                    // fragment != null
                    if (fragment != null) {
                        fragment.onStopAlert();
                    }
                    break;
                }
                // Ids outside 1 to 26 are ignored.
                default:
                break;
            }
        }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
