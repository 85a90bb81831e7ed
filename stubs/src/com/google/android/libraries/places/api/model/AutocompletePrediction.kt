// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// AutocompletePrediction: one suggested place; the texts are returned with the given style over the whole text.
package com.google.android.libraries.places.api.model

import android.text.SpannableString
import android.text.Spanned
import android.text.style.CharacterStyle

class AutocompletePrediction(
    val placeId: String,
    private val primaryText: String,
    private val secondaryText: String,
    private val fullText: String
) {
    fun getPrimaryText(style: CharacterStyle?) = styled(primaryText, style)
    fun getSecondaryText(style: CharacterStyle?) = styled(secondaryText, style)
    fun getFullText(style: CharacterStyle?) = styled(fullText, style)

    private fun styled(text: String, style: CharacterStyle?) = SpannableString(text).apply {
        if (style != null) setSpan(style, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
