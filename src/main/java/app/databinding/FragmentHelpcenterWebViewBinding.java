/*
 * Abstract data-binding base for a help-center web page screen. It holds a toolbar, a title, a
 * Lottie animation and the WebView, plus a protected view model field for the subclass.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.viewmodel.FlagViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class FragmentHelpcenterWebViewBinding extends ViewDataBinding {

  protected FlagViewModel mViewModel;

  public final LottieAnimationView animation;

  public final CustomFontTextView title;

  public final Toolbar toolbar;

  public final WebView webView;

  /**
   * The WebView parameter comes before the toolbar but is stored by name, so the order of the
   * assignments does not matter.
   */
  protected FragmentHelpcenterWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, CustomFontTextView title, WebView webView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.title = title;
    this.toolbar = toolbar;
    this.webView = webView;
  }
}
