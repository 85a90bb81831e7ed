/*
 * Marker interface with no members, implemented by TrackerDataProvider.
 */
package com.pelvimex.sync_up_mobile_sdk.trackerprovider

interface TrackerDataSource
