/*
 * Draws each location-history trip on a GoogleMap as a polyline, an optional wider stroke polyline
 * beneath it, and start and end pins, then keeps those map objects in step with later trip lists.
 * updateTrips keys the trips by address and passes them, with one shared style, to a MapSyncer.
 * The MapSyncer's handler builds a TripMarkerData for a trip in onCreate, refreshes it in onUpdate
 * and clears it in remove. Each TripMarkerData owns its trip's polylines and markers, so removing
 * it clears them together.
 */
package com.valsaro.syncuptag.util.map

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.valsaro.syncuptag.R
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.GoogleMap
import app.geo.MapSyncer

class TripRouteRenderer(
  context: Context,
  private val map: GoogleMap,
) {
  companion object {}

  /**
   * Built once per renderer from the drawable scaled to the given dimension. It is null if the
   * drawable cannot be loaded, and MarkerOptions.icon(null) then leaves the default marker.
   */
  private val startPinIcon: BitmapDescriptor? =
    ContextCompat.getDrawable(context, R.drawable.ic_map_history_pin_start)?.toBitmap(
        width = context.resources.getDimension(R.dimen._8sdp).toInt(),
        height = context.resources.getDimension(R.dimen._8sdp).toInt(),
      )
      ?.let { bitmap ->
        BitmapDescriptorFactory.fromBitmap(bitmap)
      }

  /**
   * Built the same way as startPinIcon, but with separate width and height dimensions.
   */
  private val endPinIcon: BitmapDescriptor? =
    ContextCompat.getDrawable(context, R.drawable.ic_map_history_pin_destination)?.toBitmap(
        width = context.resources.getDimension(R.dimen._9sdp).toInt(),
        height = context.resources.getDimension(R.dimen._12sdp).toInt(),
      )
      ?.let { bitmap ->
        BitmapDescriptorFactory.fromBitmap(bitmap)
      }

  /**
   * One style applies to every trip in an updateTrips call. A null strokePolylineColor means the
   * trip gets no stroke polyline.
   */
  class PolylineStyle(
    val polyLineColor: Int,
    val strokePolylineColor: Int? = null,
  )

  /**
   * Inner so that it can call the renderer's drawStrokePolyline. stroke is a var because update
   * can add a stroke or drop it.
   */
  inner class TripPolyline(
    private val main: Polyline,
    private var stroke: Polyline?
  ) {
    fun setPoints(points: List<LatLng>) {
      main.setPoints(points)
      stroke?.setPoints(points)
    }

    fun remove() {
      main.remove()
      stroke?.remove()
    }

    /**
     * The points are always replaced. A null style leaves the colours and the stroke as they are.
     * With a stroke colour, an existing stroke is recoloured, or a new one is drawn from the same
     * points. Without a stroke colour, any existing stroke is removed.
     */
    fun update(trip: LocationHistoryDataTrip, style: PolylineStyle?) {
      setPoints(trip.tripCoordinates.mapNotNull { it.latLng })
      style?.let {
        main.setColor(it.polyLineColor)
        it.strokePolylineColor?.let { strokeColor ->
          stroke?.setColor(strokeColor)
            ?: run {
              val initialStrokePolyline = drawStrokePolyline(
                  coordinates = trip.tripCoordinates.mapNotNull { it.latLng },
                  color = strokeColor
                )
              stroke = initialStrokePolyline
            }
          stroke?.setColor(strokeColor)

        } ?: run {
          stroke?.remove()
          stroke = null
        }
      }
    }
  }

  private data class TripMarkerData(
    val polyline: TripPolyline,
    val startMarker: Marker?,
    val endMarker: Marker?,
  ) {
    fun remove() {
      polyline.remove()
      startMarker?.remove()
      endMarker?.remove()
    }
  }

  private val layerCallbacks = object : MapSyncer.SyncHandler<LocationHistoryDataTrip, TripMarkerData, PolylineStyle?> {
    override fun onCreate(
      new: LocationHistoryDataTrip,
      parent: PolylineStyle?
    ): TripMarkerData {
      val polyline = buildPolyline(new, parent)

      // The pins use the raw first and last coordinates. A trip whose first entry has no latLng
      // gets no start pin, even though the polyline skips that entry and starts at the next one.
      return TripMarkerData(
        polyline = polyline,
        startMarker = new.tripCoordinates.firstOrNull()?.latLng?.let { latLng ->
          map.addMarker(MarkerOptions().position(latLng).icon(startPinIcon))
        },
        endMarker = new.tripCoordinates.lastOrNull()?.latLng?.let { latLng ->
          map.addMarker(MarkerOptions().position(latLng).icon(endPinIcon))
        }
      )
    }

    private fun buildPolyline(
      value: LocationHistoryDataTrip,
      parent: PolylineStyle?,
    ): TripPolyline {
      val coordinates = value.tripCoordinates.mapNotNull { it.latLng }

      val strokePolyline = parent?.strokePolylineColor?.let {
        drawStrokePolyline(
          coordinates = coordinates,
          color = it
        )
      }

      // The main line is 6 px wide at zIndex 1 and the stroke is 12 px wide at zIndex 0, so the
      // stroke shows as a 3 px border on each side. Without a style the main line is black.
      return TripPolyline(
        main = map.addPolyline(
          PolylineOptions()
            .addAll(coordinates)
            .width(6f)
            .color(parent?.polyLineColor ?: Color.BLACK)
            .zIndex(1f)
        ),
        stroke = strokePolyline
      )
    }

    override fun remove(old: TripMarkerData) {
      old.remove()
    }

    override fun onUpdate(
      new: LocationHistoryDataTrip,
      old: TripMarkerData,
      parent: PolylineStyle?
    ) {
      // The markers are only moved here, never added or removed. A pin that was null at creation
      // stays absent, and a pin keeps its place if the new endpoint has no latLng.
      val (polyline, startMarker, endMarker) = old

      polyline.update(new, parent)

      new.tripCoordinates.firstOrNull()?.latLng?.let {
        startMarker?.setPosition(it)
      }

      new.tripCoordinates.lastOrNull()?.latLng?.let {
        endMarker?.setPosition(it)
      }
    }
  }

  private val tripLayer = MapSyncer<String, LocationHistoryDataTrip, TripMarkerData, PolylineStyle?>(layerCallbacks)

  private fun drawStrokePolyline(
    coordinates: List<LatLng>,
    color: Int
  ): Polyline {
    val strokePolyline = map.addPolyline(
      PolylineOptions()
        .addAll(coordinates)
        .width(12f)
        .color(color)
        .zIndex(0f)
    )
    return strokePolyline
  }

  fun updateTrips(trips: Iterable<LocationHistoryDataTrip>, style: PolylineStyle?) {
    // address must be non-null or this throws. Trips that share an address collapse to one entry,
    // because associateBy keeps the last value for each key.
    tripLayer.sync(trips.associateBy { it.address!! }, style)
  }
}
