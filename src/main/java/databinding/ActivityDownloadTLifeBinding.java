/*
 * Abstract data-binding base for activity_download_t_life. It holds the three text views and the
 * view model slot, while the subclass decides how setting the view model updates the views.
 */
package databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.viewmodel.DownloadTLifeViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * Data binding of activity_download_t_life: the migration notice's title, description and continue button label.
 */
public abstract class ActivityDownloadTLifeBinding extends ViewDataBinding {
  public final CustomFontTextView continueBtnLabelText;

  public final CustomFontTextView description;

  public final CustomFontTextView downloadTlifeTitle;

  /**
   * Bindable marks it as a binding variable; subclasses write it in setViewModel, and getViewModel
   * reads it back, null until first set.
   */
  @Bindable
  protected DownloadTLifeViewModel mViewModel;

  protected ActivityDownloadTLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomFontTextView continueBtnLabelText, CustomFontTextView description,
      CustomFontTextView downloadTlifeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueBtnLabelText = continueBtnLabelText;
    this.description = description;
    this.downloadTlifeTitle = downloadTlifeTitle;
  }

  public abstract void setViewModel(DownloadTLifeViewModel viewModel);

  public DownloadTLifeViewModel getViewModel() {
    return mViewModel;
  }
}
