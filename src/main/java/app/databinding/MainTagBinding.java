/*
 * Abstract binding for a tag screen that keeps nine views, among them a scroll view, three text
 * views and a button. A concrete subclass must implement two setters, one for a tag-list view
 * model and one for an action listener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.TagActionListener;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;

public abstract class MainTagBinding extends ViewDataBinding {
  // views
  public final ConstraintLayout rootLayout;
  /**
   * closeImage and helpImage use the custom image widget while logoImage is a plain ImageView, so
   * each needs the matching cast when the binding is built.
   */
  public final CustomImage closeImage;
  public final ImageView logoImage;
  public final CustomImage helpImage;
  public final CustomButton actionButton;
  public final ScrollView scrollView;
  public final CustomFontTextView titleText;
  public final CustomFontTextView bodyText;
  public final CustomFontTextView footerText;

  protected MainTagBinding(Object bindingComponent, View root, int localFieldCount
      , ConstraintLayout rootLayout
      , CustomImage closeImage
      , ImageView logoImage
      , CustomImage helpImage
      , CustomButton actionButton
      , ScrollView scrollView
      , CustomFontTextView titleText
      , CustomFontTextView bodyText
      , CustomFontTextView footerText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.logoImage = logoImage;
    this.helpImage = helpImage;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.footerText = footerText;
  }
  /**
   * Both fields are protected so the subclass can read them during binding.
   */
  protected TagListViewModel viewModel;
  /**
   * Named fragment but typed as the listener interface, so any implementation of it can be passed.
   */
  protected TagActionListener fragment;
  public abstract void setViewModel(@Nullable TagListViewModel viewModel);
  public abstract void setFragment(@Nullable TagActionListener fragment);
}
