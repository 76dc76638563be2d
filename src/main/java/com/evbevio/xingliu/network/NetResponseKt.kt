/*
 * Shared response keys and an exception error code, plus Flow helpers. asFlow emits one NetResult
 * as a single-item flow, and defaultCatch turns any upstream exception into a Fail with code -101.
 */
@file:JvmName("NetResponseKt")

package com.evbevio.xingliu.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

const val ERROR_CODE_EXCEPTION = -1000
const val RESPONSE_KEY_CODE = "code"
const val RESPONSE_KEY_MESSAGE = "msg"
const val RESPONSE_KEY_DATA = "data"

fun <T> NetResult<T>.asFlow(): Flow<NetResult<T>> {
    return flow { emit(this@asFlow) }
}

fun <T> Flow<NetResult<T>>.defaultCatch(): Flow<NetResult<T>> {
    return catch {
        emit(NetResult.Fail(-101, it.message, it))
    }
}
