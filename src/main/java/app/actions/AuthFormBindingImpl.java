/*
 * Binds an AuthSelectionItem into the auth confirmation layout, where only messageText's label
 * depends on the item. setItem and invalidateAll set bits in dirtyFlags under the instance lock
 * and request a rebind. executeBindings later takes and clears those bits, then calls
 * bindTextLabel if any bit it checks is set.
 */
package app.actions;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.valsaro.actions.domain.model.AuthSelectionItem;

public final class AuthFormBindingImpl extends AuthFormBinding {
  /**
   * Maps view ids to their slots in the 14-entry bindings array. Slots 0 and 1 are not listed; the
   * constructor reads them as the root ScrollView and messageText, and clears their tags.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.valsaro.actions.R.id.contentLayout, 2);
    sViewsWithIds.put(com.valsaro.actions.R.id.headerText, 3);
    sViewsWithIds.put(com.valsaro.actions.R.id.inputLayout, 4);
    sViewsWithIds.put(com.valsaro.actions.R.id.inputField, 5);
    sViewsWithIds.put(com.valsaro.actions.R.id.checkBox, 6);
    sViewsWithIds.put(com.valsaro.actions.R.id.checkBoxLabel, 7);
    sViewsWithIds.put(com.valsaro.actions.R.id.submitButton, 8);
    sViewsWithIds.put(com.valsaro.actions.R.id.footerText, 9);
    sViewsWithIds.put(com.valsaro.actions.R.id.subtitleText, 10);
    sViewsWithIds.put(com.valsaro.actions.R.id.detailText, 11);
    sViewsWithIds.put(com.valsaro.actions.R.id.titleText, 12);
    sViewsWithIds.put(com.valsaro.actions.R.id.noteText, 13);
  }
  /**
   * Starts with every bit set, so bindings count as pending even before the constructor's
   * invalidateAll runs.
   */
  public long dirtyFlags = -1L;

  public AuthFormBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  public AuthFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the base constructor: slots 8, 6, 12, 10, 1 and 5 go to
    // submitButton, checkBox, titleText, subtitleText, messageText and textInputSixDigitCode.
    super(bindingComponent, root, (MaterialButton) bindings[8], (CheckBox) bindings[6], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[1], (TextInputEditText) bindings[5]);
    ((ScrollView) bindings[0]).setTag(null);
    messageText.setTag(null);
    setRootTag(root);
    // Sets flag 2, so the first executeBindings pass binds messageText even if setItem is never
    // called.
    invalidateAll();
  }

  @Override
  public final void setItem(@Nullable AuthSelectionItem Item) {
    // The field is written before the flag, so a pass triggered by this flag reads the new item.
    this.item = Item;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Tells property observers that the item changed, then schedules executeBindings.
    notifyPropertyChanged(4);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    // Flags are copied and zeroed in one locked step; a setter that runs after this marks a new
    // pass instead of being lost.
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }
    AuthSelectionItem itemValue = item;

    // Flag bits: 1 item, 2 full invalidation.
    if ((dirtyFlagsLocal & 3L) != 0L) {
      AuthSelectionBindingsKt.bindTextLabel(this.messageText, itemValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No caller sets variables by BR id; setItem is used instead.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true until executeBindings zeroes the flags, including the initial -1.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, which drops bit 1. Mask 3 still fires, and the pass reads the
      // current item anyway.
      dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    boolean result;

    switch (localFieldId) {
      default:
        // The binding has no observable fields, so no field change is ever handled.
        result = false;
    }
    return result;
  }
}
