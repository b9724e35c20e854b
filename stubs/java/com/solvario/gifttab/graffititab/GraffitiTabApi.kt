// Stand-in for the outside gift library's graffiti tab (com.solvario.gifttab): the tab asks its
// host whether the room has the tab and hands it drawings to upload. The drawing board itself is
// not rebuilt.
package com.solvario.gifttab.graffititab

import com.solvario.giftlib.uiwrapper.GiftWrapperBase
import graffiti.UpLoadSvga2Params
import graffiti.UpLoadSvga2Result
import io.reactivex.Single

interface GraffitiTabHost {
    fun hasGraffitiTab(): Boolean

    fun uploadSvgaParamsToServer(propsId: Long, upLoadSvga2Params: UpLoadSvga2Params, emitter: io.reactivex.SingleEmitter<UpLoadSvga2Result>)
}

class GraffitiTabApi(private val host: GraffitiTabHost) : GiftWrapperBase() {
    fun isTabShown(): Boolean = host.hasGraffitiTab()

    /** Uploads a drawing through the host; the answer comes when the host's upload succeeds. */
    fun upload(propsId: Long, params: UpLoadSvga2Params): Single<UpLoadSvga2Result> =
        Single.create { host.uploadSvgaParamsToServer(propsId, params, it) }
}
