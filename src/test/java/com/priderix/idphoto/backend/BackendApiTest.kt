/*
 * Calls the app's network layer through ApiHolder directly against the test backend that
 * TestBackend.prepare returns, with no screens involved. Each test makes a single request or a
 * short round trip: parsed specifications, a refused signature, a face parse with a cutout
 * download, and an order's payment state. It also checks two local helpers, the 3DES functions and
 * the OAID callback.
 */
package com.priderix.idphoto.backend

import app.idphoto.order.downloadFile
import app.idphoto.repo.DeviceInfo
import app.idphoto.repo.PermissionIdHandler
import com.briroria.crypto.ThreeDES
import com.bun.miitmdid.interfaces.IdSupplier
import app.network.ApiHolder
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO

/**
 * The app's ApiHolder, SignatureInterceptor and NativeUtils against the backend stand-in. DeviceInfo
 * loads the MSA SDK's native library, which no JVM has; instrumented, that load is a no-op.
 */
@Config(instrumentedPackages = ["app.idphoto.repo"])
@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    /**
     * Set in setUp so tests can drive the server directly, as markPaid does.
     */
    private lateinit var server: BackendServer

    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    @Before
    fun setUp() {
        server = TestBackend.prepare()
    }

    @Test
    fun specificationsComeBackParsed() = runBlocking {
        val spec = ApiHolder.userApi.getMixSpecification()
        // The id is searched across all categories, and first throws if no specification has it.
        val oneInch = spec.categories.flatMap { it.idSpecifications }.first { it.id == 1001L }
        assertEquals("常用尺寸", oneInch.categoryName)
        assertEquals(listOf(BackgroundStyle.WHITE, BackgroundStyle.BLUE, BackgroundStyle.RED), oneInch.colors)
        assertTrue(spec.monthSpecifications.isNotEmpty())
    }

    @Test
    fun signMadeWithAnotherCertificateIsRefused() {
        // Succeeds first, so the failure below comes from signWith alone.
        assertTrue(runBlocking { ApiHolder.userApi.getMixSpecification() }.categories.isNotEmpty())
        // Every later call is signed with the given value instead.
        TestBackend.signWith("308201aa")
        // The interceptor turns the refusal into a 501 whose body it has already read, so Retrofit
        // fails while reading it; either way the call must not come back with data.
        assertThrows(Exception::class.java) { runBlocking { ApiHolder.userApi.getMixSpecification() } }
    }

    @Test
    fun parseFindsTheFaceAndCutsOutTheBackdrop() = runBlocking {
        // A blue backdrop, a skin-toned oval over x 100 to 200 and y 80 to 210, and a dark body
        // below it.
        val photo = BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB)
        photo.createGraphics().apply {
            color = Color(0x3070E0); fillRect(0, 0, 300, 400)
            color = Color(0xF0C8A0); fillOval(100, 80, 100, 130)
            color = Color(0x303030); fillRect(60, 230, 180, 170)
        }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(photo, "jpg", it) }.toByteArray()
        val part = MultipartBody.Part.createFormData("file", "id_photo", bytes.toRequestBody("image/jpeg".toMediaType()))
        val face = ApiHolder.userApi.parseIdPhoto(part)
        val (x, y, w, h) = face.rectangle
        // The reported face rectangle must lie inside the oval's bounding box.
        assertTrue("${face.rectangle}", x >= 100 && y >= 80 && x + w <= 200 && y + h <= 210)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "cutout.png").apply { delete() }
        downloadFile(face.segmentUrl, file.path)
        // A file that can't be fetched fails the parse instead of leaving no file behind a path.
        assertThrows(IOException::class.java) { downloadFile(face.segmentUrl + ".missing", file.path) }
        val cutout = ImageIO.read(file)
        // Alpha 0 at a backdrop corner and 255 at the oval's centre (150, 145) show that the
        // backdrop was removed and the face kept.
        assertEquals(0, cutout.getRGB(5, 5) ushr 24)
        assertEquals(255, cutout.getRGB(150, 145) ushr 24)
    }

    @Test
    fun aShortKeyIsPaddedAndHexKeepsEachLeadingZero() {
        // Encrypting and then decrypting with the same short key must give back the original text.
        val sealed = ThreeDES.encryptThreeDESECB("证件照", "short%key")
        assertEquals("证件照", ThreeDES.decryptThreeDESECB(sealed, "short%key"))
        // byte2hex writes 10 as 0A, keeping the leading zero, and -1 as FF.
        assertEquals("0AFF", ThreeDES.byte2hex(byteArrayOf(10, -1)))
    }

    @Test
    fun aDeviceWithoutAnOaidKeepsTheCachedOne() {
        DeviceInfo.oaid = "cached"
        // The supplier reports no support and a null OAID; DeviceInfo.oaid must keep the value set
        // just before.
        PermissionIdHandler.MICROPHONE_EXPLAINER.onSupport(object : IdSupplier {
            override fun isSupported() = false
            override fun isLimited() = false
            override fun getOAID(): String? = null
        })
        assertEquals("cached", DeviceInfo.oaid)
    }

    @Test
    fun orderIsUnpaidUntilMarkedPaid() = runBlocking {
        val order = ApiHolder.orderApi.createIdPhotoOrder(IdPhotoOrderDTO(listOf("single_photo", "change_clothing"), 0))
        // The two products together are priced at 12.9.
        assertEquals(12.9f, order.payFee, 0.001f)
        assertTrue(ApiHolder.orderApi.getOrder(order.orderId).orderState.toInt() != 2)
        server.markPaid(order.orderId.toString())
        // 2 is the orderState the server reports only after markPaid.
        assertEquals(2, ApiHolder.orderApi.getOrder(order.orderId).orderState.toInt())
    }
}
