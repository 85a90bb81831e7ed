/*
 * Binds a screen holding a web view and a loading animation whose visibility follows the view
 * model's observable flag. setViewModel and changes to that flag each set a dirty bit and request
 * a rebind. executeBindings re-reads the flag, re-registers for its changes and shows the
 * animation only while the flag is true. The web view is only looked up by id and gets no bound
 * values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.FlagViewModel;

public class LottieWebViewBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The web view is found by id at index 2; index 0 is the root and 1 the animation.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webView, 2);
    }

    private final ConstraintLayout mRoot;
    /**
     * Bits: 1 flag changed, 4 view model, 8 full rebind; 16 and 32 are set only on the local copy
     * in executeBindings.
     */
    private long mDirtyFlags;

    public LottieWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        3,
                        sIncludes,
                        sViewsWithIds));
    }

    private LottieWebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable, the flag, registered under local id 0.
        super(bindingComponent, root, 1
                , (LottieAnimationView) bindings[1], (WebView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.loadingAnimation.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFlag(ObservableBoolean flag, int fieldId) {
        // Only a whole-object change (fieldId 0) counts; it sets bit 1.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(FlagViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean flagGet = false;
        int loadingVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FlagViewModel vm = this.viewModel;

        // Mask 0xd joins flag changes (1), view model (4) and full rebind (8).
        if ((dirtyFlags & 0xdL) != 0L) {
            ObservableBoolean flag = vm != null ? vm.getFlag() : null;
            // Re-registers id 0 on the current flag, or drops the listener when the view model or
            // flag is null.
            updateRegistration(0, flag);
            flagGet = flag != null && flag.get();
            if ((dirtyFlags & 0xdL) != 0L) dirtyFlags |= flagGet ? 0x20L : 0x10L;
            // Example: flag true shows the animation; false, or no view model, gives GONE, so it
            // takes no layout space.
            loadingVisibility = flagGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xdL) != 0L) this.loadingAnimation.setVisibility(loadingVisibility);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
