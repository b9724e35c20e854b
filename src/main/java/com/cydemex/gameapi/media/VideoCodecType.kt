package com.cydemex.gameapi.media

/** The game side's codec names: the same enum as the publisher's. */
typealias VideoCodecType = com.duowan.cydemex.yysdkpackage.videopublish.VideoCodecType
