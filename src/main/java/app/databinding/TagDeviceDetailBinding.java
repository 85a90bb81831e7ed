/*
 * Binds a device row: an icon, a name text and a selection CheckBox, with slots for a
 * TagDeviceDetail and a selected flag set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class TagDeviceDetailBinding extends ViewDataBinding {

  public final ImageView deviceIcon;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView deviceName;

  public final CheckBox selectCheckBox;

  /**
   * A boxed Boolean, so besides true and false it can be null, its starting value; any code
   * unboxing it must handle that case.
   */
  protected Boolean mSelected;

  protected TagDeviceDetail mDeviceDetail;

  protected TagDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView deviceIcon, CustomFontTextView deviceName, CheckBox selectCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceIcon = deviceIcon;
    this.deviceName = deviceName;
    this.selectCheckBox = selectCheckBox;
  }

  public abstract void setSelected(Boolean selected);

  public abstract void setDeviceDetail(TagDeviceDetail deviceDetail);
}
