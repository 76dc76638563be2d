/*
 * Process-wide map from URL to parser: registering a URL again replaces its parser, and getParser
 * returns null for an unregistered URL.
 */
package com.evbevio.xingliu.netlib.sse.parser.basic

import com.evbevio.xingliu.netlib.sse.interceptor.ITrackInterceptor

object SSEParserRegistry {

    private val map = mutableMapOf<String, ISSEParser<*, *>>()

    fun <T : Any, I: ITrackInterceptor> register(url: String, parser: ISSEParser<T, I>) {
        map[url] = parser
    }

    fun <T, I: ITrackInterceptor> getParser(url: String): ISSEParser<T, I>? = map[url] as? ISSEParser<T, I>

}
