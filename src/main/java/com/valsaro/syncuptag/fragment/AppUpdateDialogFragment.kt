package com.valsaro.syncuptag.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.AppUpdateBinding
import app.geo.openForceUpdatePage
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.activity.MainActivity

/**
 * Bottom sheet that offers the new app version (shown by MapsFragment.displayAppUpdates): update
 * opens the update page, cancel closes the sheet; a required update offers no cancel. The event
 * listener runs when the sheet closes.
 * The Dagger injector for this fragment sets nothing, so it is not injected.
 */
class AppUpdateDialogFragment : BottomSheetDialogFragment(), TagActionListener {

    private lateinit var binding: AppUpdateBinding

    private var eventListener: (() -> Unit)? = null

    fun setEventListener(listener: () -> Unit) {
        eventListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_update_details, container, false)
        binding.setFragment(this)
        // A required update can't be put off: the sheet stays until the update page opens.
        if ((activity as? MainActivity)?.mainViewModel?.updateRequired == true) {
            binding.titleText.setText(R.string.app_update_required)
            binding.bodyText.setText(R.string.new_version_required)
            binding.actionButton.visibility = View.GONE
            isCancelable = false
        } else {
            binding.titleText.setText(R.string.app_update_available)
            binding.bodyText.setText(R.string.new_version_available)
            binding.actionButton.setText(R.string.new_version_not_now)
        }
        return binding.root
    }

    override fun onConfirm() {
        requireContext().openForceUpdatePage()
        dismiss()
    }

    override fun onCancel2() {
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        eventListener?.invoke()
    }
}
