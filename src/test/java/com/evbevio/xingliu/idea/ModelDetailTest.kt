/*
 * Robolectric tests drive the model detail screen against the test server while signed in as a
 * test account, and compare what the screen shows with what the API returns. `setUp` selects the
 * server and signs in before every test. Two helpers read model data straight from the API. `open`
 * builds the detail activity and waits until its title is filled. The tests cover collecting a
 * model and running it in the generator, a comment posted after the screen is recreated, version
 * tabs, and the login gate on a VIP model.
 */
package com.evbevio.xingliu.idea

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.activity.detail.ModelVersionDetailActivity
import com.evbevio.xingliu.activity.login.LoginTrafficActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.StarModelEntity
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J22: a model from the styles page: collect by the server's answer, run into the generator; the gates before a run. */
@RunWith(RobolectricTestRunner::class)
class ModelDetailTest {

    @Before
    fun setUp() {
        TestServer.use()
        TestAccounts.login("13800138022")
    }

    private fun serverModel(uuid: String) = runBlocking {
        (HttpApiFactory.feedApiService.getModelDetailByModelUuid(uuid) as NetResult.Success).data!!
    }

    /**
     * Reads only the first page of 20 recommended models. Tests that pick a model with `first { …
     * }` throw `NoSuchElementException` when none of those 20 fits.
     */
    private fun feedModels(): List<StarModelEntity> = runBlocking {
        (HttpApiFactory.feedApiService.getMainRecommendModels(mapOf("page" to 1, "pageSize" to 20)) as NetResult.Success).data!!.data!!
    }

    private fun open(intent: Intent): ModelDetailActivity {
        val detail = Robolectric.buildActivity(ModelDetailActivity::class.java, intent).setup().get()
        // A non-empty title is taken as the sign that the detail data has loaded and been bound.
        waitUntil { detail.findViewById<TextView>(R.id.model_title).text.isNotEmpty() }
        return detail
    }

    private fun open(modelUuid: String) =
        open(Intent(RuntimeEnvironment.getApplication(), ModelDetailActivity::class.java).putExtra("uuid", modelUuid))

