/*
 * Holds only a private log tag constant.
 */
@file:JvmName("RequestInterceptorKt")

package com.evbevio.xingliu.utils

private const val TAG = "RequestInterceptor"
