/*
 * Pages are built in code rather than inflated: onCreateViewHolder assembles a vertical column of
 * an animation view over two centered text views and hands all three to IntroSlideHolder, so
 * binding needs no view lookups. onBindViewHolder then fills a page from items[position], setting
 * both texts and loading and starting the animation each time, which also overwrites whatever a
 * recycled holder showed before. getItemCount ties the page count to the list size.
 */
package com.valsaro.syncuptag.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.geo.TourAnimationItemData
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valsaro.syncuptag.widgets.CustomFontTextView

/**
 * Pages of the quick tour shown in a ViewPager2: each page plays its item's Lottie animation (an
 * asset file name) above the item's title and description. The list is fixed, so page indices
 * follow its order.
 */
class IntroSliderAdapter(val items: List<TourAnimationItemData>) :
    RecyclerView.Adapter<IntroSliderAdapter.IntroSlideHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroSlideHolder {
        val context = parent.context
        val page = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // ViewPager2 requires every page to fill the pager.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val animation = LottieAnimationView(context).apply {
            // Loops for as long as the page is shown; playback itself starts in onBindViewHolder.
            repeatCount = LottieDrawable.INFINITE
        }
        // Height 0 with weight 1 gives the animation all the height left after the two text views
        // take their wrapped height.
        page.addView(
            animation,
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        )
        val header = CustomFontTextView(context).apply { gravity = Gravity.CENTER }
        page.addView(
            header,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        val message = CustomFontTextView(context).apply { gravity = Gravity.CENTER }
        page.addView(
            message,
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return IntroSlideHolder(page, animation, header, message)
    }

    override fun onBindViewHolder(holder: IntroSlideHolder, position: Int) {
        val item = items[position]
        holder.header.text = item.title
        holder.message.text = item.description
        holder.animation.setAnimation(item.icon)
        holder.animation.playAnimation()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Holds the three views so binding reaches them directly; the page itself is passed only to
     * RecyclerView.ViewHolder as its itemView.
     */
    class IntroSlideHolder(
        page: LinearLayout,
        val animation: LottieAnimationView,
        val header: CustomFontTextView,
        val message: CustomFontTextView
    ) : RecyclerView.ViewHolder(page)
}
