/*
 * Builds styled text for comment reply lines and for style codes found in text. The two comment
 * methods put together a fixed text layout, then place size, color and click spans at offsets
 * computed from the parts. setStyleCodeHighLight colors every occurrence of the given codes in a
 * TextView and makes each one clickable. watchAndHighlightStyleCode attaches a single shared
 * TextWatcher that colors the first match of the three patterns and keeps it in currentHighlight.
 * Because that watcher and currentHighlight are shared across the whole object, only the most
 * recent callback is used, and stopWatching should be called to detach the watcher and reset the
 * stored highlight.
 */
package com.evbevio.xingliu.utils

import android.graphics.Color
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quick.qt.analytics.autotrack.ClickTracker
import java.util.regex.Pattern

object TextSpannableUtil {

    private const val HIGHLIGHT_COLOR = "#049FFF" // 高亮颜色
    /**
     * Matches "#风格" followed by exactly seven ASCII letters or digits, for example "#风格Ab12345".
     */
    private val pattern1: Pattern = Pattern.compile("#风格[a-zA-Z0-9]{7}")
    /**
     * Matches "#style:", then one whitespace character, then seven letters or digits, for example
     * "#style: Ab12345".
     */
    private val pattern2: Pattern = Pattern.compile("#style:\\s[a-zA-Z0-9]{7}")
    /**
     * Matches one or more non-asterisk characters between two asterisks, such as "*bold*"; "**"
     * does not match.
     */
    private val pattern3: Pattern = Pattern.compile("\\*[^*]+\\*")

