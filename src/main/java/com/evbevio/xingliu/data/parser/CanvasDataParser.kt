package com.evbevio.xingliu.data.parser

import android.util.Log
import com.evbevio.xingliu.tool.Base64Util
import org.json.JSONObject
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStreamReader
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.util.zip.Inflater

object CanvasDataParser {

    /**
     * removePrefix strips this only when the text starts with it and leaves other text unchanged,
     * while compressCanvasData always adds it.
     */
    private const val CANVAS_DATA_PREFIX = "SHAKKERDATA://"
    private const val TEST_DATA = "SHAKKERDATA://H4sIAAAAAAAAA9VWW4sdRRD+KzK+7sz2/XIejQkE1AQTQZGw9PRUnx12zsxkLsmGcJ5CvDwYX3wRETRBEMTgo5gY/0w2l39h9Zxzsptks5IgiHA4TFd1V31d9VVVX092dq5A15dNnczoVgIVLKAe+mT26fWkLJLZRpKWCzeHdJF3dTH6kGwlw7UWUD/JcbmfzMhWcm367wc3jGgj6Ufvoe9RfbUshl10QYnYSnahnO8OuBKa4W7vKvh4cj99fjJ9dg0amWChwcINLpldT+ZdM7ZnI6xQSM4My1MIQaWCKpfmnvrUFJa5PBdEWDqhde24j/77Zux8xIto6yFZbiW1W8T12Yj/LRovVA5VlDy+9dvDe3cOfrp98NWtp3duPfrh/sEXvxzcvnnw2c2nN35+cvfBk7s/4vaxq3Dz7jC0/Wx7uypz/LkybeqqrCFbrTNfNWOx3Rer8PXbhtBADIAovAxeMURqKCtYzphUAW9UsMAVs+AskcpLS0WQToAlCpTiIWvrOfq+UvZoH8EO3QjLrVemKuSaHpsqSrn6/2aLHcnWw99/Pbj/9b+eJ0Od5axAZMZrkXPtjWZGMSc5LYzDRRG0FT4nwXlFhFPghC6Ml45xal4zT4tyvzuhpKicIv/qPFlGjuSJGPJaeSqrCuauWpFhE/m66RYoezH0/EjoD7578PjLzydRWdfQXXT93pRuprlg2hi10Uxno0poKQk1Emk11uUw7Y4fKeYZOjc0HcajH8XersazTVfOy9pVxxreKI+1/SY5J8pyCTzPeSCFLTRy1lPuqKIWsFYBuKW5kp773JDCMGULrF5SFKCDNUyuc77B9dF/huElooUOUzgRrd735SHRJvmKaCnPOFOEK0GFEtoQDamdyMesppkihEqrUW35SUxk2DKOMJFR+1pMzF0PFyds8WDbQQ/DOyh7vymgmhgQd+z4XfB7bVNia4i7mkWLzpJkc+IDZPNQXoHzk6Zfqaqmc5OZONsunQjYN7j5VFMPXVNFVNP6PCIfBoiHsSaOIJjVY1VtJWsCw+kQwA/TFX0z1quv3RKBnWvjfftoEWqHbQHvE1zVwzouuDOTyN12WnUIm0ae90MH9TxiJVHdD9CiDUYQxSLe52JXuurU2hVha/gfQgA85+HsYr6BeBiCo2diMHyYX1hB4NGHr8r2wl7ZopvD+j8TyfLcoHz07R9Pbvz5+Jt7j77/C8UB+whK33739Gl7hiTPPSYuvVjvzyjZ9LZTL1P2sDd2+8Qe2xsZdoNMcC6lUUYIGgs/8jUjFqtIY6uQiivJJyKf0DyJEZnWilgcuYYT+9zEsxkThHJJtJWUiTecfxGK4CKkOfF5KtBPahTVqdCC4YPA42TV02Xby1L+8/wTLzXhN51zxDsLOQXJdCgMvhZowTAWToIILi80xQmID5EQcou9yGgJXhaCEu8pc5QXq36D2R2wRU/U9mPXwWFZBNi5PMIIKw4sXBv3PLspfq8SyTLKpFZaM0aVnPKYssxgdDSxghOcw4RCSsVyuYxjFa62TTfE8+vSIRnlTFh8SAitcTArPnEEZ0KmFSWSck2EIEqvOKJ1JnCMcGuU1Njgls8KOFb+pmzL/ryroTrTVIelWvbvuWvQnWuhXsuWfwNqtOhTRQsAAA==" // 测试用压缩存档数据

    /**
     * This runs a round trip: it parses the sample, re-encodes the parsed JSON and parses that
     * again, logging each step without comparing them. If the first parse returns null, toString()
     * gives the text null, which compresses fine but fails JSON parsing, so the last result is
     * null too.
     */
    fun test() {
        // 测试解析功能
        val parsedData = parseCanvasData(TEST_DATA)
        Log.d("CanvasDataParser", "解析成功: $parsedData")

        // 测试压缩功能
        val compressedData = compressCanvasData(parsedData.toString())
        Log.d("CanvasDataParser", "压缩结果: $compressedData")

        // 验证压缩结果能否正确解压
        val decompressedData = parseCanvasData(compressedData)
        Log.d("CanvasDataParser", "解压结果: $decompressedData")
    }

