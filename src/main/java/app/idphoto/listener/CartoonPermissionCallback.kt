/*
 * Handles the result of a permission request made from the cartoon avatar screen. When permission
 * is granted, it opens SelectPhotoActivity for a result and passes the cartoon avatar
 * specification as JSON. When it is denied, it shows a short toast saying album read permission is
 * missing.
 */
package app.idphoto.listener

import android.content.Intent
import android.widget.Toast
import app.json.MoshiHelper
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity
import com.priderix.idphoto.ui.activity.SelectPhotoActivity

class CartoonPermissionCallback(private val activity: CartoonAvatarActivity) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        // The spec travels as a Moshi JSON string under "idSpecification", and request code 2000
        // identifies this pick when the result returns.
        activity.startActivityForResult(
            Intent(activity, SelectPhotoActivity::class.java)
                .putExtra(
                    "idSpecification",
                    IdSpecificationJsonAdapter(MoshiHelper.moshi)
                        .toJson(IdSpecification.cartoonAvatar)
                ),
            2000
        )
    }

    override fun onDenied() {
        Toast.makeText(activity, "没有读取相册权限", Toast.LENGTH_SHORT).show()
    }
}
