/*
 * Ad lifecycle hooks for the cartoon avatar screen: start and stop both dismiss its ad helper, and
 * start also shows a long toast.
 */
package app.idphoto.listener

import ads.AdLifecycle
import com.blankj.utilcode.util.ToastUtils
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity

class CartoonAdCallback(val activity: CartoonAvatarActivity) : AdLifecycle {

    override fun start() {
        activity.adHelper.dismiss()
        ToastUtils.showLong("广告还在准备中, 请稍候")
    }

    override fun stop() {
        activity.adHelper.dismiss()
    }
}
