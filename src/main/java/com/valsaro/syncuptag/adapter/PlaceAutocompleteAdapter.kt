/*
 * Turns typed text into address suggestions from the Google Places autocomplete API and shows them
 * in a RecyclerView. The Filter's performFiltering runs on the filter's worker thread, where it
 * blocks on the Places task and converts each prediction into a PlaceDataModel. publishResults
 * then hands the list to ListAdapter.submitList, which diffs it by placeId. Each query is biased
 * toward a box around the current userLocation value, and tapping a row passes that row's model to
 * PlaceSelectListener.
 */
package com.valsaro.syncuptag.adapter

import android.graphics.Typeface
import android.location.Location
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTextImageBinding
import com.google.android.gms.tasks.Tasks
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.valsaro.syncuptag.R
import util.limit
import extensions.toBoundsAroundCenter
import extensions.toLatLng
import java.util.concurrent.TimeUnit

class PlaceAutocompleteAdapter(
    private val userLocation: LiveData<Location>,
    private val listener: PlaceSelectListener,
    private val placesClient: PlacesClient
) : ListAdapter<PlaceDataModel, PlaceAutocompleteAdapter.PlaceViewHolder>(
    PlaceDiffCallback
) {
    interface PlaceSelectListener {
        fun onPlaceSelected(place: PlaceDataModel)
    }


    /**
     * Created once per adapter, so every query this instance sends shares the same session token.
     */
    private val sessionToken = AutocompleteSessionToken.newInstance()

    class PlaceViewHolder(itemViewBinding: AbstractTextImageBinding) :
        RecyclerView.ViewHolder(itemViewBinding.root) {
        val binding: AbstractTextImageBinding

        init {
            binding = itemViewBinding
        }
    }

    private val filter: Filter = object : Filter() {
        override fun convertResultToString(resultValue: Any?): CharSequence {
            return if (resultValue is AutocompletePrediction) {
                resultValue.getFullText(null)
            } else {
                super.convertResultToString(resultValue)
            }
        }

        // A null constraint returns empty results with count 0, which publishResults then ignores.
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            if (constraint != null) {
                val predictions: List<AutocompletePrediction> =
                    fetchPredictions(placesClient, constraint)

                val list = ArrayList<PlaceDataModel>(predictions.size)
                for (prediction in predictions) {
                    val placeId = prediction.placeId
                    // toString drops the StyleSpan, so the model stores plain text.
                    val address = prediction.getPrimaryText(StyleSpan(Typeface.BOLD)).toString()
                    val city = prediction.getSecondaryText(StyleSpan(Typeface.BOLD)).toString()
                    val fullText = prediction.getFullText(StyleSpan(Typeface.BOLD)).toString()
                    val place = PlaceDataModel(
                        placeId, address, city, fullText
                    )
                    list.add(place)
                }
                results.values = list
                // count is the raw prediction total; publishResults uses it only to decide whether
                // to submit anything.
                results.count = predictions.size
            }
            return results

        }

        override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
            when {
                // Only a positive count submits a list; zero or null results leave the suggestions
                // already shown in place.
                results?.count ?: 0 > 0 -> {
                    submitList(
                        (results?.values as List<*>).mapNotNull { it as? PlaceDataModel }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val binding = DataBindingUtil.inflate<AbstractTextImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.virtual_boundary_auto_search, parent, false
        )
        return PlaceViewHolder(binding)
    }

    private fun bindPlace(holder: PlaceViewHolder, position: Int) {
        val place = getItem(position)
        holder.binding.firstText.text = place.fullText
        holder.binding.secondText.text = place.secondaryText
        // The click lambda captures the bound model itself, not the position.
        holder.binding.root.setOnClickListener { view ->
            onPlaceClick(place, view)
        }
    }

    private fun onPlaceClick(place: PlaceDataModel, view: View) {
        listener.onPlaceSelected(place)
    }

    /**
     * Returns null when userLocation has no value yet or toLatLng yields null, which leaves the
     * request without a location bias; otherwise it wraps the box that toBoundsAroundCenter(50.0)
     * builds around the location.
     */
    private fun buildBounds(): RectangularBounds? {
        userLocation.value?.let { location ->
            return location.toLatLng()?.let { center ->
                RectangularBounds.newInstance(
                    center.toBoundsAroundCenter(50.0)
                )
            }
        }
        return null
    }


    /**
     * Blocks the calling thread for up to 60 seconds, so it belongs on the filter's worker thread.
     */
    fun fetchPredictions(
        placesClient: PlacesClient,
        constraint: CharSequence
    ): List<AutocompletePrediction> {
        // Restricts results to addresses with country code US and attaches the shared session
        // token.
        val request = FindAutocompletePredictionsRequest.builder()
            .setTypeFilter(TypeFilter.ADDRESS)
            .setLocationBias(buildBounds())
            .setCountry("US")
            .setSessionToken(sessionToken)
            .setQuery(constraint.toString())
            .build()

        val task = placesClient.findAutocompletePredictions(request)
        // A timeout, interruption or task failure is only printed; the isSuccessful check below
        // then turns each of these into an empty list.
        try {
            Tasks.await(task, 60, TimeUnit.SECONDS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (task.isSuccessful) {
            return task.result.autocompletePredictions
        }
        return listOf()
    }

    override fun getItemCount(): Int {
        // The count from ListAdapter passes through limit(5) before RecyclerView sees it, while
        // the submitted list keeps every prediction.
        return super.getItemCount().limit(5)
    }

    fun getFilter(): Filter {
        return filter
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        bindPlace(holder, position)
    }

    /**
     * Rows count as the same item when their placeIds match, and need no rebind when the whole
     * models are equal.
     */
    private object PlaceDiffCallback : DiffUtil.ItemCallback<PlaceDataModel>() {

        override fun areContentsTheSame(oldItem: PlaceDataModel, newItem: PlaceDataModel): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: PlaceDataModel, newItem: PlaceDataModel): Boolean {
            return oldItem.placeId == newItem.placeId
        }

    }
}
