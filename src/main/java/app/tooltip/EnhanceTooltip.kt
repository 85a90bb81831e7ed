/*
 * Shows a one-off banner popup next to an anchor view, using one layout that is inflated once and
 * kept for the life of the instance. Each call to show runs in order: it configures the
 * PopupWindow, fills in the text, icon and visibility for the given EnhanceTooltipType, measures
 * the banner, computes a screen position for that type and shows it, then attaches the click and
 * dismiss listeners. Every show call changes the same child views, so settings made by an earlier
 * call stay in place unless the current type sets them again. Each findViewById result is forced
 * non-null, so a missing id throws while the object is being built.
 */
package app.tooltip

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.Size
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.enums.EnhanceTooltipType
import com.valsaro.syncuptag.widgets.CustomFontTextView
import com.valsaro.syncuptag.widgets.CustomImage

class EnhanceTooltip(private val context: Context, private var position: Int) {
    /**
     * The single window for this instance; show reconfigures it each time, and dismiss and
     * isShowing only pass through to it.
     */
    private val popupWindow = PopupWindow(context)
    private val layoutInflater =
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    /**
     * Inflated with a null parent, so the layout attributes on the XML root are not resolved
     * against any container; the window gets its size from the explicit measure call in show.
     */
    private var bannerView: View =
        layoutInflater.inflate(R.layout.push_nofication_banner, null)

    private var bannerLayout: LinearLayout =
        bannerView.findViewById(R.id.cl_push_notification_banner)!!

    private var tooltipHeader: ConstraintLayout =
        bannerView.findViewById(R.id.cl_tooltip_header)!!

    private var bannerHeader: TextView =
        bannerView.findViewById(R.id.push_notification_banner_header)!!

    private var bannerTitle: TextView =
        bannerView.findViewById(R.id.push_notification_banner_title)!!

    private var ctaButton: CustomFontTextView = bannerView.findViewById(R.id.banner_button_pushNotification)!!

    private var closeButton: CustomImage =
        bannerView.findViewById(R.id.imageView_tooltip_close)!!

    private var headerCloseButton: CustomImage =
        bannerView.findViewById(R.id.imageView_tooltip_header_close)!!

    private var ctaLayout: ConstraintLayout =
        bannerView.findViewById(R.id.cl_tooltip_cta)!!

    /**
     * The layout params of this arrow are replaced only in the VIRTUAL_BOUNDARY and NO_INVITE
     * branches, and it is set to GONE in the PUSH_NOTIFICATION, ADD_TRACKER and
     * INCOMPLETE_TRACKER_PROFILE_ON_MAP branches.
     */
    private var navUpArrow: ImageView =
        bannerView.findViewById(R.id.tooltip_nav_up)!!

    private var leftArrow: ImageView =
        bannerView.findViewById(R.id.imageView_tooltip_left)!!


    fun dismiss() {
        popupWindow.dismiss()
    }

    fun isShowing(): Boolean {
        return popupWindow.isShowing
    }

    /**
     * A null ctA or closeClick falls back to the private handlers, which only dismiss.
     * dismissCallback is installed only when it is non-null. trackerName is used only as the
     * format argument for the two incomplete-profile button texts.
     */
    fun show(
        anchorView: View,
        tooltipType: EnhanceTooltipType,
        ctA: View.OnClickListener?,
        closeClick: View.OnClickListener?,
        dismissCallback: PopupWindow.OnDismissListener?,
        trackerName: String? = null
    ) {
        popupWindow.height = LayoutParams.WRAP_CONTENT
        popupWindow.width = LayoutParams.WRAP_CONTENT
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        // Because the window is focusable and touches outside it count, a tap outside or a back
        // press dismisses it. The transparent background drawable set next lets that outside-touch
        // handling work without drawing anything behind the banner.
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popupWindow.contentView = bannerView

        // Anchor bounds in screen pixels; of this rect, only centerY is used, by the
        // PUSH_NOTIFICATION, ADD_TRACKER and INCOMPLETE_TRACKER_PROFILE_ON_MAP placements.
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)
        val rect = Rect(
            location[0],
            location[1],
            location[0] + anchorView.width,
            location[1] + anchorView.height
        )

