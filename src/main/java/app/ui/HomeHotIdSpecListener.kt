package app.ui

import android.content.Intent
import app.idphoto.repo.MonthSpecificationsCoroutine
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.ui.activity.HotIdSpecActivity
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.fragment.HomePageFragment
import com.priderix.idphoto.ui.view.HomePageHotIdSpecView
import java.util.Calendar

/** The home page's hot-spec strip: "more" opens the hot specs by month, a spec its preview. */
class HomeHotIdSpecListener(private val fragment: HomePageFragment) : HomePageHotIdSpecView.OnHotIdSpecClickListener {

    override fun onMoreClick() {
        fragment.startActivity(Intent(fragment.context, HotIdSpecActivity::class.java))
    }

    override fun onSpecificationClick(specification: IdSpecification) {
        val intent = Intent(fragment.context, PreviewActivity::class.java)
        intent.putExtra("idSpecificationId", specification.id)
        fragment.startActivity(intent)
    }
}

/** The specifications open for registration this month (none until the specifications are loaded). */
suspend fun thisMonthHotSpecs(): List<IdSpecification> {
    val month = Calendar.getInstance().get(Calendar.MONTH) + 1
    return MonthSpecificationsCoroutine().firstOrNull { it.month == month }?.specifications.orEmpty()
}
