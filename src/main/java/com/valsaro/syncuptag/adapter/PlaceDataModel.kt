/*
 * Holds the id, full text, secondary text and address of one place as an immutable value.
 */
package com.valsaro.syncuptag.adapter

data class PlaceDataModel(
    val placeId: String,
    val fullText: String,
    val secondaryText: String,
    val address: String
)
