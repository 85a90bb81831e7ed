/*
 * Holds a text view and a plain view for a preset tag type item, with that item as the single
 * binding variable, set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.model.PresetTagTypeItem;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class PresetTagTypeBinding extends ViewDataBinding {
  public final CustomFontTextView tvCmsg;

  public final View vvThree;

  protected PresetTagTypeItem presetTagType;

  protected PresetTagTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView tvCmsg, View vvThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCmsg = tvCmsg;
    this.vvThree = vvThree;
  }

  public abstract void setPresetTagType(PresetTagTypeItem presetTagType);
}
