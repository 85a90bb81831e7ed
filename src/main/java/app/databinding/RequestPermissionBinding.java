/*
 * Binds the permission request layout to a PrivacyViewModel and a DialogActionListener.
 * executeBindings reads the view model's observable pushEnabled flag and its isFeatureEnabled
 * getter, and turns them into visibility for two groups and a status text. It also attaches two
 * ClickHandler listeners to the primary and secondary buttons. mDirtyFlags bits, set under a lock
 * on this binding, select the work: 0x1 pushEnabled changed, 0x2 fragment set, 0x4 view model set,
 * 0x8 full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.DialogActionListener;
import com.valsaro.syncuptag.viewmodel.PrivacyViewModel;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import com.valsaro.syncuptag.widgets.CustomImage;
import callback.ClickHandler;

public class RequestPermissionBinding extends RequestPermissionBindingBase implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Gives slots 6 to 14 of the 15-slot bindings array by view id. Slots 0 to 5 are the tagged
   * views whose tags the constructor clears.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final ConstraintLayout rootLayout;
  private final View.OnClickListener firstClickListener;
  private final View.OnClickListener secondClickListener;
  private long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(R.id.requestPermission_toolbar, 6);
    sViewsWithIds.put(R.id.toolbar_main_title, 7);
    sViewsWithIds.put(R.id.nestedScrollView_bluetooth_permission, 8);
    sViewsWithIds.put(R.id.request_permission_imageView, 9);
    sViewsWithIds.put(R.id.request_permission_headline, 10);
    sViewsWithIds.put(R.id.request_permission_location_description, 11);
    sViewsWithIds.put(R.id.nestedScrollView_notification_permission, 12);
    sViewsWithIds.put(R.id.request_permission_imageView_notification, 13);
    sViewsWithIds.put(R.id.request_permission_notification_description, 14);
  }

  public RequestPermissionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private RequestPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable field slot, local id 0, which executeBindings uses to register
    // pushEnabled and onFieldChange matches.
    super(bindingComponent, root, 1
        , (Group) bindings[1]
        , (Group) bindings[3]
        , (NestedScrollView) bindings[8]
        , (NestedScrollView) bindings[12]
        , (CustomFontTextView) bindings[10]
        , (CustomImage) bindings[9]
        , (CustomImage) bindings[13]
        , (CustomButton) bindings[2]
        , (CustomFontTextView) bindings[11]
        , (CustomButton) bindings[5]
        , (CustomFontTextView) bindings[14]
        , (CustomFontTextView) bindings[4]
        , (Toolbar) bindings[6]
        , (CustomFontTextView) bindings[7]
    );
    this.contentGroup.setTag(null);
    this.loadingGroup.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryButton.setTag(null);
    this.secondaryButton.setTag(null);
    this.statusText.setTag(null);
    setRootTag(root);
    // listeners
    this.firstClickListener = new ClickHandler(this, 1);
    // Ids 1 and 2 must match the sourceId branches in onClick.
    this.secondClickListener = new ClickHandler(this, 2);
    // invalidate all
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x8 is set, yet both the 0xd and 0xc checks in executeBindings include it, so every
      // view is refreshed.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  private boolean onObservableChanged(ObservableBoolean ObservableBoolean, int fieldId) {
    // Only fieldId 0 marks pushEnabled dirty. Returning true tells the caller a rebind is needed,
    // and any other id is ignored.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onObservableChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setFragment(DialogActionListener Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      // Nothing in executeBindings reads bit 0x2. The buttons pick up the new fragment at tap
      // time, and onClick skips a null one.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setViewModel(PrivacyViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      // Marks both the pushEnabled and isFeatureEnabled paths dirty, since their masks 0xd and 0xc
      // both contain 0x4.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    if (sourceId == 1) {
      DialogActionListener fragment = this.fragment;
      boolean fragmentBoolean = false;
      fragmentBoolean = (fragment) != null;
      if (fragmentBoolean) {
        fragment.onPrimaryAction();
      }
    } else if (sourceId == 2) {
      DialogActionListener fragment = this.fragment;
      boolean fragmentBoolean = false;
      fragmentBoolean = (fragment) != null;
      if (fragmentBoolean) {
        fragment.onSecondaryAction();
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivacyViewModel viewModel = this.viewModel;
    int viewModelPushEnabledViewGROUPVISIBLEViewGroupGONE = 0;
    int viewModelPushEnabledViewTextViewVISIBLE = 0;
    int viewModelFeatureEnabledViewGROUPVISIBLEViewGroupGONE = 0;

    // 0xd is 0x1, 0x4 or 0x8, so the observable is re-read when it fires, when the view model
    // changes or on a full rebind.
    if ((dirtyFlags & 0xdL) != 0) {
      ObservableBoolean viewModelPushEnabled = null;
      if (viewModel != null) {
        // read viewModel.pushEnabled
        viewModelPushEnabled = viewModel.getPushEnabled();
      }
      // Ties local field id 0 to whichever pushEnabled instance the current view model holds, so
      // its later changes reach onObservableChanged.
      updateRegistration(0, viewModelPushEnabled);

      boolean viewModelPushEnabledGet = false;
      if (viewModelPushEnabled != null) {
        // read viewModel.pushEnabled.get()
        viewModelPushEnabledGet = viewModelPushEnabled.get();
      }
      if ((dirtyFlags & 0xdL) != 0) {
        if (viewModelPushEnabledGet) {
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
        }
      }


      // The two groups are always opposite. For example, pushEnabled true gives loadingGroup
      // VISIBLE and contentGroup GONE. With a null view model the value is false, so contentGroup
      // shows.
      viewModelPushEnabledViewGROUPVISIBLEViewGroupGONE = ((viewModelPushEnabledGet) ? (View.VISIBLE) : (View.GONE));
      viewModelPushEnabledViewTextViewVISIBLE = ((viewModelPushEnabledGet) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // read viewModel.isFeatureEnabled()
        boolean viewModelIsFeatureEnabled = viewModel!=null ? viewModel.isFeatureEnabled() : false;
      if((dirtyFlags & 0xcL) != 0) {
          if(viewModelIsFeatureEnabled) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
      }


        viewModelFeatureEnabledViewGROUPVISIBLEViewGroupGONE = ((viewModelIsFeatureEnabled) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0xdL) != 0) {

        this.contentGroup.setVisibility(viewModelPushEnabledViewTextViewVISIBLE);
        this.loadingGroup.setVisibility(viewModelPushEnabledViewGROUPVISIBLEViewGroupGONE);
    }
    if ((dirtyFlags & 0x8L) != 0) {

        // Listeners are attached only on a full rebind (0x8).
        this.primaryButton.setOnClickListener(this.firstClickListener);
        this.secondaryButton.setOnClickListener(this.secondClickListener);
    }
    if ((dirtyFlags & 0xcL) != 0) {

        // statusText is GONE when the view model is null or isFeatureEnabled is false, and VISIBLE
        // otherwise.
        this.statusText.setVisibility(viewModelFeatureEnabledViewGROUPVISIBLEViewGroupGONE);
    }

  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
