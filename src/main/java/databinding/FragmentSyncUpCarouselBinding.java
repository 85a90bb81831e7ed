/*
 * Wraps this fragment's layout, a FrameLayout with one RecyclerView, giving access to the root
 * through getRoot and to the list through recyclerView; every instance comes from bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import resources.R;

/**
 * View binding of fragment_sync_up_carousel (hand-kept, in the shape the view binding compiler writes). The horizontal list of carousel images.
 */
public final class FragmentSyncUpCarouselBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView recyclerView;

  private FragmentSyncUpCarouselBinding(FrameLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a binding whose root has no parent; the caller must attach getRoot itself.
   */
  public static FragmentSyncUpCarouselBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSyncUpCarouselBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sync_up_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws rather than returning null: a NullPointerException naming recycler_view if it is
   * absent, or a ClassCastException if the root is not a FrameLayout.
   */
  public static FragmentSyncUpCarouselBinding bind(View rootView) {
    int id;
    missingId: {
      // Only one view is required here, so id can only hold R.id.recycler_view when the message is
      // built.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentSyncUpCarouselBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
