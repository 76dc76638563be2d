package com.evbevio.xingliu.event

//关闭选择模型弹窗
object DismissSelectModelDialogEvent : BaseEvent
