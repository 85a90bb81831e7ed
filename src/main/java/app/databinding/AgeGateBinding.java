/*
 * Binds the age-gate layout to an InviteRedemptionViewModel and a TagActivationListener. Setters
 * and the observed loading flag set bits in dirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only what they cover: the animation's
 * visibility follows viewModel.getLoading(), and a full invalidation attaches the two button click
 * listeners. Clicks arrive from ClickHandler as onClick with a source id, which becomes a call on
 * the current fragment listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.TagActivationListener;
import com.valsaro.syncuptag.viewmodel.InviteRedemptionViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class AgeGateBinding extends AgeGateBaseBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includeMap = null;
    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 to 3 are absent here, and the
     * constructor clears the tags of the views in those slots.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.age_gate_imageview, 4);
        viewIdMap.put(R.id.age_gate_header_textview, 5);
        viewIdMap.put(R.id.age_gate_textview, 6);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Each listener is created once per binding and reused. They are attached to the buttons only
     * when executeBindings sees bit 8.
     */
    private final View.OnClickListener onClickListenerOne;
    private final View.OnClickListener onClickListenerTwo;
    /**
     * Bit 1 means the loading value changed, bit 2 the fragment was set, bit 4 the view model was
     * set, and bit 8 a full invalidation. After construction every read and write happens inside
     * synchronized(this).
     */
    private long dirtyFlags;

    public AgeGateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, includeMap, viewIdMap));
    }

    /**
     * Slot order in bindings is: 0 root layout, 1 secondary button, 2 primary button, 3 animation,
     * 4 image, 5 header text, 6 body text. The super call places each slot into its typed field.
     */
    private AgeGateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CustomFontTextView) bindings[5], (ImageView) bindings[4],
                (CustomButton) bindings[2], (CustomButton) bindings[1],
                (CustomFontTextView) bindings[6], (LottieAnimationView) bindings[3]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag((null));
        this.secondaryButton.setTag((null));
        this.animationView.setTag((null));
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((null));
        this.setRootTag(root);
        // Source id 2 goes with the primary button and id 1 with the secondary one. So in onClick
        // the primary button reaches onTagActivationSkipped and the secondary button reaches
        // onTagActivated.
        this.onClickListenerOne = new ClickHandler(this, 2);
        this.onClickListenerTwo = new ClickHandler(this, 1);
        // Schedules the first pass. With bits equal to 8 it attaches the listeners and sets
        // visibility; with no view model yet the loading value is false, so the animation starts
        // hidden.
        this.invalidateAll();
    }

    /**
     * Called when the observed loading flag changes. Field id 0 marks bit 1 so the next
     * executeBindings recomputes visibility, and returning true asks for a rebind. Any other id
     * leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelLoading(ObservableBoolean viewModelLoading, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one registered, by updateRegistration in executeBindings. This
        // matches the count of 1 passed to the super constructor.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a full invalidation replaces any pending bits with 8
            // alone. Because 8 lies inside mask 13, both the listeners and the visibility are
            // refreshed.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        ObservableBoolean viewModelLoading;
        int animationViewVisibility;
        InviteRedemptionViewModel viewModel;
        // Takes a snapshot and clears the flags in one locked step. A change that arrives while
        // the views are being updated then sets a fresh bit and schedules another pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        viewModel = this.viewModel;
        // Mask 13 covers bits 1, 4 and 8. For example, setViewModel leaves 4, and 4 & 13 = 4, so
        // the loading flag is reread. setFragment leaves 2, and 2 & 13 = 0, so neither visibility
        // nor listeners are touched.
        long viewModelDirty = dirtyFlags & 13L;
        if (viewModelDirty != 0L) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            } else {
                viewModelLoading = null;
            }
            // Moves the observer on local field 0 to the current loading flag, so a later change
            // reaches onFieldChange. With no view model the registration is given null.
            this.updateRegistration(0, viewModelLoading);
            boolean viewModelLoadingGet = false;
            if (viewModelLoading != null) {
                viewModelLoadingGet = viewModelLoading.get();
            }
            if (viewModelDirty != 0L) {
                if (viewModelLoadingGet) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // The loading animation is shown only while the view model is loading
            if (viewModelLoadingGet) {
                // 0 and 8 are View.VISIBLE and View.GONE. A null view model or a null flag leaves
                // the value false, which hides the animation.
                animationViewVisibility = 0;
            } else {
                animationViewVisibility = 8;
            }
        } else {
            animationViewVisibility = 0;
        }
        // Bit 8 is set only by invalidateAll, so the click listeners are attached on a full rebind
        if ((dirtyFlags & 8L) != 0L) {
            this.primaryButton.setOnClickListener(this.onClickListenerOne);
            this.secondaryButton.setOnClickListener(this.onClickListenerTwo);
        }

        // Uses the same mask as above, so visibility is written only in a pass that just computed
        // it from the loading flag.
        if ((dirtyFlags & 13L) != 0L) {
            this.animationView.setVisibility(animationViewVisibility);
        }

    }

    /**
     * Routes a click by its ClickHandler source id; when no fragment has been set, the click does
     * nothing. The fragment is read at click time, so a new one takes effect without waiting for a
     * rebind.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {

        boolean fragmentPresent = false;
        TagActivationListener fragmentListener;
        switch (sourceId) {
            case 1:
                fragmentListener = this.fragment;
                if (fragmentListener != null) {
                    fragmentPresent = true;
                }

                if (fragmentPresent) {
                    fragmentListener.onTagActivated();
                }
                break;
            case 2:
                fragmentListener = this.fragment;
                if (fragmentListener != null) {
                    fragmentPresent = true;
                }

                if (fragmentPresent) {
                    fragmentListener.onTagActivationSkipped();
                }
        }
    }

    /**
     * Marks only bit 2, which executeBindings does not test. The new listener is simply used on
     * the next click.
     */
    @Override
    public void setFragment(@Nullable TagActivationListener fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(13);
        super.requestRebind();
    }

    /**
     * Bit 4 makes the next executeBindings reread getLoading() from the new view model and move
     * the observer to its flag. Passing null hides the animation.
     */
    @Override
    public void setViewModel(@Nullable InviteRedemptionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
