/*
 * Shows a bottom sheet that asks for location permission and reports the outcome through an
 * optional Int callback. A retry asks the map fragment for permission. The answer maps to 1 when
 * granted or 2 when refused, and then the sheet reports 0 and dismisses itself. Dismissing,
 * cancelling or continuing reports 0, and sliding the sheet to hidden reports 3.
 */
package com.valsaro.syncuptag.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.util.extension.disposeOnDestroy
import dagger.android.AndroidInjection
import app.databinding.LocationPermissionBindingBase
import timber.log.Timber

class LocationPermissionDialogFragment : BottomSheetDialogFragment(), InternetErrorActions {

    companion object

    /**
     * The result codes sent here are 0 on dismiss, cancel or continue, 1 when granted, 2 when
     * refused and 3 when hidden. Every call is skipped while this is null.
     */
    private var onResult: ((Int) -> Unit)? = null

    private lateinit var binding: LocationPermissionBindingBase

    private lateinit var map: TrackerMapFragment

    /**
     * This reports twice in a row: first 1 or 2, then 0 from onContinue before the sheet is
     * dismissed.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if(isGranted) {
            onResult?.invoke(1)
        } else {
            onResult?.invoke(2)
        }
        onContinue()
    }

    private fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    //region InternetErrorActions Interface Implementation
    override fun onRetry() {
        // Errors are only logged, so a failed request reports no code and leaves the sheet open.
        map.requestLocationPermission()
                .subscribe({ permissionResult: Boolean -> this.onPermissionResult(permissionResult) },
                { e: Throwable -> this.logError(e) })
                .disposeOnDestroy(this)
    }
    override fun onDismiss() {
        onResult?.invoke(0)
        dismiss()
    }
    //endregion

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (requireDialog() as BottomSheetDialog).dismissWithAnimation = true
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling, for example by a back press or a touch outside the sheet, reports 0 after
        // the default handling.
        onResult?.invoke(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog exists, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_permission, container, false)
        AndroidInjection.inject(activity)
        // Binding the fragment lets the layout call its actions, and the lifecycle owner keeps
        // bound data in step with this fragment.
        binding.setFragment(this)
        binding.setLifecycleOwner(this)
        //Return the inflated View
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.let {
            if(it is BottomSheetDialog) {
                val behavior = it.behavior
                // The ratio applies only in the half-expanded state; the sheet itself opens fully
                // expanded.
                behavior.halfExpandedRatio = 0.6f
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.addBottomSheetCallback(object: BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if(newState == BottomSheetBehavior.STATE_HIDDEN) {
                            onResult?.invoke(3)
                        }
                    }
                })
            }
        }
    }
    override fun onContinue() {
        onResult?.invoke(0)
        dismiss()
    }

    //region InstaBug Interface
    fun getInstabugName(): String = "com.valsaro.syncuptag.fragment.LocationPermissionDialogFragment"
    //endregion
}
