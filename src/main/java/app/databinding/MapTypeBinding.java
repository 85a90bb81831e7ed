/*
 * Maps an eight-view scrolling layout and routes taps on three of its images to a dialog listener.
 * The constructor creates three click callbacks with distinct ids and calls invalidateAll. On the
 * full-rebind pass, executeBindings attaches each callback to one image. A tap reaches onClick
 * with the callback's id, which selects the listener method. The listener is read at that moment,
 * so setFragment needs no rebind to take effect.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import callback.ClickHandler;

public class MapTypeBinding extends GuidedButtonsBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 4 to 7 come from ids; slots 0 to 3 (the root and three images) are located by
    // mapBindings without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapTypeTextView, 4);
    sViewsWithIds.put(R.id.vertical_guideline, 5);
    sViewsWithIds.put(R.id.streetTextView, 6);
    sViewsWithIds.put(R.id.satelliteTextView, 7);
  }

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallbackMapType;
  @Nullable
  private final android.view.View.OnClickListener mCallbackStreet;
  @Nullable
  private final android.view.View.OnClickListener mCallbackSatellite;

  // 0x1 fragment, 0x4 full rebind
  private long mDirtyFlags = -1L;

  public MapTypeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the bindings array size, slots 0 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private MapTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (com.valsaro.syncuptag.widgets.CustomImage) bindings[2],
        (com.valsaro.syncuptag.widgets.CustomImage) bindings[3],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4],
        (com.valsaro.syncuptag.widgets.CustomButton) bindings[7],
        (com.valsaro.syncuptag.widgets.CustomButton) bindings[6],
        (androidx.constraintlayout.widget.Guideline) bindings[5]);
    this.firstImage.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.secondImage.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackMapType = new ClickHandler(this, 2);
    // The ids run 2, 3 and 1 for the map-type, street and satellite callbacks; onClick switches on
    // these numbers, not on the field names.
    mCallbackStreet = new ClickHandler(this, 3);
    mCallbackSatellite = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending fragment bit; executeBindings looks only at 0x4 in any case.
      mDirtyFlags = 0x4L;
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
  public void setFragment(@Nullable com.valsaro.syncuptag.fragment.DialogCallbacks Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    // Requests a rebind even though the 0x1 bit alone makes executeBindings do nothing.
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.valsaro.syncuptag.viewmodel.AlertLevelViewModel ViewModel) {
    // Only stored: no dirty bit is set, no rebind is requested, and executeBindings never reads
    // it.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      // Tapping firstImage sends id 2 (onShowDialog), tapping image sends id 1 (onHideDialog), and
      // tapping secondImage sends id 3 (onRefresh).
      this.firstImage.setOnClickListener(mCallbackMapType);
      this.image.setOnClickListener(mCallbackSatellite);
      this.secondImage.setOnClickListener(mCallbackStreet);
    }
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean handleClick = false;
    // localize variables for thread safety
    // fragment
    com.valsaro.syncuptag.fragment.DialogCallbacks fragment = this.fragment;
    // fragment != null
    handleClick = fragment != null;

    // Ids outside 1 to 3 match no case and are ignored; with no fragment set, each case skips its
    // call.
    switch(sourceId) {
      case 1: {
        if (handleClick) {

            fragment.onHideDialog();
        }
        break;
      }
      case 2: {
        if (handleClick) {

            fragment.onShowDialog();
        }
        break;
      }
      case 3: {
        if (handleClick) {

            fragment.onRefresh();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
