// Stand-in for the media template SDK's template service (host program, not rebuilt): the host's
// fake loading cover shown over a room of a scene type while it joins.
package com.duowan.mobile.basemedia.api.template

enum class SceneType { CYDEMEX }

interface FakeLoadingView {
    fun showFakeLoading(type: SceneType, show: Boolean)
}

interface TemplateService {
    val fakeLoadingView: FakeLoadingView?
}
