/*
 * Wraps a layout with a single RecyclerView and keeps two binding variables, a list fragment host
 * and a tag list view model, in protected fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.fragment.ListFragmentHost;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
  public final RecyclerView dashboardimageList;

  /**
   * No setter is declared in this class, so these fields are left for a subclass to fill.
   */
  protected ListFragmentHost listFragmentHost;

  protected TagListViewModel tagListViewModel;

  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dashboardimageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardimageList = dashboardimageList;
  }
}
