package com.valsaro.datsdk

/** What fetchDat does: hand back the stored DAT, call for a new one, or register the device first. */
enum class DatStatus { EXIST, DAT_CALL, DAT_REGISTER }
