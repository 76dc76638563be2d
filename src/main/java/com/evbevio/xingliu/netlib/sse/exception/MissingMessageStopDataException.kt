package com.evbevio.xingliu.netlib.sse.exception

/**
 * SSE流中缺少 message_stop 数据时的异常
 */
class MissingMessageStopDataException : Throwable("Missing message_stop data")
