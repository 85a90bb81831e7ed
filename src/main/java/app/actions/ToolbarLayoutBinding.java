/*
 * Holds the root ConstraintLayout of a toolbar layout and its Toolbar, both supplied by the caller
 * and kept as final fields.
 */
package app.actions;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarLayoutBinding {
  @NonNull public final ConstraintLayout rootLayout;
  @NonNull public final Toolbar toolbar;

  public ToolbarLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
  }

}