    @Test
    fun modelFromStylesPageIsCollectedAndRunInTheGenerator() {
        // Opens the tab for `main_two`, then moves the idea pager to page 1.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_two).performClick()
        main.findViewById<ViewPager>(R.id.vpIdeaContent).currentItem = 1
        // `ViewPager2` keeps its pages in an inner `RecyclerView` at child 0, so the wait lasts
        // until that list has bound its first page.
        waitUntil { (main.findViewById<ViewPager2>(R.id.vpIdeaModelContent)?.getChildAt(0) as? RecyclerView)?.findViewHolderForAdapterPosition(0) != null }
        val page = (main.findViewById<ViewPager2>(R.id.vpIdeaModelContent).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val cards = page.findViewById<RecyclerView>(R.id.rvIdeaSubModelContent)
        waitUntil { cards.findViewHolderForAdapterPosition(0) != null }
        val name = cards.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.itemTitle).text.toString()
        cards.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val detail = open(shadowOf(main).nextStartedActivity)
        assertEquals(name, detail.findViewById<TextView>(R.id.model_title).text.toString())
        val modelUuid = detail.modelUuid!!

        // the version's page names the version
        detail.findViewById<View>(R.id.llJumpModelDescDetail).performClick()
        // The version page is built from the intent that the detail screen started when its
        // description row was clicked.
        val version = Robolectric.buildActivity(ModelVersionDetailActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        assertEquals("版本：" + serverModel(modelUuid).versions!![0].versionName, version.findViewById<TextView>(R.id.tvModelVersionName).text.toString())
        // The collect button must change this state, so the first version has to start out not
        // collected.
        assertFalse(serverModel(modelUuid).versions!![0].isCollect())

        detail.findViewById<View>(R.id.llCollectBtn).performClick()
        // Polls the server, not the button, so the test passes only once the collect request has
        // actually landed.
        waitUntil { serverModel(modelUuid).versions!![0].isCollect() }

        // a VIP model runs on its trials (the stand-in grants 3): wait for the count first
        if (serverModel(modelUuid).versions!![0].isVipModel()) waitUntil { detail.findViewById<TextView>(R.id.vip_count).text == "试用 3 次" }
        detail.findViewById<View>(R.id.imageJumpLayout).performClick()
        waitUntil { GeneratorEditDialogHelper.isGeneratorDialogShowing() }
        val flavors = GeneratorEditDraftManager.draft.currentBaseModel.selectedFlavors
        // The generator draft must hold exactly one flavor, the first version's `versionUuid`.
        assertEquals(listOf(serverModel(modelUuid).versions!![0].versionUuid), flavors.map { it.versionUuid })
    }

    /** The system recreates the screen (a rotation): a comment sent afterwards still reaches the server. */
    @Test
    fun commentAfterTheScreenIsRecreatedIsPosted() {
        val uuid = feedModels().first().modelUuid!!
        val intent = Intent(RuntimeEnvironment.getApplication(), ModelDetailActivity::class.java).putExtra("uuid", uuid)
        val controller = Robolectric.buildActivity(ModelDetailActivity::class.java, intent).setup()
        waitUntil { controller.get().findViewById<TextView>(R.id.model_title).text.isNotEmpty() }
        // `recreate` destroys the activity and builds a new instance. That is why
        // `controller.get()` is read again afterwards and the title is awaited a second time.
        controller.recreate()
        val detail = controller.get()
        waitUntil { detail.findViewById<TextView>(R.id.model_title).text.isNotEmpty() }

        detail.findViewById<View>(R.id.llCommentBtn).performClick()
        // Gives the comment input panel time to appear before it is looked up through the window's
        // decor view.
        settle(300)
        val input = detail.window.decorView.findViewById<EditText>(R.id.etContent)
        input.setText("重建后的评论")
        (input.parent as View).findViewById<View>(R.id.ivSend).performClick()
        // Polls the server's comment list (type "0", up to 50 entries) until the posted text
        // appears in it.
        waitUntil {
            val list = runBlocking { HttpApiFactory.getCommunityApiService().getCommentList(mapOf("uuid" to uuid, "type" to "0", "page" to 1, "pageSize" to 50)) }
            (list as NetResult.Success).data!!.commentList.orEmpty().any { it.content == "重建后的评论" }
        }
    }

    /** J22 versions: each tab reads its own version's name, and the version a link asks for is the highlighted one. */
    @Test
    fun versionTabsNameTheirVersionsAndHighlightTheAskedOne() {
        // Uses the first feed model with exactly three versions and asks for the one at index 1.
        val uuid = feedModels().map { it.modelUuid!! }.first { serverModel(it).versions!!.size == 3 }
        val asked = serverModel(uuid).versions!![1]
        val detail = open(Intent(RuntimeEnvironment.getApplication(), ModelDetailActivity::class.java)
            .putExtra("uuid", uuid).putExtra("checkModelVersionId", asked.id))
        val tabs = detail.findViewById<RecyclerView>(R.id.rvModelVersionTabs)
        waitUntil { tabs.childCount == 3 }
        val names = (0 until 3).map { tabs.getChildAt(it).findViewById<TextView>(R.id.tvModelVersionName) }
        // Tab order follows the server's version order, newest name first.
        assertEquals(listOf("v3.0", "v2.0", "v1.0"), names.map { it.text.toString() })
        val brand = detail.getColor(R.color.text_brand)
        // Text colors are compared as color ints, so only the tab at index 1, the asked version,
        // may use the brand color.
        assertEquals(listOf(false, true, false), names.map { it.currentTextColor == brand })
    }

    @Test
    fun vipModelShowsTrialsAndRunNeedsLogin() {
        val vipModel = feedModels().first { it.isVipModel() }
        val detail = open(vipModel.modelUuid!!)
        val trials = detail.findViewById<TextView>(R.id.vip_count)
        waitUntil { trials.text == "试用 3 次" }
        assertEquals(View.VISIBLE, trials.visibility)

        // The user signs out only after the detail screen has loaded its trial count.
        TestAccounts.logout()
        // The dialog state is recorded before the click. An unchanged state afterwards, together
        // with the login screen being started, shows that the generator did not open.
        val shown = GeneratorEditDialogHelper.isGeneratorDialogShowing()
        detail.findViewById<View>(R.id.imageJumpLayout).performClick()
        assertEquals(LoginTrafficActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        assertEquals(shown, GeneratorEditDialogHelper.isGeneratorDialogShowing())
    }
}
