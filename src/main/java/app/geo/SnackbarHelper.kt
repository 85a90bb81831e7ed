/*
 * Builds, styles and shows Material snackbars picked by an integer type code. Each live snackbar
 * is kept in one of four fields, one per kind. Every call to show first builds a LENGTH_LONG
 * snackbar on the sb_snackbar anchor. Types 1, 2 and 13 show that snackbar; types 3, 5 and 6
 * instead build an indefinite one on an anchor of their own. Every snackbar built here gets a
 * callback that nulls its field on dismissal, so the getters stop returning it once it is gone.
 */
package app.geo

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import com.valsaro.exceptionhandlersdk.utils.AsdkContextProvider
import com.valsaro.syncuptag.R

/**
 * Holds the latest snackbar of each kind in process-wide fields until it is dismissed, so callers
 * can fetch or dismiss it later from anywhere.
 */
object SnackbarHelper {

    /**
     * Rebuilt on every show call. It is cleared at the end of show when left unshown, and by its
     * dismiss callback once shown.
     */
    private var mainSnackbar: Snackbar? = null
    /**
     * Set only by type 3. It stays until its dismiss callback nulls it, so getUpdateDeviceSnackbar
     * returns only a live one.
     */
    private var updateDeviceSnackbar: Snackbar? = null
    /**
     * Same lifecycle as updateDeviceSnackbar, for type 5.
     */
    private var soundBuzzerSnackbar: Snackbar? = null
    /**
     * Same lifecycle as updateDeviceSnackbar, for type 6.
     */
    private var virtualBoundarySnackbar: Snackbar? = null

    /**
     * The clicked view is passed in but unused. Dismissal goes through the field, so it acts on
     * whatever snackbar the field holds at click time.
     */
    private fun dismissMainSnackbar(view: View?) {
        mainSnackbar?.dismiss()
    }

    private fun dismissUpdateDeviceSnackbar(view: View?) {
        updateDeviceSnackbar?.dismiss()
    }

    private fun dismissSoundBuzzerSnackbar(view: View?) {
        soundBuzzerSnackbar?.dismiss()
    }

    /**
     * Run by the action button of type 2 to open the system Settings screen; the view argument is
     * unused.
     */
    private fun openSettings(activity: Activity, view: View?) {
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }

    /**
     * Returns null before any type 3 snackbar is shown and after the last one is dismissed.
     */
    fun getUpdateDeviceSnackbar(): Snackbar? {
        return updateDeviceSnackbar
    }

    fun getSoundBuzzerSnackbar(): Snackbar? {
        return soundBuzzerSnackbar
    }

    fun getVirtualBoundarySnackbar(): Snackbar? {
        return virtualBoundarySnackbar
    }

    private fun dismissVirtualBoundarySnackbar(view: View?) {
        virtualBoundarySnackbar?.dismiss()
    }

