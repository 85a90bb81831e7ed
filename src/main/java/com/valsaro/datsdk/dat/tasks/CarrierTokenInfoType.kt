/*
 * Gson type token whose type lets Gson parse JSON into CarrierTokens.
 */
package com.valsaro.datsdk.dat.tasks

import app.galvarel.CarrierTokens
import com.google.gson.reflect.TypeToken

internal class CarrierTokenInfoType : TypeToken<CarrierTokens>()
