/*
 * Holds a list layout's button, divider, empty-state text, ConstraintLayout container and
 * RecyclerView, with protected slots for a TagListViewModel and two listener objects set through
 * abstract setters. MapsFragmentBinding keeps an instance of it as its included list.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.fragment.ListFragmentHost;
import com.valsaro.syncuptag.fragment.TagDetailListener;
import com.valsaro.syncuptag.viewmodel.TagListViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class MapDrawerLayoutBinding extends ViewDataBinding {

  public final CustomButton actionButton;

  public final View divider;

  public final com.valsaro.syncuptag.widgets.CustomFontTextView emptyText;

  public final ConstraintLayout container;

  public final RecyclerView recyclerView;

  protected TagListViewModel mViewModel;

  protected ListFragmentHost mListFragment;

  protected TagDetailListener mFirstFragment;

  /**
   * Parameters come in a different order from the fields, with actionButton last, so subclasses
   * must follow this list; the RecyclerView is stored as given and no adapter or layout manager is
   * set here.
   */
  protected MapDrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, CustomFontTextView emptyText, ConstraintLayout container,
      RecyclerView recyclerView, CustomButton actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.divider = divider;
    this.emptyText = emptyText;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(TagListViewModel viewModel);

  public abstract void setListFragment(ListFragmentHost listFragment);

  public abstract void setFirstFragment(TagDetailListener firstFragment);
}
