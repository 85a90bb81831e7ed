/*
 * Holds the list view and footer text of a boundary list layout, plus a slot for a
 * virtual-boundary view model that a subclass stores through the abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class BoundaryListBinding extends ViewDataBinding {
  /**
   * Stays null until something stores a model in it; the views above are fixed at construction,
   * but this slot can be replaced later.
   */
  protected VirtualBoundaryViewModel mBoundaryViewModel;

  public final RecyclerView recyclerView;

  public final CustomFontTextView footerText;

  protected BoundaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CustomFontTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.footerText = footerText;
  }

  public abstract void setBoundaryViewModel(VirtualBoundaryViewModel boundaryViewModel);

}
