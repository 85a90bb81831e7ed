/*
 * Turns a list of product names into carousel entries, each with its images, localized title and
 * description, and store link. Names it does not recognize are dropped, so the result can be
 * shorter than the input.
 */
package app.home

import android.app.Application
import android.net.Uri
import com.pelvimex.sync_up_ui_sdk.model.CarouselItem
import com.pelvimex.sync_up_ui_sdk.model.Product
import com.valsaro.syncuptag.R

/**
 * Builds the product carousel items in the configured order,
 * falling back to the default order when none is given.
 */
object CarouselItemFactory {

    /**
     * Each call builds a new item and reads its strings from the Application resources, so the
     * text follows the app's current locale.
     */
    private fun trackerItem(app: Application): CarouselItem = CarouselItem(
        Product.TRACKER,
        R.drawable.carousel_tracker_image,
        R.drawable.carousel_tracker_header,
        R.drawable.carousel_tracker_content,
        app.getString(R.string.accessibility_label_tracker_title),
        app.getString(R.string.tracker_description),
        Uri.parse("https://www.store.example/connected-devices/tracker-product?icid=CAMPAIGN_ID_TRACKER")
    )

    private fun kidsWatchItem(app: Application): CarouselItem = CarouselItem(
        Product.KIDS_WATCH,
        R.drawable.carousel_kids_image,
        R.drawable.carousel_kids_header,
        R.drawable.carousel_kids_content,
        app.getString(R.string.accessibility_label_kids_title),
        app.getString(R.string.kids_description),
        Uri.parse("https://www.store.example/smart-watch/kids-watch-product?icid=CAMPAIGN_ID_KIDS")
    )

    private fun driveItem(app: Application): CarouselItem = CarouselItem(
        Product.DRIVE,
        R.drawable.carousel_drive_image,
        R.drawable.carousel_drive_header,
        R.drawable.carousel_drive_content,
        app.getString(R.string.accessibility_label_drive_title),
        app.getString(R.string.drive_description),
        Uri.parse("https://www.store.example/connected-devices/drive-product?icid=CAMPAIGN_ID_DRIVE")
    )

    fun createItems(
        app: Application,
        carouselItemsOrder: ArrayList<String>?
    ): List<CarouselItem> {
        val items = mutableListOf<CarouselItem>()
        // A null or empty list gives all three products in the order tracker, kids watch, drive.
        if (carouselItemsOrder.isNullOrEmpty()) {
            items.add(trackerItem(app))
            items.add(kidsWatchItem(app))
            items.add(driveItem(app))
        } else {
            for (order in carouselItemsOrder) {
                // Entries must equal the enum constant names exactly, so "TRACKER" matches but
                // "tracker" does not. An unmatched entry adds nothing, and a repeated name adds
                // that product again.
                when (order) {
                    Product.TRACKER.name -> items.add(trackerItem(app))
                    Product.KIDS_WATCH.name -> items.add(kidsWatchItem(app))
                    Product.DRIVE.name -> items.add(driveItem(app))
                }
            }
        }
        // If no entry matched, the list is empty; it does not fall back to the default order.
        return items
    }
}
