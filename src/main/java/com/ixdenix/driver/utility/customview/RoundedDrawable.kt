package com.ixdenix.driver.utility.customview

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.widget.ImageView
import kotlin.math.max

/**
 * Draws a bitmap with rounded corners. The bitmap is laid into the bounds as the scale type says:
 * FIT_XY stretches it, CENTER_CROP fills the bounds from the middle, and any other type fits it
 * inside, centred.
 */
class RoundedDrawable(private val bitmap: Bitmap) : Drawable() {
    private val shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).also { it.shader = shader }
    private val shaderMatrix = Matrix()
    private val drawRect = RectF()
    private var cornerRadius = 0f
    private var scaleType = ImageView.ScaleType.FIT_CENTER

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        invalidateSelf()
    }

    fun setScaleType(scaleType: ImageView.ScaleType?) {
        this.scaleType = scaleType ?: ImageView.ScaleType.FIT_CENTER
        updateShaderMatrix()
        invalidateSelf()
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateShaderMatrix()
    }

    private fun updateShaderMatrix() {
        val src = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        val dst = RectF(bounds)
        shaderMatrix.reset()
        when (scaleType) {
            ImageView.ScaleType.FIT_XY -> {
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
                drawRect.set(dst)
            }
            ImageView.ScaleType.CENTER_CROP -> {
                val scale = max(dst.width() / src.width(), dst.height() / src.height())
                shaderMatrix.setScale(scale, scale)
                shaderMatrix.postTranslate(
                    dst.left + (dst.width() - src.width() * scale) / 2f,
                    dst.top + (dst.height() - src.height() * scale) / 2f
                )
                drawRect.set(dst)
            }
            else -> {
                shaderMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER)
                shaderMatrix.mapRect(drawRect, src)
            }
        }
        shader.setLocalMatrix(shaderMatrix)
    }

    override fun draw(canvas: Canvas) {
        canvas.drawRoundRect(drawRect, cornerRadius, cornerRadius, paint)
    }

    override fun getIntrinsicWidth(): Int = bitmap.width

    override fun getIntrinsicHeight(): Int = bitmap.height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
