/*
 * Wraps an AlertDialog that shows a loading layout and that the user cannot cancel. The
 * constructor picks a transparent look or a framed one. After that, hide, show and dismiss act
 * only while the context is a live Activity.
 */
package com.valsaro.commonssdk.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.valsaro.commonssdk.ResourceIdsD
import com.valsaro.commonssdk.ResourceIdsE
import com.valsaro.commonssdk.ResourceIdsF

@Keep
class ProgressSpinner(
  val context: Context,
  showTransparent: Boolean
) {

  var dialog: Dialog = AlertDialog.Builder(context).let {
    it.setView(ResourceIdsF.resourceId)
    it.create()
  }

  init {
    if (showTransparent) {
      dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    } else {
      // The framed look shows the dialog at once, before any call to show(), so that the message
      // view exists for findViewById; the size, in pixels, is set after that.
      dialog.show()
      val msgTxt = dialog.findViewById<View>(ResourceIdsE.resourceId) as TextView
      dialog.window?.setLayout(800, 350)
      dialog.window?.setBackgroundDrawable(
        ContextCompat.getDrawable(
          context,
          ResourceIdsD.firstResourceId
        )
      )
      msgTxt.visibility = View.VISIBLE
    }
    dialog.setCancelable(false)
  }

  fun hide() {
    if (canUpdateUI) {
      dialog.hide()
    }
  }

  fun show() {
    if (canUpdateUI) {
      dialog.show()
    }
  }

  fun dismiss() {
    if (canUpdateUI) {
      dialog.hide()
      dialog.dismiss()
    }
  }

  /**
   * With a context that is not an Activity, hide, show and dismiss do nothing.
   */
  private val canUpdateUI
    get() = context is Activity && !context.isFinishing && !context.isDestroyed
}
