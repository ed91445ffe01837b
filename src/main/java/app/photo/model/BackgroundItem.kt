package app.photo.model

/**
 * One size a photo can be cut to: a name and its width and height in pixels and millimetres.
 */
data class BackgroundItem(
    val name: String,
    val widthPx: Int,
    val heightPx: Int,
    val widthMm: Int,
    val heightMm: Int
)
