/*
 * Drives a no-connection screen: an animation view whose visibility follows the view model's
 * loading flag, and two buttons that forward taps to activity callbacks. The setters store the
 * activity or view model and mark a dirty bit, and changes to the observed loading flag arrive
 * through onFieldChange. requestRebind later runs executeBindings, which snapshots and clears the
 * mask and touches only the views whose inputs changed. The click listeners read mActivity when
 * tapped, so replacing the activity needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.activity.NoInternetCallbacks;
import com.valsaro.syncuptag.viewmodel.NoInternetViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class NoInternetFragmentBinding extends LottieDialogBinding implements ClickHandler.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        // Indices 4 to 6 follow the bound views in slots 1 to 3, matching the casts in the private
        // constructor, and the count 7 passed to mapBindings also covers root slot 0.
        sViewsWithIds.put(R.id.errorTagImageView, 4);
        sViewsWithIds.put(R.id.noInternetConnectionLabel, 5);
        sViewsWithIds.put(R.id.noInternetConnectionDescription, 6);
    }
    /**
     * Bits: 0x1 is the observed loading flag, 0x2 the activity, 0x4 the view model and 0x8 a full
     * rebind. The field starts with every bit set until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener mboundView1;
    @NonNull
    private final View.OnClickListener mboundView2;
    @NonNull
    private final NestedScrollView mboundView0;

    public NoInternetFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NoInternetFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one local observable slot, slot 0, which executeBindings fills with the view
        // model's loading flag.
        super(bindingComponent, root, 1
                , (ImageView) bindings[4], (LottieAnimationView) bindings[3]
                , (CustomFontTextView) bindings[6], (CustomFontTextView) bindings[5]
                , (CustomButton) bindings[1], (CustomButton) bindings[2]
                );
        this.animationView.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mboundView1 = new ClickHandler(this, 1);
        this.mboundView2 = new ClickHandler(this, 2);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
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
    public void setViewModel(@Nullable NoInternetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in the 0xd mask, so a new view model has its loading flag re-read and
            // slot 0 re-registered on the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable NoInternetCallbacks Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x2 is in neither mask that executeBindings tests, because the listeners look up
            // mActivity at click time and no view depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelChanged(ObservableBoolean ViewModelLoading, int fieldId) {
        // Field id 0 is the whole-value change an ObservableBoolean reports. Any other id is
        // ignored and returns false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        NoInternetCallbacks activity = this.mActivity;

        switch(sourceId) {
            case 1: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onRetryClicked();
                }
                break;
            }
            case 2: {
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onBackClicked();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        ObservableBoolean viewModelLoading = null;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        NoInternetViewModel viewModel = this.mViewModel;

        // Mask 0xd covers the loading flag, the view model and a full rebind, so a change of
        // activity alone skips this block. With no view model or no loading observable, the flag
        // stays false and the animation is GONE.
        if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // Registers slot 0 on the current observable so that its later changes reach
                    // onViewModelChanged. Passing null drops the earlier registration.
                    updateRegistration(0, viewModelLoading);

                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGetValue = viewModelLoading.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelLoadingGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read viewModel.loading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.animationView.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // The listeners are attached only on a full rebind, since the same two handler objects are
        // used for the binding's whole life.
        if ((dirtyFlags & 0x8L) != 0) {
            this.primaryButton.setOnClickListener(mboundView1);
            this.secondaryButton.setOnClickListener(mboundView2);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
