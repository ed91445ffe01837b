/*
 * Keeps at most one Sticker, whose matrix places its bitmap in the view. setSticker replaces it
 * and fits it, onDraw paints it through the matrix, and onTouchEvent changes the matrix. One
 * finger moves the sticker by the change since the last point, and two fingers scale it about
 * their focus through the ScaleGestureDetector. Setting z turns all touch handling off. Every
 * change calls invalidate so the next draw shows it.
 */
package com.priderix.idphoto.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

/**
 * Shows one picture (the person cut out for human matting) that a finger drags and two fingers
 * scale over the background.
 */
class StickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /** A picture and where it is drawn: [matrix] maps its own pixels to the view's. */
    class Sticker(val bitmap: Bitmap) {
        /**
         * Starts as identity, so without a fit the bitmap is drawn at its own pixel size from the
         * top-left.
         */
        val matrix = Matrix()

        /**
         * The bitmap's own rectangle; the matrix maps it both to fit the sticker and to find the
         * frame drawn around it.
         */
        fun getBoundsRect() = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
    }

    var currentSticker: Sticker? = null
        private set

    /** Draws a frame around the sticker. */
    @JvmField
    var A = false

    /** Locks the sticker where it is. */
    @JvmField
    var z = false

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val framePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.parseColor("#FFEE9D00")
    }
    private var lastX = 0f
    private var lastY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Scaling about the focus keeps that point fixed. For example, a factor of 1.1 at
            // (100,100) moves a point at (200,100) to (210,100).
            currentSticker?.matrix?.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            invalidate()
            return true
        }
    })

    /** Shows [bitmap] fitted inside the view, or nothing when it is null. */
    fun setSticker(bitmap: Bitmap?) {
        currentSticker = bitmap?.let { Sticker(it) }?.also {
            // With no size yet, e.g. before the first layout, the fit is skipped and the matrix
            // stays identity.
            if (width > 0 && height > 0) {
                // CENTER keeps the aspect ratio. A 200x400 bitmap in a 1000x1000 view scales by
                // 2.5 to 500x1000 and shifts 250 to the right.
                it.matrix.setRectToRect(it.getBoundsRect(), RectF(0f, 0f, width.toFloat(), height.toFloat()), Matrix.ScaleToFit.CENTER)
            }
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val sticker = currentSticker ?: return
        canvas.drawBitmap(sticker.bitmap, sticker.matrix, paint)
        if (A) {
            val bounds = RectF()
            sticker.matrix.mapRect(bounds, sticker.getBoundsRect())
            canvas.drawRect(bounds, framePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val sticker = currentSticker
        // Returning false, with no sticker or while locked, lets the touch go to the views
        // beneath.
        if (sticker == null || z) return false
        // The detector sees every event, moves included, before the switch below handles dragging.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            // When one of two fingers lifts, the remaining finger becomes the anchor; otherwise
            // the next one-finger move would jump by the distance between the two fingers.
            MotionEvent.ACTION_POINTER_UP -> if (event.pointerCount == 2) {
                val keep = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(keep)
                lastY = event.getY(keep)
            }
            // Moves with two fingers down are left to the scale detector, so a pinch does not also
            // drag the sticker.
            MotionEvent.ACTION_MOVE -> if (event.pointerCount == 1) {
                sticker.matrix.postTranslate(event.x - lastX, event.y - lastY)
                lastX = event.x
                lastY = event.y
                invalidate()
            }
        }
        return true
    }
}
