package com.priderix.idphoto.spec

import android.app.Activity
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.idphoto.repo.IdSpecificationProvider
import app.idphoto.repo.SpUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.entity.api.IdCategory
import com.priderix.idphoto.entity.api.IdPhotoMonthSpecification
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.start.StartSupport
import com.priderix.idphoto.ui.activity.HotIdSpecActivity
import com.priderix.idphoto.ui.activity.IDPhotoCategoryActivity
import com.priderix.idphoto.ui.activity.MainActivity
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.activity.SearchActivity
import com.priderix.idphoto.ui.activity.TakePhotosLessonActivity
import com.priderix.idphoto.ui.dialog.CleanHistoryDialog
import com.priderix.idphoto.ui.fragment.HomePageFragment
import com.priderix.idphoto.ui.view.HotIdSpecificationMonthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SpecTest {

    @Before
    fun setUp() {
        StartSupport.prepare()
        SpUtils.put("agree_privacy_policy", true)
    }

    private fun home(): Pair<MainActivity, HomePageFragment> {
        val launcher = StartSupport.launch().get()
        assertTrue(StartSupport.idleUntil { launcher.isFinishing })
        val main = StartSupport.follow(launcher)!!.get() as MainActivity
        return main to main.supportFragmentManager.findFragmentById(R.id.fragment_container) as HomePageFragment
    }

    private inline fun <reified T : Activity> follow(from: Activity): T = StartSupport.follow(from)!!.get() as T

    private fun click(list: RecyclerView, position: Int) {
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun preview(from: Activity): PreviewActivity {
        val preview = follow<PreviewActivity>(from)
        assertTrue(StartSupport.idleUntil { preview.specification != null })
        return preview
    }

    private fun sizeOf(spec: IdSpecification, preview: PreviewActivity) {
        assertEquals(spec.name, preview.binding.nameText.text.toString())
        assertEquals("${spec.widthPx}×${spec.heightPx}px", preview.binding.pxSizeText.text.toString())
        assertEquals("${spec.widthMm}×${spec.heightMm}mm", preview.binding.mmSizeText.text.toString())
    }

    @Test
    fun categoriesListTheBackendsAndASpecTapOpensItsPreview() {
        val (main, homePage) = home()
        homePage.binding.titleText.performClick()
        val screen = follow<IDPhotoCategoryActivity>(main)
        assertTrue(StartSupport.idleUntil { screen.mIdPhotoCategoryAdapter.data.isNotEmpty() })
        val categories = IdSpecificationProvider.mixSpecification!!.categories
        assertEquals(categories.map { it.name }, screen.mIdPhotoCategoryAdapter.data.map { (it as IdCategory).name })
        assertEquals(categories[0].idSpecifications, screen.mIdPhotoInfoAdapter.data)

        click(screen.binding.firstRecyclerView, 1)
        assertEquals(1, screen.mIdPhotoCategoryAdapter.selectedPosition)
        assertEquals(categories[1].idSpecifications, screen.mIdPhotoInfoAdapter.data)
        click(screen.binding.secondRecyclerView, 1)
        sizeOf(categories[1].idSpecifications[1], preview(screen))
    }

    @Test
    fun categoryThousandStartsWithTheCustomSize() {
        val mix = IdSpecificationProvider.mixSpecification
        val (main, homePage) = home()
        val common = IdSpecificationProvider.mixSpecification!!
        IdSpecificationProvider.mixSpecification = common.copy(categories = listOf(common.categories[0].copy(id = 1000L)))
        homePage.binding.titleText.performClick()
        val screen = follow<IDPhotoCategoryActivity>(main)
        assertTrue(StartSupport.idleUntil { screen.mIdPhotoInfoAdapter.data.isNotEmpty() })
        assertEquals(listOf(IdSpecification.custom) + common.categories[0].idSpecifications, screen.mIdPhotoInfoAdapter.data)
        click(screen.binding.secondRecyclerView, 0)
        assertEquals("CustomizePreviewActivity", shadowOf(screen).nextStartedActivity.component!!.shortClassName.substringAfterLast('.'))
        IdSpecificationProvider.mixSpecification = mix
    }

    @Test
    fun hotSpecsListEachMonthsSpecs() {
        val (main, _) = home()
        // Nothing on the home page opens it yet: started as a caller would.
        main.startActivity(android.content.Intent(main, HotIdSpecActivity::class.java))
        val screen = follow<HotIdSpecActivity>(main)
        assertTrue(StartSupport.idleUntil { screen.hotIdSpecAdapter.data.isNotEmpty() })
        val months = IdSpecificationProvider.mixSpecification!!.monthSpecifications
        assertEquals(months, screen.hotIdSpecAdapter.data)
        val list = screen.binding.recyclerView
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<HotIdSpecificationMonthView>(R.id.view)
        assertEquals(months[0].monthTitle, row.binding.monthText.text.toString())
        click(row.binding.recyclerView, 0)
        sizeOf(months[0].specifications[0], preview(screen))
    }

    private fun enter(screen: SearchActivity, text: String) {
        screen.binding.searchEdit.setText(text)
        screen.binding.searchEdit.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun searchListsMatchesKeepsHistoryAndClearsIt() {
        val (main, homePage) = home()
        homePage.binding.bottomLayout.performClick()
        val screen = follow<SearchActivity>(main)
        val mix = IdSpecificationProvider.mixSpecification!!
        assertTrue(StartSupport.idleUntil { screen.hotSearchAdapter.data == mix.searchSpecificationNames })

        enter(screen, "   ")
        StartSupport.idleUntil(500) { false }
        assertEquals(View.GONE, screen.binding.searchResultLayout.visibility)
        assertTrue(screen.searchResultAdapter.data.isEmpty())
        assertEquals(null, SpUtils.getString("history_keywords", null))

        enter(screen, "一 寸")
        val expected = mix.categories.flatMap { it.idSpecifications }.filter { "一寸" in it.name }
        assertTrue(StartSupport.idleUntil { screen.searchResultAdapter.data.isNotEmpty() })
        assertEquals(expected, screen.searchResultAdapter.data)
        assertEquals(View.VISIBLE, screen.binding.searchResultLayout.visibility)
        assertTrue(StartSupport.idleUntil { SpUtils.getString("history_keywords", null) == "[\"一寸\"]" })

        enter(screen, "无此规格")
        assertTrue(StartSupport.idleUntil { screen.binding.layoutEmpty.visibility == View.VISIBLE })

        // Back to the history: the recorded keyword is listed and the clear button shows.
        screen.binding.clearTextImage.performClick()
        assertTrue(StartSupport.idleUntil { screen.searchHistoryAdapter.data == listOf("无此规格", "一寸") })
        assertEquals(View.VISIBLE, screen.binding.clearButton.visibility)
        screen.binding.clearButton.performClick()
        StartSupport.idleUntil(200) { false }
        val dialog = screen.supportFragmentManager.findFragmentByTag("CleanHistoryDialog") as CleanHistoryDialog
        dialog.binding.confirmText.performClick()
        assertTrue(StartSupport.idleUntil { screen.binding.historyList.visibility == View.GONE })
        assertTrue(screen.searchHistoryAdapter.data.isEmpty())
        assertEquals(null, SpUtils.getString("history_keywords", null))
    }

    @Test
    fun previewLessonLinkOpensTheLessonAndAnUnknownSpecSaysSo() {
        val (main, _) = home()
        val spec = IdSpecificationProvider.mixSpecification!!.categories[0].idSpecifications[0]
        main.startActivity(android.content.Intent(main, PreviewActivity::class.java).putExtra("idSpecificationId", spec.id))
        val screen = preview(main)
        sizeOf(spec, screen)
        val link = screen.binding.lessonText.text as Spanned
        link.getSpans(0, link.length, ClickableSpan::class.java).single().onClick(screen.binding.lessonText)
        val lesson = follow<TakePhotosLessonActivity>(screen)
        lesson.binding.imageView.performClick()
        assertTrue(lesson.isFinishing)

        main.startActivity(android.content.Intent(main, PreviewActivity::class.java).putExtra("idSpecificationId", -5L))
        val unknown = follow<PreviewActivity>(main)
        assertTrue(StartSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "规格详情数据加载出错" })
        assertEquals("", unknown.binding.nameText.text.toString())
    }
}
