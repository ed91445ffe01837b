/*
 * Starts OpenVipActivity from the cartoon avatar activity when invoked, passing no extras and
 * expecting no result back.
 */
package app.idphoto.listener

import android.content.Intent
import com.priderix.idphoto.ui.activity.CartoonAvatarActivity
import com.priderix.idphoto.ui.activity.OpenVipActivity

class CartoonOpenVipAction(private val activity: CartoonAvatarActivity) : Function0<Unit> {
    override fun invoke() {
        activity.startActivity(Intent(activity, OpenVipActivity::class.java))
    }
}
