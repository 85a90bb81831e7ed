/*
 * Lets an Exception be returned as a RasResult instead of being thrown.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep

@Keep
class RasExceptionResult(val ex : Exception) : RasResult()
