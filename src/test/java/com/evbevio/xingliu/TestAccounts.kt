/*
 * Signs test users in and out directly through the app's API services and UserManager, without any
 * login screen.
 */
package com.evbevio.xingliu

import com.evbevio.xingliu.data.api.HttpApiFactory
import com.evbevio.xingliu.data.user.UserManager
import com.evbevio.xingliu.manager.AgentInviteCodeManager
import com.evbevio.xingliu.network.NetResult
import com.evbevio.xingliu.tool.DeviceUtil
import kotlinx.coroutines.runBlocking

/**
 * Test accounts on the stand-in. UserManager keeps its values in memory for the whole test run, so a test that
 * needs a state sets it: login() signs a phone user in (code from the stand-in) and stores the answer as
 * LoginCodeActivity does; logout() clears it.
 */
object TestAccounts {
    fun login(phone: String = "13800138000"): String = runBlocking {
        val server = TestServer.use()
        // Clears the previous account first so that none of its fields outlive the new sign-in.
        logout()
        HttpApiFactory.userActionApiService.sendLoginCode(mutableMapOf("phone" to phone))
        // lastCode reads the code the server issued for this phone after sendLoginCode.
        val params = mutableMapOf<String, Any>("phone" to phone, "code" to server.lastCode(phone), "cid" to DeviceUtil.getCid())
        // The cast to NetResult.Success makes any failed login throw, which fails the calling
        // test.
        val data = (HttpApiFactory.userActionApiService.loginByPhoneNumber(params) as NetResult.Success).data!!
        UserManager.isLogin = true
        UserManager.uuid = data.uuid
        UserManager.userId = data.id
        UserManager.name = data.nickname
        UserManager.headImage = data.avatar
        UserManager.phoneNumber = data.mobile
        UserManager.isVip = data.isVip
        UserManager.token = data.token
        // The uuid is the block's value, so login returns it; a null uuid throws.
        data.uuid!!
    }

    /** Signs out as SetActivity does (user info and the agent eligibility of that account). */
    fun logout() {
        UserManager.clearUserInfo()
        AgentInviteCodeManager.clearData()
    }
}
