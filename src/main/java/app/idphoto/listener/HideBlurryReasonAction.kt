/*
 * When invoked, stores false under the "is_show_blurry_reason" preference key through SpUtils.
 */
package app.idphoto.listener

import com.priderix.idphoto.ui.activity.OrderPreviewActivity
import app.idphoto.repo.SpUtils

class HideBlurryReasonAction(val activity: OrderPreviewActivity) : () -> Unit {
    override fun invoke() {
        activity.orderPreviewViewModel
        SpUtils.put("is_show_blurry_reason", false)
    }
}
