/*
 * Turns markdown text into an immutable styled string through one shared Markwon instance. The
 * instance is built from the application context on first use, with smaller heading sizes, no
 * heading break and a translucent black list-item colour. Any exception thrown during rendering is
 * printed and returns null.
 */
package com.evbevio.xingliu.utils.markdown

import android.text.SpannedString
import android.util.Log
import com.evbevio.xingliu.MainApp
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme

object MarkdownParser {
    private var markwon: Markwon? = null

    // 获取Markwon对象
    private fun getMarkwon(): Markwon {
        // The instance is built once here and reused by every later parse call.
        if (markwon == null) {
            // 创建Markwon对象
            markwon = Markwon.builder(MainApp.applicationContext)
                .usePlugin(object : CorePlugin() {
                    // 配置标题样式
                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        // 配置标题样式
                        builder.headingBreakHeight(0)
                            .headingTextSizeMultipliers(floatArrayOf(1.15f, 1.1f, 1.0f, 1.0f, 0.83f, 0.67f))
                            .listItemColor(0x99000000.toInt())
                    }
                })
                .build()
        }
        return markwon!!
    }
    fun parse(markdown: String): SpannedString? {
        return try {
            val time = System.currentTimeMillis()
            val spanned = getMarkwon().toMarkdown(markdown)
            // Logs the rendering time in milliseconds.
            Log.d("MarkdownParser", "last: ${System.currentTimeMillis() - time}")
            // Copies the rendered spans into an immutable SpannedString.
            SpannedString(spanned)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
