/*
 * Runs the account screens end to end under Robolectric. The app starts from its launcher through
 * StartSupport, the Mine tab is opened, and clicks on real views drive login, logout, account
 * closing, the legal texts, server messages, the update prompt and the membership purchase. WeChat
 * replies travel through the WeChat SDK's message channel to whichever entry activity the package
 * manager resolves, and QQ's answer is set with Tencent.setAccount. Results are checked in the
 * views, the latest toast, the stored user and the test backend, and background work is awaited
 * with TestBackend.idleUntil.
 */
package com.priderix.idphoto.account

import com.priderix.idphoto.data.TestBackend
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import app.idphoto.repo.SpUtils
import app.idphoto.repo.UserModel
import app.network.ApiHolder
import com.priderix.idphoto.R
import app.photo.model.BackgroundStyle
import com.priderix.idphoto.entity.api.AppUpdate
import com.priderix.idphoto.entity.api.dto.IdPhotoOrderDTO
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.entity.api.PhotoPrice
import com.priderix.idphoto.entity.dao.Order
import com.priderix.idphoto.entity.api.IdPhotoUserInfo
import com.priderix.idphoto.repo.dao.AppDatabase
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.start.StartSupport
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.activity.OpenVipActivity
import com.priderix.idphoto.ui.activity.SettingsActivity
import com.priderix.idphoto.ui.dialog.LoginDialog
import com.priderix.idphoto.ui.dialog.NoticeDialog
import com.priderix.idphoto.ui.fragment.MineFragment
import com.priderix.idphoto.viewmodel.MainViewModel
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.tauth.Tencent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer

