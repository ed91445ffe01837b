/*
 * Runs the account jobs under Robolectric through the API holder, the stored-user model and the
 * view models, without opening any screen. Each test starts with the test backend prepared and no
 * stored user. Tests that need a user sign in through the WeChat code path. Background work is
 * awaited with idleUntil, and view-model results are read from the models' LiveData fields.
 */
package com.priderix.idphoto.account

import android.os.Looper
import com.priderix.idphoto.data.TestBackend.idleUntil
import app.idphoto.order.WeixinLoginByCodeCoroutine
import app.idphoto.repo.UserModel
import app.network.ApiHolder
import app.photo.model.BackgroundStyle
import app.ui.listeners.SyncUserInfoTask
import com.priderix.idphoto.data.TestBackend
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.PhotoPrice
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.viewmodel.OpenVipViewModel
import com.priderix.idphoto.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

/**
 * The account jobs below their screens (which wait on the shared handler classes): WeChat sign-in
 * and the binding of earlier orders, logout, close account, the legal texts, the membership order.
 */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.idphoto.order"])
@RunWith(RobolectricTestRunner::class)
class AccountFlowTest {
    /**
     * The backend is read from TestBackend on each use, not held in a field of the test.
     */
    companion object {
        private val backend: BackendServer get() = TestBackend.server

        /**
         * Installs the key store once for the class, before any test runs.
         */
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.prepare()
        // Removing the stored user makes every test start signed out, whatever the previous test
        // left behind.
        runBlocking { UserModel.removeUserInfo() }
    }


    /** WXEntryActivity's work for a WeChat code: WeChat's API, then the backend's login, then the stored user. */
    private fun signIn(code: String) = runBlocking {
        // The code is first turned into a user through getLoginUserByCode, and the backend's login
        // then returns its own user for it. That result is saved, so getUserInfo returns it
        // afterwards.
        ApiHolder.userApi.login(WeixinLoginByCodeCoroutine.getLoginUserByCode(code)).also { UserModel.saveUserInfo(it) }
    }

    /**
     * The order is kept only on the device, with userId 0 meaning it is bound to no user. Its
     * orderId is taken from an order the backend created, so the sync after login can bind it.
     */
    private fun localOrder(orderId: Long) = Order(
        orderId = orderId, userId = 0, isFinished = false, idSpecification = IdSpecification(
            id = 12, categoryId = 3, categoryName = "常用", name = "一寸", widthMm = 25, heightMm = 35,
            widthPx = 295, heightPx = 413, dpi = 300, sizeMax = 100, sizeMin = 10,
            colors = listOf(BackgroundStyle.WHITE), displayOrder = 1),
        photoFace = "face.png", scale = 1f, left = 0f, top = 0f, submitTime = System.currentTimeMillis(), paymentTime = null,
        prices = listOf(PhotoPrice().apply { id = "single_photo"; price = 9.9f }), totalPrice = 9.9f,
        bgColors = listOf(BackgroundStyle.WHITE), clothImage = null, previewImage = "preview.png", fileSize = 40,
        delete = false, idPhotoFace = null, beautifyLevel = null, orderPortraitInfo = null,
    )

