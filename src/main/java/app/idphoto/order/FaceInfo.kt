package app.idphoto.order

import android.graphics.RectF

/** Face and head boxes of a parse, in the pixels of a cutout [scale] times the parse's size. */
data class FaceInfo(val scale: Float, val face: RectF, val head: RectF)
