/*
 * Binds a list row layout of nine views: an icon, a text, an expiry date text, resend, delete and
 * stop-sharing controls, a right-side container and a view below the item. It declares no
 * variables and observes nothing. Its only work is mapping the views into the superclass fields at
 * construction; executeBindings just clears the pending bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class DeviceSharingBinding extends ItemRowBinding {

private static final ViewDataBinding.IncludedLayouts sIncludes = null;
private static final SparseIntArray sViewsWithIds;
static {
    // Maps each view id to its slot in the bindings array. The slot numbers must match the indexes
    // cast in the private constructor: for example, the expiry date text at slot 7 is passed as
    // the second view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deviceSharingIcon, 1);
    sViewsWithIds.put(R.id.deviceSharingText, 2);
    sViewsWithIds.put(R.id.sharingWithScreen_right_mainLayout, 3);
    sViewsWithIds.put(R.id.sharingWithScreen_button_resend, 4);
    sViewsWithIds.put(R.id.sharingWithScreen_button_delete, 5);
    sViewsWithIds.put(R.id.sharingWithScreen_button_stopSharing, 6);
    sViewsWithIds.put(R.id.deviceSharing_expires_date, 7);
    sViewsWithIds.put(R.id.viewBelowListItem, 8);
}
private long mDirtyFlags = -1L;

public DeviceSharingBinding(DataBindingComponent bindingComponent, View root) {
    // Nine slots: index 0 is the root and 1 to 8 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
}
private DeviceSharingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
) {
    // Zero is the count of observable fields this binding watches, which matches onFieldChange
    // handling none.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (CustomFontTextView) bindings[7]
        , (AppCompatImageView) bindings[1]
        , (CustomFontTextView) bindings[2]
        , (ImageView) bindings[5]
        , (CustomFontTextView) bindings[4]
        , (CustomFontTextView) bindings[6]
        , (LinearLayout) bindings[3]
        , (View) bindings[8]
        );
    // Clears the tag mapBindings used to find the root, then setRootTag links the root view back
    // to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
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
protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
}

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
