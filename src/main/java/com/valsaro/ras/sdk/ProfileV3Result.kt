/*
 * Wraps a ProfileV3Response so that a profile call can return it as a RasResult.
 */
package com.valsaro.ras.sdk

import androidx.annotation.Keep
import app.ras.session.ProfileV3Response

@Keep
class ProfileV3Result(val profileV3Response: ProfileV3Response) : RasResult()
