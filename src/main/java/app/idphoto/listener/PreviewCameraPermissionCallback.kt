/*
 * After camera permission is granted, serializes the preview screen's specification to JSON and
 * opens TakePhotoActivity with it; a denial only shows a short toast.
 */
package app.idphoto.listener

import android.content.Intent
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.activity.TakePhotoActivity

/**
 * Permission callback to open camera.
 */
class PreviewCameraPermissionCallback(
    private val activity: PreviewActivity,
) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        // If the preview has no specification yet, granting permission opens nothing.
        val spec = activity.specification ?: return
        val intent = Intent(activity, TakePhotoActivity::class.java)
        // A newly built default Moshi does the serialization; the JSON string is the only
        // specification data the next screen receives.
        val specJson = com.squareup.moshi.Moshi.Builder().build()
            .adapter(IdSpecification::class.java)
            .toJson(spec)
        intent.putExtra("idSpecification", specJson)
        activity.startActivity(intent)
    }
    override fun onDenied() {
        android.widget.Toast.makeText(activity, "没有拍照权限", android.widget.Toast.LENGTH_SHORT).show()
    }
}
