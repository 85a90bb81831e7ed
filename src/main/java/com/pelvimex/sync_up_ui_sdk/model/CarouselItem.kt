/*
 * Describes one carousel entry as an immutable Parcelable value whose @Expose fields Gson can
 * serialize: a product, three int fields (imageId, header, content), accessibility title,
 * description and a Uri. writeToParcel and the nested creator share one fixed field order, and
 * equals and hashCode use every one of the seven fields.
 */
package com.pelvimex.sync_up_ui_sdk.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

class CarouselItem(
    @Expose val product: Product,
    @Expose val imageId: Int,
    @Expose val header: Int,
    @Expose val content: Int,
    @Expose val accessibilityTitle: String,
    @Expose val description: String,
    @Expose val uri: Uri) : Parcelable
{
    override fun describeContents(): Int { return 0 }

    override fun toString(): String {
        return "CarouselItem(product=$product, imageId=$imageId, header=$header, content=$content, accessibilityTitle=$accessibilityTitle, description=$description, uri=$uri)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CarouselItem) return false
        if (product != other.product) return false
        if (imageId != other.imageId) return false
        if (header != other.header) return false
        if (content != other.content) return false
        if (accessibilityTitle != other.accessibilityTitle) return false
        if (description != other.description) return false
        return uri == other.uri
    }

    // Combines the fields with the multiply-by-31 scheme in the same order equals compares them,
    // so equal items always get equal hashes.
    override fun hashCode(): Int {
        var result = product.hashCode()
        result = 31 * result + imageId.hashCode()
        result = 31 * result + header.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + accessibilityTitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + uri.hashCode()
        return result
    }

    // Product goes out as its constant name and the Uri as a nested parcelable; the creator must
    // read these seven values back in this same order.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(product.name)
        out.writeInt(imageId)
        out.writeInt(header)
        out.writeInt(content)
        out.writeString(accessibilityTitle)
        out.writeString(description)
        out.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CarouselItem> = CarouselItemCreator()
    }

    class CarouselItemCreator : Parcelable.Creator<CarouselItem>
    {
        /**
         * The class's own loader is passed so readParcelable can find Uri's creator; the !! calls
         * turn a null string or Uri into an exception instead of a partly built item.
         */
        override fun createFromParcel(parcel: Parcel) = CarouselItem(
            Product.valueOf(parcel.readString()!!),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable<Uri>(CarouselItem::class.java.classLoader)!!)
        override fun newArray(size: Int): Array<CarouselItem?> = arrayOfNulls(size)
    }
}
