/*
 * Internal EventTypeHolder callback that holds the KDatSdk instance it was constructed with.
 */
package com.valsaro.datsdk.kiss

import app.galvarel.EventTypeHolder

internal class KDatSdkEventHandler2(private val sdk: KDatSdk) : (EventTypeHolder)->Unit {
    override fun invoke(event: EventTypeHolder) {
    }
}
