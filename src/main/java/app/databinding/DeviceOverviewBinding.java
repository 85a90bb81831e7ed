/*
 * Connects a scrolling layout of thirteen mapped views to a listener, so a press on its button
 * calls the listener's onTourFinished. The constructor maps the views, clears their tags, builds
 * one click callback and calls invalidateAll, which sets the full-rebind bit and requests a
 * rebind. executeBindings later reads and clears the flags under the instance lock, and attaches
 * the callback when that bit is set. onClick reads the listener at press time, so a listener set
 * after binding still receives the press without another rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import callback.ClickHandler;

public class DeviceOverviewBinding extends ProfileDetailsBinding implements ClickHandler.Listener {

  /**
   * Null because this layout includes no other layouts, so mapBindings has none to resolve.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps resource ids to their slots in the bindings array passed to the private constructor.
    // Slots 0 and 1, the root scroll view and the button, are not in this table and are located by
    // mapBindings separately.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageDeviceFront, 2);
    sViewsWithIds.put(R.id.textGreeting, 3);
    sViewsWithIds.put(R.id.ll_tracker, 4);
    sViewsWithIds.put(R.id.imgWifi, 5);
    sViewsWithIds.put(R.id.trackerText, 6);
    sViewsWithIds.put(R.id.ll_customized_tracker, 7);
    sViewsWithIds.put(R.id.bikeImage, 8);
    sViewsWithIds.put(R.id.textBike, 9);
    sViewsWithIds.put(R.id.ll_personal_notification, 10);
    sViewsWithIds.put(R.id.notificationImage, 11);
    sViewsWithIds.put(R.id.textNotification, 12);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallbackTracker;

  // 0x1 fragment, 0x4 full rebind
  private long mDirtyFlags = -1L;

  public DeviceOverviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the bindings array size, slots 0 to 12, which matches the highest index, 12, in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DeviceOverviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class that this binding watches no observable fields, which is why
    // onFieldChange always returns false.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[8],
        (android.widget.ImageView) bindings[2],
        (android.widget.ImageView) bindings[5],
        (android.widget.LinearLayout) bindings[7],
        (android.widget.LinearLayout) bindings[10],
        (android.widget.LinearLayout) bindings[4],
        (android.widget.ImageView) bindings[11],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6],
        (com.valsaro.syncuptag.widgets.CustomButton) bindings[1]);
    // Resets the tags on the button and the root, which mapBindings has already read, so they
    // carry no binding data afterwards.
    this.button.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackTracker = new ClickHandler(this, 1);
    // Leaves the full-rebind bit set, so the first executeBindings pass attaches the click
    // listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending fragment bit is dropped; executeBindings checks only
      // 0x4 in any case.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending until the next executeBindings clears it, including the
      // fragment bit that executeBindings otherwise ignores.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFragment(@Nullable com.valsaro.syncuptag.fragment.TourActionListener Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers, then requests a rebind, even though executeBindings does
    // nothing for the 0x1 bit alone.
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.SettingsViewModel ViewModel) {
    // Only stores the view model; nothing here marks it dirty, and executeBindings never reads it.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a setter running on another thread marks
    // its bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // Set only on a full rebind; the listener object never changes, so later passes don't need
      // to reattach it.
      this.button.setOnClickListener(mCallbackTracker);
    }
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean handleClick = false;
    // localize variables for thread safety
    // fragment
    com.valsaro.syncuptag.fragment.TourActionListener fragment = this.fragment;
    // fragment != null
    handleClick = fragment != null;

    // A press before any fragment is set, or after it is set to null, does nothing.
    if (handleClick) {

        fragment.onTourFinished();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
