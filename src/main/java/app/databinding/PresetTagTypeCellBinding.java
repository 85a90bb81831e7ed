/*
 * Abstract binding for a preset tag-type cell. It keeps one image view and takes a selection flag
 * and a tag-type item through two setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.model.PresetTagTypeItem;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class PresetTagTypeCellBinding extends ViewDataBinding {
  // views
  public final CustomImage tagImage;

  protected PresetTagTypeCellBinding(Object bindingComponent, View root, int localFieldCount
      , CustomImage tagImage
  ) {
    super(bindingComponent, root, localFieldCount);
    this.tagImage = tagImage;
  }
  /**
   * A boxed Boolean, so it can be null as well as true or false; its setter is named
   * setSelectedState.
   */
  protected Boolean selected;
  public abstract void setSelectedState(@Nullable Boolean selected);
  protected PresetTagTypeItem tagType;
  public abstract void setTagType(@Nullable PresetTagTypeItem tagType);
}
