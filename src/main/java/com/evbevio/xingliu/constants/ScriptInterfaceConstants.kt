package com.evbevio.xingliu.constants

/**
 * The string itself is the contract. Renaming it changes the name anything looking it up must use.
 */
object ScriptInterfaceConstants {
    /**
     * 通用 native 接口
     */
    const val NATIVE_GENERAL_API = "nativeGeneralApi"
}
