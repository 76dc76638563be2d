/*
 * Result of an image generation: Success may carry a creation entity and message, while Fail
 * carries an error code and message.
 */
package com.evbevio.xingliu.view.generator

import com.evbevio.xingliu.data.bean.CreationEntity

sealed class GenerateImageResult{
    data class Success(val generateId: String?, val creationEntity: CreationEntity?, val errorMsg: String?): GenerateImageResult()
    data class Fail(val errorCode: Int, val errorMsg: String, val generateId: String?): GenerateImageResult()
}
