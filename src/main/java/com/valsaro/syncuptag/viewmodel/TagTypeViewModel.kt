/*
 * Holds the data-bound state for choosing a tag's type and icon. The state is an observable list
 * of preset items, plus the item the user has picked. Each load…Presets method clears the list and
 * refills it for one category. Every item is built from an icon resource name, a localized color
 * label from the Application's resources, and a type string. selectItem records a pick from that
 * list into selectedItem, and updateIconPosition turns a type string into an index. Both methods
 * publish their result on iconPosition. The editing flag must be set before selectItem runs,
 * because it decides whether the pick is copied into the current item or replaces it.
 */
package com.valsaro.syncuptag.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import app.geo.SingleLiveEvent
import com.valsaro.syncuptag.R
import com.valsaro.syncuptag.model.PresetTagTypeItem
import com.valsaro.syncuptag.model.TagDeviceDetail
import javax.inject.Inject

/**
 * The injected Application does two jobs: it is passed to AndroidViewModel, and it is kept as app
 * so that every load method can resolve color and category labels with getString. Labels are read
 * when a load method runs, so they follow the resource configuration in effect at that moment.
 */
class TagTypeViewModel @Inject constructor(private val app: Application) : AndroidViewModel(app) {

    /**
     * Observable list that data binding can watch. Each load method first clears it and then adds
     * items one by one, so observers get one clear change followed by one insert per item. The
     * vehicle list ends with 35 entries (5 headers plus 5 groups of 6 colors). Every other
     * category ends with exactly 6.
     */
    val tagTypes = ObservableArrayList<PresetTagTypeItem>()
    /**
     * Carries an index: 0 to 8 from updateIconPosition, or 9 after any call to selectItem. It is
     * written with .value, so both writers must run on the main thread.
     */
    val iconPosition = SingleLiveEvent<Int>()
    /**
     * Observable holder for the tag's device details. This class never assigns it, so its content
     * comes from whoever holds the view model.
     */
    val deviceDetail = ObservableField<TagDeviceDetail>()

    //when edit, copy the picked item's values to this item.
    var selectedItem: PresetTagTypeItem? = null

    var ready: Boolean = false

    //if this is edit(update)
    var editing: Boolean = false

    /**
     * Sets iconPosition from the item's type by exact, case-sensitive string match. A null item, a
     * null type, or a type with no case (such as "Header") leaves iconPosition unchanged, because
     * the when has no else branch. For example, type "Luggage" gives 2. "Truck", "Van", "Car",
     * "Scooter", "Motor cycle" and "Motor Vehicle" all give 8.
     */
    fun updateIconPosition(item: PresetTagTypeItem?) {
        item?.let {
            it.type?.let {
                // The when is used as a statement, so adding a new type string here without a
                // branch silently does nothing. Each new category's type string needs a case if it
                // should move the icon position.
                when (it) {
                    "Motor Vehicle", "Car", "Motor cycle", "Scooter", "Truck", "Van"-> iconPosition.value = 8
                    "Luggage" -> iconPosition.value = 2
                    "Work Bag" -> iconPosition.value = 4
                    "Pet" -> iconPosition.value = 1
                    "Backpack" -> iconPosition.value = 0
                    "Gym Bag" -> iconPosition.value = 3
                    "Bicycle" -> iconPosition.value = 6
                    "Lunch Box" -> iconPosition.value  = 5
                    "Other" -> iconPosition.value  = 7
                 }
            }
        }
    }

