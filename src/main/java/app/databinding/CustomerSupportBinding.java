/*
 * Holds direct references to the views of the customer support layout, one ImageView and nine
 * CustomFontTextView fields, and offers inflate methods that build the concrete binding for that
 * layout. Both inflate overloads end in ViewDataBinding.inflateInternal, which inflates the layout
 * and returns the binding subclass that matches it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Abstract, so the subclass matching the inflated layout supplies the views through the
 * constructor and implements the binding logic.
 */
public abstract class CustomerSupportBinding extends ViewDataBinding {

  public final com.valsaro.syncuptag.widgets.CustomFontTextView titleText;

  public final ImageView iconImage;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView labelText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView captionText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView subtitleText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView bodyText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView footerText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView hintText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView noteText;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView actionText;

  /**
   * Arguments are matched by position, and nine of them share the CustomFontTextView type, so
   * swapping two still compiles but wires each field to the wrong view; subclasses must pass them
   * in this exact order.
   */
  protected CustomerSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView titleText, ImageView iconImage, CustomFontTextView labelText,
      CustomFontTextView captionText, CustomFontTextView subtitleText, CustomFontTextView bodyText,
      CustomFontTextView footerText, CustomFontTextView hintText, CustomFontTextView noteText,
      CustomFontTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.actionText = actionText;
  }

  /**
   * Passes DataBindingUtil's default binding component, so callers need not supply one.
   */
  public static CustomerSupportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomerSupportBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // If attachToRoot is true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customer_support, root, attachToRoot, component);
  }
}
