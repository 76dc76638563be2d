/*
 * Checks that the app's centre confirm popup shows the violation warning's title and text over the
 * main screen and that the back button removes it. The test gets to the main screen by accepting
 * consent on the start screen and launching the intent the start screen produced. It shows the
 * dialog through ConfirmDialogHelper and idles the looper so the popup attaches. It then looks the
 * dialog up in the decor view tree with a recursive search. After a back press it runs the same
 * search again and expects nothing to be found.
 */
package com.evbevio.xingliu.base.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evbevio.android.R
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.StartActivity
import com.evbevio.xingliu.TestServer
import com.evbevio.xingliu.dialog.helper.ConfirmDialogHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A centre popup (XPopup CenterPopupView) of the app: shown over its activity, closed with back. */
@RunWith(RobolectricTestRunner::class)
class CenterConfirmDialogTest {

    @Test
    fun violationWarningShowsItsTextAndBackClosesIt() {
        TestServer.use()
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Accepting the consent dialog makes the start screen launch the main screen; that launch
        // intent is reused to build MainActivity.
        start.findViewById<View>(R.id.dialog_custom_yes).performClick()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()

        ConfirmDialogHelper.showViolationWarningDialog(main)
        // The popup attaches to the decor view through posted work, so the looper must run before
        // it can be found.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = find(main.window.decorView)!!
        // Title and content are compared with the app's string resources, so the check holds in
        // any locale the resources cover.
        assertEquals(main.getString(R.string.content_illegal), dialog.findViewById<TextView>(com.evbevio.xingliu.base.R.id.tvDialogTitle).text.toString())
        assertEquals(main.getString(R.string.content_illegal_detail), dialog.findViewById<TextView>(com.evbevio.xingliu.base.R.id.tvDialogContent).text.toString())

        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // After back the dialog is either detached or no longer shown, and find skips both cases.
        assertNull(find(main.window.decorView))
    }

    /**
     * Depth-first search from the given view that returns the first CenterConfirmDialog that is
     * currently shown, or null; hidden instances are passed over, so a dialog still attached but
     * hidden counts as closed.
     */
    private fun find(view: View): View? {
        if (view is CenterConfirmDialog && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
        return null
    }
}
