/*
 * Binds a static screen of guidelines, images and text to a layout whose root is a scroll view. No
 * expression reads the view model, so a binding pass only clears pending state. The public
 * constructor has mapBindings locate twenty views, the private one hands every view except the
 * root to the superclass, and invalidateAll schedules the first pass. Dirty flags are read and
 * written only inside synchronized blocks, so hasPendingBindings, invalidateAll and
 * executeBindings agree across threads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.viewmodel.MotionAlertViewModel;

public class AboutMotionAlertBinding extends BatteryInfoLayoutBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id in the layout to its slot in the array that mapBindings fills. Slot 0 is
   * left for the root view, so indexes 1 to 19 here plus the root make up the 20 slots requested
   * in the public constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_guideLine_left, 1);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_guideLine_right, 2);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_header, 3);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_imageView_infoImage1, 4);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg1, 5);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg2, 6);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg3, 7);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg4, 8);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg5, 9);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_whenDoIUseItHeader, 10);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_imageView_infoImage2, 11);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg6, 12);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_howCanITurHeader, 13);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_imageView_infoImage3, 14);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg7, 15);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg8, 16);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_howToOptimize, 17);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_imageView_infoImage4, 18);
    sViewsWithIds.put(R.id.aboutMotionAlertScreen_textView_infoMsg9, 19);
  }
  /**
   * Starts with every bit set, so the binding counts as pending before the constructor calls
   * invalidateAll, which narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  private final androidx.core.widget.NestedScrollView mboundView0;

  public AboutMotionAlertBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private AboutMotionAlertBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to the view type the superclass takes; a slot holding a view of another type
    // throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[18]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[13]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[17]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[7]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[15]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[16]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[19]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[10]
        );
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root's tag, which mapBindings used to find it; setRootTag then ties the root view
    // back to this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(MotionAlertViewModel viewModel) {
    // Only stores the view model: no dirty bit is set and no rebind is requested, since nothing in
    // executeBindings reads it.
    this.viewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing on screen depends on a variable; zeroing the flags is what makes
      // hasPendingBindings return false afterward.
      mDirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs; because 0x2 is nonzero, a pending rebind is reported until
      // executeBindings runs.
      mDirtyFlags = 0x2L;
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
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a change can never mark this binding dirty.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
