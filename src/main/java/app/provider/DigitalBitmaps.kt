/*
 * Loads the ten style_1 digit images from the app's assets and exposes them as a list indexed by
 * digit. Each image is decoded on first read and cached, so every later read returns the same
 * Bitmap objects. If BaseApplication.instance is null at that first read, the safe-call chain
 * yields null for that entry. Because lazy caches that result, the entry stays null for the rest
 * of the process.
 */
package app.provider

import com.blankj.utilcode.util.ImageUtils
import com.rq.clock.base.BaseApplication

/**
 * 数字bitmap
 */
object DigitalBitmaps {


    /**
     * use closes the asset stream after decoding. A missing file makes open throw, and lazy does
     * not cache exceptions, so the error repeats on every read.
     */
    private val digit0Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/0.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit1Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/1.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit2Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/2.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit3Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/3.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit4Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/4.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit5Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/5.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit6Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/6.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit7Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/7.png")?.use { ImageUtils.getBitmap(it) }
    }
    private val digit8Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/8.png")?.use { ImageUtils.getBitmap(it) }
    }

    private val digit9Bitmap by lazy {
        BaseApplication.instance?.assets?.open("digital/style_1/9.png")?.use { ImageUtils.getBitmap(it) }
    }

    /**
     * Index i holds the bitmap for digit i, so the order must stay 0 through 9. The first read
     * loads all ten images.
     */
    val bitmaps by lazy {
        arrayListOf(digit0Bitmap, digit1Bitmap, digit2Bitmap, digit3Bitmap, digit4Bitmap, digit5Bitmap,
            digit6Bitmap, digit7Bitmap, digit8Bitmap, digit9Bitmap)
    }

}
