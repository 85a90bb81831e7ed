/*
 * Three constants whose declaration order fixes their ordinals, PHASE1 being 0.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2

enum class Phase {
    PHASE1,
    PHASE2,
    PHASE3
}
