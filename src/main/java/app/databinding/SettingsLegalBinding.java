/*
 * Concrete binding for a scrolling legal-settings layout with six separators and six labels, which
 * it passes to its parent binding. Five labels get click listeners that route through ClickHandler
 * back to onClick, which calls one step method on the terms view model. The sixth label shows the
 * view model's version inside a formatted string resource. Two dirty bits decide what
 * executeBindings redoes.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.TermsViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public class SettingsLegalBinding extends ContentBinding implements ClickHandler.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Only the separators need ids here; the bound labels in slots 1 to 6 are found by their binding
   * tags, and slot 0 is the root.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
    viewIdMap.put(com.valsaro.syncuptag.R.id.separator_empty, 7);
    viewIdMap.put(com.valsaro.syncuptag.R.id.separator_do_not_sell_personal_info, 8);
    viewIdMap.put(com.valsaro.syncuptag.R.id.separator_privacy_center, 9);
    viewIdMap.put(com.valsaro.syncuptag.R.id.separator_privacy_policy, 10);
    viewIdMap.put(com.valsaro.syncuptag.R.id.separator_terms_of_service, 11);
    viewIdMap.put(com.valsaro.syncuptag.R.id.separator_terms_and_conditions, 12);
  }
  private final NestedScrollView scrollView;
  private final View.OnClickListener onClickListener1;
  private final View.OnClickListener onClickListener2;
  private final View.OnClickListener onClickListener3;
  private final View.OnClickListener onClickListener4;
  private final View.OnClickListener onClickListener5;

  public SettingsLegalBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, viewIdMap));
  }
  private SettingsLegalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent in this order: separators 8, 7, 9, 10, 12, 11, then labels 1, 2, 3,
    // 5, 4, 6.
    super(bindingComponent, root, 0
        , (View) bindings[8]
        , (View) bindings[7]
        , (View) bindings[9]
        , (View) bindings[10]
        , (View) bindings[12]
        , (View) bindings[11]
        , (CustomFontTextView) bindings[1]
        , (CustomFontTextView) bindings[2]
        , (CustomFontTextView) bindings[3]
        , (CustomFontTextView) bindings[5]
        , (CustomFontTextView) bindings[4]
        , (CustomFontTextView) bindings[6]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // The tags were only needed to find these views during mapping, so they are cleared.
    this.labelOne.setTag(null);
    this.labelTwo.setTag(null);
    this.labelThree.setTag(null);
    this.labelFour.setTag(null);
    this.labelFive.setTag(null);
    this.labelSix.setTag(null);
    setRootTag(root);
    // listeners
    onClickListener1 = new ClickHandler(this, 3);
    onClickListener2 = new ClickHandler(this, 4);
    onClickListener3 = new ClickHandler(this, 1);
    onClickListener4 = new ClickHandler(this, 2);
    onClickListener5 = new ClickHandler(this, 5);
    invalidateAll();
  }
  // bit 0: view model changed, bit 1: full rebind
  private long mDirtyFlags = -1L;
  @Override
  protected void executeBindings() {
    long localBindingFlags;
    String viewmodelVersionNameLabelSixGetResour = null;
    synchronized(this) {
        localBindingFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    TermsViewModel localViewmodel = this.viewModel;
    // Mask 3 matches either bit, so both a new view model and a full rebind refresh the version
    // text.
    if ((localBindingFlags & 3L) != 0) {
            if (localViewmodel != null) {
              viewmodelVersionNameLabelSixGetResour = localViewmodel.getVersion();
            }

        // Runs even when the view model is null, in which case the string resource is formatted
        // with a null argument.
        viewmodelVersionNameLabelSixGetResour = labelSix.getResources().getString(R.string.settingsVersion, viewmodelVersionNameLabelSixGetResour);
    }
    // Listeners are set only on a full rebind because they do not depend on the view model, so
    // setViewModel alone skips this step.
    if ((localBindingFlags & 2L) != 0) {

        this.labelOne.setOnClickListener(this.onClickListener3);
        this.labelTwo.setOnClickListener(this.onClickListener4);
        this.labelThree.setOnClickListener(this.onClickListener1);
        this.labelFour.setOnClickListener(this.onClickListener5);
        this.labelFive.setOnClickListener(this.onClickListener2);
    }
    if ((localBindingFlags & 3L) != 0) {

        TextViewBindingAdapter.setText(this.labelSix, viewmodelVersionNameLabelSixGetResour);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return (mDirtyFlags != 0L);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, yet both conditions in executeBindings match it, so a full rebind
        // redraws both the text and the listeners.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  public void setViewModel(@Nullable TermsViewModel Viewmodel) {
    this.viewModel = Viewmodel;
    synchronized(this) {
        // OR keeps a pending full rebind from being lost; for example, flags 2 become 3.
        mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }
  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // Read once into a local, so every branch sees the same view model. If it is null, or the id
    // matches no case, the click does nothing.
    com.valsaro.syncuptag.viewmodel.TermsViewModel viewModel = this.viewModel;
    switch (sourceId) {
      case 1: {
        if (viewModel != null)
        {
          viewModel.showStep1();
        }
        break;
      }
      case 2: {
        if (viewModel != null)
        {
          viewModel.showStep2();
        }
        break;
      }
      case 3: {
        if (viewModel != null)
        {
          viewModel.showStep3();
        }
        break;
      }
      case 4: {
        if (viewModel != null)
        {
          viewModel.showStep5();
        }
        break;
      }
      case 5: {
        if (viewModel != null)
        {
          viewModel.showStep4();
        }
        break;
      }
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
