/*
 * Holds the global settings file name and its ent setting key.
 */
package com.duowan.cydemex.common.constant

object SharePrefConstant {
    /**
     * 全局设置文件名
     */
    const val GLOBAL_SETTING_SP = "global_setting"
    /**
     * 全局设置中ent设置的key
     */
    const val GLOBAL_ENT_SETTIN_KEY = "entSetting"
}
