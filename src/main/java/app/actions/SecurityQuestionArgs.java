/*
 * Carries the one required argument, the actions input, for the navigation action from the auth
 * selection screen to the security question screen. The argument is stored in a map under its
 * name, and getArguments copies it into a Bundle.
 */
package app.actions;

import android.os.Bundle;
import android.os.Parcelable;

import com.valsaro.actions.R;
import com.valsaro.actions.domain.model.ActionsInput;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public final class SecurityQuestionArgs implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public SecurityQuestionArgs(ActionsInput actionsInput) {
    // A null input throws IllegalArgumentException before anything is stored.
    if (actionsInput == null) {
      throw new IllegalArgumentException("Argument \"actionsInput\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("actionsInput", actionsInput);
  }

  public final ActionsInput getActionsInput() {
    return (ActionsInput) this.arguments.get("actionsInput");
  }

  @Override
  public final int getActionId() {
    // A fixed action id. It also feeds hashCode, which stays consistent with equals because the id
    // never varies.
    return R.id.actionAuthSelectionFragmentToSecurityQuestionFragment;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
      SecurityQuestionArgs that = (SecurityQuestionArgs) object;
      // Key presence is compared first, so a missing key and a null value are not treated as
      // equal.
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
    result = 31 * result + (getActionsInput() != null ? getActionsInput().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public final String toString() {
    return "ActionAuthSelectionFragmentToSecurityQuestionFragment(actionId=" + getActionId() + "){"
        + "actionsInput=" + getActionsInput()
        + "}";
  }

  @Override
  public final Bundle getArguments() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("actionsInput")) {
      ActionsInput actionsInput = (ActionsInput) this.arguments.get("actionsInput");
      // The branch depends on whether the ActionsInput class implements Parcelable, not on the
      // value; a null value is also put as a Parcelable.
      if (Parcelable.class.isAssignableFrom(ActionsInput.class) || actionsInput == null) {
        __result.putParcelable("actionsInput", (Parcelable) Parcelable.class.cast(actionsInput));
      } else if (Serializable.class.isAssignableFrom(ActionsInput.class)) {
        __result.putSerializable("actionsInput", (Serializable) Serializable.class.cast(actionsInput));
      } else {
        // Thrown only when ActionsInput is neither Parcelable nor Serializable and the value is
        // not null.
        throw new UnsupportedOperationException(ActionsInput.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }
}
