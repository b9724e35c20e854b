/*
 * Event carrying an animated emoticon response: result code, config, target uid and remaining
 * cooldown time.
 */
package com.ixrozo.model.event

import nativemap.java.Types

class Get_AnimEmoticon_EventArgs(
        val result:             Types.TResponseCode,
        val animConfig:         Types.SAnimEmotionConfig,
        val toUid:              Long,
        val remainCdTime:       Long,
        )
