/*
 * Binds the virtual boundary confirm-details layout to a VirtualBoundaryViewModel and a
 * VirtualBoundaryConfirmDetailsViewModel. Three LiveData values from the first one (name validity,
 * geofence name and loading state) are observed under local field ids 0 to 2. onFieldChange turns
 * each change into a dirty bit, and executeBindings reads the bits, re-reads only the affected
 * values and writes them to the confirm button, title text and animation view. The details view
 * model only supplies the confirm button's click target, through a reused ConfirmClickListener.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel;
import com.valsaro.syncuptag.viewmodel.VirtualBoundaryViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;


public class FragmentCreateVbConfirmDetailsBindingImpl extends FragmentVbConfirmDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.scrollView2, 4);
    sViewsWithIds.put(R.id.vb_details_fragment, 5);
  }

  /**
   * Created on the first pass that has a details view model and reused afterwards; later passes
   * only replace its target.
   */
  private ConfirmClickListener mClickListener;

  private final ConstraintLayout rootLayout;

  /**
   * Dirty bits are 0x1 name validity, 0x2 geofence name, 0x4 loading, 0x8 view model set, 0x10
   * details view model set and 0x20 full invalidation. All bits start set until the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public FragmentCreateVbConfirmDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Only fieldId 0, a change of the LiveData value itself, marks the title dirty; any other id is
   * reported as unhandled.
   */
  private boolean onChangeViewModelTitleText(androidx.lifecycle.MutableLiveData<String> viewModelTitleText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelLoading(LiveData<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
        return true;
      }
    }
    return false;
  }

  private boolean onChangeViewModelConfirmEnabled(LiveData<Boolean> viewModelConfirmEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids follow the updateLiveDataRegistration calls in executeBindings: 0 is name
    // validity, 1 is the geofence name and 2 is the loading state. Any other id is ignored.
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        return onChangeViewModelLoading((LiveData) object, fieldId);
      }
      return onChangeViewModelTitleText((androidx.lifecycle.MutableLiveData) object, fieldId);
    }
    return onChangeViewModelConfirmEnabled((LiveData) object, fieldId);
  }

  @Override
  public void setViewModel(VirtualBoundaryViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setDetailsViewModel(VirtualBoundaryConfirmDetailsViewModel detailsViewModel) {
    this.detailsViewModel = detailsViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(61);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    VirtualBoundaryViewModel viewModel = this.viewModel;
    VirtualBoundaryConfirmDetailsViewModel detailsViewModel = this.detailsViewModel;
    int animationViewVisibility;
    boolean confirmEnabled;
    String titleText;

    // Each mask is a value's own bit plus 0x8 and 0x20. For example, 0x29 is 0x20|0x8|0x1, so name
    // validity is re-read when it changes, when a new view model is set or on full invalidation;
    // 0x2f is the union of the three masks.
    if ((dirtyFlags & 0x2fL) != 0) {
      if ((dirtyFlags & 0x29L) != 0) {
        LiveData<Boolean> viewModelConfirmEnabled = (viewModel != null) ? viewModel.getNameValid() : null;
        // Registering the current LiveData moves the observer onto the new view model's instance.
        // A null view model registers null, and safeUnbox turns the missing value into false,
        // which disables the button.
        updateLiveDataRegistration(0, viewModelConfirmEnabled);
        confirmEnabled = ViewDataBinding.safeUnbox(viewModelConfirmEnabled != null ? viewModelConfirmEnabled.getValue() : null);
      } else {
        confirmEnabled = false;
      }
      if ((dirtyFlags & 0x2aL) != 0) {
        LiveData viewModelTitleText = (viewModel != null) ? viewModel.getGeofenceName() : null;
        updateLiveDataRegistration(1, viewModelTitleText);
        titleText = viewModelTitleText != null ? (String) viewModelTitleText.getValue() : null;
      } else {
        titleText = null;
      }
      long loadingFlags = dirtyFlags & 0x2cL;
      if (loadingFlags != 0) {
        LiveData<Boolean> viewModelLoading = (viewModel != null) ? viewModel.getLoadingState() : null;
        updateLiveDataRegistration(2, viewModelLoading);
        boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        if (loadingFlags != 0) {
          dirtyFlags |= loading ? 0x80L : 0x40L;
        }
        animationViewVisibility = loading ? View.VISIBLE : View.GONE;
      } else {
        animationViewVisibility = 0;
      }
    } else {
      animationViewVisibility = 0;
      titleText = null;
      confirmEnabled = false;
    }

    // The listener is rebuilt when the details view model changes (0x10) or on full invalidation
    // (0x20); setting only the main view model leaves it alone.
    long listenerFlags = dirtyFlags & 0x30L;
    ConfirmClickListener confirmButtonOnClickListener;
    if (listenerFlags != 0 && detailsViewModel != null) {
      ConfirmClickListener clickListener = mClickListener;
      if (clickListener == null) {
        clickListener = new ConfirmClickListener();
        mClickListener = clickListener;
      }
      // setValue returns the listener itself for a non-null model. Without a details view model,
      // the button is given a null listener.
      confirmButtonOnClickListener = clickListener.setValue(detailsViewModel);
    } else {
      confirmButtonOnClickListener = null;
    }

    // Each view is written only under the same mask that computed its value, so the placeholders
    // from skipped branches (visibility 0, null title, false enabled) are never applied.
    if ((dirtyFlags & 0x2cL) != 0) {
      this.animationView.setVisibility(animationViewVisibility);
    }
    if ((dirtyFlags & 0x2aL) != 0) {
      TextViewBindingAdapter.setText(this.titleText, titleText);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      this.confirmButton.setEnabled(confirmEnabled);
    }
    if (listenerFlags != 0) {
      this.confirmButton.setOnClickListener(confirmButtonOnClickListener);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Setting only 0x20 is enough because every mask includes it, so the next pass recomputes
      // every view.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  private FragmentCreateVbConfirmDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local fields. The casts follow the superclass constructor's
    // parameter order; slots 4 and 5 come from sViewsWithIds, and slots 0 to 3 are the root and
    // the three views whose tags are cleared below.
    super(bindingComponent, root, 3
        , (LottieAnimationView) bindings[3]
        , (ScrollView) bindings[4]
        , (CustomFontTextView) bindings[1]
        , (CustomButton) bindings[2]
        , (FragmentContainerView) bindings[5]
        );
    this.animationView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  // Listener Stub Implementations
  public static class ConfirmClickListener implements android.view.View.OnClickListener{
    private com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel value;
    /**
     * Returning null for a null model lets the caller clear the click listener instead of
     * attaching one with no target.
     */
    public ConfirmClickListener setValue(com.valsaro.syncuptag.viewmodel.VirtualBoundaryConfirmDetailsViewModel value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      // Forwards the click to the details view model stored by the most recent binding pass.
      this.value.onSaveClicked(view);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No caller sets variables by BR id; the typed setters are used instead.
        return false;
    }
}
