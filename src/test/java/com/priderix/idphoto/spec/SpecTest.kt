/*
 * Robolectric tests that walk from the Home screen to a specification's preview, each by a
 * different route: the category lists, the monthly hot specs, search with its keyword history, and
 * a direct intent. Every test starts with Screens.home(), which loads the backend's specifications
 * into IdSpecificationProvider.mixSpecification before MainActivity is built. The assertions
 * compare each screen's adapter data with that same object, so the expected values come from the
 * backend data rather than from the test. Screens.follow builds the activity the previous screen
 * asked for, and idleUntil waits for the work each screen loads asynchronously.
 */
package com.priderix.idphoto.spec

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import app.idphoto.repo.IdSpecificationProvider
import app.idphoto.repo.SpUtils
import com.priderix.idphoto.R
import com.priderix.idphoto.data.TestKeyStore
import com.priderix.idphoto.entity.api.IdCategory
import com.priderix.idphoto.entity.api.IdSpecification
import com.priderix.idphoto.spec.Screens.click
import com.priderix.idphoto.spec.Screens.follow
import com.priderix.idphoto.spec.Screens.home
import com.priderix.idphoto.data.TestBackend.idleUntil
import com.priderix.idphoto.spec.Screens.toastText
import com.priderix.idphoto.ui.activity.CustomizePreviewActivity
import com.priderix.idphoto.ui.activity.HotIdSpecActivity
import com.priderix.idphoto.ui.activity.IDPhotoCategoryActivity
import com.priderix.idphoto.ui.activity.PreviewActivity
import com.priderix.idphoto.ui.activity.SearchActivity
import com.priderix.idphoto.ui.activity.TakePhotosLessonActivity
import com.priderix.idphoto.ui.dialog.CleanHistoryDialog
import com.priderix.idphoto.ui.view.HotIdSpecificationMonthView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Finding a specification from the main screen: all categories, hot specs, search, preview, lesson. */
@Config(instrumentedPackages = ["app.idphoto.repo", "app.network"])
@RunWith(RobolectricTestRunner::class)
class SpecTest {
    companion object {
        @JvmStatic
        @BeforeClass
        fun keyStore() = TestKeyStore.install()
    }

    /**
     * The preview loads its specification after it is created, so the test waits until
     * specification is set before anything reads the views.
     */
    private fun preview(from: android.app.Activity): PreviewActivity {
        val preview = follow<PreviewActivity>(from)
        assertTrue(idleUntil { preview.specification != null })
        return preview
    }

    /**
     * The size check only looks for substrings: a spec 295 by 413 passes when the text contains
     * "295" and "413" anywhere, in either order.
     */
    private fun assertShows(spec: IdSpecification, preview: PreviewActivity) {
        assertEquals(spec, preview.specification)
        assertEquals(spec.name, preview.binding.nameText.text.toString())
        assertTrue(preview.binding.pxSizeText.text.contains("${spec.widthPx}"))
        assertTrue(preview.binding.pxSizeText.text.contains("${spec.heightPx}"))
    }

    /**
     * Tapping the title opens the category screen, which fills its lists asynchronously.
     */
    @Test
    fun categoriesListTheBackendsAndASpecTapOpensItsPreview() {
        val (main, homePage) = home()
        homePage.binding.titleText.performClick()
        val screen = follow<IDPhotoCategoryActivity>(main)
        // The test waits for the category adapter to have rows before the lists are compared.
        assertTrue(idleUntil { screen.mIdPhotoCategoryAdapter.data.isNotEmpty() })
        val categories = IdSpecificationProvider.mixSpecification!!.categories
        assertEquals(listOf("常用尺寸", "证件", "考试"), screen.mIdPhotoCategoryAdapter.data.map { (it as IdCategory).name })
        // Only the first category has the custom size in front of its specs; the assertion after
        // the tap shows that the second category's list holds just its own specs.
        assertEquals(listOf(IdSpecification.custom) + categories[0].idSpecifications, screen.mIdPhotoInfoAdapter.data)

        // Tapping a category must move the selection and replace the right-hand list.
        click(screen.binding.firstRecyclerView, 1)
        assertEquals(1, screen.mIdPhotoCategoryAdapter.selectedPosition)
        assertEquals(categories[1].idSpecifications, screen.mIdPhotoInfoAdapter.data)
        // Because category 1 has no custom row in front, position 1 here is
        // categories[1].idSpecifications[1].
        click(screen.binding.secondRecyclerView, 1)
        val preview = preview(screen)
        assertShows(categories[1].idSpecifications[1], preview)
        // A spec without a file-size rule.
        assertEquals("无要求", preview.binding.sizeText.text.toString())
    }

    @Test
    fun categoryThousandStartsWithTheCustomSize() {
        val (main, homePage) = home()
        homePage.binding.titleText.performClick()
        val screen = follow<IDPhotoCategoryActivity>(main)
        assertTrue(idleUntil { screen.mIdPhotoInfoAdapter.data.isNotEmpty() })
        // follow already asserts the started activity's class, so no further check is needed.
        click(screen.binding.secondRecyclerView, 0)
        follow<CustomizePreviewActivity>(screen)
    }

