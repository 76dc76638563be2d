/*
 * Maps a URL string to one parser; registering the same URL again replaces the earlier parser.
 */
package com.evbevio.xingliu.data.api.agent.parser.basic

import com.evbevio.xingliu.data.api.agent.interceptor.ITrackInterceptor

object SSEParserRegistry {
    private val map = mutableMapOf<String, ISSEParser<*, *>>()
    fun <T, I : ITrackInterceptor> register(url: String, parser: ISSEParser<T, I>) {
        map[url] = parser
    }

    /**
     * The as? cast checks only that the value is an ISSEParser, since type arguments are erased at
     * runtime; an unknown URL gives null.
     */
    fun <T, I : ITrackInterceptor> getParser(url: String): ISSEParser<T, I>? =
        map[url] as? ISSEParser<T, I>
}
