/*
 * Abstract binding for a loading placeholder layout. It keeps eleven image and plain views plus a
 * ShimmerFrameLayout, with no variables or setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class LocationHistoryShimmerLayoutBinding extends ViewDataBinding {
  // views
  public final ImageView avatarOne;
  public final ImageView avatarTwo;
  /**
   * The lines are plain View objects, so only generic View methods are available on them without a
   * cast.
   */
  public final View lineOne;
  public final View lineTwo;
  public final View lineThree;
  public final View lineFour;
  public final View lineFive;
  public final ImageView iconOne;
  public final ImageView iconTwo;
  public final ImageView iconThree;
  public final ImageView iconFour;
  /**
   * Exposed as ShimmerFrameLayout, so its shimmer methods can be called on this field without a
   * cast.
   */
  public final ShimmerFrameLayout shimmerLayout;

  /**
   * Twelve views arrive in field order, and the constructor only stores them.
   */
  protected LocationHistoryShimmerLayoutBinding(Object bindingComponent, View root, int localFieldCount
      , ImageView avatarOne
      , ImageView avatarTwo
      , View lineOne
      , View lineTwo
      , View lineThree
      , View lineFour
      , View lineFive
      , ImageView iconOne
      , ImageView iconTwo
      , ImageView iconThree
      , ImageView iconFour
      , ShimmerFrameLayout shimmerLayout
  ) {
    super(bindingComponent, root, localFieldCount);
    this.avatarOne = avatarOne;
    this.avatarTwo = avatarTwo;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.lineFour = lineFour;
    this.lineFive = lineFive;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.shimmerLayout = shimmerLayout;
  }
}
