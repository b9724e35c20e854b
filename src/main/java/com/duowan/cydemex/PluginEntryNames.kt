package com.duowan.cydemex

import com.cydemex.mobile.liveconfig.NewLiveConfigHelper

/** The entry refreshes the room's live config at start: a pull from the config center. */
internal fun NewLiveConfigHelper.refresh() = pullConfig()
