/*
 * Abstract data-binding base for a two-field entry screen with a title, subtitle, animation, icon,
 * labels, dividers and two buttons. It declares a view model and a naming listener as bindable
 * variables, set through abstract setters in the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.fragment.ShareNamingListener;
import com.valsaro.syncuptag.viewmodel.InviteViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class PairingBinding extends ViewDataBinding {

  /**
   * Protected so the concrete subclass's bindings can read it. Like mFragment, it defaults to null
   * until its setter runs.
   */
  protected InviteViewModel mViewModel;

  protected ShareNamingListener mFragment;

  public final CustomFontTextView title;

  public final CustomFontTextView subtitle;

  public final LottieAnimationView animation;

  public final CustomButton button1;

  public final CustomButton button2;

  public final View divider1;

  public final View divider2;

  /**
   * Editable, so its text can change from user input between binding passes, and so can input2.
   */
  public final EditText input1;

  public final EditText input2;

  public final ImageView icon;

  public final CustomFontTextView label1;

  public final CustomFontTextView label2;

  public final CustomFontTextView label3;

  public final CustomFontTextView label4;

  public final CustomFontTextView label5;

  /**
   * Parameter order differs from field order, and labels, inputs, dividers and buttons each repeat
   * a type. The subclass must pass views in exactly this order, or two same-typed views are
   * silently swapped.
   */
  protected PairingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView title, CustomFontTextView subtitle, LottieAnimationView animation,
      EditText input1, EditText input2, ImageView icon, CustomFontTextView label1,
      CustomFontTextView label2, CustomFontTextView label3, CustomFontTextView label4, View divider1,
      View divider2, CustomFontTextView label5, CustomButton button1, CustomButton button2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.animation = animation;
    this.button1 = button1;
    this.button2 = button2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.input1 = input1;
    this.input2 = input2;
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  public abstract void setFragment(ShareNamingListener fragment);

  public abstract void setViewModel(InviteViewModel viewModel);
}
