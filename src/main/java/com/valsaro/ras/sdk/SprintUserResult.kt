package com.valsaro.ras.sdk

import androidx.annotation.Keep
import com.valsaro.commonssdk.models.SprintUserCallBackData

/** A 303 answer: the account belongs to the other carrier (see [SprintUserCallBackData]). */
@Keep
class SprintUserResult(val sprintUserResponse: SprintUserCallBackData) : RasResult()
