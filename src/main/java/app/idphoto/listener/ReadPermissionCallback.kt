/*
 * Handles the result of the photo library read permission request for the multi-step select photo
 * page. If permission is denied, a short toast is shown. If it is granted, photo selection starts
 * at once when no photo uri is held yet; otherwise a notice dialog first asks whether to replace
 * the current photo.
 */
package app.idphoto.listener

import android.widget.Toast
import com.blankj.utilcode.util.PermissionUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.ui.activity.SelectPhotoMultiStepActivity
import com.priderix.idphoto.ui.dialog.NoticeDialog

/**
 * 读取相册权限的回调，已选过照片时先确认是否替换
 */
 class ReadPermissionCallback(
    private val activity: SelectPhotoMultiStepActivity
):PermissionUtils.SimpleCallback{
    override fun onDenied() {
        Toast.makeText(activity, "没有读取相册权限", Toast.LENGTH_SHORT).show()
    }

    override fun onGranted() {
        // A null uriLiveData value means no photo has been picked yet, so there is nothing to
        // replace.
        if(activity.viewModel.uriLiveData.value==null)
            activity.selectPhoto()
        else{
            // Confirming selects a new photo. Cancelling does nothing, so the current photo stays.
            NoticeDialog(
                title = null,
                noticeMessage = activity.getString(R.string.confirm_replace_this_photo),
                confirmText = activity.getString(R.string.confirm),
                cancelText = activity.getString(R.string.cancel),
                onConfirm = {activity.selectPhoto()},
                onCancel = {}
            ).show(activity.supportFragmentManager,"NoticeDialog")
        }
    }
}
