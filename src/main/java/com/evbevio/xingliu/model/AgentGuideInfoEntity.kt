/*
 * Holds guide code, use time and text with a status.
 */
package com.evbevio.xingliu.model

data class AgentGuideInfoEntity(
    val status:Int?,
    val code:String?,
    val useTime:String?,
    val guideText:String?
){
    /**
     * True only when status is 1; a null status gives false.
     */
    fun eligible():Boolean{
        return status == 1
    }
}
