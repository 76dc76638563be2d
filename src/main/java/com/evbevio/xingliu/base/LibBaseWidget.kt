/*
 * Provides a FrameLayout base whose view binding is inflated into itself on first access of
 * binding, with the binding class found by walking up the generic superclass chain. initView runs
 * on every attach to a window, so it can run again after a detach and reattach.
 */
package com.evbevio.xingliu.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class LibBaseWidget<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val binding: VB? by lazy {
        initBinding()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initView()
    }

    private fun initBinding(): VB? {
        val viewBindingClass = resolveViewBindingClass()
        val inflateMethod = viewBindingClass?.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.javaPrimitiveType
        )
        // true attaches the inflated layout as a child of this view; the safe cast leaves binding
        // null if the result is not a VB.
        return inflateMethod?.invoke(null, LayoutInflater.from(context), this, true) as? VB
    }

    private fun resolveViewBindingClass(): Class<VB>? {
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            when (type) {
                is ParameterizedType -> {
                    // Returns the first type argument that is a concrete ViewBinding class; for
                    // MyWidget : LibBaseWidget<MyBinding> the first pass finds MyBinding.
                    type.actualTypeArguments.forEach { argument ->
                        val clazz = argument as? Class<*>
                        if (clazz != null && ViewBinding::class.java.isAssignableFrom(clazz)) {
                            @Suppress("UNCHECKED_CAST")
                            return clazz as Class<VB>
                        }
                    }
                    // Reaching LibBaseWidget without a match, such as when the argument is still a
                    // type variable, ends the search with null.
                    if ((type.rawType as? Class<*>) == LibBaseWidget::class.java) {
                        return null
                    }
                    type = (type.rawType as Class<*>).genericSuperclass
                }

                is Class<*> -> {
                    type = type.genericSuperclass
                }

                else -> {
                    type = null
                }
            }
        }
        return null
    }

    abstract fun initView()

}
