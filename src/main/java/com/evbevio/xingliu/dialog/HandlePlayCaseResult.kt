package com.evbevio.xingliu.dialog

import com.evbevio.xingliu.data.bean.home.PlayCaseListGroupEntity
import com.evbevio.xingliu.network.NetResult

fun PlayCaseFullScreenDialog.handlePlayCaseResult(result: NetResult<PlayCaseListGroupEntity.PlayCaseEntity>) {
    mBinding?.llFull?.visibility
    // Only a Success result may be passed here; any other variant makes this cast throw.
    playCaseDataRecord = (result as NetResult.Success<PlayCaseListGroupEntity.PlayCaseEntity>).data
    parsePlayFieldData()
}
