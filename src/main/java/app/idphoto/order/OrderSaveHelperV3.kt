/*
 * Turns a saved order into image files in the device album. saveOrderPhoto picks a path by the
 * specification type. Each path either renders a bitmap or downloads one, then writes it with
 * AlbumSaver.save2Album. For rendered ID photos, createIdPhotoImage makes one beautified bitmap
 * per background colour, using the cloth try-on when it succeeds and a plain background otherwise.
 * The normal and HD savers then scale that bitmap and save a copy carrying explanatory text plus a
 * clean copy, and the first clean file written is reported through UserBehaviorReporter.
 */
package app.idphoto.order

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import app.idphoto.repo.getClothByImage
import app.idphoto.repo.UserBehaviorReporter
import app.photo.model.BackgroundStyle
import app.photo.model.PhotoCategory
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.priderix.beautifier.entity.BeautifyLevel
import com.priderix.idphoto.R
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.Cloth
import com.priderix.idphoto.entity.api.IdPhotoFace
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.ImageUrlData
import com.priderix.idphoto.entity.dao.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object OrderSaveHelperV3 {

    /**
     * A shared Paint with antialiasing on and bitmap filtering and dithering off; it is a var on a
     * singleton, so reassigning it changes it for every user of this object.
     */
    var paint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = false
        isDither = false
    }

    /**
     * The width of the photo at [path], the widest HD photo it can give; 0 when there is no such
     * photo.
     */
    suspend fun getSuggestedQuality(path: String): Int {
        // A missing file returns 0 before any read is attempted.
        if (!FileUtils.isFileExists(path)) return 0
        val bytes = FileHelper.readSecureFile(path)
        // With inJustDecodeBounds, decodeByteArray fills only outWidth and outHeight without
        // allocating pixels; undecodable bytes leave outWidth at -1, which maxOf turns into 0.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
        return maxOf(options.outWidth, 0)
    }

    /**
     * 根据证件照规格类型保存订单图片
     */
    suspend fun saveOrderPhoto(order: Order): Boolean {
        //如果是抠图
        return if (order.idSpecification.type == PhotoCategory.HUMAN_MATTING) {
            // Human matting, cartoon, cut and file-size orders each save one downloaded preview
            // image; every other type, CHANGE_BACKGROUND included, is rendered locally by
            // saveOrderPhotoNormal, and the Boolean is whatever the chosen saver returns.
            saveHumanMattingImage(order)
        } else if(order.idSpecification.type == PhotoCategory.CARTOON_AVATAR){
            saveCartoonImage(order)
        } else if(order.idSpecification.type == PhotoCategory.CUT_PHOTO){
            saveCutPhoto(order)
        } else if(order.idSpecification.type == PhotoCategory.CHANGE_FILE_SIZE){
            saveChangeFileSize(order)
        } else {
            saveOrderPhotoNormal(order)
        }
    }

    /**
     * 生成制定尺寸的图片
     */
    suspend fun createIdPhotoImage(
        specification: IdSpecification,
        face: IdPhotoFace,
        bgColor: BackgroundStyle,
        beautifyLevel: BeautifyLevel,
        cloth: Cloth?,
        clothAdjustValue: Int
    ): Bitmap = withContext(Dispatchers.IO) {
        // 试穿衣服失败或无衣服时，只生成底色图片
        val result = if (cloth != null) {
            // A null from runImageTask, like a null cloth, falls through the elvis to
            // IdPhotoContinuation, so result is never null below.
            ImageTaskRunner.runImageTask(specification, face, bgColor, cloth, clothAdjustValue)
        } else {
            null
        } ?: withContext(Dispatchers.IO) {
            IdPhotoContinuation(face, specification, bgColor)()
        }

        // The first item of the pair is the rendered bitmap and the second is the face feature,
        // which is passed to beautify along with it.
        val bitmap = result.first
        val faceFeature = result.second
        // The beautified bitmap is the value of the block, so callers get it rather than the raw
        // render.
        val beautifyBitmap = ImageTaskRunner.instance.beautify(faceFeature, bitmap, beautifyLevel)
        beautifyBitmap
    }


    /**
     * Returns false without saving anything when the order has no face or no beautify level;
     * otherwise it renders and saves one set of images for each entry in bgColors, and it returns
     * true whether or not each album write gave back a file.
     */
    suspend fun saveOrderPhotoNormal(order: Order): Boolean {
        val face = order.idPhotoFace ?: return false
        val beautifyLevel = order.beautifyLevel ?: return false

        // The cloth is looked up once on the IO dispatcher and reused for every background colour;
        // a null clothImage means no try-on.
        val cloth = order.clothImage?.run {
            withContext(Dispatchers.IO) {
                getClothByImage(this@run)
            }
        }

        val clothOffset = order.clothAdjustValue

        val idSpecification = order.idSpecification
        // Makes sure only the first non-null clean file is reported, even when several background
        // colours are saved.
        var isFirst = true;

        // An empty bgColors saves nothing yet still returns true.
        order.bgColors.forEach { bgColor ->
            val bitmap = createIdPhotoImage(
                idSpecification,
                face,
                bgColor,
                beautifyLevel,
                cloth,
                clothOffset
            )

            // 生成无水印图片
            var bitmapNoWatermark = Bitmap.createScaledBitmap(
                bitmap,
                idSpecification.widthPx,
                idSpecification.heightPx,
                false
            )

            // When the gift enables composer photos, an extra image composed from the scaled
            // bitmap is saved at JPEG quality 100 before the other copies.
            if (order.gift?.enableComposerPhoto == true) {
                val composer = withContext(Dispatchers.IO) {
                    PhotoComposerContinuation(
                        idSpecification.widthPx,
                        idSpecification.heightPx,
                        bitmapNoWatermark
                    )()
                }
                AlbumSaver.save2Album(
                    composer,
                    AppUtils.getAppName(),
                    Bitmap.CompressFormat.JPEG,
                    100
                )
            }

            //非换背景
            if (idSpecification.type != PhotoCategory.CHANGE_BACKGROUND) {
                //生成有水印图片
                val watermarkBitmap = withContext(Dispatchers.IO) {
                    // For every type except CHANGE_BACKGROUND, a copy bearing the explain_text
                    // string is saved ahead of the clean copy.
                    CreateExplainBitmapV3(
                        BaseApplication.appContext.getString(R.string.explain_text), bitmapNoWatermark
                    ).build()
                }
                AlbumSaver.save2Album(
                    watermarkBitmap,
                    AppUtils.getAppName(),
                    Bitmap.CompressFormat.JPEG,
                    100
                )
            }

            /**
             * 质量控制
             */
            val quality = if (idSpecification.type != PhotoCategory.CHANGE_BACKGROUND) {
                // The JPEG quality is derived from the clean bitmap and order.fileSize;
                // CHANGE_BACKGROUND skips this and uses 100.
                withContext(Dispatchers.IO) {
                    DetectResizeQuality(bitmapNoWatermark, order.fileSize).detect()
                }
            } else {
                100
            }

            //保存无水印图片到本地
            val file = AlbumSaver.save2Album(
                bitmapNoWatermark,
                AppUtils.getAppName(),
                Bitmap.CompressFormat.JPEG,
                quality
            )

            file?.run {
                if (isFirst) {
                    UserBehaviorReporter.reportSaveIdPhoto(absolutePath, order)
                    isFirst = false
                }
            }
        }
        return true
    }

    /**
     * Follows the same flow as saveOrderPhotoNormal but targets the gift's HD size and saves both
     * copies at quality 100; an order without a gift, face or beautify level returns false before
     * any work.
     */
    suspend fun saveOrderPhotoHD(order: Order): Boolean {
        val face = order.idPhotoFace ?: return false
        val beautifyLevel = order.beautifyLevel ?: return false
        val gift = order.gift ?: return false
        val width = gift.hdPhotoWidth
        val height = gift.hdPhotoHeight

        val clothOffset = order.clothAdjustValue
        val cloth = order.clothImage?.run {
            withContext(Dispatchers.IO) {
                getClothByImage(this@run)
            }
        }

        val idSpecification = order.idSpecification
        var isFirst = true
        // Each colour is rendered and then stretched to hdPhotoWidth x hdPhotoHeight without
        // filtering, so for a 600x800 gift both saved files are 600x800 whatever the
        // specification's widthPx and heightPx are.
        order.bgColors.forEach { bgColor ->
            //获取原高分辨率图片
            val bitmap = createIdPhotoImage(
                idSpecification,
                face,
                bgColor,
                beautifyLevel,
                cloth,
                clothOffset
            )

            // 根据礼包缩放
            val bitmapNoWatermark = Bitmap.createScaledBitmap(bitmap, width, height, false)

            //生成有水印图片
            val watermarkBitmap = withContext(Dispatchers.IO) {
                CreateExplainBitmapV3(
                    BaseApplication.appContext.getString(R.string.hd_photo_explain_text), bitmapNoWatermark
                ).build()
            }
            // Unlike the normal path, the text-bearing copy is saved for every specification type,
            // CHANGE_BACKGROUND included, and there is no composer image or quality detection.
            AlbumSaver.save2Album(
                watermarkBitmap,
                AppUtils.getAppName(),
                Bitmap.CompressFormat.JPEG,
                100
            )

            //保存无水印图片到本地
            val file = AlbumSaver.save2Album(
                bitmapNoWatermark,
                AppUtils.getAppName(),
                Bitmap.CompressFormat.JPEG,
                100
            )

            file?.run {
                if (isFirst) {
                    UserBehaviorReporter.reportSaveIdPhoto(absolutePath, order)
                    isFirst = false
                }
            }
        }
        return true
    }

    /**
     * Returns false only for a null or empty url; otherwise it loads the image synchronously on
     * the IO dispatcher, saves it as JPEG at quality 100 and returns true without checking the
     * save result.
     */
    suspend fun saveSingleAIPhoto(context: Context, data: ImageUrlData): Boolean {
        val imageUrl = data.url

        if (imageUrl.isNullOrEmpty()) {
            return false
        } else {
            // 加载图片Bitmap
            val bitmap = withContext(Dispatchers.IO) {
                GlideLoadBitmapSync.load(context, imageUrl)
            }
            AlbumSaver.save2Album(
                bitmap,
                AppUtils.getAppName(),
                Bitmap.CompressFormat.JPEG,
                100
            )
            return true
        }
    }

    suspend fun saveAllAIPhotos(context: Context, list: List<ImageUrlData>?): Boolean {
        // A null or empty list returns false; items whose url is null are skipped, so a list made
        // only of such items returns true having saved nothing.
        if (list.isNullOrEmpty()) return false
        for (item in list) {
            val imageUrl = item.url ?: continue
            // 加载图片Bitmap
            val bitmap = withContext(Dispatchers.IO) {
                GlideLoadBitmapSync.load(context, imageUrl)
            }
            AlbumSaver.save2Album(
                bitmap,
                AppUtils.getAppName(),
                Bitmap.CompressFormat.JPEG,
                100
            )
        }
        return true
    }

    suspend fun saveHumanMattingImage(order: Order): Boolean {
        val hm = order.humanMatting
        hm ?: return false

        val imageUrl = hm.previewImage
        val bgColor = hm.bgColor

        // 下载图片数据
        val bytes = ImageDownloader.download(imageUrl)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        // Only a TRANSPARENT background switches to PNG, since JPEG has no alpha channel and would
        // lose the transparency; every other colour is saved as JPEG.
        if (bgColor == BackgroundStyle.TRANSPARENT) {
            compressFormat = Bitmap.CompressFormat.PNG;
        }

        val file = AlbumSaver.save2Album(
            bitmap,
            AppUtils.getAppName(),
            compressFormat,
            100
        )
        // Reports every written file; this path writes at most one.
        file?.run {
            UserBehaviorReporter.reportSaveIdPhoto(absolutePath, order)
        }

        return true
    }

    /**
     * Downloads order.previewImage and saves it unchanged as JPEG at quality 100, returning true
     * once the download and save calls return.
     */
    suspend fun saveCartoonImage(order: Order): Boolean {
        val cartoon = order.previewImage

        val imageUrl = cartoon
        val bytes = ImageDownloader.download(imageUrl)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        var compressFormat: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG

        val file = AlbumSaver.save2Album(
            bitmap,
            AppUtils.getAppName(),
            compressFormat,
            100
        )
        file?.run {
            UserBehaviorReporter.reportSaveIdPhoto(absolutePath, order)
        }

        return true
    }

    /**
     * Stretches the downloaded preview to exactly widthPx x heightPx with no filtering and no
     * aspect-ratio check; for example, a 300x400 preview for a 600x800 specification is doubled in
     * each direction.
     */
    suspend fun saveCutPhoto(order: Order): Boolean {

        val spc = order.idSpecification

        val imageUrl = order.previewImage

        val bytes = ImageDownloader.download(imageUrl)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        //改为指定规格尺寸
        val result = Bitmap.createScaledBitmap(bitmap, spc.widthPx, spc.heightPx, false)

        val file = AlbumSaver.save2Album(
            result,
            AppUtils.getAppName(),
            Bitmap.CompressFormat.JPEG,
            100
        )
        file?.run {
            UserBehaviorReporter.reportSaveIdPhoto(absolutePath, order)
        }

        return true
    }

    /**
     * Keeps the pixel size and changes only the JPEG quality, which DetectResizeQuality derives
     * from order.fileSize as in the normal path.
     */
    suspend fun saveChangeFileSize(order: Order): Boolean {

        val imageUrl = order.previewImage

        val bytes = ImageDownloader.download(imageUrl)
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)

        // 检查图片质量
        val quality = withContext(Dispatchers.IO){
            DetectResizeQuality(bitmap, order.fileSize).detect()
        }

        val file = AlbumSaver.save2Album(
            bitmap,
            AppUtils.getAppName(),
            Bitmap.CompressFormat.JPEG,
            quality
        )
        file?.run {
            UserBehaviorReporter.reportSaveIdPhoto(absolutePath, order)
        }

        return true
    }
}
