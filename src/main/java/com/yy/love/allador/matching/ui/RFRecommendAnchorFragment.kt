/*
 * Shows a pull-to-refresh list of recommended anchors and sends an invite when one is picked. On
 * view creation it shows a progress bar and loads the recommendations. It then requests basic user
 * info for their uids and builds the adapter items from it. resetUI hides the loading state and
 * ends the refresh on each handled completion path. Both requests are tied to the fragment through
 * addSelf.
 */
package com.yy.love.allador.matching.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import matchingevents.GotoInvitingAnchorPageEvent
import app.user.UserCore
import com.duowan.lovebase.utils.FpUtils
import com.duowan.cydemex.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.love.allador.matching.adapter.RecommendItemAdapter
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.Logger
import com.yy.peiwan.baseui.BaseMainFragment
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import gift.recommend.RecommendItem
import velbeno.VelbeNoController
import services.ServiceLocator

class RFRecommendAnchorFragment : BaseMainFragment() {

    companion object {
        private const val TAG = "RFRecommendAnchorFragment"
    }

    private var recyclerView: RecyclerView? = null
    private var noDataView: TextView? = null

    /**
     * Created lazily on first access, which is the adapter assignment in onViewCreated. The click
     * callback sends an invite for the tapped anchor's yyid.
     */
    private val mAdapter by lazy {
        RecommendItemAdapter { anchor ->
            AllaDorModel.getInstance()?.inviteYYComperePlay(anchor.yyid)
                ?.subscribe({
                    Logger.info(TAG, "inviteYYComperePlayReq resp = $it")
                    // Only payload code 0 counts as success. Any other code shows the server's
                    // msg, or a fixed retry message when msg is empty.
                    if (it.payload.code == 0) {
                        // The response is saved and the status set to INVITING before the event is
                        // posted.
                        ServiceLocator.get(VelbeNoController::class.java).apply {
                            saveInviteYYComperePlayResp(it)
                            updateMatchStatus(RFMatchingStatus.INVITING)
                        }
                        EventBus.getDefault().post(GotoInvitingAnchorPageEvent())
                    } else {
                        ToastUtil.showToast(if (!FpUtils.isEmpty(it.payload.msg)) it.payload.msg else "请稍后重试")
                    }
                }, {
                    Logger.error(TAG, "inviteYYComperePlayReq onError", it)
                    ToastUtil.showToast("请稍后重试")
                })
                .addSelf()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_fight_recommend_anchor, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycleView)
        noDataView = view.findViewById(R.id.tv_no_data)
        val refreshLayout = view.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // Pulling to refresh runs the same request again. Load-more is turned off, so only refresh
        // is offered.
        refreshLayout?.setOnRefreshListener { requestData() }
        refreshLayout?.setEnableLoadMore(false)
        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // The progress bar is shown only before the first load; later refreshes rely on the
        // refresh header, and resetUI hides the bar.
        showLoading(view.findViewById(R.id.progressBar))
        requestData()
    }

    private fun requestData() {
        AllaDorModel.getInstance()?.getRecommendInviteCompere()
            ?.subscribe({
                Logger.info(TAG, "getRecommendInviteCompereReq $it")
                // An empty result shows the no-data view and skips the adapter, so items from an
                // earlier load stay on screen.
                if (it.isEmpty()) {
                    noDataView?.visibility = View.VISIBLE
                    resetUI()
                    return@subscribe
                }
                noDataView?.visibility = View.GONE
                ServiceLocator.get(UserCore::class.java)
                    ?.requestBasicUserInfo(it.map { anchor -> anchor.uid })
                    ?.subscribe({ userInfoList ->
                        resetUI()
                        Logger.info(TAG, "reqBatchQueryPersonInfo ${userInfoList.size}")
                        // Each item takes its yyid from the anchor with the same uid, or 0 if none
                        // matches. For example, anchors [{uid 5, yyid 900}] plus user info for uid
                        // 5 give an item with yyid 900. The inner `it` in find shadows the anchor
                        // list.
                        mAdapter.__aS(userInfoList.map { userInfo ->
                            RecommendItem(
                                userInfo.nickName,
                                userInfo.userId,
                                it.find { it.uid == userInfo.userId }?.yyid ?: 0,
                                userInfo.iconUrl
                            )
                        }.toMutableList())
                    }, { throwable ->
                        Logger.error(TAG, "reqBatchQueryPersonInfo error->$throwable")
                        // On lookup failure, the items are built from the anchor list itself.
                        resetUI()
                        // Fall back to the anchors' own data when the user info lookup fails
                        mAdapter.__aS(it.map { anchor -> RecommendItem(anchor.nick, anchor.uid, anchor.yyid) }
                            .toMutableList())
                    })
            }, {
                // If the recommendation request fails, the no-data view is shown and the adapter
                // is left unchanged.
                resetUI()
                noDataView?.visibility = View.VISIBLE
            }).addSelf()
    }

    private fun resetUI() {
        hideLoading()
        view?.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)?.finishRefresh()
    }
}
