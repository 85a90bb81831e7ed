/*
 * A base fragment that creates a progress spinner and a dialog builder once its view exists, and
 * dismisses the spinner and clears the cache when the view is destroyed.
 */
package com.valsaro.actions.ui

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.actions.ActionsDialogData
import com.valsaro.actions.ErrorStrings
import com.valsaro.commonssdk.utils.ProgressSpinner
import com.instabug.apm.util.WithInstabugName

abstract class BaseActionsFragment : Fragment(), WithInstabugName {
  lateinit var progressSpinner: ProgressSpinner
  lateinit var dialogBuilder: AlertDialog.Builder

  /**
   * Cleared in onDestroyView through clearCache, so entries last only as long as the view.
   */
  val cache = mutableMapOf<Any, Any>()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    progressSpinner = ProgressSpinner(requireContext(), true)
    dialogBuilder = AlertDialog.Builder(requireContext())
  }

  open fun clearCache() {
    cache.clear()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    progressSpinner.dismiss()
    clearCache()
  }

  /**
   * Needs onViewCreated to have run first, since dialogBuilder is lateinit.
   */
  fun showDialog(dialogData: ActionsDialogData) {
    dialogBuilder.setTitle(resources.getString(dialogData.titleResourceId))
    // A non-null message wins over messageResourceId.
    dialogBuilder.setMessage(
      dialogData.message ?: getString(dialogData.messageResourceId)
    )
    dialogBuilder.setPositiveButton(ErrorStrings.positiveButton) { dialog, _ -> dialog.dismiss() }
    // The same builder is reused, so each call replaces the title, message and button set by the
    // last one.
    dialogBuilder.show()
  }
}
