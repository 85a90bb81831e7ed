/*
 * Three plain constants with no fields or behavior beyond name and ordinal.
 */
package com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v2

enum class SunsetGroup {
    KIDSWATCH,
    GROUPS,
    KIDSWATCHANDGROUPS,
}
