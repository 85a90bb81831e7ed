package com.valsaro.datsdk.dat.model

/**
 * Kind of device authentication token (DAT): light, enriched, AKA (SIM-based), or not known.
 */
enum class DATType {
    LDat,
    EDat,
    AKADat,
    Unknown
}
