package com.evbevio.xingliu.tool.extensions

import android.util.TypedValue
import com.evbevio.xingliu.framework.GlobalApplication

/**
 * dp 2 px
 */
val Float.dp: Float
	get() = TypedValue.applyDimension(
		TypedValue.COMPLEX_UNIT_DIP,
		this,
		GlobalApplication.application.resources.displayMetrics
	)

/**
 * dp 2 px
 */
val Int.dp: Float
	get() = toFloat().dp

/**
 * px 2 dp
 */
val Int.px: Int
	get() = (this / GlobalApplication.application.resources.displayMetrics.density + 0.5f).toInt()

/**
 * sp 2 px
 */
val Float.sp2px: Float
	get() = this * GlobalApplication.application.resources.displayMetrics.scaledDensity

/**
 * px 2 sp
 */
val Int.px2sp: Float
	get() = (this / GlobalApplication.application.resources.displayMetrics.scaledDensity + 0.5f)
