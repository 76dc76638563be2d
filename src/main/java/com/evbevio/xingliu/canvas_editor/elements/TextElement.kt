/*
 * Draws an editable block of text on a canvas. It can be laid out in horizontal lines or in
 * vertical columns running right to left. The nested Builder holds the content and style, and the
 * element keeps that builder as its live state. initTextInfo copies the builder's settings into
 * the paint and then calls calculateTextSize to re-measure width and height. Each property setter
 * writes to the builder and then calls initTextInfo, so the size and paint are current before draw
 * maps the glyphs through the inherited mMatrix.
 */
package com.evbevio.xingliu.canvas_editor.elements

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import androidx.annotation.ColorInt
import com.evbevio.xingliu.canvas_editor.constant.CanvasConstants
import com.evbevio.xingliu.canvas_editor.data.entity.ElementType
import com.evbevio.xingliu.canvas_editor.elements.base.Element
import com.evbevio.xingliu.canvas_editor.data.generateElementId
import com.evbevio.xingliu.tool.extensions.dp
import kotlin.math.max

/**
 * The id defaults to a freshly generated text-type id. needAutoPlacement is passed on to the init
 * block, which decides whether re-measuring keeps the center fixed.
 */
class TextElement private constructor(textElementBuilder: Builder, id: String = generateElementId(ElementType.TEXT), needAutoPlacement: Boolean = false) : Element() {

    /**
     * Every setter returns the builder, so calls can be chained. The element that is built keeps
     * and mutates this same builder instance rather than a copy.
     */
    class Builder {

        private var textContent: String = ""

        /**
         * This value is written straight into TextPaint.textSize, so it is in pixels.
         */
        private var textSizePixels: Int = 60

        private var lineSpacingPixels: Float = 2f.dp

        private var letterSpacingPixels: Float = 2f.dp

        private var typeface: Typeface = Typeface.DEFAULT

        @ColorInt
        private var textColor = CanvasConstants.Text.DEFAULT_TEXT_COLOR

        private var isBold = false

        private var isItalic = false

        private var hasUnderline: Boolean = false

        private var hasDeleteLine: Boolean = false

        private var isVertical: Boolean = false

        fun setTextContent(textContent: String) = apply {
            this.textContent = textContent
        }

        fun textContent(): String {
            return textContent
        }

        fun setTextSize(textSizePixels: Int) = apply {
            this.textSizePixels = textSizePixels
        }

        fun textSize(): Int {
            return textSizePixels
        }

        fun setLineSpacingPixels(lineSpacingPixels: Float) = apply {
            this.lineSpacingPixels = lineSpacingPixels
        }

        fun lineSpacingPixels(): Float {
            return lineSpacingPixels
        }

        fun setLetterSpacingPixels(letterSpacingPixels: Float) = apply {
            this.letterSpacingPixels = letterSpacingPixels
        }

        fun letterSpacingPixels(): Float {
            return letterSpacingPixels
        }

        fun setTypeface(typeface: Typeface) = apply {
            this.typeface = typeface
        }

        fun typeface(): Typeface {
            return typeface
        }

        fun setTextColor(@ColorInt color: Int) = apply {
            this.textColor = color
        }

        fun textColor(): Int {
            return textColor
        }

        fun setIsBold(isBold: Boolean) = apply {
            this.isBold = isBold
        }

        fun isBold(): Boolean {
            return isBold
        }

        fun setIsItalic(isItalic: Boolean) = apply {
            this.isItalic = isItalic
        }

        fun isItalic(): Boolean {
            return isItalic
        }

        fun setHasUnderline(hasUnderline: Boolean) = apply {
            this.hasUnderline = hasUnderline
        }

        fun hasUnderline(): Boolean {
            return hasUnderline
        }

        fun setHasDeleteLine(hasDeleteLine: Boolean) = apply {
            this.hasDeleteLine = hasDeleteLine
        }

        fun hasDeleteLine(): Boolean {
            return hasDeleteLine
        }

        fun setIsVertical(isVertical: Boolean) = apply {
            this.isVertical = isVertical
        }

        fun isVertical(): Boolean {
            return isVertical
        }

        /**
         * A null or empty id falls through to the constructor's default, so the element gets a
         * generated id instead of a blank one.
         */
        fun build(id: String? = null, needAutoPlacement: Boolean = false): TextElement {
            if (id.isNullOrEmpty()) {
                return TextElement(this, needAutoPlacement = needAutoPlacement)
            }
            return TextElement(this, id, needAutoPlacement)
        }

