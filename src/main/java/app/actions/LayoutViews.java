package app.actions;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds references to the root layout, its button and its list. It performs no inflation or
 * lookup.
 */
public final class LayoutViews {
    public final MaterialButton button;
    public final RecyclerView list;
    public final ConstraintLayout root;

    public LayoutViews(ConstraintLayout root,
                       MaterialButton button,
                       RecyclerView list) {
        this.root = root;
        this.button = button;
        this.list = list;
    }
}
