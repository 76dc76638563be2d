/*
 * Two-value enum whose value strings equal the constant names, C and H.
 */
package com.evbevio.xingliu.data.bean

enum class AllowedType(val value: String) {
    C("C"), H("H");
}
