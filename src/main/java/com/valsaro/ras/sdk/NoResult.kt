package com.valsaro.ras.sdk

/**
 * The empty result an identity task holds before it has produced one.
 */
class NoResult : RasResult()
