/*
 * Maps the layout's views into slots, tracks pending changes in mDirtyFlags and applies them in
 * executeBindings. setViewModel stores the model, sets bit 0x1 and asks for a rebind. The rebind
 * then wires or clears the click listener on continueBtnLabelText.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.DownloadTLifeViewModel;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

/**
 * The continue button's label hands its click to the view model (onInstallClicked).
 */
public class ActivityDownloadTLifeBindingImpl extends ActivityDownloadTLifeBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array; slot 0 is the root, so the three ids fill
   * slots 1 to 3 of the four that mapBindings allocates.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.download_tlife_title, 1);
    sViewsWithIds.put(R.id.description, 2);
    sViewsWithIds.put(R.id.continue_btn_label_text, 3);
  }

  private final android.widget.LinearLayout mboundView0;

  public ActivityDownloadTLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ActivityDownloadTLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in reverse: slot 3 is the continue label, 2 the description and 1 the
    // title, matching the map above.
    super(bindingComponent, root, 0
        , (CustomFontTextView) bindings[3]
        , (CustomFontTextView) bindings[2]
        , (CustomFontTextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks everything stale, but executeBindings tests only 0x1, so no listener is set
      // until setViewModel runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public void setViewModel(DownloadTLifeViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Flags are read and cleared under the lock, so a setViewModel call during binding sets its
    // bit again and triggers another pass.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final DownloadTLifeViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x1L) != 0) {
      // A null view model removes any earlier listener rather than leaving one bound to the old
      // model.
      continueBtnLabelText.setOnClickListener(viewModel == null ? null : v -> viewModel.onInstallClicked());
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
