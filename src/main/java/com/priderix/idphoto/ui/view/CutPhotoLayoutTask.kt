package com.priderix.idphoto.ui.view

import android.graphics.PointF
import android.view.Gravity
import android.widget.FrameLayout
import app.photo.model.BackgroundItem

/**
 * The work CutPhotoView posts after a layout pass. With a cut size it shapes the crop frame to that
 * size's ratio (the largest such frame in 90% of the view) and keeps the ratio in initialScale;
 * with a photo it fits the photo to cover the crop frame, centred.
 */
class CutPhotoLayoutTask(private val view: CutPhotoView, private val value: Any) : Runnable {

    override fun run() {
        val binding = view.binding
        if (value is BackgroundItem) {
            if (value.widthPx <= 0 || value.heightPx <= 0 || view.width == 0) return
            view.initialScale = value.widthPx.toFloat() / value.heightPx
            val maxW = view.width * 0.9f
            val maxH = view.height * 0.9f
            val params = binding.cropFrame.layoutParams as FrameLayout.LayoutParams
            if (maxW / maxH > view.initialScale) {
                params.height = maxH.toInt()
                params.width = (maxH * view.initialScale).toInt()
            } else {
                params.width = maxW.toInt()
                params.height = (maxW / view.initialScale).toInt()
            }
            params.gravity = Gravity.CENTER
            // CropLayoutChangeListener fits the photo again once the frame has its new size.
            binding.cropFrame.layoutParams = params
        } else {
            val bitmap = view.bitmap ?: return
            val frame = binding.cropFrame
            if (frame.width == 0 || frame.height == 0) return
            val scale = maxOf(frame.width.toFloat() / bitmap.width, frame.height.toFloat() / bitmap.height)
            binding.photoView.setMinScale(scale)
            binding.photoView.setScaleAndCenter(scale, PointF(bitmap.width / 2f, bitmap.height / 2f))
        }
    }
}
