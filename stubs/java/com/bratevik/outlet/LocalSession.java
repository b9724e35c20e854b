/*
 * Stand-in for the channel server behind ISession and ISvc (the real one is outside): one user,
 * the uid that LoginData holds, in at most one channel. Answers arrive on the main looper:
 *  - join: refused (mErrId ERR_NOT_LOGGED_IN) while no uid is signed in, refused (ERR_NO_CHANNEL)
 *    for sid 0, else the user is in sid/ssid (ssid 0 stands for the top channel);
 *  - mic queue join/leave: the user is put on or taken off the channel's mic list;
 *  - online count and user pages: the user is the one person online in the joined channel;
 *  - a channel text chat comes back to the channel as its text while its appid is subscribed;
 *    app service packets are taken and kept in order (IProtoMgr.svcDataSent), and no service
 *    answers them;
 *  - requests for another channel than the joined one are refused (-1).
 */
package com.bratevik.outlet;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.bratevik.login.LoginData;
import com.yy.mobile.YYHandlerMgr;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class LocalSession implements ISession, ISvc {

    static final int ERR_NOT_LOGGED_IN = 1;
    static final int ERR_NO_CHANNEL = 2;

    private final List<YYHandlerMgr> mWatchers = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Long> mMicList = new ArrayList<>();
    private final Set<Integer> mSubscribed = new HashSet<>();
    final List<SvcRequest.SvcDataReq> mDataSent = new CopyOnWriteArrayList<>();
    private long mSid;
    private long mSubSid;

    @Override
    public void watch(YYHandlerMgr mgr) {
        if (mgr != null && !mWatchers.contains(mgr)) {
            mWatchers.add(mgr);
        }
    }

    @Override
    public synchronized int join(long sid, long ssid, SparseArray<byte[]> props, byte[] context) {
        SessEvent.ETSessJoinRes res = new SessEvent.ETSessJoinRes();
        res.mAsid = sid;
        res.mRootSid = sid;
        res.mSubSid = ssid;
        if (LoginData.getInstance().getUid() == 0) {
            res.mErrId = ERR_NOT_LOGGED_IN;
        } else if (sid == 0) {
            res.mErrId = ERR_NO_CHANNEL;
        } else {
            res.mSuccess = true;
            mSid = sid;
            mSubSid = ssid == 0 ? sid : ssid;
            mMicList.clear();
        }
        post(SessEvent.evtType_JoinRes, res);
        return 0;
    }

    @Override
    public synchronized long getSid() {
        return mSid;
    }

    @Override
    public synchronized long getSubSid() {
        return mSubSid;
    }

    @Override
    public synchronized int leave() {
        mSid = 0;
        mSubSid = 0;
        mMicList.clear();
        return 0;
    }

    @Override
    public synchronized int sendRequest(SessRequest.SessBaseReq req) {
        if (mSid == 0 || req == null || req.sid != mSid) {
            return -1;
        }
        long uid = LoginData.getInstance().getUid();
        if (req instanceof SessRequest.SessMicJoinReq || req instanceof SessRequest.SessMicLeaveReq) {
            boolean joining = req instanceof SessRequest.SessMicJoinReq;
            if (joining == mMicList.contains(uid)) {
                return 0;
            }
            SessMicEvent.ETSessMicAddBatch added = new SessMicEvent.ETSessMicAddBatch();
            SessMicEvent.ETSessMicLeave left = new SessMicEvent.ETSessMicLeave();
            SessMicEvent.ETSessMic evt = joining ? added : left;
            if (joining) {
                mMicList.add(uid);
                added.uids = Collections.singletonList(uid);
            } else {
                mMicList.remove(uid);
                left.uids = Collections.singletonList(uid);
            }
            evt.isMicListChanged = true;
            evt.micList = new ArrayList<>(mMicList);
            post(SessMicEvent.evtType_Mic, evt);
        } else if (req instanceof SessRequest.SessOnlineReq) {
            long subSid = ((SessRequest.SessOnlineReq) req).subSid;
            SessEvent.ETSessOnlineCount count = new SessEvent.ETSessOnlineCount();
            count.mSuccess = true;
            count.mSidAndOnLineCntArray.put(subSid, subSid == mSid || subSid == mSubSid ? 1 : 0);
            post(SessEvent.evtType_OnlineCount, count);
        }
        return 0;
    }

    @Override
    public synchronized void subscribe(int[] appIds) {
        for (int appId : appIds) {
            mSubscribed.add(appId);
        }
    }

    @Override
    public synchronized void unsubscribe(int[] appIds) {
        for (int appId : appIds) {
            mSubscribed.remove(appId);
        }
    }

    @Override
    public synchronized int sendRequest(SvcRequest.SvcBaseReq req) {
        if (req instanceof SvcRequest.SvcDataReq) {
            mDataSent.add((SvcRequest.SvcDataReq) req);
            return 0;
        }
        if (!(req instanceof SvcRequest.SvcTextChatReq) || mSid == 0 || ((SvcRequest.SvcTextChatReq) req).sid != mSid) {
            return -1;
        }
        if (!mSubscribed.contains((int) ((SvcRequest.SvcTextChatReq) req).appId)) {
            return 0;
        }
        SessEvent.ETSessOnText text = new SessEvent.ETSessOnText();
        text.uid = LoginData.getInstance().getUid();
        text.text = ((SvcRequest.SvcTextChatReq) req).text;
        post(SessEvent.evtType_OnText, text);
        return 0;
    }

    private void post(final int type, final Object event) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (YYHandlerMgr mgr : mWatchers) {
                    mgr.dispatch(type, event);
                }
            }
        });
    }
}
