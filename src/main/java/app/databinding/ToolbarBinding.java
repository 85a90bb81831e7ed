/*
 * Holds a fragment container, a toolbar and a title text for a toolbar layout; the subclass passes
 * the three views to the constructor, and the class declares no variables or inflate method.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class ToolbarBinding extends ViewDataBinding {

  public final FragmentContainerView fragmentContainer;

  public final Toolbar toolbar;

  public final CustomFontTextView titleText;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fragmentContainer, Toolbar toolbar, CustomFontTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }
}
