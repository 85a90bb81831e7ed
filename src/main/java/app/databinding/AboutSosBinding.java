/*
 * Binds the SOS information screen's layout. The public constructor collects the layout's views
 * into a 21-slot array, and the private constructor hands them to ScreenContentBinding as typed
 * fields. The screen has no bound variables or observed values, so a binding pass only clears the
 * dirty flag and never changes a view. invalidateAll marks the binding dirty and asks for a
 * rebind, and the private constructor calls it once at the end.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;

public class AboutSosBinding extends ScreenContentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each layout view id to its slot in the bindings array. Slots 1 to 20 come from this map
   * and slot 0 holds the root NestedScrollView, which is why mapBindings is asked for 21 slots.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.aboutSOSScreen_guideLine_left, 1);
    sViewsWithIds.put(R.id.aboutSOSScreen_guideLine_right, 2);
    sViewsWithIds.put(R.id.aboutSOSScreen_textView_sosTitle, 3);
    sViewsWithIds.put(R.id.aboutSOSScreen_imageView_sosInfoFirstImage, 4);
    sViewsWithIds.put(R.id.textSOSNotificationDescription, 5);
    sViewsWithIds.put(R.id.textSOSUseTitle, 6);
    sViewsWithIds.put(R.id.aboutSOSScreen_imageView_sosInfoSecondImage, 7);
    sViewsWithIds.put(R.id.aboutSOSScreen_textView_SOSNotificationUsesDescription, 8);
    sViewsWithIds.put(R.id.aboutSOSScreen_textView_whoGetsSOSNotificationTitle, 9);
    sViewsWithIds.put(R.id.aboutSOSScreen_imageView_sosInfo3, 10);
    sViewsWithIds.put(R.id.aboutSOSScreen_textView_whoGetsSOSNotificationDescription, 11);
    sViewsWithIds.put(R.id.aboutSOSScreen_textView_whatElseOnSOS, 12);
    sViewsWithIds.put(R.id.aboutSOSScreen_imageView_sosInfo4, 13);
    sViewsWithIds.put(R.id.aboutSOSScreen_textView_sosDescriptionAboutBadge, 14);
    sViewsWithIds.put(R.id.layoutMessage1, 15);
    sViewsWithIds.put(R.id.TextMessage1, 16);
    sViewsWithIds.put(R.id.layoutMessage2, 17);
    sViewsWithIds.put(R.id.TextMessage2, 18);
    sViewsWithIds.put(R.id.layoutMessage3, 19);
    sViewsWithIds.put(R.id.TextMessage3, 20);
  }

  private final NestedScrollView scrollRoot;

  /**
   * Starts with every bit set, so hasPendingBindings is true even before the constructor's
   * invalidateAll sets it to 1; only executeBindings brings it back to 0.
   */
  private long mDirtyFlags = -1L;

  public AboutSosBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // There are no expressions to evaluate, so clearing the flag is all a pass needs to end
        // the pending state.
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so no change ever marks this binding dirty.
    return false;
  }

  private AboutSosBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the superclass constructor's parameter order, and the slot numbers
    // follow sViewsWithIds; for example, slot 16 is TextMessage1 and slot 1 is the left guideline.
    super(bindingComponent, root, 0
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[16]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[18]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[20]
        , (androidx.constraintlayout.widget.Guideline) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[8]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[14]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[3]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[12]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[11]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[9]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[19]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[5]
        , (com.valsaro.syncuptag.widgets.CustomFontTextView) bindings[6]
        );
    this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    // Clears the root view's tag; setRootTag then ties the inflated root to this binding.
    this.scrollRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No caller sets variables by BR id; the typed setters are used instead.
    return false;
  }
}
