/*
 * Maps a four-view layout of two text views and a plain view for the base class, and binds no
 * variables, expressions or listeners. The constructor sets the single full-rebind bit through
 * invalidateAll, and executeBindings only clears it. After the first pass, hasPendingBindings
 * returns false until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class SafeZoneAdaperVbHeaderBindingImpl extends TwoLabelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 1 to 3 come from ids; slot 0, the root ConstraintLayout, is located by mapBindings
    // without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMyVirtualBoundaries, 1);
    sViewsWithIds.put(R.id.tvVBTabToEdit, 2);
    sViewsWithIds.put(R.id.viewSeparatorAfterMyVBText, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;

  // 0x1 full rebind
  private long mDirtyFlags = -1L;

  public SafeZoneAdaperVbHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size, slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SafeZoneAdaperVbHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0,
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2],
        (android.view.View) bindings[3]);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      // Clears the bits under the instance lock, so hasPendingBindings sees the pass as done.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
