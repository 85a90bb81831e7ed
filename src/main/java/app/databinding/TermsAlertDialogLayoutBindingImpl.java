/*
 * Concrete binding for an alert dialog layout with a title, a message and three custom buttons,
 * which it hands to its parent binding. It has no variables, so the dirty-flag methods only record
 * whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class TermsAlertDialogLayoutBindingImpl extends ThreeButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills, which has six slots in all.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  static {
    // Slot 0 is the root.
    viewIdMap.put(R.id.title, 1);
    viewIdMap.put(R.id.message, 2);
    viewIdMap.put(com.valsaro.syncuptag.R.id.primary_btn, 3);
    viewIdMap.put(com.valsaro.syncuptag.R.id.secondary_btn, 4);
    viewIdMap.put(com.valsaro.syncuptag.R.id.third_btn, 5);
  }
  private final ConstraintLayout rootLayout;

  public TermsAlertDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, viewIdMap));
  }
  private TermsAlertDialogLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered for the parent: 2 (message), then 3, 4 and 5 (primary, secondary and
    // third button), then 1 (title).
    super(bindingComponent, root, 0
        , (CustomFontTextView) bindings[2]
        , (CustomButton) bindings[3]
        , (CustomButton) bindings[4]
        , (CustomButton) bindings[5]
        , (CustomFontTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Starts at -1, so a rebind is pending from the start; invalidateAll sets it to 1 and
   * executeBindings resets it to 0.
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
  /**
   * No observable fields are bound, so no change is ever handled here.
   */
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
