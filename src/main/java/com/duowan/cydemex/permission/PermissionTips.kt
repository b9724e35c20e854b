/*
 * Pairs four Android runtime permissions with a user-facing explanation of their use and a short
 * display label. The companion looks up either text by the permission string.
 */
package com.duowan.cydemex.permission

import android.Manifest

enum class PermissionTips constructor(var permission: String, var businessTip: String, var xmlItemStr: String) {
    STORAGE(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            "保障体验流畅，获取您的存储权限，通过对APP内出现过的图片和视频进行缓存，减少您的流量消耗；保障功能的正常使用，确保万一发生程序崩溃时收集到足够的排障信息进行优化",
            "存储空间"),
    PHONE(Manifest.permission.READ_PHONE_STATE,
            "保护账号安全，我们将收集您的IMEI码用于保障网络安全和运营安全",
            "手机/电话"),
    CAMERA(Manifest.permission.CAMERA,
            "若您授权相册权限，该权限将用于实名认证录制视频、修改头像，建议您允许以保证体验的流畅",
            "照相机"),
    AUDIO(Manifest.permission.RECORD_AUDIO,
            "若您授权该权限，该权限将用于直播间内语音交流，建议您允许以保证体验的流畅",
            "麦克风"), ;


    companion object {
        fun getBusinessTip(permission: String): String {
            // Searches the entries in declaration order, and returns an empty string rather than
            // null when no entry matches.
            return PermissionTips.values().firstOrNull { it.permission == permission }?.businessTip ?: ""
        }

        fun getXmlItem(permission: String): String {
            return PermissionTips.values().firstOrNull { it.permission == permission }?.xmlItemStr ?: ""
        }
    }

}
