/*
 * Shows recent anchors from CallaVanReposity.data in a RecyclerView, with an empty-state text when
 * the list has no entries. Tapping invite on a row sends an invite request through AllaDorModel. A
 * response with code 0 is saved, the match status is set to inviting through VelbeNoController,
 * and GotoInvitingAnchorPageEvent is posted. Other codes, or a failed request, show a toast.
 * onViewCreated sets up the views and adapter before starting the load, and onDestroy cancels the
 * loading job.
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
import services.ServiceLocator
import com.duowan.cydemex.R
import com.duowan.lovebase.utils.FpUtils
import com.yy.love.allador.matching.adapter.RecommendItemAdapter
import com.yy.love.allador.model.AllaDorModel
import com.yy.mobile.EventBus
import com.yy.mobile.util.log.FLog
import com.yy.peiwan.baseui.BaseMainFragmentWithScope
import com.yy.peiwan.baseui.widget.toast.ToastUtil
import com.cydemex.mobile.garnedex.matching.bean.RFMatchingStatus
import callavan.CallaVanReposity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import velbeno.VelbeNoController

class RFHistoryAnchorFragment : BaseMainFragmentWithScope() {

    companion object {
        private const val TAG = "RFHistoryAnchorFragment"
    }

    private var recyclerView: RecyclerView? = null
    private var emptyView: TextView? = null
    /**
     * Built lazily on first use in onViewCreated. When AllaDorModel.instance is null, a click
     * sends no invite.
     */
    private val mAdapter: RecommendItemAdapter by lazy {
        RecommendItemAdapter { item ->
            addDisposable(AllaDorModel.instance?.inviteYYComperePlay(item.yyid)?.subscribe(
                { inviteYYComperePlayResp ->
                    FLog.info(TAG, "inviteYYComperePlayReq resp = $inviteYYComperePlayResp")
                    // Code 0 is the only success case; any other code goes to the toast branch.
                    if (inviteYYComperePlayResp.payload.code == 0) {
                        val velbeNoController =
                            ServiceLocator.get(VelbeNoController::class.java)
                        velbeNoController.saveInviteYYComperePlayResp(inviteYYComperePlayResp)
                        velbeNoController.updateMatchStatus(
                            RFMatchingStatus.INVITING
                        )
                        EventBus.getDefault().post(GotoInvitingAnchorPageEvent())
                    } else {
                        // Shows the server message when it is not empty, otherwise a fixed retry
                        // prompt.
                        ToastUtil.show(
                            if (!FpUtils.isEmpty(inviteYYComperePlayResp.payload.message)) inviteYYComperePlayResp.payload.message
                            else "请稍后重试"
                        )
                    }
                },
                { throwable ->
                    FLog.error(TAG, "inviteYYComperePlayReq onError", throwable)
                    // A failed request gets the same fixed retry prompt as an empty server
                    // message.
                    ToastUtil.show("请稍后重试")
                }
            ))
        }
    }

    /**
     * Kept so onDestroy can cancel a load that is still pending.
     */
    private var requestJob: Job? = null

    private fun requestData() {
        // The data is read on the IO dispatcher, then the work switches to Main, because the
        // adapter and views may only be touched on the main thread.
        requestJob = launch(Dispatchers.IO) {
            CallaVanReposity.data.apply {
                withContext(Dispatchers.Main) {
                    mAdapter.__aS(this@apply)
                    // This only shows the empty view; nothing here hides it again.
                    if (isEmpty()) {
                        emptyView?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_fight_history_anchor, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending load from updating the adapter after the fragment is
        // destroyed.
        requestJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.recycleView)
        emptyView = view.findViewById(R.id.tv_no_data)
        emptyView?.text = "暂无最近乱斗~"
        // This first access builds the lazy adapter.
        recyclerView?.adapter = mAdapter
        recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // Runs after the adapter is attached, so the loaded list goes straight into the visible
        // RecyclerView.
        requestData()
    }
}
