/*
 * Runs an eight-page feature tour in a ViewPager2. Each page gets a header, a message and an
 * animation asset name. onCreateView sets mBinding, starts observing the view model's step and
 * binds the view model and this fragment into the layout. onViewCreated then attaches the adapter
 * and a page callback. The forward and back actions move the pager, redraw the pagination dot
 * image and push the current index to the view model. onSecondAction leaves the tour, choosing its
 * destination from the nav args, the current back stack entry and the view model's terms flag.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import app.databinding.HomeScreenBinding
import app.geo.TourAnimationItemData
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.IntroSliderAdapter
import com.valsaro.syncuptag.viewmodel.OnboardingViewModel

/**
 * onFirstAction moves forward, onThirdAction moves back, and onSecondAction leaves the tour;
 * nextPage and onNavigationChanged also call onSecondAction.
 */
class TourAnimationFragment : BaseFragment (), ActionCallbacks {


    /**
     * Set in onCreateView; every pager, dot and page-callback method reads it, so none of them may
     * run before the view is inflated.
     */
    private lateinit var mBinding: HomeScreenBinding
    /**
     * Resolved on first use and then cached. The catch branch of onSecondAction and
     * onOptionsItemSelected use this instance, while onSecondAction's main path calls
     * findNavController afresh.
     */
    private val navController by lazy {
        findNavController()
    }

    /**
     * Read from the fragment's arguments; isFromMoreFragment, isInviteCodeOnBoarding and
     * isFromInviteInquiry steer onCreateView and onSecondAction.
     */
    private val navArgs by navArgs<TourAnimationFragmentArgs>()

    /**
     * Scoped to this fragment through viewModels(), so the step and flags last as long as the
     * fragment, not the activity.
     */
    private val viewModel : OnboardingViewModel by viewModels()

    /**
     * Built on first access, which happens in onViewCreated, so the resources are read while the
     * fragment is attached.
     */
    private val introSliderAdapter: IntroSliderAdapter by lazy {
        val item1Header = resources.getString(R.string.virtual_boundary_animation_text)
        val item1Message = resources.getString(R.string.virtual_boundary_animation_description)
        val item2Header = resources.getString(R.string.location_history_animation_text)
        val item2Message = resources.getString(R.string.location_history_animation_description)
        val item3Header = resources.getString(R.string.tracker_sound_animation_title)
        val item3Message = resources.getString(R.string.tracker_sound_animation_description)
        val item4Header = resources.getString(R.string.motionAlert_animation_text)
        val item4Message = resources.getString(R.string.motionAlert_animation_description)
        val item5Header = resources.getString(R.string.light_sensor_animation_text)
        val item5Message = resources.getString(R.string.light_sensor_animation_description)
        val item6Header = resources.getString(R.string.share_tracker_animation_title)
        val item6Message = resources.getString(R.string.share_tracker_animation_description)
        val item7Header = resources.getString(R.string.tracker_sos_animation_text)
        val item7Message = resources.getString(R.string.tracker_sos_animation_description)
        val item8Header = resources.getString(R.string.help_and_support_screen_animation_text)
        val item8Message = resources.getString(R.string.help_and_support_animation_description)

        // List order fixes the page indices 0 to 7. updatePaginationDots and the index-7 check in
        // nextPage rely on exactly eight pages, so adding or removing one means changing both.
        val list = listOf(
            TourAnimationItemData(item1Header, item1Message, "virtual_boundary_animation.json"),
            TourAnimationItemData(item2Header, item2Message, "location_history_animation.json"),
            TourAnimationItemData(item3Header, item3Message, "ring_device.json"),
            TourAnimationItemData(item4Header, item4Message, "motion_alert_animation.json"),
            TourAnimationItemData(item5Header, item5Message, "light_sensor_animation.json"),
            TourAnimationItemData(item6Header, item6Message, "tracker_share.json"),
            TourAnimationItemData(item7Header, item7Message, "quick_tour_animation_sos.json"),
            TourAnimationItemData(item8Header, item8Message, "need_help.json")
        )

        IntroSliderAdapter(list)
    }

