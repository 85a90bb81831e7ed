/*
 * RecyclerView adapter that shows a fixed list of CarouselItem objects as cards. Each card has a
 * header image, a content image, a description and a get-started button. onCreateViewHolder
 * inflates one binding per holder. onBindViewHolder then takes the item at the position and hands
 * it to the holder together with the shared click listener. A button press reports the item to
 * that listener and then sends an analytics click event tagged with the product.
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
import databinding.CarouselItemBinding

/**
 * Carousel Adapter for holding a list (carouselItemList) that constructs
 * @CarouselViewHolder which holds views for Carousel Item.
 */
class CarouselAdapter(
    private val carouselItemList: List<CarouselItem>,
    private val itemClickListener: IntegerCallback<CarouselItem, Unit>,
) :
    RecyclerView.Adapter<CarouselAdapter.CarouselViewHolder>() {
    /**
     * This field is overwritten on every onCreateViewHolder call, so it holds only the most
     * recently inflated row. Each holder keeps its own binding.
     */
    private lateinit var binding: CarouselItemBinding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarouselViewHolder {
        binding = CarouselItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CarouselViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // An empty list yields 0 rows, so onBindViewHolder is never called.
        return carouselItemList.size
    }

    override fun onBindViewHolder(holder: CarouselViewHolder, position: Int) {
        val carouselItem: CarouselItem = carouselItemList[position]
        holder.bind(carouselItem, itemClickListener)
    }

    /**
     * This class helps to bind Carousel Items
     */
    class CarouselViewHolder(private val binding: CarouselItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        /**
         * Holders are recycled, so every view field is set again on each bind. The click listener
         * is replaced, which means an old item never fires.
         */
        fun bind(item: CarouselItem, itemClickListener: IntegerCallback<CarouselItem, Unit>) {
            binding.apply {
                headerImage.setImageResource(item.header)
                contentImage.setImageResource(item.content)
                descriptionText.text = item.description
                getStartedButton.setOnClickListener {
                    // The caller's listener runs before analytics, whatever the product is.
                    itemClickListener.invoke(item)
                    // Products are matched by name. A product other than DRIVE, TRACKER or
                    // KIDS_WATCH is not tracked, but the listener still runs.
                    when (item.product.name) {
                        // The screen label is fixed to the product info screen, unlike
                        // CarouselImageAdapter, which passes a page name.
                        Product.DRIVE.name -> AnalyticsTracker.track(
                            Action.CLICK,
                            item.product.name,
                            "drive_get_started",
                            Type.BUTTON,
                            "Product info screen"
                        )
                        Product.TRACKER.name -> AnalyticsTracker.track(
                            Action.CLICK,
                            item.product.name,
                            "tracker_get_started",
                            Type.BUTTON,
                            "Product info screen"
                        )
                        Product.KIDS_WATCH.name -> AnalyticsTracker.track(
                            Action.CLICK,
                            item.product.name,
                            "kids_watch_get_started",
                            Type.BUTTON,
                            "Product info screen"
                        )
                    }
                }
                // Accessibility text: the content image reuses the description, and the header
                // image uses the item's accessibility title.
                contentImage.contentDescription = item.description
                headerImage.contentDescription = item.accessibilityTitle
            }
        }
    }
}
