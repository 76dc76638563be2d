/*
 * Exercises the Mine tab and My Space against TestServer. Each test signs in a fresh account or
 * logs out, prepares server data directly through HttpApiFactory, then builds MainActivity or
 * MySpaceActivity in Robolectric. It finds the child fragments that show the results and checks
 * them. generateWork starts a generation and polls My Space's list until the result appears. The
 * helpers drain the main looper and force a layout, so fragments and list items exist before they
 * are inspected. The last test runs the canvas parser on a thread of its own, so a parse stuck in
 * a loop cannot hang the run.
 */
package com.evbevio.xingliu.mine

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.MySpaceActivity
import com.evbevio.xingliu.activity.detail.WorkDetailActivity
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.canvas_editor.CanvasEditorDialog
import com.evbevio.xingliu.canvas_editor.data.createFrameData
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.OwnAreaListEntity
import com.evbevio.xingliu.data.parser.CanvasDataParser
import com.evbevio.xingliu.dialog.PullDownFilterDialog
import com.evbevio.xingliu.fragment.CollectFragment
import com.evbevio.xingliu.fragment.OwnAreaFragment
import com.evbevio.xingliu.fragment.OwnAreaFrameFragment
import com.evbevio.xingliu.fragment.OwnAreaProductFragment
import com.evbevio.xingliu.fragment.OwnAreaProjectFragment
import com.evbevio.xingliu.fragment.ReleaseFragment
import com.evbevio.xingliu.fragment.UserCollectImagesFragment
import com.evbevio.xingliu.fragment.UserFragment
import com.evbevio.xingliu.home.waitUntil as waitFor
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.Base64Util
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.utils.PublicRequestEventHelper
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import java.util.zip.Deflater

