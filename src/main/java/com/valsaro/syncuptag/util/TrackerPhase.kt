/*
 * Four ordered phases; ordinal runs from 0 for PHASE0 to 3.
 */
package com.valsaro.syncuptag.util

enum class TrackerPhase {
    PHASE0,

    PHASE1,

    PHASE2,

    PHASE3
}
