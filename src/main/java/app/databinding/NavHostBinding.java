/*
 * Binds a toolbar screen that shows an animation view while a boundary view model reports loading
 * and hides it otherwise. setViewModel stores the model, sets bit 2 and schedules a pass.
 * executeBindings then reads getLoadingState, registers that LiveData in field slot 0 and sets the
 * animation's visibility. Later changes of the LiveData return through onFieldChange as bit 1, and
 * bit 4 comes from invalidateAll; any of the three bits triggers the same refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class NavHostBinding extends ToolbarFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public NavHostBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private NavHostBinding(DataBindingComponent bindingComponent, View view, Object[] bindingArr) {
        // One observed field slot is reserved, for the loading LiveData; the animation, fragment
        // container, toolbar and title come from slots 1, 4, 2 and 3.
        super(bindingComponent, view, 1, (LottieAnimationView) bindingArr[1], (FragmentContainerView) bindingArr[4], (Toolbar) bindingArr[2], (CustomFontTextView) bindingArr[3]);
        this.animationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindingArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onLoadingStateChanged(LiveData<Boolean> loadingStateLiveData, int fieldId) {
        // Field id 0 is a change of the LiveData value itself; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int fieldId2) {
        switch (fieldId) {
            case 0:
                return onLoadingStateChanged((LiveData<Boolean>) obj, fieldId2);
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(VirtualBoundaryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLong1;
        synchronized (this) {
            dirtyFlagsLong1 = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        VirtualBoundaryViewModel viewModel = this.viewModel;
        int animationViewVisibility = 0;
        // Mask 7 covers a LiveData change (1), a new view model (2) and invalidateAll (4).
        if ((dirtyFlagsLong1 & 7) != 0) {
            LiveData<Boolean> loadingState = viewModel != null ? viewModel.getLoadingState() : null;
            // Re-registering on each pass keeps slot 0 on the current model's LiveData, or on null
            // when there is no model.
            updateLiveDataRegistration(0, loadingState);
            // A null model, LiveData or value unboxes to false. Example: true gives visibility 0
            // (VISIBLE); false or null gives 8 (GONE).
            boolean isLoadingBoolean = ViewDataBinding.safeUnbox(loadingState != null ? loadingState.getValue() : null);
            if ((dirtyFlagsLong1 & 7) != 0) {
                dirtyFlagsLong1 |= isLoadingBoolean ? 16 : 8;
            }
            animationViewVisibility = isLoadingBoolean ? 0 : 8;
        }
        if ((dirtyFlagsLong1 & 7) != 0) {
            animationView.setVisibility(animationViewVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes the first pass run the visibility logic even when setViewModel was never
            // called, which hides the animation.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(R.id.toolbar, 2);
        sparseArray.put(R.id.toolbar_title, 3);
        sparseArray.put(R.id.nav_host_fragment, 4);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