    /**
     * The observer is tied to viewLifecycleOwner, so each new view gets one observer, and that
     * observer is dropped when the view is destroyed.
     */
    private fun observeNavigation() {
        viewModel.stepLiveData.observe(viewLifecycleOwner) {
            onNavigationChanged(it)
        }
    }



    /**
     * skipSetup runs for every emitted value, including null. Only a value of 1 also triggers
     * onSecondAction; any other value does nothing more.
     */
    private fun onNavigationChanged(value: Int?) {
        viewModel.skipSetup()
        when (value) {
            1 -> {
                onSecondAction()
            }
        }
    }

    /**
     * Swaps the single image that shows the page position; the dots are whole drawables, one per
     * page.
     */
    private fun setPaginationDot(resId: Int) {
        mBinding.thirdImage.setImageDrawable(ContextCompat.getDrawable(requireContext(), resId))
    }
    private fun resetViewModel() {
        viewModel.markCompleted()
    }

    /**
     * The step is read after nextPage, so it records the new index; the page callback may set the
     * same step again when the page changes.
     */
    override fun onFirstAction() {
        nextPage()
        updatePaginationDots()
        viewModel.setStep(mBinding.pager.currentItem)
    }

    override fun onSecondAction() {
        // skipSetup is inside the try as well, so an exception from it also falls into the catch
        // branch.
        val controller = try {
            viewModel.skipSetup()
            findNavController()
        } catch (e: Exception) {
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.mapsFragment, false)
                .build()
            navController.navigate(R.id.main_nav, null, options)
            return
        }
        // The destination is taken from the top back stack entry.
        val currentDestination = controller.currentBackStackEntry?.destination
        val isMoreFragment = currentDestination?.id == R.id.moreFragment

