/*
 * Shows a photo in a zoomable, pannable image view behind a crop frame, with labels for the target
 * size in pixels and millimetres. setPhotoBitmap and setCutSize each post a CutPhotoLayoutTask to
 * the photo view's queue. After flings and double-tap zooms, clampCenterToBorder moves the image
 * so it keeps covering the crop frame, taking the stored bitmap's size as the image's coordinate
 * space.
 */
package com.priderix.idphoto.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import crop.CropLayoutChangeListener
import crop.CropTouchListener
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.priderix.idphoto.databinding.ViewCutPhotoBinding
import app.photo.model.BackgroundItem

@SuppressLint("ClickableViewAccessibility")
class CutPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle) {

    var binding: ViewCutPhotoBinding
    /**
     * Supplies the width and height used when clamping; while null, clampCenterToBorder does
     * nothing.
     */
    var bitmap: Bitmap? = null
    var initialScale = 1f

    companion object {
        const val INITIAL_INDEX = 0
    }

    init {
        binding = ViewCutPhotoBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        with(binding.photoView) {
            setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
            maxScale = 5f
            setPanLimit(SubsamplingScaleImageView.PAN_LIMIT_CENTER)
            setOnTouchListener(CropTouchListener(this@CutPhotoView))
            setOnStateChangedListener(object : SubsamplingScaleImageView.OnStateChangedListener {
                override fun onScaleChanged(newScale: Float, origin: Int) {
                    // Only fling and double-tap changes are clamped here; changes from other
                    // origins pass through.
                    if (origin == SubsamplingScaleImageView.ORIGIN_FLING || origin == SubsamplingScaleImageView.ORIGIN_DOUBLE_TAP_ZOOM) {
                        clampCenterToBorder()
                    }
                }

                override fun onCenterChanged(newCenter: PointF?, origin: Int) {
                    if (origin == SubsamplingScaleImageView.ORIGIN_FLING || origin == SubsamplingScaleImageView.ORIGIN_DOUBLE_TAP_ZOOM) {
                        clampCenterToBorder()
                    }
                }
            })
        }
        binding.cropFrame.addOnLayoutChangeListener(CropLayoutChangeListener(this))
    }

    fun setCutSize(cutSize: BackgroundItem) {
        binding.widthText.text = context.getString(2131755189, cutSize.widthPx)
        binding.heightText.text = context.getString(2131755189, cutSize.heightPx)
        binding.widthUnitText.text = context.getString(2131755188, cutSize.widthMm)
        binding.heightUnitText.text = context.getString(2131755188, cutSize.heightMm)
        binding.photoView.post(CutPhotoLayoutTask(this, cutSize))
    }

    fun setPhotoBitmap(photoBitmap: Bitmap) {
        // Stored before setImage, so clamping can use its size as soon as the view reports
        // changes.
        this.bitmap = photoBitmap
        binding.photoView.setImage(ImageSource.bitmap(photoBitmap))
        binding.photoView.post(CutPhotoLayoutTask(this, photoBitmap))
    }

    /**
     * 检测图片是否超出裁剪框的边界
     */
    fun clampCenterToBorder() {
        // center is in bitmap pixels and scale turns it into view pixels, so each check compares
        // the image's extent from the centre to one edge against half the crop frame, treating the
        // frame as centred on the view.
        val bitmap = bitmap ?: return
        val center = binding.photoView.center ?: return
        val currentScale = binding.photoView.scale

        var isBeyondBorder = false
        // 裁剪框左边超出图片左边
        if (center.x * currentScale < 0.5f * binding.cropFrame.width) {
            // E.g. frame width 600 at scale 2 needs 150 bitmap px left of centre; center.x 100
            // gives 200 < 300, so it moves to 150.
            center.x = 0.5f * binding.cropFrame.width / currentScale
            isBeyondBorder = true
        }
        // 裁剪框顶边超出图片顶边
        if (center.y * currentScale < 0.5f * binding.cropFrame.height) {
            center.y = 0.5f * binding.cropFrame.height / currentScale
            isBeyondBorder = true
        }
        // 裁剪框右边超出图片右边
        if ((bitmap.width - center.x) * currentScale < 0.5f * binding.cropFrame.width) {
            // With a 1000 px wide bitmap, center.x 900 gives 200 < 300 and moves to 850; if the
            // image is narrower than the frame at this scale, this result overrides the left-edge
            // one.
            center.x = bitmap.width - 0.5f * binding.cropFrame.width / currentScale
            isBeyondBorder = true
        }
        // 裁剪框底边超出图片底边
        if ((bitmap.height - center.y) * currentScale < 0.5f * binding.cropFrame.height) {
            center.y = bitmap.height - 0.5f * binding.cropFrame.height / currentScale
            isBeyondBorder = true
        }

        if (isBeyondBorder) {
            // A 100 ms ease-out move that touches cannot interrupt; a null anywhere in the chain
            // skips it.
            binding.photoView.animateCenter(center)?.withDuration(100L)
                ?.withEasing(SubsamplingScaleImageView.EASE_OUT_QUAD)
                ?.withInterruptible(false)?.start()
        }
    }
}
