/*
 * Binds a banner layout whose footer text acts as a button: a click calls onRemoveDevice on the
 * current DeviceActionListener. The click listener is attached on a full rebind and reads the
 * fragment only when the click happens, so a new fragment needs no view update. setViewModel only
 * stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.DeviceActionListener;
import com.valsaro.syncuptag.viewmodel.TagDetailsDialogViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class LocationBannerBinding extends TagStatusBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Title and description are found by id at indexes 2 and 3; index 0 is the root layout and 1
     * the footer text, the only bound child.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_banner_title, 2);
        sViewsWithIds.put(R.id.location_banner_desc, 3);
    }

    private final View.OnClickListener mCallback;
    /**
     * Bits: 2 for fragment, 4 for a full rebind.
     */
    private long mDirtyFlags;

    public LocationBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent, root, ViewDataBinding.mapBindings(
                        bindingComponent,
                        root,
                        4,
                        sIncludes,
                        sViewsWithIds));
    }

    private LocationBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0], (CustomFontTextView) bindings[3]
                , (CustomFontTextView) bindings[2], (CustomFontTextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Callback id 1 is the only one, so onClick does not check sourceId.
        this.mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(TagDetailsDialogViewModel viewModel) {
        // Sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public void setFragment(DeviceActionListener fragment) {
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only the full-rebind bit attaches the listener, since it depends on no variable.
        if ((dirtyFlags & 0x4L) != 0) this.footerText.setOnClickListener(this.mCallback);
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
        // Bit 4 makes the next pass attach the click listener.
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        DeviceActionListener fragment = this.fragment;
        if (fragment != null) {
            fragment.onRemoveDevice();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
