package app.actions;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Holds references to the root layout, its button and its list; bind looks them up in an inflated
 * fragment_auth_selection.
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

    public static LayoutViews bind(View root) {
        return new LayoutViews((ConstraintLayout) root,
                root.findViewById(com.valsaro.actions.R.id.button),
                root.findViewById(com.valsaro.actions.R.id.list));
    }
}
