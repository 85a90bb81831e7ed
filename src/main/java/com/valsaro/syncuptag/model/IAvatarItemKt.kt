@file:JvmName("IAvatarItemKt")

package com.valsaro.syncuptag.model

import android.content.Context
import android.graphics.drawable.Drawable

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.pelvimex.sync_up_mobile_sdk.platformprovider.model.v1.thing.State
import com.valsaro.syncuptag.R
import imageloading.CacheKeyUrl

/**
 * Builds a load request matching the image type of the given IAvatarItem
 */

fun <T> RequestBuilder<T>.loadAvatarIcon(
    item: IMapItem,
    context: Context,
    isSelected: Boolean? = null
): RequestBuilder<T> {
    val url = item.imageUrl
    val isSOSEnabled = item.isSosEnabled
    // An active SOS mode overrides any image: the square icon is used if SOS is enabled, and the
    // circle otherwise.
    return (if (item.sosMode?.mode == State.ACTIVE){
        if (isSOSEnabled) this.load(R.drawable.ic_sos_square) else this.load(R.drawable.ic_sos_circle)
    } else{
        if(url == null) this.load(item.getPlaceholderResId(context)) else {
            // Remote images are loaded with the url stripped of its query as second argument
            if (url.startsWith("http")) this.load(
                CacheKeyUrl(
                    url,
                    url.split("?")[0]
                )
            ) else {
                // Urls that do not start with "http" are passed to load as plain strings.
                this.load(url)
            }
        }
    }).error(R.drawable.ic_tag_type_other_small_icon_old)
        .placeholder(R.drawable.ic_tag_type_other_small_icon_old)
}

/**
 * Fetches a default RequestBuilder<Drawable>, and then calls
 * [loadAvatarIcon]
 */
fun RequestManager.loadAvatarDrawable(
    item: IMapItem,
    context: Context,
    isSelected: Boolean? = null,
): RequestBuilder<Drawable> = this.asDrawable().loadAvatarIcon(item, context, isSelected)
