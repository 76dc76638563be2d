/*
 * Reads a type argument of an object's direct generic superclass by reflection, so a base class
 * can find a class its subclass declared.
 */
package com.evbevio.xingliu.base

import java.lang.reflect.ParameterizedType

object TUtil {

    /**
     * The class given as type argument [index] of obj's direct generic superclass, e.g. the
     * ViewModel of `class A : LibBaseViewModelActivity<AViewModel, ABinding>()`; null when that
     * superclass is not parameterized or the argument is not a class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getClass(obj: Any, index: Int): Class<T>? {
        // Only the direct superclass is checked. A class whose own superclass is not generic gets
        // null, even if a class further up is generic.
        val type = obj.javaClass.genericSuperclass as? ParameterizedType ?: return null
        return type.actualTypeArguments.getOrNull(index) as? Class<T>
    }
}