    /**
     * Lays out "回复 name: content" at 14sp in dark gray, then recolors the "name: " part in a
     * lighter gray and makes it clickable.
     */
    fun setCommentReplyText(
        textView: TextView,
        name: String,
        content: String,
        onNameClick: (() -> Unit)? = null
    ) {
        val fullText = "回复 $name: $content"
        val spannable = SpannableString(fullText)

        val fontSizeSpan = AbsoluteSizeSpan(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                textView.resources.displayMetrics
            ).toInt()
        )
        spannable.setSpan(fontSizeSpan, 0, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(
            ForegroundColorSpan(0xFF333333.toInt()), 0, fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val nameWithPositions = "$name: "
        // The text starts with "回复 ", so for name "Li" this finds "Li: " at 3 and the span covers
        // 3 to 7, including the colon and space.
        val nameStart = fullText.indexOf(nameWithPositions)
        val nameEnd = nameStart + nameWithPositions.length

        if (nameStart >= 0) {
            spannable.setSpan(
                ForegroundColorSpan(0xFFBFBDBF.toInt()),
                nameStart, nameEnd,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onNameClick?.invoke()
                    ClickTracker.trackViewOnClick(widget)
                }

                // super applies the link color and underline, so both are overridden afterward to
                // keep the name looking like the surrounding text.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = 0xFFBFBDBF.toInt()
                    ds.isUnderlineText = false
                }
            }
            spannable.setSpan(clickableSpan, nameStart, nameEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = spannable
        // Without a movement method, the ClickableSpan never receives taps.
        textView.movementMethod = LinkMovementMethod()
    }

    /**
     * Lays out time, location and "回复" separated by tabs, all at 12sp, with only the trailing "回复"
     * clickable.
     */
    fun setCommentReplySubText(
        textView: TextView,
        timeText: String,
        locationText: String,
        onReplyClick: (() -> Unit)? = null
    ) {
        // 构建完整的文本
        val fullText = "$timeText\t$locationText\t回复"
        val spannable = SpannableString(fullText)

        // 设置字体大小为 12sp
        val fontSizeSpan = AbsoluteSizeSpan(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                12f,
                textView.resources.displayMetrics
            ).toInt()
        )
        spannable.setSpan(fontSizeSpan, 0, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 设置时间的颜色 (8C8C8C)
        spannable.setSpan(
            ForegroundColorSpan(0xFF8C8C8C.toInt()),
            0,
            timeText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置地区的颜色 (8C8C8C)
        val locationStart = timeText.length + 1 // +1 for the tab character
        val locationEnd = locationStart + locationText.length
        spannable.setSpan(
            ForegroundColorSpan(0xFF8C8C8C.toInt()),
            locationStart,
            locationEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置"回复"的颜色 (656565) 和点击事件
        val replyStart = locationEnd + 1 // +1 for the tab character
        // Offsets follow the fixed layout; for time "10:05" and location "SH", the location covers
        // 6 to 8 and "回复" covers 9 to 11, which ends exactly at fullText.length.
        val replyEnd = replyStart + 2 // "回复" length

        // 设置"回复"的颜色
        spannable.setSpan(
            ForegroundColorSpan(0xFF656565.toInt()),
            replyStart,
            replyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 添加点击事件
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                onReplyClick?.invoke()
                ClickTracker.trackViewOnClick(widget)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = 0xFF656565.toInt()
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(
            clickableSpan, replyStart, replyEnd,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
        textView.movementMethod = LinkMovementMethod()
    }

    /**
     * 匹配文本中的风格码，并使其高亮可点击
     * @param textView 要设置文本的 TextView
     * @param text 原始文本
     * @param styleCodeList 风格码列表
     * @param onTextChanged 风格码被点击时的回调函数，参数为被点击的风格码
     */
    fun setStyleCodeHighLight(
        textView: TextView?,
        text: String,
        styleCodeList: List<String>,
        onTextChanged: (String) -> Unit = {}
    ) {
        // A null view returns without any work or callback.
        if (textView == null) return
        val spannableString = SpannableString(text)
        val highlightColor = Color.parseColor(HIGHLIGHT_COLOR)

        // 查找所有风格码
        styleCodeList.forEach { styleCode ->
            // 空风格码无法推进查找位置，跳过
            if (styleCode.isEmpty()) return@forEach
            // 查找所有出现的风格码
            var index = 0
            // Finds every non-overlapping occurrence of this code; for text "ab abab" and code
            // "ab" the matches are at 0, 3 and 5.
            while (index < text.length) {
                index = text.indexOf(styleCode, index)
                if (index == -1) break

                // 设置高亮和点击事件
                spannableString.setSpan(
                    ForegroundColorSpan(highlightColor),
                    index,
                    index + styleCode.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // The click callback receives the code from the list, so every occurrence of the
                // same code reports the same string.
                spannableString.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            onTextChanged(styleCode)
                            ClickTracker.trackViewOnClick(widget)
                        }

                        // super is not called, so the link color is never applied and the
                        // ForegroundColorSpan color is the one shown.
                        override fun updateDrawState(ds: TextPaint) {
                            // 不显示下划线
                            ds.isUnderlineText = false
                        }
                    },
                    index,
                    index + styleCode.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // Skipping past the match prevents overlaps, so code "aa" in "aaa" matches only at
                // index 0.
                index += styleCode.length
            }
        }

        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    // 存储当前高亮的风格码，用于判断是否需要调用 onTextChanged
    private var currentHighlight: String? = null

    // 文本监听器，处理文本变化的回调
    private val textWatcher = object : TextWatcher {
        // The text captured before the edit lets afterTextChanged ignore edits that leave the
        // content identical.
        private var previousText: String? = null
        // Each setCallback call replaces this value, so the most recent watch call owns the
        // callback.
        private var onTextChanged: ((String) -> Unit)? = null

        fun setCallback(callback: (String) -> Unit) {
            onTextChanged = callback
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            previousText = s?.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        // Re-highlights on each real change but invokes the callback only when the highlighted
        // text differs from before. Appending text after an unchanged first code does not call it
        // again, and losing every match reports "".
        override fun afterTextChanged(s: Editable?) {
            if (s == null) return

            // 只在文本真正发生变化时处理
            if (s.toString() == previousText) return

            // 保存当前高亮状态
            val oldHighlight = currentHighlight

            // 应用高亮
            highlightFirstMatch(s)

            // 只有当高亮发生变化时才调用回调
            if (currentHighlight != oldHighlight) {
                if (currentHighlight != null) {
                    onTextChanged?.invoke(currentHighlight!!)
                } else {
                    onTextChanged?.invoke("")
                }
            }
        }
    }

    /**
     * 监听EditText并实时高亮第一个匹配的风格码或加粗文本，当文本发生变化时调用回调函数
     * @param editText 要监听和高亮的 EditText
     * @param onTextChanged 文本变化时的回调，提供当前高亮的风格码，如果没有高亮则为空字符串
     */
    fun watchAndHighlightStyleCode(
        editText: EditText?,
        onTextChanged: (String) -> Unit = {}
    ) {
        if (editText == null) return

        // 设置文本变化监听器
        editText.removeTextChangedListener(textWatcher) // 先移除之前可能存在的监听器
        // The callback is set while the watcher is detached, then the watcher is reattached, so it
        // is never registered twice on the same EditText.
        textWatcher.setCallback(onTextChanged)
        editText.addTextChangedListener(textWatcher)

        // 立即进行一次高亮处理
        highlightFirstMatch(editText.text)
        // The initial callback always fires, unlike the watcher, which fires only on a change;
        // this step also sets currentHighlight as the baseline for later comparisons.
        if (currentHighlight != null) {
            onTextChanged(currentHighlight!!)
        } else {
            onTextChanged("")
        }
    }

    /**
     * 停止监听EditText的文本变化
     * @param editText 要停止监听的 EditText
     */
    fun stopWatching(editText: EditText?) {
        if (editText == null) return
        editText.removeTextChangedListener(textWatcher)
        // Clearing this value means the next watch starts its comparison from no highlight.
        currentHighlight = null
    }

    /**
     * 判断文本内容是否只包含风格码
     * @param text 要判断的文本
     * @return 如果文本只包含风格码返回true，否则返回false
     */
    fun isContentOnlyStyleCode(text: String): Boolean {
        // matches() requires the whole string to fit one pattern, so "#style: Ab12345" returns
        // true but "#style: Ab12345 hi" or a version with a trailing space returns false.
        val matcher1 = pattern1.matcher(text)
        val matcher2 = pattern2.matcher(text)
        val matcher3 = pattern3.matcher(text)
        // 检查是否完全匹配
        return when {
            // 模式1完全匹配
            matcher1.matches() -> true

            // 模式2完全匹配
            matcher2.matches() -> true

            // 模式3匹配
            matcher3.matches() -> true

            else -> false
        }
    }

    /**
     * Start is inclusive and end is exclusive, as Matcher reports them.
     */
    private data class MatchResult(
        val start: Int,
        val end: Int
    )

    /**
     * 对指定的文本查找所有匹配的位置
     * @param text 要查找的文本内容
     * @return 返回所有匹配结果的位置信息列表
     */
    private fun findAllMatches(text: String): List<TextViewMatchResult> {
        /**
         * Gathers every match of all three patterns, so a match from one pattern can overlap a
         * match from another. sortedBy is stable, so equal starts keep their pattern order.
         */
        val matches = mutableListOf<TextViewMatchResult>()
        // 使用第一个正则模式查找所有匹配
        val matcher = pattern1.matcher(text)

        while (matcher.find()) {
            matches.add(TextViewMatchResult(matcher.start(), matcher.end(), matcher.group()))
        }
        //第二种模式
        val matcher2 = pattern2.matcher(text)
        while (matcher2.find()) {
            matches.add(TextViewMatchResult(matcher2.start(), matcher2.end(), matcher2.group()))
        }
        //第三种模式
        val matcher3 = pattern3.matcher(text)
        while (matcher3.find()) {
            matches.add(TextViewMatchResult(matcher3.start(), matcher3.end(), matcher3.group()))
        }
        return matches.sortedBy { it.start }
    }

    private data class TextViewMatchResult(
        val start: Int,
        val end: Int,
        val text: String
    )

    /**
     * Every call rebuilds the highlight from scratch, so at most one span from this method stays
     * on the text.
     */
    private fun highlightFirstMatch(editable: Editable) {
        val text = editable.toString()

        // 清除所有现有的高亮
        clearHighlights(editable)

        // 查找所有匹配中的第一个
        val firstMatch = findFirstMatch(text)

        if (firstMatch != null) {
            val matchText = text.substring(firstMatch.start, firstMatch.end)

            // 设置新的高亮
            val highlightColor = Color.parseColor(HIGHLIGHT_COLOR)
            editable.setSpan(
                ForegroundColorSpan(highlightColor),
                firstMatch.start,
                firstMatch.end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // 更新当前高亮值
            currentHighlight = matchText
        } else {
            // 没有找到匹配
            currentHighlight = null
        }
    }

// 清除所有现有的高亮
    private fun clearHighlights(editable: Editable) {
        // Removes every ForegroundColorSpan over the whole text, whatever added it.
        val spans = editable.getSpans(0, editable.length, ForegroundColorSpan::class.java)
        for (span in spans) {
            editable.removeSpan(span)
        }
    }

// 查找第一个匹配
    private fun findFirstMatch(text: String): MatchResult? {
        // Takes only the first match of each pattern and keeps the smallest start. Because the
        // comparison is strict, ties go to pattern1 and then pattern2. For "*a* #风格Ab12345",
        // match3 starts at 0 and wins over match1 at 4.
        val matcher1 = pattern1.matcher(text)
        val matcher2 = pattern2.matcher(text)
        val matcher3 = pattern3.matcher(text)

        // 找出所有匹配
        val match1 = if (matcher1.find()) MatchResult(
            matcher1.start(),
            matcher1.end()
        ) else null
        val match2 = if (matcher2.find()) MatchResult(
            matcher2.start(),
            matcher2.end()
        ) else null
        val match3 = if (matcher3.find()) MatchResult(
            matcher3.start(),
            matcher3.end()
        ) else null

        // 找出最先出现的匹配
        var firstMatch: MatchResult? = null

        if (match1 != null) firstMatch = match1

        if (match2 != null && (firstMatch == null || match2.start < firstMatch.start)) {
            firstMatch = match2
        }

        if (match3 != null && (firstMatch == null || match3.start < firstMatch.start)) {
            firstMatch = match3
        }

        return firstMatch
    }

    /**
     * Strips all matches of each pattern in turn, and each step works on the previous step's
     * result. For "#风格Ab12345 a cat *bold*", the first removal leaves " a cat *bold*" and the
     * third leaves " a cat ".
     */
    fun removeStyleCodeText(prompt: String):String{
        val styleCodeRegex = Regex(pattern1.pattern())
        val textWithoutFirstStyle = styleCodeRegex.replace(prompt, "")

        // 2. 移除第二种模式的风格码
        val strStyleRegex2 = Regex(pattern2.pattern())
        val textWithoutSecondStyle = strStyleRegex2.replace(textWithoutFirstStyle, "")

        // 3. 移除星号包围的内容
        val strStyleRegex3 = Regex(pattern3.pattern())
        val finalText = strStyleRegex3.replace(textWithoutSecondStyle, "")
        // Trimming removes the spaces that the removed codes leave at the edges.
        return finalText.trim()
    }
}
