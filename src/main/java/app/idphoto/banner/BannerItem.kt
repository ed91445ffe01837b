package app.idphoto.banner

/**
 * One home banner page: the id picks what a tap opens, imageUrl is what Glide loads (a drawable).
 */
data class BannerItem(@JvmField val id: Long, val imageUrl: Int)
