/*
 * Abstract binding for a toggle view layout with on and off labels, a thumb frame, a label and a
 * container, plus static inflate methods that build the layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.R;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ToggleCustomViewBinding extends ViewDataBinding {
  // views
  public final CustomFontTextView onLabel;
  public final CustomFontTextView offLabel;
  public final FrameLayout thumbFrame;
  public final CustomFontTextView labelText;
  public final LinearLayout toggleContainer;

  /**
   * Three of the five views share one text-view type, so only their positions tell them apart.
   */
  protected ToggleCustomViewBinding(Object bindingComponent, View root, int localFieldCount
      , CustomFontTextView onLabel
      , CustomFontTextView offLabel
      , FrameLayout thumbFrame
      , CustomFontTextView labelText
      , LinearLayout toggleContainer
  ) {
    super(bindingComponent, root, localFieldCount);
    this.onLabel = onLabel;
    this.offLabel = offLabel;
    this.thumbFrame = thumbFrame;
    this.labelText = labelText;
    this.toggleContainer = toggleContainer;
  }
  @NonNull
  public static ToggleCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ToggleCustomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates toggle_custom_view under root, attaching it only when attachToRoot is true, and
    // casts the result. The cast holds only if that layout's binding is this class or a subclass.
    return (ToggleCustomViewBinding)inflateInternal(inflater, R.layout.toggle_custom_view, root, attachToRoot, component);
  }
}