        //Set Content
        when (tooltipType) {
            EnhanceTooltipType.VIRTUAL_BOUNDARY -> {
                bannerTitle.text = context.getString(R.string.create_virtual_boundary_tooltip_message)
                ctaButton.text = context.getString(R.string.create_virtual_boundary_tooltip_button)
                val img = context.getDrawable(R.drawable.ic_tooltip_virtual_boundary)
                // Passing the drawable in the left slot puts the icon before the button text at
                // its intrinsic size; the three other slots are cleared.
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            // This type shows the header and left arrow instead of the close button and the CTA,
            // so the header close button is the only close control left visible here.
            EnhanceTooltipType.NO_INVITE -> {
                bannerTitle.text = context.getString(R.string.how_do_i_get_invite_tooltip_message)
                leftArrow.visibility = View.VISIBLE
                tooltipHeader.visibility = View.VISIBLE
                ctaButton.visibility = View.GONE
                closeButton.visibility = View.GONE
            }
            EnhanceTooltipType.PUSH_NOTIFICATION -> {
                bannerTitle.text = context.getString(R.string.push_notification_tooltip_message)
                ctaButton.text = context.getString(R.string.push_notification_tooltip_button)
                val img = context.getDrawable(R.drawable.ic_tooltip_push_notification)
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            EnhanceTooltipType.ADD_TRACKER -> {

                bannerTitle.text = context.getString(R.string.add_tracker_device_tooltip_message)
                ctaButton.text = context.getString(R.string.add_tracker_device_tooltip_button)
                val img = context.getDrawable(R.drawable.ic_tooltip_virtual_boundary)
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE_ON_MAP -> {
                bannerTitle.text =
                    context.getString(R.string.incomplete_tracker_profile_tooltip_message)
                // trackerName fills the format placeholder; a null name is formatted by String
                // formatting as the text null.
                ctaButton.text = context.getString(R.string.incomplete_tracker_profile_tooltip_button,trackerName)
                val img = context.getDrawable(R.drawable.ic_tooltip_incomplete_profile)
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE -> {
                bannerTitle.text =
                    context.getString(R.string.incomplete_tracker_profile_tooltip_message)
                ctaButton.text = context.getString(R.string.incomplete_tracker_profile_tooltip_button,trackerName)
                val img = context.getDrawable(R.drawable.ic_tooltip_incomplete_profile)
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            EnhanceTooltipType.SHARE_TRACKER -> {

                bannerTitle.text = context.getString(R.string.share_tracker_tooltip_message)
                ctaButton.text = context.getString(R.string.share_tracker_tooltip_button)
                val img = context.getDrawable(R.drawable.ic_tooltip_virtual_boundary)
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            EnhanceTooltipType.PERSON_TRACKER_SHARING -> {
                bannerTitle.text =
                    context.getString(R.string.person_tracker_sharing_tooltip_message)
                ctaButton.visibility = View.GONE
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
            EnhanceTooltipType.SHARE_LOCATION -> {
                bannerTitle.text = context.getString(R.string.share_location_tooltip_message)
                ctaButton.text = context.getString(R.string.share_location_tooltip_button)
                val img = context.getDrawable(R.drawable.ic_tooltip_virtual_boundary)
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE

            }
            EnhanceTooltipType.INCOMPLETE_PHONE_LOCATION_PROFILE -> {
                bannerTitle.text =
                    context.getString(R.string.incomplete_phone_location_profile_tooltip_message)
                ctaButton.text =
                    context.getString(R.string.incomplete_phone_location_profile_tooltip_button)
                val img = context.getDrawable(R.drawable.ic_tooltip_virtual_boundary)
                ctaButton.setCompoundDrawablesWithIntrinsicBounds(img, null, null, null)
                leftArrow.visibility = View.GONE
                tooltipHeader.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
            }
        }

        // The measured size is taken here, after the per-type content above is filled in, and
        // drives the placement math.
        bannerView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        // The size is measured once with no limits. The branches that build popupSize read the
        // same values again through contentView, which is this banner.
        val popupHeight: Int = bannerView.measuredHeight
        val popupWidth: Int = bannerView.measuredWidth

        //Set popup position
        when (tooltipType) {
            EnhanceTooltipType.VIRTUAL_BOUNDARY -> {
                val desiredDpValue = 25f
                val desiredIconSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, desiredDpValue, context.resources.displayMetrics
                ).toInt()
                val params = LinearLayout.LayoutParams(desiredIconSize, desiredIconSize)
                params.gravity = Gravity.RIGHT
                // The arrow size is converted from dp to pixels, but the margin here is raw
                // pixels, so the arrow's offset from the right edge does not scale with screen
                // density.
                params.setMargins(0, 0, 300, 0)
                navUpArrow.layoutParams = params

                val currentLocation = IntArray(2)
                anchorView.getLocationOnScreen(currentLocation)
                val popupSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
                // This centers the popup horizontally on the anchor and puts its bottom one
                // anchor-height above the anchor's top. Example: anchor at x=100, width 40, popup
                // width 200 gives popX = 100 - 80 = 20. With anchor top 800, anchor height 40 and
                // popup height 150, popY = 800 - 150 - 40 = 610.
                val popX = currentLocation[0] - (popupSize.width - anchorView.width) / 2
                val popY = currentLocation[1] - popupSize.height - anchorView.height
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popX, popY)
            }
            EnhanceTooltipType.NO_INVITE -> {
                val desiredDpValue = 25f
                val desiredIconSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, desiredDpValue, context.resources.displayMetrics
                ).toInt()
                val params = LinearLayout.LayoutParams(desiredIconSize, desiredIconSize)
                params.gravity = Gravity.LEFT
                // Raw-pixel margins pull the arrow 280 px in from the left and 5 px upward; these
                // are not converted from dp.
                params.setMargins(280, -5, 0, 0)
                navUpArrow.layoutParams = params

                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val popupSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
                val popX = location[0] - (popupSize.width - anchorView.width) / 2
                // Same centering as VIRTUAL_BOUNDARY, with a further 20 px upward; with the
                // numbers above, popY = 610 - 20 = 590.
                val popY = location[1] - popupSize.height - anchorView.height - 20
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popX, popY)
            }
            EnhanceTooltipType.PUSH_NOTIFICATION -> {
                navUpArrow.visibility = View.GONE
                // Here x is the popup's own measured width rather than a value taken from the
                // anchor. y lifts the popup above the anchor's vertical center by its height plus
                // a fifth of its width. Example: centerY 900, height 150, width 300 gives y = 900
                // - 150 - 60 = 690.
                popupWindow.showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    popupWidth,
                    rect.centerY() - popupHeight - (popupWidth / 5)
                )
            }
            EnhanceTooltipType.ADD_TRACKER -> {
                navUpArrow.visibility = View.GONE
                popupWindow.showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    popupWidth,
                    rect.centerY() - popupHeight - (popupWidth / 5)
                )
            }
            EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE_ON_MAP -> {
                navUpArrow.visibility = View.GONE
                popupWindow.showAtLocation(
                    anchorView,
                    Gravity.NO_GRAVITY,
                    popupWidth,
                    rect.centerY() - popupHeight - (popupWidth / 5)
                )
            }
            EnhanceTooltipType.INCOMPLETE_TRACKER_PROFILE -> {
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val popupSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
                val popX = location[0] - (popupSize.width - anchorView.width) / 2
                // Only half the anchor height is subtracted, so the popup sits lower than in the
                // VIRTUAL_BOUNDARY case. With anchor top 800, anchor height 40 and popup height
                // 150, popY = 800 - 150 - 20 = 630.
                val popY = location[1] - popupSize.height - anchorView.height/2
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popX, popY)
            }
            EnhanceTooltipType.SHARE_TRACKER -> {
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val popupSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
                val popX = location[0] - (popupSize.width - anchorView.width) / 2
                val popY = location[1] - popupSize.height - (anchorView.height/2)
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popX, popY)
            }
            EnhanceTooltipType.PERSON_TRACKER_SHARING -> {
                val location = IntArray(2)
                anchorView.getLocationOnScreen(location)
                val popupSize = Size(popupWindow.contentView.measuredWidth, popupWindow.contentView.measuredHeight)
                val popX = location[0] - (popupSize.width - anchorView.width) / 2
                // The full anchor height is subtracted, the same vertical rule as VIRTUAL_BOUNDARY
                // but without the arrow layout change.
                val popY = location[1] - popupSize.height - anchorView.height
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, popX, popY)
            }
            EnhanceTooltipType.SHARE_LOCATION -> {

            }
            EnhanceTooltipType.INCOMPLETE_PHONE_LOCATION_PROFILE -> {

            }
        }

        // The click listener goes on the whole CTA container, not on ctaButton, so a tap anywhere
        // in that area triggers it.
        if (ctA == null) {
            ctaLayout.setOnClickListener {
                onCtaClick(it)
            }
        } else {
            ctaLayout.setOnClickListener(ctA)
        }
        // With no closeClick, both close buttons fall back to handlers that dismiss; otherwise
        // both buttons share the listener passed in.
        if (closeClick == null) {
            headerCloseButton.setOnClickListener {
                onHeaderCloseClick(it)
            }

            closeButton.setOnClickListener {
                onCloseClick(it)
            }
        } else {
            closeButton.setOnClickListener(closeClick)
            headerCloseButton.setOnClickListener(closeClick)
        }

        // When null is passed, the window keeps any dismiss listener installed by an earlier show
        // call.
        if (dismissCallback != null) {
            popupWindow.setOnDismissListener(dismissCallback)
        }

    }


    /**
     * Each of the three fallback handlers ignores the clicked view and only dismisses the window,
     * which also runs any installed dismiss listener.
     */
    private fun onCtaClick(view: View) {
        popupWindow.dismiss()
    }

    private fun onHeaderCloseClick(view: View) {
        popupWindow.dismiss()
    }

    private fun onCloseClick(view: View) {
        popupWindow.dismiss()
    }


    companion object {
    }
}
