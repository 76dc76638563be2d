/*
 * Describes a font; only sameFamilyNameFontList is mutable, and changing it changes equals and
 * hashCode.
 */
package com.evbevio.xingliu.data.bean

data class FontEntity(
    val familyName: String,
    val subfamilyName: String,
    val postscriptName: String,
    val assetUrl: String,
    val svg: String,
    val label: String,
    var sameFamilyNameFontList: List<FontEntity>?
)
