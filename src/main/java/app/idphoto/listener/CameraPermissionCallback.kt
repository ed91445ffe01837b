/*
 * Reacts to the camera permission result for the cartoon avatar screen: a denial shows a short
 * toast, while a grant opens TakePhotoActivity carrying the cartoon avatar specification as JSON.
 */
package app.idphoto.listener

import android.content.Intent
import android.widget.Toast
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity
import com.priderix.idphoto.ui.activity.TakePhotoActivity
import app.json.MoshiHelper

class CameraPermissionCallback(val activity: CartoonAvatarActivity) : PermissionUtils.SimpleCallback {
    override fun onDenied() {
        Toast.makeText(activity, "没有拍照权限", Toast.LENGTH_SHORT).show()
    }

    override fun onGranted() {
        val intent = Intent(activity, TakePhotoActivity::class.java)
        intent.putExtra("idSpecification", IdSpecificationJsonAdapter(MoshiHelper.moshi).toJson(IdSpecification.cartoonAvatar))
        // Request code 2000 identifies this launch when its result comes back to the activity.
        activity.startActivityForResult(intent, 2000)
    }
}
