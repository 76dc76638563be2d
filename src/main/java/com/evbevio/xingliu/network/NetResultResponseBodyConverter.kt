/*
 * Decodes a JSON envelope into NetResult by streaming over its top-level object. It reads code,
 * msg and data in any order and skips other keys, then picks Success or Fail from code. Only data
 * goes through the adapter chosen by NetResultConverterFactory.
 */
package com.evbevio.xingliu.network

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import okhttp3.ResponseBody
import retrofit2.Converter

class NetResultResponseBodyConverter<T: Any>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
) : Converter<ResponseBody, NetResult<T>> {
    override fun convert(value: ResponseBody): NetResult<T> {
        val jsonReader = gson.newJsonReader(value.charStream())
        try {
            var code: Int? = null
            var msg: String? = null
            var data: T? = null

            jsonReader.beginObject()
            while (jsonReader.hasNext()) {
                val key = jsonReader.nextName()
                when (key) {
                    "code" -> {
                        // A JSON null code becomes -1000, while a missing code key leaves code
                        // null, which falls through to Fail.
                        code =
                            if (jsonReader.peek() == JsonToken.NULL) jsonReader.nextNull().let { -1000 }
                            else jsonReader.nextInt()
                    }
                    "msg" -> {
                        msg =
                            if (jsonReader.peek() == JsonToken.NULL) jsonReader.nextNull().let { "" }
                            else jsonReader.nextString()
                    }
                    "data" -> {
                        data =
                            if (jsonReader.peek() == JsonToken.NULL) jsonReader.nextNull().let { null }
                            else adapter.read(jsonReader)
                    }
                    else -> {
                        jsonReader.skipValue()
                    }
                }
            }
            jsonReader.endObject()
            // Both 200 and 0 mean success: {"code":0,"msg":"ok","data":{...}} gives Success("ok",
            // T), while {"code":401,"msg":"x","data":{...}} gives Fail(401, "x", null) and drops
            // the parsed data.
            return if (code == 200 || code == 0) NetResult.Success(
                msg, data
            ) else {
                NetResult.Fail(code, msg, null, )
            }
        } catch (e: Exception) {
            // Malformed JSON, a non-integer code or an adapter failure all end here with the
            // caught exception attached; finally closes the body on both paths.
            return NetResult.Fail(-1000, "Network error, try again later!", e)
        } finally {
            value.close()
        }
    }
}
