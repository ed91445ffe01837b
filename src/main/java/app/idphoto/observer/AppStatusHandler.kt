/*
 * Sends non-VIP users back through LauncherActivity when the app returns to the foreground after
 * more than ten seconds away. onBackground records the time, and onForeground compares it with the
 * current time, skipping the first foreground and a LauncherActivity already on top.
 */
package app.idphoto.observer

import android.app.Activity
import android.content.Intent
import app.idphoto.repo.AppConfigHolder
import app.idphoto.repo.UserModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.ui.activity.LauncherActivity

/**
 * @Description
 *  处理app从后台切换到前台时候逻辑的回调
 */
class AppStatusHandler(val application: BaseApplication) : Utils.OnAppStatusChangedListener {

    override fun onForeground(activity: Activity) {

        if (UserModel.getUserInfo()?.isVipNow() == true) {
            return
        }
        val topActivity = ActivityUtils.getTopActivity() ?: return
        if (topActivity !is LauncherActivity) {
            application.launchTime = System.currentTimeMillis()
            // Backgrounded at 0 and foregrounded at 12000 ms gives 12000 > 10000, so the launcher
            // restarts.
            if (application.launchTime - application.timestamp > 10000 ) {
                if (AppConfigHolder.hasForegrounded) {
                    val intent = Intent(BaseApplication.instance, LauncherActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.putExtra("isNextToMain", false)
                    application.startActivity(intent)
                }
            }
        }
        // Set after the check, so the first foreground never relaunches.
        AppConfigHolder.hasForegrounded = true
    }

    override fun onBackground(activity: Activity) {
        application.timestamp = System.currentTimeMillis()
    }

}
