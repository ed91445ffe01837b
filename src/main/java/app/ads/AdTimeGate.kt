/*
 * Compares the current time with one fixed moment parsed with DATE_FORMAT.
 */
package app.ads

import com.blankj.utilcode.util.TimeUtils
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object AdTimeGate {
    /**
     * Computed once, on first access, so isAdEnabled keeps its first answer for the life of the
     * process, while isTxRewardTimeReached recomputes on each call. The lazy also delays reading
     * DATE_FORMAT, which is declared later.
     */
    private val isAdEnabledLazy = lazy {
        val timeStr = "2025-06-17 15:00:00"
        val rewardAdManageTime = TimeUtils.string2Millis(timeStr, DATE_FORMAT)
        val now = TimeUtils.getNowMills()
        now > rewardAdManageTime
    }
    val isAdEnabled: Boolean get() = isAdEnabledLazy.value

    /**
     * 是否到达广告时间管控的时间了
     */
    fun isTxRewardTimeReached(): Boolean {
        val timeStr = "2025-06-17 15:00:00"
        val rewardAdManageTime = TimeUtils.string2Millis(timeStr, DATE_FORMAT)
        val nowMills = TimeUtils.getNowMills()
        return nowMills > rewardAdManageTime
    }

    private val DATE_FORMAT: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
}
