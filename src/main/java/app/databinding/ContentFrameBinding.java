/*
 * Abstract data-binding base for a layout with an icon, title, subtitle, description, divider,
 * action button and cancel text. It keeps one final reference per view. It also declares two
 * bindable variables, a view model and a listener, whose setters the concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.AddDeviceListener;
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ContentFrameBinding extends ViewDataBinding {

  /**
   * Protected so the concrete subclass can read it while binding. It defaults to null until a
   * setter assigns it.
   */
  protected AddDeviceViewModel mViewModel;

  protected AddDeviceListener mFragment;

  public final CustomButton actionButton;

  public final ImageView closeIcon;

  public final ConstraintLayout container;

  public final CustomFontTextView description;

  public final View divider;

  public final ImageView icon;

  public final LinearLayout contentLayout;

  public final CustomFontTextView cancelText;

  public final CustomFontTextView subtitle;

  public final CustomFontTextView title;

  /**
   * Parameters come in the order the subclass passes them, not in field order, and each is stored
   * by name. Several share the type CustomFontTextView, so reordering one side alone would
   * silently swap views.
   */
  protected ContentFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView cancelText, CustomButton actionButton, CustomFontTextView description,
      ImageView closeIcon, CustomFontTextView subtitle, ConstraintLayout container, ImageView icon,
      LinearLayout contentLayout, View divider, CustomFontTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.closeIcon = closeIcon;
    this.container = container;
    this.description = description;
    this.divider = divider;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.cancelText = cancelText;
    this.subtitle = subtitle;
    this.title = title;
  }

  public abstract void setFragment(AddDeviceListener fragment);

  public abstract void setViewModel(AddDeviceViewModel viewModel);
}