        // Branch order matters: moreFragment wins over everything, and the terms check comes
        // before the invite inquiry check. For example, with terms not accepted,
        // isInviteCodeOnBoarding false and isFromInviteInquiry true, the tour goes to
        // requestPermissionFragment6 with isFromInviteInquiry set to true.
        when {
            isMoreFragment -> {
                (getMainActivity())?.clearSelection()
            }
            !viewModel.isTermsAccepted -> {
                when {
                    !navArgs.isInviteCodeOnBoarding -> {
                        if (navArgs.isFromInviteInquiry) {
                            val bundle = Bundle().apply {
                                putBoolean("isFromInviteInquiry", navArgs.isFromInviteInquiry)
                            }
                            controller.navigate(R.id.requestPermissionFragment6, bundle)
                        } else {
                            controller.navigate(R.id.requestPermissionFragment2)
                        }
                    }
                    navArgs.isFromInviteInquiry -> {
                        val bundle = Bundle().apply {
                            putBoolean("isFromInviteInquiry", navArgs.isFromInviteInquiry)
                        }
                        controller.navigate(R.id.requestPermissionFragment6, bundle)
                    }
                    else -> {
                        controller.navigate(R.id.requestPermissionFragment)
                    }
                }
            }
            // Only reached once terms are accepted; goes to mainActivity with the flag,
            // single-top, popping back to mapsFragment.
            navArgs.isFromInviteInquiry -> {
                val bundle = Bundle().apply {
                    putBoolean("isFromInviteInquiry", navArgs.isFromInviteInquiry)
                }
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.mapsFragment, false)
                    .build()
                controller.navigate(R.id.mainActivity, bundle, options)
            }
            // Passes isFromInviteInquiry as false explicitly, where the last branch passes no
            // bundle at all.
            controller.currentDestination?.id == R.id.quickTourFragment -> {
                val bundle = Bundle().apply {
                    putBoolean("isFromInviteInquiry", false)
                }
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.mapsFragment, false)
                    .build()
                controller.navigate(R.id.main_nav, bundle, options)
            }
            else -> {
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.mapsFragment, false)
                    .build()
                controller.navigate(R.id.main_nav, null, options)
            }
        }
    }

    override fun onThirdAction() {
        previousPage()
        updatePaginationDots()
        viewModel.setStep(mBinding.pager.currentItem)
    }

    fun nextPage() {
        val currentItem = mBinding.pager.currentItem
        // With currentItem 2 the pager animates to index 3; the check below uses the index read
        // before the move.
        mBinding.pager.setCurrentItem(currentItem + 1, true)

        // Leaving the last page ends the tour
        if (currentItem == 7){
            onSecondAction()
        }
    }

    /**
     * Moves one page back with animation and leaves dots and step to the caller.
     */
    fun previousPage(){
        val currentItem = mBinding.pager.currentItem
        mBinding.pager.setCurrentItem(currentItem-1, true)
    }


    /**
     * Maps index n to ic_pagination_dots_(n+1), for example index 3 shows ic_pagination_dots_4;
     * any index outside 0 to 7 leaves the image unchanged.
     */
    fun updatePaginationDots() {
        val currentItem = mBinding.pager.currentItem
        when (currentItem) {
            0 -> setPaginationDot(R.drawable.ic_pagination_dots_1)
            1 -> setPaginationDot(R.drawable.ic_pagination_dots_2)
            2 -> setPaginationDot(R.drawable.ic_pagination_dots_3)
            3 -> setPaginationDot(R.drawable.ic_pagination_dots_4)
            4 -> setPaginationDot(R.drawable.ic_pagination_dots_5)
            5 -> setPaginationDot(R.drawable.ic_pagination_dots_6)
            6 -> setPaginationDot(R.drawable.ic_pagination_dots_7)
            7 -> setPaginationDot(R.drawable.ic_pagination_dots_8)
        }

    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mBinding = DataBindingUtil.inflate(inflater, R.layout.tour_animation, container, false)
        observeNavigation()
        // The skip flag is only ever set to true here; when the fragment was not opened from the
        // more screen, setAllowSkip is not called.
        if (navArgs.isFromMoreFragment){
            viewModel.setAllowSkip(true)
        }
        resetViewModel()
        // Setting the lifecycle owner lets the layout's bindings observe LiveData from the view
        // model.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setHomeViewModel(viewModel)
        mBinding.setHomeFragment(this@TourAnimationFragment)
        return mBinding.root
    }

    /**
     * For the home (up) button: from deviceProfileFragment it returns to main_nav, otherwise it
     * calls clearSelection. It consumes the event either way, and every other item goes to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val currentDestination = navController.currentBackStackEntry?.destination
            val isDeviceProfileFragment = currentDestination?.id == R.id.deviceProfileFragment
            when {
                isDeviceProfileFragment -> {
                    val options = NavOptions.Builder()
                        .setLaunchSingleTop(true)
                        .setPopUpTo(R.id.mapsFragment, false)
                        .build()

                    navController.navigate(R.id.main_nav, null, options)
                }
                else -> {
                    (getMainActivity())?.clearSelection()
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.pager.adapter = introSliderAdapter
        // Runs on both swipes and programmatic moves, so swiping keeps the step and dots in sync
        // as the buttons do.
        mBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                viewModel.setStep(mBinding.pager.currentItem)
                updatePaginationDots()
                // The title is announced, then the description, only while the pager lacks focus,
                // using the adapter's item at the selected position.
                if (!mBinding.pager.isFocused) {
                    mBinding.pager.announceForAccessibility(
                        introSliderAdapter.items[position].title
                    )
                    mBinding.pager.announceForAccessibility(
                        introSliderAdapter.items[position].description
                    )
                }
            }
        })

        // Calls setError with true and the quick tour text, then setLoading with false, on the
        // main activity when it is present.
        getMainActivity()?.setError(true, requireContext().getString(R.string.more_page_quick_tour_text))
        getMainActivity()?.setLoading(false)
    }

    /**
     * Returns the fully qualified class name,
     * com.valsaro.syncuptag.fragment.TourAnimationFragment.
     */
    override fun getInstabugName(): String? {
        return TourAnimationFragment::class.java.name
    }

    companion object
}
