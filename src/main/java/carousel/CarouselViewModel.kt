/*
 * View model that builds carousel items from the selected ids and finds where the selected item
 * sits among them. loadItems must run before selectedIndex is read, because selectedIndex searches
 * only the most recently loaded list.
 */
package carousel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.home.CarouselItemFactory
import com.pelvimex.sync_up_ui_sdk.model.CarouselItem
import javax.inject.Inject

class CarouselViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    private val application = app

    private var items: List<CarouselItem> = arrayListOf()

    var selectedIds = arrayListOf<String>()

    var selectedItem: CarouselItem? = null

    /** Rebuilds the carousel items from the selected ids and returns them. */
    fun loadItems(): List<CarouselItem> {
        items = CarouselItemFactory.createItems(application, selectedIds)
        return items
    }

    /**
     * Compares items by product name, so with duplicate names the last match wins, and 0 is
     * returned when nothing matches.
     */
    val selectedIndex: Int
        get() {
            var selectedIndex = 0
            items.forEachIndexed { index, carouselItem ->
                if (carouselItem.product.name == selectedItem?.product?.name) {
                    selectedIndex = index
                }
            }
            return selectedIndex
        }
}
