/*
 * Wraps carousel_item: a LinearLayout with a header image, a content image, a description text and
 * a get-started button. A binding is made only through bind, which looks up the four views in turn
 * and refuses to build one if any is absent. Both inflate overloads end in bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * View binding of carousel_item (hand-kept, in the shape the view binding compiler writes). One product page.
 */
public final class CarouselItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView contentImage;

  public final TextView descriptionText;

  public final Button getStartedButton;

  public final ImageView headerImage;

  /**
   * Private, so each instance holds views that bind has confirmed; rootView stays private and is
   * reached through getRoot.
   */
  private CarouselItemBinding(LinearLayout rootView, ImageView contentImage, TextView descriptionText, Button getStartedButton, ImageView headerImage) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.descriptionText = descriptionText;
    this.getStartedButton = getStartedButton;
    this.headerImage = headerImage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CarouselItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates carousel_item with parent's layout params but unattached, then attaches by hand when
   * asked; a true flag with a null parent fails at addView.
   */
  public static CarouselItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CarouselItemBinding bind(View rootView) {
    int id;
    // Lookup order is content_image, description_text, get_started_button, header_image; the first
    // one that returns null ends the block and is the id reported.
    missingId: {
      id = R.id.content_image;
      ImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.description_text;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      return new CarouselItemBinding((LinearLayout) rootView, contentImage, descriptionText, getStartedButton, headerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
