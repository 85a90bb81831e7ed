/*
 * Binds an age-check screen's views to an InviteRedemptionViewModel. Three ObservableBoolean
 * values from the view model control three things: whether the loading animation shows, whether
 * the secondary text shows along with the red or grey background of both spinner frames, and
 * whether the action button is enabled. Setters and observable callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and touches
 * only the views whose inputs changed. Clicks on the action button and the primary text arrive
 * through ClickHandler ids 1 and 2 and are passed to the view model when one is set.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel;

public class AgeValidationBindingImpl extends ActivityBaseBinding implements callback.ClickHandler.Listener {
    
    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 7 through 14 of the bindings
     * array. Slots 0 to 6 are found by their binding tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ageValidation_toolbar, 7);
        sViewsWithIds.put(R.id.toolbar_title, 8);
        sViewsWithIds.put(R.id.ageValidation_title_label, 9);
        sViewsWithIds.put(R.id.ageValidation_spinnerSelection_layout, 10);
        sViewsWithIds.put(R.id.ageValidation_month_label, 11);
        sViewsWithIds.put(R.id.ageValidation_month_Spinner, 12);
        sViewsWithIds.put(R.id.ageValidation_year_label, 13);
        sViewsWithIds.put(R.id.ageValidation_year_Spinner, 14);
    }
    /**
     * Bits 0x1, 0x2 and 0x4 mark the loading, invite-visible and button-enabled observables (local
     * slots 0, 1 and 2) as changed. 0x8 marks a new view model and 0x10 a full invalidate. Higher
     * bits are set only inside executeBindings to record which branch was taken. The value starts
     * as all ones until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RelativeLayout monthSpinnerLayout;
    @NonNull
    private final RelativeLayout yearSpinnerLayout;
    @Nullable
    private final android.view.View.OnClickListener onPositiveClick;
    @Nullable
    private final android.view.View.OnClickListener onNegativeClick;

    /**
     * 15 is the length of the bindings array, one slot for each view index from 0 to 14.
     */
    public AgeValidationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AgeValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots the base class tracks, matching the ids passed to
        // updateRegistration. The array indexes choose the view for each superclass field, so this
        // order must match the base constructor's parameters.
        super(bindingComponent, root, 3
            , (com.valsaro.syncuptag.widgets.CustomButton) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[14]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
            );
        // Clearing the tags removes the binding markers that were used to find these views.
        this.actionButton.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.animationView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthSpinnerLayout = (android.widget.RelativeLayout) bindings[1];
        this.monthSpinnerLayout.setTag(null);
        this.yearSpinnerLayout = (android.widget.RelativeLayout) bindings[2];
        this.yearSpinnerLayout.setTag(null);
        setRootTag(root);
        // The integer is the source id that onClick switches on: 2 calls emitStepFive and 1 calls
        // emitStepFour.
        this.onPositiveClick = new callback.ClickHandler(this, 2);
        this.onNegativeClick = new callback.ClickHandler(this, 1);
        // Schedules the first full bind, so every view gets its initial state and its click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR. 0x10 alone is enough because every mask tested in
            // executeBindings includes it, so all views and both listeners are rebound.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means views are out of date, including a bit left by a setter whose
            // rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is loading, 1
        // is invite visible, 2 is button enabled. Unknown slots return false, so nothing is
        // rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeInviteVisibleFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeYearFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionFlag(ObservableBoolean ObservableFlag, int fieldId) {
        // Only field id 0, the whole-value change an ObservableBoolean reports, sets the loading
        // bit. Returning true makes the base class schedule a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeInviteVisibleFlag(ObservableBoolean ObservableFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeYearFlag(ObservableBoolean ObservableFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable InviteRedemptionViewModel ViewModel) {
        // Bit 0x8 is part of every mask in executeBindings, so a new view model, or null,
        // refreshes all three observables and their views.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that lands during binding
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InviteRedemptionViewModel viewModel = mViewModel;
        ObservableBoolean inviteVisibleObservable = null;
        boolean inviteVisible = false;
        boolean buttonEnabled = false;
        // These defaults reach a view only when the matching mask is set, and in that case the
        // block that computes them always overwrites them first.
        int loadingVisibility = android.view.View.VISIBLE;
        int inviteVisibility = android.view.View.VISIBLE;
        Drawable monthSpinnerBackground = null;
        Drawable yearSpinnerBackground = null;

        // 0x1f covers every input bit. When only branch-marker bits remain, nothing needs to be
        // read.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means invalidate, view model or loading flag. With a null view model or
            // observable, loadingVisible stays false and the animation is set to GONE.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableBoolean loadingVisibleObservable = null;
                if (viewModel != null) {
                    // read viewModel.loadingVisible
                    loadingVisibleObservable = viewModel.getLoading();
                }
                // Points slot 0 at the current observable, so later changes to it reach
                // onChangeSelectionFlag.
                updateRegistration(0, loadingVisibleObservable);

                boolean loadingVisible = false;
                if (loadingVisibleObservable != null) {
                    loadingVisible = loadingVisibleObservable.get();
                }
                dirtyFlags |= loadingVisible ? 0x4000L : 0x2000L;
                loadingVisibility = loadingVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // 0x1a means invalidate, view model or invite flag. For example, inviteVisible true
            // gives both spinner frames the error drawable and makes secondaryText VISIBLE; false
            // gives them the grey drawable and makes it GONE.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.inviteVisible
                    inviteVisibleObservable = viewModel.getInviteVisible();
                }
                updateRegistration(1, inviteVisibleObservable);

                if (inviteVisibleObservable != null) {
                    inviteVisible = inviteVisibleObservable.get();
                }
                if(inviteVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }

                // Each drawable is loaded with the context of the view it will be applied to.
                yearSpinnerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(yearSpinnerLayout.getContext(), inviteVisible ?
                    R.drawable.spinner_error_bg :
                    R.drawable.bg_grey_with_corner);
                // read ViewModel.inviteVisible ? View.VISIBLE : View.GONE
                inviteVisibility = inviteVisible ? android.view.View.VISIBLE : android.view.View.GONE;
                monthSpinnerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(monthSpinnerLayout.getContext(), inviteVisible ?
                    R.drawable.spinner_error_bg :
                    R.drawable.bg_grey_with_corner);
            }

            // 0x1e includes the invite bit 0x2 as well as 0x4, because the button's enabled state
            // depends on both values.
            if ((dirtyFlags & 0x1eL) != 0) {
                ObservableBoolean buttonEnabledObservable = null;
                if (viewModel != null) {
                    // read viewModel.buttonEnabled
                    buttonEnabledObservable = viewModel.getButtonEnabled();
                }
                updateRegistration(2, buttonEnabledObservable);

                if (buttonEnabledObservable != null) {
                    buttonEnabled = buttonEnabledObservable.get();
                }
                // 0x1000 records that buttonEnabled is true, which is the only case in which the
                // block below reads the invite value.
                if(buttonEnabled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }

        // This stays false unless buttonEnabled is true, so a false button flag disables the
        // button without inviteVisible being checked.
        boolean notInviteVisible = false;
        // The invite observable is read again here because, when only 0x4 changed, the 0x1a block
        // was skipped and inviteVisibleObservable is still null. For example, dirty bits 0x4 with
        // buttonEnabled true set 0x1000, inviteVisible is fetched here, and a false value gives
        // notInviteVisible true.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inviteVisible
                    inviteVisibleObservable = viewModel.getInviteVisible();
                }
                updateRegistration(1, inviteVisibleObservable);

                if (inviteVisibleObservable != null) {
                    inviteVisible = inviteVisibleObservable.get();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                if(inviteVisible) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read !ViewModel.inviteVisible
                notInviteVisible = !inviteVisible;
        }

        // enabled only when viewModel.buttonEnabled && !viewModel.inviteVisible
        boolean continueEnabled = (dirtyFlags & 0x1eL) != 0 && buttonEnabled ? notInviteVisible : false;
        // For example, buttonEnabled true with inviteVisible false enables the button, while
        // inviteVisible true or buttonEnabled false disables it.
        if ((dirtyFlags & 0x1eL) != 0) {
            this.actionButton.setEnabled(continueEnabled);
        }
        // The click listeners are final, so they are attached only on a full invalidate such as
        // the first bind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(onNegativeClick);
            this.primaryText.setOnClickListener(onPositiveClick);
        }
        // Uses the visibility and the two drawables computed in the 0x1a block above.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.secondaryText.setVisibility(inviteVisibility);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.monthSpinnerLayout, monthSpinnerBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.yearSpinnerLayout, yearSpinnerBackground);
        }
        // A change to only the invite or button flag leaves the animation's visibility untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            this.animationView.setVisibility(loadingVisibility);
        }

    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelNonnull3 = false;

            // Source ids come from the ClickHandler objects built in the constructor: 1 belongs to
            // the action button and 2 to the primary text. mViewModel is read when the click
            // happens, so a click with no view model set does nothing.
            switch(sourceId) {
                case 1: {
                    // viewModel != null
                    viewModelNonnull3 = (mViewModel) != (null);

                    if (viewModelNonnull3) {
                        mViewModel.emitStepFour();
                    }
                    break;
                }
                case 2: {
                    // viewModel != null
                    viewModelNonnull3 = (mViewModel) != (null);

                    if (viewModelNonnull3) {
                        mViewModel.emitStepFive();
                    }
                    break;
                }
            }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
