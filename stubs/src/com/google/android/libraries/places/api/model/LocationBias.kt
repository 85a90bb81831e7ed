// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// LocationBias: an area autocompletion prefers results in.
package com.google.android.libraries.places.api.model

interface LocationBias
