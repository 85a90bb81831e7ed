package app.attrs

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.valsaro.syncuptag.R

/** Navigation actions shared by several screens of the main graph. */
object NavActions {

    /** Back to the main screen: the map, the main graph's first destination. */
    fun actionToHome(): NavDirections = ActionOnlyNavDirections(R.id.mapsFragment)
}
