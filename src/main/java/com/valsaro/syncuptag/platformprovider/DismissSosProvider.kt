/*
 * Contract for dismissing a thing's SOS, returning a Completable.
 */
package com.valsaro.syncuptag.platformprovider

import apioptions.RequestOverrides
import io.reactivex.Completable

interface DismissSosProvider{
    fun dismissSOS(thingId:String,overrides: RequestOverrides? = null): Completable
}
