/*
 * Exercises the comment section of ImageDetailActivity against the test server. setUp logs in one
 * account and takes the first recommended image's uuid. Each test opens the detail screen for that
 * image, acts through the comment bar and the list rows, and checks both the list's rows and the
 * server's comment list fetched directly with pageSize 50. rowOf only sees rows that are laid out,
 * so a comment far down an unscrolled list would read as missing.
 */
package com.evbevio.xingliu.idea

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.detail.ImageDetailActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.CommentEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.home.clickText
import com.evbevio.xingliu.home.findText
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J23: comments under an image: list, post (login and bound-phone gates), like, delete. */
@RunWith(RobolectricTestRunner::class)
class CommentTest {

    private lateinit var imageUuid: String

    @Before
    fun setUp() {
        TestServer.use()
        TestAccounts.login("13800138023")
        // Fetches the first recommendation page and keeps the first image's uuid; the cast and !!
        // fail setUp if the call fails or the feed is empty.
        imageUuid = runBlocking {
            val params = mutableMapOf<String, Any>("cid" to DeviceUtil.getCid(), "page" to 1, "pageSize" to "30", "requestId" to "t")
            (HttpApiFactory.feedApiService.getMainRecommendImages(params) as NetResult.Success).data!!.data!!.first().uuid!!
        }
    }

    private fun open(): ImageDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity::class.java).putExtra("uuid", imageUuid)
        val detail = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup().get()
        // mImageUuid is checked as well as the list, so the wait holds until the screen has taken
        // its uuid.
        waitUntil { detail.mImageUuid.isNotEmpty() && detail.findViewById<RecyclerView>(R.id.rvComment) != null }
        return detail
    }

    private fun serverList() = runBlocking {
        val r = HttpApiFactory.getCommunityApiService().getCommentList(mapOf("uuid" to imageUuid, "type" to "1", "page" to 1, "pageSize" to 50))
        (r as NetResult.Success).data!!
    }

    private fun serverComments(): List<CommentEntity> = serverList().commentList ?: listOf()

    /**
     * Scans only the RecyclerView's attached children and returns the first whose subtree holds
     * the text.
     */
    private fun rowOf(list: RecyclerView, content: String): View? {
        for (i in 0 until list.childCount) {
            val row = list.getChildAt(i)
            if (row.findText(content) != null) return row
        }
        return null
    }

    /**
     * Settles 300 ms first so the input has time to appear; null means no comment input was
     * opened.
     */
    private fun findEdit(detail: ImageDetailActivity): EditText? {
        settle(300)
        return detail.window.decorView.findViewById(R.id.etContent)
    }

    @Test
    fun postedCommentShowsInTheListAndTheTabCount() {
        val detail = open()
        val list = detail.findViewById<RecyclerView>(R.id.rvComment)
        // the count takes replies in, the list only root comments
        val before = serverList().commentCount!!
        val tabs = detail.findViewById<TabLayout>(R.id.tlTabs)
        // the user comments once the page's comments have arrived (a post before that counts from 0)
        waitUntil("the comments") { tabs.getTabAt(0)!!.text == "评论 $before" }

        detail.findViewById<View>(R.id.llCommentBtn).performClick()
        val input = findEdit(detail)!!
        input.setText("好看的图")
        (input.parent as View).findViewById<View>(R.id.ivSend).performClick()
        // the server's answer comes before the page has put the local row in its list
        while (serverComments().none { it.content == "好看的图" }) Thread.sleep(20)
        Thread.sleep(300)

        waitUntil { rowOf(list, "好看的图") != null }
        assertEquals(before + 1, serverList().commentCount)
        // With a starting count of 3, for example, the tab should read 评论 4 after one post.
        assertEquals("评论 ${before + 1}", tabs.getTabAt(0)!!.text)
    }

    /** The system recreates the screen (a rotation): a comment sent afterwards still reaches the server and the list. */
    @Test
    fun commentAfterTheScreenIsRecreatedIsPosted() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImageDetailActivity::class.java).putExtra("uuid", imageUuid)
        val controller = Robolectric.buildActivity(ImageDetailActivity::class.java, intent).setup()
        waitUntil { controller.get().findViewById<RecyclerView>(R.id.rvComment) != null }
        // The list is waited on before recreate so the first instance has finished setting up; the
        // same wait then runs on the new instance.
        controller.recreate()
        val detail = controller.get()
        waitUntil { detail.mImageUuid.isNotEmpty() && detail.findViewById<RecyclerView>(R.id.rvComment) != null }

        detail.findViewById<View>(R.id.llCommentBtn).performClick()
        val input = findEdit(detail)!!
        input.setText("重建后的评论")
        (input.parent as View).findViewById<View>(R.id.ivSend).performClick()
        // Checked on the server first, then on the new instance's list, which is looked up again
        // on detail instead of being reused.
        waitUntil("the posted comment") { serverComments().any { it.content == "重建后的评论" } }
        waitUntil("its row") { rowOf(detail.findViewById(R.id.rvComment), "重建后的评论") != null }
    }

    @Test
    fun commentingNeedsABoundPhone() {
        // Clearing the local phone number is all that changes, and the comment button then shows
        // the bind-phone prompt instead of an input.
        UserManager.phoneNumber = null
        val detail = open()
        detail.findViewById<View>(R.id.llCommentBtn).performClick()
        settle(300)
        assertNull(findEdit(detail))
        assertNotNull(detail.window.decorView.findText("绑定手机号"))
    }

    @Test
    fun likeThenDeleteOwnComment() {
        // The comment is posted through the API before the screen opens, so it is already on the
        // server when the list first loads.
        val posted = runBlocking {
            HttpApiFactory.getCommunityApiService().comment(mapOf("uuid" to imageUuid, "rootId" to 0, "type" to "1", "content" to "我的评论"))
        }
        assertTrue(posted is NetResult.Success)
        val detail = open()
        val list = detail.findViewById<RecyclerView>(R.id.rvComment)
        waitUntil { rowOf(list, "我的评论") != null }

        // Each step looks the row up again instead of keeping the view found earlier.
        rowOf(list, "我的评论")!!.findViewById<View>(R.id.llCommentLikeInfo).performClick()
        // The like is checked on the server first, then in the row's like button selected state.
        waitUntil { serverComments().first { it.content == "我的评论" }.isLikeTrue() }
        waitUntil { rowOf(list, "我的评论")!!.findViewById<View>(R.id.ivCommentLikeBtn).isSelected }

        // Tapping the comment body leads to the delete option and then to its confirm button, with
        // 300 ms settles in between for each popup to show.
        rowOf(list, "我的评论")!!.findViewById<View>(R.id.clCommentContent).performClick()
        settle(300)
        detail.window.decorView.clickText("删除")
        settle(300)
        detail.window.decorView.findViewById<View>(R.id.btnConfirm).performClick()
        waitUntil { rowOf(list, "我的评论") == null }
        // Both the row and the server's copy of the comment must be gone.
        assertTrue(serverComments().none { it.content == "我的评论" })
    }
}
