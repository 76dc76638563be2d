/*
 * Loads a shared agent conversation for a detail screen and exposes it through observable holders.
 * requestData posts loading as true, then starts two independent coroutines. One fetches the
 * author's profile and follow state. The other fetches the share history by share code, parses it
 * into local messages and keeps the full record. While filtering, it captures the first user input
 * and publishes only the messages whose item type is in the resource filter.
 */
package com.evbevio.xingliu.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.bean.UserInfoEntity
import com.evbevio.xingliu.data.bean.agentmessage.AgentMessage
import com.evbevio.xingliu.data.bean.agentmessage.parseToLocalChatStreamEntity
import com.evbevio.xingliu.data.bean.agentmessage.userinput.ChatStreamInputEntity
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import com.evbevio.xingliu.utils.XLLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgentCaseDetailViewModel:ViewModel() {

    val resourceMsgList:XLLiveData<List<AgentMessage>> = XLLiveData(mutableListOf())
    val isFollowLiveData = XLLiveData<Boolean>(null)
    val userInfoLiveData = XLLiveData<UserInfoEntity>(null)
    val loading = XLLiveData<Boolean>(false)
    // item types of the messages shown as resources
    private val resourceMsgFilter = mutableListOf(
        3, 17, 10, 12, 13
    )
    /**
     * Full parsed conversation, including the messages the resource filter drops; requestAgentMsg
     * writes it, and setChatRecordData can replace it.
     */
    private var chatRecordData:List<AgentMessage>? = null
    /**
     * Once this is non-null, later parses keep it rather than replacing it, because the filter
     * checks for null first.
     */
    private var uerInputMsg:ChatStreamInputEntity? = null


    fun getChatRecordData(): List<AgentMessage>? {
        return chatRecordData
    }
    fun setChatRecordData(chat: List<AgentMessage>?){
        chatRecordData = chat
    }

    fun getUerInputMsg(): ChatStreamInputEntity? {
        return uerInputMsg
    }
    fun setUerInputMsg(u: ChatStreamInputEntity?){
        uerInputMsg = u
    }



    /**
     * The two requests run concurrently, and only the share-history request posts loading back to
     * false.
     */
    fun requestData(mAuthorUuid : String?, shareCode: String?){
        loading.postValue(true)
        requestUserInfo(mAuthorUuid)
        requestAgentMsg(shareCode)
    }

    /**
     * A null uuid skips the call, and a failed call posts nothing, so both user holders keep their
     * previous values.
     */
    private fun requestUserInfo(mAuthorUuid: String?){
        if(mAuthorUuid == null){
            return
        }
        viewModelScope.launch {
            val result = HttpApiFactory.userInfoApiService.getTargetUserInfo(mAuthorUuid)
            when (result) {
                is NetResult.Success -> {
                    userInfoLiveData.postValue(result.data)
                    // Follow state is posted as null when the data or its counter is null.
                    isFollowLiveData.postValue(result.data?.counter?.isFollowed)
                }
                is NetResult.Fail -> {
                }
            }
        }
    }

    private fun requestAgentMsg(shareCode: String?){
        if(shareCode == null){
            return
        }
        // Runs on the IO dispatcher, which is why loading is updated with postValue.
        viewModelScope.launch(Dispatchers.IO ) {
            val response = HttpApiFactory.feedApiService.queryShareHistory(mutableMapOf(
                "cid" to DeviceUtil.getCid(),
                "shareCode" to shareCode
            ))
            when (response) {
                is NetResult.Success -> {
                    // Null data resets loading and returns early, leaving the stored record and
                    // the published list unchanged.
                    val list = response.data?:run {
                        loading.postValue(false)
                        return@launch
                    }
                    val chatRecord = list.parseToLocalChatStreamEntity()
                    chatRecordData = chatRecord
                    // remembers the first user input (item type 1) while picking the resource messages
                    val resourceList = chatRecordData?.filter {
                        if(uerInputMsg == null && it.itemType == AgentMessage.USER_INPUT && it is ChatStreamInputEntity){
                            uerInputMsg = it
                        }
                        resourceMsgFilter.contains(it.itemType)
                    }?.toMutableList()
                    resourceMsgList.value = resourceList
                }
                is NetResult.Fail -> { }
            }
            // Reached after both success and failure.
            loading.postValue(false)
        }
    }
}
