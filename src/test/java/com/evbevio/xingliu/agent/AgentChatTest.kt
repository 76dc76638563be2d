/*
 * Robolectric tests of the agent tab in MainActivity. They cover streamed chat replies, the
 * history drawer, sharing, the image viewer, file-type cards, the stop button and the eligibility
 * gate, all against TestServer. Most tests start from eligibleAgentTab, which logs in a fresh
 * phone number and marks it eligible on the server. It then waits until AgentInviteCodeManager and
 * UserManager report eligibility and power. Tests drive the fragment's views by id and read
 * ChatStreamAdapter.data. Replies arrive asynchronously, so checks use waitUntil with up to thirty
 * seconds, and idle or idleFor run main-looper work. Popups are found by walking the decor view
 * with all, and controller keeps the last built MainActivity so close can tear it down.
 */
package com.evbevio.xingliu.agent

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.ThreeDModelPreviewActivity
import com.evbevio.xingliu.activity.detail.ModelDetailActivity
import com.evbevio.xingliu.adapter.ChatStreamAdapter
import com.evbevio.xingliu.data.api.agent.entity.LoraRecommendationStage
import com.evbevio.xingliu.data.bean.AgentImageEntity
import com.evbevio.xingliu.data.bean.ImageUrlInfo
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerate3DEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateAudioEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateHtmlEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateSvgEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentImageAnalyzerEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentLoraRecommendationEntity
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentGenerateImageEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentNormalTextEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentQuestionsEntity
import com.evbevio.xingliu.data.bean.agentmessage.agentoutput.AgentReplyComplete
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.dialog.ApplyAgentGuidePop
import com.evbevio.xingliu.dialog.ApplyAgentPop
import com.evbevio.xingliu.dialog.InputAgentInviteCodePop
import com.evbevio.xingliu.dialog.drawer.AgentChatHistoryDrawer
import com.evbevio.xingliu.editor.agent.viewer.AgentImageEditorViewerDialog
import com.evbevio.xingliu.fragment.AgentFragment
import com.evbevio.xingliu.home.waitUntil
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.view.agent.AgentCardAudioView
import com.evbevio.xingliu.view.agent.AgentCardGenerate3DView
import com.evbevio.xingliu.view.agent.AgentCardGenerateHtmlView
import com.evbevio.xingliu.view.agent.AgentCardImageListView
import com.evbevio.xingliu.view.agent.AgentCardLoraListView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** J28–J31, J43, J44: the agent tab's chat, its eligibility gate, sharing a chat, a card's image viewer and the file cards, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AgentChatTest {

    @Before
    fun setUp() {
        // Each test starts logged out and with canUseAgent false, so eligibility can come only
        // from the server's guide info.
        TestServer.use()
        TestAccounts.logout()
        AgentInviteCodeManager.setCanUseAgent(false)
    }

    /**
     * Replaced by every openAgentTab call, so close tears down only the activity built last; it
     * stays null if no tab was opened.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** Closes the main screen, so no frame of its cards (the audio card's slider label) is left for the next test. */
    @After
    fun close() {
        // The safe calls make this a no-op when no activity was built; the calls follow the
        // lifecycle order pause, stop, destroy.
        controller?.pause()?.stop()?.destroy()
    }

    /** J28, J31, J30: an eligible user sends a prompt, sees the streamed cards, finds the chat in the history, shares it, adds an image back. */
    @Test
    fun eligibleUserChatsThenFindsAndSharesTheThread() {
        // Each test uses its own phone number, so each gets a fresh account with no earlier
        // threads.
        val (main, page) = eligibleAgentTab("13900000281")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llNewChatGuide).visibility)
        assertFalse(page.findViewById<View>(R.id.btnSend).isEnabled) // nothing typed yet

        page.findViewById<EditText>(R.id.etChatInput).setText("画一只橘猫")
        page.findViewById<View>(R.id.btnSend).performClick()
        // data holds the chat's messages in display order, starting with the user's input.
        val adapter = page.findViewById<RecyclerView>(R.id.rvChatStream).adapter as ChatStreamAdapter
        // AgentReplyComplete is only present once the reply has ended, so its presence marks a
        // finished turn.
        waitUntil("the reply to complete", timeoutMs = 30_000) { adapter.data.any { it is AgentReplyComplete } }

        assertTrue(adapter.data.first() is ChatStreamInputEntity)
        val texts = adapter.data.filterIsInstance<AgentNormalTextEntity>().map { it.typewriterContent.get().toString() }
        // The list of all reply texts is passed as the failure message, so a miss shows what did
        // arrive.
        assertTrue(texts.toString(), texts.any { it.contains("收到：画一只橘猫") })
        // single() also fails if more than one image card came.
        assertEquals(1, adapter.data.filterIsInstance<AgentGenerateImageEntity>().single().imageList.size)
        assertEquals(View.GONE, page.findViewById<View>(R.id.llNewChatGuide).visibility)

        // the history drawer lists the thread under its prompt
        page.findViewById<View>(R.id.btnShowMenu).performClick()
        // Until the drawer exists, popupOf returns null and the search falls back to the page, so
        // the wait keeps polling instead of throwing.
        waitUntil("the history list", timeoutMs = 30_000) { "画一只橘猫" in texts(popupOf<AgentChatHistoryDrawer>(main) ?: page) }

        // share: the reply's share button fetches a share code and opens the share grid
        popupOf<AgentChatHistoryDrawer>(main)!!.dismiss()
        idle()
        val rv = page.findViewById<RecyclerView>(R.id.rvChatStream)
        // RecyclerView only has views for the positions it has laid out, so the list is scrolled
        // to the last message before its share button is searched for.
        rv.scrollToPosition(adapter.data.size - 1)
        idle()
        val share = findAll(rv, R.id.btnShareChat).first()
        share.performClick()
        // The share grid counts as open once the wechat_friend label appears anywhere in the
        // activity's view tree.
        waitUntil("the share grid", timeoutMs = 30_000) { main.getString(R.string.wechat_friend) in texts(main.window.decorView) }

        // J30: a generated image opens in the viewer, and "add to chat" puts it into the input bar
        rv.scrollToPosition(adapter.data.indexOfFirst { it is AgentGenerateImageEntity })
        idle()
        // The first CardView inside the image list card is the image tile; clicking it opens the
        // viewer.
        all(rv).filterIsInstance<AgentCardImageListView>().flatMap { all(it) }.first { it is CardView }.performClick()
        idle()
        popupOf<AgentImageEditorViewerDialog>(main)!!.findViewById<View>(R.id.btnSendToChat).performClick()
        idle()
        // The image sent to the chat shows up as one item in the selected-images row of the input
        // bar.
        assertEquals(1, page.findViewById<RecyclerView>(R.id.rvSelectedImages).adapter!!.itemCount)

        // J28 history: a new chat empties the page; picking the thread in the drawer loads it back
        reopen(main, page, "画一只橘猫")
        assertEquals("画一只橘猫", page.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    /** J30 brush edit: the image goes out as {url, markedUrl} with its mask; the turn analyses it and the thread reopens with it. */
    @Test
    fun brushEditedImageIsAnalysedAndItsThreadReopens() {
        val (main, page) = eligibleAgentTab("13900000283")
        val url = UserManager.headImage!! // the avatar: an image the stand-in holds
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<AgentFragment>().single()
        // Sends the prompt with one brush-mask image whose ImageUrlInfo uses the avatar URL for
        // both fields, as in the test's description. No image counts as the mask, and the edit
        // history is empty.
        fragment.autoSendAgentMsg("把背景换成蓝色", listOf(AgentImageEntity.BrushMaskImageEntity(ImageUrlInfo(url, url), null, null, url, ArrayDeque())), false)
        val adapter = replyOf(page)
        // replyOf has already waited for the turn to complete, so an analyser card must be present
        // in that turn.
        assertTrue(adapter.data.any { it is AgentImageAnalyzerEntity })

        val reopened = reopen(main, page, "把背景换成蓝色")
        // The image survives the round trip: the reopened thread has one user input holding one
        // image, and its image_url is the avatar URL.
        assertEquals(url, reopened.filterIsInstance<ChatStreamInputEntity>().single().images.single().image_url)
    }

    /** J30, J43, J44: a prompt asking for a 3D model, a web page, styles, music and an SVG gets those cards; they open what they carry. */
    @Test
    fun promptForFilesGetsTheirCardsWhichOpen() {
        val (main, page) = eligibleAgentTab("13900000284")
        // One prompt asks for every card type at once, so a single turn yields them all.
        page.findViewById<EditText>(R.id.etChatInput).setText("做一个3D花瓶模型和介绍它的网页，推荐水彩风格，配一段音乐和SVG图标")
        page.findViewById<View>(R.id.btnSend).performClick()
        val data = replyOf(page).data
        // The !! fails the test if a card's info was never filled.
        val model = data.filterIsInstance<AgentGenerate3DEntity>().single().threeDInfo.get()!!
        val html = data.filterIsInstance<AgentGenerateHtmlEntity>().single().htmlInfo.get()!!
        assertTrue(model.pbrModelUrl.endsWith(".glb") && html.htmlUrl.endsWith(".html") && html.coverUrl != null)
        assertTrue(data.filterIsInstance<AgentGenerateAudioEntity>().single().audioInfo.get()!!.audioUrl.endsWith(".wav"))
        // the audio card's play, mute and download controls have a size a finger can tap
        val audio = card<AgentCardAudioView>(page, data.indexOfFirst { it is AgentGenerateAudioEntity })
        // Each control must have been laid out with a non-zero height.
        assertTrue(listOf(R.id.play, R.id.mute, R.id.download).all { audio.findViewById<View>(it).height > 0 })
        assertTrue(data.filterIsInstance<AgentGenerateSvgEntity>().single().svgInfo.get()!!.svgUrl.endsWith(".svg"))
        val lora = data.filterIsInstance<AgentLoraRecommendationEntity>().single()
        // A style card loads its styles' details after it appears, so the test waits for
        // hasLoadedInfo before reading loraInfoList.
        waitUntil("the styles' details", timeoutMs = 30_000) { lora.hasLoadedInfo }
        // Every recommended style name must start with the style word the prompt asks for.
        assertTrue(lora.loraInfoList.toString(), lora.loraInfoList.all { it.loraName!!.startsWith("水彩") })

        // the 3D card opens the preview, which fetches the model: a glTF binary
        card<AgentCardGenerate3DView>(page, data.indexOfFirst { it is AgentGenerate3DEntity }).performClick()
        // The preview downloads the model into filesDir/threeDModel under the URL's last path
        // segment, the path the next line builds.
        Robolectric.buildActivity(ThreeDModelPreviewActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val file = File(main.filesDir, "threeDModel/" + model.pbrModelUrl.substringAfterLast("/"))
        waitUntil("the model", timeoutMs = 30_000) { file.exists() }
        // A binary glTF file begins with the four ASCII bytes "glTF".
        assertEquals("glTF", String(file.readBytes().copyOf(4)))
        // the web page card opens its page; a style opens its model's detail
        card<AgentCardGenerateHtmlView>(page, data.indexOfFirst { it is AgentGenerateHtmlEntity }).performClick()
        // The web-page card starts an activity whose "url" extra is the card's htmlUrl.
        assertEquals(html.htmlUrl, shadowOf(main).nextStartedActivity.getStringExtra("url"))
        (all(card<AgentCardLoraListView>(page, data.indexOf(lora))).first { it.tag is LoraRecommendationStage.LoraInfo }).performClick()
        assertEquals(ModelDetailActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** J28 stop: the stop button aborts the running reply on the server; no image comes and the bar can send again. */
    @Test
    fun stopEndsTheRunningReply() {
        val (_, page) = eligibleAgentTab("13900000282")

        page.findViewById<EditText>(R.id.etChatInput).setText("画一只柴犬")
        page.findViewById<View>(R.id.btnSend).performClick()
        val adapter = page.findViewById<RecyclerView>(R.id.rvChatStream).adapter as ChatStreamAdapter
        // The first streamed text proves the reply is still running when stop is pressed.
        waitUntil("the reply to start", timeoutMs = 30_000) { adapter.data.any { it is AgentNormalTextEntity } }
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnStop).visibility)
        page.findViewById<View>(R.id.btnStop).performClick()
        waitUntil("the input bar to be ready again", timeoutMs = 30_000) { page.findViewById<View>(R.id.btnSend).visibility == View.VISIBLE }
        // After the bar is ready, two virtual seconds and two real seconds pass, so late stream
        // events would already have arrived. The assertion holds if no image card came or if every
        // image card is empty.
        idleFor(2000)
        Thread.sleep(2000)
        idle()
        assertTrue(adapter.data.filterIsInstance<AgentGenerateImageEntity>().all { it.imageList.isEmpty() })
    }

    /** J28 stop on later turns: with web search on, the turn of a question card's option and the turn after it each show the stop button. */
    @Test
    fun laterTurnsAfterAQuestionShowStop() {
        val (_, page) = eligibleAgentTab("13900000285")
        val rv = page.findViewById<RecyclerView>(R.id.rvChatStream)
        val adapter = rv.adapter as ChatStreamAdapter
        // Turns web search on before the first prompt.
        page.findViewById<View>(R.id.webSearchBtn).performClick()
        page.findViewById<EditText>(R.id.etChatInput).setText("画两张海边日落，3:4还是16:9？")
        page.findViewById<View>(R.id.btnSend).performClick()
        // The wait needs both a question card with options and a visible send button, which means
        // the first turn has ended.
        waitUntil("the question card", timeoutMs = 30_000) {
            adapter.data.any { it is AgentQuestionsEntity && it.questionUIList.isNotEmpty() } && page.findViewById<View>(R.id.btnSend).visibility == View.VISIBLE
        }
        rv.scrollToPosition(adapter.data.size - 1)
        idle()
        // Two kinds of later turn are run in order: clicking the question card's first option,
        // then typing a new prompt.
        for (send in listOf({ findAll(rv, R.id.flOptionContent).first().performClick() }, {
            page.findViewById<EditText>(R.id.etChatInput).setText("画一只在草地上奔跑的柴犬，写实风格")
            page.findViewById<View>(R.id.btnSend).performClick()
        })) {
            // Messages are only appended, so drop(before) looks at the new turn alone. With seven
            // messages before, the checks start at index seven.
            val before = adapter.data.size
            send()
            waitUntil("the turn to stream", timeoutMs = 30_000) { adapter.data.drop(before).any { it is AgentNormalTextEntity } }
            // While the turn streams, the stop button must be shown.
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.btnStop).visibility)
            waitUntil("the turn to end", timeoutMs = 30_000) {
                adapter.data.drop(before).any { it is AgentReplyComplete } && page.findViewById<View>(R.id.btnSend).visibility == View.VISIBLE
            }
        }
    }

    /** J29: without eligibility sends are stopped; the stand-in refuses invite codes and keeps applications pending. */
    @Test
    fun gateHoldsWithoutEligibility() {
        // This account is never marked eligible on the server.
        TestAccounts.login("13900000291")
        val main = openAgentTab()
        val page = agentView(main)
        // Advances a virtual second so the guide info can arrive and the invite-code guide can
        // show.
        idleFor(1000)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.llInviteCodeGuide).visibility)

        page.findViewById<EditText>(R.id.etChatInput).setText("画一只橘猫")
        page.findViewById<View>(R.id.btnSend).performClick()
        idle()
        // Instead of sending, the page shows the apply guide and adds nothing to the chat.
        assertNotNull(popupOf<ApplyAgentGuidePop>(main))
        assertTrue((page.findViewById<RecyclerView>(R.id.rvChatStream).adapter as ChatStreamAdapter).data.isEmpty())
        // Back is pressed to leave the popup before the next button is clicked.
        main.onBackPressed()
        idle()

        page.findViewById<View>(R.id.tvInputInviteCodeBtn).performClick()
        idle()
        val invite = popupOf<InputAgentInviteCodePop>(main)!!
        invite.findViewById<EditText>(R.id.etInviteCode).setText("ABC123")
        invite.findViewById<View>(R.id.tvCommitBtn).performClick()
        // The test passes only on this exact refusal text. canUseAgent may then be null or false,
        // just not true.
        waitUntil("the refusal", timeoutMs = 30_000) { ShadowToast.getTextOfLatestToast() == "邀请码无效" }
        assertFalse(AgentInviteCodeManager.canUseAgent.value == true)
        main.onBackPressed()
        idle()

        page.findViewById<View>(R.id.tvApplyUseBtn).performClick()
        idle()
        val apply = popupOf<ApplyAgentPop>(main)!!
        apply.findViewById<EditText>(R.id.etApplyContent).setText("想用来做海报")
        apply.findViewById<View>(R.id.tvApplyUseBtn).performClick()
        // The success panel in the apply popup means the application was taken.
        waitUntil("the application to be taken", timeoutMs = 30_000) { apply.findViewById<View>(R.id.cvApplySucceedContent).visibility == View.VISIBLE }
        // Fetches guide info again; the guide text should now be the pending-review text.
        AgentInviteCodeManager.requestAgentGuideInfo()
        waitUntil("the pending guide text", timeoutMs = 30_000) { AgentInviteCodeManager.agentGuideText == "申请已提交，请耐心等待审核" }
        assertFalse(AgentInviteCodeManager.canUseAgent.value == true)

        // logged out: the guide's buttons ask for a login first
        TestAccounts.logout()
        val guest = openAgentTab()
        agentView(guest).findViewById<View>(R.id.tvInputInviteCodeBtn).performClick()
        // Without a session, the invite button starts an activity whose class name contains
        // "Login".
        assertTrue(shadowOf(guest).nextStartedActivity.component!!.className.contains("Login"))
    }

    /** The agent tab of a new user the stand-in made eligible, once the page knows it. */
    private fun eligibleAgentTab(phone: String): Pair<MainActivity, View> {
        // The value returned by login is passed to TestServer to mark that account eligible.
        TestServer.use().setAgentEligible(TestAccounts.login(phone), true)
        val main = openAgentTab()
        // Eligibility reaches the page only through guide info, so the test waits for canUseAgent
        // to turn true.
        waitUntil("eligibility from guideInfo", timeoutMs = 30_000) { AgentInviteCodeManager.canUseAgent.value == true }
        // sending needs the quota known (free uses or power); until the balance answers, the page sends to purchase
        waitUntil("the account's power", timeoutMs = 30_000) { UserManager.leftPower != null }
        // Runs what the power answer posted, so the page's views match the known quota before the
        // tests use them.
        idle()
        return main to agentView(main)
    }

    /** The chat's messages once the reply has completed. */
    private fun replyOf(page: View): ChatStreamAdapter {
        val adapter = page.findViewById<RecyclerView>(R.id.rvChatStream).adapter as ChatStreamAdapter
        waitUntil("the reply to complete", timeoutMs = 30_000) { adapter.data.any { it is AgentReplyComplete } }
        return adapter
    }

    /** A new chat empties the page; picking the thread titled [title] in the history drawer loads it back. */
    private fun reopen(main: MainActivity, page: View, title: String): List<AgentMessage> {
        // Used by tests whose account has only one thread, so the first history row is that
        // thread.
        val rv = page.findViewById<RecyclerView>(R.id.rvChatStream)
        page.findViewById<View>(R.id.btnNewChat).performClick()
        // The new-chat button empties the message list before the drawer is opened.
        waitUntil("an empty chat", timeoutMs = 30_000) { (rv.adapter as ChatStreamAdapter).data.isEmpty() }
        page.findViewById<View>(R.id.btnShowMenu).performClick()
        waitUntil("the history list", timeoutMs = 30_000) { title in texts(popupOf<AgentChatHistoryDrawer>(main) ?: page) }
        popupOf<AgentChatHistoryDrawer>(main)!!.findViewById<RecyclerView>(R.id.rvHistory).getChildAt(0).performClick()
        // The thread counts as loaded once a user input message is back in the list.
        waitUntil("the thread to load", timeoutMs = 30_000) { (rv.adapter as ChatStreamAdapter).data.any { it is ChatStreamInputEntity } }
        return (rv.adapter as ChatStreamAdapter).data
    }

    /** The card view of type [T] of the message at [position], scrolled into view. */
    private inline fun <reified T : View> card(page: View, position: Int): T {
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        // Scrolling and idling binds it first, and !! fails the test if it is still missing.
        val rv = page.findViewById<RecyclerView>(R.id.rvChatStream)
        rv.scrollToPosition(position)
        idle()
        return all(rv.findViewHolderForAdapterPosition(position)!!.itemView).filterIsInstance<T>().first()
    }

    private fun openAgentTab(): MainActivity {
        // Every call builds a new MainActivity and stores its controller for close.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { controller = it }.get()
        idle()
        main.findViewById<View>(R.id.main_agent).performClick()
        idle()
        return main
    }

    /**
     * requireView throws if the AgentFragment's view has not been created; single() fails unless
     * exactly one AgentFragment exists.
     */
    private fun agentView(main: MainActivity): View =
        main.supportFragmentManager.fragments.filterIsInstance<AgentFragment>().single().requireView()

    /**
     * lastOrNull returns the last match in pre-order, the one drawn on top when several views of
     * the type exist.
     */
    private inline fun <reified T : View> popupOf(activity: Activity): T? =
        all(activity.window.decorView).filterIsInstance<T>().lastOrNull()

    /**
     * Returns v followed by all its descendants in pre-order; a view that is not a ViewGroup
     * yields only itself.
     */
    private fun all(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    private fun findAll(root: View, id: Int) = all(root).filter { it.id == id }

    /**
     * Joins every TextView's text with "|", so two labels A and B give "A|B" for substring checks.
     */
    private fun texts(root: View) = all(root).filterIsInstance<TextView>().joinToString("|") { it.text.toString() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Advances the main looper's virtual clock by ms milliseconds, running the work that falls
     * due.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
