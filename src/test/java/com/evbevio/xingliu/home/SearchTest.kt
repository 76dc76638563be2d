/*
 * Checks the search screen against the test server. openSearch builds MainActivity, taps its
 * search button and starts SearchActivity from the very intent MainActivity asked for. Each test
 * then types a keyword, taps go and waits for the RecyclerView adapters to fill. Results are
 * checked by their counts and by which detail activity a tapped row starts. History is checked by
 * opening a second search screen and finding the earlier keyword on it.
 */
package com.evbevio.xingliu.home

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.SearchActivity
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J20: search from the home tab lists the stand-in's models and images, opens their details and keeps history. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {

    @Before
    fun setUp() {
        TestServer.use()
    }

    /** Opens the search screen from the home tab's search box, as the user does. */
    private fun openSearch(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.searchBtn).performClick()
        // nextStartedActivity removes the intent it returns, so it is read once here and reused to
        // build the search screen with whatever it carries.
        val next: Intent = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
    }

    @Test
    fun searchListsModelsAndImagesAndKeepsHistory() {
        val search = openSearch()
        val screen = search.window.decorView
        screen.findViewById<EditText>(R.id.search_edit).setText("猫咪")
        screen.findViewById<View>(R.id.search_go).performClick()

        val models = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        // Both conditions are needed: itemCount can be non-zero before the list has laid out any
        // child, and the click below needs a child view.
        waitUntil("model results") { (models.adapter?.itemCount ?: 0) > 0 && models.childCount > 0 }
        // The history list is gone once results show.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.search_list).visibility)
        models.getChildAt(0).performClick()
        assertEquals(ModelDetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        // Tab index 1 switches to the image results, which have their own list, adapter and wait.
        screen.findViewById<TabLayout>(R.id.search_tab_layout).getTabAt(1)!!.select()
        val images = screen.findViewById<RecyclerView>(R.id.recycler_images)
        waitUntil("image results") { (images.adapter?.itemCount ?: 0) > 0 && images.childCount > 0 }
        images.getChildAt(0).performClick()
        assertEquals(ImageDetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component!!.className)

        // A new search screen is built, so finding the keyword on it shows the history outlived
        // the first screen.
        val again = openSearch().window.decorView
        assertNotNull(again.findText("猫咪"))
    }

    @Test
    fun keywordWithNoModelsEmptiesTheListAndShowsTheEmptyView() {
        val screen = openSearch().window.decorView
        val models = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        screen.findViewById<EditText>(R.id.search_edit).setText("猫咪")
        screen.findViewById<View>(R.id.search_go).performClick()
        waitUntil("model results") { (models.adapter?.itemCount ?: 0) > 0 }

        // the user types the next keyword: longer than the search button's debounce
        idle(1000)
        // Without the pause above, this go tap would land inside the debounce window and the empty
        // view would never show.
        screen.findViewById<EditText>(R.id.search_edit).setText("无此模型")
        screen.findViewById<View>(R.id.search_go).performClick()
        waitUntil("the empty view") { screen.findViewById<View>(R.id.llSearchNullView).visibility == View.VISIBLE }
        // The earlier keyword's results are cleared, not left in the list behind the empty view.
        assertEquals(0, models.adapter!!.itemCount)
    }

    @Test
    fun emptySearchIsRefusedAndKeepsNoHistory() {
        val search = openSearch()
        val screen = search.window.decorView
        // The history size is taken before the blank search so it can be compared afterwards.
        val history = screen.findViewById<RecyclerView>(R.id.search_list).adapter!!.itemCount
        // Whitespace alone counts as empty input: the toast shows, and neither history nor results
        // change.
        screen.findViewById<EditText>(R.id.search_edit).setText("   ")
        screen.findViewById<View>(R.id.search_go).performClick()
        idle()
        assertEquals(search.getString(R.string.please_input_search_text), ShadowToast.getTextOfLatestToast())
        assertEquals(history, screen.findViewById<RecyclerView>(R.id.search_list).adapter!!.itemCount)
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rvSearchContent).adapter!!.itemCount)
    }

    /** The system recreates the search screen (a rotation); a search typed afterwards still fills the shown list. */
    @Test
    fun searchAfterTheScreenIsRecreatedFillsTheResults() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        main.findViewById<View>(R.id.searchBtn).performClick()
        val controller = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        // recreate() replaces the activity; controller.get() then returns the new instance, so
        // every view below is looked up on it.
        controller.recreate()
        val screen = controller.get().window.decorView
        screen.findViewById<EditText>(R.id.search_edit).setText("猫咪")
        screen.findViewById<View>(R.id.search_go).performClick()

        val models = screen.findViewById<RecyclerView>(R.id.rvSearchContent)
        waitUntil("model results") { (models.adapter?.itemCount ?: 0) > 0 && models.childCount > 0 }
    }
}
