package callback;

import android.view.View;

/**
 * Click listener of the data-binding generated code: a binding keeps one per clickable view, each
 * with its own source id, and receives every click as listener.onClick(sourceId, view).
 */
public final class ClickHandler implements View.OnClickListener {

    /** The binding that handles the clicks, told which view was clicked by its source id. */
    public interface Listener {
        void onClick(int sourceId, View view);
    }

    private final Listener listener;
    private final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
