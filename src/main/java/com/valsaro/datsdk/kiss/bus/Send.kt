package com.valsaro.datsdk.kiss.bus

import app.galvarel.EventTypeHolder
import com.valsaro.datsdk.kiss.KissProcessor

/** Puts an event on the DAT SDK's bus (see [KissProcessor]). */
fun send(event: EventTypeHolder) = KissProcessor.channel.send(event)
