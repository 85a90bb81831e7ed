/*
 * Carries the two required arguments for the navigation action from the auth selection screen to
 * the auth confirmation screen. The constructor stores them in a map under fixed string keys, the
 * getters read them back with casts, and getArguments copies them into a Bundle as Parcelable or
 * Serializable. Equality and the hash code are based on the stored values, so two instances
 * holding equal items and inputs are interchangeable.
 */
package app.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.valsaro.actions.R;
import com.valsaro.actions.domain.model.ActionsInput;
import com.valsaro.actions.domain.model.AuthSelectionItem;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class AuthConfirmationArgs implements NavDirections {
  /**
   * The keys are the argument names, and getArguments uses the same names as Bundle keys.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public AuthConfirmationArgs(AuthSelectionItem selectedAuthItem,
      ActionsInput actionsInput) {
    // Each argument is checked just before it is stored; a null throws IllegalArgumentException
    // and no instance is created.
    if (selectedAuthItem == null) {
      throw new IllegalArgumentException("Argument \"selectedAuthItem\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("selectedAuthItem", selectedAuthItem);
    if (actionsInput == null) {
      throw new IllegalArgumentException("Argument \"actionsInput\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("actionsInput", actionsInput);
  }

  public final ActionsInput getActionsInput() {
    return (ActionsInput) this.arguments.get("actionsInput");
  }

  @SuppressWarnings("unchecked")
  public final AuthSelectionItem getSelectedAuthItem() {
    return (AuthSelectionItem) this.arguments.get("selectedAuthItem");
  }

  @Override
  public final int getActionId() {
    // A fixed navigation action id, the same for every instance.
    return R.id.actionAuthSelectionFragmentToAuthConfirmationFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      AuthConfirmationArgs that = (AuthConfirmationArgs) object;
      // Key presence is compared before the values, so a missing key and a key holding null are
      // not treated alike.
      if (this.arguments.containsKey("selectedAuthItem") != that.arguments.containsKey("selectedAuthItem")) {
        return false;
      }
      if (getSelectedAuthItem() != null ? !getSelectedAuthItem().equals(that.getSelectedAuthItem()) : that.getSelectedAuthItem() != null) {
        return false;
      }
      if (this.arguments.containsKey("actionsInput") != that.arguments.containsKey("actionsInput")) {
        return false;
      }
      if (getActionsInput() != null ? !getActionsInput().equals(that.getActionsInput()) : that.getActionsInput() != null) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    result = 31 * result + (getSelectedAuthItem() != null ? getSelectedAuthItem().hashCode() : 0);
    result = 31 * result + (getActionsInput() != null ? getActionsInput().hashCode() : 0);
    // The action id is constant for the class, so including it keeps hashCode consistent with
    // equals, which ignores it.
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionAuthSelectionFragmentToAuthConfirmationFragment(actionId=" + getActionId() + "){"
        + "selectedAuthItem=" + getSelectedAuthItem()
        + ", actionsInput=" + getActionsInput()
        + "}";
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("selectedAuthItem")) {
      AuthSelectionItem selectedAuthItem = (AuthSelectionItem) this.arguments.get("selectedAuthItem");
      // The check is on the declared class, not on the value: if AuthSelectionItem implements
      // Parcelable, the value is put as a Parcelable. A null value also takes this branch and is
      // stored as a null Parcelable.
      if (Parcelable.class.isAssignableFrom(AuthSelectionItem.class) || selectedAuthItem == null) {
        __result.putParcelable("selectedAuthItem", (Parcelable) Parcelable.class.cast(selectedAuthItem));
      } else if (Serializable.class.isAssignableFrom(AuthSelectionItem.class)) {
        __result.putSerializable("selectedAuthItem", (Serializable) Serializable.class.cast(selectedAuthItem));
      } else {
        // Reached only when the type is neither Parcelable nor Serializable and the value is not
        // null.
        throw new UnsupportedOperationException(AuthSelectionItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (this.arguments.containsKey("actionsInput")) {
      ActionsInput actionsInput = (ActionsInput) this.arguments.get("actionsInput");
      // Makes the same choice as for selectedAuthItem, applied to ActionsInput.
      if (Parcelable.class.isAssignableFrom(ActionsInput.class) || actionsInput == null) {
        __result.putParcelable("actionsInput", (Parcelable) Parcelable.class.cast(actionsInput));
      } else if (Serializable.class.isAssignableFrom(ActionsInput.class)) {
        __result.putSerializable("actionsInput", (Serializable) Serializable.class.cast(actionsInput));
      } else {
        throw new UnsupportedOperationException(ActionsInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }
}
