/*
 * Wraps a push-notification banner layout: a header row with close images, a title row with an
 * icon, a call-to-action button area and an upward pointer image. No data variables or observed
 * fields exist. Construction looks up all twelve views once, and each rebind just clears the
 * pending bits, so callers configure the exposed views directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class PushNoficationBannerBindingImpl extends ProfileCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1–11 are found by resource id. Slot 0 is the only view not listed here, so
        // mapBindings finds it through its binding tag.
        sViewsWithIds.put(R.id.cl_push_notification_banner, 1);
        sViewsWithIds.put(R.id.cl_tooltip_header, 2);
        sViewsWithIds.put(R.id.push_notification_banner_header, 3);
        sViewsWithIds.put(R.id.imageView_tooltip_header_close, 4);
        sViewsWithIds.put(R.id.ll_tooltip_title, 5);
        sViewsWithIds.put(R.id.imageView_tooltip_left, 6);
        sViewsWithIds.put(R.id.push_notification_banner_title, 7);
        sViewsWithIds.put(R.id.imageView_tooltip_close, 8);
        sViewsWithIds.put(R.id.cl_tooltip_cta, 9);
        sViewsWithIds.put(R.id.banner_button_pushNotification, 10);
        sViewsWithIds.put(R.id.tooltip_nav_up, 11);
    }

    public PushNoficationBannerBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 12 is the size of the bindings array, slots 0–11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PushNoficationBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so onFieldChange has no slots to handle.
        super(bindingComponent, root, 0
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[8]
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[4]
            , (com.valsaro.syncuptag.widgets.CustomImage) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
            , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the binding tag on buttonLayout, and setRootTag then tags root with this binding.
        this.buttonLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a rebind as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registration slots exist, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending bits; no view is written during the pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
