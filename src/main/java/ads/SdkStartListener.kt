/*
 * Receives GDT SDK start results; neither callback changes any state.
 */
package ads

import com.qq.e.comm.managers.GDTAdSdk

class SdkStartListener : GDTAdSdk.OnStartListener{
    override fun onStartFailed(e: Exception?) {
        e?.toString()
    }

    override fun onStartSuccess() {

    }
}
