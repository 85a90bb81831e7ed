/*
 * Lists tags whose location update rate can be changed, one row per TagDeviceDetail, and starts
 * the update when a row's status text is tapped. Tapping an INACTIVE row rebinds it as ACTIVE and
 * subscribes to the listener's Single. The subscription is kept in a CompositeDisposable that is
 * cleared when the adapter leaves its RecyclerView. On success the tracker's location rate is
 * copied into the tag, and the row is rebound as COMPLETED if it still shows that tag. Each bind
 * also writes the given state onto the tag itself.
 */
package com.valsaro.syncuptag.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.Tracker
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.TagDeviceDetail
import com.valsaro.syncuptag.model.TagDeviceDetail.LUFUpdateState
import com.valsaro.syncuptag.util.extension.addToContainer

import app.databinding.TagDetailBinding

import io.reactivex.Single

class LufTagAdapter(
    private val context: Context,
    private val listener: LufListener
) : ListAdapter<TagDeviceDetail, LufTagAdapter.LufTagViewHolder>(TagDeviceDetailDiffCallback) {

    interface LufListener {
        fun requestLufUpdate(tag: TagDeviceDetail): Single<Tracker>
    }

    /**
     * Holds the update subscriptions so they can be dropped together when the adapter is detached.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Every bind resets both the row and the tag's stored state to INACTIVE.
     */
    override fun onBindViewHolder(holder: LufTagViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindTag(item, LUFUpdateState.INACTIVE)
        holder.binding.statusText.setOnClickListener { onUpdateLufClick(item, holder, it) }
    }

    /**
     * Taps start nothing unless the tag is INACTIVE, so a tap while a request is running sends no
     * second one.
     */
    private fun onUpdateLufClick(tag: TagDeviceDetail, holder: LufTagViewHolder, view: View) {
        if (tag.lufUpdateState == LUFUpdateState.INACTIVE) {
            holder.bindTag(tag, LUFUpdateState.ACTIVE)
            listener.requestLufUpdate(tag)
                .subscribe(
                    { onLufUpdated(holder, tag, it) },
                    { onLufError(it) }
                )
                .addToContainer(disposables)
        }
    }

    // Failures are ignored
    private fun onLufError(it: Throwable?) {
    }

    private fun onLufUpdated(holder: LufTagViewHolder, tag: TagDeviceDetail, tracker: Tracker) {
        // By the time the Single emits, the holder may have been recycled for another tag, so the
        // row is rebound only when the item at its current position is this same tag object;
        // otherwise only the rate is stored, and the next bind shows it.
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION && getItem(position) === tag) {
            holder.updateTagWithTracker(tag, tracker, LUFUpdateState.COMPLETED)
        } else {
            tag.locationRateValueInSeconds = tracker.locationRateValueInSeconds
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LufTagViewHolder {
        val tagBinding: TagDetailBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.luf_item_tag,
                parent,
                false
            )
        return LufTagViewHolder(tagBinding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Stops any update still in progress, so no callback touches holders after the list is
        // gone.
        disposables.clear()
    }

    class LufTagViewHolder(val binding: TagDetailBinding) : RecyclerView.ViewHolder(binding.root) {

        // Copies the tracker's location rate into the local tag and rebinds it
        fun updateTagWithTracker(tag: TagDeviceDetail, tracker: Tracker, lufUpdateState: LUFUpdateState) {
            with(tag) {
                locationRateValueInSeconds = tracker.locationRateValueInSeconds
            }
            bindTag(tag, lufUpdateState)
        }

        fun bindTag(tag: TagDeviceDetail, lufUpdateState: LUFUpdateState) {
            tag.lufUpdateState = lufUpdateState
            binding.setTagDevice(tag)
            // Seconds are divided into minutes, and 60 or more minutes are shown in hours: 3600
            // seconds gives 60 minutes and the hour text with 1, while 600 seconds gives the
            // minute text with 10; a null rate shows the unknown text.
            val locationRateMins = tag.locationRateValueInSeconds?.div(60)
            binding.deviceLufTime.text = when {
                locationRateMins != null && locationRateMins >= 60 -> binding.root.context.getString(
                    R.string.currently_hr,
                    locationRateMins / 60
                )
                locationRateMins != null && locationRateMins < 60 -> binding.root.context.getString(
                    R.string.currently_min,
                    locationRateMins
                )
                else -> binding.root.context.getString(R.string.currently_unknown)
            }

            // The status label follows the state passed in, not the state stored before, so it
            // always matches what was just written to the tag.
            binding.statusText.text = when (lufUpdateState) {
                LUFUpdateState.INACTIVE -> binding.root.context.getString(R.string.update_to_10_min)
                LUFUpdateState.ACTIVE -> binding.root.context.getString(R.string.updating)
                LUFUpdateState.COMPLETED -> binding.root.context.getString(R.string.updated)
            }
        }
    }
}
