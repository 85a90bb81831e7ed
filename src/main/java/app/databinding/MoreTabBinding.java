/*
 * Abstract data-binding base for a tab screen that shows icons, a Lottie animation, two buttons,
 * many text labels, a scroll view and a container for a child fragment. It declares two bindable
 * variables, a view model and a callbacks object, through abstract setters the concrete subclass
 * implements. Types are written fully qualified instead of imported, which the compiler treats the
 * same way.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class MoreTabBinding extends ViewDataBinding {

  /**
   * Protected so the concrete subclass's bindings can read it. Like mFragment, it defaults to null
   * until its setter runs.
   */
  protected com.valsaro.syncuptag.viewmodel.TagSyncViewModel mViewModel;

  protected com.valsaro.syncuptag.fragment.MapTypeCallbacks mFragment;

  public final com.airbnb.lottie.LottieAnimationView animation;

  public final com.valsaro.syncuptag.widgets.CustomButton button1;

  public final com.valsaro.syncuptag.widgets.CustomButton button2;

  /**
   * The label fields are declared in text order of their names (label1, label10 to label19,
   * label2, label20, label21, label3 to label9), not in numeric order. The constructor takes them
   * numerically.
   */
  public final com.valsaro.syncuptag.widgets.CustomFontTextView label1;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label10;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label11;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label12;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label13;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label14;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label15;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label16;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label17;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label18;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label19;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label2;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label20;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label21;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label3;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label4;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label5;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label6;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label7;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label8;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView label9;

  public final LinearLayout layout;

  /**
   * A fragment host inside this layout. Fragments shown in it are managed through a fragment
   * manager, not through this binding.
   */
  public final androidx.fragment.app.FragmentContainerView fragmentContainer;

  public final ImageView iconOne;

  public final ImageView iconThree;

  public final ImageView iconTwo;

  /**
   * Scrolling container. Views inside it keep their own references here, so reaching them does not
   * depend on the scroll position.
   */
  public final NestedScrollView scrollView;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView title;

  /**
   * The parameters start with the icons, animation, buttons and containers and end with label1 to
   * label21 in numeric order. Every label has the same type, so the subclass must pass them in
   * exactly this order, or the text lands on the wrong view without any compile error.
   */
  protected MoreTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree,
      com.airbnb.lottie.LottieAnimationView animation, com.valsaro.syncuptag.widgets.CustomButton button1,
      LinearLayout layout, NestedScrollView scrollView,
      com.valsaro.syncuptag.widgets.CustomFontTextView title,
      androidx.fragment.app.FragmentContainerView fragmentContainer,
      com.valsaro.syncuptag.widgets.CustomButton button2, com.valsaro.syncuptag.widgets.CustomFontTextView label1,
      com.valsaro.syncuptag.widgets.CustomFontTextView label2, com.valsaro.syncuptag.widgets.CustomFontTextView label3,
      com.valsaro.syncuptag.widgets.CustomFontTextView label4, com.valsaro.syncuptag.widgets.CustomFontTextView label5,
      com.valsaro.syncuptag.widgets.CustomFontTextView label6, com.valsaro.syncuptag.widgets.CustomFontTextView label7,
      com.valsaro.syncuptag.widgets.CustomFontTextView label8, com.valsaro.syncuptag.widgets.CustomFontTextView label9,
      com.valsaro.syncuptag.widgets.CustomFontTextView label10,
      com.valsaro.syncuptag.widgets.CustomFontTextView label11,
      com.valsaro.syncuptag.widgets.CustomFontTextView label12,
      com.valsaro.syncuptag.widgets.CustomFontTextView label13,
      com.valsaro.syncuptag.widgets.CustomFontTextView label14,
      com.valsaro.syncuptag.widgets.CustomFontTextView label15,
      com.valsaro.syncuptag.widgets.CustomFontTextView label16,
      com.valsaro.syncuptag.widgets.CustomFontTextView label17,
      com.valsaro.syncuptag.widgets.CustomFontTextView label18,
      com.valsaro.syncuptag.widgets.CustomFontTextView label19,
      com.valsaro.syncuptag.widgets.CustomFontTextView label20,
      com.valsaro.syncuptag.widgets.CustomFontTextView label21) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assignment follows field order, not parameter order. Each view is still stored by name, so
    // only the parameter list fixes which view goes where.
    this.animation = animation;
    this.button1 = button1;
    this.button2 = button2;
    this.label1 = label1;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label2 = label2;
    this.label20 = label20;
    this.label21 = label21;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.layout = layout;
    this.fragmentContainer = fragmentContainer;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Implemented by the concrete subclass, which stores the callbacks for use in its bindings.
   */
  public abstract void setFragment(com.valsaro.syncuptag.fragment.MapTypeCallbacks fragment);

  public abstract void setViewModel(com.valsaro.syncuptag.viewmodel.TagSyncViewModel viewModel);
}
