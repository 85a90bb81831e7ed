package callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener of the data-binding generated code: passes each change to the binding
 * together with the source id of the compound button.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    /** The binding that handles the checked changes. */
    public interface CheckedHandler {
        void onCheckedChanged(int sourceId, CompoundButton buttonView, boolean isChecked);
    }

    private final CheckedHandler handler;
    private final int sourceId;

    public CheckedListener(CheckedHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        handler.onCheckedChanged(sourceId, buttonView, isChecked);
    }
}
