/*
 * Beautifies the bitmap synchronously with a new Beautifier built from the application instance
 * and the landmarks, returning its nullable result; the body matches ClothIdPhotoTask.
 */
package app.idphoto.coroutine

import android.graphics.Bitmap
import app.beautify.Beautifier
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.beautifier.entity.FaceLandMark
import com.priderix.idphoto.base.BaseApplication

/**
 * 不换衣，只生成美颜照片
 */
class NoClothIdPhotoTask(
    private val landMark: FaceLandMark,
    private val bitmap: Bitmap,
    private val level: BeautifyLevel
) {

    operator fun invoke() : Bitmap? {
        return Beautifier(BaseApplication.instance, landMark).beautify(bitmap, level)
    }
}
