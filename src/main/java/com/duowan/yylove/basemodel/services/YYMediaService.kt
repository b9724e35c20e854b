/*
 * Reports whether any stream in MediaWatchApi's current list goes to the given uid; an empty list
 * gives false.
 */
package com.duowan.yylove.basemodel.services

import com.duowan.cydemex.yysdkpackage.media.MediaWatchApi
import com.yy.android.yyloveplaysdk.modelbase.services.MediaService

class YYMediaService : MediaService() {
    override fun hasVideoStream(uid: Long): Boolean {
        return MediaWatchApi.getStreamList().any { it.streamToUid == uid }
    }
}
