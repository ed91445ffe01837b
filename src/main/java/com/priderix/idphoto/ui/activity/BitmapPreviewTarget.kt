/*
 * Shows a loaded bitmap in the preview of a CustomizeSizeActivity and labels it with its pixel
 * size and on-disk file size. Glide calls onResourceReady with the full bitmap, and this target
 * writes directly into the activity's binding views.
 */
package com.priderix.idphoto.ui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class BitmapPreviewTarget(
    private val path: String,
    private val activity: CustomizeSizeActivity,
    view: ImageView
) : CustomViewTarget<ImageView, Bitmap>(view) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val byteCount = CustomizeSizeActivity.DEFAULT_INDEX
        // Uses decimal units (1000, not 1024). For example, 1,500,000 bytes gives kb = 1500 and mb
        // = 1.5, shown as "1.50MB". 250,000 bytes gives mb = 0.25, shown as "250KB".
        var kb = FileUtils.getFileLength(path).toFloat() / 1000
        var mb = kb / 1000
        var fileSizeStr = if (mb >= 1) {
            "%.2fMB".format(mb)
        } else {
            "${kb.toInt()}KB"
        }
        fileSizeStr = "/$fileSizeStr"
        val width = resource.width
        val height = resource.height
        // A zero dimension would divide by zero in the width calculation, so such a bitmap is
        // ignored and nothing is shown.
        if (width != 0 && height != 0) {
            var layoutParams = activity.binding.ivPhoto.layoutParams
            // Keeps the preview 200dp tall and scales the width to the bitmap's aspect ratio,
            // using integer arithmetic. For example, 350x450 px gives dp2px(200) * 350 / 450.
            layoutParams.width = SizeUtils.dp2px(200F) * width / height
            activity.binding.ivPhoto.layoutParams = layoutParams
            activity.binding.tvImageSize.text = "照片原始数据：${width}*${height}px$fileSizeStr"
            activity.binding.ivPhoto.setImageBitmap(resource)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }
}
