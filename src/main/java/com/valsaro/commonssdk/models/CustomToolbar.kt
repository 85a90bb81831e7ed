package com.valsaro.commonssdk.models

import android.graphics.drawable.Drawable

/** How the web-flow screens draw their toolbar: colour resource, icons, and whether it shows. */
class CustomToolbar(
    var color: Int = android.R.color.white,
    var closeIconDrawable: Drawable? = null,
    var backIconDrawable: Drawable? = null,
    var visibility: Boolean = true
)
