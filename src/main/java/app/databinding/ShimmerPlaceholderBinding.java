/*
 * Holds a ShimmerFrameLayout alongside six image views and seven plain views for a placeholder
 * layout, with no variables or binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerPlaceholderBinding extends ViewDataBinding {
  public final ImageView ivComplete1;

  public final ImageView ivComplete5;

  public final ImageView ivComplete2;

  public final ImageView ivSingle1;

  public final ImageView ivComplete3;

  public final ImageView ivComplete4;

  public final View vvOne;

  public final View vvTWo;

  public final View vvThree;

  public final View vvFour;

  public final View vvFive;

  public final View vvSix;

  public final View vvNine;

  public final ShimmerFrameLayout skeletonLayout;

  /**
   * Parameter order differs from field order: seven Views, then six ImageViews with ivSingle1
   * first, then the shimmer layout; callers must follow it, since swapped same-typed arguments
   * still compile.
   */
  protected ShimmerPlaceholderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View vvOne, View vvTWo, View vvThree, View vvFour, View vvFive, View vvSix, View vvNine,
      ImageView ivSingle1, ImageView ivComplete1, ImageView ivComplete2, ImageView ivComplete3,
      ImageView ivComplete4, ImageView ivComplete5,
      ShimmerFrameLayout skeletonLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vvOne = vvOne;
    this.vvTWo = vvTWo;
    this.vvThree = vvThree;
    this.vvFour = vvFour;
    this.vvFive = vvFive;
    this.vvSix = vvSix;
    this.vvNine = vvNine;
    this.ivSingle1 = ivSingle1;
    this.ivComplete1 = ivComplete1;
    this.ivComplete2 = ivComplete2;
    this.ivComplete3 = ivComplete3;
    this.ivComplete4 = ivComplete4;
    this.ivComplete5 = ivComplete5;
    this.skeletonLayout = skeletonLayout;
  }
}
