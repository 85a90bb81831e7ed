package com.valsaro.ras.sdk.models

/** Common base of the identity server's answer bodies (the ras/v3 calls). */
abstract class RasResponse
