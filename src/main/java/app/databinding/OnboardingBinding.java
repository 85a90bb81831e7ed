/*
 * Drives an onboarding screen from four LiveData values on an OnboardingViewModel, and routes taps
 * on four views to an ActionCallbacks listener. setHomeViewModel, setHomeFragment, the LiveData
 * observers and invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the flags under the lock and redoes only the sections whose mask matches.
 * Each section rereads its LiveData from the current model and re-registers it in a numbered
 * observer slot, so later value changes come back through onFieldChange with that slot number.
 * Click handlers are attached only on a full invalidation.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ActionCallbacks;
import com.valsaro.syncuptag.viewmodel.OnboardingViewModel;
import callback.ClickHandler;

public class OnboardingBinding extends HomeScreenBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 5 to 9 come from view ids. Slots 1 to 4 are the four bound views and slot 0 is the
     * NestedScrollView root; mapBindings locates these by their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 5);
        sViewsWithIds.put(R.id.pager, 6);
        sViewsWithIds.put(R.id.onboarding_animation_botton_layout, 7);
        sViewsWithIds.put(R.id.onboarding_animation_arrow_layout, 8);
        sViewsWithIds.put(R.id.progressDotsImage, 9);
    }

    /**
     * Bit layout: 0x1 doItLaterText, 0x2 doneVisible, 0x4 progressVisible and 0x8 nextEnabled (one
     * per observer slot 0 to 3), then 0x10 fragment, 0x20 view model and 0x40 full invalidation.
     * Each section mask in executeBindings combines one value bit with 0x20 and 0x40, so a new
     * model or a full invalidation refreshes every section.
     */
    private long mDirtyFlags;
    @NonNull
    private final androidx.core.widget.NestedScrollView mBoundView0;
    @Nullable
    private final View.OnClickListener mClickCallbackNext;
    @Nullable
    private final View.OnClickListener mClickCallbackBack;
    @Nullable
    private final View.OnClickListener mClickCallbackSkip;
    @Nullable
    private final View.OnClickListener mClickCallbackDone;

    public OnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
            sIncludes, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // A local field count of 4 reserves observer slots 0 to 3 for the LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 4, (androidx.core.widget.NestedScrollView) bindings[5],
            (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[7],
            (android.widget.ImageView) bindings[3], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2],
            (android.widget.ImageView) bindings[1], (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4],
            (androidx.viewpager2.widget.ViewPager2) bindings[6], (android.widget.ImageView) bindings[9]);
        // Overwritten with 0x40 by invalidateAll once the handlers exist.
        mDirtyFlags = -1L;
        mBoundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        mBoundView0.setTag(null);
        firstImage.setTag(null);
        firstText.setTag(null);
        secondImage.setTag(null);
        secondText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallbackNext = new ClickHandler(this, 3);
        // Source ids decide the action in onClick. Id 3 (attached to firstImage) and id 1
        // (attached to secondImage) both call onFirstAction; id 2 (firstText) calls onThirdAction
        // and id 4 (secondText) calls onSecondAction.
        mClickCallbackBack = new ClickHandler(this, 2);
        mClickCallbackSkip = new ClickHandler(this, 1);
        mClickCallbackDone = new ClickHandler(this, 4);
        // Must follow handler creation, because the 0x40 pass it schedules attaches these handlers
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 matches every section mask (0x61, 0x62, 0x64, 0x68 and the outer 0x6f), so the
            // next pass reads all four LiveData and attaches the click handlers.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setHomeFragment(@Nullable ActionCallbacks HomeFragment) {
        // Bit 0x10 lies outside the outer 0x6f mask, so a fragment change alone rereads no
        // LiveData; onClick picks up the new fragment on the next tap.
        this.mHomeFragment = HomeFragment;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setHomeViewModel(@Nullable OnboardingViewModel HomeViewModel) {
        // Bit 0x20 is part of every section mask, so the next pass reads all four LiveData from
        // the new model and moves the observer registrations to them.
        this.mHomeViewModel = HomeViewModel;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    /**
     * Handles observer slot 1, which executeBindings fills with the doneVisible LiveData. Only
     * fieldId 0 counts as a change, and returning true makes the framework schedule a rebind.
     */
    private boolean onChangeVisibleFlag(androidx.lifecycle.MutableLiveData<Boolean> HomeViewModelVisibleFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2, filled with progressVisible. It sets 0x4, so only the secondImage visibility
     * section reruns.
     */
    private boolean onChangeLoadingFlag(androidx.lifecycle.MutableLiveData<Boolean> HomeViewModelLoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 0, which holds the doItLaterText LiveData. It sets 0x1, which reruns only the
     * section that writes secondText's text.
     */
    private boolean onChangeTitleText(androidx.lifecycle.MutableLiveData<String> HomeViewModelTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3, filled with nextEnabled. It sets 0x8, so only the secondText visibility
     * section reruns.
     */
    private boolean onChangeEnabledFlag(androidx.lifecycle.MutableLiveData<Boolean> HomeViewModelEnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches by observer slot; each cast matches the LiveData type registered in that slot.
     * Example: doneVisible posts a value, this is called with slot 1 and fieldId 0, and bit 0x2 is
     * set. The next pass then updates only firstImage and firstText, since 0x2 & 0x61, 0x2 & 0x64
     * and 0x2 & 0x68 are all 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVisibleFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLoadingFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeEnabledFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Every branch reads mHomeFragment at tap time and does nothing if it is null. Source ids
     * outside 1 to 4 match no case.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // homeFragment
                ActionCallbacks homeFragment = this.mHomeFragment;
                // homeFragment != null
                boolean homeFragmentJavaLangObjectNull = (homeFragment) != (null);

                if (homeFragmentJavaLangObjectNull) {


                    homeFragment.onFirstAction();
                }
                break;
            }
            case 2: {
                // homeFragment
                ActionCallbacks homeFragment1 = this.mHomeFragment;
                // homeFragment != null
                boolean homeFragmentJavaLangObjectNull1 = (homeFragment1) != (null);

                if (homeFragmentJavaLangObjectNull1) {


                    homeFragment1.onThirdAction();
                }
                break;
            }
            case 3: {
                // homeFragment
                ActionCallbacks homeFragment2 = this.mHomeFragment;
                // homeFragment != null
                boolean homeFragmentJavaLangObjectNull2 = (homeFragment2) != (null);

                if (homeFragmentJavaLangObjectNull2) {


                    homeFragment2.onFirstAction();
                }
                break;
            }
            case 4: {
                // homeFragment
                ActionCallbacks homeFragment3 = this.mHomeFragment;
                // homeFragment != null
                boolean homeFragmentJavaLangObjectNull3 = (homeFragment3) != (null);

                if (homeFragmentJavaLangObjectNull3) {


                    homeFragment3.onSecondAction();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a LiveData change during this pass
        // sets a fresh bit and causes another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once. A null model leaves every LiveData null, which the sections below turn into
        // null text and false flags.
        OnboardingViewModel homeViewModel = this.mHomeViewModel;
        java.lang.String homeViewModelDoItLaterText = null;
        androidx.lifecycle.LiveData<java.lang.String> homeViewModelDoItLaterText0 = null;
        boolean homeViewModelNextEnabled = false;
        int homeViewModelDoneVisibleAndroidVisibilityGone = 0;
        int homeViewModelProgressVisibleAndroidVisibilityVisibleAndroidVisibilityGone = 0;
        boolean homeViewModelProgressVisibleGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> homeViewModelProgressVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> homeViewModelNextEnabled0 = null;
        java.lang.Boolean homeViewModelDoneVisibleGetValue0 = null;
        java.lang.Boolean homeViewModelNextEnabledGetValue = null;
        int homeViewModelDoneVisibleAndroidVisibilityInvisibleAndroidVisibilityVisible = 0;
        java.lang.Boolean androidxLifecycleLiveDatagetValueNull = null;
        int homeViewModelNextEnabledAndroidVisibilityInvisibleAndroidVisibilityVisible = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> homeViewModelDoneVisible = null;

        // 0x6f covers every value bit, the model bit and the full-invalidation bit, but not the
        // fragment bit 0x10, so a fragment-only change skips all reads.
        if ((dirtyFlags & 0x6fL) != 0) {


            // The slot 0 section runs for 0x1, a new model or a full invalidation.
            if ((dirtyFlags & 0x61L) != 0) {

                    // read homeViewModel.doItLaterText
                    homeViewModelDoItLaterText0 = null;
                if (homeViewModel != null) {
                        // read homeViewModel.doItLaterText
                        homeViewModelDoItLaterText0 = homeViewModel.getDoItLaterText();
                    }
                // Registering null, as happens with no model, drops whatever slot 0 observed
                // before, so a previous model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, homeViewModelDoItLaterText0);


                if (homeViewModelDoItLaterText0 != null) {
                        // read homeViewModel.doItLaterText.getValue()
                        homeViewModelDoItLaterText = homeViewModelDoItLaterText0.getValue();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    // read homeViewModel.doneVisible
                    homeViewModelDoneVisible = null;
                if (homeViewModel != null) {
                        // read homeViewModel.doneVisible
                        homeViewModelDoneVisible = homeViewModel.getDoneVisible();
                    }
                // Slot 1 now follows doneVisible, and onChangeVisibleFlag turns its changes into
                // bit 0x2.
                updateLiveDataRegistration(1, homeViewModelDoneVisible);


                if (homeViewModelDoneVisible != null) {
                        // read homeViewModel.doneVisible.getValue()
                        androidxLifecycleLiveDatagetValueNull = homeViewModelDoneVisible.getValue();
                    }

                // safeUnbox turns a null Boolean into false. An unset doneVisible therefore shows
                // nextImage and removes firstText.
                boolean homeViewModelDoneVisibleGetValueBooleanValueOf =
                        androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDatagetValueNull);

            // if(homeViewModel.doneVisible.getValue())
                if ((dirtyFlags & 0x62L) != 0) {
                    if (homeViewModelDoneVisibleGetValueBooleanValueOf) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                        }
                        else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                        }
                }

                    // read homeViewModel.doneVisible.getValue() ? View.VISIBLE : View.GONE
                homeViewModelDoneVisibleAndroidVisibilityGone = ((homeViewModelDoneVisibleGetValueBooleanValueOf) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read homeViewModel.doneVisible.getValue() ? View.GONE : View.VISIBLE
                homeViewModelDoneVisibleAndroidVisibilityInvisibleAndroidVisibilityVisible = ((homeViewModelDoneVisibleGetValueBooleanValueOf) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            if ((dirtyFlags & 0x64L) != 0) {

                    // read homeViewModel.progressVisible
                    homeViewModelProgressVisible = null;
                if (homeViewModel != null) {
                        // read homeViewModel.progressVisible
                        homeViewModelProgressVisible = homeViewModel.getProgressVisible();
                    }
                // Slot 2 now follows progressVisible; its changes set bit 0x4.
                updateLiveDataRegistration(2, homeViewModelProgressVisible);


                if (homeViewModelProgressVisible != null) {
                        // read homeViewModel.progressVisible.getValue()
                        homeViewModelDoneVisibleGetValue0 = homeViewModelProgressVisible.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.progressVisible.getValue())
                    homeViewModelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelDoneVisibleGetValue0);
                if((dirtyFlags & 0x64L) != 0) {
                    if(homeViewModelProgressVisibleGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // A null or false value gives GONE, so secondImage takes no space until
                // progressVisible is true.
                if (homeViewModelProgressVisibleGetValue) {
                        homeViewModelProgressVisibleAndroidVisibilityVisibleAndroidVisibilityGone = android.view.View.VISIBLE;
                    } else {
                        homeViewModelProgressVisibleAndroidVisibilityVisibleAndroidVisibilityGone = android.view.View.GONE;
                    }
            }
            // Unlike the other flags, a false or null nextEnabled gives INVISIBLE rather than
            // GONE, so secondText keeps its space in the layout.
            if ((dirtyFlags & 0x68L) != 0) {

                    // read homeViewModel.nextEnabled
                    homeViewModelNextEnabled0 = null;
                if (homeViewModel != null) {
                        // read homeViewModel.nextEnabled
                        homeViewModelNextEnabled0 = homeViewModel.getNextEnabled();
                    }
                // Slot 3 now follows nextEnabled; its changes set bit 0x8.
                updateLiveDataRegistration(3, homeViewModelNextEnabled0);


                if (homeViewModelNextEnabled0 != null) {
                        // read homeViewModel.nextEnabled.getValue()
                        homeViewModelNextEnabledGetValue = homeViewModelNextEnabled0.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.nextEnabled.getValue())
                    homeViewModelNextEnabled = androidx.databinding.ViewDataBinding.safeUnbox(homeViewModelNextEnabledGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(homeViewModelNextEnabled) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(homeViewModel.nextEnabled.getValue()) ? View.VISIBLE : View.INVISIBLE
                    homeViewModelNextEnabledAndroidVisibilityInvisibleAndroidVisibilityVisible = ((homeViewModelNextEnabled) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // Listeners are attached only on a full invalidation (0x40). They read the fragment when
        // tapped, so they never need reattaching.
        if ((dirtyFlags & 0x40L) != 0) {

                this.firstImage.setOnClickListener(mClickCallbackNext);
                this.firstText.setOnClickListener(mClickCallbackBack);
                this.secondImage.setOnClickListener(mClickCallbackSkip);
                this.secondText.setOnClickListener(mClickCallbackDone);
            }
        // The two views take opposite visibilities from doneVisible: true shows backText and
        // removes firstImage, and false does the reverse.
        if ((dirtyFlags & 0x62L) != 0) {

                this.firstImage.setVisibility(homeViewModelDoneVisibleAndroidVisibilityInvisibleAndroidVisibilityVisible);
                this.firstText.setVisibility(homeViewModelDoneVisibleAndroidVisibilityGone);
            }
        // Example: setting progressVisible to true leaves flags 0x4. Only this block runs, and
        // secondImage becomes VISIBLE.
        if ((dirtyFlags & 0x64L) != 0) {

                this.secondImage.setVisibility(homeViewModelProgressVisibleAndroidVisibilityVisibleAndroidVisibilityGone);
            }
        // Writes the doItLaterText value into secondText. With no model or no value, this passes
        // null.
        if ((dirtyFlags & 0x61L) != 0) {

                TextViewBindingAdapter.setText(this.secondText, homeViewModelDoItLaterText);
            }
        // secondText takes its text from doItLaterText and its visibility from nextEnabled, in
        // separate sections that can run independently of each other.
        if ((dirtyFlags & 0x68L) != 0) {

                this.secondText.setVisibility(homeViewModelNextEnabledAndroidVisibilityInvisibleAndroidVisibilityVisible);
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