/** J33 the Mine tab and J34 My Space, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineTest {

    @Before
    fun server() {
        TestServer.use()
    }

    @Test
    fun mineTabShowsProfilePowerAndPublishedWorks() {
        TestAccounts.login("13800003301")
        // The work is generated before publishing because the publish body needs its image URL,
        // generateId and outputId.
        val work = generateWork("海边的灯塔")
        runBlocking {
            HttpApiFactory.taskApiService.publishMyImagesWork(mapOf("title" to "灯塔", "remark" to "", "shareToLib" to true,
                "images" to listOf(mapOf("imageUrl" to work.images!![0].imageUrl, "generateId" to work.generateId,
                    "outputId" to work.images[0].outputId)), "cid" to DeviceUtil.getCid()))
        }
        // The expected power is read from the server before the tab loads, so the tab's value is
        // compared with the same source.
        val power = runBlocking { (HttpApiFactory.userInfoApiService.getUserPowerBalance() as NetResult.Success).data!!.leftPower }

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        // The release list is a child of UserFragment; single() fails if there is none or more
        // than one.
        val release = userFragment(main).childFragmentManager.fragments.filterIsInstance<ReleaseFragment>().single()
        waitFor("profile, power and works") {
            // Both conditions share one wait, so the test cannot pass on a half-loaded page: the
            // points text must match and exactly one work must be listed.
            main.findViewById<TextView>(R.id.userPoint).text.toString() == power && (release.mAdapter?.itemCount ?: 0) == 1
        }
        assertEquals("用户3301", main.findViewById<TextView>(R.id.userName).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.vipTagImageView).visibility)
        // The listed work must show the generated image's thumbnail.
        assertEquals(work.images!![0].imageThumbnail, release.mAdapter!!.data[0].imageThumbnail)
    }

    @Test
    fun collectingAnImageAddsItToTheCollections() {
        TestAccounts.login("13800003302")
        val work = generateWork("林间小屋")
        val uuid = runBlocking {
            (HttpApiFactory.taskApiService.publishMyImagesWork(mapOf("title" to "小屋", "remark" to "", "shareToLib" to true,
                "images" to listOf(mapOf("imageUrl" to work.images!![0].imageUrl, "generateId" to work.generateId,
                    "outputId" to work.images[0].outputId)), "cid" to DeviceUtil.getCid())) as NetResult.Success).data!!
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        val collect = userFragment(main).childFragmentManager.fragments.filterIsInstance<CollectFragment>().single()
        // CollectFragment adds its own children only after a looper pass, so the images fragment
        // is looked up after idle.
        idle()
        val images = collect.childFragmentManager.fragments.filterIsInstance<UserCollectImagesFragment>().single()
        waitFor("the empty collection") { images.view!!.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }

        // collectImage is called directly, not from a detail page; the empty callback drops its
        // result, and the wait checks the list instead.
        PublicRequestEventHelper.collectImage(uuid, "1") {}
        waitFor("the collected image") { images.mAdapter?.itemCount == 1 }
        val tabs = collect.view!!.findViewById<TabLayout>(R.id.tlCollect)
        // Tab 1 of tlCollect is the image tab; its label must be the image_count string formatted
        // with 1.
        assertEquals(main.getString(R.string.image_count, 1), tabs.getTabAt(1)!!.text.toString())
        assertEquals(View.GONE, images.view!!.findViewById<View>(R.id.emptyView).visibility)
    }

    @Test
    fun loggedOutMineOffersLoginInMySpace() {
        TestAccounts.logout()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        idle()
        // When logged out, the name field shows the generic mine string instead of a user name.
        assertEquals(main.getString(R.string.mine), main.findViewById<TextView>(R.id.userName).text.toString())

        main.findViewById<View>(R.id.userMySpace).performClick()
        // MySpaceActivity is built from the intent the click started, so it gets the same extras
        // as in the app.
        val space = Robolectric.buildActivity(MySpaceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        val notLogin = space.findViewById<ViewGroup>(R.id.notLoginView)
        assertEquals(View.VISIBLE, notLogin.visibility)
        notLogin.findViewById<View>(R.id.btnPrimary).performClick()
        assertEquals(LoginTrafficActivity::class.java.name, shadowOf(space).nextStartedActivity.component!!.className)
    }

    @Test
    fun mySpaceListsWorksAndProjectsAndOpensThem() {
        TestAccounts.login("13800003401")
        val work = generateWork("雪山日出")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        main.findViewById<View>(R.id.userMySpace).performClick()
        val space = Robolectric.buildActivity(MySpaceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // OwnAreaFragment holds the works, projects and frames pages in its child fragment
        // manager, which is searched by type for each page.
        val pages = space.supportFragmentManager.fragments.filterIsInstance<OwnAreaFragment>().single().childFragmentManager
        val products = pages.fragments.filterIsInstance<OwnAreaProductFragment>().single()
        // A fresh account has exactly one work, the one generateWork made.
        waitFor("my works") { products.mAdapter.itemCount == 1 }
        itemView(products.view!!.findViewById(R.id.rvImages), 0).performClick()
        val detail = shadowOf(space).nextStartedActivity
        assertEquals(WorkDetailActivity::class.java.name, detail.component!!.className)
        // The work detail receives the generation's id under GENERATE_ID.
        assertEquals(work.generateId, detail.getStringExtra("GENERATE_ID"))

        // the source filter asks the server for works made on a computer: there are none
        space.findViewById<View>(R.id.sourceFilterButton).findViewById<View>(R.id.btnFilter).performClick()
        idle()
        // The filter dialog is a view inside the window's tree, so it is found by type with
        // findView rather than as a separate window.
        val filter = findView(space.window.decorView) { it is PullDownFilterDialog } as PullDownFilterDialog
        // itemView measures and lays out the filter list first, so the holder at position 2 is
        // bound before it is clicked.
        itemView(filter.findViewById(R.id.rvFilter), 2).performClick()
        waitFor("no computer works") { products.mAdapter.itemCount == 0 }
        assertEquals(View.VISIBLE, products.view!!.findViewById<View>(R.id.emptyView).visibility)

        // J34 projects: the one a new user has from the web, named, counted and covered from its canvas data
        space.findViewById<View>(R.id.tvProjectBtn).performClick()
        val projects = pages.fragments.filterIsInstance<OwnAreaProjectFragment>().single()
        // A new account's project shows its name, a subtitle ending in the image count, and three
        // cover images.
        waitFor("my projects") { projects.mAdapter.itemCount == 1 }
        val list = projects.view!!.findViewById<RecyclerView>(R.id.rvProjects)
        val project = itemView(list, 0)
        assertEquals("我的第一个画布", project.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertTrue(project.findViewById<TextView>(R.id.tvSubTitle).text.endsWith("3张"))
        assertEquals(3, projects.mAdapter.data.single().projectCoverList!!.size)
        project.performClick()
        // Opening a project gives the same RecyclerView a new adapter, so the wait checks that the
        // adapter is no longer the project adapter and that it holds three items.
        waitFor("the project's images and frame") { list.adapter !== projects.mAdapter && list.adapter!!.itemCount == 3 }
        itemView(list, 0).performClick()
        idle()
        // Clicking one of the project's images opens CanvasEditorDialog as a view inside the
        // space's window.
        assertTrue(findView(space.window.decorView) { it is CanvasEditorDialog } != null)
    }

    @Test
    fun mySpaceFramesOpenTheCanvas() {
        TestAccounts.login("13800003402")
        runBlocking {
            // An empty canvas is compressed the way the parser expects, saved as a project of type
            // 1, and given a 1024x768 frame, so the frames page has exactly one item.
            val canvas = CanvasDataParser.compressCanvasData("""{"elements":[]}""")
            val project = HttpApiFactory.canvasApiService.saveCanvasProject(mapOf("projectType" to 1, "canvas" to canvas))
            createFrameData((project as NetResult.Success).data!!.projectId!!, "frame-1", 1024, 768)
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        main.findViewById<View>(R.id.userMySpace).performClick()
        val space = Robolectric.buildActivity(MySpaceActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        space.findViewById<View>(R.id.tvFrameBtn).performClick()
        // The frames button is clicked before the page fragment is looked up, so the manager has
        // already created it.
        val pages = space.supportFragmentManager.fragments.filterIsInstance<OwnAreaFragment>().single().childFragmentManager
        val frames = pages.fragments.filterIsInstance<OwnAreaFrameFragment>().single()
        waitFor("my frames") { frames.mAdapter.itemCount == 1 }
        itemView(frames.view!!.findViewById(R.id.rvFrames), 0).performClick()
        idle()
        assertTrue(findView(space.window.decorView) { it is CanvasEditorDialog } != null)
    }

    @Test
    fun cutOffCanvasDataIsRejectedInsteadOfHanging() {
        // Forty image elements make the JSON long enough that half of the compressed stream ends
        // in the middle of its data.
        val json = (1..40).joinToString(",", """{"elements":[""", "]}") { """{"id":"element-image-$it","type":"image"}""" }.toByteArray()
        val deflater = Deflater(3).apply { setInput(json); finish() }
        // The buffer is the input size plus 64, so one deflate call holds the whole output; size
        // is the number of bytes written, and end frees the deflater.
        val out = ByteArray(json.size + 64)
        val size = deflater.deflate(out).also { deflater.end() }
        // its zlib header (78 5E) is not one the parser takes for zlib, so the deflate branch reads it; the stream stops halfway
        val cut = "SHAKKERDATA://" + Base64Util.encodeBase64(out.copyOf(size / 2))
        // parsed off the test thread, so a parse that never ends fails the test (Robolectric's timeout cannot stop a busy loop)
        val parse = FutureTask { CanvasDataParser.parseCanvasData(cut) }
        Thread(parse).apply { isDaemon = true }.start()
        // The parse must finish within 10 seconds and return null; a timeout throws and fails the
        // test, and the daemon flag lets the JVM exit even if the thread keeps spinning.
        assertNull(parse.get(10, TimeUnit.SECONDS))
    }

    /** A finished generation of the signed-in user, as My Space lists it. */
    private fun generateWork(prompt: String): OwnAreaListEntity.Data = runBlocking {
        // The create call's answer is ignored; the loop below detects completion by the work
        // appearing in My Space.
        HttpApiFactory.taskApiService.createImageV2(mapOf("text2img" to mapOf("prompt" to prompt, "width" to 512, "height" to 512)))
        // Polls every 300 ms for at most 20 seconds; once the deadline passes, check throws
        // IllegalStateException with its message.
        val end = System.currentTimeMillis() + 20_000
        var work: OwnAreaListEntity.Data? = null
        while (work == null) {
            check(System.currentTimeMillis() < end) { "the generation did not finish" }
            Thread.sleep(300)
            val own = HttpApiFactory.feedApiService.getOwnAreaImages(mapOf("page" to 1, "pageSize" to 20, "deviceType" to ""))
            // The first item of the list is taken as the new work, which relies on the account
            // having no earlier work.
            work = (own as? NetResult.Success)?.data?.list?.firstOrNull()
        }
        work
    }

    private fun userFragment(main: MainActivity): UserFragment {
        // The bottom-bar click adds UserFragment in a later main-looper task, so the looper is
        // drained before the fragment is looked up.
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<UserFragment>().single()
    }

    private fun itemView(list: RecyclerView, position: Int): View {
        idle()
        // The list gets no size unless one is forced, so it is measured and laid out at 720x1280;
        // without this no holders are bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Depth-first search from view, checking a parent before its children, that returns the first
     * match or null.
     */
    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * Runs every task now due on the main looper, which is how posted fragment transactions and
     * adapter updates take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

}
