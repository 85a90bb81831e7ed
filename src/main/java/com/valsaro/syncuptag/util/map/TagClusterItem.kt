package com.valsaro.syncuptag.util.map

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.resource.bitmap.f_2
import com.bumptech.glide.load.resource.bitmap.k_2
import com.bumptech.glide.load.resource.bitmap.p_2
import com.bumptech.glide.load.resource.bitmap.w_2
import com.google.android.gms.maps.model.LatLng
import com.valsaro.syncuptag.model.IMapItem
import j9.b_2

class TagClusterItem(
    context: Context,
    val contents: IMapItem,
    val location: LatLng,
    val isSelected: Boolean?,
) : b_2 {

    private val padding = wn.a_2.a(context, 5)

    /**
     * SOS-enabled tags get a three-step icon chain (p_2, w_2(15), ao.c_2) and other tags a
     * two-step one. Both use the same padding.
     */
    private val iconTransformations: Array<f_2> = if (contents.isSosEnabled()) {
        arrayOf(
            p_2(),
            w_2(15),
            ao.c_2(0f, padding, 10f)
        )
    } else {
        arrayOf(
            k_2(),
            ao.b_2(0f, padding),
        )
    }
    /**
     * The badge step is added only for online tags, so offline items carry no badge
     * transformation.
     */
    private val badgeTransformations: Array<ao.d_2> = if (contents.isOnline()) {
        arrayOf(ao.d_2())
    } else {
        arrayOf()
    }
    // icon transformations first, then the optional badge
    val transformations: Array<y2.h_2<Bitmap>> = arrayOf(*iconTransformations, *badgeTransformations)

    override fun getPosition(): LatLng {
        return location
    }

    /**
     * The title is always empty.
     */
    override fun getTitle(): String {
        return ""
    }

    override fun a(): String {
        return ""
    }

    companion object
}
