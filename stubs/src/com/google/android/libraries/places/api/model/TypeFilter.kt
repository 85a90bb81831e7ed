// Stand-in for the Places SDK for Android (com.google.android.libraries.places), whose served versions (6.x) lack
// the TypeFilter, Place.Field and request members the app calls and pull in Compose.
// TypeFilter: the kind of place autocompletion is limited to.
package com.google.android.libraries.places.api.model

enum class TypeFilter { ADDRESS }
