/*
 * Event channel for EventTypeHolder values, built by passing 0 to its base.
 */
package app.galvarel;

import com.valsaro.datsdk.kiss.bus.EventBroadcastChannel;

public final class DatEventBus extends EventBroadcastChannel<EventTypeHolder> {
    public DatEventBus() {
        super(0);
    }
}
