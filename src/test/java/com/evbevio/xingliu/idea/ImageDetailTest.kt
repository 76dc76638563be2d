/*
 * Checks ImageDetailActivity against TestServer as a signed-in account. Helpers fetch a feed
 * image, or publish one as the account's own work, through HttpApiFactory. open builds the detail
 * from the same extras the image lists pass and waits for its data and author to load. Each test
 * clicks the page and then asks the server directly to confirm what changed. The login in setUp
 * comes after TestServer.use so that the account is created on that server.
 */
package com.evbevio.xingliu.idea

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.ImageEntity
import com.evbevio.xingliu.home.clickText
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.view.generator.GeneratorEditDialogHelper
import com.evbevio.xingliu.view.generator.GeneratorEditDraftManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** J21: an image's detail: collect (by the server's answer), draw the same, and the author's delete. */
@RunWith(RobolectricTestRunner::class)
class ImageDetailTest {

    @Before
    fun setUp() {
        TestServer.use()
        TestAccounts.login("13800138021")
    }

    private fun feedImage(): ImageEntity = runBlocking {
        // The feed takes page as a number but pageSize as a string; every test uses the first
        // image of page 1, so an empty feed makes first() throw.
        val params = mutableMapOf<String, Any>("cid" to DeviceUtil.getCid(), "page" to 1, "pageSize" to "30", "requestId" to "t")
        (HttpApiFactory.feedApiService.getMainRecommendImages(params) as NetResult.Success).data!!.data!!.first()
    }

    /** Opens the detail the way the image lists do (CommonImageListAdapter's extras). */
    private fun open(image: ImageEntity) = open(image.uuid!!, image.imageUrl, image.width ?: 0f, image.height ?: 0f)

    /**
     * When the size or thumbnail is missing it becomes 0f or an empty string, which is also what
     * open(image) passes for a null width or height; an own work supplies only its uuid.
     */
    private fun open(uuid: String, url: String? = null, width: Float = 0f, height: Float = 0f): ImageDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity::class.java)
            .putExtra("imageThumbnail", url ?: "").putExtra("uuid", uuid)
            .putExtra("imageWidth", width).putExtra("imageHeight", height)
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup().get()
        // The detail load fills both fields, and isAuthor and the collect label depend on them, so
        // no test touches the page before this returns.
        waitUntil { detail.mImageDetailData != null && detail.mAuthorUuid.isNotEmpty() }
        return detail
    }

    /**
     * Reads isLike straight from the image detail endpoint, without the activity, so the assertion
     * reflects what the server stored rather than what the label shows.
     */
    private fun liked(uuid: String) = runBlocking {
        (HttpApiFactory.feedApiService.imageDetail(uuid) as NetResult.Success).data!!.isLike == 1
    }

    @Test
    fun collectFollowsTheServersAnswer() {
        val image = feedImage()
        val detail = open(image)
        val label = detail.findViewById<TextView>(R.id.tvCollect)
        // For a fresh account the image starts out not collected, so the label starts at the
        // uncollected text.
        assertEquals("收藏", label.text.toString())

        detail.findViewById<View>(R.id.llCollectBtn).performClick()
        waitUntil { label.text.toString() == "已收藏" }
        assertTrue(detail.findViewById<View>(R.id.ivCollect).isSelected)
        assertTrue(liked(image.uuid!!))

        // The second click reverses the first; the toast and the server's isLike must both agree
        // with the label.
        detail.findViewById<View>(R.id.llCollectBtn).performClick()
        waitUntil { label.text.toString() == "收藏" }
        assertEquals("已取消", ShadowToast.getTextOfLatestToast())
        assertFalse(liked(image.uuid!!))
    }

    @Test
    fun drawSameFillsTheGeneratorWithTheImagesRecipe() {
        val image = feedImage()
        val detail = open(image)
        // the info tab's tags name the base model and the LoRA the work used
        waitUntil { detail.viewModel2.imageGenerateState.value.imageTagList != null }
        val tags = detail.viewModel2.imageGenerateState.value.imageTagList!!.map { it.firstText }
        assertTrue(tags.toString(), tags.containsAll(listOf("Star-3 Alpha", image.modelName)))
        // Draw-same opens the generator dialog and fills GeneratorEditDraftManager's shared draft,
        // whose prompt must match the detail's generateInfo.
        detail.findViewById<View>(R.id.tvDrawSameStyle).performClick()
        waitUntil { GeneratorEditDialogHelper.isGeneratorDialogShowing() }
        val draft = GeneratorEditDraftManager.draft
        assertEquals(detail.mImageDetailData!!.generateInfo!!.promptCn, draft.prompt.toString())
        assertEquals(0, draft.referenceImage.referenceType)
        assertTrue(draft.isRecurrent)
    }

    @Test
    fun authorDeletesOwnWorkAfterConfirming() {
        // Publishing a feed image's URL as this account's work gives a uuid authored by the
        // account, which is what makes the detail show the author's menu.
        val own = runBlocking {
            val params = mapOf<String, Any>("title" to "我的作品", "remark" to "", "shareToLib" to true,
                "images" to listOf(mapOf("imageUrl" to feedImage().imageUrl)), "cid" to DeviceUtil.getCid())
            (HttpApiFactory.taskApiService.publishMyImagesWork(params) as NetResult.Success).data!!
        }
        val detail = open(own)
        assertTrue(detail.isAuthor)
        detail.findViewById<View>(R.id.moreBtn).performClick()
        // settle lets the more-menu popup, and later the confirm dialog, lay out before its text
        // or button is looked up in the window's view tree.
        settle(300)
        detail.window.decorView.clickText("删除")
        settle(300)
        detail.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "删除成功" }
        // After the delete, the server answers Fail for that uuid, which shows the deletion
        // reached the server and not only the screen.
        assertTrue(runBlocking { HttpApiFactory.feedApiService.imageDetail(own) } is NetResult.Fail)
    }
}
