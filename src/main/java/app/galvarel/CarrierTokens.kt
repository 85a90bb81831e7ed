package app.galvarel

import carriermodel.CarrierTokenInfo

/** The carrier tokens of the device's SIMs, stored as one JSON list. */
typealias CarrierTokens = ArrayList<CarrierTokenInfo>