    /**
     * Applies a picked preset. When editing, it copies the picked item's icon name and type into
     * selectedItem and sets avatarUrl to null, so the previous remote avatar reference is dropped.
     * The existing name is not touched. If selectedItem is null while editing, the safe calls skip
     * every copy.
     */
    fun selectItem(item: PresetTagTypeItem) {
        if (editing) {
            selectedItem?.localAvatarImageName = item.localAvatarImageName
            selectedItem?.avatarUrl = null
            selectedItem?.type = item.type
        } else {
            // The name is captured before selectedItem is overwritten, so a name typed earlier
            // survives picking a preset.
            val name = selectedItem?.name
            // Assigns the list entry itself rather than a copy. The name written on the next lines
            // therefore also changes that entry inside tagTypes.
            selectedItem = item
            // Only a non-null, non-empty earlier name is carried over. For example, an earlier
            // name "Keys" followed by a tap on the gray backpack leaves selectedItem as that list
            // entry, with its name set to "Keys". With an empty earlier name, the entry keeps its
            // own name.
            if (name != null && name!!.length > 0) {
                selectedItem!!.name = name!!
            }
        }
        // Runs after both branches. It always emits 9, replacing any value updateIconPosition set
        // before.
        iconPosition.value = 9
    }

    /**
     * Replaces the list with six gym bag presets in the order green, gray, blue, yellow, orange,
     * magenta. Each has type "Gym Bag", which updateIconPosition maps to 3. The first constructor
     * argument is the icon resource name, which repeats the color in its suffix. The second
     * argument is the localized label for that same color.
     */
    fun loadGymBagPresets() {
        tagTypes.clear()
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_gym_bag_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Gym Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_gym_bag_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Gym Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_gym_bag_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Gym Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_gym_bag_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Gym Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_gym_bag_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Gym Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_gym_bag_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Gym Bag"
            )
        )
    }

    /**
     * Replaces the list with the six bicycle presets in the usual color order, all of type
     * "Bicycle" (3 is gym bag, so this type maps to 6).
     */
    fun loadBicyclePresets() {
        tagTypes.clear()
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_bicycle_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Bicycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_bicycle_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Bicycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_bicycle_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Bicycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_bicycle_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Bicycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_bicycle_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Bicycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_bicycle_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Bicycle"
            )
        )
    }

    /**
     * Replaces the list with the six backpack presets, all of type "Backpack", which
     * updateIconPosition maps to 0.
     */
    fun loadBackpackPresets() {
        tagTypes.clear()
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_backpack_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Backpack"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_backpack_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Backpack"

            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_backpack_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Backpack"

            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_backpack_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Backpack"

            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_backpack_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Backpack"

            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_backpack_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Backpack"

            )
        )
    }

    /**
     * Builds a sectioned list. Each of five groups starts with a header item, which has an empty
     * icon name, a category label from a key_type string, and type "Header". Six colored presets
     * follow each header. The order is car, truck, van, scooter, then motor vehicle. Anything that
     * shows the list has to tell headers apart by their "Header" type, since they sit in the same
     * list as selectable items.
     */
    fun loadVehiclePresets() {
        tagTypes.clear()
        // Header for the car group. The first six selectable entries after it carry type "Car".
        tagTypes.add(
            PresetTagTypeItem(
                "",
                app.getString(R.string.key_type_car), "Header"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_car_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Car"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_car_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Car"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_car_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Car"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_car_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Car"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_car_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Car"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_car_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Car"
            )
        )

        // Header for the truck group. Its six presets follow with type "Truck".
        tagTypes.add(
            PresetTagTypeItem(
                "",
                app.getString(R.string.key_type_truck), "Header"
            )
        )

        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_truck_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Truck"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_truck_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Truck"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_truck_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Truck"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_truck_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Truck"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_truck_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Truck"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_truck_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Truck"
            )
        )

        // Header for the van group. Its six presets follow with type "Van".
        tagTypes.add(
            PresetTagTypeItem(
                "",
                app.getString(R.string.key_type_van), "Header"
            )
        )

        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_van_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Van"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_van_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Van"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_van_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Van"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_van_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Van"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_van_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Van"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_van_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Van"
            )
        )

        // Header for the scooter group.
        tagTypes.add(
            PresetTagTypeItem(
                "",
                app.getString(R.string.key_type_scooter), "Header"
            )
        )
        // Scooter presets use the vespa icon names but the type "Scooter". updateIconPosition maps
        // that type to 8, like every other vehicle group.
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_vespa_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Scooter"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_vespa_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Scooter"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_vespa_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Scooter"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_vespa_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Scooter"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_vespa_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Scooter"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_vespa_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Scooter"
            )
        )

        // The last header takes the motor vehicle label. The entries under it carry the type
        // "Motor cycle" (with a space), and only that exact spelling matches in
        // updateIconPosition.
        tagTypes.add(
            PresetTagTypeItem(
                "",
                app.getString(R.string.key_type_motor_vehicle), "Header"
            )
        )

        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_motorcycle_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Motor cycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_motorcycle_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Motor cycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_motorcycle_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Motor cycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_motorcycle_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Motor cycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_motorcycle_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Motor cycle"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_motorcycle_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Motor cycle"
            )
        )
    }

    /**
     * Replaces the list with six pet presets: three dog icons, then three cat icons. Each set
     * comes in gold, gray and brown instead of the six-color set used by the other categories. All
     * six have type "Pet", which maps to 1.
     */
    fun loadPetPresets() {
        tagTypes.clear()
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_dog_small_golden_icon",
                app.getString(R.string.tracker_icon_color_gold), "Pet"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_dog_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Pet"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_dog_small_brown_icon",
                app.getString(R.string.tracker_icon_color_brown), "Pet"
            )
        )
        // The cat's gold label gets a leading space. As a result it is not equal to the dog's gold
        // label string, even though both come from the same resource.
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_cat_small_golden_icon",
                " " + app.getString(R.string.tracker_icon_color_gold), "Pet"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_cat_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Pet"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_cat_small_brown_icon",
                app.getString(R.string.tracker_icon_color_brown), "Pet"
            )
        )
    }

    /**
     * Replaces the list with the six work bag presets in the usual color order, all of type "Work
     * Bag", which updateIconPosition maps to 4.
     */
    fun loadWorkBagPresets() {
        tagTypes.clear()
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_work_bag_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Work Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_work_bag_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Work Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_work_bag_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Work Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_work_bag_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Work Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_work_bag_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Work Bag"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_work_bag_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Work Bag"
            )
        )
    }

    /**
     * Replaces the list with the six lunch box presets, all of type "Lunch Box", which
     * updateIconPosition maps to 5.
     */
    fun loadLunchBoxPresets() {
        tagTypes.clear()
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_lunch_box_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Lunch Box"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_lunch_box_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Lunch Box"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_lunch_box_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Lunch Box"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_lunch_box_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Lunch Box"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_lunch_box_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Lunch Box"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_lunch_box_small_magenta_icon",

                app.getString(R.string.tracker_icon_color_magenta), "Lunch Box"

            )
        )
    }

    /**
     * Replaces the list with the six luggage presets, all of type "Luggage", which
     * updateIconPosition maps to 2. As with every load method, a previous category's items are
     * gone once this runs, and selectedItem is not cleared.
     */
    fun loadLuggagePresets() {
        tagTypes.clear()
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_luggage_small_green_icon",
                app.getString(R.string.tracker_icon_color_green), "Luggage"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_luggage_small_gray_icon",
                app.getString(R.string.tracker_icon_color_gray), "Luggage"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_luggage_small_blue_icon",
                app.getString(R.string.tracker_icon_color_blue), "Luggage"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_luggage_small_yellow_icon",
                app.getString(R.string.tracker_icon_color_yellow), "Luggage"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_luggage_small_orange_icon",
                app.getString(R.string.tracker_icon_color_orange), "Luggage"
            )
        )
        tagTypes.add(
            PresetTagTypeItem(
                "ic_tag_type_luggage_small_magenta_icon",
                app.getString(R.string.tracker_icon_color_magenta), "Luggage"
            )
        )
    }

    companion object {

    }
}
