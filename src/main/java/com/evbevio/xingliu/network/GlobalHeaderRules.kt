/*
 * A contract that supplies a header map for each URI and can be told to rebuild its rules.
 */
package com.evbevio.xingliu.network

import java.net.URI

interface GlobalHeaderRules {
    fun headers(uri: URI): Map<String, String>

    fun refreshRules()
}
