// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// FindAutocompletePredictionsRequest: the query and its options, made through builder().
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.LocationBias
import com.google.android.libraries.places.api.model.TypeFilter

class FindAutocompletePredictionsRequest private constructor(
    internal val query: String?,
    private val typeFilter: TypeFilter?,
    private val locationBias: LocationBias?,
    internal val country: String?,
    private val sessionToken: AutocompleteSessionToken?
) {
    class Builder internal constructor() {
        private var query: String? = null
        private var typeFilter: TypeFilter? = null
        private var locationBias: LocationBias? = null
        private var country: String? = null
        private var sessionToken: AutocompleteSessionToken? = null

        fun setQuery(query: String?) = apply { this.query = query }
        fun setTypeFilter(typeFilter: TypeFilter?) = apply { this.typeFilter = typeFilter }
        fun setLocationBias(locationBias: LocationBias?) = apply { this.locationBias = locationBias }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setSessionToken(sessionToken: AutocompleteSessionToken?) = apply { this.sessionToken = sessionToken }
        fun build() = FindAutocompletePredictionsRequest(query, typeFilter, locationBias, country, sessionToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