        /**
         * Copies each of the eleven fields into a new Builder, so the clone and the original can
         * be edited separately. The Typeface reference itself is shared.
         */
        fun clone(): Builder {
            return Builder()
                .setTextContent(textContent)
                .setTextSize(textSizePixels)
                .setLineSpacingPixels(lineSpacingPixels)
                .setLetterSpacingPixels(letterSpacingPixels)
                .setTypeface(typeface)
                .setTextColor(textColor)
                .setIsBold(isBold)
                .setIsItalic(isItalic)
                .setHasUnderline(hasUnderline)
                .setHasDeleteLine(hasDeleteLine)
                .setIsVertical(isVertical)
        }
    }

    /**
     * Changing this builder directly, without calling initTextInfo, leaves width, height and paint
     * out of date.
     */
    var textElementBuilder: Builder = textElementBuilder

    override var id: String = id

    private var textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    override var width: Int = 0

    override var height: Int = 0

    /**
     * This is the element's center in canvas coordinates, taken before each re-measure.
     * calculateTextSize uses it to move the element back to where it was.
     */
    private var oldCenterX = 0f

    private var oldCenterY = 0f

    /**
     * Recomputed from dp on every read.
     */
    override val padding: Float
        get() = 6f.dp

    /**
     * Always returns false for text elements.
     */
    override fun initAutoFitScreen(): Boolean {
        return false
    }

    init {
        // Must be set before initTextInfo, because calculateTextSize reads it to decide whether to
        // move the element back to its old center.
        this.needAutoPlacement = needAutoPlacement
        initTextInfo()
    }

    /**
     * 获取中心点
     */
    private val matrixPoint: FloatArray
        get() {
            // Maps the local center through the matrix into canvas coordinates. For example, width
            // 200, height 80 and an identity matrix give (100, 40).
            val resultPoint = floatArrayOf(width / 2f, height / 2f)
            mMatrix.mapPoints(resultPoint)
            return resultPoint
        }

    private fun initTextInfo() {
        // Read while width and height still hold the old size, so it is the center from before
        // this change.
        val point = matrixPoint
        oldCenterX = point[0]
        oldCenterY = point[1]
        width = 0
        height = 0
        textPaint.textSize = textElementBuilder.textSize().toFloat()
        textPaint.color = textElementBuilder.textColor()
        // Both flags stay off because the draw methods draw underline and strike-through lines
        // themselves.
        textPaint.isUnderlineText = false
        textPaint.isStrikeThruText = false

        // Maps the two flags to a Typeface style constant: both set gives BOLD_ITALIC, and neither
        // gives NORMAL.
        val textStyle: Int = if (textElementBuilder.isBold() && textElementBuilder.isItalic()) {
            Typeface.BOLD_ITALIC
        } else if (textElementBuilder.isBold()) {
            Typeface.BOLD
        } else if (textElementBuilder.isItalic()) {
            Typeface.ITALIC
        } else {
            Typeface.NORMAL
        }
        textPaint.typeface = Typeface.create(textElementBuilder.typeface(), textStyle)
        // When bold is on, fake bold is also enabled on top of the bold typeface style.
        textPaint.isFakeBoldText = textElementBuilder.isBold()

        // Must run after the paint is set up, because horizontal measuring uses
        // textPaint.measureText.
        calculateTextSize()
    }

