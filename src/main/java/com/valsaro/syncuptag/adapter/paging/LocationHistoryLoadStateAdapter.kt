/*
 * Supplies the footer row for the paged location history list, choosing one of three layouts from
 * the load state and from whether the wrapped list adapter already holds items. An error shows the
 * retry footer only when items exist; with an empty list it falls back to the loading layout
 * passed in. The retry button calls retry on that same list adapter.
 */
package com.valsaro.syncuptag.adapter.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.LocationHistoryAdapter

class LocationHistoryLoadStateAdapter(
  private val adapter: LocationHistoryAdapter,
  private val loadingLayout: Int,
) : LoadStateAdapter<LocationHistoryLoadStateAdapter.LoadStateViewHolder>() {

  override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
    // The base class shows only Loading and Error as items; also accepting endOfPaginationReached
    // lets a finished NotLoading state render the end-of-list row.
    return loadState.endOfPaginationReached || super.displayLoadStateAsItem(loadState)
  }

  // 2 = error footer, 1 = end of list, 0 = loading
  override fun getStateViewType(loadState: LoadState): Int {
    return when (loadState) {
      is LoadState.Error -> if (adapter.itemCount > 0) 2 else 0
      is LoadState.NotLoading -> if (loadState.endOfPaginationReached) 1 else 0
      else -> 0
    }
  }

  override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
    // This matches the type-2 test and the error-layout branch in onCreateViewHolder; keep all
    // three in step, because the button lookup uses !! and throws on any layout that lacks it.
    if (loadState is LoadState.Error && adapter.itemCount > 0) {
      holder.bindRetryButton(loadState) {
        adapter.retry()
      }
    }
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    loadState: LoadState,
  ): LoadStateViewHolder {
    return LoadStateViewHolder(
      LayoutInflater.from(parent.context).inflate(
        when {
          // The error test must come first, since an error state could otherwise fall through to
          // the end or loading branch.
          loadState is LoadState.Error && adapter.itemCount > 0 -> R.layout.location_history_end_error_item
          loadState.endOfPaginationReached -> R.layout.location_history_end_item
          else -> loadingLayout
        },
        parent,
        false
      )
    )
  }

  class LoadStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindRetryButton(loadState: LoadState, retryCallback: () -> Unit) {
      // Non-error states leave the row without a click listener.
      if (loadState !is LoadState.Error) return

      itemView.findViewById<Button>(R.id.locationHistoryScreen_button_tryAgain)!!.setOnClickListener {
        retryCallback()
      }
    }
  }

  private companion object
}
