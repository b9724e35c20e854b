/*
 * Implements SelsaRaController for the voice room by passing each call to
 * SyleVelLiveBusinessModel.getInstance(), except the live user count, which comes from
 * MultiUserCounter. The singleton is looked up on every call and no reference is kept, so callers
 * always see the model's current state. Seat lookups, guest lists, publishing state, heartbeat and
 * key info pass straight through. The relay returned by videoPublishStatusRelay is the same
 * videoPublishStatusRelay2 that publishing() pushes Publishing into, so subscribers to it see that
 * state change.
 */
package sylevel.video

import app.live.MultiVideoViewParams
import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel
import com.biz.love.multiplayer.sylevel.model.MultiUserCounter
import com.jakewharton.rxrelay2.Relay
import com.cydemex.mobile.tools.multiplayer.flowmanagement.LoveVideoState
import io.reactivex.Observable
import selsara.SelsaRaController
import video.dating.model.BaseVideoDatingKeyInfo
import video.dating.model.VideoDatingGuestInfo

/**
 * 语音房连麦中间层
 */
internal class SyleVelVideoFacade : SelsaRaController {
    /**
     * 绑定连麦服务
     */
    override fun bind() = SyleVelLiveBusinessModel.getInstance().subscribeMeSeatChanged()
    /**
     * 开始发布
     */
    override fun publishing() = SyleVelLiveBusinessModel.getInstance().videoPublishStatusRelay2.accept(LoveVideoState.Publishing)
    /**
     * 心跳检测
     */
    override fun startHeartbeat() = SyleVelLiveBusinessModel.getInstance().startHeartbeat()
    /**
     * 停止心跳检测
     */
    override fun release() = SyleVelLiveBusinessModel.getInstance().stopHeartbeat()
    /**
     * 获取自己当前的位置
     */
    override fun getMyPosition(): Int = SyleVelLiveBusinessModel.getInstance().myPosition
    /**
     * Every member below forwards to the SyleVelLiveBusinessModel singleton. This facade holds
     * no state of its own, so behaviour and thread rules are those of the model.
     */
    override fun findGuestById(uid: Long): VideoDatingGuestInfo? = SyleVelLiveBusinessModel.getInstance().getGuestKeyInfo(uid)
    /**
     * The seat index comes back unchanged, so the value for an unknown uid is whatever the model
     * returns.
     */
    override fun findSeatByUid(uid: Long): Int = SyleVelLiveBusinessModel.getInstance().findSeatByUid(uid)
    /**
     * This getter and setPreviewListener below both work on the model's previewListener. A null
     * passed to the setter is forwarded as is.
     */
    override fun getMultiVideoViewParams(): MultiVideoViewParams? = SyleVelLiveBusinessModel.getInstance().previewListener
    override fun setMultiVideoViewParams(params: MultiVideoViewParams?) = SyleVelLiveBusinessModel.getInstance().setPreviewListener(params)
    /**
     * Returns the model's checkGameStarted result. No toast is raised in this class.
     */
    override fun checkCompereWithToast(): Boolean = SyleVelLiveBusinessModel.getInstance().checkGameStarted()
    /**
     * 视频P位枚举暴露
     */
    override fun videoPublishStatusRelay(): Relay<LoveVideoState> = SyleVelLiveBusinessModel.getInstance().videoPublishStatusRelay2
    /**
     * Emits the model's observeOnMeSeatChanged stream. bind() starts the model's
     * subscribeMeSeatChanged on the same singleton.
     */
    override fun getOnMePushSeatEventRelay(): Observable<app.live.event.ToggleState> = SyleVelLiveBusinessModel.getInstance().observeOnMeSeatChanged()
    /**
     * The model's guests array and allValidGuests list are returned without any copy made here.
     */
    override fun getAllGuests(): Array<VideoDatingGuestInfo> = SyleVelLiveBusinessModel.getInstance().guests
    override fun getAllValidGuests(): MutableList<VideoDatingGuestInfo> = SyleVelLiveBusinessModel.getInstance().allValidGuests
    override fun isUserOnSeat(uid: Long): Boolean = SyleVelLiveBusinessModel.getInstance().isGuestOnSeat(uid)
    /**
     * The image URL, seat index and owner flag are forwarded in the same order.
     */
    override fun sendJoinVideoDatingReq(imgUrl: String, seatIndex: Int, isPremiereOwner: Boolean) = SyleVelLiveBusinessModel.getInstance().sendJoinVideoDating(imgUrl, seatIndex, isPremiereOwner)
    override fun sendQuitVideoDatingReq(seatIndex: Int) = SyleVelLiveBusinessModel.getInstance().sendQuitVideoDating(seatIndex)
    override fun sendVerifyOrBeautify(seatIndex: Int) = SyleVelLiveBusinessModel.getInstance().sendVerifyOrBeautify(seatIndex)
    override fun getVideoDatingKeyInfo(): BaseVideoDatingKeyInfo? = SyleVelLiveBusinessModel.getInstance().videoDatingKeyInfo
    override fun refreshKeyInfo() = SyleVelLiveBusinessModel.getInstance().requestVideoKeyInfo()
    override fun switchVideoAndAudioPublish() = SyleVelLiveBusinessModel.getInstance().switchVideoAndAudioPublish()
    /**
     * The checker is handed to the model's setFilter, and a null is forwarded as is.
     */
    override fun setOpenKeyInfoChecker(checker: ((Int) -> Boolean)?) = SyleVelLiveBusinessModel.getInstance().setFilter(checker)
    /**
     * Locations are stored per seat index in the model. getVideoLocation may return null for a
     * seat.
     */
    override fun setVideoLocation(seatIndex: Int, location: IntArray) = SyleVelLiveBusinessModel.getInstance().setVideoLocation(seatIndex, location)
    override fun getVideoLocation(seatIndex: Int): IntArray? = SyleVelLiveBusinessModel.getInstance().getVideoLocation(seatIndex)
    override fun getLiveTeam() = SyleVelLiveBusinessModel.getInstance().liveTeam2
    override fun isMeOnSeat() = SyleVelLiveBusinessModel.getInstance().isMeOnSeat
    override fun onHandleLiveLinkReq(reqResult: Boolean, targetUid: Int) = SyleVelLiveBusinessModel.getInstance().handleLiveLink(reqResult, targetUid)
    /**
     * This is the only member not backed by SyleVelLiveBusinessModel. It reads the static
     * MultiUserCounter.getUserCount.
     */
    override fun onLiveUsers() = MultiUserCounter.getUserCount()
    /**
     * Answers with the model's videoItemWidth value.
     */
    override fun getVideoAreaHeight(): Int = SyleVelLiveBusinessModel.getInstance().videoItemWidth
    /**
     * computeVideoSize is called again on each request, and the result is not cached here.
     */
    override fun getVideoViewSize(): IntArray = SyleVelLiveBusinessModel.getInstance().computeVideoSize()
    override fun isSupportNoVideoPublish(): Boolean = SyleVelLiveBusinessModel.getInstance().isSupportNoVideoPublish
    override fun isVideoPublish(): Boolean = SyleVelLiveBusinessModel.getInstance().isVideoPublish
    /**
     * Each template check reads its own flag on the model.
     */
    override fun isEvdaNexTemplate(): Boolean = SyleVelLiveBusinessModel.getInstance().isEvdaNexTemplate
    override fun isVideoPKTemplate() = SyleVelLiveBusinessModel.getInstance().isVideoPKTemplate
    override fun isVideoDatingTemplate() = SyleVelLiveBusinessModel.getInstance().isVideoDatingTemplate
    override fun isVideoDatingTemplateGroup() = SyleVelLiveBusinessModel.getInstance().isVideoDatingTemplateGroup
    /**
     * meOnSeat and isMeOnSeat both read the same isMeOnSeat property. meInCandidateOrOnSeat reads
     * isOnSeatOrCandidate.
     */
    override fun meOnCandidate() = SyleVelLiveBusinessModel.getInstance().isMeOnCandidate
    override fun meOnSeat(): Boolean = SyleVelLiveBusinessModel.getInstance().isMeOnSeat
    override fun meInCandidateOrOnSeat() = SyleVelLiveBusinessModel.getInstance().isOnSeatOrCandidate
    override fun setRealNameVerifyCode(error: Int) = SyleVelLiveBusinessModel.getInstance().setRealNameVerifyCode(error)
    override fun isCameraTipOpenTag() = SyleVelLiveBusinessModel.getInstance().isCameraTipOpened
    override fun setOpenCameraTipTag(tag: Boolean) = SyleVelLiveBusinessModel.getInstance().setOpenCameraTip(tag)
    /**
     * The template value goes to the model's setPlayModel unchanged.
     */
    override fun setPlayModelTag(tempale: Int) = SyleVelLiveBusinessModel.getInstance().setPlayModel(tempale)
    override fun onCameraAuthCheckResult(hasAuth: Boolean) = SyleVelLiveBusinessModel.getInstance().onCameraAuthCheckResult(hasAuth)
}
