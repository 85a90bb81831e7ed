/*
 * Wraps fragment_product_carousel, a LinearLayout holding a close ImageView and a ViewPager2, and
 * builds the binding only after bind finds both; inflate inflates the layout and then delegates to
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import resources.R;

/**
 * View binding of fragment_product_carousel (hand-kept, in the shape the view binding compiler writes). Close button over the product pages.
 */
public final class FragmentProductCarouselBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView closeButton;

  public final ViewPager2 viewPager;

  private FragmentProductCarouselBinding(LinearLayout rootView, ImageView closeButton, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentProductCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used for layout params only, and attaching is done separately through addView, so
   * true requires a non-null parent.
   */
  public static FragmentProductCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_product_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentProductCarouselBinding bind(View rootView) {
    int id;
    // close_button is checked before view_pager, so when both are absent the message names
    // close_button.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentProductCarouselBinding((LinearLayout) rootView, closeButton, viewPager);
    }
    // The message uses the resource name of id, which holds whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
