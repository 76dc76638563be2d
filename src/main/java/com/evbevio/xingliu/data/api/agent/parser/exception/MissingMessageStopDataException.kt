/*
 * An error whose message reports missing message_stop data; it extends Throwable directly.
 */
package com.evbevio.xingliu.data.api.agent.parser.exception

class MissingMessageStopDataException : Throwable("Missing message_stop data")
