/*
 * Holds the views of a detail section: a header layout with its title text, a content layout with
 * its text, and an action button. It also has a slot for a settings-menu handler that a subclass
 * stores through setDetailFragment. The view fields are assigned once in the protected constructor
 * and cannot change; the handler is the only part that can be swapped afterwards.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valsaro.syncuptag.fragment.SettingsMenuHandler;
import com.valsaro.syncuptag.widgets.CustomButton;
import com.valsaro.syncuptag.widgets.CustomFontTextView;

public abstract class DetailSectionBinding extends ViewDataBinding {
  /**
   * Null until a handler is stored; it is protected, so it is reached through subclasses or this
   * package rather than by outside callers.
   */
  protected SettingsMenuHandler mDetailFragment;

  public final CustomButton actionButton;

  public final ConstraintLayout headerLayout;

  public final CustomFontTextView headerText;

  public final ConstraintLayout contentLayout;

  public final CustomFontTextView contentText;

  /**
   * The two layouts and the two text views share types pairwise, so swapping header and content
   * arguments still compiles but misassigns the fields.
   */
  protected DetailSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomButton actionButton, ConstraintLayout headerLayout, CustomFontTextView headerText,
      ConstraintLayout contentLayout, CustomFontTextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.contentLayout = contentLayout;
    this.contentText = contentText;
  }

  public abstract void setDetailFragment(SettingsMenuHandler detailFragment);

}
