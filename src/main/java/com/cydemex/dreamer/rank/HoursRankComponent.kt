/*
 * Fetches the current channel's hourly contribution rank and shows it in the shared marquee as a
 * title view plus a rank text view, through HoursRankCallback. A rank arrives in one of two ways:
 * from fetch, which requests it on an IO thread and handles the result on the main thread, or from
 * update events that match the current top and sub channel. Both paths end in updateHourRank. The
 * views list is built on the first update and emptied by removeAllView. shownKeys limits the
 * exposure report to once per channel, until a channel change or leave clears it.
 */
package com.cydemex.dreamer.rank

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import channelevent.LeaveChannelEvent
import channel.*
import com.duowan.cydemex.R
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.sniper.api.event.EventCompat
import com.yy.common.http.HttpClient
import com.yy.core.wellato.HeartStatistics
import com.yy.core.room.bean.WinType
import com.yy.core.room.utils.WebWindowUtil
import com.yy.mobile.plugin.fennero.core.config.QuadeLioGuide
import com.yy.mobile.plugin.fennero.core.utils.ChannelApiProvider
import com.yy.mobile.plugin.fennero.core.utils.DreamerStatReporter
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.util.KtExtentionsUtil
import com.cydemex.dreamer.host.repo.RankResult
import dreamerevent.DreamerChangeEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import services.ServiceLocator
import dreamer.rank.api.RankApi as ServiceApi
import app.event.args.RoomHourlyContributionUpdateEventArgs

internal class HoursRankComponent(private val iContext: Context, private val iCallback: HoursRankCallback) : EventCompat {
    private var eventBinder: EventBinder? = null

    private val tag = "HoursRankComponent"

    private val disposables = CompositeDisposable()

    /**
     * Keys of the form topSid-subSid-suffix whose exposure has been reported; for example, top 100
     * and sub 200 give "100-200-SKILL_ROOM_RANKING_HOURS_SHOW".
     */
    private val shownKeys = ArrayList<String>()

    /**
     * 小时榜
     */
    private val views = ArrayList<View>()

    /**
     * Second entry of views, kept separately so updateHourRank can change its text.
     */
    private var rankView: TextView? = null

    private fun clickHourRank() {
        Logger.info(tag, "clickHourRank")
        DreamerStatReporter.report("60134592")
        // Opens the channel page with roomType=love in a centered dialog dimmed by 0.3.
        val url = Uri.parse(ChannelApiProvider.channelUrl)
            .buildUpon()
            .appendQueryParameter("roomType", "love")
            .build()
            .toString()
        WebWindowUtil.openDialog(url, WinType.Center.type, dimAmount = 0.3f)
    }

