/*
 * Concrete binding for a dialog layout with a header image, a title, a message and two buttons,
 * and no variables. The constructor collects the views and hands them to the parent binding.
 * Because there is nothing to bind, the dirty-flag methods only track whether a rebind is still
 * pending.
 */
package app.databinding;

import com.valsaro.syncuptag.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class ImageHeaderDialogBinding extends TwoButtonBinding {
  /**
   * Null, so mapBindings resolves no included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings builds.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    viewIdMap.put(com.valsaro.syncuptag.R.id.imageHeader, 1);
    viewIdMap.put(R.id.title, 2);
    viewIdMap.put(R.id.message, 3);
    viewIdMap.put(com.valsaro.syncuptag.R.id.btnPrimary, 4);
    viewIdMap.put(com.valsaro.syncuptag.R.id.btnNeutral, 5);
  }
  private final ConstraintLayout rootLayout;

  public ImageHeaderDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
  }
  private ImageHeaderDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered for the parent: 5 (btnNeutral), 4 (btnPrimary), 1 (imageHeader), 3
    // (message), 2 (title).
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (Button) bindings[4]
        , (ImageView) bindings[1]
        , (CustomFontTextView) bindings[3]
        , (CustomFontTextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts at -1, so a rebind counts as pending until executeBindings first clears it to 0;
   * invalidateAll sets it back to 1.
   */
  private long mDirtyFlags = -1L;
  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0L;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return (mDirtyFlags != 0L);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
