/*
 * Shows a bottom sheet whose actions drive a DeviceSetupViewModel scoped to this sheet, and turns
 * that view model's integer navigation events into a dismissal plus a callback to the listener.
 * onCreateView wires things in order: bind the layout, get the view model, observe it, copy launch
 * arguments into it, size the last text view, then hand both objects to the binding. The settings
 * action asks for confirmation first.
 */
package com.valsaro.syncuptag.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.viewmodel.DeviceSetupViewModel
import app.databinding.DetailsTextBinding
import app.geo.DialogHolder
import app.geo.SyncUpDialogItems

class EditProfileIconDialogFragment : BaseBottomSheetDialogFragment(), DeviceSharingWithErrorCallbacks {
  private lateinit var mBinding: DetailsTextBinding
  private lateinit var mViewModel: DeviceSetupViewModel
  /**
   * Held only in this field, not in the arguments, so events arriving before setEventListener
   * still dismiss the sheet but reach no one.
   */
  private var eventListener: ((Int) -> Unit)? = null

  // Closes the sheet and forwards the event code to the listener; code 6 is reported as 4
  private fun observeEvents() {
    mViewModel.navigationEvents.observe(viewLifecycleOwner) { integer ->
      when (integer) {
        1 -> {
          dialog?.dismiss()
          eventListener?.invoke(1)
        }
        2 -> {
          dialog?.dismiss()
          eventListener?.invoke(2)
        }
        3 -> {
          dialog?.dismiss()
          eventListener?.invoke(3)
        }
        5 -> {
          dialog?.dismiss()
          eventListener?.invoke(5)
        }
        6 -> {
          dialog?.dismiss()
          eventListener?.invoke(4)
        }
      }
    }
  }

  private fun readArguments() {
    // Each key is applied only when present, so a missing key keeps the view model's own value.
    arguments?.let {
      if (it.containsKey("is_upload_image")) {
        mViewModel.expanded.set(it.getBoolean("is_upload_image"))
      }
      if (it.containsKey("KEY_IS_OTHER_ITEM_SELECTED")) {
        mViewModel.visible.set(it.getBoolean("KEY_IS_OTHER_ITEM_SELECTED"))
      }
      if (it.containsKey("FROM_FRAGMENT")) {
        mViewModel.selectedId = arguments?.getString("FROM_FRAGMENT")
      }
    }
  }

  private fun updateLayoutMargins() {
    mBinding.fifthText.layoutParams = LinearLayout.LayoutParams(
      ViewGroup.LayoutParams.WRAP_CONTENT,
      requireActivity().resources.getDimension(R.dimen._20sdp).toInt()
    ).apply {
      // The bottom margin is panelHeight truncated to whole pixels, e.g. 48.7 becomes 48; the new
      // params also replace any margins set in the layout.
      setMargins(0, 0, 0, mViewModel.panelHeight.toInt())
    }
  }

  fun setEventListener(eventListener: (Int) -> Unit) {
    this.eventListener = eventListener
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = DataBindingUtil.inflate(
      inflater,
      R.layout.fragment_edit_profile_icon, container, false
    )
    // Must precede observeEvents and readArguments, which both use mViewModel.
    mViewModel = ViewModelProvider(this)[DeviceSetupViewModel::class.java]
    observeEvents()
    readArguments()
    updateLayoutMargins()
    mBinding.setDetailsViewModel(mViewModel)
    mBinding.setDetailsFragment(this)
    return mBinding.root
  }

  override fun onRetry() {
    mViewModel.showStepSix()
  }

  override fun onContinue() {
    mViewModel.showStepOne()
  }

  override fun onCancel() {
    mViewModel.showStepTwo()
  }

  override fun onBack() {
    mViewModel.showStepThree()
  }

  override fun onSettings() {
    showDeleteIconDialog()
  }

  private fun showDeleteIconDialog() {
    val context = requireContext()
    val dialogItems = SyncUpDialogItems()
    dialogItems.title = context.getString(R.string.deviceDeleteIconDialogTitle)
    dialogItems.message = context.getString(R.string.deviceDeleteIconDescription)
    dialogItems.btnPrimaryText = context.getString(R.string.deviceDeleteIconText)
    dialogItems.btnSecondaryText = context.getString(R.string.cancel_button)
    DialogHolder.showSyncUpDialog(
      context,
      dialogItems,
      {
        // Only the primary button advances to step five; both buttons close the dialog.
        mViewModel.showStepFive()
        DialogHolder.dismissMainDialog()
      },
      {
        DialogHolder.dismissMainDialog()
      }
    )
  }

  companion object {
    /**
     * The bundle becomes the arguments that readArguments reads in onCreateView.
     */
    fun newInstance(bundle: Bundle): EditProfileIconDialogFragment {
      val sheet = EditProfileIconDialogFragment()
      sheet.arguments = bundle
      return sheet
    }
  }

  override fun getInstabugName(): String {
    return "com.valsaro.syncuptag.fragment.EditProfileIconDialogFragment"
  }
}
