/*
 * Binds a notification list row made of a root layout, title and message texts and two icons, all
 * fixed at construction. Its inflate methods build it from R.layout.list_item_notification, and
 * since it declares no variables, callers fill the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ListItemNotificationBinding extends ViewDataBinding {

  public final ConstraintLayout rootLayout;

  public final CustomFontTextView titleText;

  public final CustomFontTextView messageText;

  public final ImageView iconFirst;

  public final ImageView iconSecond;

  protected ListItemNotificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, CustomFontTextView titleText,
      CustomFontTextView messageText, ImageView iconFirst, ImageView iconSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
  }

  public static ListItemNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; attachToRoot decides whether
    // the inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemNotificationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast, so a layout bound to another class throws ClassCastException here.
    return (ListItemNotificationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_notification, root, attachToRoot, component);
  }
}
