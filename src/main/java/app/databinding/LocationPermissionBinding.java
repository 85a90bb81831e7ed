/*
 * Binds a location-permission layout whose only bound behaviour is a tap on actionButton, which
 * calls onDismiss on the current ErrorDialogListener. The constructor maps four views, builds one
 * ClickHandler with source id 1 and invalidates, so the first executeBindings attaches it.
 * setFragment only stores the listener, which onClick reads at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ErrorDialogListener;
import com.valsaro.syncuptag.viewmodel.LocationPermissionViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class LocationPermissionBinding extends TextButtonBinding implements ClickHandler.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // location and allowLocationTextView have no binding expressions and are found by id at
        // indexes 2 and 3. actionButton takes index 1 and the root takes 0.
        sViewsWithIds.put(R.id.location, 2);
        sViewsWithIds.put(R.id.allowLocationTextView, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    private final View.OnClickListener clickListener;

    public LocationPermissionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LocationPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable local fields, so onFieldChange has nothing to route and
        // returns false.
        super(bindingComponent, root, 0
                , (CustomFontTextView) bindings[3]
                , (ImageView) bindings[2]
                , (CustomButton) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // onClick does not check the source id, so every tap routed here is treated the same.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFragment(ErrorDialogListener Fragment) {
        // This sets 0x1, which executeBindings does not test. A new fragment still takes effect
        // because the tap handler reads mFragment directly.
        this.mFragment = Fragment;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LocationPermissionViewModel ViewModel) {
        // Only stored: no binding reads it and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        boolean fragmentJavaLangObjectNull = false;
        // localize variables for thread safety
        final ErrorDialogListener FragmentJavaLangObjectNull = this.mFragment;

        // A tap before setFragment, or after it is given null, does nothing.
        fragmentJavaLangObjectNull = (FragmentJavaLangObjectNull) != (null);

        if (fragmentJavaLangObjectNull) {
            FragmentJavaLangObjectNull.onDismiss();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x4 is set only by invalidateAll, so the final listener is attached on the first pass
        // and again after any later full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.clickListener);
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
