/*
 * Gson-mapped holder that reads the hideAppBroadcastAllSidTipsProps JSON key into an integer array
 * of prop ids.
 */
package com.duowan.cydemex.gift.entity

import com.duowan.cydemex.util.DontProguardClass
import com.google.gson.annotations.SerializedName

@DontProguardClass
class HideGiftSidTipsProps(
        @SerializedName("hideAppBroadcastAllSidTipsProps")
        var propsIds: IntArray
)
