/*
 * View model that keeps a list of keys and builds carousel items from them through
 * CarouselItemFactory on every getItems call, with no caching.
 */
package carousel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.home.CarouselItemFactory
import com.pelvimex.sync_up_ui_sdk.model.CarouselItem
import javax.inject.Inject

class CarouselListViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {
    private val application = app

    var keys = arrayListOf<String>()

    fun getItems(): List<CarouselItem> = CarouselItemFactory.createItems(application, keys)
}
