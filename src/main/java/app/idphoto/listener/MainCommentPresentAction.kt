/*
 * Stores zero under the "comment_for_present_show_time" preference key when invoked, resetting
 * that stored value.
 */
package app.idphoto.listener

import app.idphoto.repo.SpUtils
import com.priderix.idphoto.ui.activity.MainActivity

class MainCommentPresentAction(private val activity: MainActivity) : Function0<Unit> {
    override fun invoke() {
        SpUtils.put("comment_for_present_show_time", 0)
    }
}
