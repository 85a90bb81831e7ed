/*
 * Binds an item, a click listener and a checked flag onto a single RadioButton that is also the
 * layout root. Each setter stores its value, sets its own dirty bit under the lock and requests a
 * rebind. executeBindings then updates only the properties whose bit, or the full-invalidation
 * bit, is set.
 */
package app.actions;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valsaro.actions.domain.model.AuthSelectionItem;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public final class RadioItemBindingImpl extends RadioItemBinding {
  @NonNull public final RadioButton radioButton;
  /**
   * Starts with all bits set, so a binding pass is pending from the start.
   */
  public long dirtyFlags = -1L;

  public RadioItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id map: the radio button is the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  public RadioItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    radioButton = (RadioButton) bindings[0];
    radioButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void setItem(@Nullable AuthSelectionItem Item) {
    this.item = Item;
    synchronized (this) {
      // Bit 1 marks the item as changed.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      // Bit 2 marks the listener as changed.
      dirtyFlags |= 2L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  @Override
  public final void setChecked(@Nullable Boolean Checked) {
    this.checked = Checked;
    synchronized (this) {
      // Bit 4 marks the checked flag as changed.
      dirtyFlags |= 4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }
    AuthSelectionItem itemValue = item;
    View.OnClickListener clickListenerValue = clickListener;
    Boolean checkedValue = checked;
    boolean tmpBoolean0 = false;

    // Flag bits: 1 item, 2 click listener, 4 checked, 8 full invalidation.
    long dirtyFlagsLocal2 = dirtyFlagsLocal & 9L;
    long dirtyFlagsLocal3 = dirtyFlagsLocal & 0xaL;
    long dirtyFlagsLocal4 = dirtyFlagsLocal & 0xcL;

    if (dirtyFlagsLocal4 != 0L) {
      // safeUnbox turns a null Boolean into false, so a missing value unchecks the button.
      tmpBoolean0 = safeUnbox(checkedValue);
    }

    if (dirtyFlagsLocal4 != 0L) {
      CompoundButtonBindingAdapter.setChecked(this.radioButton, tmpBoolean0);
    }

    if (dirtyFlagsLocal3 != 0L) {
      // A null listener removes any earlier handler.
      this.radioButton.setOnClickListener(clickListenerValue);
    }

    if (dirtyFlagsLocal2 != 0L) {
      AuthSelectionBindingsKt.bindRadioLabel(this.radioButton, itemValue);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 8 is in all three masks, so the next pass rebinds every property.
      dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    boolean result;

    switch (localFieldId) {
      default:
        // There are no observable fields, so no field change is handled.
        result = false;
    }
    return result;
  }
}
