/*
 * Handles taps in the hot specification list by opening the preview screen for the tapped
 * specification.
 */
package app.idphoto.listener

import android.content.Intent
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.HotIdSpecActivity
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.adapter.HotIdSpecificationMonthAdapter

class HotIdSpecSelectListener(
    private val activity: HotIdSpecActivity,
) : HotIdSpecificationMonthAdapter.OnSpecificationClickListener {
    override fun onSpecificationClick(specification: IdSpecification) {
        val intent = Intent(activity, PreviewActivity::class.java)
        // Only the id is passed, unlike the editor hand-off, which sends the whole specification
        // as JSON.
        intent.putExtra("idSpecificationId", specification.id)
        activity.startActivity(intent)
    }
}
