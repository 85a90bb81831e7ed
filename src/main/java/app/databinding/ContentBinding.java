/*
 * Holds references to six row views and six text labels of a terms layout, together with the
 * TermsViewModel they are bound to. A subclass supplies setViewModel and the binding logic.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.viewmodel.TermsViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ContentBinding extends ViewDataBinding {
  public final View rowOne;

  public final View rowTwo;

  public final View rowThree;

  public final View rowFour;

  public final View rowFive;

  public final View rowSix;

  public final CustomFontTextView labelOne;

  public final CustomFontTextView labelTwo;

  public final CustomFontTextView labelThree;

  public final CustomFontTextView labelFour;

  public final CustomFontTextView labelFive;

  public final CustomFontTextView labelSix;

  /**
   * Assigned by a subclass's setViewModel; the setter's annotation allows null.
   */
  protected TermsViewModel viewModel;

  /**
   * Only stores the view references. _localFieldCount goes to ViewDataBinding as the number of
   * observables the subclass will track.
   */
  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount, View rowOne,
      View rowTwo, View rowThree, View rowFour, View rowFive, View rowSix,
      CustomFontTextView labelOne, CustomFontTextView labelTwo, CustomFontTextView labelThree,
      CustomFontTextView labelFour, CustomFontTextView labelFive, CustomFontTextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  /**
   * Implementations are expected to store the model and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable TermsViewModel viewModel);
}
