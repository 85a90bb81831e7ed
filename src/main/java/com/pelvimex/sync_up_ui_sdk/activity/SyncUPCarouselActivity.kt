/*
 * Hosts the product carousel screen. It injects its dependencies, inflates its layout, and gives
 * the hosted fragment the selected item and the ordered key list from its launch intent.
 */
package com.pelvimex.sync_up_ui_sdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.pelvimex.sync_up_ui_sdk.model.CarouselItem
import dagger.android.AndroidInjection
import databinding.ActivityCarouselBinding

class SyncUPCarouselActivity: AppCompatActivity() {
    private lateinit var binding: ActivityCarouselBinding

    fun getCarouselListOrder(): ArrayList<String> {
        // SyncUPCarouselFragment fills this extra when it starts the activity.
        return intent.extras?.getStringArrayList("KEY_CAROUSEL_LIST_ORDER") as ArrayList<String>
    }

    fun getSelectedCarouselItem(): CarouselItem {
        return intent.extras?.get("KEY_SELECTED_CAROUSEL_ITEM") as CarouselItem
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so fields are set before any fragment is restored.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ActivityCarouselBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
