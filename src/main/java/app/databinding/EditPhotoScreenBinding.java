/*
 * Binds the photo editing layout to a ConfirmationListener. The constructor finds the views,
 * creates two ClickHandler listeners and calls invalidateAll, after which executeBindings attaches
 * the listeners to the save and cancel buttons. A tap comes back through onClick with the
 * handler's id, and onClick calls the current fragment. mDirtyFlags, guarded by locking on this
 * binding, records what changed: 0x1 when a fragment is set, 0x2 for a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.ConfirmationListener;
import com.valsaro.syncuptag.util.customview.CropOverlayView;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomImage;
import callback.ClickHandler;

public class EditPhotoScreenBinding extends EditPhotoBinding implements ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps layout view ids to slots 3 to 9 of the bindings array. Slots 0 to 2 (the scroll view and
   * the two buttons) are found through their tags, which is why the constructor clears those tags
   * afterwards.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final NestedScrollView scrollView;
  private final View.OnClickListener ctaClickListener;
  private final View.OnClickListener rotateClickListener;
  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.photo_preview_layout, 3);
    sViewsWithIds.put(R.id.photo_view, 4);
    sViewsWithIds.put(R.id.crop_overlay, 5);
    sViewsWithIds.put(R.id.seekbar_layout, 6);
    sViewsWithIds.put(R.id.performanceSeekBar, 7);
    sViewsWithIds.put(R.id.editPhotoScreen_button_rotate, 8);
    sViewsWithIds.put(R.id.cta_buttons_layout, 9);
  }

  public EditPhotoScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private EditPhotoScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CropOverlayView) bindings[5]
        , (ConstraintLayout) bindings[9]
        , (CustomButton) bindings[1]
        , (CustomImage) bindings[8]
        , (CustomButton) bindings[2]
        , (SeekBar) bindings[7]
        , (RelativeLayout) bindings[3]
        , (PhotoView) bindings[4]
        , (ConstraintLayout) bindings[6]
    );
    this.saveButton.setTag(null);
    this.cancelButton.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    // listeners
    this.ctaClickListener = new ClickHandler(this, 2);
    // Each number given to a ClickHandler is the sourceId that onClick later receives, so these
    // must match the branches there.
    this.rotateClickListener = new ClickHandler(this, 1);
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
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void setFragment(ConfirmationListener Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      // Only bit 0x1 is set, and executeBindings ignores it. Nothing needs rewiring, because
      // onClick reads this.fragment at tap time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Id 1 (the save button's listener) calls onDecline and id 2 (the cancel button's) calls
    // onAccept. Other ids do nothing, and a null fragment turns the tap into a no-op.
    if (sourceId == 1) {
      ConfirmationListener fragment = this.fragment;
      boolean fragmentBoolean = false;
      fragmentBoolean = (fragment) != null;
      if (fragmentBoolean) {
        fragment.onDecline();
      }
    } else if (sourceId == 2) {
      ConfirmationListener fragment = this.fragment;
      boolean fragmentBoolean = false;
      fragmentBoolean = (fragment) != null;
      if (fragmentBoolean) {
        fragment.onAccept();
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing the flags under the lock means a setter that runs during this pass
      // sets a fresh bit and requests another rebind, so its change is kept.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Listeners are attached only on a full invalidation, once after construction and again
      // after any later invalidateAll.
      this.saveButton.setOnClickListener(this.rotateClickListener);
      this.cancelButton.setOnClickListener(this.ctaClickListener);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
