package com.valsaro.syncuptag.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.databinding.MainActivityBinding
import app.geo.DialogHolder
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.NetworkStatusViewModel
import com.valsaro.syncuptag.viewmodel.TagListViewModel
import com.valsaro.syncuptag.viewmodel.TrackerListViewModel
import javax.inject.Inject

/**
 * The main screen: hosts the main_nav graph (start: the map) under a toolbar, with the bottom
 * navigation for map, notifications and more. Its fragments reach it through ScreenNavigator.
 */
class MainActivity : BaseActivity(), ScreenNavigator {

    @Inject
    lateinit var mViewModelFactory: ViewModelProvider.Factory

    lateinit var binding: MainActivityBinding

    lateinit var mainViewModel: TrackerListViewModel

    lateinit var navigationViewModel: NetworkStatusViewModel

    val navController: NavController
        get() = (supportFragmentManager.findFragmentById(R.id.content_frame) as NavHostFragment).navController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        binding.lifecycleOwner = this
        mainViewModel = ViewModelProvider(this, mViewModelFactory)[TrackerListViewModel::class.java]
        navigationViewModel = ViewModelProvider(this, mViewModelFactory)[NetworkStatusViewModel::class.java]
        binding.setMainViewModel(mainViewModel)
        binding.setNavigationViewModel(navigationViewModel)
        // Bound now, so that what the map sets on these views once it has loaded is not bound over later.
        binding.executePendingBindings()
        setSupportActionBar(binding.toolbar)
        // The title shows in the toolbar's own text view (binding_1), which the view model's title fills.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        setUpBottomNavigation()
        // A newer app version (command 75) is offered on the map: its code 38 opens the update sheet.
        mainViewModel.commands.observe(this) { command ->
            if (command == 75) {
                ViewModelProvider(navController.getBackStackEntry(R.id.main_nav), mViewModelFactory)[TagListViewModel::class.java]
                    .actionEvent.value = 38
            }
        }
        if (savedInstanceState == null) mainViewModel.checkAppVersion()
    }

    private fun setUpBottomNavigation() {
        val bottomNavigation = binding.bottomNavigation
        if (bottomNavigation.menu.size() == 0) {
            bottomNavigation.inflateMenu(R.menu.main_bottom_nav)
        }
        // Each tab opens the main_nav destination of the same id; the map stays the root of the
        // back stack, so Back from a tab returns to the map.
        bottomNavigation.setOnItemSelectedListener { item ->
            val current = navController.currentDestination?.id
            if (current != item.itemId) {
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.mapsFragment, item.itemId == R.id.mapsFragment)
                    .build()
                navController.navigate(item.itemId, null, options)
            }
            true
        }
        navController.addOnDestinationChangedListener { _, destination, _ ->
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            clearSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Back to the map, which shows the list of trackers. The tracker in args (selectDeviceImei) is selected once, through
     * the map's view model: as the map's arguments it was selected again each time the map made its view.
     */
    private fun backToMap(args: Bundle?) {
        if (!navController.popBackStack(R.id.mapsFragment, false)) {
            val options = NavOptions.Builder().setPopUpTo(R.id.mapsFragment, true).build()
            navController.navigate(R.id.mapsFragment, null, options)
        }
        args?.getString("selectDeviceImei")?.let {
            ViewModelProvider(navController.getBackStackEntry(R.id.main_nav), mViewModelFactory)[TagListViewModel::class.java].observeTagByImei(this, it)
        }
    }

    override fun openDetails(args: Bundle?) {
        backToMap(args)
    }

    override fun openScreen(args: Bundle?) {
        backToMap(args)
    }

    /**
     * 10: fine location is missing, so it is requested (result code 10); 13: the camera was denied,
     * so the app's system settings open (result code 13). Other codes go to the main view model.
     */
    override fun openForResult(args: Bundle?, requestCode: Int) {
        when (requestCode) {
            10 -> ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), requestCode)
            13 -> startActivityForResult(
                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)), requestCode)
            else -> mainViewModel.dispatchEventCode(args, requestCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 10) {
            // Granted or not, the user goes on to the map, which shows what it can.
            showDialog(null)
        }
    }

    /** Shows the map, with the tracker given in args (selectDeviceImei) if any. */
    override fun showDialog(args: Bundle?) {
        backToMap(args)
    }

    override fun hideKeyboard() {
        val view = currentFocus ?: binding.root
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
        navController.navigateUp()
    }

    override fun clearSelection() {
        if (!navController.navigateUp()) {
            finish()
        }
    }

    /** Opens the web page given under WEBURL. */
    override fun restoreState(state: Bundle) {
        val url = state.getString("WEBURL") ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /** Marks the notifications tab while there are unread notifications. */
    override fun setBannerVisible(visible: Boolean) {
        binding.bottomNavigation.getOrCreateBadge(R.id.notificationFragment).isVisible = visible
    }

    override fun setToolbarVisible(visible: Boolean) {
        if (visible) supportActionBar?.show() else supportActionBar?.hide()
        binding.toolbar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Shows or hides the bottom navigation: only the top screens show it. */
    override fun setLoading(loading: Boolean) {
        binding.bottomNavigation.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Shows or hides the logo at the end of the toolbar. */
    override fun setEnabledState(state: Boolean) {
        binding.logo.visibility = if (state) View.VISIBLE else View.GONE
    }

    override fun refreshList() {
        mainViewModel.refresh()
    }

    override fun dismissDialog() {
        DialogHolder.dismissMainDialog()
        backToMap(null)
    }

    override fun showMessage(message: String) {
        setToolbarTitle(message)
    }

    /** While false, no tab of the bottom navigation shows as selected. */
    override fun setCheckable(checkable: Boolean) {
        val menu = binding.bottomNavigation.menu
        for (i in 0 until menu.size()) {
            menu.getItem(i).isCheckable = checkable
        }
    }

    /** Sets the toolbar title; hide = true shows the up arrow (a screen below the top ones). */
    override fun setError(hide: Boolean, error: String?) {
        updateToolbar(hide, error)
    }

    override fun setIconRes(res: Int?) {
        if (res != null) binding.toolbar.setNavigationIcon(res) else binding.toolbar.navigationIcon = null
    }

    fun updateToolbar(showUp: Boolean, title: String?) {
        supportActionBar?.setDisplayHomeAsUpEnabled(showUp)
        setToolbarTitle(title)
    }

    fun setToolbarTitle(title: String?) {
        supportActionBar?.title = title
        mainViewModel.title.set(title)
    }

    /** Returns to the screen that opened the current one (code 11: the tracker's profile). */
    fun showScreen(code: Int) {
        navController.navigateUp()
    }
}
