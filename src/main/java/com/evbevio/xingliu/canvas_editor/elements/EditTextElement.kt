/*
 * EditText that can lay out its text either normally or as a vertical column with one character
 * per row. In both modes it hides the system cursor and draws its own, which blinks through a
 * main-looper Handler. Measuring, drawing, cursor placement and tap hit-testing share one row
 * height, bottom minus top of the paint's font metrics, with rows starting at paddingTop. Blinking
 * is restarted on attach, focus gain and every selection change, and stopped on detach and focus
 * loss.
 */
package com.evbevio.xingliu.canvas_editor.elements

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import kotlin.math.abs

class EditTextElement : EditText {
  
  constructor(context: Context) : this(context, null)
  /**
   * The view is not yet attached here, so startCursorBlink only resets visibility; the loop
   * actually begins in onAttachedToWindow.
   */
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    setCursorVisible(false)
    startCursorBlink()
  }


  // 文字方向枚举
  enum class TextDirection {
    HORIZONTAL, // 水平（默认）
    VERTICAL   // 竖直
  }

  // 当前文字方向
  private var textDirection: TextDirection = TextDirection.HORIZONTAL

  // 设置文字方向
  fun setTextDirection(direction: TextDirection) {
    if (textDirection != direction) {
      textDirection = direction
      // Both calls are needed because measured size and drawing depend on the direction; without
      // requestLayout the old dimensions would stay.
      requestLayout()
      invalidate()
    }
  }

  // 获取当前文字方向
  fun getDirection(): TextDirection = textDirection

  // 快捷方法：设置为竖直方向
  fun setVertical() {
    setTextDirection(TextDirection.VERTICAL)
  }

  // 快捷方法：设置为水平方向
  fun setHorizontal() {
    setTextDirection(TextDirection.HORIZONTAL)
  }

  // 判断是否为竖直方向
  fun isVerticalText(): Boolean = textDirection == TextDirection.VERTICAL

  // 用于测量竖直文字边界
  private val textBounds = Rect()
  
  // 自定义光标画笔
  private val cursorPaint = Paint().apply {
    isAntiAlias = true
    strokeWidth = 2f
    style = Paint.Style.FILL
  }
  
  // 自定义光标闪烁
  private var cursorVisible = true
  private val cursorHandler: android.os.Handler = android.os.Handler(android.os.Looper.getMainLooper())
  /**
   * Each run flips visibility, redraws and reposts itself every 500ms, so a single post keeps
   * blinking until removeCallbacks.
   */
  private val cursorRunnable: Runnable = object : Runnable {
    override fun run() {
      cursorVisible = !cursorVisible
      invalidate()
      
      cursorHandler?.postDelayed(this, 500) // 500ms闪烁间隔
    }
  }

  /**
   * 启动自定义光标闪烁
   */
  private fun startCursorBlink() {
    // Removing pending callbacks first keeps repeated starts from stacking several loops that
    // would toggle at once.
    stopCursorBlink()
    cursorVisible = true
    // Blinking runs only while attached; onAttachedToWindow starts it again.
    if (!isAttachedToWindow) return
    // The first toggle comes 1000ms after a start, so the cursor stays solid briefly after each
    // move or focus.
    cursorHandler?.postDelayed(cursorRunnable, 1000)
  }

  /**
   * 停止自定义光标闪烁
   */
  private fun stopCursorBlink() {
    cursorHandler?.removeCallbacks(cursorRunnable)
  }

  /**
   * 在 View 附加到窗口时启动光标闪烁
   */
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    startCursorBlink()
  }

  /**
   * 在 View 从窗口分离时停止光标闪烁
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    stopCursorBlink()
  }
  
  /**
   * 重写测量方法，根据文字方向计算尺寸
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    if (textDirection == TextDirection.VERTICAL) {
      // 竖直文字：使用自定义测量逻辑
      val text = getText()?.toString() ?: ""
      if (text.isNotEmpty()) {
        getPaint().getTextBounds(text, 0, text.length, textBounds)
        
        // Width is the widest single glyph plus horizontal padding, and height is one row per
        // character. Example: top -28 and bottom 8 give rows of 36, so 5 characters need 180 plus
        // vertical padding.
        val width = getMaxCharWidth(text) + paddingLeft + paddingRight
        val height = (getPaint().fontMetricsInt.let { it.bottom - it.top } * text.length) + 
                   paddingTop + paddingBottom
        
        setMeasuredDimension(
          resolveSize(width, widthMeasureSpec),
          resolveSize(height, heightMeasureSpec)
        )
      } else {
        // Empty text falls back to normal measuring, so an empty vertical field keeps its default
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
      }
    } else {
      // 水平文字：使用默认测量逻辑
      super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
  }
  
  /**
   * 重写绘制方法，实现竖直文字绘制
   */
  override fun onDraw(canvas: Canvas) {
    if (textDirection == TextDirection.VERTICAL) {
      // super.onDraw is skipped here, so the framework's horizontal layout text is not painted.
      drawVerticalText(canvas)
    } else {
      super.onDraw(canvas)
    }
    
    // 绘制自定义光标
    if (isFocused) {
      // The cursor is drawn after the text so it sits on top, and only while the view has focus.
      drawCustomCursor(canvas)
    }
  }
  
  /**
   * 绘制竖直文字
  */
  private fun drawVerticalText(canvas: Canvas) {
    val text = getText()?.toString() ?: return
    if (text.isEmpty()) return
    
    val paint = getPaint()
    paint.color = this.currentTextColor
    paint.textSize = this.textSize
    paint.isAntiAlias = true
    
    val metrics = paint.fontMetricsInt
    val lineHeight = metrics.bottom - metrics.top
    val baseLine = -metrics.top // 文字基线，向下偏移
    
    // Restoring in finally keeps canvas saves balanced even if a draw call throws.
    val savedCount = canvas.save()
    
    try {
      // 文字水平居中
      val startX = paddingLeft + (canvas.width - paddingLeft - paddingRight) / 2f
      
      // 从上往下绘制每个字符
      var currentY = paddingTop + baseLine.toFloat() // 从顶部开始，加上负的top值来正确定位
      // Each character gets its own row and is centred on the column midline by its measured
      // width. Baselines start at paddingTop minus top (e.g. paddingTop + 28) and step by one row
      // height (36).
      for (char in text) {
        val charStr = char.toString()
        
        // 计算当前字符的宽度，用于居中
        val charWidth = paint.measureText(charStr)
        val centeredX = startX - charWidth / 2f
        
        // 绘制当前字符（水平居中）
        canvas.drawText(charStr, centeredX, currentY, paint)
        
        // 向下移动到下一个字符位置（使用lineHeight确保字符间距正确）
        currentY += lineHeight.toFloat()
      }
    } finally {
      canvas.restoreToCount(savedCount)
    }
  }
  
  /**
   * 绘制自定义光标
   */
  private fun drawCustomCursor(canvas: Canvas) {
    if (!cursorVisible) return
    
    val text = getText()?.toString() ?: ""
    val cursorPosition = selectionStart
    
    // selectionStart can be -1 when there is no selection; out-of-range offsets draw nothing.
    if (cursorPosition < 0 || cursorPosition > text.length) return
    
    val savedCount = canvas.save()
    try {
      cursorPaint.color = this.currentTextColor
      
      if (textDirection == TextDirection.VERTICAL) {
        // 竖直文字的光标绘制
        drawVerticalTextCursor(canvas, cursorPosition, text)
      } else {
        // 水平文字的光标绘制
        drawHorizontalTextCursor(canvas, cursorPosition)
      }
    } finally {
      canvas.restoreToCount(savedCount)
    }
  }
  
  /**
   * 绘制竖直文字的自定义光标
   */
  private fun drawVerticalTextCursor(canvas: Canvas, cursorPosition: Int, text: String) {
    val metrics = getPaint().fontMetricsInt
    val lineHeight = metrics.bottom - metrics.top
    val baseLine = -metrics.top // 文字基线，向下偏移
    
    val startX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
    val startY = paddingTop + baseLine.toFloat() // 从顶部开始，加上负的top值来正确定位
    
    // 计算光标Y坐标：基础Y坐标 + 光标位置 * 行高
    val cursorY = startY + cursorPosition * lineHeight
    
    // 竖直文字的光标：绘制水平线段表示下一个字符的位置
    val cursorWidth = if (text.isNotEmpty()) getMaxCharWidth(text) else 20
    val cursorStartX = startX - cursorWidth / 2f
    val cursorEndX = startX + cursorWidth / 2f
    
    // Subtracting baseLine moves from baseline to row top, so the bar sits at paddingTop +
    // position * rowHeight. Example: position 2 with rows of 36 is 72px below paddingTop, the top
    // edge of the third character, or just under the last one when position equals the length. The
    // bar is the widest glyph wide, or 20px for empty text.
    canvas.drawLine(cursorStartX, cursorY - baseLine, cursorEndX, cursorY - baseLine, cursorPaint)
  }
  
  /**
   * 绘制水平文字的自定义光标
   */
  private fun drawHorizontalTextCursor(canvas: Canvas, cursorPosition: Int) {
    val layout = layout ?: return
    
    try {
      val line = layout.getLineForOffset(cursorPosition)
      val lineTop = layout.getLineTop(line).toFloat()
      val lineBottom = layout.getLineBottom(line).toFloat()
      val x = layout.getPrimaryHorizontal(cursorPosition)
      
      // 绘制光标线
      canvas.drawLine(x + paddingLeft, lineTop + paddingTop, x + paddingLeft, lineBottom + paddingTop, cursorPaint)
    } catch (e: Exception) {
      // 处理异常情况，绘制默认光标位置
      val defaultX = paddingLeft.toFloat()
      val defaultY = paddingTop.toFloat()
      // If the layout lookup throws, a bar is drawn at the left padding spanning the padded
      // height.
      canvas.drawLine(defaultX, defaultY, defaultX, (height - paddingBottom).toFloat(), cursorPaint)
    }
  }
  
  /**
   * 计算字符串中最宽的字符宽度
   */
  private fun getMaxCharWidth(text: String): Int {
    val paint = getPaint()
    var maxWidth = 0f
    for (char in text) {
      val width = paint.measureText(char.toString())
      if (width > maxWidth) {
        maxWidth = width
      }
    }
    // Truncates toward zero and returns 0 for empty text.
    return maxWidth.toInt()
  }
  
  /**
   * 重写选择变化监听，竖直文字时禁用选择
   */
  override fun onSelectionChanged(selStart: Int, selEnd: Int) {
    if (textDirection == TextDirection.VERTICAL && selStart != selEnd) {
      // 竖直文字时禁用范围选择，只允许光标定位
      setSelection(selEnd)
      return
    }
    
    super.onSelectionChanged(selStart, selEnd)
    
    // 确保系统光标永远不可见
    setCursorVisible(false)

    cursorVisible = true
    // Restarting on every move makes the cursor appear solid at its new position instead of
    // mid-blink.
    startCursorBlink()
    
    // 触发重绘以更新光标位置
    invalidate()
  }
  
  /**
   * 重写焦点变化监听，控制自定义光标
   */
  override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
    super.onFocusChanged(focused, direction, previouslyFocusedRect)
    
    // 确保系统光标永远不可见
    setCursorVisible(false)
    
    if (focused) {
      // 获得焦点时，启动自定义光标闪烁
      startCursorBlink()
    } else {
      // 失去焦点时，停止自定义光标闪烁
      stopCursorBlink()
    }
    
    // 触发重绘
    invalidate()
  }
  
  // 禁用系统光标显示
  override fun isCursorVisible(): Boolean {
    // Any code that asks this view whether its cursor is visible gets false, leaving the custom
    // cursor as the only one.
    return false // 永远不显示系统光标
  }
  
  // 触摸事件处理
  private var touchDownY = 0f
  /**
   * Timestamp and y from ACTION_DOWN, which ACTION_UP uses to tell a tap from a drag.
   */
  private var touchDownTime = 0L
  
  /**
   * 重写触摸事件处理
   */
  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (textDirection == TextDirection.VERTICAL && event != null) {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          touchDownY = event.y
          touchDownTime = System.currentTimeMillis()
          return super.onTouchEvent(event)
        }
        
        MotionEvent.ACTION_UP -> {
          val touchUpTime = System.currentTimeMillis()
          val touchUpY = event.y
          
          // 检查是否是单击操作（时间短且移动距离小）
          if (touchUpTime - touchDownTime < 500 && abs(touchUpY - touchDownY) < 50) {
            // 调用父类方法
            val result = super.onTouchEvent(event)
            
            // 计算点击位置对应的字符位置
            val text = getText()?.toString() ?: ""
            if (text.isNotEmpty()) {
              val metrics = getPaint().fontMetricsInt
              val lineHeight = metrics.bottom - metrics.top
              val baseLine = -metrics.top
              
              // 计算触摸点的Y坐标相对于起始Y坐标的位置
              val startY = paddingTop.toFloat() // 与光标绘制位置保持一致，从字符格顶部开始
              val relativeY = touchUpY - startY
              
              // 计算对应的字符索引
              val rawIndex = (relativeY + lineHeight / 2f) / lineHeight
              // Adding half a row rounds to the nearest row boundary. Example: a tap 50px below
              // paddingTop with rows of 36 gives (50 + 18) / 36 = 1.88, so offset 1. The result is
              // clamped to the range 0 to length.
              val charIndex = rawIndex.toInt().coerceIn(0, text.length)

              // 设置光标位置
              post {
                // Posting defers this until the default touch handling has set its own selection,
                // so this offset wins.
                setSelection(charIndex)
              }
            }
            
            return result
          }
        }
      }
    }
    
    return super.onTouchEvent(event)
  }
  

}
