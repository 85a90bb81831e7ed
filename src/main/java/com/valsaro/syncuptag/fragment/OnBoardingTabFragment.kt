/*
 * Hosts a ViewPager2 of scan-or-manual pages for adding a device, configured from navigation
 * arguments. The tab position goes to the layout binding, and the selected IMEI string becomes the
 * adapter's title. An activity-scoped AddDeviceViewModel carries an accepted flag that onResume
 * reads to decide between building a fresh adapter and refreshing the current one.
 */
package com.valsaro.syncuptag.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.iterator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.adapter.ScanOrManualPagerAdapter
import com.valsaro.syncuptag.viewmodel.AddDeviceViewModel
import app.databinding.TabsBinding

class OnBoardingTabFragment : BaseFragment(),
    ScanOrManualAdapterProvider {

  private val navArgs: OnBoardingTabFragmentArgs by navArgs()
  /**
   * Shared with every fragment in the same activity that uses activityViewModels, so accepted can
   * be set elsewhere and read here.
   */
  private val sharedViewModel: AddDeviceViewModel by activityViewModels()
  private lateinit var mBinding: TabsBinding
  private var tabIndex: Int = 0

  private var tabTitle: String? = null
  
  private fun setupPager() {
    mBinding.pager.adapter = getAdapter()
    // Clearing the flag means a new adapter is built once per acceptance; later resumes only
    // refresh it.
    sharedViewModel.accepted = false
  }

  override fun getAdapter(): ScanOrManualPagerAdapter {
    return ScanOrManualPagerAdapter(
      requireContext(),
      childFragmentManager,
      lifecycle,
      tabTitle)
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    onSavedInstanceState: Bundle?
  ): View {

    val tabPosition = navArgs.tabPosition
    // A missing tabPosition makes the !! throw a NullPointerException while the view is being
    // created.
    tabIndex = tabPosition?.toInt()!!
    tabTitle = navArgs.selectDeviceImei
    mBinding = DataBindingUtil.inflate(inflater, R.layout.on_boarding_tab, container, false)
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
      override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Selecting the first page hides the keyboard: each pager descendant holding
        // editTextEnterImei gets hideSoftInputFromWindow on its window token. Other pages do
        // nothing.
        if (position == 0) {
          val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          mBinding.pager.iterator().forEach { child ->
            child.findViewById<EditText>(R.id.editTextEnterImei)?.apply {
              inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
            }
          }
        }
      }
    }
    // Register the page change listener
    mBinding.pager.registerOnPageChangeCallback(pageChangeListener)
    mBinding.setFragment(this)
    mBinding.setPosition(tabIndex)
    return mBinding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      android.R.id.home -> {
        getMainActivity()?.clearSelection()
        return true
      }
    }
    // Only home is consumed here; other items go to the superclass.
    return super.onOptionsItemSelected(item)
  }

  override fun onResume() {
    super.onResume()
    if (sharedViewModel.accepted) {
      setupPager()
    } else {
      // With no adapter attached, the ?. call skips the refresh.
      mBinding.pager.adapter?.notifyDataSetChanged()
    }
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    getMainActivity()?.setError(true, requireContext().getString(R.string.title_add_A_device))
  }

  override fun getInstabugName(): String {
    return "com.valsaro.syncuptag.fragment.OnBoardingTabFragment"
  }
}
