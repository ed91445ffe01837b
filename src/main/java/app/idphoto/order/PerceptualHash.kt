/*
 * Computes a 64-bit perceptual hash of a bitmap. It shrinks the image to 32x32, turns it gray, and
 * applies a two-dimensional DCT built from matrix products that multiply supplies. It then sets
 * one bit for each of the 64 lowest-frequency coefficients that lies above their mean.
 */
package app.idphoto.order

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix

import java.io.IOException

fun dctHash(src: Bitmap, ownBitmap: Boolean): Long {
    val smallWidth = 32
    val smallHeight = 32
    val smallestDctWidth = 8
    val smallestDctHeight = 8
    var width = src.width
    var height = src.height
    if (width == 0 || height == 0) {
        throw IOException("invalid image")
    }
    val scale = 1f * smallWidth / width // 缩放比例，用于缩小图像
    var matrix = Matrix()
    matrix.postScale(scale, 1f * smallHeight / height)
    // 缩小图片
    val smallBmp =
        Bitmap.createBitmap(src, 0, 0, width, height, matrix, false)
    // When ownBitmap is true the caller hands over the source, so it is recycled as soon as a
    // separate scaled copy exists.
    if (ownBitmap && smallBmp !== src) {
        src.recycle()
    }
    val pixels = IntArray(smallWidth * smallHeight)
    smallBmp.getPixels(pixels, 0, smallWidth, 0, 0, smallWidth, smallHeight)
    // A distinct scaled copy is always freed once its pixels are read; if scaling returned the
    // source itself, it is freed only when owned.
    if (ownBitmap || smallBmp !== src) {
        smallBmp.recycle()
    }
    var value: Int
    var red: Int
    var green: Int
    var blue: Int
    // 生成灰度图
    for (i in 0 until smallWidth * smallHeight) {
        red = Color.red(pixels[i])
        green = Color.green(pixels[i])
        blue = Color.blue(pixels[i])
        // The weights 38, 75 and 15 add up to 128, so the right shift by 7 divides by 128 and
        // keeps value within 0..255.
        value = red * 38 + green * 75 + blue * 15 shr 7
        pixels[i] = Color.rgb(value, value, value)
    }
    // 取出灰度图的数组（32x32）放入二维数组，用于 DCT 变换
    val invDoubleArray = Array(smallHeight) { DoubleArray(smallWidth) }
    for (i in 0 until smallWidth) {
        for (j in 0 until smallHeight) {
            invDoubleArray[i][j] = pixels[i * smallWidth + j].toDouble()
        }
    }
    var args: Double
    var coeff: Double
    val N = smallHeight.toDouble()
    // 生成系数矩阵
    var arrs: Array<DoubleArray?> = Array(smallHeight) { DoubleArray(smallWidth) }
    var alpha = Math.sqrt(1.0 / smallHeight)
    var beta = Math.sqrt(2.0 / smallHeight)
    // i 为横坐标
    for (i in 0 until N.toInt()) {
        arrs[0]?.set(i, alpha)
    }
    for (i in 1 until N.toInt()) {
        // k 为纵坐标
        for (k in 0 until N.toInt()) {
            coeff = beta
            args = i * Math.PI / N * (k + 1 / 2.0)
            coeff *= Math.cos(args)
            arrs[i]?.set(k, coeff)
        }
    }
    // 表大写C
    val arrC: Array<DoubleArray> = Array(smallHeight) { DoubleArray(smallWidth) }
    for (i in 0 until N.toInt()) {
        // 生成系数矩阵的转置矩阵
        for (k in 0 until N.toInt()) {
            arrC[i].set(k, arrs[k]!![i])
        }
    }
    // matrixTmp 为中间矩阵
    val matrixTmp: Array<DoubleArray?> = multiply(arrs, invDoubleArray, smallHeight)
    // matrixDst 为 DCT 系数矩阵
    val matrixDst: Array<DoubleArray?> = multiply(matrixTmp, arrC, smallHeight)
    // 取左上角(smallestDctWidth * smallestDctHeight)的数据
    val vals = DoubleArray(smallestDctWidth * smallestDctHeight)
    for (x in 0 until smallestDctHeight) {
        System.arraycopy(
            matrixDst[x],
            0,
            vals,
            x * smallestDctWidth,
            smallestDctWidth
        )
    }
    // 计算平均值
    var avg = 0.0
    for (i in vals) {
        avg += i
    }
    avg /= vals.size.toDouble()
    // 计算 hash 值
    var hash: Long = 0
    // With 64 values the loop starts at 0, so bit k stands for vals[k], the DC term included.
    var i = if (vals.size > 64) vals.size - 64 else 0
    var k = 0
    while (i < vals.size) {
        if (vals[i] > avg) {
            hash = hash or (1L shl k)
        }
        i++
        k++
    }
    return hash
}

/**
 * A plain triple loop over square size×size matrices; at size 32 that is 32768 multiply-adds per
 * call.
 */
fun multiply(
    arg1: Array<DoubleArray?>, arg2: Array<DoubleArray>, size: Int
): Array<DoubleArray?> {
    val matrixTmp: Array<DoubleArray?> = Array(size) { DoubleArray(size) }
    for (i in 0 until size) {
        for (j in 0 until size) {
            var value = 0.0
            for (k in 0 until size) {
                value += arg1[i]!![k] * arg2[k][j]
            }
            matrixTmp[i]?.set(j, value)
        }
    }
    return matrixTmp
}
