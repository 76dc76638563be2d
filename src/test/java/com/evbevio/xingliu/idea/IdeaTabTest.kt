/*
 * Drives MainActivity's inspiration tab in Robolectric against TestServer. openIdeaTab builds the
 * activity and switches tabs, and list waits until a RecyclerView's adapter holds items. Each test
 * then clicks real item views and checks either the next started activity or a change of selected
 * tab or page. The server is switched on in the @Before step, before any activity is built,
 * because the lists start loading as soon as the activity is created.
 */
package com.evbevio.xingliu.idea

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.AgentCaseDetailActivity
import com.evbevio.xingliu.home.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J18 (and J19's entry): the inspiration tab's recommended agent cases and its style pages. */
@RunWith(RobolectricTestRunner::class)
class IdeaTabTest {

    @Before
    fun server() {
        TestServer.use()
    }

    private fun openIdeaTab(): MainActivity {
        // setup() takes the activity through create, start and resume, so its bottom bar exists
        // before main_two is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_two).performClick()
        return main
    }

    private fun list(main: MainActivity, id: Int): RecyclerView {
        // While the first load runs, the adapter can be missing or empty; the elvis gives 0 then,
        // so the wait keeps polling instead of throwing.
        waitUntil { main.findViewById<RecyclerView>(id)?.adapter?.itemCount ?: 0 > 0 }
        return main.findViewById(id)
    }

    @Test
    fun recommendedCaseOpensDetailAndMakeSameStyleGoesToAgentTab() {
        val main = openIdeaTab()
        val cases = list(main, R.id.rvIdeaSubRecommendContent)
        // A holder for position 0 exists only once layout has bound it, which can come after the
        // adapter already reports a count.
        waitUntil { cases.findViewHolderForAdapterPosition(0) != null }
        val first = cases.findViewHolderForAdapterPosition(0)!!.itemView

        first.performClick()
        // nextStartedActivity takes the intent Robolectric recorded, so it is read before the next
        // click can start anything else.
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(AgentCaseDetailActivity::class.java.name, detail.component!!.className)
        assertTrue(detail.getStringExtra("shareCode")!!.isNotEmpty())

        // The same item view is reused: this click is on the nested button, not the item, and it
        // must move MainActivity to the agent tab.
        first.findViewById<View>(R.id.itemMakeSameStyle).performClick()
        waitUntil { main.findViewById<View>(R.id.main_agent).isSelected }
    }

    @Test
    fun styleTagWithASinglePageShowsItsModels() {
        val main = openIdeaTab()
        main.findViewById<ViewPager>(R.id.vpIdeaContent).currentItem = 1
        // The tag list fills asynchronously; tab 1 can only be selected once there is more than
        // one tab.
        waitUntil { main.findViewById<TabLayout>(R.id.tlIdeaModelTabs)?.tabCount ?: 0 > 1 }
        val tags = main.findViewById<TabLayout>(R.id.tlIdeaModelTabs)
        // the recommended tag holds 30 models in one page of 60, a theme tag only a few: both are a last page
        val pages = main.findViewById<ViewPager2>(R.id.vpIdeaModelContent).getChildAt(0) as RecyclerView
        // Each tag is one page of the ViewPager2's inner RecyclerView; a page that is not bound
        // yet gives null and so 0 models.
        fun models(tag: Int) = pages.findViewHolderForAdapterPosition(tag)?.itemView
            ?.findViewById<RecyclerView>(R.id.rvIdeaSubModelContent)?.adapter?.itemCount ?: 0
        waitUntil { models(0) > 0 }
        tags.getTabAt(1)!!.select()
        waitUntil { models(1) > 0 }
    }
}