    @Test
    fun hotSpecsListEachMonthsSpecs() {
        val (main, homePage) = home()
        // The tap goes to the title text inside the Home page's hot spec view.
        homePage.binding.root.findViewById<View>(R.id.hot_id_spec_view).findViewById<TextView>(R.id.tv_hot_id_specification).performClick()
        val screen = follow<HotIdSpecActivity>(main)
        assertTrue(idleUntil { screen.hotIdSpecAdapter.data.isNotEmpty() })
        val months = IdSpecificationProvider.mixSpecification!!.monthSpecifications
        assertEquals(months, screen.hotIdSpecAdapter.data)
        val list = screen.binding.recyclerView
        // A RecyclerView creates no view holders until it is measured and laid out, so the 1000 by
        // 4000 layout is needed before row 0 can be found.
        list.measure(0, 0); list.layout(0, 0, 1000, 4000)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<HotIdSpecificationMonthView>(R.id.view)
        assertEquals(months[0].monthTitle, row.binding.monthText.text.toString())
        // Each month row holds its own inner list, and click lays that list out before tapping.
        click(row.binding.recyclerView, 0)
        assertShows(months[0].specifications[0], preview(screen))
    }

    /**
     * The search runs on the Enter key, and only its ACTION_DOWN event is sent.
     */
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
        // Before anything is typed, the screen shows the backend's search names as hot searches.
        assertTrue(idleUntil { screen.hotSearchAdapter.data == mix.searchSpecificationNames })

        // A blank keyword neither shows results nor is recorded. Since nothing becomes visible to
        // wait for, the test idles for a fixed span with a condition that never holds.
        enter(screen, "   ")
        idleUntil(300) { false }
        assertEquals(View.GONE, screen.binding.searchResultLayout.visibility)
        assertEquals(null, SpUtils.getString("history_keywords", null))

        // Spaces are dropped before matching and storing: "一 寸" matches names containing "一寸" and
        // is recorded as "一寸".
        enter(screen, "一 寸")
        val expected = mix.categories.flatMap { it.idSpecifications }.filter { "一寸" in it.name }
        assertTrue(idleUntil { screen.searchResultAdapter.data.isNotEmpty() })
        assertEquals(expected, screen.searchResultAdapter.data)
        assertEquals(View.VISIBLE, screen.binding.searchResultLayout.visibility)
        // History is stored as a JSON array string under "history_keywords".
        assertTrue(idleUntil { SpUtils.getString("history_keywords", null) == "[\"一寸\"]" })

        enter(screen, "无此规格")
        assertTrue(idleUntil { screen.binding.layoutEmpty.visibility == View.VISIBLE })
        // A search with no matches still shows the empty view, and it is recorded in front of the
        // older keyword, so the newest comes first.
        assertTrue(idleUntil { SpUtils.getString("history_keywords", null) == "[\"无此规格\",\"一寸\"]" })

        // Back to the history: the recorded keywords are listed, newest first, with the clear button.
        screen.binding.clearTextImage.performClick()
        // The wait is long because the history list and its clear button appear only after the
        // screen goes back from the results.
        assertTrue(idleUntil(20_000) { screen.binding.clearButton.visibility == View.VISIBLE })
        assertEquals(listOf("无此规格", "一寸"), screen.searchHistoryAdapter.data)
        screen.binding.clearButton.performClick()
        // The dialog fragment is added through the fragment manager, so the test idles before
        // looking it up by its tag.
        idleUntil(200) { false }
        val dialog = screen.supportFragmentManager.findFragmentByTag("CleanHistoryDialog") as CleanHistoryDialog
        dialog.binding.confirmText.performClick()
        assertTrue(idleUntil { screen.binding.historyList.visibility == View.GONE })
        assertTrue(screen.searchHistoryAdapter.data.isEmpty())
        // After the confirmation, the key is gone altogether rather than holding an empty array,
        // so getString falls back to the null default.
        assertEquals(null, SpUtils.getString("history_keywords", null))
    }

    @Test
    fun previewLessonLinkOpensTheLessonAndAnUnknownSpecSaysSo() {
        val (main, _) = home()
        val spec = IdSpecificationProvider.mixSpecification!!.categories[0].idSpecifications[0]
        main.startActivity(Intent(main, PreviewActivity::class.java).putExtra("idSpecificationId", spec.id))
        val screen = preview(main)
        assertShows(spec, screen)
        val link = screen.binding.lessonText.text as Spanned
        // single() fails unless the lesson text holds exactly one ClickableSpan. Calling its
        // onClick stands in for a tap on the link.
        link.getSpans(0, link.length, ClickableSpan::class.java).single().onClick(screen.binding.lessonText)
        val lesson = follow<TakePhotosLessonActivity>(screen)
        lesson.binding.imageView.performClick()
        // Tapping the lesson's image closes the lesson.
        assertTrue(lesson.isFinishing)

        // The id -5 matches no specification, so the preview shows a toast and leaves the name
        // empty.
        main.startActivity(Intent(main, PreviewActivity::class.java).putExtra("idSpecificationId", -5L))
        val unknown = follow<PreviewActivity>(main)
        assertTrue(idleUntil { toastText() == "规格详情数据加载出错" })
        assertEquals("", unknown.binding.nameText.text.toString())
    }
}
