package com.valsaro.datsdk.kiss

/**
 * Outcome of one operation of a DAT chain.
 */
enum class ResultStatus {
    Success,
    Failed
}