    @Test
    fun weixinSignInGivesOneUserPerAccountAndBindsTheOrdersMadeBefore() {
        // The backend order is created first, so that the local copy carries an id the backend
        // knows.
        val order = runBlocking { ApiHolder.orderApi.createIdPhotoOrder(IdPhotoOrderDTO(listOf("single_photo"), 0)) }
        runBlocking { AppDatabase.instance.orderDao().insertOrder(localOrder(order.orderId)) }
        val user = signIn("code-a")
        assertTrue(user.nickname.startsWith("微信用户"))
        assertEquals(user, UserModel.getUserInfo())
        // The same WeChat account signs in as the same user; another account is another user.
        assertEquals(user.id, signIn("code-a").id)
        assertNotEquals(user.id, signIn("code-b").id)
        // What kind 10 launches after a login: the local order goes to the user.
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = SyncUserInfoTask(user, null) as suspend CoroutineScope.() -> Unit)
        // The sync runs on Dispatchers.IO, so the test polls the local database until the order's
        // userId changes from 0 to the signed-in user's id.
        assertTrue(idleUntil { runBlocking { AppDatabase.instance.orderDao().findOrderById(order.orderId)!!.userId } == user.id })
    }

    @Test
    fun aBadWeixinCodeFailsTheSignIn() {
        // An empty code must fail inside the coroutine, and the check below shows that no user was
        // stored.
        assertTrue(runBlocking { runCatching { WeixinLoginByCodeCoroutine.getLoginUserByCode("") } }.isFailure)
        assertNull(UserModel.getUserInfo())
    }

    @Test
    fun logoutClearsTheUserAndCloseAccountRemovesItAtTheBackend() {
        val model = SettingsViewModel()
        signIn("code-c")
        model.loadUserInfo()
        assertTrue(idleUntil { model.userInfoLiveData.value != null })
        // clearCache is the logout: it has to empty the model's user LiveData and also remove the
        // stored user.
        runBlocking { model.clearCache() }
        assertTrue(idleUntil { model.userInfoLiveData.value == null })
        assertNull(UserModel.getUserInfo())

        val user = signIn("code-d")
        model.loadUserInfo()
        assertTrue(idleUntil { model.userInfoLiveData.value != null })
        // deleteUserInfo closes the account. Deleting the same id again through the API then
        // fails, which shows the backend no longer has the user.
        runBlocking { model.deleteUserInfo() }
        assertTrue(idleUntil { model.userInfoLiveData.value == null })
        assertTrue(runBlocking { runCatching { ApiHolder.userApi.deleteUser(user.id) } }.isFailure)
    }

    @Test
    fun eachLegalTextComesFromItsAsset() {
        fun asset(name: String) = app.assets.open(name).reader().readText()
        val model = SettingsViewModel()
        model.getPrivacyPolicy()
        model.loadServiceAgreement()
        model.getMemberAgreement()
        // Each load posts on its own and they can finish in any order, so the test waits until all
        // three fields hold a value. The privacy text lands in loadingLiveData, the service text
        // in errorLiveData and the member text in tokenLiveData.
        assertTrue(idleUntil { model.loadingLiveData.value != null && model.errorLiveData.value != null && model.tokenLiveData.value != null })
        assertEquals(asset("id_photo_privacy_policy.txt"), model.loadingLiveData.value)
        assertEquals(asset("id_photo_service_agreement.txt"), model.errorLiveData.value)
        assertEquals(asset("id_photo_member_agreement.txt"), model.tokenLiveData.value)
    }

    @Test
    fun theYearPlanOrderStaysUnpaidUntilPaidThenTheUserIsVip() {
        val user = signIn("code-e")
        val model = OpenVipViewModel()
        // The year plan is chosen by setting the selected-product value before payWithLoginCheck
        // creates the order.
        model.getSelectedProduct().value = "id_photo_vip_year"
        model.payWithLoginCheck()
        assertTrue(idleUntil { model.orderState.value?.data != null })
        val order = model.orderState.value!!.data!!
        assertEquals("id_photo_vip_year", order.orderProducts!!.single().id)

        // While the backend still has the order unpaid, handlePaySuccess reports 支付失败 and the user
        // does not become VIP. The app's success callback alone grants nothing.
        model.handlePaySuccess()
        assertTrue(idleUntil { model.payState.value?.error != null })
        assertEquals("支付失败", model.payState.value!!.error!!.message)
        assertTrue(!UserModel.getUserInfo()!!.isVipNow())

        // Once the order is marked paid, the same call succeeds, and the stored user keeps the
        // same id and is now VIP.
        backend.markPaid(order.orderId.toString())
        model.handlePaySuccess()
        assertTrue(idleUntil { model.payState.value?.data == true })
        assertEquals(user.id, UserModel.getUserInfo()!!.id)
        assertTrue(UserModel.getUserInfo()!!.isVipNow())
    }
}
