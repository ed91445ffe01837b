package com.priderix.idphoto.ui.activity

import android.content.Intent
import android.widget.Toast
import app.json.MoshiHelper
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter

/** Album permission for the AI portrait preview: opens the album, whose pick comes back to request 1000 as "imageUri". */
class GalleryPermissionCallback(val activity: AIPhotoPreviewActivity) : PermissionUtils.SimpleCallback {
    override fun onDenied() {
        Toast.makeText(activity, "没有读取相册权限", Toast.LENGTH_SHORT).show()
    }

    override fun onGranted() {
        val intent = Intent(activity, SelectPhotoActivity::class.java)
        intent.putExtra("idSpecification", IdSpecificationJsonAdapter(MoshiHelper.moshi).toJson(IdSpecification.aiPhoto))
        activity.startActivityForResult(intent, 1000)
    }
}
