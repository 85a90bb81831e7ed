/*
 * Loads a device's location history for Paging 3 through RxJava, keyed by page number from 1. Page
 * 1 is zipped with the tracker, and an entry for the tracker's current state is put ahead of the
 * server data. Later pages are zipped with the geofence list, and stationary entries lying inside
 * a geofence become inside-geofence entries. Both side streams are cached once per source and
 * replayed to every load. Failures are retried five times, then returned as LoadResult.Error.
 */
package com.valsaro.syncuptag.adapter.paging

import android.content.Context

import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.rxjava2.RxPagingSource

import app.data.DeviceLocationHistoryRepository
import app.data.GeofenceRepository
import app.data.TrackerRepository
import app.geo.GeocoderHelper
import app.geo.PairCombiner

import com.google.android.gms.maps.model.LatLng
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.DeviceLocationHistory
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryData
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataInsideGeofence
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataOffline
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataStationary
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryDataTrip
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.LocationHistoryTrip
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.device.OfflineReason
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.geofence.GeofenceResponse
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.SensorData.LocationSensor
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.viewmodel.LocationHistoryViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Date

import logging.Logger

class LocationHistoryPagingSource(
  private val mContext: Context?,
  private val viewModel: LocationHistoryViewModel,
  private val repository: DeviceLocationHistoryRepository,
  thingRepository: TrackerRepository,
  private val tagDeviceDetail: TagDeviceDetail,
  geofenceRepository: GeofenceRepository,
  private val geocoderUtil: GeocoderHelper
) : RxPagingSource<Int, LocationHistoryData>() {

  /**
   * cache() subscribes upstream on first use and replays the result, so every later page of this
   * source reuses one geofence list rather than fetching it again.
   */
  private val geofenceFlow = geofenceRepository.getGeofences().cache()
  private val trackerFlow = thingRepository.getTracker(tagDeviceDetail.id).cache()

  enum class State {
    INSIDE_GEOFENCE,
    STATIONARY,
    TRIP,
    OFFLINE
  }

  /**
   * Returns the first geofence in list order whose geometry contains the point; null for an empty
   * list or no match.
   */
  private fun findMatchingGeofence(currentLocation: LocationSensor,
                                      geoFence: List<GeofenceResponse>): GeofenceResponse? {
    return geoFence.find { geofence ->
      GeocoderHelper.isWithinGeofence(
        currentLocation,
        geofence.geometry
      )
    }
  }

  /**
   * Uses the geofences attached to the tracker; null when it has none or none contains the point,
   * which makes the caller fall back to reverse geocoding.
   */
  private fun findGeofenceAddress(
    tracker: Tracker,
    currentLocation: LocationSensor
  ): String? = tracker.geofences?.find { geofence ->
    GeocoderHelper.isWithinGeofence(currentLocation, geofence.geometry)
  }?.name

  /**
   * Blocks the calling thread until the geocoder answers; the result is "" for a null LatLng or a
   * failed lookup, whose error is only logged.
   */
  private fun reverseGeocode(latLng: LatLng?): String {
    var addressTemp = ""
    if (latLng != null) {
      geocoderUtil.reverseGeocodeLatLng(latLng)
        .map { address ->
          val formattedAddress = GeocoderHelper.formatAddress(address)
          mContext?.resources?.getString(R.string.near_text, formattedAddress)
        }
        .blockingSubscribe({ address ->
          addressTemp = address ?: ""
        }, { Logger.e(it) })
    }
    return addressTemp
  }

  private fun toInsideGeofence(
    data: LocationHistoryDataStationary,
    geofence: List<GeofenceResponse>
  ): LocationHistoryDataInsideGeofence? {
    // Both coordinates must be non-null; the radius is 0.0 because only the point itself is
    // tested.
    val matchingGeofence = data.latitude?.toDouble()?.let { latitude ->
      data.longitude?.toDouble()?.let { longitude ->
        val currentLocation = LocationSensor(latitude, longitude, 0.0)
        findMatchingGeofence(currentLocation, geofence)
      }
    }
    // Null means no geofence matched, and toPageWithGeofences then keeps the stationary entry
    // unchanged; a match keeps times and coordinates and takes the geofence's name.
    return matchingGeofence?.let {
      LocationHistoryDataInsideGeofence(
        data.address,
        data.endTime,
        data.startTime,
        matchingGeofence.name,
        "",
        data.latitude,
        data.longitude,
        null,
        0
      )
    }
  }

  private fun onErrorWithFlag(e: Throwable): PagingSource.LoadResult<Int, LocationHistoryData> {
    // Only page-1 failures put the view model in its error state; later pages just log.
    viewModel.setErrorState(true)
    Logger.e(e)
    return PagingSource.LoadResult.Error(e)
  }

  /**
   * Unlike onErrorWithFlag, this leaves the view model's error flag alone; the load state adapter
   * then shows its retry footer if items are already listed.
   */
  private fun onLoadError(e: Throwable): PagingSource.LoadResult<Int, LocationHistoryData> {
      Logger.e(e)
      return PagingSource.LoadResult.Error(e)
  }

  private fun toPageFromDevice(pair: Pair<DeviceLocationHistory, Tracker>): PagingSource.LoadResult<Int, LocationHistoryData> {
    val (response, tracker) = pair
    // For example, currentPage 2 with lastPage 5 gives 3. currentPage 5 with lastPage 5 gives
    // null, which ends paging, and currentPage 0 also gives null.
    val nextKey =
      if (response.page.lastPage != response.page.currentPage && response.page.currentPage >= 1) {
        response.page.currentPage + 1
      } else {
        null
      }

    // The tracker's current state is put in front of the loaded history
    return when (tracker.locationHistory?.state) {
      LocationHistoryData.State.INSIDE_GEOFENCE -> {
        // All of latitude, longitude and radius are needed to build the sensor; if any is missing,
        // the geofence-name lookup is skipped.
        val currentLocation = tracker.currentDevice?.sensorData?.location?.run {
          if (latitude != null && longitude != null && radius != null) {
            LocationSensor(latitude!!, longitude!!, radius!!)
          } else {
            null
          }
        }

        // If no name is found, only latitude and longitude are reverse geocoded, since the radius
        // isn't needed there. The address is "" when they are missing as well.
        val address = currentLocation?.let {
          findGeofenceAddress(tracker, currentLocation)
        } ?: reverseGeocode(tracker.currentDevice?.sensorData?.location?.let { loc ->
          if (loc.latitude != null && loc.longitude != null) {
            LatLng(loc.latitude!!, loc.longitude!!)
          } else {
            null
          }
        })

        // The prepended entry makes page 1 hold response.data.size + 1 items; prevKey is null, so
        // paging only moves forward.
        LocationHistoryDataInsideGeofence(tracker.id, tracker.locationHistory?.date, null,
          address, "", null, null, null, 0).let { newData ->
          PagingSource.LoadResult.Page(listOf(newData).plus(response.data), null, nextKey)
        }
      }

      LocationHistoryData.State.STATIONARY -> LocationHistoryDataStationary(tracker.id,
        tracker.locationHistory?.date,
        null,
        tracker.currentDevice?.sensorData?.location?.latitude,
        tracker.currentDevice?.sensorData?.location?.longitude,
        null)
        .let { newData ->
          PagingSource.LoadResult.Page(listOf(newData).plus(response.data), null, nextKey)
        }

      // The single trip point uses the current location and Date(), the time this page was built.
      LocationHistoryData.State.TRIP -> {
        LocationHistoryTrip(
          tracker.currentDevice?.sensorData?.location?.latitude,
          tracker.currentDevice?.sensorData?.location?.longitude,
          0,
          Date()
        ).let { newTrip ->
          LocationHistoryDataTrip(
            tracker.id,
            tracker.locationHistory?.date,
            null,
            null,
            listOf(newTrip)
          ).let { newData ->
            PagingSource.LoadResult.Page(listOf(newData).plus(response.data), null, nextKey)
          }
        }
      }

      else -> LocationHistoryDataOffline(tracker.id,
        tracker.locationHistory?.date ?: tracker.modifiedDateTime,
        null,
        tracker.currentDevice?.offlineReason ?: OfflineReason.NO_COMMUNICATION)
        .let { newData ->
          PagingSource.LoadResult.Page(listOf(newData).plus(response.data), null, nextKey)
        }
    }
  }

  private fun toPageWithGeofences(pair: Pair<DeviceLocationHistory, List<GeofenceResponse>>)
    : PagingSource.LoadResult<Int, LocationHistoryData> {
    val (response, geofences) = pair
    // Like page 1, no previous key, so earlier pages are never requested.
    val prevKey = null
    val nextKey =
      if (response.page.lastPage != response.page.currentPage && response.page.currentPage >= 1) {
        response.page.currentPage + 1
      } else {
        null
      }
    return response.data.map { result ->
      when (result) {
        is LocationHistoryDataStationary -> {
          toInsideGeofence(result, geofences) ?: result
        }
        else -> result
      }
        }.let { data ->
      PagingSource.LoadResult.Page(
        data,
        prevKey,
        nextKey
      )
    }
  }

  override fun loadSingle(params: PagingSource.LoadParams<Int>): Single<PagingSource.LoadResult<Int, LocationHistoryData>> {
    // The initial load has no key and is treated as page 1.
    return (params.key ?: 1).let {
      if (it == 1) {
        // retry(5) sits after both thread switches, so a failure re-runs the whole chain, for up
        // to six attempts. The tracker is replayed from the cache each time. onErrorReturn comes
        // last, so only the final failure sets the error flag.
        repository.getDeviceLocationHistory(tagDeviceDetail.deviceId!!, it)
          .zipWith(trackerFlow, PairCombiner())
          .singleOrError()
          // Built off the main thread, as its reverseGeocode waits for the geocoder's answer.
          .observeOn(Schedulers.io())
          .map { pair -> toPageFromDevice(pair) }
          .observeOn(AndroidSchedulers.mainThread())
          .retry(5)
          .onErrorReturn { e -> onErrorWithFlag(e) }
      } else {
        // No scheduler is set here, so the mapping runs on whichever thread the repository emits
        // on; this branch makes no geocoder call.
        repository.getDeviceLocationHistory(tagDeviceDetail.deviceId!!, it)
          .zipWith(geofenceFlow, PairCombiner())
          .singleOrError()
          .map { pair -> toPageWithGeofences(pair) }
          .retry(5)
          .onErrorReturn { e -> onLoadError(e) }
      }
    }
  }

  /**
   * prevKey is always null here, so the nextKey branch decides. An anchor in a page with nextKey 4
   * refreshes page 3. On the last page nextKey is null, so the key is null and loadSingle reloads
   * page 1.
   */
  override fun getRefreshKey(state: PagingState<Int, LocationHistoryData>): Int? {
    return state.anchorPosition?.let { anchorPosition ->
      state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
  }
}