    /**
     * 解析画布数据
     * @param encodedData 以SHAKKERDATA://开头的Base64编码数据
     * @return 解析后的JSONObject，失败时返回null
     */
    fun parseCanvasData(encodedData: String): JSONObject? {
        // Every exception from decoding, inflating or JSON parsing is caught here, so callers get
        // null and cannot tell which step failed.
        return try {
            // 去除前缀
            val base64Data = encodedData.removePrefix(CANVAS_DATA_PREFIX)

            // Base64解码
            val compressedData = Base64Util.decodeBase64(base64Data)

            // 尝试不同的解压方式
            when {
                // The branch is chosen from the decoded bytes themselves, not from the prefix, and
                // the fixed two-byte GZIP magic is tested first.
                isGzipFormat(compressedData) -> {
                    decompressGzip(compressedData)
                }
                isZlibFormat(compressedData) -> {
                    decompressZlib(compressedData)
                }
                else -> {
                    // 如果不是GZIP也不是ZLIB格式，尝试原始Deflate解压
                    decompressRawDeflate(compressedData)
                }
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 压缩画布数据
     * @param jsonString JSON字符串
     * @return 压缩后的编码数据
     */
    fun compressCanvasData(jsonString: String): String {
        // 首先转换为字节数组
        val rawData = jsonString.toByteArray(Charsets.UTF_8)

        // Gzip压缩
        val compressedData = compressGzip(rawData)

        // Base64编码
        val base64Data = Base64Util.encodeBase64(compressedData)

        // 添加前缀并返回
        return "$CANVAS_DATA_PREFIX$base64Data"
    }

    /**
     * 判断是否为GZIP格式
     * GZIP魔数：0x1f 0x8b
     */
    private fun isGzipFormat(data: ByteArray): Boolean {
        // Both magic bytes must match; 0x8B.toByte() turns 139 into the signed byte -117, the
        // value the array actually stores.
        return data.size >= 2 &&
                data[0] == 0x1f.toByte() &&
                data[1] == 0x8B.toByte()
    }

    /**
     * 判断是否为ZLIB格式
     * ZLIB魔数：0x78 后面跟着 0x01, 0x9C, 0xDA等特定值
     */
    private fun isZlibFormat(data: ByteArray): Boolean {
        if (data.size < 2) return false
        // 第二个字节按有符号整数比较
        val second = data[1].toInt()
        // The first byte is masked, so any value with the 0x78 bits set passes: 0x78 and 0x7F
        // qualify, 0x68 does not.
        return (data[0].toInt() and 0x78) == 0x78 &&
                (second == 0x01 || second == 0x9C || second == 0xDA)
    }

    /**
     * 获取数据开头的十六进制表示
     */
    private fun getHeaderHex(data: ByteArray): String {
        if (data.isEmpty()) return "no data"
        // At most the first four bytes are shown as uppercase two-digit hex separated by spaces,
        // for example 1F 8B 08 00.
        return data.take(4).joinToString(" ") { "%02X".format(it) }
    }

    /**
     * Gzip解压数据
     */
    private fun decompressGzip(data: ByteArray): JSONObject {
        // The nested use blocks close every stream even when JSON parsing throws, and the whole
        // text is read into memory before parsing.
        return ByteArrayInputStream(data).use { byteInput ->
            GZIPInputStream(byteInput).use { gzipInput ->
                gzipInput.bufferedReader(Charsets.UTF_8).use { reader ->
                    val jsonString = reader.readText()
                    JSONObject(jsonString)
                }
            }
        }
    }

    /**
     * ZLIB解压数据
     */
    private fun decompressZlib(data: ByteArray): JSONObject {
        val inflater = Inflater(true)  // nowrap=true：输入不含zlib头
        inflater.setInput(data)

        return try {
            ByteArrayOutputStream().use { outputStream ->
                val buffer = ByteArray(1024)
                // All input was supplied in one setInput call, so this loop only drains output in
                // 1024-byte chunks until the end-of-stream marker is reached.
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // A zero-byte inflate that still wants input or a dictionary means the data
                    // ended early or needs a preset dictionary. Throwing here prevents an endless
                    // loop, and parseCanvasData turns the error into null.
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw IllegalStateException("Incomplete deflate stream")
                    }
                    outputStream.write(buffer, 0, count)
                }
                JSONObject(outputStream.toString("UTF-8"))
            }
        } finally {
            // end() releases the Inflater's native memory whether inflating succeeded or threw.
            inflater.end()
        }
    }

    /**
     * 原始Deflate解压数据
     */
    private fun decompressRawDeflate(data: ByteArray): JSONObject {
        val inflater = Inflater(false)  // nowrap=false：输入需带zlib头
        inflater.setInput(data)

        return try {
            ByteArrayOutputStream().use { outputStream ->
                val buffer = ByteArray(1024)
                while (!inflater.finished()) {
                    val count = inflater.inflate(buffer)
                    // This is the same truncation guard as in decompressZlib; the two methods
                    // differ only in the nowrap flag passed to Inflater.
                    if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                        throw IllegalStateException("Incomplete deflate stream")
                    }
                    outputStream.write(buffer, 0, count)
                }
                JSONObject(outputStream.toString("UTF-8"))
            }
        } finally {
            inflater.end()
        }
    }

    /**
     * Gzip压缩数据
     */
    private fun compressGzip(data: ByteArray): ByteArray {
        // Passing true for syncFlush only changes flush(), which this method never calls.
        return ByteArrayOutputStream().use { byteOutput ->
            GZIPOutputStream(byteOutput, true).use { gzipOutput ->
                gzipOutput.write(data)
                // finish() writes the GZIP trailer (CRC and length) into byteOutput. It must run
                // before toByteArray(), or the copied bytes would stop short of the trailer.
                gzipOutput.finish()
                byteOutput.toByteArray()
            }
        }
    }
}
