/*
 * Holds the root FrameLayout of activity_carousel and builds it either by inflating the layout or
 * by wrapping a view that is already inflated; both inflate paths end in bind, the one place an
 * instance is constructed.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import resources.R;

/**
 * View binding of activity_carousel (hand-kept, in the shape the view binding compiler writes). The activity shows ProductCarouselFragment, which its layout hosts.
 */
public final class ActivityCarouselBinding implements ViewBinding {
  private final FrameLayout rootView;

  private ActivityCarouselBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only so the root gets layout params from it; attaching is done by
   * hand, so attachToParent true needs a non-null parent.
   */
  public static ActivityCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCarouselBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActivityCarouselBinding((FrameLayout) rootView);
  }
}
