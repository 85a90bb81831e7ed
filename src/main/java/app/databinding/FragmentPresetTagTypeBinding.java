/*
 * Abstract base binding that stores a RecyclerView and a CustomFontTextView as final view fields,
 * fixed once by the constructor. It also carries three bindable variables (a RecyclerHost, a
 * TagSelectionViewModel and a PresetTagSelectionListener) that a subclass fills through the
 * abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaro.syncuptag.fragment.PresetTagSelectionListener;
import com.valsaro.syncuptag.fragment.RecyclerHost;
import com.valsaro.syncuptag.viewmodel.TagSelectionViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Holds a list and the text shown in its place. The fragment and view model are set separately and
 * may be null.
 */
public abstract class FragmentPresetTagTypeBinding extends ViewDataBinding {
  // views
  public final RecyclerView recyclerView;
  public final CustomFontTextView emptyText;

  /**
   * localFieldCount passes unchanged to ViewDataBinding. The two views differ in type, so swapping
   * them here fails to compile.
   */
  protected FragmentPresetTagTypeBinding(Object bindingComponent, View root, int localFieldCount
      , RecyclerView recyclerView
      , CustomFontTextView emptyText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
  protected RecyclerHost fragment;
  protected TagSelectionViewModel viewModel;
  public abstract void setFragment(@Nullable RecyclerHost fragment);
  public abstract void setViewModel(@Nullable TagSelectionViewModel viewModel);
  /**
   * Like fragment and viewModel, this stays null until a subclass setter assigns it.
   */
  protected PresetTagSelectionListener selectionListener;
  public abstract void setSelectionListener(@Nullable PresetTagSelectionListener selectionListener);
}
