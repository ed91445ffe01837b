/*
 * Reads and writes files whose bytes are XORed with a one-byte key, doing the work on the IO
 * dispatcher. saveSecureImage compresses a bitmap into memory and passes the bytes to
 * saveSecureFile, so images and raw data share one encoding.
 */
package app.idphoto.order

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.io.FileOutputStream
import kotlin.experimental.xor

object FileHelper {
    // 加密文件使用的异或密钥，由各分量求和得到
    private val key by lazy { listOf(0, 0, 0, 0, 0, 0).reduce { acc, i -> acc + i }.toByte() }
    /**
     * The whole file is read into memory and decoded in place; because XOR is its own inverse,
     * this undoes saveSecureFile with the same key.
     */
    suspend fun readSecureFile(filepath: String): ByteArray = withContext(Dispatchers.IO) {
        val secured = BufferedInputStream(FileInputStream(filepath)).use { it.readBytes() }
        for (i in secured.indices) {
            val p = secured[i]
            secured[i] = p xor key
        }
        secured
    }

    /**
     * Encodes the caller's array in place, so the passed bytes stay encoded after the call
     * returns.
     */
    suspend fun saveSecureFile(bytes: ByteArray, filepath: String) = withContext(Dispatchers.IO) {
        for (i in bytes.indices) {
            val p = bytes[i]
            bytes[i] = p xor key
        }
        // Creates the parent directory first so opening the output stream does not fail on a
        // missing folder.
        FileUtils.createOrExistsDir(FileUtils.getDirName(filepath))
        BufferedOutputStream(FileOutputStream(filepath)).use { it.write(bytes) }
    }

    suspend fun saveSecureImage(
        bitmap: Bitmap,
        format: Bitmap.CompressFormat,
        filepath: String
    ) = withContext(Dispatchers.IO) {
        val stream = ByteArrayOutputStream()
        // Quality 100 is the highest setting; Android ignores it for lossless PNG.
        bitmap.compress(format, 100, stream)
        val bytes = stream.toByteArray()
        saveSecureFile(bytes, filepath)
    }
}
