/*
 * Wraps a SaveNetworkDetailsTask as a function over EventTypeHolder, so it can be passed wherever
 * an event handler of that shape is expected.
 */
package com.valsaro.datsdk.kiss.tasks

import app.galvarel.EventTypeHolder
import app.galvarel.SaveNetworkDetailsTask

internal class SaveNetworkDetailsTask1(task: SaveNetworkDetailsTask) : Function1<EventTypeHolder, Unit> {

    override fun invoke(event: EventTypeHolder) {
        // Handling an event here always fails
        throw NullPointerException()
    }
}
