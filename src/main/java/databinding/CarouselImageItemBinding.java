/*
 * Wraps carousel_image_item, a FrameLayout holding one ImageView named imv; inflate inflates the
 * layout, and bind checks that imv is present before building the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * View binding of carousel_image_item (hand-kept, in the shape the view binding compiler writes). One carousel image.
 */
public final class CarouselImageItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView imv;

  private CarouselImageItemBinding(FrameLayout rootView, ImageView imv) {
    this.rootView = rootView;
    this.imv = imv;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CarouselImageItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is added to parent through addView, so parent must not be
   * null; otherwise parent only supplies layout params.
   */
  public static CarouselImageItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the id when imv is not found, and ClassCastException from
   * the cast if the root is not a FrameLayout.
   */
  public static CarouselImageItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      return new CarouselImageItemBinding((FrameLayout) rootView, imv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
