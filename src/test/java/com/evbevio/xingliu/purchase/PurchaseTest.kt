/*
 * Drives the membership and power purchase dialogs on a Robolectric MainActivity and checks the
 * result against the server through the pay and user APIs. PayTask.setTestAnswer sets what the
 * Alipay cashier returns. "9000" is the status that PayUtils turns into a success, and a hook that
 * also calls server.markPaid is the only path to a paid order. The helpers open the Mine tab, open
 * the membership dialog, and pay through the pay-type sheet. They find the topmost popup by
 * walking the view tree from the last child down, and they read the pay status and power balance
 * straight from the server.
 */
package com.evbevio.xingliu.purchase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestAccounts
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.activity.MySpaceActivity
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.event.Events
import com.evbevio.xingliu.data.event.LiveEventBusUtil
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.dialog.DomesticMembershipPurchaseDialog
import com.evbevio.xingliu.dialog.DomesticPowerHistoryDialog
import com.evbevio.xingliu.dialog.DomesticPowerRechargeDialog
import com.evbevio.xingliu.home.settle
import com.evbevio.xingliu.home.waitUntil as waitFor
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.view.BottomDialog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandIn

/**
 * J36 membership and J37 power purchase from the Mine tab. The Alipay stand-in answers "cancelled"; a paid answer
 * comes only from a test's own hook, and membership or power comes only from the server once the test marks the
 * order paid there.
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * This is the server that TestServer.use() returns; tests mark orders paid on it from inside
     * the cashier hooks.
     */
    private lateinit var server: StandIn

    @Before
    fun setUp() {
        server = TestServer.use()
        // With no hook, the cashier answers "cancelled". The hook is cleared before and after each
        // test so it cannot carry over to the next one.
        PayTask.setTestAnswer(null)
    }

    @After
    fun tearDown() = PayTask.setTestAnswer(null)

    @Test
    fun membershipComesOnlyWithAnOrderTheServerReportsPaid() {
        TestAccounts.login("13800003601")
        val main = mineTab()
        val dialog = openMembership(main)
        dialog.findViewById<View>(R.id.llBtnAgree).performClick()

        payWithAlipay(dialog, R.id.btnPurchase)
        waitFor("the cashier's answer") { ShadowToast.getTextOfLatestToast() == main.getString(R.string.payment_cancelled) }
        // mPayStartUtils holds the tradeId of the last order the dialog started. The server still
        // reports status 1 for this cancelled order.
        val cancelled = dialog.mPayStartUtils.tradeId!!
        assertEquals(1, payStatus(cancelled))
        assertFalse(UserManager.isVip())
        assertEquals(View.GONE, main.findViewById<View>(R.id.vipTagImageView).visibility)

        // The hook reads tradeId at pay time, so it marks the new order of this second purchase as
        // paid before it answers "9000". When the screen then asks the server for the pay result,
        // the order is paid.
        PayTask.setTestAnswer { server.markPaid(dialog.mPayStartUtils.tradeId!!); "9000" }
        payWithAlipay(dialog, R.id.btnPurchase)
        waitFor("the member's tag") { main.findViewById<View>(R.id.vipTagImageView).visibility == View.VISIBLE }
        val paid = dialog.mPayStartUtils.tradeId!!
        // Each purchase starts its own order, so the paid tradeId differs from the cancelled one.
        assertNotEquals(cancelled, paid)
        assertEquals(6, payStatus(paid))
        assertTrue(UserManager.isVip())
        // After a paid membership, the dialog closes itself.
        assertFalse(dialog.isShow)
    }

    @Test
    fun memberRechargesPowerAndSeesItInThePowerHistory() {
        TestAccounts.login("13800003701")
        runBlocking {
            // The membership order is created and marked paid through the API, not the UI, so the
            // user is already a member when the Mine tab opens.
            val order = HttpApiFactory.payApiService.payStart(mapOf("memPkgId" to 121, "packageShopType" to 1, "couponCode" to "", "cid" to DeviceUtil.getCid()))
            server.markPaid((order as NetResult.Success).data!!.tradeId!!)
        }
        // The balance is read after the membership is paid, so the later sums are relative to that
        // balance.
        val before = balance()
        val main = mineTab()
        waitFor("the member's tag") { main.findViewById<View>(R.id.vipTagImageView).visibility == View.VISIBLE }
        openMembership(main).findViewById<View>(R.id.llResidualPower).performClick()
        idle()
        val history = popup<DomesticPowerHistoryDialog>(main)
        val records = history.findViewById<RecyclerView>(R.id.rvPowerHistory)
        // Before the recharge, the history the server returns has two records.
        waitFor("the power history") { records.adapter!!.itemCount == 2 }

        history.findViewById<View>(R.id.btnRechargePower).performClick()
        idle()
        val recharge = popup<DomesticPowerRechargeDialog>(main)
        waitFor("the power packages") { recharge.findViewById<RecyclerView>(R.id.rvPowerList).adapter!!.itemCount == 3 }
        recharge.findViewById<View>(R.id.llBtnAgree).performClick()
        // Setting the hook after the agreement tap and before the buy tap ties it to the recharge
        // dialog's own order.
        PayTask.setTestAnswer { server.markPaid(recharge.mPayStartUtils.tradeId!!); "9000" }
        payWithAlipay(recharge, R.id.btnRecharge)

        // The test expects the recharge to add 500. The resource string formats the sum the same
        // way the dialog shows it.
        val shown = main.getString(R.string.sku_purchase_my_left_power, before + 500)
        waitFor("the new balance") { recharge.findViewById<TextView>(R.id.tvResidualPower).text.toString() == shown }
        waitFor("the recharge in the history") { records.adapter!!.itemCount == 3 }
        // The history total on screen and the server's balance must both show the added 500.
        assertEquals("${before + 500}", history.findViewById<TextView>(R.id.tvPowerSum).text.toString())
        assertEquals(before + 500, balance())
    }

    @Test
    fun purchaseNeedsTheAgreementAndTheServersPayResult() {
        TestAccounts.login("13800003801")
        val main = mineTab()
        val dialog = openMembership(main)

        dialog.findViewById<View>(R.id.btnPurchase).performClick()
        idle()
        assertEquals(main.getString(R.string.sku_purchase_agree_toast), ShadowToast.getTextOfLatestToast())
        // Without the agreement, only a toast appears; no pay-type BottomDialog opens.
        assertFalse(ShadowDialog.getLatestDialog() is BottomDialog)

        // the cashier says paid, but the server holds the order unpaid: no membership
        dialog.findViewById<View>(R.id.llBtnAgree).performClick()
        // The cashier reports success but nothing marks the order paid. This checks that the
        // client trusts only the server's pay result.
        PayTask.setTestAnswer { "9000" }
        payWithAlipay(dialog, R.id.btnPurchase)
        waitFor("the cashier's answer") { !dialog.isShow }
        // After the dialog closes, settle() lets the pay-result request land before the status and
        // member checks.
        settle()
        assertEquals(1, payStatus(dialog.mPayStartUtils.tradeId!!))
        assertFalse(UserManager.isVip())
        assertEquals(View.GONE, main.findViewById<View>(R.id.vipTagImageView).visibility)

        // only members may recharge power: the history offers membership alone
        openMembership(main).findViewById<View>(R.id.llResidualPower).performClick()
        idle()
        val history = popup<DomesticPowerHistoryDialog>(main)
        // A non-member's power history hides recharge and offers only the membership purchase.
        assertEquals(View.GONE, history.findViewById<View>(R.id.btnRechargePower).visibility)
        assertEquals(View.VISIBLE, history.findViewById<View>(R.id.btnPurchase).visibility)
    }

    @Test
    fun canvasEventsRefreshPowerAndOpenMembershipOnTheScreenOnTop() {
        TestAccounts.login("13800003602")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        main.findViewById<View>(R.id.main_user).performClick()
        val power = main.findViewById<TextView>(R.id.userPoint)
        val before = balance()
        // Waiting until the Mine tab shows the server's balance means the later change is caused
        // by the event, not by the first load.
        waitFor("the power") { power.text.toString() == "$before" }
        runBlocking {
            val order = HttpApiFactory.payApiService.payStart(mapOf("memPkgId" to 121, "packageShopType" to 1, "couponCode" to "", "cid" to DeviceUtil.getCid()))
            server.markPaid((order as NetResult.Success).data!!.tradeId!!)
        }
        // The order paid out of band changes the server balance; EVENT_QUERY_POWER must make the
        // tab fetch it again.
        LiveEventBusUtil.post(Events.EVENT_QUERY_POWER, Unit)
        waitFor("the new power") { power.text.toString() == "${balance()}" }
        assertNotEquals("$before", power.text.toString())

        LiveEventBusUtil.post(Events.EVENT_OPEN_VIP_PAY_DIALOG, "from_canvas_upscale_insufficient_quota")
        idle()
        popup<DomesticMembershipPurchaseDialog>(main)

        // with My Space above it, the main screen leaves the dialog to My Space
        val space = Robolectric.buildActivity(MySpaceActivity::class.java, Intent(main, MySpaceActivity::class.java)).setup().get()
        // Pausing and stopping the main screen with My Space on top makes My Space the screen on
        // top.
        controller.pause().stop()
        LiveEventBusUtil.post(Events.EVENT_OPEN_VIP_PAY_DIALOG, "from_canvas_command_btn_insufficient_quota")
        idle()
        popup<DomesticMembershipPurchaseDialog>(space)
        // The main screen still holds exactly one attached membership dialog, the one from the
        // first event, so the second event added none there.
        assertEquals(1, count(main.window.decorView) { it is DomesticMembershipPurchaseDialog && it.isAttachedToWindow })
    }

    private fun mineTab(): MainActivity {
        // setup() runs the activity through create, start and resume. The tab click's posted work
        // runs in idle().
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.main_user).performClick()
        idle()
        return main
    }

    /** The power chip of the Mine tab opens the membership dialog, which loads its packages. */
    private fun openMembership(main: MainActivity): DomesticMembershipPurchaseDialog {
        // settle() lets pending work land before the power chip is tapped.
        settle()
        main.findViewById<View>(R.id.userPoint).performClick()
        idle()
        val dialog = popup<DomesticMembershipPurchaseDialog>(main)
        // The dialog counts as open only once its packages have loaded from the server.
        waitFor("the membership packages") { dialog.findViewById<RecyclerView>(R.id.rvPriceContent).adapter!!.itemCount > 0 }
        return dialog
    }

    /** Taps the buy button, then confirms Alipay (the preselected way) in the pay-type sheet. */
    private fun payWithAlipay(dialog: View, buyButton: Int) {
        settle()
        dialog.findViewById<View>(buyButton).performClick()
        idle()
        // The cast fails the test if the buy tap opened no pay-type sheet, for example when the
        // agreement was not ticked.
        val sheet = ShadowDialog.getLatestDialog() as BottomDialog
        sheet.findViewById<View>(R.id.dialog_custom_yes).performClick()
        idle()
    }

    /** The topmost shown popup of type [T] on the main screen. */
    private inline fun <reified T : View> popup(screen: Activity): T =
        findView(screen.window.decorView) { it is T && it.isAttachedToWindow } as T

    /**
     * This counts the view itself and every descendant that matches, depth first.
     */
    private fun count(view: View, match: (View) -> Boolean): Int =
        (if (match(view)) 1 else 0) + if (view is ViewGroup) (0 until view.childCount).sumOf { count(view.getChildAt(it), match) } else 0

    /**
     * Children are tried from last to first, so the most recently added match, the topmost popup,
     * is found first. The result is null when nothing matches, and popup's cast then fails.
     */
    private fun findView(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) findView(view.getChildAt(i), match)?.let { return it }
        return null
    }

    /**
     * The cast fails the test unless the server answered with Success. The result is null when it
     * sent no data.
     */
    private fun payStatus(tradeId: String): Int? =
        runBlocking { (HttpApiFactory.payApiService.getPayResult(tradeId) as NetResult.Success).data?.payStatus }

    /**
     * The server's leftPower is converted to Int for the arithmetic in the tests.
     */
    private fun balance(): Int =
        runBlocking { (HttpApiFactory.userInfoApiService.getUserPowerBalance() as NetResult.Success).data!!.leftPower!!.toInt() }

    /**
     * Runs the tasks already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

}
