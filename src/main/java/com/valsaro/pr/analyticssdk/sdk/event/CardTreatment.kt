package com.valsaro.pr.analyticssdk.sdk.event

/** The campaign of the card being shown, which the card events belong to. */
class CardTreatment private constructor() {
    @Volatile
    var campaignId: String? = null

    companion object {
        private val instance = CardTreatment()

        @JvmStatic
        fun getInstance(): CardTreatment = instance
    }
}
