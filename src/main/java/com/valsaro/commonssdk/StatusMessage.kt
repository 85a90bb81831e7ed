/*
 * Pairs an operation name with a stage message for the processor's status flow.
 */
package com.valsaro.commonssdk

import androidx.annotation.Keep

@Keep
data class StatusMessage(val name: String,
                         val msg: String
) : Event() {

    override fun toString(): String {
        return "Name: $name - msg: $msg"
    }
}
