/*
 * Event args that pair a response code with a dating-intent config.
 */
package com.duowan.yylove.user

import nativemap.java.Types

class IUserClient_onGetDatingIntentConfigInfo_EventArgs @JvmOverloads constructor(
        val code: Types.TResponseCode,
        val config: Types.SDatingIntentConfig)
