package com.duowan.cydemex.common.event

/**
 * 按键触发退出进程的事件
 */
class OnKeyDown_ExitProcessEvent {
}
