package com.valsaro.syncuptag.fragment

/**
 * The More screen's click callbacks, under the names its binding (MoreScreenBinding) calls. None
 * takes arguments, so any data an implementer needs must come from its own state.
 */
interface MapTypeCallbacks {
  fun onSatelliteSelected()

  fun onDialogDismissed()

  fun onDirectionsRequested()

  fun onMarkerDeselected()

  fun onTrackingStopped()

  fun onRefreshRequested()

  fun onTrackingStarted()

  fun onHistoryCleared()

  fun onRouteCleared()

  fun onMapReady()

  fun onMapError()

  fun onCenterMap()

  fun onHistoryLoaded()

  fun onHistoryRequested()

  fun onStreetSelected()

  fun onMarkerSelected()

  fun onPlayAlert()

  fun onLocationUpdated()

  fun onZoomOut()

  fun onStopAlert()
}
