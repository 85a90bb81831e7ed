package imageloading

import com.bumptech.glide.load.model.GlideUrl

/** A Glide URL cached under [cacheKey] (the URL without its query), so changing query tokens reuse one cache entry. */
class CacheKeyUrl(url: String, private val cacheKey: String) : GlideUrl(url) {
    override fun getCacheKey(): String = cacheKey
}
