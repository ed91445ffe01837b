package com.priderix.idphoto.ui.activity

import android.content.Intent
import android.widget.Toast
import app.json.MoshiHelper
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.IdSpecificationJsonAdapter

/** Camera permission for the AI portrait preview: opens the camera, whose photo comes back to request 1000 as "imageUri". */
class ImageDownloader(val activity: AIPhotoPreviewActivity) : PermissionUtils.SimpleCallback {
    override fun onDenied() {
        Toast.makeText(activity, "没有拍照权限", Toast.LENGTH_SHORT).show()
    }

    override fun onGranted() {
        val intent = Intent(activity, TakePhotoActivity::class.java)
        intent.putExtra("idSpecification", IdSpecificationJsonAdapter(MoshiHelper.moshi).toJson(IdSpecification.aiPhoto))
        activity.startActivityForResult(intent, 1000)
    }
}
