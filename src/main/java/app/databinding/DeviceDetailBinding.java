/*
 * Abstract data-binding base for a device detail layout with a header (name, status) and a details
 * area with icons, labels, a progress bar, an image and a nested status binding. It declares three
 * bindable variables, a connection flag, a device detail and a view model, whose setters the
 * concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.model.TagDeviceDetail;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class DeviceDetailBinding extends ViewDataBinding {

  /**
   * A Boolean object rather than a primitive, so it may be null until setConnected is called.
   */
  protected Boolean mConnected;

  protected TagDeviceDetail mDeviceDetail;

  protected TagListViewModel mViewModel;

  public final ImageView batteryIcon;

  public final ImageView icon;

  public final ImageView image;

  /**
   * Holds a child binding, not a view, for the included status layout. Its views are reached
   * through its own fields.
   */
  public final TemperatureLayoutBinding includedStatus;

  public final ImageView signalIcon;

  public final CustomFontTextView label1;

  public final CustomFontTextView label2;

  public final ProgressBar progressBar;

  public final CustomFontTextView name;

  public final CustomFontTextView status;

  public final ConstraintLayout detailsLayout;

  public final ConstraintLayout headerLayout;

  public final View divider;

  /**
   * Arguments are stored by name, and their order differs from the field order. ImageView and
   * CustomFontTextView each appear several times, so a reorder on one side would swap views
   * without a compile error.
   */
  protected DeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, CustomFontTextView name, CustomFontTextView status,
      ConstraintLayout detailsLayout, View divider, ImageView icon, ImageView batteryIcon,
      TemperatureLayoutBinding includedStatus, ProgressBar progressBar, ImageView signalIcon,
      CustomFontTextView label1, CustomFontTextView label2, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.name = name;
    this.status = status;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.icon = icon;
    this.batteryIcon = batteryIcon;
    this.includedStatus = includedStatus;
    this.progressBar = progressBar;
    this.signalIcon = signalIcon;
    this.label1 = label1;
    this.label2 = label2;
    this.image = image;
  }

  public abstract void setConnected(Boolean connected);

  public abstract void setDeviceDetail(TagDeviceDetail deviceDetail);

  public abstract void setViewModel(TagListViewModel viewModel);
}
