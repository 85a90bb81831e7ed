/*
 * Holds three image views, two text views and two plain views for a layout, each assigned once
 * from the constructor, with no binding variables or logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class IconLabelBinding extends ViewDataBinding {
  public final ImageView ivThree;

  public final CustomFontTextView tvOne;

  public final CustomFontTextView tvTwo;

  public final ImageView ivTwo;

  public final ImageView ivOne;

  public final View vvThree5;

  public final View vvThFIve;

  /**
   * Three ImageView and two View parameters are told apart only by position, so passing them out
   * of order compiles but binds the wrong field.
   */
  protected IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivThree, CustomFontTextView tvOne, CustomFontTextView tvTwo, ImageView ivTwo,
      ImageView ivOne, View vvThree5, View vvThFIve) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivThree = ivThree;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.ivTwo = ivTwo;
    this.ivOne = ivOne;
    this.vvThree5 = vvThree5;
    this.vvThFIve = vvThFIve;
  }
}