    /**
     * Appends to the field and returns that same list, so it is only called while views is empty;
     * a second call would add a second pair of views.
     */
    private fun getViews(): List<View> {
        val layoutIdTitle = R.layout.love_layout_ranking_marquee_title
        views.add((LayoutInflater.from(iContext).inflate(layoutIdTitle, null, false)).also {
            KtExtentionsUtil.setDelayedClick(it, 1000L, { clickHourRank() }, "10702_0040")
        })

        val textLp = FrameLayout.LayoutParams(iContext.resources.getDimension(R.dimen.room_headlines_min_width).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        rankView = TextView(iContext).apply {
            text = "排名：10+"
            textSize = 10f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(context.resources.getColor(R.color.color_room_rank_content))
            layoutParams = textLp
            gravity = Gravity.CENTER
            KtExtentionsUtil.setDelayedClick(this, 1000L, { clickHourRank() }, "10702_0040")
        }
        views.add(rankView!!)
        return views
    }

    private fun updateHourRank(rank: Long, isGetCall: Boolean) {
        // A rank of -3 removes the views from the marquee but keeps them in the list, so the next
        // other rank takes the reattach branch below; the text and animations are left untouched.
        if (rank == -3L) {
            iCallback.removeChildView(views)
            return
        }

        if (views.isEmpty()) {
            // This local shadows the field but refers to the same list that getViews returns.
            val views = getViews()
            Logger.info(tag, "updateHourRank addChildView ${views.size}")
            iCallback.addChildView(views)
        } else {
            views.firstOrNull()?.let {
                if (!it.isAttachedToWindow) {
                    // the views were detached, add them to the marquee again
                    Logger.info(tag, "addChildView after removeChildView")
                    iCallback.removeChildView(views)
                    iCallback.addChildView(views)
                }
            }
        }

        val topSid = ServiceLocator.get(ChannelInfo2::class.java)?.currentTopSid ?: 0L
        val subSid = ServiceLocator.get(ChannelInfo2::class.java)?.currentSubSid ?: 0L
        val key = "${topSid}-${subSid}-SKILL_ROOM_RANKING_HOURS_SHOW"
        // the exposure is reported once per channel
        if (!shownKeys.contains(key) && isGetCall && HeartStatistics.instance().getProdId() != 0) {
            // Only calls with isGetCall true reach here, so event-driven updates never report. The
            // key stays until a channel change or leave clears shownKeys.
            shownKeys.add(key)
            DreamerStatReporter.report("60134591")
        }

        // Only ranks 1 to 10 are shown as numbers. For example, 7 shows "排名：7", while 0, 11 or the
        // -1 used for failures show "排名：10+".
        rankView?.text = if (rank in 1..10) {
            "排名：$rank"
        } else {
            "排名：10+"
        }
        iCallback.startAnimations()
    }

    fun fetch(isGetCall: Boolean) {
        val tid = ServiceLocator.get(ChannelInfo2::class.java)?.currentTopSid ?: 0L
        val sid = ServiceLocator.get(ChannelInfo2::class.java)?.currentSubSid ?: 0L
        val pageMode: Int = ServiceLocator.get(QuadeLioGuide::class.java).curInRoomIdentity.identity().role().value

        val rankApi = HttpClient.instance().getApi(ServiceApi::class.java)

        val disposable = rankApi.getHourRank(ChannelApiProvider.URL_BILLBOARD_CONTRIBUTION_ROOM_LIST, tid, sid, pageMode = pageMode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: RankResult ->
                val rank = result.data?.curItem?.rank?.takeIf { result.isSuccess } ?: -1L
                Logger.info(
                    tag,
                    "fetchHourRank rank:$rank"
                )
                updateHourRank(rank, isGetCall)
            }, { error: Throwable ->
                Logger.info(tag, "fetchHourRank error:$error")
                // Errors still update the views, showing the 10+ text and starting the animations.
                updateHourRank(-1L, isGetCall)
            })

        // Kept so that onDestroy can cancel a request still in flight.
        disposable?.let { disposables.add(it) }
    }

    fun onDreamerChangeSubChannelBeforeEvent(args: DreamerChangeEvent) {
        // Clearing the keys lets the exposure be reported again in the next channel.
        shownKeys.clear()
    }

    fun onLeaveCurrentChannel(args: LeaveChannelEvent) {
        shownKeys.clear()
    }

    fun onRoomHourlyContributionUpdateEventArgs(args: RoomHourlyContributionUpdateEventArgs) {
        val topSid = ServiceLocator.get(ChannelInfo2::class.java)?.currentTopSid
        val subSid = ServiceLocator.get(ChannelInfo2::class.java)?.currentSubSid

        // Applies only when both sids are known, match the event's sid and ssid, and the top sid
        // is positive.
        if (topSid != null && args.sid == topSid && subSid != null && args.ssid == subSid && topSid > 0) {
            Logger.info(tag, "onRoomHourlyContributionUpdateEventArgs $args")
            updateHourRank(args.rank, false)
        }
    }

    fun removeAllView() {
        // Removes the views from the marquee, then empties the list so the next update inflates a
        // fresh pair.
        iCallback.removeChildView(views)
        views.clear()
    }

    fun onCreate() {
        onEventBind()
    }

    fun onDestroy() {
        onEventUnBind()
        // clear disposes the pending requests but, unlike dispose, leaves the composite usable if
        // fetch runs again.
        disposables.clear()
    }

    override fun onEventBind() {
        // The binder is created once and reused across bind and unbind cycles.
        if (eventBinder == null) {
            eventBinder = HoursRankProxy()
        }
        eventBinder?.bindEvent(this)
    }

    override fun onEventUnBind() {
        eventBinder?.unBindEvent()
    }

}
