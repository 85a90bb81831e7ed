package com.valsaro.ras.sdk

import app.galvarel.EventTypeHolder

/**
 * Outcome of one identity (RAS) call, sent on the call's event channel: one subclass per kind
 * of success, FailedResult or RasExceptionResult for a failure.
 */
abstract class RasResult : EventTypeHolder()
