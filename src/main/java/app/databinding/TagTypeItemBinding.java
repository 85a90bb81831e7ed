/*
 * Abstract binding for an item row with an image and a title. It carries a PresetTagTypeItem and a
 * nullable enabled flag, which subclasses apply through the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.model.PresetTagTypeItem;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class TagTypeItemBinding extends ViewDataBinding {
  public final CustomImage image;

  public final CustomFontTextView title;

  protected PresetTagTypeItem tagType;

  /**
   * Boxed, so null (not yet set) is possible besides true and false.
   */
  protected Boolean enabled;

  protected TagTypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomImage image, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
  }

  public abstract void setTagType(@Nullable PresetTagTypeItem tagType);

  public abstract void setEnabled(@Nullable Boolean enabled);
}
