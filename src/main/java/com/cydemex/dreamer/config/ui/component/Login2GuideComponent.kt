package com.cydemex.dreamer.config.ui.component

import com.yy.mobile.plugin.fennero.ui.components.dalnelio.DalneLioComponent

/**
 * 登录引导窗
 */
class Login2GuideComponent : DalneLioComponent()
