/*
 * Data-binding base for one radio row in the auth selection list. It holds the item, the click
 * listener and the checked flag, and the generated subclass applies them to the row. inflate
 * builds that subclass.
 */
package app.actions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.actions.domain.model.AuthSelectionItem;

public abstract class RadioItemBinding extends ViewDataBinding {
  /**
   * Click handler for the row; a null value clears it on the next binding pass.
   */
  public View.OnClickListener clickListener;
  /**
   * A boxed flag; the subclass reads null as unchecked.
   */
  public Boolean checked;
  public AuthSelectionItem item;

  public RadioItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItem(@Nullable AuthSelectionItem item);
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  public abstract void setChecked(@Nullable Boolean checked);

  public static RadioItemBinding inflate(LayoutInflater inflater, ViewGroup container) {
    // attachToParent is false, so a list adapter can inflate a row without adding it to its
    // parent.
    return (RadioItemBinding) ViewDataBinding.inflateInternal(inflater, com.valsaro.actions.R.layout.auth_selection_item, container, false, DataBindingUtil.getDefaultComponent());
  }
}
