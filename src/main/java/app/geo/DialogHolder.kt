/*
 * Keeps two process-wide dialog slots, main and side, and shows, configures and dismisses the
 * dialogs in them. Every show method except showProcessingDialog returns early if its slot's
 * dialog is still showing. Otherwise it builds a fresh dialog with the DialogViewsKt factories,
 * stores it in the slot and shows it. The overlay calls read the main slot, so they act on the
 * main dialog. Configuration calls affect only the dialog in the slot at call time, so they must
 * follow the show call they are meant for.
 */
package app.geo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.valsaro.syncuptag.R

class DialogHolder {
    /**
     * As a companion object, this state exists once for the whole process and is shared by every
     * screen that calls it.
     */
    companion object DialogController {
        // The compact dialogs that callers dismiss as the overlay are shown in the main slot.
        private val overlayDialog: Dialog? get() = mainDialog
        /**
         * The slot keeps a dialog after it is dismissed, until a show method or setMainDialog
         * replaces it, so a non-null value does not mean anything is on screen.
         */
        private var mainDialog: Dialog? = null
        /**
         * This slot is checked and replaced independently of the main slot, so a side dialog can
         * be showing at the same time as the main one.
         */
        private var sideDialog: Dialog? = null

        /** The holder itself, under the name the screens call it by. */
        val controller: DialogController get() = this

        /** [showSyncUpDialog] for callers that pass the Context as the first argument. */
        @JvmName("showSyncUpDialogFor")
        fun showSyncUpDialog(context: Context?, syncUpDialogItems: SyncUpDialogItems?,
                             btnPrimaryCallBack: View.OnClickListener? = null,
                             btnSecondaryCallBack: View.OnClickListener? = null,
                             btnNeutralCallBack: View.OnClickListener? = null,
                             checkBoxListener: View.OnClickListener? = null,
                             spannableListener: View.OnClickListener? = null,
                             styledMessageListener: View.OnClickListener? = null) {
            context?.showSyncUpDialog(syncUpDialogItems, btnPrimaryCallBack, btnSecondaryCallBack, btnNeutralCallBack,
                checkBoxListener, spannableListener, styledMessageListener)
        }

        /**
         * The extension showCompactSyncUpDialog also compiles to a method whose first parameter is
         * the Context, giving it the same JVM signature as this wrapper, so a distinct JvmName is
         * required; the same holds for the other two wrappers.
         */
        @JvmName("showCompactSyncUpDialogFor")
        fun showCompactSyncUpDialog(context: Context?, syncUpDialogItems: SyncUpDialogItems?,
                                    btnPrimaryCallBack: View.OnClickListener? = null,
                                    btnSecondaryCallBack: View.OnClickListener? = null) {
            context?.showCompactSyncUpDialog(syncUpDialogItems, btnPrimaryCallBack, btnSecondaryCallBack)
        }

        @JvmName("showSecondarySyncUpDialogFor")
        fun showSecondarySyncUpDialog(context: Context?, syncUpDialogItems: SyncUpDialogItems?,
                                      btnPrimaryCallBack: View.OnClickListener? = null,
                                      btnSecondaryCallBack: View.OnClickListener? = null,
                                      btnNeutralCallBack: View.OnClickListener? = null,
                                      checkBoxListener: View.OnClickListener? = null,
                                      spannableListener: View.OnClickListener? = null,
                                      styledMessageListener: View.OnClickListener? = null) {
            context?.showSecondarySyncUpDialog(syncUpDialogItems, btnPrimaryCallBack, btnSecondaryCallBack,
                btnNeutralCallBack, checkBoxListener, spannableListener, styledMessageListener)
        }

        /**
         * If the main slot's dialog is still showing, the call is dropped and its items and
         * listeners are neither applied nor queued; otherwise the slot is replaced, even if it
         * held a dismissed dialog.
         */
        fun  Context.showSyncUpDialog(syncUpDialogItems: SyncUpDialogItems?,
                                      btnPrimaryCallBack: View.OnClickListener? = null,
                                      btnSecondaryCallBack: View.OnClickListener? = null,
                                      btnNeutralCallBack: View.OnClickListener? = null,
                                      checkBoxListener: View.OnClickListener? = null,
                                      spannableListener: View.OnClickListener? = null,
                                      styledMessageListener: View.OnClickListener? = null){
            if(getMainDialog()?.isShowing == true) return
            setMainDialog(createSyncUpDialog(syncUpDialogItems,
                    btnPrimaryCallBack,
                    btnSecondaryCallBack,
                    btnNeutralCallBack,
                    checkBoxListener ,
                    spannableListener ,
                    styledMessageListener))
            getMainDialog()?.show()
        }


        /**
         * Shares the main slot with the full sync-up dialog, the processing dialog and showDialog,
         * so any of them still showing blocks this call.
         */
        fun  Context.showCompactSyncUpDialog(syncUpDialogItems: SyncUpDialogItems?,
                                      btnPrimaryCallBack: View.OnClickListener? = null,
                                      btnSecondaryCallBack: View.OnClickListener? = null){
            if(getMainDialog()?.isShowing == true) return
            setMainDialog(createCompactSyncUpDialog(syncUpDialogItems,
                    btnPrimaryCallBack,
                    btnSecondaryCallBack))
            getMainDialog()?.show()
        }


        fun  Context.showSecondarySyncUpDialog(syncUpDialogItems: SyncUpDialogItems?,
                                      btnPrimaryCallBack: View.OnClickListener? = null,
                                      btnSecondaryCallBack: View.OnClickListener? = null,
                                      btnNeutralCallBack: View.OnClickListener? = null,
                                      checkBoxListener: View.OnClickListener? = null,
                                      spannableListener: View.OnClickListener? = null,
                                      styledMessageListener: View.OnClickListener? = null){
            // Only the side slot is checked, so this shows even while a main dialog is up; it
            // builds the same layout as the main version.
            if(getSideDialog()?.isShowing == true) return
            setSideDialog(createSyncUpDialog(syncUpDialogItems,
                    btnPrimaryCallBack,
                    btnSecondaryCallBack,
                    btnNeutralCallBack,
                    checkBoxListener ,
                    spannableListener ,
                    styledMessageListener))
            getSideDialog()?.show()
        }


        /**
         * Each of these changes only the slot's current dialog; every factory sets
         * cancel-on-touch-outside to true, so call these after the show call.
         */
        fun disableMainCancelOnTouchOutside() { getMainDialog()?.setCanceledOnTouchOutside(false) }
        /**
         * Acts on the same dialog as the main call, because overlayDialog reads mainDialog.
         */
        fun disableOverlayCancelOnTouchOutside() { overlayDialog?.setCanceledOnTouchOutside(false) }
        fun disableSideCancelOnTouchOutside() { getSideDialog()?.setCanceledOnTouchOutside(false) }

        fun setMainKeyListener() {
            // Any key event, whether down or up and of any key, dismisses the dialog and is
            // consumed by returning true, so Back dismisses without cancelling and never triggers
            // setFinishOnCancel's listener.
            getMainDialog()?.setOnKeyListener { di, i, event ->
                getMainDialog()?.dismiss()
                true
            }

        }




        fun getMainDialog() = mainDialog


        fun getSideDialog() = sideDialog


        /**
         * This is a no-op on an empty slot, and the slot keeps the dismissed dialog afterward.
         */
        fun dismissMainDialog() { getMainDialog()?.dismiss() }
        fun dismissOverlayDialog() { overlayDialog?.dismiss() }
        fun dismissSideDialog() { getSideDialog()?.dismiss() }

        fun setFinishOnCancel(activity: Activity?){
            // Cancel fires on Back, on a touch outside when that is enabled, or on cancel(), but
            // not on dismiss(), so createDialog's default button handlers and the dismiss methods
            // do not finish the activity.
            getMainDialog()?.setOnCancelListener {
                activity?.finish()
            }
        }

        /**
         * Replaces only the reference; the previous dialog is not dismissed, and if it is still
         * showing this holder can no longer reach it.
         */
        fun setMainDialog(dialog: Dialog?){
            mainDialog = dialog
        }

        fun setSideDialog(dialog: Dialog?){
            sideDialog = dialog
        }

        /**
         * This method has no isShowing guard, so it always puts a new dialog in the main slot and
         * shows it, without dismissing the previous one.
         */
        fun showProcessingDialog(title: String, message: String, context: Context) {
            setMainDialog(Dialog(context))

            getMainDialog()?.setContentView(R.layout.processing_dialog)
            getMainDialog()?.window?.setBackgroundDrawableResource(android.R.color.transparent)
            getMainDialog()?.findViewById<TextView>(R.id.textTitle)?.text = title
            getMainDialog()?.findViewById<TextView>(R.id.textMessage)?.text = message

            // dim the content behind the dialog
            val params = getMainDialog()!!.window!!.attributes
            // A value of 0.5 darkens the content behind to half strength, on a scale from 0 (no
            // dim) to 1 (fully black).
            params.dimAmount = 0.5f
            getMainDialog()!!.window!!.attributes = params
            // The dim amount takes effect only while FLAG_DIM_BEHIND is set on the window.
            getMainDialog()!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

            getMainDialog()?.show()

        }

        fun showDialog(
            context: Context,
            title: String?,
            message: String?,
            primaryBtnText: Int,
            secondaryBtnText: Int?,
            primary: View.OnClickListener?,
            secondary: View.OnClickListener?,
            secondaryButtonVisible : Boolean = true
        ) {
            if(getMainDialog()?.isShowing == true) return
            setMainDialog(createDialog(context, title, message,
                    primaryBtnText, secondaryBtnText,
                    primary, secondary, secondaryButtonVisible))
            getMainDialog()?.show()
        }

    }
}
