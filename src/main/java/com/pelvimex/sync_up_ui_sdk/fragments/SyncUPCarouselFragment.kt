/*
 * Shows a horizontal strip of carousel images, built from a key list and a page name given in the
 * fragment's arguments. Choosing an image starts SyncUPCarouselActivity with that item and the
 * same key list, then records an analytics enter event for the product info screen. newInstance
 * attaches the arguments. onViewCreated reads them into the view model and pageName before it
 * builds the adapter, which needs both.
 */
package com.pelvimex.sync_up_ui_sdk.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.AnalyticsTracker
import carousel.CarouselListViewModel as SyncUPCarouselViewModel
import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity
import com.pelvimex.sync_up_ui_sdk.model.Action
import com.pelvimex.sync_up_ui_sdk.model.CarouselItem
import databinding.FragmentSyncUpCarouselBinding
import resources.R
import ui.carousel.CarouselImageAdapter

internal class SyncUPCarouselFragment : BaseFragment() {
    private lateinit var binding: FragmentSyncUpCarouselBinding
    private lateinit var viewModel: SyncUPCarouselViewModel

    /**
     * Set by readArguments and passed to the image adapter.
     */
    private var pageName: String? = null

    //region ---------------------- Lifecycle -----------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSyncUpCarouselBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, mViewModelFactory)[SyncUPCarouselViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        readArguments()
        setUpCarouselListAdapter()
    }

    //endregion

    //region ---------------------- Private methods -----------------------

    private fun readArguments() {
        arguments?.let {
            // If the list is absent, viewModel.keys keeps its default value.
            it.getStringArrayList("KEY_CAROUSEL_LIST_ORDER")?.let {
                viewModel.keys = it
            }
            // When arguments exist, a missing page name throws with a localized message. When
            // there are no arguments at all, nothing is read and pageName stays null.
            pageName = it.getString("KEY_CAROUSEL_PAGE_NAME")?:
                throw Exception(getString(R.string.error_missing_page_name))
        }
    }

    private fun carouselListItemsSelectionListener(carouselItem: CarouselItem) {
        openProductDetail(carouselItem)
    }

    private fun openProductDetail(carouselItem: CarouselItem) {
        startActivity(Intent(activity, SyncUPCarouselActivity::class.java).apply {
            putExtras(Bundle().apply {
                putParcelable("KEY_SELECTED_CAROUSEL_ITEM", carouselItem)
                // Forwards the same key order, which the activity returns through
                // getCarouselListOrder to the product carousel.
                putStringArrayList("KEY_CAROUSEL_LIST_ORDER", viewModel.keys)
            })
        })
        // Records entering the product info screen under the name ProductCarouselFragment, with no
        // extra values, after the activity has been started.
        AnalyticsTracker.track(Action.ENTER, "ProductCarouselFragment", null, null, "Product info screen")
    }

    private fun setUpCarouselListAdapter() {
        with(binding) {
            // Passing false keeps items in left-to-right order instead of reversing them.
            recyclerView.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            recyclerView.adapter = CarouselImageAdapter(
                viewModel.getItems(),
                ::carouselListItemsSelectionListener,
                pageName
            )
        }
    }

    //endregion

    //region ---------------------- Instabug -----------------------

    override fun getInstabugName() = this::class.java.name

    //endregion

    companion object {
        /**
         * Only attaches the bundle. It is read in onViewCreated, and if it is present it must hold
         * KEY_CAROUSEL_PAGE_NAME.
         */
        fun newInstance(arguments: Bundle?): SyncUPCarouselFragment {
            return SyncUPCarouselFragment().apply {
                this.arguments = arguments
            }
        }
    }
}
