package com.valsaro.environmentsdk

/**
 * The identity service environments the SDK can be pointed at. Every one of them resolves to the
 * identity base URL setting (see [EnvironmentSdkImpl]).
 */
enum class Environment {
    PROD,
    STAGING,
    STAGING2,
    PPD,
    PPD2,
    QLAB01,
    QLAB02,
    QLAB06,
    QLAB07,
    PLAB01,
    ILAB01
}