    override fun draw(canvas: Canvas) {
        // save, concat and restore keep this element's matrix from affecting anything drawn after
        // it.
        canvas.save()
        canvas.concat(mMatrix)
        if (textElementBuilder.isVertical()) {
            drawVertical(canvas)
        } else {
            drawHorizontal(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas) {
        // LEFT alignment makes x the starting edge of each glyph.
        this.textPaint.textAlign = Paint.Align.LEFT
        val hasUnderline = textElementBuilder.hasUnderline()
        val hasDeleteLine = textElementBuilder.hasDeleteLine()
        // The line thickness is a fifteenth of the text size, with a floor of 1 pixel. For
        // example, a size of 60 gives 4.
        val strokeThickness = max(1f, textPaint.textSize / 15f)
        val textLines = textElementBuilder.textContent().split('\n').toTypedArray()
        // The first baseline sits at nine tenths of the text size, so 54 for a size of 60.
        var y = this.textPaint.textSize - this.textPaint.textSize / 10
        for (textLine in textLines) {
            var x = 0f
            // Puts the stroke width back to zero for this line's glyphs after the previous line's
            // decoration lines changed it.
            this.textPaint.strokeWidth = 0f
            var i = 0
            // Walks the line by code point, so a surrogate pair is drawn as one glyph and i moves
            // on by 1 or 2.
            while (i < textLine.length) {
                val codePoint = textLine.codePointAt(i)
                val textChar = Character.toChars(codePoint)
                val unicodeText = String(textChar)
                canvas.drawText(unicodeText, x, y, this.textPaint)
                val unicodeCharWidth = getCharWidth(unicodeText)
                // Spacing is added after every glyph, including the last, so the x used by the
                // decoration lines includes one trailing spacing.
                x += unicodeCharWidth + textElementBuilder.letterSpacingPixels()
                i += Character.charCount(codePoint)
            }
            if (hasUnderline) {
                this.textPaint.strokeWidth = strokeThickness
                // The underline sits one tenth of the text size below the baseline. For size 60
                // and baseline 54, that is y = 60.
                val startY = y + textPaint.textSize / 10
                canvas.drawLine(0f, startY, x, startY, this.textPaint)
            }
            if (hasDeleteLine) {
                this.textPaint.strokeWidth = strokeThickness
                // The strike-through sits half the text size above the baseline. For baseline 54
                // and size 60, that is y = 24.
                val startX = y - this.textPaint.textSize / 2
                canvas.drawLine(0f, startX, x, startX, this.textPaint)
            }
            // The next baseline moves down by the text size plus the line spacing.
            y += this.textPaint.textSize + textElementBuilder.lineSpacingPixels()
        }
    }

    private fun drawVertical(canvas: Canvas) {
        // CENTER alignment makes x the horizontal middle of the current column.
        textPaint.textAlign = Paint.Align.CENTER
        val hasUnderline = textElementBuilder.hasUnderline()
        val hasDelete = textElementBuilder.hasDeleteLine()
        // The floor here is 1dp, while the horizontal layout uses a floor of 1 pixel.
        val strokeThickness = max(1f.dp, textPaint.textSize / 15)
        val textLines = textElementBuilder.textContent().split('\n').toTypedArray()
        // Columns go from right to left. The first column's center is half a text size in from the
        // right edge.
        var x = width - textPaint.textSize / 2
        for (textLine in textLines) {
            textPaint.strokeWidth = 0f
            // Every column starts again from the top, with its first baseline at nine tenths of
            // the text size.
            var y = textPaint.textSize - textPaint.textSize / 10
            var i = 0
            while (i < textLine.length) {
                val codePoint = textLine.codePointAt(i)
                val textChar = Character.toChars(codePoint)
                val unicodeText = String(textChar)
                canvas.drawText(unicodeText, x, y, textPaint)
                // y only advances when i is not the last index, so after the loop it stays on the
                // last glyph's baseline. The decoration lines end there.
                if (i < textLine.length - 1) {
                    y += textPaint.textSize + textElementBuilder.letterSpacingPixels()
                }
                i += Character.charCount(codePoint)
            }
            if (hasUnderline) {
                textPaint.strokeWidth = strokeThickness
                // The underline runs down the right edge of the column, half a text size to the
                // right of its center.
                val startX = x + textPaint.textSize / 2
                canvas.drawLine(startX, 0f, startX, y, textPaint)
            }
            if (hasDelete) {
                textPaint.strokeWidth = strokeThickness
                // The strike-through runs down the column's center.
                val startY = x
                canvas.drawLine(startY, 0f, startY, y, textPaint)
            }
            // The next column moves left by the text size plus the line spacing.
            x -= textPaint.textSize + textElementBuilder.lineSpacingPixels()
        }
    }

    /**
     * Truncates to Int, so drawing and measuring both add up the same whole-pixel glyph widths.
     */
    private fun getCharWidth(textChar: String): Int {
        val charWidth = textPaint.measureText(textChar)
        return charWidth.toInt()
    }

    /**
     * Each setter below writes to the builder and then re-measures. That keeps the center fixed
     * unless auto placement is on.
     */
    var textContent: String
        get() = textElementBuilder.textContent()
        set(value) {
            textElementBuilder.setTextContent(value)
            initTextInfo()
        }

    var textSize: Int
        get() = textElementBuilder.textSize()
        set(textSizePixels) {
            textElementBuilder.setTextSize(textSizePixels)
            initTextInfo()
        }

    var textIsBold: Boolean
        get() = textElementBuilder.isBold()
        set(isBold) {
            textElementBuilder.setIsBold(isBold)
            initTextInfo()
        }

    var textIsItalic: Boolean
        get() = textElementBuilder.isItalic()
        set(isItalic) {
            textElementBuilder.setIsItalic(isItalic)
            initTextInfo()
        }

    var textHasUnderline: Boolean
        get() = textElementBuilder.hasUnderline()
        set(hasUnderline) {
            textElementBuilder.setHasUnderline(hasUnderline)
            initTextInfo()
        }

    var textHasDeleteLine: Boolean
        get() = textElementBuilder.hasDeleteLine()
        set(hasDeleteLine) {
            textElementBuilder.setHasDeleteLine(hasDeleteLine)
            initTextInfo()
        }

    @get:ColorInt
    var textColor: Int
        get() = textElementBuilder.textColor()
        set(color) {
            textElementBuilder.setTextColor(color)
            initTextInfo()
        }

    /**
     * There is no matching getter, so the vertical flag is read through textElementBuilder.
     */
    fun setIsVertical(isVertical: Boolean) {
        textElementBuilder.setIsVertical(isVertical)
        initTextInfo()
    }

    private fun calculateTextSize() {
        // Vertical mode sets height to the tallest column: the text size plus (text size + letter
        // spacing) for each further code point. For example, "abc" at size 60 with spacing 6 gives
        // 60 + 2×66 = 192. Width is the number of columns times the text size, plus the line
        // spacing between columns.
        if (textElementBuilder.isVertical()) {
            val textLines = textElementBuilder.textContent().split('\n').toTypedArray()
            var verticalHeight = 0f
            for ((index, textLine) in textLines.withIndex()) {
                var stringHeight = textPaint.textSize
                var i = 0
                while (i < textLine.length) {
                    val codePoint = textLine.codePointAt(i)
                    if (i < textLine.length - 1) {
                        stringHeight += textPaint.textSize + textElementBuilder.letterSpacingPixels()
                    }
                    i += Character.charCount(codePoint)
                }
                // initTextInfo has already reset width and height to 0, so this max starts from
                // zero. An empty line still counts as one text size tall.
                if (stringHeight > height) {
                    height = stringHeight.toInt()
                }
                verticalHeight += textPaint.textSize
                if (index < textLines.size - 1) {
                    verticalHeight += textElementBuilder.lineSpacingPixels()
                }
            }
            width = verticalHeight.toInt()
        } else {
            // Splitting an empty string still gives one empty line. That leaves width 0 and height
            // equal to one text size.
            val textLines = textElementBuilder.textContent().split('\n').toTypedArray()
            // Height is the text size plus (text size + line spacing) for each extra line. For
            // example, two lines at size 60 with spacing 6 give 60 + 66 = 126.
            var textTotalHeight = textPaint.textSize
            for ((index, textLine) in textLines.withIndex()) {
                var stringWidth = 0f
                var i = 0
                while (i < textLine.length) {
                    val codePoint = textLine.codePointAt(i)
                    val textChar = Character.toChars(codePoint)
                    val unicodeText = String(textChar)
                    stringWidth += getCharWidth(unicodeText)
                    if (i < textLine.length - 1) {
                        // Letter spacing is counted only between glyphs here, unlike the drawing
                        // loop, which adds it after the last glyph too.
                        stringWidth += textElementBuilder.letterSpacingPixels()
                    }
                    i += Character.charCount(codePoint)
                }
                if (stringWidth > width) {
                    width = stringWidth.toInt()
                }
                if (index < textLines.size - 1) {
                    textTotalHeight += textPaint.textSize + textElementBuilder.lineSpacingPixels()
                }
            }
            height = textTotalHeight.toInt()
        }
        // Measures the new center with the new size under the unchanged matrix. The translation
        // below cancels the difference: an old center of (100, 40) and a new one of (130, 40) give
        // a shift of −30 on x.
        val point = matrixPoint
        val newCenterX = point[0]
        val newCenterY = point[1]
        // 无需自动摆放时保持中心点不变
        if (!needAutoPlacement) {
            mMatrix.postTranslate(oldCenterX - newCenterX, oldCenterY - newCenterY)
        }
    }

    /**
     * The copy gets a new text-type id, a builder copied field by field, and a TextPaint built
     * from this element's paint. Later style changes on one element then do not reach the other's
     * builder or paint.
     */
    override fun clone(): Element {
        return (super.clone() as TextElement).apply {
            this.id = generateElementId(ElementType.TEXT)
            this.textElementBuilder = textElementBuilder.clone()
            this.textPaint = TextPaint(this@TextElement.textPaint)
        }
    }
}
