/*
 * Binds a camera-preview layout with a Lottie animation and shows the animation only while the
 * view model's loading ObservableBoolean is true. setViewModel sets bit 0x2, a change in the
 * registered ObservableBoolean sets 0x1, and invalidateAll sets 0x4. executeBindings reacts to any
 * of these (mask 0x7) by re-registering the current ObservableBoolean as local field 0 and writing
 * animationView's visibility. The other mapped views receive no bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.TagOnboardingViewModel;

public class SquareAnimationBinding extends MediaOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The preview surface and six image views are found by id at indexes 2–8. Only
        // frameContainer (0) and animationView (1) are bound.
        sViewsWithIds.put(R.id.surfaceView_preview, 2);
        sViewsWithIds.put(R.id.imv_top_square, 3);
        sViewsWithIds.put(R.id.imv_square_border, 4);
        sViewsWithIds.put(R.id.imv_centre_icon, 5);
        sViewsWithIds.put(R.id.imv_bottom_square, 6);
        sViewsWithIds.put(R.id.imv_start_square, 7);
        sViewsWithIds.put(R.id.imv_end_square, 8);
    }

    private long dirtyFlags = -1;

    public SquareAnimationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SquareAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: id 0 is the loading ObservableBoolean.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                , (ImageView) bindings[6]
                , (ImageView) bindings[5]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[3]
                , (LottieAnimationView) bindings[1]
                , (SurfaceView) bindings[2]);
        this.frameContainer.setTag(null);
        this.animationView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TagOnboardingViewModel ViewModel) {
        // Bit 0x2 makes the next pass call getLoading on this view model and move the field-0
        // registration to the result.
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int animationViewVISIBLEAnimationViewGONE = 0;
        // localize variables for thread safety
        ObservableBoolean Loading = null;
        boolean LoadingGet = false;
        TagOnboardingViewModel ViewModel = this.mViewModel;
        boolean LoadingJavaLangObjectNull = false;

        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model yields a null ObservableBoolean. Registering null drops the
            // field-0 observer and leaves LoadingGet false.
            Loading = ViewModel != null ? ViewModel.getLoading() : null;
            updateRegistration(0, Loading);

            LoadingJavaLangObjectNull = (Loading) != (null);
            if (LoadingJavaLangObjectNull) {
                LoadingGet = Loading.get();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= LoadingGet ? 0x10L : 0x8L;
            }

            // Example: loading true gives View.VISIBLE; false, or no ObservableBoolean at all,
            // gives View.GONE.
            animationViewVISIBLEAnimationViewGONE = LoadingGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.animationView.setVisibility(animationViewVISIBLEAnimationViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside the 0x7 mask, so the first pass sets the visibility even before a view
            // model is given, which hides the animation.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
