// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// AutocompleteSessionToken: groups the queries of one autocompletion session.
package com.google.android.libraries.places.api.model

import java.util.UUID

class AutocompleteSessionToken private constructor(private val id: String) {
    override fun toString() = id

    companion object {
        @JvmStatic
        fun newInstance() = AutocompleteSessionToken(UUID.randomUUID().toString())
    }
}
