/*
 * Converts Markdown text into an immutable styled SpannedString with one Markwon instance that is
 * built lazily and then shared. parse passes the application context to getMarkwon, which builds
 * the instance on first use. Any exception while building or rendering is printed, and parse then
 * returns null.
 */
package com.evbevio.xingliu.tool.markdown

import android.content.Context
import android.text.SpannedString
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.MarkwonTheme

object MarkdownParser {

    private var markwon:Markwon? =  null
    private fun getMarkwon(applicationContext: Context):Markwon {
        if (markwon == null) {
            markwon = Markwon.builder(applicationContext)
                .usePlugin(object: CorePlugin(){
                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        // Sets the break under headings to zero height; the six multipliers scale
                        // h1 through h6, so h1 is 1.15 times and h6 0.67 times the base text size.
                        builder.headingBreakHeight(0)
                            .headingTextSizeMultipliers(floatArrayOf(1.15f,1.1f,1f,1f,0.83f,0.67f))
                            .listItemColor(0x99000000.toInt())
                    }
                })
                .build()
        }
        return markwon!!
    }

    fun parse(context: Context, markdown:String) :SpannedString?{
        try {
            return SpannedString(getMarkwon(context.applicationContext).toMarkdown(markdown))
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

}
