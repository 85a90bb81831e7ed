/*
 * Binds the location permission layout to an InternetErrorActions fragment through three
 * ClickHandler listeners, on the close image, the footer text and the action button. The
 * constructor resolves the views and calls invalidateAll. executeBindings then attaches the
 * listeners. When a view is tapped, onClick uses the handler id to pick which fragment method to
 * call. mDirtyFlags is read and written only while locked on this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.fragment.InternetErrorActions;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;
import callback.ClickHandler;

public class FragmentLocationPermissionBindingImpl extends LocationPermissionBindingBase implements
    ClickHandler.Listener {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Fills slots 4 to 6 of the 7-slot bindings array by view id. Slots 0 to 3 (the root layout,
   * close image, action button and footer text) are located by tag, and the constructor clears
   * those tags.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  private final View.OnClickListener cancelClickListener;
  private final View.OnClickListener settingsClickListener;
  private final View.OnClickListener allowClickListener;
  /**
   * Is -1 until invalidateAll in the constructor replaces it with 0x2, so hasPendingBindings is
   * true from the start.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.imv_location_permission_graphic, 4);
    sViewsWithIds.put(R.id.location_permission_description, 5);
    sViewsWithIds.put(R.id.location_permission_textview, 6);
  }

  public FragmentLocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentLocationPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[4]
        , (CustomFontTextView) bindings[5]
        , (ConstraintLayout) bindings[0]
        , (CustomFontTextView) bindings[6]
        , (CustomFontTextView) bindings[3]
        , (CustomButton) bindings[2]
    );
    this.closeImage.setTag(null);
    this.contentLayout.setTag(null);
    this.footerText.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    // listeners
    this.cancelClickListener = new ClickHandler(this, 2);
    this.settingsClickListener = new ClickHandler(this, 3);
    // The ids 1, 2 and 3 are the sourceId values onClick branches on, so the two places must
    // change together.
    this.allowClickListener = new ClickHandler(this, 1);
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
  public void setFragment(InternetErrorActions Fragment) {
    this.fragment = Fragment;
    synchronized (this) {
      // Bit 0x1 is never tested in executeBindings. A new fragment still takes effect, because
      // onClick reads the field on every tap.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    // Traced routing: the close image uses id 1, which calls onDismiss; the action button uses id
    // 2, which calls onRetry; the footer text uses id 3, which calls onContinue. In every branch a
    // null fragment makes the tap do nothing.
    if (sourceId == 1) {
      InternetErrorActions fragment = this.fragment;
      boolean fragmentBoolean = false;
      fragmentBoolean = (fragment) != null;
      if (fragmentBoolean) {
        fragment.onDismiss();
      }
    } else if (sourceId == 2) {
      InternetErrorActions fragment = this.fragment;
      boolean fragmentBoolean = false;
      fragmentBoolean = (fragment) != null;
      if (fragmentBoolean) {
        fragment.onRetry();
      }
    } else if (sourceId == 3) {
      InternetErrorActions fragment = this.fragment;
      boolean fragmentBoolean = false;
      fragmentBoolean = (fragment) != null;
      if (fragmentBoolean) {
        fragment.onContinue();
      }
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Swapping the flags to zero under the lock hands this pass the current set of changes,
      // while any bit set later waits for the next rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // Runs only when bit 0x2 is set, which happens after construction and after invalidateAll.
      this.closeImage.setOnClickListener(this.allowClickListener);
      this.footerText.setOnClickListener(this.settingsClickListener);
      this.actionButton.setOnClickListener(this.cancelClickListener);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