/**
 * Account and help, from the main screen's Mine tab: login, logout, close account, legal texts, messages, membership.
 * In the pom's test excludes until the shared handler classes (UiObserver & co.), BaseActivity,
 * MainActivity and start's StartSupport build.
 */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.idphoto.order"])
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Installs the key store once, before the first test of the class.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    /**
     * This field is set again in each setUp from StartSupport.prepare, so each test uses the
     * backend prepared for it.
     */
    private lateinit var backend: BackendServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        backend = StartSupport.prepare()
        // The privacy policy is marked as agreed before the app is launched.
        SpUtils.put("agree_privacy_policy", true)
        // Each test starts signed out, whatever the previous test stored.
        runBlocking { UserModel.removeUserInfo() }
        // QQ answers with no account unless a test gives one.
        Tencent.setAccount(null, null)
    }

    /**
     * The condition is never true, so the wait simply lasts ms milliseconds (300 by default) while
     * queued work runs.
     */
    private fun idle(ms: Long = 300) = TestBackend.idleUntil(ms) { false }

    /** The app from its launcher to the main screen's Mine tab. */
    private fun main(): MainActivity {
        // The launcher finishes once it hands over to the next screen. follow then builds the
        // activity it started, which must be MainActivity.
        val launcher = StartSupport.launch().get()
        TestBackend.idleUntil { launcher.isFinishing }
        return StartSupport.follow(launcher)!!.get() as MainActivity
    }

    private fun mine(): Pair<MainActivity, MineFragment> {
        val main = main()
        // The click swaps MineFragment into fragment_container. The idle lets that transaction run
        // before the fragment is looked up.
        main.findViewById<View>(R.id.mine_fragment).performClick()
        idle()
        return main to main.supportFragmentManager.findFragmentById(R.id.fragment_container) as MineFragment
    }

    /** The Mine card's login dialog, with the policy agreed. */
    private fun loginDialog(mine: MineFragment): LoginDialog {
        mine.requireView().findViewById<View>(R.id.login_layout).performClick()
        idle()
        // The templatePanel click ticks the policy box, which the login buttons need before they
        // act.
        return (mine.childFragmentManager.findFragmentByTag("LoginDialog") as LoginDialog).also { it.binding.templatePanel.performClick() }
    }

    /** Login → QQ: the QQ screen that the dialog starts, until it closes. */
    private fun qqLogin(main: MainActivity, login: LoginDialog) {
        // releaseNdialogPanel is the QQ button. The helper waits until the QQ screen has finished
        // and the login dialog is gone, whether the login worked or failed.
        login.binding.releaseNdialogPanel.performClick()
        val qq = StartSupport.follow(main)!!.get()
        assertTrue(TestBackend.idleUntil { qq.isFinishing && !login.isAdded })
    }

    /** A user the backend knows, stored as the app stores a login. */
    private fun loggedIn(): IdPhotoUserInfo = runBlocking {
        // A fresh openid on every call, taken from nanoTime, makes the backend create a new user
        // each time. Saving that user is what the screens treat as being logged in.
        ApiHolder.userApi.login(IdPhotoUserInfo(0, "weixin", "open-" + System.nanoTime(), "", "测试用户", 0, "", "", "", "", 0))
            .also { UserModel.saveUserInfo(it) }
    }

    /** What the WeChat app sends back: the reply reaches the activity WeChat addresses. */
    private fun weixinReply(resp: BaseResp, target: String? = null): Activity {
        // toBundle writes the reply's fields, such as code and errCode, into the bundle that is
        // sent to the app.
        val bundle = Bundle().also { resp.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName; it.targetClassName = target; it.bundle = bundle; it.content = "weixin://sendresp"
        })
        // Robolectric records the activity that send started instead of running it, so the test
        // takes the recorded intent.
        val intent = shadowOf(app).nextStartedActivity
        // An activity-alias is followed to its targetActivity, and the resolved class is then
        // built and set up by hand, so its onCreate handles the reply.
        val info = app.packageManager.resolveActivity(intent, 0)!!.activityInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.targetActivity ?: info.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** An order made before the login, as the app keeps it (no user yet). */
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

    private fun settings(main: MainActivity): SettingsActivity {
        main.findViewById<View>(R.id.tv_account_setting).performClick()
        // The click starts SettingsActivity, and follow builds it from the started intent.
        return StartSupport.follow(main)!!.get() as SettingsActivity
    }

    /** utilcode's ToastUtils puts its text into the toast's own view. */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Returns null when no fragment has the tag, which the tests use to see that a dialog has
     * closed.
     */
    private fun dialog(activity: FragmentActivity, tag: String) =
        activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    @Test
    fun afterAFailedLoginTheDialogStaysOpenAndWeixinLoginShowsTheUserAndBindsEarlierOrders() {
        // The local order shares its id with a backend order, so the sync after login can bind it
        // to the user.
        val order = runBlocking { ApiHolder.orderApi.createIdPhotoOrder(IdPhotoOrderDTO(listOf("single_photo"), 0)) }
        runBlocking { AppDatabase.instance.orderDao().insertOrder(localOrder(order.orderId)) }
        val (main, mine) = mine()
        // QQ has no account here: the login fails.
        qqLogin(main, loginDialog(mine))
        // With no QQ account set in setUp, the QQ login fails and shows the login_fail toast.
        assertEquals(app.getString(R.string.login_fail), toast())
        // The failure is told once: the next login dialog stays open.
        val login = loginDialog(mine)
        idle()
        // The dialog must still be showing after an idle, which proves the earlier failure did not
        // close this new dialog as well.
        assertTrue(login.isAdded && login.dialog!!.isShowing)
        // With the policy unticked, WeChat is not asked.
        login.binding.templatePanel.performClick()
        login.binding.logoPanel.performClick()
        assertEquals(app.getString(R.string.login_agree_policy_first), toast())
        login.binding.templatePanel.performClick()
        login.binding.logoPanel.performClick()

        // A reply with errCode 0 and the code "code-1" makes the entry activity sign in through
        // the backend, after which it finishes.
        val entry = weixinReply(SendAuth.Resp().also { it.code = "code-1"; it.errCode = 0 })
        assertTrue(TestBackend.idleUntil { entry.isFinishing })
        // isRemoving covers a dismissal that is still in progress when the check runs.
        assertTrue(TestBackend.idleUntil { login.isRemoving || !login.isAdded })
        val user = UserModel.getUserInfo()!!
        assertTrue(user.nickname.startsWith("微信用户"))
        assertEquals(user.nickname, mine.binding.nicknameText.text.toString())
        assertEquals("用户ID: ${user.id}", mine.binding.userIdText.text.toString())
        assertEquals(app.getString(R.string.login_success), toast())
        assertTrue(TestBackend.idleUntil {
            // The order that was kept locally before the login now carries the new user's id.
            runBlocking { AppDatabase.instance.orderDao().findOrderById(order.orderId)!!.userId } == user.id
        })
    }

    @Test
    fun qqLoginShowsTheQqUserOnTheMineCardAndTheBackendKeepsItAsAQqUser() {
        val openId = "qq-" + System.nanoTime()
        // The JSON is what QQ's user-info call answers with here. Its nickname is what the Mine
        // card must show.
        Tencent.setAccount(openId, """{"ret":0,"nickname":"QQ小明","gender":"男","figureurl_qq":"","province":"广东","city":"深圳"}""")
        val (main, mine) = mine()
        qqLogin(main, loginDialog(mine))
        assertEquals(app.getString(R.string.login_success), toast())
        assertEquals("QQ小明", mine.binding.nicknameText.text.toString())
        // The backend knows the user as a QQ user: a QQ login with the same openid finds it.
        val again = runBlocking { ApiHolder.userApi.login(IdPhotoUserInfo(0, "qq", openId, "", "", 0, "", "", "", "", 0)) }
        assertEquals(UserModel.getUserInfo()!!.id, again.id)
    }

    @Test
    fun logoutClearsTheCardAndTheSettingsRowsFollowTheLoginState() {
        loggedIn()
        val (main, mine) = mine()
        val settings = settings(main)
        // Both account rows are visible only while a user is logged in.
        assertEquals(View.VISIBLE, settings.binding.logoutButton.visibility)
        assertEquals(View.VISIBLE, settings.binding.cancelAccountLayout.visibility)
        settings.binding.logoutButton.performClick()
        idle()
        val logout = dialog(settings, "LogoutDialog")!!
        logout.requireView().findViewById<View>(R.id.logout_confirm_view).performClick()
        // The rows hide after the logout dialog's confirm button, and the stored user is removed
        // with them.
        assertTrue(TestBackend.idleUntil { settings.binding.logoutButton.visibility == View.GONE })
        assertEquals(View.GONE, settings.binding.accountLayout.visibility)
        assertNull(UserModel.getUserInfo())
        // onResume is called by hand because the Mine card refreshes its user when the fragment
        // resumes.
        mine.onResume()
        assertEquals(app.getString(R.string.not_logged_in), mine.binding.nicknameText.text.toString())
    }

    @Test
    fun closingTheAccountRemovesTheUserAtTheBackend() {
        val user = loggedIn()
        val settings = settings(mine().first)
        settings.binding.cancelAccountLayout.performClick()
        idle()
        (dialog(settings, "NoticeDialog") as NoticeDialog).binding.logoutConfirmText.performClick()
        assertTrue(TestBackend.idleUntil { UserModel.getUserInfo() == null })
        assertTrue(TestBackend.idleUntil { settings.binding.cancelAccountLayout.visibility == View.GONE })
        // The backend no longer knows the user: deleting it again fails.
        assertTrue(runBlocking { runCatching { ApiHolder.userApi.deleteUser(user.id) } }.isFailure)
    }

    @Test
    fun eachLegalTextOpensWithItsText() {
        val settings = settings(mine().first)
        // shown clicks a row and waits until its dialog's content_edit has text. It then returns
        // that text and dismisses the dialog, idling 200 ms so that the next dialog with the same
        // tag is not mistaken for this one.
        fun shown(row: View, tag: String, activity: FragmentActivity = settings): String {
            row.performClick()
            assertTrue(TestBackend.idleUntil { dialog(activity, tag)?.view?.findViewById<TextView>(R.id.content_edit)?.text?.isNotEmpty() == true })
            val dialog = dialog(activity, tag)!!
            return dialog.requireView().findViewById<TextView>(R.id.content_edit).text.toString().also { dialog.dismiss(); TestBackend.idleUntil(200) { false } }
        }
        // The dialogs render the asset as HTML, so the expected text is the asset passed through
        // Html.fromHtml.
        fun asset(name: String) = Html.fromHtml(app.assets.open(name).reader().readText(), 0).toString()
        assertEquals(asset("id_photo_privacy_policy.txt"), shown(settings.binding.privacyPolicyLayout, "PrivacyPolicyDialog"))
        assertEquals(asset("id_photo_service_agreement.txt"), shown(settings.binding.serviceAgreementLayout, "ServiceAgreementDialog"))
        // The member agreement is opened from the membership screen, which is built directly. It
        // reuses the PrivacyPolicyDialog tag.
        val vip = Robolectric.buildActivity(OpenVipActivity::class.java).setup().get()
        assertEquals(asset("id_photo_member_agreement.txt"), shown(vip.binding.memberAgreementText, "PrivacyPolicyDialog", vip))
    }

    @Test
    fun serverMessagesShowAToastOrADialog() {
        // A message of type 1003 that is queued before launch must appear as a toast.
        backend.queueMessage(1003, "今日订单八折")
        val main = main()
        assertTrue(TestBackend.idleUntil { toast() == "今日订单八折" })
        // Type 1001 must appear as a dialog. It is queued after launch, so only the next
        // config/get request can deliver it.
        backend.queueMessage(1001, "服务将于今晚维护")
        // Home's refresh asks the backend again (config/get).
        main.findViewById<View>(R.id.more_text).performClick()
        // Dialogs are matched by their message text, so other dialogs that are shown do not count.
        fun shown() = ShadowDialog.getShownDialogs().filter { it.findViewById<TextView>(android.R.id.message)?.text?.toString() == "服务将于今晚维护" }
        assertTrue(TestBackend.idleUntil { shown().any { it.isShowing } })
        // A message shows once: the next screen opened doesn't show it again.
        Robolectric.buildActivity(SettingsActivity::class.java).setup()
        idle()
        // Exactly one matching dialog after another screen opens means the message was not shown a
        // second time.
        assertEquals(1, shown().size)
    }

    @Test
    fun theUpdatePromptCanBeCancelledUnlessTheUpdateIsForcedThenOnlyStarted() {
        val main = main()
        fun button(id: Int): View = dialog(main, "AppUpdateDialog")!!.requireView().findViewById(id)
        // What config/get's update reaches the main screen as.
        fun offer(update: AppUpdate) {
            // Setting tempLiveData on the activity's own MainViewModel offers the update without
            // asking the backend.
            ViewModelProvider(main)[MainViewModel::class.java].tempLiveData.value = update
            idle()
        }
        // An update that is not forced can be cancelled, and cancelling removes the dialog.
        offer(AppUpdate(false, "修复已知问题", "9.0.0"))
        button(R.id.cancel_btn).performClick()
        idle()
        assertNull(dialog(main, "AppUpdateDialog"))
        // A forced update hides the cancel button and leaves only the start button.
        offer(AppUpdate(true, "请更新后使用", "9.0.0"))
        assertEquals(View.VISIBLE, button(R.id.start_update_btn).visibility)
        assertEquals(View.GONE, button(R.id.cancel_btn).visibility)
    }

    @Test
    fun theYearPlanStaysUnpaidUntilPaidThenTheMineCardShowsVip() {
        loggedIn()
        val (main, mine) = mine()
        mine.requireView().findViewById<View>(R.id.tv_open_vip).performClick()
        val vip = StartSupport.follow(main)!!.get() as OpenVipActivity
        vip.binding.yearPlanLayout.performClick()
        // Only the chosen plan shows its check mark.
        assertEquals(View.VISIBLE, vip.binding.yearPlanCheck.visibility)
        assertEquals(View.GONE, vip.binding.monthPlanCheck.visibility)
        vip.binding.payButton.performClick()
        // The payment dialog appears once the order exists, so the order id can then be read from
        // the view model.
        assertTrue(TestBackend.idleUntil { dialog(vip, "PaymentDialog") != null })
        val orderId = vip.viewModel.orderState.value!!.data!!.orderId
        dialog(vip, "PaymentDialog")!!.requireView().findViewById<View>(R.id.third_layout).performClick()
        // third_layout starts the WeChat payment. The one-second idle lets that request finish
        // before the reply arrives.
        idle(1_000)
        val pay = ".ui.wxapi.WXPayEntryActivity".let { app.packageName + it }
        // The pay reply is sent to WXPayEntryActivity in the app's package, named by its full
        // class name.
        weixinReply(PayResp().also { it.errCode = 0 }, pay)
        assertTrue(TestBackend.idleUntil { toast() == "支付失败" })
        // While the backend has the order unpaid, the reply with errCode 0 still ends in 支付失败. The
        // membership screen stays open and isVip stays 0.
        assertTrue(!vip.isFinishing && UserModel.getUserInfo()!!.isVip.toInt() == 0)

        // After the backend marks the order paid, the same reply closes the membership screen.
        backend.markPaid(orderId.toString())
        weixinReply(PayResp().also { it.errCode = 0 }, pay)
        assertTrue(TestBackend.idleUntil { vip.isFinishing })
        mine.onResume()
        assertTrue(UserModel.getUserInfo()!!.isVipNow())
        assertEquals(View.VISIBLE, mine.binding.vipBadge.visibility)
        // After the resume the card shows the VIP badge and a non-empty expiry text.
        assertNotEquals("", mine.binding.vipExpiryText.text.toString())
    }
}
