/*
 * Binds a static loading screen with a root layout, an animation and two text views. The
 * constructor takes the views from the four slots, clears the root's lookup tag and invalidates
 * once. executeBindings then only resets the flags, because no view here is driven by a variable,
 * and the view model setter just stores its argument.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.OnboardingViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class TemperatureBinding extends TagListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are found by id. Slot 0, the root layout, is matched by its tag.
        sViewsWithIds.put(R.id.temperature_loading_animation, 1);
        sViewsWithIds.put(R.id.temperatureText, 2);
        sViewsWithIds.put(R.id.temperatureTextDescription, 3);
    }

    public TemperatureBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TemperatureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (LottieAnimationView) bindings[1]
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[3]
        );
        // The root was located by its tag, so that tag is reset once the reference is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Example: after this, hasPendingBindings returns true. After one pass the flags are 0
            // and it returns false.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable OnboardingViewModel ViewModel) {
        // Only stores the model. executeBindings reads no variable, so no dirty bit or rebind is
        // involved.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this reset in step with invalidateAll and hasPendingBindings, which use
        // the same monitor.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
