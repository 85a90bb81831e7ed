/*
 * Shows products in a swipeable pager and opens a product's link when one is chosen. The host
 * SyncUPCarouselActivity supplies the selected item and the key order. These are handed to the
 * view model before its items and selected index are read, so arguments must load before the
 * adapter is set up. The close button finishes the host activity.
 */
package com.pelvimex.sync_up_ui_sdk.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import carousel.CarouselViewModel as ProductCarouselViewModel
import com.pelvimex.sync_up_ui_sdk.activity.SyncUPCarouselActivity
import com.pelvimex.sync_up_ui_sdk.model.CarouselItem
import databinding.FragmentProductCarouselBinding
import ui.carousel.CarouselAdapter

internal class ProductCarouselFragment : BaseFragment() {
    private lateinit var binding: FragmentProductCarouselBinding
    private lateinit var viewModel: ProductCarouselViewModel

    //region ---------------------- Lifecycle -----------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductCarouselBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment and built by the injected factory, which
        // BaseFragment sets during onAttach.
        viewModel = ViewModelProvider(this, mViewModelFactory)[ProductCarouselViewModel::class.java]

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before setUpCarouselListAdapter, because loadItems and selectedIndex depend on
        // selectedItem and selectedIds.
        loadActivityArguments()

        setUpCarouselListAdapter()
        binding.closeButton.setOnClickListener { activity?.finish() }
    }

    //endregion

    //region ---------------------- Private methods -----------------------

    private fun setUpCarouselListAdapter() {
        fun carouselListItemsSelectionListener(carouselItem: CarouselItem) {
            // Sends the item's uri to the system as a view intent, so a matching app opens it.
            openUri(carouselItem.uri)
        }

        with(binding) {
            viewPager.adapter = CarouselAdapter(viewModel.loadItems(), ::carouselListItemsSelectionListener)
            // Passing false jumps straight to the selected page with no scroll animation.
            viewPager.setCurrentItem(viewModel.selectedIndex, false)
        }
    }

    private fun loadActivityArguments() {
        // Returns early when the fragment has no context; otherwise the host is cast to
        // SyncUPCarouselActivity.
        if (context == null) return
        with(viewModel) {
            selectedItem = (context as SyncUPCarouselActivity).getSelectedCarouselItem()
            selectedIds = (context as SyncUPCarouselActivity).getCarouselListOrder()
        }
    }

    private fun openUri(uri: Uri) {
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    //endregion

    //region ---------------------- Instabug -----------------------

    override fun getInstabugName() = this::class.java.name

    //endregion
}
