package com.valsaro.syncuptag.model

import android.content.Context

import androidx.annotation.DrawableRes

/**
 * An item which can be displayed as a Thing icon
 */
interface IAvatarItem {
    /**
     * loadAvatarIcon loads this whenever imageUrl is null.
     */
    @DrawableRes
    fun getPlaceholderResId(context: Context?): Int?

    val imageUrl: String?

}
