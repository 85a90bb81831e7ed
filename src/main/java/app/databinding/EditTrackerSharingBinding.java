/*
 * Binds a sharing-edit panel to a DeviceSharingViewModel: labelText shows errorMessage, the
 * animation view shows while loading, and two clicks move the view model between steps. Observable
 * changes and setViewModel mark bits in mDirtyFlags and request a rebind. executeBindings takes
 * the bits under the lock and recomputes only the matching views.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickHandler;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.DeviceSharingViewModel;

public class EditTrackerSharingBinding extends AnimatedPanelBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.editTrackerSharing_currentlyWith_label, 5);
    sViewsWithIds.put(R.id.editTrackerSharing_name_label, 6);
    sViewsWithIds.put(R.id.editTrackerSharing_personName_layout, 7);
  }
  /**
   * Bits: 0x1 means loading changed (local field 0), 0x2 means errorMessage changed (local field
   * 1), 0x4 a new view model and 0x8 a full invalidation. All ones at the start keeps the binding
   * pending until invalidateAll sets 0x8.
   */
  private long mDirtyFlags = -1L;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private final android.view.View.OnClickListener mCallback4;
  private final android.view.View.OnClickListener mCallback5;

  public EditTrackerSharingBinding(DataBindingComponent bindingComponent,
      View root) {
    // Eight slots: 0 is the root ConstraintLayout, 1 to 4 are views found by binding tag, and 5 to
    // 7 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private EditTrackerSharingBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 2
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[1]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[2]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        );
    this.titleText.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
    this.animationView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new ClickHandler(this, 1);
    mCallback5 = new ClickHandler(this, 2);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVisibleFlag((androidx.databinding.ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeNameText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVisibleFlag(androidx.databinding.ObservableBoolean ObservableVisibleFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNameText(androidx.databinding.ObservableField<java.lang.String> ObservableNameText, int fieldId) {
    // Handles slot 1, which executeBindings fills with viewModel.getErrorMessage(); field id 0 is
    // the whole-value change an ObservableField reports.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(DeviceSharingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelNameTextJavaLangObjectNullViewModelErrorMessageViewModelNameText = null;
    DeviceSharingViewModel viewModel = this.viewModel;
    androidx.databinding.ObservableField<java.lang.String> nameText = null;
    androidx.databinding.ObservableBoolean loadingViewModelFlag = null;
    java.lang.String viewModelErrorMessage = null;
    boolean viewModelLoading = false;
    int visibleFlagViewModelVisible = 0;

    // 0xf covers all four inputs; the loading section runs on 0xd (0x1, 0x4 or 0x8) and the
    // message section on 0xe (0x2, 0x4 or 0x8). Example: a new error message alone leaves 0x2, and
    // 0x2 & 0xd is 0, so loading is not reread.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.loading
                loadingViewModelFlag = viewModel.getLoading();
            }
            // Observes the loading ObservableBoolean as slot 0, so setting it later calls
            // onFieldChange with localFieldId 0 and sets bit 0x1.
            updateRegistration(0, loadingViewModelFlag);

                if (loadingViewModelFlag != null) {
                    // read viewModel.loading.get()
                    viewModelLoading = loadingViewModelFlag.get();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read viewModel.loading ? View.VISIBLE : View.GONE
                visibleFlagViewModelVisible = ((viewModelLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.errorMessage
                nameText = viewModel.getErrorMessage();
            }
            updateRegistration(1, nameText);

                if (nameText != null) {
                    // read viewModel.errorMessage.get()
                    viewModelErrorMessage = nameText.get();
                }

                // A null message, view model or observable leaves the text null, and that null is
                // what labelText receives.
                if (viewModelErrorMessage != null) {
                    viewModelNameTextJavaLangObjectNullViewModelErrorMessageViewModelNameText = viewModelErrorMessage;
                }
        }
    }
    // Click listeners are attached only on a full invalidation, which the constructor performs
    // once.
    if ((dirtyFlags & 0x8L) != 0) {
        this.titleText.setOnClickListener(mCallback5);
        this.valueText.setOnClickListener(mCallback4);
    }
    if ((dirtyFlags & 0xeL) != 0) {
        TextViewBindingAdapter.setText(this.labelText, viewModelNameTextJavaLangObjectNullViewModelErrorMessageViewModelNameText);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        this.animationView.setVisibility(visibleFlagViewModelVisible);
    }
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
  // Each case matches a ClickHandler id from the constructor; a null view model at click time
  // makes the click do nothing.
  switch(sourceId) {

case 2: {
        // localize variables for thread safety
        DeviceSharingViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull_2 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull_2) {
            viewModel.goToSecondStep();
        }
        break;
    }
case 1: {
        // localize variables for thread safety
        DeviceSharingViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull_01 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull_01) {
            viewModel.goToFirstStep();
        }
        break;
    }
}
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is inside both 0xd and 0xe, so the next pass rereads both observables and reattaches
      // the listeners.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
