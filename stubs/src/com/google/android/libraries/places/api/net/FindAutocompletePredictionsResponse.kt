// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// FindAutocompletePredictionsResponse: the predictions answered for a request.
package com.google.android.libraries.places.api.net

import com.google.android.libraries.places.api.model.AutocompletePrediction

class FindAutocompletePredictionsResponse(val autocompletePredictions: List<AutocompletePrediction>)
