/*
 * Wraps a ProfileV1Response so that a profile call can return it as a RasResult.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep
import app.ras.session.ProfileV1Response

@Keep
class ProfileV1Result(val profileV1Response: ProfileV1Response) : RasResult()
