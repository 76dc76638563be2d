package com.evbevio.xingliu.res

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evbevio.xingliu.MainActivity
import com.evbevio.xingliu.TestServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Every layout of the app's R classes inflates under the app theme, through the data-binding mapper where one
 * lists it (so tags and bound views agree with the *BindingImpl classes) and plainly otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutInflationTest {

    @Test
    fun everyLayoutInflates() {
        TestServer.use()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val failures = mutableListOf<String>()
        val layouts = listOf(
            com.evbevio.android.R.layout::class.java,
            com.evbevio.xingliu.base.R.layout::class.java,
            com.evbevio.xingliu.canvas_editor.R.layout::class.java,
        ).flatMap { it.fields.map { f -> f.name to f.getInt(null) } }.distinctBy { it.second }
        for ((name, id) in layouts) {
            if (activity.resources.getIdentifier(name, "layout", activity.packageName) == 0) continue
            try {
                inflate(inflater, id, FrameLayout(activity))
            } catch (e: Throwable) {
                failures.add("$name: ${generateSequence(e) { it.cause }.last()}")
            }
        }
        assertEquals(failures.joinToString("\n"), 0, failures.size)
    }

    private fun inflate(inflater: LayoutInflater, id: Int, parent: FrameLayout) {
        try {
            DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, false)
        } catch (e: android.view.InflateException) {
            // a <merge> root needs a parent to attach to
            if (e.message?.contains("merge") != true) throw e
            DataBindingUtil.inflate<ViewDataBinding>(inflater, id, parent, true)
        }
    }
}