    /**
     * The callback compares by identity and nulls only a field that still holds this snackbar. So
     * if a first type 3 snackbar closes after a second one was stored, updateDeviceSnackbar keeps
     * the second.
     */
    private fun clearOnDismiss(snackbar: Snackbar?) {
        snackbar?.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (mainSnackbar === transientBottomBar) mainSnackbar = null
                if (updateDeviceSnackbar === transientBottomBar) updateDeviceSnackbar = null
                if (soundBuzzerSnackbar === transientBottomBar) soundBuzzerSnackbar = null
                if (virtualBoundarySnackbar === transientBottomBar) virtualBoundarySnackbar = null
            }
        })
    }

    /**
     * type picks style and anchor: 1 is white with a close icon, 2 has a Settings action, and 3, 5
     * and 6 are indefinite with a close icon, each kept in its own field. 13 is unstyled. Any
     * other type only rebuilds mainSnackbar, which is then dropped unshown. The view must contain the anchor id used by the
     * chosen type.
     */
    @SuppressLint("ResourceType")
    fun show(type: Int, message: String, view: View, activity: Activity) {

        // Built before the type check, so every call replaces mainSnackbar, even for types 3, 5
        // and 6 that never use it; it is cleared after the type check when left unshown.
        mainSnackbar =
            Snackbar.make(view.findViewById<View>(R.id.sb_snackbar)!!, message, Snackbar.LENGTH_LONG)
        clearOnDismiss(mainSnackbar)
        // A close icon is made on every call but attached only for types 1, 3, 5 and 6; for other
        // types it is dropped. It is built from the AsdkContextProvider context, not the activity.
        val parentSnackbarView = ImageView(AsdkContextProvider.getContext())
        // The icon gets natural width and the full height of the content layout it is appended to.
        val layoutParams: ViewGroup.LayoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        parentSnackbarView.setImageResource(R.drawable.ic_actions_navigation_close)
        parentSnackbarView.setScaleType(ImageView.ScaleType.CENTER_INSIDE)
        // The content description comes from the Instabug R class, for accessibility services.
        parentSnackbarView.setContentDescription(activity.getString(com.instabug.all.R.string.close))
        when (type) {
            // White snackbar with a close button
            1 -> {
                val snackbarView: View? = mainSnackbar?.view
                snackbarView?.setForegroundGravity(Gravity.CENTER)
                snackbarView?.setBackgroundColor(activity.getColor(R.color.white))
                // If snackbar_text is not found in the snackbar view, the elvis throws instead of
                // going on with a null text view.
                val snackbarTextView =
                    snackbarView?.findViewById<TextView>(com.instabug.all.R.id.snackbar_text)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                snackbarTextView.setTextColor(Color.BLACK)
                snackbarTextView.setGravity(Gravity.CENTER)
                snackbarTextView.setTextSize(16f)
                // Shows up to five lines of text. Line spacing adds 1 px and scales by 1.2, and
                // padding is in pixels.
                snackbarTextView.setMaxLines(5)
                snackbarTextView.setLineSpacing(1f, 1.2f)
                snackbarTextView.setPadding(16, 10, 15, 10)
                // The cast expects the text's parent to be Material's SnackbarContentLayout, so
                // the close icon sits beside the text, and it throws otherwise.
                val parentLayout = snackbarTextView.parent as SnackbarContentLayout
                parentLayout.addView(parentSnackbarView, layoutParams)

                // The click dismisses through the field, and the clearOnDismiss callback then
                // clears mainSnackbar.
                parentSnackbarView.setOnClickListener {
                    dismissMainSnackbar(it)
                }

                mainSnackbar?.show()
            }

            // Snackbar with an action that opens the system settings
            2 -> {
                // Material also dismisses the snackbar after an action click, which runs the
                // clearOnDismiss callback.
                mainSnackbar?.setAction("Settings", View.OnClickListener {
                    openSettings(activity, it)
                })
                val snackbarView: View? = mainSnackbar?.view
                snackbarView?.setForegroundGravity(Gravity.CENTER)
                // Uses the ic_snackbar drawable as background, and this type gets no close icon.
                snackbarView?.setBackground(activity.getDrawable(R.drawable.ic_snackbar))
                val snackbarTextView =
                    snackbarView?.findViewById<TextView>(com.instabug.all.R.id.snackbar_text)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                val snackbarActionView =
                    snackbarView?.findViewById<View>(com.instabug.all.R.id.snackbar_action)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                // Material's action view is a Button, which extends TextView, so the cast holds
                // for the standard layout.
                val snackbarAction = snackbarActionView as TextView
                snackbarTextView.setTextColor(Color.WHITE)
                snackbarTextView.setGravity(Gravity.CENTER)
                snackbarAction.setTextColor(Color.WHITE)
                snackbarAction.setGravity(Gravity.CENTER)
                mainSnackbar?.setActionTextColor(Color.WHITE)
                mainSnackbar?.setActionTextColor(Color.WHITE)
                mainSnackbar?.show()
            }

            // Indefinite update-device snackbar
            3 -> {
                // The new snackbar replaces the field without dismissing the previous one. The
                // view must contain update_device_snackbar or the !! throws.
                updateDeviceSnackbar = Snackbar.make(
                    view.findViewById<View>(R.id.update_device_snackbar)!!,
                    message,
                    Snackbar.LENGTH_INDEFINITE
                )
                clearOnDismiss(updateDeviceSnackbar)
                val snackbarView: View? = updateDeviceSnackbar?.view
                snackbarView?.setForegroundGravity(Gravity.CENTER)
                // Zero elevation removes the shadow under the rounded black background.
                snackbarView?.setElevation(0f)
                snackbarView?.setBackground(activity.resources.getDrawable(R.drawable.bg_black_with_corner, null))
                val snackbarTextView =
                    snackbarView?.findViewById<TextView>(com.instabug.all.R.id.snackbar_text)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                snackbarTextView.setTextColor(Color.WHITE)
                snackbarTextView.setGravity(Gravity.CENTER)
                snackbarTextView.setTextSize(16f)
                snackbarTextView.setMaxLines(5)
                snackbarTextView.setLineSpacing(1f, 1.2f)
                // The right padding is 0 here, against 15 in types 1 and 5.
                snackbarTextView.setPadding(16, 10, 0, 10)
                val parentLayout = snackbarTextView.parent as SnackbarContentLayout
                parentLayout.addView(parentSnackbarView, layoutParams)

                parentSnackbarView.setOnClickListener {
                    dismissUpdateDeviceSnackbar(it)
                }

                // LENGTH_INDEFINITE has no timeout, so the snackbar stays until it is dismissed,
                // for example by the close icon or dismissAll.
                updateDeviceSnackbar?.show()
            }

            // Indefinite sound-buzzer snackbar
            5 -> {
                // Same build as type 3, but on the sound_buzzer_snackbar anchor.
                soundBuzzerSnackbar = Snackbar.make(
                    view.findViewById<View>(R.id.sound_buzzer_snackbar)!!,
                    message,
                    Snackbar.LENGTH_INDEFINITE
                )
                clearOnDismiss(soundBuzzerSnackbar)
                val snackbarView: View? = soundBuzzerSnackbar?.view
                snackbarView?.setForegroundGravity(Gravity.CENTER)
                snackbarView?.setElevation(0f)
                snackbarView?.setBackground(activity.resources.getDrawable(R.drawable.bg_black_with_corner, null))
                val snackbarTextView =
                    snackbarView?.findViewById<TextView>(com.instabug.all.R.id.snackbar_text)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                snackbarTextView.setTextColor(Color.WHITE)
                snackbarTextView.setGravity(Gravity.CENTER)
                snackbarTextView.setTextSize(16f)
                snackbarTextView.setMaxLines(5)
                snackbarTextView.setLineSpacing(1f, 1.2f)
                snackbarTextView.setPadding(16, 10, 15, 10)
                val parentLayout = snackbarTextView.parent as SnackbarContentLayout
                parentLayout.addView(parentSnackbarView, layoutParams)

                parentSnackbarView.setOnClickListener {
                    dismissSoundBuzzerSnackbar(it)
                }

                soundBuzzerSnackbar?.show()
            }

            // Indefinite virtual-boundary snackbar
            6 -> {
                // Same build as type 3, but on the virtual_boundary_snackbar anchor.
                virtualBoundarySnackbar = Snackbar.make(
                    view.findViewById<View>(R.id.virtual_boundary_snackbar)!!,
                    message,
                    Snackbar.LENGTH_INDEFINITE
                )
                clearOnDismiss(virtualBoundarySnackbar)

                val snackbarView: View? = virtualBoundarySnackbar?.view
                snackbarView?.setForegroundGravity(Gravity.CENTER)
                snackbarView?.setElevation(0f)
                snackbarView?.setBackground(
                    activity.resources.getDrawable(
                        R.drawable.bg_black_with_corner,
                        null
                    )
                )
                val snackbarTextView =
                    snackbarView?.findViewById<TextView>(com.instabug.all.R.id.snackbar_text)
                        ?: throw NullPointerException("null cannot be cast to non-null type android.widget.TextView")
                snackbarTextView.setTextColor(Color.WHITE)
                snackbarTextView.setGravity(Gravity.CENTER)
                // Unlike types 3 and 5, no line spacing or padding is set, so Material's defaults
                // stay.
                snackbarTextView.setTextSize(16f)
                snackbarTextView.setMaxLines(5)
                val parentLayout = snackbarTextView.parent as SnackbarContentLayout
                parentLayout.addView(parentSnackbarView, layoutParams)
                parentSnackbarView.setOnClickListener {
                    dismissVirtualBoundarySnackbar(it)
                }

                virtualBoundarySnackbar?.show()
            }

            // Plain snackbar without extra styling
            13 -> {
                // Shows mainSnackbar as built: LENGTH_LONG with Material's default look.
                mainSnackbar?.show()
            }
        }
        // isShownOrQueued is true right after show() queues the snackbar, so only types 3, 5, 6
        // and unknown codes null the field here. The != true check also covers a null field.
        if (mainSnackbar?.isShownOrQueued != true) mainSnackbar = null
    }

    /**
     * A field is null until its type has been shown once and again after that snackbar is
     * dismissed, and the null checks skip it.
     */
    fun dismissAll() {
        // The fields are nulled by the clearOnDismiss callbacks when Material reports each
        // dismissal, not by this method.
        mainSnackbar?.dismiss()
        updateDeviceSnackbar?.dismiss()
        soundBuzzerSnackbar?.dismiss()
        virtualBoundarySnackbar?.dismiss()
    }
}
