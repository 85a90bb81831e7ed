/*
 * RecyclerView adapter that shows a fixed list of CarouselItem objects as single clickable images.
 * It also carries an optional page name that is attached to analytics events. onCreateViewHolder
 * inflates a binding per holder. onBindViewHolder passes the item at the position, the shared
 * click listener and the page name to the holder. Tapping an image reports the item to the
 * listener and then logs a carousel click for known products.
 */
package ui.carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.AnalyticsTracker
import callback.IntegerCallback
import com.pelvimex.sync_up_ui_sdk.model.Action
import com.pelvimex.sync_up_ui_sdk.model.CarouselItem
import com.pelvimex.sync_up_ui_sdk.model.Product
import com.pelvimex.sync_up_ui_sdk.model.Type
import databinding.CarouselImageItemBinding
import resources.R

/**
 * Carousel Adapter for holding a list (carouselItemList) that constructs
 * @CarouselImageViewHolder which holds views for Carousel Item.
 */
class CarouselImageAdapter(
    private val carouselItemList: List<CarouselItem>,
    private val itemClickListener: IntegerCallback<CarouselItem, Unit>,
    private val pageName: String?
) :
    RecyclerView.Adapter<CarouselImageAdapter.CarouselImageViewHolder>() {
    /**
     * Replaced on each onCreateViewHolder call, so it refers only to the last inflated row.
     * Holders use their own binding.
     */
    private lateinit var binding: CarouselImageItemBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselImageViewHolder {
        binding = CarouselImageItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CarouselImageViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return carouselItemList.size
    }

    override fun onBindViewHolder(holder: CarouselImageViewHolder, position: Int) {
        val carouselItem: CarouselItem = carouselItemList[position]
        // pageName is the same for every row and may be null. It is passed on unchanged.
        holder.bind(carouselItem, itemClickListener, pageName)
    }

    /**
     * This class helps to bind Carousel Items
     */
    class CarouselImageViewHolder(private val binding: CarouselImageItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Called again for every recycled holder, so the image, description and click handler are
         * always reset for the new item.
         */
        fun bind(
            item: CarouselItem,
            itemClickListener: IntegerCallback<CarouselItem, Unit>,
            pageName: String?
        ) {
            binding.apply {
                imv.setImageResource(item.imageId)
                // The product's toString has underscores turned into spaces before it is put into
                // the string resource. For example, if it yields KIDS_WATCH, the description text
                // gets KIDS WATCH.
                imv.contentDescription =
                    root.context.getString(
                        R.string.content_description_carousel_image,
                        item.product.toString().replace("_", " ")
                    )
                imv.setOnClickListener {
                    // The listener is invoked before tracking, even for products that are not
                    // tracked.
                    itemClickListener.invoke(item)
                    // Only DRIVE, TRACKER and KIDS_WATCH names send an event, each with its own
                    // label and the Type.CAROUSEL tag.
                    when (item.product.name) {
                        // The event's screen name is pageName, which can be null here.
                        Product.DRIVE.name -> AnalyticsTracker.track(
                            Action.CLICK,
                            item.product.name,
                            "drive_image",
                            Type.CAROUSEL,
                            pageName
                        )
                        Product.TRACKER.name -> AnalyticsTracker.track(
                            Action.CLICK,
                            item.product.name,
                            "tracker_image",
                            Type.CAROUSEL,
                            pageName
                        )
                        Product.KIDS_WATCH.name -> AnalyticsTracker.track(
                            Action.CLICK,
                            item.product.name,
                            "kids_watch_image",
                            Type.CAROUSEL,
                            pageName
                        )
                    }
                }
            }
        }
    }
}
