/*
 * Binds a tabbed pager screen: the pager, the tab layout and an adapter are joined whenever the
 * position or the listener changes, and a tap on the image asks the listener to refresh. Setters
 * store their value, OR their dirty bit under the instance lock and request a rebind.
 * executeBindings snapshots and clears the bits, reads the adapter from the listener, and passes
 * pager, adapter, position and tabs to bindTabLayout. The full-rebind bit set by the constructor
 * also attaches the click callback once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.adapter.InviteCodePagerAdapter;
import callback.ClickHandler;

public class InviteCodeOnBoardingBinding extends TabbedPagerBinding implements ClickHandler.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 3 to 5 come from ids; slots 0 to 2 (root, image and pager) are located by mapBindings
    // without this table.
    sViewsWithIds.put(R.id.inviteCodeOnBoardingTabToolbar, 3);
    sViewsWithIds.put(R.id.toolbar_title, 4);
    sViewsWithIds.put(R.id.tabLayout, 5);
  }

  // views
  @NonNull
  private final ConstraintLayout mRoot;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback;

  // 0x1 position, 0x2 fragment, 0x4 full rebind
  private long mDirtyFlags = -1L;

  public InviteCodeOnBoardingBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the bindings array size, slots 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private InviteCodeOnBoardingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[1],
        (androidx.appcompat.widget.Toolbar) bindings[3],
        (androidx.viewpager2.widget.ViewPager2) bindings[2],
        (com.google.android.material.tabs.TabLayout) bindings[5],
        (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[4]);
    this.image.setTag(null);
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    this.pager.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x4; because both the listener check and the tab-binding check
      // include 0x4, every step still runs.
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
  public void setPosition(@Nullable java.lang.Integer Position) {
    this.position = Position;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers before the rebind runs.
    notifyPropertyChanged(39);
    super.requestRebind();
  }
  @Override
  public void setFragment(@Nullable com.valsaro.syncuptag.fragment.TagFragmentListener Fragment) {
    this.fragment = Fragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(42);
    super.requestRebind();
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
    java.lang.Integer position = this.position;
    com.valsaro.syncuptag.fragment.TagFragmentListener fragment = this.fragment;
    InviteCodePagerAdapter fragmentAdapter = null;
    int positionUnboxed = 0;

    // 0x7 covers position, fragment and full rebind, so a change to either variable recomputes the
    // adapter and the position.
    if ((dirtyFlags & 0x7L) != 0) {

        // A null position becomes 0, so setPosition(null) binds the tabs at index 0.
        positionUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(position);


        // With no listener the adapter stays null, and bindTabLayout receives null.
        if (fragment != null) {
          // read fragment.adapter
          fragmentAdapter = fragment.getAdapter();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {

      this.image.setOnClickListener(mCallback);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      // Receives the current adapter and position together on each pass. For example,
      // setPosition(2) sets 0x1, which matches 0x7, so the tabs are rebound with position 2 and
      // the listener's current adapter.
      app.geo.ViewBindingAdaptersKt.bindTabLayout(this.pager, fragmentAdapter, positionUnboxed, this.tabs);
    }
  }
  @Override
  public final void onClick(int sourceId, android.view.View callbackArg_0) {
    boolean handleClick = false;
    // localize variables for thread safety
    // fragment
    com.valsaro.syncuptag.fragment.TagFragmentListener fragment = this.fragment;
    // fragment != null
    handleClick = fragment != null;

    // Taps that arrive while no listener is set are dropped.
    if (handleClick) {

        fragment.refreshData();
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
