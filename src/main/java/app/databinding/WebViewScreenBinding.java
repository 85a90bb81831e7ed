/*
 * Binds a web-view screen's animation to a view model flag. The animation is VISIBLE while the
 * flag is true and GONE otherwise, including when the view model or flag is null. The constructor
 * locates the views and calls invalidateAll. Changes to the observed flag set bit 0x1 through
 * onFieldChange, and executeBindings takes and clears the bits under a lock before re-reading the
 * flag and re-registering its listener on slot 0. The view model is read from the inherited
 * mViewModel field at binding time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.FlagViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class WebViewScreenBinding extends FragmentHelpcenterWebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Toolbar, title text and web view (slots 2–4) have no binding expressions; slots 0 and 1 are
     * the root layout and the animation.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.webView_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    // views
    private final ConstraintLayout mRoot;

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public WebViewScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WebViewScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, used for the flag.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[1]
                , (CustomFontTextView) bindings[3]
                , (WebView) bindings[4]
                , (Toolbar) bindings[2]
        );
        this.animation.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        // The root layout is held only in this class, not passed to the superclass.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only a whole-object change (field id 0) marks 0x1 and returns true, which makes the base
     * class schedule a rebind.
     */
    private boolean onChangeToggleVisible(ObservableBoolean Toggle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToggleVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a flag change during this pass sets a
        // fresh bit and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        FlagViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.flag
        ObservableBoolean ToggleFlag = null;
        // viewModel.flag != null
        boolean viewModelFlagJavaLangObjectNull = false;
        // viewModel.flag.get()
        boolean viewModelFlagGet = false;
        // viewModel.flag.get() ? View.VISIBLE : View.GONE
        int viewModelFlagGetViewVISIBLEViewGONE = 0;

        // 0x7 includes 0x1 from a flag change and 0x4 from invalidateAll, so either one re-reads
        // the flag. With all bits clear, nothing is touched.
        if ((dirtyFlags & 0x7L) != 0) {


            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewModel.flag
                ToggleFlag = viewModel.getFlag();
            }

            // Points slot 0 at the current flag observable, or drops the listener when it is null,
            // so a later flag change reaches onChangeToggleVisible.
            updateRegistration(0, ToggleFlag);


            // viewModel.flag != null
            viewModelFlagJavaLangObjectNull = (ToggleFlag) != (null);
            if (viewModelFlagJavaLangObjectNull) {


                // viewModel.flag.get()
                viewModelFlagGet = ToggleFlag.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelFlagGet) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // viewModel.flag.get() ? View.VISIBLE : View.GONE
            viewModelFlagGetViewVISIBLEViewGONE = ((viewModelFlagGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.animation.setVisibility(viewModelFlagGetViewVISIBLEViewGONE);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4, which lies inside the 0x7 mask, so the next pass always
            // recomputes the animation's visibility.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
