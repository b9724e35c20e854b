/*
 * Receives protocol events through IWatcher.onEvent, picks a branch by module type and event type,
 * and copies each event's fields into a positional Object array that goes out as an
 * android.os.Message to every registered ImHandler whose canHandleMessage accepts the chosen
 * message id. Some branches also hand the whole event to the proto manager's DB handler after the
 * UI notification, and a few feed statistics reporting or local logging instead of handlers.
 * Handlers join and leave through add and remove and are kept in a copy-on-write set, so each
 * notification loop walks a stable snapshot. The notify and dispatch methods synchronize on the
 * instance; onEvent does not, and takes that lock once per call it makes.
 */
package com.im.outlet;

import android.os.Message;

import com.duowan.mobile.utils.IMLog;
import com.im.base.IMLogHelper;
import com.im.base.NumberUtils;
import com.im.mobile.ImHandler;
import com.im.protobase.IWatcher;
import com.im.protobase.ProtoEvent;
import com.im.protocol.base.ImGroupProtocol;
import com.im.protocol.channel.ImChannelEvent;
import com.im.protocol.channel.appchannel.ImAppChannelEvent;
import com.im.protocol.channel.chat.ImChatEvent;
import com.im.protocol.channel.group.ImGroupEvent;
import com.im.protocol.channel.sysmsg.ImSysMsgEvent;
import com.im.protocol.channel.uinfo.ImUserInfoEvent;
import com.im.protocol.login.ImLoginEvent;
import com.im.protocol.report.ImReportEvent;
import com.im.statistic.ImStatisticHttpMgr;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Keeps no per-event state between calls: the only shared state is the handler set and the proto
 * manager reference, so each onEvent call is decided by the event's module type, event type and
 * fields alone.
 */
public class ImHandlerMgr implements IWatcher {
    /**
     * A CopyOnWriteArraySet ignores a second add of an equal handler and copies its backing array
     * on every add or remove, so the loop in notify2UIThread keeps iterating its snapshot even if
     * a handler is added or removed while it runs.
     */
    private CopyOnWriteArraySet<ImHandler> mHandlers;
    /**
     * Receiver of dispatch2DBHandler; it is assigned only by the protected constructor, so
     * instances built by the private constructor keep it null.
     */
    private IImProtoMgr mProtoMgr;

    /**
     * An instance made here has no proto manager, so any call reaching dispatch2DBHandler on it
     * would throw NullPointerException when it dereferences mProtoMgr.
     */
    private ImHandlerMgr() {
        mHandlers = new CopyOnWriteArraySet<ImHandler>();
    }

    /**
     * The proto manager given here is the one every DB-bound event is forwarded to; passing null
     * defers the failure to the first dispatch2DBHandler call.
     */
    protected ImHandlerMgr(IImProtoMgr protoMgr) {
        this.mHandlers = new CopyOnWriteArraySet<ImHandler>();
        this.mProtoMgr = protoMgr;
    }

    /**
     * A handler already present is not added twice, so it still receives one Message per
     * notification; one added while a notification loop runs first sees the next notification.
     */
    protected void add(ImHandler handler) {
        mHandlers.add(handler);
    }

    /**
     * Forwards the event object as it is, tagged with the UI message id rather than the protocol
     * event type, and returns whatever sendEvent2DBHandler reports; onEvent discards that result.
     * It holds the same instance lock as the notify method, so a DB dispatch never overlaps a
     * notification loop on another thread.
     */
    public synchronized boolean dispatch2DBHandler(int eventType, ProtoEvent event) {
        return mProtoMgr.sendEvent2DBHandler(eventType, event);
    }

    /**
     * Here eventType is a UI message id, not a protocol event type, and the event must be the
     * class that id's case casts to or a ClassCastException leaves the method. Ids with no case do
     * nothing and the method still returns true.
     */
    public synchronized boolean dispatch2UIThread(int eventType, ProtoEvent event) {
        switch (eventType) {
            case 41009: {
                // Handlers get obj as a one-element array holding mChatMsgs; onEvent's branch for
                // protocol event 75 sends the same id 41009 with three elements (two converted
                // sequence ids, then mChatMsgs), so a receiver of 41009 sees a different array
                // length depending on which path sent it.
                ImChatEvent.ImEvtPullChatMsgRes pullMsgRes = (ImChatEvent.ImEvtPullChatMsgRes) event;
                notify2UIThread(eventType, pullMsgRes.mChatMsgs);
            }
            break;
            case 41010: {
                // Handlers get a two-element array, index 0 mChatMsg and index 1 mReadSrv;
                // onEvent's branch for protocol event 76 sends 41010 with four elements, the two
                // converted sequence values first.
                ImChatEvent.ImEvtLoginPullImChatMsgRes loginPullMsgRes = (ImChatEvent.ImEvtLoginPullImChatMsgRes) event;
                notify2UIThread(eventType, loginPullMsgRes.mChatMsg, loginPullMsgRes.mReadSrv);
            }
            break;
            case 80003: {
                // Payload is mUid, mUnReadNum and mLastReadMsg at indexes 0 to 2, boxed as they
                // are with no NumberUtils conversion; in the shown code ids 80003 and 80004 are
                // only ever sent from this method.
                ImChatEvent.ImEvtUnReadMsgNumNotify unReadMsgNumNotify = (ImChatEvent.ImEvtUnReadMsgNumNotify) event;
                notify2UIThread(eventType, unReadMsgNumNotify.mUid, unReadMsgNumNotify.mUnReadNum, unReadMsgNumNotify.mLastReadMsg);
            }
            break;
            case 80004: {
                // Payload is group id, folder id, unread count and read timestamp at indexes 0 to
                // 3, each passed as stored.
                ImChatEvent.ImEvtGrpUnReadMsgNumNotify grpUnReadMsgNumNotify = (ImChatEvent.ImEvtGrpUnReadMsgNumNotify) event;
                notify2UIThread(eventType, grpUnReadMsgNumNotify.mGid, grpUnReadMsgNumNotify.mFid, grpUnReadMsgNumNotify.mUnReadNum, grpUnReadMsgNumNotify.mReadTimeStamp);
            }
            break;
        }

        // The true result says nothing about whether a case matched or any handler accepted the
        // message.
        return true;
    }

    /**
     * The Object[] cast is required twice over: without a second argument the call would resolve
     * to this same int overload and recurse forever, and the cast makes the varargs array itself
     * null, so receivers find msg.obj null rather than an empty array.
     */
    public boolean notify2UIThread(int msgId) {
        return notify2UIThread(msgId, (Object[]) null);
    }

    /**
     * Java builds objs from the trailing arguments and boxes primitives, so notify2UIThread(30001,
     * rescode) gives objs = {Integer rescode}; a lone argument whose static type is Object[] is
     * taken as the array itself, not wrapped in a new one.
     */
    public synchronized boolean notify2UIThread(int msgId, Object... objs) {
        // Walks the set's snapshot; a handler whose canHandleMessage rejects msgId gets nothing,
        // and when no handler accepts the id the notification is dropped without any log line.
        for (ImHandler ph : mHandlers) {
            if (ph.canHandleMessage(msgId)) {
                // Logs once per accepting handler, so one notification accepted by three handlers
                // writes three lines with the same id.
                IMLog.info(this, "message=%d", msgId);
                // Each accepting handler gets its own Message from its own obtainMessage, because
                // one android.os.Message instance cannot sit in two message queues at once.
                Message msg = ph.obtainMessage();
                msg.what = msgId;
                // Every receiver's Message points at the very same objs array, so a receiver that
                // writes into the array changes what the others read.
                msg.obj = objs;
                // sendMessage reports whether the message was queued, but that result is dropped
                // here, so a refused post is not seen by callers.
                ph.sendMessage(msg);
            }
        }
        // Returns true whenever the loop finishes, whether zero or many handlers were sent a
        // Message.
        return true;
    }

    /**
     * Called by the protocol side for each event; a null event is logged and ignored, and anything
     * thrown by a cast or field access below propagates out of this method to that caller.
     */
    @Override
    public void onEvent(ProtoEvent event) {
        if (event == null) {
            IMLog.error(this, "onEvent ProtoEvent = null");
            return;
        }

        // The module type selects the outer branch and the event type the inner one, and the same
        // event type means different things per module: event type 100 under module 0 is
        // ImEvtSyncServerTime and goes out as 30003, while event type 100 under module 100 is
        // ImEvtUpdateGroupPropsRes and goes out as 43035.
        final int mod = event.modType();
        final int msg = event.eventType();

        // Neither switch has a default, so an unknown module type or an unlisted event type inside
        // a known module is dropped without a log line or any notification.
        switch (mod) {
            // login module
            case 0: {
                // Each inner case casts the event to the class it expects; an event whose class
                // does not match its module and event type throws ClassCastException before
                // anything is sent for it.
                switch (msg) {
                    case 1: {
                        // The login result goes to handlers as 30001 with the boxed rescode at
                        // index 0, and then the whole event goes to the DB handler under the same
                        // id.
                        ImLoginEvent.ImEvtLoginRes evt = (ImLoginEvent.ImEvtLoginRes) event;

                        notify2UIThread(30001, evt.rescode);
                        // Runs after the UI notification, so if notifying throws, the DB handler
                        // never sees this login result.
                        dispatch2DBHandler(30001, evt);
                    }
                    break;
                    case 2: {
                        // Sent with no payload, so receivers of 30004 find msg.obj null.
                        notify2UIThread(30004);
                    }
                    break;
                    case 3: {
                        ImLoginEvent.ImEvtUauthUpdate autoUpdate = (ImLoginEvent.ImEvtUauthUpdate) event;
                        String sPassport = new String(autoUpdate.mPassport);
                        String sPasswd = new String(autoUpdate.mPasswd);
                    }
                    break;
                    case 6: {
                        // The log text reaches handlers as 30009 with mMsg at index 0 instead of
                        // being written to the local log here.
                        ImLoginEvent.ImEvtWriteLog imEvtWriteLog = (ImLoginEvent.ImEvtWriteLog) event;
                        notify2UIThread(30009, imEvtWriteLog.mMsg);
                    }
                    break;
                    case 8: {
                        // Online state changes go out as 30002 with mOnlinestat at index 0, boxed
                        // as stored.
                        ImLoginEvent.ImEvtOnlineStatChange onlineStatChange = (ImLoginEvent.ImEvtOnlineStatChange) event;

                        notify2UIThread(30002, onlineStatChange.mOnlinestat);
                    }
                    break;
                    case 9: {
                        // Handlers get mTag at index 0 and mModule at index 1 under 30005.
                        ImLoginEvent.ImEvtUploadLogReq imEvtUploadLogReq = (ImLoginEvent.ImEvtUploadLogReq) event;
                        notify2UIThread(30005, imEvtUploadLogReq.mTag, imEvtUploadLogReq.mModule);
                    }
                    break;
                    case 11: {
                        // Handlers get eight elements under 30007, in this order: mReqFrom,
                        // mTimeBegin, mTimeEnd, mFromEntry, mMaxEntries, mFilename, mTag, mModule;
                        // receivers read them by index, so a reorder here must be matched on their
                        // side.
                        ImLoginEvent.ImEvtUploadLogReq2 imEvtUploadLogReq2 = (ImLoginEvent.ImEvtUploadLogReq2) event;
                        notify2UIThread(30007, imEvtUploadLogReq2.mReqFrom, imEvtUploadLogReq2.mTimeBegin, imEvtUploadLogReq2.mTimeEnd, imEvtUploadLogReq2.mFromEntry, imEvtUploadLogReq2.mMaxEntries, imEvtUploadLogReq2.mFilename, imEvtUploadLogReq2.mTag, imEvtUploadLogReq2.mModule);
                    }
                    break;
                    case 12: {
                        // No handler is notified; the report data and then the IP go straight to
                        // ImStatisticHttpMgr.reportToMetrics from the calling thread.
                        ImLoginEvent.ImEvtReportMetrics imEvtReportMetrics = (ImLoginEvent.ImEvtReportMetrics) event;
                        ImStatisticHttpMgr.reportToMetrics(imEvtReportMetrics.mReportData, imEvtReportMetrics.mIP);
                    }
                    break;
                    case 13: {
                        // Also bypasses handlers: the URL and then the data are passed to
                        // ImStatisticHttpMgr.reportToWellato.
                        ImLoginEvent.ImEvtReportWellato imEvtReportWellato = (ImLoginEvent.ImEvtReportWellato) event;
                        ImStatisticHttpMgr.reportToWellato(imEvtReportWellato.mUrl, imEvtReportWellato.mData);
                    }
                    break;
                    case 100: {
                        // The server time passes through NumberUtils.uint32ToLong before boxing
                        // and is sent as 30003; the DB handler then gets the original event
                        // reference, the same object that syncServerTime points to.
                        ImLoginEvent.ImEvtSyncServerTime syncServerTime = (ImLoginEvent.ImEvtSyncServerTime) event;

                        notify2UIThread(30003, NumberUtils.uint32ToLong(syncServerTime.mSrvTime));
                        dispatch2DBHandler(30003, event);
                    }
                    break;
                    case 101: {
                        // Sent with no payload, so msg.obj is null for 30006.
                        notify2UIThread(30006);
                    }
                    break;
                    case 102: {
                        // Both this terminal-info change and the terminal-info query result in the
                        // next case go out as 30008 with mTermInfo at index 0, so a receiver
                        // cannot tell the two apart by message id.
                        ImLoginEvent.ImEvtTerminalInfoChanged imEvtTerminalInfoChanged = (ImLoginEvent.ImEvtTerminalInfoChanged) event;
                        notify2UIThread(30008, imEvtTerminalInfoChanged.mTermInfo);
                    }
                    break;
                    case 103: {
                        ImLoginEvent.ImEvtGetMyTerminalInfoRes imEvtGetMyTerminalInfoRes = (ImLoginEvent.ImEvtGetMyTerminalInfoRes) event;
                        notify2UIThread(30008, imEvtGetMyTerminalInfoRes.mTermInfo);
                    }
                    break;
                }
            }
            break;
            // channel module: chat, user info, group, system message and app channel events
            case 100: {
                switch (msg) {
                    case 0: {
                        // Chat text goes out as 41001 with uid at index 0 and text at index 1,
                        // neither converted.
                        ImChannelEvent.ImEvtChatText imEvtChatText = (ImChannelEvent.ImEvtChatText) event;
                        notify2UIThread(41001, imEvtChatText.uid, imEvtChatText.text);
                    }
                    break;
                    case 1: {
                        // Offline messages go out as 41002 with mId and mText at indexes 0 and 1.
                        ImChannelEvent.ImEvtOfflineMsg imEvtOfflineMsg = (ImChannelEvent.ImEvtOfflineMsg) event;
                        notify2UIThread(41002, imEvtOfflineMsg.mId, imEvtOfflineMsg.mText);
                    }
                    break;
                    case 3: {
                        // User detail info goes out as 42001 with the result code first and the
                        // info object second.
                        ImUserInfoEvent.ImEvtUserDetailInfo imEvtUserDetailInfo = (ImUserInfoEvent.ImEvtUserDetailInfo) event;
                        notify2UIThread(42001, imEvtUserDetailInfo.mResCode,
                                imEvtUserDetailInfo.mUserDetailInfo);
                    }
                    break;
                    case 4: {
                        // Handlers get result code, the simple-info collection and mContext at
                        // indexes 0 to 2; mContext comes back unchanged, letting a receiver match
                        // the reply to whatever it attached to the request.
                        ImUserInfoEvent.ImEvtBatchUserSimpleInfo imtEvtBatchUserSimpleInfo = (ImUserInfoEvent.ImEvtBatchUserSimpleInfo) event;
                        notify2UIThread(42003, imtEvtBatchUserSimpleInfo.mResCode,
                                imtEvtBatchUserSimpleInfo.mUserSimpeInfo, imtEvtBatchUserSimpleInfo.mContext);
                    }
                    break;
                    case 5: {
                        // 42007 carries the requester uid converted through
                        // NumberUtils.uint32ToLong at index 0, then nickname, left message and
                        // mTransCode as stored.
                        ImUserInfoEvent.ImEvtAddMeReq imEvtAddMeReq = (ImUserInfoEvent.ImEvtAddMeReq) event;
                        notify2UIThread(42007, NumberUtils.uint32ToLong(imEvtAddMeReq.mUid),
                                imEvtAddMeReq.mNickname, imEvtAddMeReq.mLeftMsg, imEvtAddMeReq.mTransCode);
                    }
                    break;
                    case 7: {
                        // Unlike most results, 42005 puts the search result first and the result
                        // code third: index 0 mSearchRes, 1 converted mBid, 2 mResCode, 3 mStat.
                        ImUserInfoEvent.ImEvtSearchBuddyRes imEvtSearchBuddyRes = (ImUserInfoEvent.ImEvtSearchBuddyRes) event;
                        notify2UIThread(42005, imEvtSearchBuddyRes.mSearchRes,
                                NumberUtils.uint32ToLong(imEvtSearchBuddyRes.mBid), imEvtSearchBuddyRes.mResCode, imEvtSearchBuddyRes.mStat);
                    }
                    break;
                    case 8: {
                        // 42009 carries the converted peer id, the op code and the left message at
                        // indexes 0 to 2.
                        ImUserInfoEvent.ImEvtAddBuddyPeerRes addBuddyPeerRes = (ImUserInfoEvent.ImEvtAddBuddyPeerRes) event;
                        notify2UIThread(42009, NumberUtils.uint32ToLong(addBuddyPeerRes.mPeerid), addBuddyPeerRes.mOpCode, addBuddyPeerRes.mLeftMsg);
                    }
                    break;
                    case 9: {
                        // 42011 has six elements: converted buddy id, mCeLue, mQuestionId,
                        // mQuestion, mKey and mImgData; only the buddy id is converted.
                        ImUserInfoEvent.ImEvtGetBuddyTacticsVerifyRes addBuddyVerifyRes = (ImUserInfoEvent.ImEvtGetBuddyTacticsVerifyRes) event;
                        notify2UIThread(42011, NumberUtils.uint32ToLong(addBuddyVerifyRes.mBid), addBuddyVerifyRes.mCeLue,
                                addBuddyVerifyRes.mQuestionId, addBuddyVerifyRes.mQuestion, addBuddyVerifyRes.mKey, addBuddyVerifyRes.mImgData);
                    }
                    break;
                    case 10: {
                        // 42027 has seven elements with the result code first and the converted
                        // buddy uid second, followed by folder id, question, key, image data and
                        // size.
                        ImUserInfoEvent.ImEvtReqAddBuddyVerifyRes reqAddBuddyVerifyRes = (ImUserInfoEvent.ImEvtReqAddBuddyVerifyRes) event;
                        notify2UIThread(42027, reqAddBuddyVerifyRes.mResCode,
                                NumberUtils.uint32ToLong(reqAddBuddyVerifyRes.mBuddyUid), reqAddBuddyVerifyRes.mFldId,
                                reqAddBuddyVerifyRes.mQuestion, reqAddBuddyVerifyRes.mKey, reqAddBuddyVerifyRes.mImgData, reqAddBuddyVerifyRes.mSize);
                    }
                    break;
                    case 11: {
                        ImUserInfoEvent.ETImSearchBuddyResVer2 imSearchBuddyResV2 = (ImUserInfoEvent.ETImSearchBuddyResVer2) event;
                        // mStat and mSize are int fields, so receivers get Integer in those
                        // positions.
                        notify2UIThread(42016, imSearchBuddyResV2.mResCode, NumberUtils.uint32ToLong(imSearchBuddyResV2.mUid),
                                imSearchBuddyResV2.mStat, imSearchBuddyResV2.mKey, imSearchBuddyResV2.mImgData, imSearchBuddyResV2.mSize);
                    }
                    break;
                    case 13: {
                        // 42008 carries the converted buddy id, then mCeLue, mQuestionId and
                        // mQuestion, the same leading four values as 42011 without the key and
                        // image data.
                        ImUserInfoEvent.ImEvtGetBuddyCeLueRes getBuddyCeLueRes = (ImUserInfoEvent.ImEvtGetBuddyCeLueRes) event;
                        notify2UIThread(42008, NumberUtils.uint32ToLong(getBuddyCeLueRes.mBid),
                                getBuddyCeLueRes.mCeLue, getBuddyCeLueRes.mQuestionId, getBuddyCeLueRes.mQuestion);
                    }
                    break;
                    case 14: {
                        // 42030 carries the converted friend id, the mIsOk flag and the mScore
                        // value.
                        ImUserInfoEvent.ImEvtReqAddBuddyByJiFenRes imEvtReqAddBuddyByJiFenRes = (ImUserInfoEvent.ImEvtReqAddBuddyByJiFenRes) event;
                        notify2UIThread(42030, NumberUtils.uint32ToLong(imEvtReqAddBuddyByJiFenRes.mFriendId), imEvtReqAddBuddyByJiFenRes.mIsOk, imEvtReqAddBuddyByJiFenRes.mScore);
                    }
                    break;
                    case 15: {
                        // 42012 carries only the converted buddy uid and mIsOk.
                        ImUserInfoEvent.ImEvtReqAddBuddyByOpRes imEvtReqAddBuddyByOpRes = (ImUserInfoEvent.ImEvtReqAddBuddyByOpRes) event;
                        notify2UIThread(42012, NumberUtils.uint32ToLong(imEvtReqAddBuddyByOpRes.mBuddyUid), imEvtReqAddBuddyByOpRes.mIsOk);

                    }
                    break;
                    case 16: {
                        // 42029 has five elements: converted friend id, mIsOk, mAddFriendRes,
                        // mQuestion, mAnswer.
                        ImUserInfoEvent.ImEvtReqAddBuddyByQuestionRes imEvtReqAddBuddyByQuestionRes = (ImUserInfoEvent.ImEvtReqAddBuddyByQuestionRes) event;
                        notify2UIThread(42029, NumberUtils.uint32ToLong(imEvtReqAddBuddyByQuestionRes.mFriendId), imEvtReqAddBuddyByQuestionRes.mIsOk, imEvtReqAddBuddyByQuestionRes.mAddFriendRes,
                                imEvtReqAddBuddyByQuestionRes.mQuestion, imEvtReqAddBuddyByQuestionRes.mAnswer);
                    }
                    break;
                    case 17: {
                        // The buddy list goes to handlers as 42006 with block uids, black uids,
                        // buddy list and folder list at indexes 0 to 3, then the whole event goes
                        // to the DB handler under 42006.
                        ImUserInfoEvent.ImEvtGetBuddyListRes imEvtBuddyList = (ImUserInfoEvent.ImEvtGetBuddyListRes) event;
                        notify2UIThread(42006, imEvtBuddyList.mBlockUid, imEvtBuddyList.mBlackUid, imEvtBuddyList.mBuddyList,
                                imEvtBuddyList.mFolderList);
                        dispatch2DBHandler(42006, imEvtBuddyList);
                    }
                    break;
                    case 18: {
                        // 42013 carries converted friend id, mIsOk and mScore, the same shape as
                        // 42030 and 42015.
                        ImUserInfoEvent.ImEvtCheckScoreBeforeAddBuddyRes imEvtCheckScoreBeforeAddBuddyRes = (ImUserInfoEvent.ImEvtCheckScoreBeforeAddBuddyRes) event;
                        notify2UIThread(42013, NumberUtils.uint32ToLong(imEvtCheckScoreBeforeAddBuddyRes.mFriendId),
                                imEvtCheckScoreBeforeAddBuddyRes.mIsOk, imEvtCheckScoreBeforeAddBuddyRes.mScore);
                    }
                    break;
                    case 19: {
                        // 42014 puts the result code first, then the converted peer id, the key
                        // and the image data.
                        ImUserInfoEvent.ImEvtReqAddBuddyByScoreVerifyRes imEvtReqAddBuddyByScoreVerifyRes = (ImUserInfoEvent.ImEvtReqAddBuddyByScoreVerifyRes) event;
                        notify2UIThread(42014, imEvtReqAddBuddyByScoreVerifyRes.mResCode,
                                NumberUtils.uint32ToLong(imEvtReqAddBuddyByScoreVerifyRes.mPeerId), imEvtReqAddBuddyByScoreVerifyRes.mKey, imEvtReqAddBuddyByScoreVerifyRes.mImgData);
                    }
                    break;
                    case 20: {
                        // 42015 carries converted friend id, mIsOk and mScore at indexes 0 to 2.
                        ImUserInfoEvent.ImEvtReqAddBuddyByScoreRes imEvtReqAddBuddyByScoreRes = (ImUserInfoEvent.ImEvtReqAddBuddyByScoreRes) event;
                        notify2UIThread(42015, NumberUtils.uint32ToLong(imEvtReqAddBuddyByScoreRes.mFriendId),
                                imEvtReqAddBuddyByScoreRes.mIsOk, imEvtReqAddBuddyByScoreRes.mScore);
                    }
                    break;
                    case 21: {
                        // 42017 carries just the converted friend id and mIsOk.
                        ImUserInfoEvent.ImEvtAnswerByQuestionRes imEvtAnswerByQuestionRes = (ImUserInfoEvent.ImEvtAnswerByQuestionRes) event;
                        notify2UIThread(42017, NumberUtils.uint32ToLong(imEvtAnswerByQuestionRes.mFriendId),
                                imEvtAnswerByQuestionRes.mIsOk);
                    }
                    break;
                    case 22: {
                        // 42028 has five elements: converted peer uid, mIsOk, mQuestionId,
                        // mQuestion, mAnswer.
                        ImUserInfoEvent.ImEvtCheckAnswreBeforeAddBuddyRes imEvtCheckAnswreBeforeAddBuddy = (ImUserInfoEvent.ImEvtCheckAnswreBeforeAddBuddyRes) event;
                        notify2UIThread(42028, NumberUtils.uint32ToLong(imEvtCheckAnswreBeforeAddBuddy.mPeerUid),
                                imEvtCheckAnswreBeforeAddBuddy.mIsOk, imEvtCheckAnswreBeforeAddBuddy.mQuestionId, imEvtCheckAnswreBeforeAddBuddy.mQuestion, imEvtCheckAnswreBeforeAddBuddy.mAnswer);
                    }
                    break;
                    case 23: {
                        // Peer uid and local sequence are converted through
                        // NumberUtils.uint32ToLong while mTimestamp is boxed as stored; the array
                        // for 41018 is {peer uid, local sequence, timestamp}.
                        ImChatEvent.ImEvtSendImChatTimeout evt = (ImChatEvent.ImEvtSendImChatTimeout) event;
                        notify2UIThread(41018
                                , NumberUtils.uint32ToLong(evt.mPeerUid), NumberUtils.uint32ToLong(evt.mLocalSequence)
                                , evt.mTimestamp);
                    }
                    break;
                    case 24: {
                        // All four values of 41020 are converted: sequence id, extended sequence
                        // id, latest synced buddy uid and latest synced read sequence id, in that
                        // order.
                        ImChatEvent.ImEvtNewMsgAndReadInfoNotify imNewMsgNotify = (ImChatEvent.ImEvtNewMsgAndReadInfoNotify) event;
                        notify2UIThread(41020, NumberUtils.uint32ToLong(imNewMsgNotify.mSeqId),
                                NumberUtils.uint32ToLong(imNewMsgNotify.mSeqIdEx), NumberUtils.uint32ToLong(imNewMsgNotify.mLastestSyncBuddyUid),
                                NumberUtils.uint32ToLong(imNewMsgNotify.mLastestSyncReadSeqId));
                    }
                    break;
                    case 28: {
                        // The peer operation list goes out alone as 42021; its contents are passed
                        // by reference, not copied here.
                        ImUserInfoEvent.ImEvtGetPeerHandleMyAddFriendReqRes evt = (ImUserInfoEvent.ImEvtGetPeerHandleMyAddFriendReqRes) event;
                        notify2UIThread(42021, evt.mPeerOperationList);
                    }
                    break;
                    case 29: {
                        // The wait-check list goes out alone as 42020.
                        ImUserInfoEvent.ImEvtGetAddMeReqListRes imEvtGetAddMeReqListRes = (ImUserInfoEvent.ImEvtGetAddMeReqListRes) event;
                        notify2UIThread(42020, imEvtGetAddMeReqListRes.mWaitCheckList);
                    }
                    break;
                    case 30: {
                        // 42022 carries result code, folder id and nickname; the folder id is
                        // boxed as stored, without conversion.
                        ImUserInfoEvent.ImEvtAddFolderRes imEvtAddFolderRes = (ImUserInfoEvent.ImEvtAddFolderRes) event;
                        notify2UIThread(42022, imEvtAddFolderRes.mResCode, imEvtAddFolderRes.mFid, imEvtAddFolderRes.mNickname);
                    }
                    break;
                    case 31: {
                        // 42023 carries result code and folder id, the first two positions of the
                        // 42022 layout.
                        ImUserInfoEvent.ImEvtRemoveFolderRes imEvtRemoveFolderRes = (ImUserInfoEvent.ImEvtRemoveFolderRes) event;
                        notify2UIThread(42023, imEvtRemoveFolderRes.mResCode, imEvtRemoveFolderRes.mFid);
                    }
                    break;
                    case 33: {
                        // 42024 carries result code, converted buddy uid and folder id.
                        ImUserInfoEvent.ImEvtDeleteBuddyRes imEvtDeleteBuddyRes = (ImUserInfoEvent.ImEvtDeleteBuddyRes) event;
                        notify2UIThread(42024, imEvtDeleteBuddyRes.mResCode, NumberUtils.uint32ToLong(imEvtDeleteBuddyRes.mBuddyUid), imEvtDeleteBuddyRes.mFolderId);
                    }
                    break;
                    case 34: {
                        // 42010 carries the converted uid at index 0 and mOnlineStatus at index 1.
                        ImUserInfoEvent.ImEvtBuddyOnlineStatusChanged buddyOnlineStatusChanged = (ImUserInfoEvent.ImEvtBuddyOnlineStatusChanged) event;
                        notify2UIThread(42010, NumberUtils.uint32ToLong(buddyOnlineStatusChanged.mUid), buddyOnlineStatusChanged.mOnlineStatus);

                    }
                    break;
                    case 35: {
                        // 42018 has five unconverted elements: user info, folder id, rank,
                        // mUinfoVar and remark.
                        ImUserInfoEvent.ImEvtAddBuddyRes evt = (ImUserInfoEvent.ImEvtAddBuddyRes) event;
                        notify2UIThread(42018, evt.mUserInfo, evt.mFid, evt.mRank, evt.mUinfoVar, evt.mRemark);
                    }
                    break;
                    case 36: {
                        // The changed buddy info goes out alone as 42025.
                        ImUserInfoEvent.ImEvtBuddyInfoChanged imEvtBuddyInfoChanged = (ImUserInfoEvent.ImEvtBuddyInfoChanged) event;
                        notify2UIThread(42025, imEvtBuddyInfoChanged.mBuddyInfo);
                    }
                    break;
                    case 38: {
                        // The buddy list of add-me results goes out alone as 42019.
                        ImUserInfoEvent.GetBuddiesAddMeResultlListRes getBuddiesAddMeResultlListRes = (ImUserInfoEvent.GetBuddiesAddMeResultlListRes) event;
                        notify2UIThread(42019, getBuddiesAddMeResultlListRes.mBuddyList);
                    }
                    break;
                    case 44: {
                        // 42036 carries the converted buddy uid and then the result code, the
                        // reverse of the result-code-first layout most results use.
                        ImUserInfoEvent.ImEvtMoveBuddyToBackListNotify imEvtMoveBuddyToBackListNotify = (ImUserInfoEvent.ImEvtMoveBuddyToBackListNotify) event;
                        notify2UIThread(42036, NumberUtils.uint32ToLong(imEvtMoveBuddyToBackListNotify.mBuddyUid), imEvtMoveBuddyToBackListNotify.mResCode);
                    }
                    break;
                    case 45: {
                        // Handlers get mTopicCnt alone as 41015, and the DB handler then receives
                        // the full event under the same id.
                        ImChatEvent.ImEvtGetAllGroupMsgReadCntRes evt = (ImChatEvent.ImEvtGetAllGroupMsgReadCntRes) event;
                        notify2UIThread(41015
                                , evt.mTopicCnt);
                        dispatch2DBHandler(41015, evt);
                    }
                    break;
                    case 46: {
                        // 43008 has six elements: result code, group id, alias id, converted
                        // owner, auth mode and group name; only the owner passes through
                        // NumberUtils.
                        ImGroupEvent.ImEvtGetGroupByAlaisIdRes evt = (ImGroupEvent.ImEvtGetGroupByAlaisIdRes) event;
                        notify2UIThread(43008, evt.mResCode, evt.mGid, evt.mGrpAlaisId, NumberUtils.uint32ToLong(evt.mOwner), evt.mAuthMode, evt.mGroupName);
                    }
                    break;
                    case 47: {
                        // The token check result goes out as 41014 with mCheckRes alone, then the
                        // event goes to the DB handler under 41014.
                        ImChatEvent.ImEvtCheckTokenRes imEvtCheckTokenRes = (ImChatEvent.ImEvtCheckTokenRes) event;
                        notify2UIThread(41014, imEvtCheckTokenRes.mCheckRes);
                        dispatch2DBHandler(41014, imEvtCheckTokenRes);
                    }
                    break;
                    case 48: {
                        // 41011 carries group id, folder id, unread count, message sum and last
                        // message timestamp, all as stored.
                        ImChatEvent.ImEvtGetGrpChatUnreadMsgCntByTimestampRes evt = (ImChatEvent.ImEvtGetGrpChatUnreadMsgCntByTimestampRes) event;
                        notify2UIThread(41011
                                , evt.mGrpId, evt.mFldId, evt.mUnreadCnt, evt.mMsgSum, evt.mLastMsgTimestamp);
                    }
                    break;
                    case 49: {
                        // 41035 carries message count, page number, group id, folder id and the
                        // message collection, in that order.
                        ImChatEvent.ImEvtGetGrpChatHistoryMsgRes evt = (ImChatEvent.ImEvtGetGrpChatHistoryMsgRes) event;
                        notify2UIThread(41035, evt.mMsgCount, evt.mPageNo, evt.mGrpId, evt.mFldId, evt.mMsgs);
                    }
                    break;
                    case 50: {
                        // 41004 has five elements with only the sequence id converted; the event
                        // then goes to the DB handler under 41004.
                        ImChatEvent.ImEvtSendGChatMsgRes imEvtSendGChatMsgRes = (ImChatEvent.ImEvtSendGChatMsgRes) event;
                        notify2UIThread(41004, imEvtSendGChatMsgRes.mGroupId, imEvtSendGChatMsgRes.mFolderId
                                , NumberUtils.uint32ToLong(imEvtSendGChatMsgRes.mSeqId), imEvtSendGChatMsgRes.mSendTime, imEvtSendGChatMsgRes.mTimeStamp);
                        dispatch2DBHandler(41004, imEvtSendGChatMsgRes);
                    }
                    break;
                    case 51: {
                        // One sync event produces two notifications: 41003 with five elements
                        // (group, folder, send time, timestamp, client message) and then 41038
                        // with six, where mSeqId is inserted unconverted at index 2; a handler
                        // that accepts both ids gets two Messages, 41003 first.
                        ImChatEvent.ImEvtGChatMutalLoginSyncMsg chatMutalLoginSyncMsg = (ImChatEvent.ImEvtGChatMutalLoginSyncMsg) event;
                        notify2UIThread(41003
                                , chatMutalLoginSyncMsg.mGroupId
                                , chatMutalLoginSyncMsg.mFolderId
                                , chatMutalLoginSyncMsg.mSendTime
                                , chatMutalLoginSyncMsg.mTimeStamp
                                , chatMutalLoginSyncMsg.mClientMsg);
                        notify2UIThread(41038
                                , chatMutalLoginSyncMsg.mGroupId
                                , chatMutalLoginSyncMsg.mFolderId
                                , chatMutalLoginSyncMsg.mSeqId
                                , chatMutalLoginSyncMsg.mSendTime
                                , chatMutalLoginSyncMsg.mTimeStamp
                                , chatMutalLoginSyncMsg.mClientMsg);
                        // Only the 41038 id is used for the DB handler, so DB-side code keyed on
                        // 41003 never sees this event.
                        dispatch2DBHandler(41038, chatMutalLoginSyncMsg);

                    }
                    break;
                    case 52: {
                        // 41012 carries group id, folder id, unread count and messages; the DB
                        // handler then gets the original event reference under the same id.
                        ImChatEvent.ImEvtGetGrpChatUnreadMsgByTimestampRes evt = (ImChatEvent.ImEvtGetGrpChatUnreadMsgByTimestampRes) event;
                        notify2UIThread(41012
                                , evt.mGrpId
                                , evt.mFldId
                                , evt.mUnreadCnt
                                , evt.mMsgs);
                        dispatch2DBHandler(41012, event);
                    }
                    break;
                    case 53: {
                        // mClientMsg is dereferenced for three fields, so a null mClientMsg throws
                        // NullPointerException here before either notification is sent.
                        ImChatEvent.ImEvtRecvGChatMsg imEvtRecvGChatMsg = (ImChatEvent.ImEvtRecvGChatMsg) event;
                        // 41006 has nine elements: converted sender uid, group, folder, mSeqId as
                        // stored, send time, timestamp, text, nickname, params.
                        notify2UIThread(41006, NumberUtils.uint32ToLong(imEvtRecvGChatMsg.mSenderUid)
                                , imEvtRecvGChatMsg.mGroupId, imEvtRecvGChatMsg.mFolderId, imEvtRecvGChatMsg.mSeqId, imEvtRecvGChatMsg.mSendTime
                                , imEvtRecvGChatMsg.mTimeStamp
                                , imEvtRecvGChatMsg.mClientMsg.mMsgtext
                                , imEvtRecvGChatMsg.mClientMsg.mNickname
                                , imEvtRecvGChatMsg.mClientMsg.mParams);
                        // 41039 repeats the 41006 layout and appends mExtMsg at index 9, and it is
                        // the id used for the DB dispatch that follows; a handler accepting both
                        // ids gets two Messages.
                        notify2UIThread(41039, NumberUtils.uint32ToLong(imEvtRecvGChatMsg.mSenderUid)
                                , imEvtRecvGChatMsg.mGroupId, imEvtRecvGChatMsg.mFolderId, imEvtRecvGChatMsg.mSeqId, imEvtRecvGChatMsg.mSendTime
                                , imEvtRecvGChatMsg.mTimeStamp
                                , imEvtRecvGChatMsg.mClientMsg.mMsgtext
                                , imEvtRecvGChatMsg.mClientMsg.mNickname
                                , imEvtRecvGChatMsg.mClientMsg.mParams, imEvtRecvGChatMsg.mClientMsg.mExtMsg);
                        dispatch2DBHandler(41039, imEvtRecvGChatMsg);
                    }
                    break;
                    case 54: {
                        // 41005 carries group id, folder id and the converted sequence id.
                        ImChatEvent.ImEvtSendGChatMsgTimeout imEvtSendGChatMsgTimeout = (ImChatEvent.ImEvtSendGChatMsgTimeout) event;
                        notify2UIThread(41005, imEvtSendGChatMsgTimeout.mGroupId,
                                imEvtSendGChatMsgTimeout.mFolderId, NumberUtils.uint32ToLong(imEvtSendGChatMsgTimeout.mSeqId));
                    }
                    break;
                    case 56: {
                        // 41013 carries group id, folder id, message sum and update time, then the
                        // whole event goes to the DB handler under 41013.
                        ImChatEvent.ImEvtGrpChatMsgPopInfoRes imEvtGrpChatMsgPopInfoRes = (ImChatEvent.ImEvtGrpChatMsgPopInfoRes) event;
                        notify2UIThread(41013, imEvtGrpChatMsgPopInfoRes.mGrpId,
                                imEvtGrpChatMsgPopInfoRes.mFldId, imEvtGrpChatMsgPopInfoRes.mSumMsgNum, imEvtGrpChatMsgPopInfoRes.mUpdateTime);
                        dispatch2DBHandler(41013, imEvtGrpChatMsgPopInfoRes);
                    }
                    break;
                    case 57: {
                        // 41016 carries the auth code first, then group id, folder id and sequence
                        // id as stored.
                        ImChatEvent.ImEvtGChatMsgAuthRes imEvtGChatMsgAuthRes = (ImChatEvent.ImEvtGChatMsgAuthRes) event;
                        notify2UIThread(41016, imEvtGChatMsgAuthRes.mAuthCode, imEvtGChatMsgAuthRes.mGid,
                                imEvtGChatMsgAuthRes.mFid, imEvtGChatMsgAuthRes.mSeqId);
                    }
                    break;
                    case 58: {
                        // 41017 carries group id, folder id and ban time.
                        ImChatEvent.ImEvtGChatMsgBanRes imEvtGChatMsgBanRes = (ImChatEvent.ImEvtGChatMsgBanRes) event;
                        notify2UIThread(41017, imEvtGChatMsgBanRes.mGid, imEvtGChatMsgBanRes.mFid, imEvtGChatMsgBanRes.mBanTime);

                    }
                    break;
                    case 59: {
                        // The timeout carries only the try count, under 43017.
                        ImGroupEvent.ImEvtGetGroupListTimeout res = (ImGroupEvent.ImEvtGetGroupListTimeout) event;
                        notify2UIThread(43017, res.mTryCount);
                    }
                    break;
                    case 60: {
                        // The group list with receive modes goes to handlers as 43004, then the
                        // event goes to the DB handler under the same id.
                        ImGroupEvent.ImEvtGetGroupListRes res = (ImGroupEvent.ImEvtGetGroupListRes) event;
                        notify2UIThread(43004, res.mGrpListToRecvMode);
                        dispatch2DBHandler(43004, res);
                    }
                    break;
                    case 61: {
                        // 43018 carries only the group id.
                        ImGroupEvent.ImEvtAddGrpListRes res = (ImGroupEvent.ImEvtAddGrpListRes) event;
                        notify2UIThread(43018, res.mGid);
                    }
                    break;
                    case 62: {
                        // The alias map goes out alone as 43019.
                        ImGroupEvent.ImEvtGetGroupAliasRes evt = (ImGroupEvent.ImEvtGetGroupAliasRes) event;
                        notify2UIThread(43019, evt.mGroupAliasMap);
                    }
                    break;
                    case 63: {
                        // 43003 carries result code, group id, folder id and receive mode.
                        ImGroupEvent.ImEvtSetGrpMsgRcvModeRes imEvtSetGrpMsgRcvModeRes = (ImGroupEvent.ImEvtSetGrpMsgRcvModeRes) event;
                        notify2UIThread(43003, imEvtSetGrpMsgRcvModeRes.mResCode, imEvtSetGrpMsgRcvModeRes.mGroupId,
                                imEvtSetGrpMsgRcvModeRes.mFolderId, imEvtSetGrpMsgRcvModeRes.mRecvMode);
                    }
                    break;
                    case 64: {
                        // The group property collection goes out alone as 43006.
                        ImGroupEvent.ImEvtGetGroupSimplePropertyRes getGroupProps = (ImGroupEvent.ImEvtGetGroupSimplePropertyRes) event;
                        notify2UIThread(43006, getGroupProps.mGroupProps);
                    }
                    break;
                    case 65: {
                        ImGroupEvent.ImEvtGetGroupDetailPropertyRes imEvtGetGroupDetailPropRes = (ImGroupEvent.ImEvtGetGroupDetailPropertyRes) event;
                        // The null check guards only the logging loop; a null mGroupProps is still
                        // sent to handlers as index 1 of 43001.
                        if (imEvtGetGroupDetailPropRes.mGroupProps != null) {
                            // Each value is cast to GroupDetailProp purely to log its name, so a
                            // map holding any other value class throws ClassCastException before
                            // the notification below is sent.
                            for (Map.Entry entry : imEvtGetGroupDetailPropRes.mGroupProps.entrySet()) {
                                IMLogHelper.info("gid=%d, name=%s", entry.getKey(), ((ImGroupProtocol.GroupDetailProp) entry.getValue()).mGroupName);
                            }
                        }
                        // 43001 carries the result code and then the property map.
                        notify2UIThread(43001, imEvtGetGroupDetailPropRes.mResCode,
                                imEvtGetGroupDetailPropRes.mGroupProps);
                    }
                    break;
                    case 66: {
                        // The logo URL map goes out alone as 43020.
                        ImGroupEvent.ImEvtGetGroupLogoUrlRes res = (ImGroupEvent.ImEvtGetGroupLogoUrlRes) event;
                        notify2UIThread(43020, res.mGroupLogoUrlMap);
                    }
                    break;
                    case 67: {
                        // 43007 carries the group id and the folder simple properties; the detail
                        // variant in the next case uses the same two-element layout under 43005.
                        ImGroupEvent.ImEvtGetFolderSimplePropertyRes imEvtGetFolderPropRes = (ImGroupEvent.ImEvtGetFolderSimplePropertyRes) event;
                        notify2UIThread(43007, imEvtGetFolderPropRes.mGid,
                                imEvtGetFolderPropRes.mFolderProps);
                    }
                    break;
                    case 68: {
                        // 43005 carries group id and folder detail properties, the same layout as
                        // 43007.
                        ImGroupEvent.ImEvtGetFolderDetailPropertyRes imEvtGetFolderDetailPropRes = (ImGroupEvent.ImEvtGetFolderDetailPropertyRes) event;
                        notify2UIThread(43005, imEvtGetFolderDetailPropRes.mGid,
                                imEvtGetFolderDetailPropRes.mFolderProps);
                    }
                    break;
                    case 69: {
                        // The new group detail property object goes out alone as 43021.
                        ImGroupEvent.ImEvtNewGroupDetialPropsRes res = (ImGroupEvent.ImEvtNewGroupDetialPropsRes) event;
                        notify2UIThread(43021, res.mGroupDetailProp);
                    }
                    break;
                    case 70: {
                        // 43022 carries group id and the simple property object.
                        ImGroupEvent.ImEvtNewFolderSimplePropsRes res = (ImGroupEvent.ImEvtNewFolderSimplePropsRes) event;
                        notify2UIThread(43022, res.mGid, res.mGroupSimpleProp);
                    }
                    break;
                    case 71: {
                        // 43002 has six elements: result code, converted user id, group id, folder
                        // id, converted requester uid, add type.
                        ImGroupEvent.ImEvtJoinGroupOrFolderRes imEvtJoinGroupOrFolderRes = (ImGroupEvent.ImEvtJoinGroupOrFolderRes) event;
                        notify2UIThread(43002, imEvtJoinGroupOrFolderRes.mResCode,
                                NumberUtils.uint32ToLong(imEvtJoinGroupOrFolderRes.mUserId), imEvtJoinGroupOrFolderRes.mGroupId, imEvtJoinGroupOrFolderRes.mFolderId,
                                NumberUtils.uint32ToLong(imEvtJoinGroupOrFolderRes.mReqUid), imEvtJoinGroupOrFolderRes.mAddType);
                    }
                    break;
                    case 72: {
                        // 43014 has six elements: result code, group id, timestamp, old key, key
                        // and mPngBin.
                        ImGroupEvent.ImEvtJoinGroupWithVerifyNotifyRes imEvtJoinGroupWithVerifyNotifyRes = (ImGroupEvent.ImEvtJoinGroupWithVerifyNotifyRes) event;
                        notify2UIThread(43014, imEvtJoinGroupWithVerifyNotifyRes.mResCode, imEvtJoinGroupWithVerifyNotifyRes.mGroupId,
                                imEvtJoinGroupWithVerifyNotifyRes.mTimestamp, imEvtJoinGroupWithVerifyNotifyRes.mOldKey, imEvtJoinGroupWithVerifyNotifyRes.mKey,
                                imEvtJoinGroupWithVerifyNotifyRes.mPngBin);
                    }
                    break;
                    case 73: {
                        // 41007 has seven elements: converted receiver uid, converted sequence id,
                        // text type, result code, alert text, converted global sequence id and
                        // converted extended global sequence id; the event then goes to the DB
                        // handler under 41007.
                        ImChatEvent.ImEvtSendChatMsgRes imEvtSendChatMsgRes = (ImChatEvent.ImEvtSendChatMsgRes) event;
                        notify2UIThread(41007, NumberUtils.uint32ToLong(imEvtSendChatMsgRes.mReceiverUid),
                                NumberUtils.uint32ToLong(imEvtSendChatMsgRes.mSeqId), imEvtSendChatMsgRes.mTextType, imEvtSendChatMsgRes.mResCode
                                , imEvtSendChatMsgRes.mAlertText, NumberUtils.uint32ToLong(imEvtSendChatMsgRes.mGlobSeqId),
                                NumberUtils.uint32ToLong(imEvtSendChatMsgRes.mGlobSeqIdEx));
                        dispatch2DBHandler(41007, imEvtSendChatMsgRes);
                    }
                    break;
                    case 74: {
                        // 41008 carries two converted sequence ids, and the DB handler then gets
                        // the original event reference under the same id.
                        ImChatEvent.ImEvtNewMsgNotify imEvtNewMsgNotify = (ImChatEvent.ImEvtNewMsgNotify) event;
                        notify2UIThread(41008, NumberUtils.uint32ToLong(imEvtNewMsgNotify.mSeqId), NumberUtils.uint32ToLong(imEvtNewMsgNotify.mSeqIdEx));
                        dispatch2DBHandler(41008, event);
                    }
                    break;
                    case 75: {
                        // 41009 from this path carries three elements (two converted sequence ids,
                        // then mChatMsgs) before the DB dispatch under 41009.
                        ImChatEvent.ImEvtPullChatMsgRes imEvtPullChatMsgRes = (ImChatEvent.ImEvtPullChatMsgRes) event;
                        notify2UIThread(41009, NumberUtils.uint32ToLong(imEvtPullChatMsgRes.mSeqId), NumberUtils.uint32ToLong(imEvtPullChatMsgRes.mSeqIdEx), imEvtPullChatMsgRes.mChatMsgs);
                        dispatch2DBHandler(41009, event);
                    }
                    break;
                    case 76: {
                        // 41010 from this path carries four elements (two converted server
                        // sequence values, chat messages, read info) before the DB dispatch under
                        // 41010.
                        ImChatEvent.ImEvtLoginPullImChatMsgRes imEvtLoginPullMsgRes = (ImChatEvent.ImEvtLoginPullImChatMsgRes) event;
                        notify2UIThread(41010, NumberUtils.uint32ToLong(imEvtLoginPullMsgRes.mSeqSrv)
                                , NumberUtils.uint32ToLong(imEvtLoginPullMsgRes.mSeqSrvEx), imEvtLoginPullMsgRes.mChatMsg, imEvtLoginPullMsgRes.mReadSrv);
                        dispatch2DBHandler(41010, imEvtLoginPullMsgRes);
                    }
                    break;
                    case 77: {
                        // 42031 carries the converted friend uid and converted sequence id, then
                        // the event goes to the DB handler under the same id.
                        ImChatEvent.ImEvtMutualLoginSyncReadInfo imEvtMutualLoginSyncReadInfo = (ImChatEvent.ImEvtMutualLoginSyncReadInfo) event;
                        notify2UIThread(42031, NumberUtils.uint32ToLong(imEvtMutualLoginSyncReadInfo.mFriendUid), NumberUtils.uint32ToLong(imEvtMutualLoginSyncReadInfo.mSeqId));
                        dispatch2DBHandler(42031, event);
                    }
                    break;
                    case 79: {
                        // 42049 carries the converted buddy uid and then the result code, matching
                        // the 42036 layout.
                        ImUserInfoEvent.ImEvtRemoveBuddyFromBackListNotify imEvtRemoveBuddyFromBackListNotify = (ImUserInfoEvent.ImEvtRemoveBuddyFromBackListNotify) event;
                        notify2UIThread(42049, NumberUtils.uint32ToLong(imEvtRemoveBuddyFromBackListNotify.mBuddyUid), imEvtRemoveBuddyFromBackListNotify.mResCode);
                    }
                    break;
                    case 80: {
                        // 43009 has ten elements with only the requester uid at index 3 converted:
                        // result code, group, folder, requester, folder name, private flag, kicked
                        // uids, independent uids, not-kicked set, card name.
                        ImGroupEvent.ImEvtKickGrpOrFldMemberNotify imEvtKickGrpOrFldMemberNotify = (ImGroupEvent.ImEvtKickGrpOrFldMemberNotify) event;
                        notify2UIThread(43009, imEvtKickGrpOrFldMemberNotify.mResCode, imEvtKickGrpOrFldMemberNotify.mGid,
                                imEvtKickGrpOrFldMemberNotify.mFid, NumberUtils.uint32ToLong(imEvtKickGrpOrFldMemberNotify.mReqUid), imEvtKickGrpOrFldMemberNotify.mFldName
                                , imEvtKickGrpOrFldMemberNotify.mIsPrivate, imEvtKickGrpOrFldMemberNotify.mKickedUids
                                , imEvtKickGrpOrFldMemberNotify.mIndepentUids, imEvtKickGrpOrFldMemberNotify.mNotKick, imEvtKickGrpOrFldMemberNotify.mCardName);
                    }
                    break;
                    case 81: {
                        // 43010 carries result code, group id, converted requester uid, group name
                        // and reason.
                        ImGroupEvent.ImEvtDismissGrp imEvtDismissGrp = (ImGroupEvent.ImEvtDismissGrp) event;
                        notify2UIThread(43010, imEvtDismissGrp.mResCode, imEvtDismissGrp.mGid, NumberUtils.uint32ToLong(imEvtDismissGrp.mReqUid),
                                imEvtDismissGrp.mGrpName, imEvtDismissGrp.mReason);
                    }
                    break;
                    case 82: {
                        // 43011 has six elements: group, folder, converted requester uid,
                        // converted responder uid, reason and reject type.
                        ImGroupEvent.ImEvtRejectUserJoinGrpOrFld imEvtRejectUserJoinGrpOrFld = (ImGroupEvent.ImEvtRejectUserJoinGrpOrFld) event;
                        notify2UIThread(43011, imEvtRejectUserJoinGrpOrFld.mGid, imEvtRejectUserJoinGrpOrFld.mFid,
                                NumberUtils.uint32ToLong(imEvtRejectUserJoinGrpOrFld.mRequesterUID), NumberUtils.uint32ToLong(imEvtRejectUserJoinGrpOrFld.mResponserUID),
                                imEvtRejectUserJoinGrpOrFld.mReason, imEvtRejectUserJoinGrpOrFld.mRejectType);
                    }
                    break;
                    case 83: {
                        // 43012 carries result code, group id, folder id, converted requester uid
                        // and folder name.
                        ImGroupEvent.ImEvtDismissFld imEvtDismissFld = (ImGroupEvent.ImEvtDismissFld) event;
                        notify2UIThread(43012, imEvtDismissFld.mResCode, imEvtDismissFld.mGid, imEvtDismissFld.mFid,
                                NumberUtils.uint32ToLong(imEvtDismissFld.mReqUid), imEvtDismissFld.mFldName);
                    }
                    break;
                    case 84: {
                        // 43013 carries result code, group id, folder id, converted requester uid
                        // and mBecomeIndepent.
                        ImGroupEvent.ImEvtQuitGroupOrFolderNotify imEvtQuitGroupOrFolderNotify = (ImGroupEvent.ImEvtQuitGroupOrFolderNotify) event;
                        notify2UIThread(43013, imEvtQuitGroupOrFolderNotify.mResCode, imEvtQuitGroupOrFolderNotify.mGid,
                                imEvtQuitGroupOrFolderNotify.mFid, NumberUtils.uint32ToLong(imEvtQuitGroupOrFolderNotify.mReqUid), imEvtQuitGroupOrFolderNotify.mBecomeIndepent);
                    }
                    break;
                    case 85: {
                        // 43015 starts with the converted requester uid, then group id, folder id,
                        // ban reason and custom reason.
                        ImGroupEvent.ImEvtGrpFldBanMe imEvtGrpFldBanMe = (ImGroupEvent.ImEvtGrpFldBanMe) event;
                        notify2UIThread(43015, NumberUtils.uint32ToLong(imEvtGrpFldBanMe.mReqUid), imEvtGrpFldBanMe.mGid, imEvtGrpFldBanMe.mFid
                                , imEvtGrpFldBanMe.mBanReason, imEvtGrpFldBanMe.mCustReason);
                    }
                    break;
                    case 86: {
                        // 43016 carries the converted requester uid, group id and folder id, the
                        // first three positions of the 43015 layout.
                        ImGroupEvent.ImEvtGrpFldUnbanMe imEvtGrpFldUnbanMe = (ImGroupEvent.ImEvtGrpFldUnbanMe) event;
                        notify2UIThread(43016, NumberUtils.uint32ToLong(imEvtGrpFldUnbanMe.mReqUid), imEvtGrpFldUnbanMe.mGid, imEvtGrpFldUnbanMe.mFid);
                    }
                    break;
                    case 87: {
                        // 43023 carries result code, group id, alias id and the converted owner
                        // id.
                        ImGroupEvent.ImEvtNewGroupNotify imEvtNewGrpNotify = (ImGroupEvent.ImEvtNewGroupNotify) event;
                        notify2UIThread(43023, imEvtNewGrpNotify.mResCode, imEvtNewGrpNotify.mGid, imEvtNewGrpNotify.mGrpAliasId,
                                NumberUtils.uint32ToLong(imEvtNewGrpNotify.mOwnerId));
                    }
                    break;
                    case 88: {
                        // 43024 carries result code, group id, folder id and the converted
                        // requester uid.
                        ImGroupEvent.ImEvtNewGroupFolderBroc imNewGroupFolderBroc = (ImGroupEvent.ImEvtNewGroupFolderBroc) event;
                        notify2UIThread(43024, imNewGroupFolderBroc.mResCode, imNewGroupFolderBroc.mGid, imNewGroupFolderBroc.mFid,
                                NumberUtils.uint32ToLong(imNewGroupFolderBroc.mReqUid));
                    }
                    break;
                    case 89: {
                        // 43025 carries group id and folder properties.
                        ImGroupEvent.ImEvtNotifyNewFolder imEvtNotifyNewFolder = (ImGroupEvent.ImEvtNotifyNewFolder) event;
                        notify2UIThread(43025, imEvtNotifyNewFolder.mGid, imEvtNotifyNewFolder.mFolderProps);
                    }
                    break;
                    case 90: {
                        // 43026 has eight elements: group, folder, converted invitee, converted
                        // inviter, checksum, invitation message, extension message, type.
                        ImGroupEvent.ImEvtInviteUserToGroupOrFolder imEvtInviteNotify = (ImGroupEvent.ImEvtInviteUserToGroupOrFolder) event;
                        notify2UIThread(43026, imEvtInviteNotify.mGid, imEvtInviteNotify.mFid, NumberUtils.uint32ToLong(imEvtInviteNotify.mInviteeId), NumberUtils.uint32ToLong(imEvtInviteNotify.mInviterId), imEvtInviteNotify.mCheckSum, imEvtInviteNotify.mInvitationMsg, imEvtInviteNotify.mExtMsg, imEvtInviteNotify.mType);
                    }
                    break;
                    case 91: {
                        // 43027 has seven elements: result code, group, folder, converted invitee,
                        // converted inviter, type and mFromDefaultFolder.
                        ImGroupEvent.ImEvtAcceptedInvitationToGroupOrFolderNotify imEvtAcceptedInviteNotify = (ImGroupEvent.ImEvtAcceptedInvitationToGroupOrFolderNotify) event;
                        notify2UIThread(43027, imEvtAcceptedInviteNotify.mResCode, imEvtAcceptedInviteNotify.mGid, imEvtAcceptedInviteNotify.mFid,
                                NumberUtils.uint32ToLong(imEvtAcceptedInviteNotify.mInviteeId), NumberUtils.uint32ToLong(imEvtAcceptedInviteNotify.mInviterId)
                                , imEvtAcceptedInviteNotify.mType, imEvtAcceptedInviteNotify.mFromDefaultFolder);
                    }
                    break;
                    case 92: {
                        // 41019 carries the client type and read info, then the event goes to the
                        // DB handler under 41019.
                        ImChatEvent.ImEvtSyncGChatReadInfo imEvtSyncGChatReadInfo = (ImChatEvent.ImEvtSyncGChatReadInfo) event;
                        notify2UIThread(41019, imEvtSyncGChatReadInfo.mMyClientType, imEvtSyncGChatReadInfo.mReadInfo);
                        dispatch2DBHandler(41019, imEvtSyncGChatReadInfo);
                    }
                    break;
                    case 93: {
                        // 43028 has seven elements, with mFromDefaultFolder at index 1 rather than
                        // last: result code, from-default flag, group, folder, converted new uid,
                        // converted requester uid, add type.
                        ImGroupEvent.ImEvtAddNewUserToGroupOrFolder imEvtAddNewUserNotify = (ImGroupEvent.ImEvtAddNewUserToGroupOrFolder) event;
                        notify2UIThread(43028, imEvtAddNewUserNotify.mResCode, imEvtAddNewUserNotify.mFromDefaultFolder,
                                imEvtAddNewUserNotify.mGroupId, imEvtAddNewUserNotify.mFolderId, NumberUtils.uint32ToLong(imEvtAddNewUserNotify.mNewUid),
                                NumberUtils.uint32ToLong(imEvtAddNewUserNotify.mReqUid), imEvtAddNewUserNotify.mAddType);
                    }
                    break;
                    case 94: {
                        // 43029 carries group id and the folder-to-uid ban map.
                        ImGroupEvent.ImEvtGetGrpFldChatBanListNotify imEvtGetGrpFldChatBanListNotify = (ImGroupEvent.ImEvtGetGrpFldChatBanListNotify) event;
                        notify2UIThread(43029, imEvtGetGrpFldChatBanListNotify.mGid, imEvtGetGrpFldChatBanListNotify.mGrpFldIdToUid);
                    }
                    break;
                    case 95: {
                        // 43030 carries group id, converted uid and the auth message.
                        ImGroupEvent.ImEvtJoinGroupRequest imEvtJoinGroupRequest = (ImGroupEvent.ImEvtJoinGroupRequest) event;
                        notify2UIThread(43030, imEvtJoinGroupRequest.mGid, NumberUtils.uint32ToLong(imEvtJoinGroupRequest.mUid),
                                imEvtJoinGroupRequest.mAuthMsg);
                    }
                    break;
                    case 96: {
                        // 43031 adds the folder id at index 1 to the 43030 layout.
                        ImGroupEvent.ImEvtJoinFolderRequest imEvtJoinFolderRequest = (ImGroupEvent.ImEvtJoinFolderRequest) event;
                        notify2UIThread(43031, imEvtJoinFolderRequest.mGid, imEvtJoinFolderRequest.mFid, NumberUtils.uint32ToLong(imEvtJoinFolderRequest.mUid),
                                imEvtJoinFolderRequest.mAuthMsg);
                    }
                    break;
                    case 97: {
                        // 43032 has six elements: group id, converted channel id, converted
                        // invitee id, checksum, invitation message, extension message.
                        ImGroupEvent.ImEvtInviteToGroupFromChannel imEvtInviteToGroupFromChannel = (ImGroupEvent.ImEvtInviteToGroupFromChannel)event;
                        notify2UIThread(43032, imEvtInviteToGroupFromChannel.mGid,
                                NumberUtils.uint32ToLong(imEvtInviteToGroupFromChannel.mChannelId), NumberUtils.uint32ToLong(imEvtInviteToGroupFromChannel.mInviteeId), imEvtInviteToGroupFromChannel.mCheckSum,
                                imEvtInviteToGroupFromChannel.mInvitationMsg, imEvtInviteToGroupFromChannel.mExtMsg);
                    }
                    break;
                    case 98: {
                        // 43033 carries result code, group id, converted channel id and converted
                        // invitee id.
                        ImGroupEvent.ImEvtAcceptedInvitationToGroupFromChannelNotify imEvtAcceptedInvitationToGroupFromChannelNotify = (ImGroupEvent.ImEvtAcceptedInvitationToGroupFromChannelNotify)event;
                        notify2UIThread(43033, imEvtAcceptedInvitationToGroupFromChannelNotify.mResCode, imEvtAcceptedInvitationToGroupFromChannelNotify.mGroupId,
                                NumberUtils.uint32ToLong(imEvtAcceptedInvitationToGroupFromChannelNotify.mChannelId), NumberUtils.uint32ToLong(imEvtAcceptedInvitationToGroupFromChannelNotify.mInviteeId));
                    }
                    break;
                    case 99: {
                        // 43034 carries result code, group id and the new alias.
                        ImGroupEvent.ImEvtSetGroupAliasRes evt = (ImGroupEvent.ImEvtSetGroupAliasRes)event;
                        notify2UIThread(43034, evt.mResCode, evt.mGroupId, evt.mGroupAlias);
                    }
                    break;
                    case 100: {
                        // Event type 100 in this module is unrelated to event type 100 in the
                        // login module; this branch sends 43035 with result code, group id and
                        // updated properties.
                        ImGroupEvent.ImEvtUpdateGroupPropsRes imEvtUpdateGroupRes = (ImGroupEvent.ImEvtUpdateGroupPropsRes)event;
                        notify2UIThread(43035, imEvtUpdateGroupRes.mResCode, imEvtUpdateGroupRes.mGroupId, imEvtUpdateGroupRes.mUpdatedProps);
                    }
                    break;
                    case 101: {
                        // 43036 carries group id, converted sender uid and updated properties.
                        ImGroupEvent.ImEvtNotifyGroupPropsChange imEvtNotifyGroupPropsChange = (ImGroupEvent.ImEvtNotifyGroupPropsChange)event;
                        notify2UIThread(43036, imEvtNotifyGroupPropsChange.mGroupId, NumberUtils.uint32ToLong(imEvtNotifyGroupPropsChange.mSenderUid), imEvtNotifyGroupPropsChange.mUpdatedProps);
                    }
                    break;
                    case 103: {
                        // 43037 has ten elements: result code, group, converted uid, nickname in
                        // group, sex, phone, email, address, remark and the assist flag.
                        ImGroupEvent.ImEvtSetGMemberInfoRes imEvtSetGMemberInfoRes = (ImGroupEvent.ImEvtSetGMemberInfoRes)event;
                        notify2UIThread(43037, imEvtSetGMemberInfoRes.mResCode, imEvtSetGMemberInfoRes.mGid,
                                NumberUtils.uint32ToLong(imEvtSetGMemberInfoRes.mUid), imEvtSetGMemberInfoRes.mNickNameInGroup, imEvtSetGMemberInfoRes.mSex,
                                imEvtSetGMemberInfoRes.mTel, imEvtSetGMemberInfoRes.mEmail, imEvtSetGMemberInfoRes.mAddress, imEvtSetGMemberInfoRes.mRemark,
                                imEvtSetGMemberInfoRes.mIsAssist);
                    }
                    break;
                    case 104: {
                        // 43038 is the 43037 layout without the leading result code, so the group
                        // id sits at index 0 and the assist flag at index 8.
                        ImGroupEvent.ImEvtGMemberInfoChange imEvtGMembinerInfoChange = (ImGroupEvent.ImEvtGMemberInfoChange)event;
                        notify2UIThread(43038, imEvtGMembinerInfoChange.mGid, NumberUtils.uint32ToLong(imEvtGMembinerInfoChange.mUid),
                                imEvtGMembinerInfoChange.mNickNameInGroup, imEvtGMembinerInfoChange.mSex, imEvtGMembinerInfoChange.mTel, imEvtGMembinerInfoChange.mEmail,
                                imEvtGMembinerInfoChange.mAddress, imEvtGMembinerInfoChange.mRemark, imEvtGMembinerInfoChange.mIsAssist);
                    }
                    break;
                    case 105: {
                        // 43039 carries group id and the member info object.
                        ImGroupEvent.ImEvtGetGMemberDetailInfoRes imEvtGetGMemberDetailInfoRes = (ImGroupEvent.ImEvtGetGMemberDetailInfoRes) event;
                        notify2UIThread(43039, imEvtGetGMemberDetailInfoRes.mGid, imEvtGetGMemberDetailInfoRes.mGmemInfo);
                    }
                    break;
                    case 106: {
                        // 43040 carries result code, group id, mOpUid as stored and the uid
                        // collection.
                        ImGroupEvent.ImEvtNewDiscussionGroupNotify imEvtNewDiscussionGroupNotify = (ImGroupEvent.ImEvtNewDiscussionGroupNotify)event;
                        notify2UIThread(43040, imEvtNewDiscussionGroupNotify.mResCode, imEvtNewDiscussionGroupNotify.mGid,
                                imEvtNewDiscussionGroupNotify.mOpUid, imEvtNewDiscussionGroupNotify.mUids);
                    }
                    break;
                    case 107: {
                        // 43041 carries result code, group id, inviter uid as stored and the
                        // invited uids.
                        ImGroupEvent.ImEvtInviteJoinDiscussionGroupNotify imEvtInviteJoinDiscussionGroupNotify = (ImGroupEvent.ImEvtInviteJoinDiscussionGroupNotify)event;
                        notify2UIThread(43041, imEvtInviteJoinDiscussionGroupNotify.mResCode, imEvtInviteJoinDiscussionGroupNotify.mGid,
                                imEvtInviteJoinDiscussionGroupNotify.mInviteUid, imEvtInviteJoinDiscussionGroupNotify.mInvitedUids);
                    }
                    break;
                    case 108: {
                        // 43042 carries result code, group id and the converted requester uid.
                        ImGroupEvent.ImEvtQuitDiscussionGroupNotify imEvtQuitDiscussionGroupNotify = (ImGroupEvent.ImEvtQuitDiscussionGroupNotify)event;
                        notify2UIThread(43042, imEvtQuitDiscussionGroupNotify.mResCode,
                                imEvtQuitDiscussionGroupNotify.mGid, NumberUtils.uint32ToLong(imEvtQuitDiscussionGroupNotify.mReqUid));
                    }
                    break;
                    case 109: {
                        // The admin add and revoke results and notifications in this case and the
                        // next three share one five-element layout: result code, group, folder,
                        // converted requester uid, converted target admin uid.
                        ImGroupEvent.ImEvtAddGrpOrFldAdminRes imEvtAddGrpOrFldAdminRes = (ImGroupEvent.ImEvtAddGrpOrFldAdminRes)event;
                        notify2UIThread(43043, imEvtAddGrpOrFldAdminRes.mResCode, imEvtAddGrpOrFldAdminRes.mGid, imEvtAddGrpOrFldAdminRes.mFid,
                                NumberUtils.uint32ToLong(imEvtAddGrpOrFldAdminRes.mReqUid), NumberUtils.uint32ToLong(imEvtAddGrpOrFldAdminRes.mNewAdminUid));
                    }
                    break;
                    case 110: {
                        ImGroupEvent.ImEvtAddGrpOrFldAdminNotify imEvtAddGrpOrFldAdminNotify = (ImGroupEvent.ImEvtAddGrpOrFldAdminNotify)event;
                        notify2UIThread(43044, imEvtAddGrpOrFldAdminNotify.mResCode, imEvtAddGrpOrFldAdminNotify.mGid, imEvtAddGrpOrFldAdminNotify.mFid,
                                NumberUtils.uint32ToLong(imEvtAddGrpOrFldAdminNotify.mReqUid), NumberUtils.uint32ToLong(imEvtAddGrpOrFldAdminNotify.mNewAdminUid));
                    }
                    break;
                    case 111: {
                        ImGroupEvent.ImEvtRevokeGrpOrFldAdminRes imEvtRevokeGrpOrFldAdminRes = (ImGroupEvent.ImEvtRevokeGrpOrFldAdminRes)event;
                        notify2UIThread(43045, imEvtRevokeGrpOrFldAdminRes.mResCode, imEvtRevokeGrpOrFldAdminRes.mGid, imEvtRevokeGrpOrFldAdminRes.mFid,
                                NumberUtils.uint32ToLong(imEvtRevokeGrpOrFldAdminRes.mReqUid), NumberUtils.uint32ToLong(imEvtRevokeGrpOrFldAdminRes.mAdminUid));
                    }
                    break;
                    case 112: {
                        ImGroupEvent.ImEvtRevokeGrpOrFldAdminNotify imEvtRevokeGrpOrFldAdminNotify = (ImGroupEvent.ImEvtRevokeGrpOrFldAdminNotify)event;
                        notify2UIThread(43046, imEvtRevokeGrpOrFldAdminNotify.mResCode, imEvtRevokeGrpOrFldAdminNotify.mGid, imEvtRevokeGrpOrFldAdminNotify.mFid,
                                NumberUtils.uint32ToLong(imEvtRevokeGrpOrFldAdminNotify.mReqUid), NumberUtils.uint32ToLong(imEvtRevokeGrpOrFldAdminNotify.mAdminUid));
                    }
                    break;
                    case 113: {
                        // 43047 carries group id, the folder-to-role map and the folder-to-members
                        // map.
                        ImGroupEvent.ImEvtGetGrpOrFldRolelist imGetGrpOrFldRolelist = (ImGroupEvent.ImEvtGetGrpOrFldRolelist)event;
                        notify2UIThread(43047, imGetGrpOrFldRolelist.mGid, imGetGrpOrFldRolelist.mFldToUidRoles, imGetGrpOrFldRolelist.mFldToMembers);
                    }
                    break;
                    case 114: {
                        // 43048 mirrors the ten-element 43009 layout, but here mReqUid at index 3
                        // is passed as stored rather than through NumberUtils.
                        ImGroupEvent.ImEvtKickGrpOrFldMemberRes imKickGrpOrFldMemberRes = (ImGroupEvent.ImEvtKickGrpOrFldMemberRes)event;
                        notify2UIThread(43048, imKickGrpOrFldMemberRes.mResCode,
                                imKickGrpOrFldMemberRes.mGid, imKickGrpOrFldMemberRes.mFid, imKickGrpOrFldMemberRes.mReqUid,
                                imKickGrpOrFldMemberRes.mFldName, imKickGrpOrFldMemberRes.mIsPrivate, imKickGrpOrFldMemberRes.mKickedUids,
                                imKickGrpOrFldMemberRes.mIndepentUids, imKickGrpOrFldMemberRes.mNotKick, imKickGrpOrFldMemberRes.mCardName);
                    }
                    break;
                    case 115: {
                        // 43049 carries group id, alias id, type and the converted app id at index
                        // 3.
                        ImGroupEvent.ImEvtBindGroupWithChannelRes evt = (ImGroupEvent.ImEvtBindGroupWithChannelRes)event;
                        notify2UIThread(43049, evt.mGid, evt.mAliasId, evt.mType, NumberUtils.uint32ToLong(evt.mAppId));
                    }
                    break;
                    case 116: {
                        // The bind info goes out alone as 43050.
                        ImGroupEvent.ImEvtGetBindGroupWithChannelInfoRes evt = (ImGroupEvent.ImEvtGetBindGroupWithChannelInfoRes)event;
                        notify2UIThread(43050, evt.mBindInfo);
                    }
                    break;
                    case 117: {
                        // 43051 puts the result code last: group, folder, page info, result code.
                        ImGroupEvent.ImEvtGetGroupMemberPagesRes imEvtGetGroupMemberPagesRes = (ImGroupEvent.ImEvtGetGroupMemberPagesRes)event;
                        notify2UIThread(43051, imEvtGetGroupMemberPagesRes.mGid, imEvtGetGroupMemberPagesRes.mFid, imEvtGetGroupMemberPagesRes.mPages, imEvtGetGroupMemberPagesRes.mResCode);
                    }
                    break;
                    case 118: {
                        // 43052 also puts the result code last: group, folder, members, result
                        // code.
                        ImGroupEvent.ImEvtGetGroupPageMembersRes imEvtGetGroupPageMembersRes = (ImGroupEvent.ImEvtGetGroupPageMembersRes)event;
                        notify2UIThread(43052, imEvtGetGroupPageMembersRes.mGid, imEvtGetGroupPageMembersRes.mFid, imEvtGetGroupPageMembersRes.mMembers, imEvtGetGroupPageMembersRes.mResCode);
                    }
                    break;
                    case 119: {
                        // 43053 carries group id and the times map.
                        ImGroupEvent.ImEvtGetImportChannelTimesRes imEvtGetImportChannelTimesRes = (ImGroupEvent.ImEvtGetImportChannelTimesRes)event;
                        notify2UIThread(43053, imEvtGetImportChannelTimesRes.mGid, imEvtGetImportChannelTimesRes.mMapTimes);
                    }
                    break;
                    case 120: {
                        // mChannelShortId is a boxed number: intValue() unboxes it, throwing if it
                        // is null, before the NumberUtils conversion at index 3 of the
                        // seven-element 43054 array.
                        ImGroupEvent.ImEvtImportChannelRes imEvtImportChannelRes = (ImGroupEvent.ImEvtImportChannelRes)event;
                        notify2UIThread(43054, imEvtImportChannelRes.mGid, imEvtImportChannelRes.mFid, imEvtImportChannelRes.mResCode, NumberUtils.uint32ToLong(imEvtImportChannelRes.mChannelShortId.intValue()), imEvtImportChannelRes.mMapFld2Uids, imEvtImportChannelRes.mSetFromDefault, imEvtImportChannelRes.mSetNewToGroup);
                    }
                    break;
                    case 121: {
                        // 43055 follows the 43054 layout with the requester uid, as stored, in
                        // place of the result code at index 2; the same unboxing of
                        // mChannelShortId applies.
                        ImGroupEvent.ImEvtImportChannelBroc imEvtImportChannelBroc = (ImGroupEvent.ImEvtImportChannelBroc)event;
                        notify2UIThread(43055, imEvtImportChannelBroc.mGid, imEvtImportChannelBroc.mFid, imEvtImportChannelBroc.mReqUid, NumberUtils.uint32ToLong(imEvtImportChannelBroc.mChannelShortId.intValue()), imEvtImportChannelBroc.mMapFld2Uids, imEvtImportChannelBroc.mSetFromDefault, imEvtImportChannelBroc.mSetNewToGroup);
                    }
                    break;
                    case 122: {
                        // 43056 carries group, folder, requester uid as stored, type and the
                        // uid-to-result-code map.
                        ImGroupEvent.ImEvtInviteJoinGrpOrFldRes imEvtInviteJoinGrpOrFldRes = (ImGroupEvent.ImEvtInviteJoinGrpOrFldRes)event;
                        notify2UIThread(43056, imEvtInviteJoinGrpOrFldRes.mGid, imEvtInviteJoinGrpOrFldRes.mFid, imEvtInviteJoinGrpOrFldRes.mReqUid, imEvtInviteJoinGrpOrFldRes.mType, imEvtInviteJoinGrpOrFldRes.mMapUidToResCode);
                    }
                    break;
                    case 123: {
                        // 43057 carries group, folder, converted requester uid and converted
                        // responder uid.
                        ImGroupEvent.ImEvtRejectUserJoinGrpOrFldRes imEvtRejectUserJoinGrpOrFldRes = (ImGroupEvent.ImEvtRejectUserJoinGrpOrFldRes)event;
                        notify2UIThread(43057, imEvtRejectUserJoinGrpOrFldRes.mGid, imEvtRejectUserJoinGrpOrFldRes.mFid, NumberUtils.uint32ToLong(imEvtRejectUserJoinGrpOrFldRes.mRequesterUID), NumberUtils.uint32ToLong(imEvtRejectUserJoinGrpOrFldRes.mResponserUID));
                    }
                    break;
                    case 130: {
                        // The app-group cases from here on reuse the layouts of their plain-group
                        // counterparts under new ids; 43058 matches 43023: result code, group,
                        // alias id, converted owner.
                        ImGroupEvent.ImEvtNewAppGroupNotify imEvtNewAppGroupNotify = (ImGroupEvent.ImEvtNewAppGroupNotify)event;
                        notify2UIThread(43058, imEvtNewAppGroupNotify.mResCode, imEvtNewAppGroupNotify.mGid, imEvtNewAppGroupNotify.mGrpAliasId, NumberUtils.uint32ToLong(imEvtNewAppGroupNotify.mOwnerId));
                    }
                    break;
                    case 131: {
                        // 43059 matches the 43030 layout: group id, converted uid, auth message.
                        ImGroupEvent.ImEvtJoinAppGroupRequest imEvtJoinAppGroupRequest = (ImGroupEvent.ImEvtJoinAppGroupRequest)event;
                        notify2UIThread(43059, imEvtJoinAppGroupRequest.mGid, NumberUtils.uint32ToLong(imEvtJoinAppGroupRequest.mUid),
                                imEvtJoinAppGroupRequest.mAuthMsg);
                    }
                    break;
                    case 132: {
                        // 43060 matches the six-element 43002 layout.
                        ImGroupEvent.ImEvtJoinAppGroupOrFolderRes imEvtJoinAppGroupOrFolderRes = (ImGroupEvent.ImEvtJoinAppGroupOrFolderRes)event;
                        notify2UIThread(43060, imEvtJoinAppGroupOrFolderRes.mResCode, NumberUtils.uint32ToLong(imEvtJoinAppGroupOrFolderRes.mUserId), imEvtJoinAppGroupOrFolderRes.mGroupId,
                                imEvtJoinAppGroupOrFolderRes.mFolderId, NumberUtils.uint32ToLong(imEvtJoinAppGroupOrFolderRes.mReqUid), imEvtJoinAppGroupOrFolderRes.mAddType);
                    }
                    break;
                    case 133: {
                        // 43061 matches the seven-element 43028 layout, including the from-default
                        // flag at index 1.
                        ImGroupEvent.ImEvtAddNewUserToAppGroupOrFolder imEvtAddNewUserToAppGroupOrFolder = (ImGroupEvent.ImEvtAddNewUserToAppGroupOrFolder)event;
                        notify2UIThread(43061, imEvtAddNewUserToAppGroupOrFolder.mResCode, imEvtAddNewUserToAppGroupOrFolder.mFromDefaultFolder, imEvtAddNewUserToAppGroupOrFolder.mGroupId,
                                imEvtAddNewUserToAppGroupOrFolder.mFolderId, NumberUtils.uint32ToLong(imEvtAddNewUserToAppGroupOrFolder.mNewUid), NumberUtils.uint32ToLong(imEvtAddNewUserToAppGroupOrFolder.mReqUid), imEvtAddNewUserToAppGroupOrFolder.mAddType);
                    }
                    break;
                    case 134: {
                        // 43062 matches 43057: group, folder, converted requester, converted
                        // responder.
                        ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFldRes  imEvtRejectUserJoinAppGrpOrFldRes = (ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFldRes)event;
                        notify2UIThread(43062, imEvtRejectUserJoinAppGrpOrFldRes.mGid, imEvtRejectUserJoinAppGrpOrFldRes.mFid,
                                NumberUtils.uint32ToLong(imEvtRejectUserJoinAppGrpOrFldRes.mRequesterUID), NumberUtils.uint32ToLong(imEvtRejectUserJoinAppGrpOrFldRes.mResponserUID));
                    }
                    break;
                    case 135: {
                        // 43063 matches the six-element 43011 layout.
                        ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFld imEvtRejectUserJoinAppGrpOrFld = (ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFld)event;
                        notify2UIThread(43063, imEvtRejectUserJoinAppGrpOrFld.mGid, imEvtRejectUserJoinAppGrpOrFld.mFid, NumberUtils.uint32ToLong(imEvtRejectUserJoinAppGrpOrFld.mRequesterUID),
                                NumberUtils.uint32ToLong(imEvtRejectUserJoinAppGrpOrFld.mResponserUID), imEvtRejectUserJoinAppGrpOrFld.mReason, imEvtRejectUserJoinAppGrpOrFld.mRejectType);
                    }
                    break;
                    case 136: {
                        // 43064 matches the seven-element 43027 layout.
                        ImGroupEvent.ImEvtAcceptedInvitationToAppGroupOrFolderNotify imEvtAcceptedInvitationToAppGroupOrFolderNotify = (ImGroupEvent.ImEvtAcceptedInvitationToAppGroupOrFolderNotify)event;
                        notify2UIThread(43064, imEvtAcceptedInvitationToAppGroupOrFolderNotify.mResCode, imEvtAcceptedInvitationToAppGroupOrFolderNotify.mGid, imEvtAcceptedInvitationToAppGroupOrFolderNotify.mFid,
                                NumberUtils.uint32ToLong(imEvtAcceptedInvitationToAppGroupOrFolderNotify.mInviteeId), NumberUtils.uint32ToLong(imEvtAcceptedInvitationToAppGroupOrFolderNotify.mInviterId)
                                , imEvtAcceptedInvitationToAppGroupOrFolderNotify.mType, imEvtAcceptedInvitationToAppGroupOrFolderNotify.mFromDefaultFolder);
                    }
                    break;
                    case 137: {
                        // 43065 matches 43033: result code, group id, converted channel id,
                        // converted invitee id.
                        ImGroupEvent.ImEvtAcceptedInvitationToAppGroupFromChannelNotify imEvtAcceptedInvitationToAppGroupFromChannelNotify = (ImGroupEvent.ImEvtAcceptedInvitationToAppGroupFromChannelNotify)event;
                        notify2UIThread(43065, imEvtAcceptedInvitationToAppGroupFromChannelNotify.mResCode, imEvtAcceptedInvitationToAppGroupFromChannelNotify.mGroupId,
                                NumberUtils.uint32ToLong(imEvtAcceptedInvitationToAppGroupFromChannelNotify.mChannelId), NumberUtils.uint32ToLong(imEvtAcceptedInvitationToAppGroupFromChannelNotify.mInviteeId));
                    }
                    break;
                    case 138: {
                        // 43066 has nine elements, the 43048 layout without the trailing card
                        // name, and passes mReqUid as stored.
                        ImGroupEvent.ImEvtKickAppGrpOrFldMemberRes imEvtKickAppGrpOrFldMemberRes = (ImGroupEvent.ImEvtKickAppGrpOrFldMemberRes)event;
                        notify2UIThread(43066, imEvtKickAppGrpOrFldMemberRes.mResCode, imEvtKickAppGrpOrFldMemberRes.mGid, imEvtKickAppGrpOrFldMemberRes.mFid, imEvtKickAppGrpOrFldMemberRes.mReqUid,
                                imEvtKickAppGrpOrFldMemberRes.mFldName, imEvtKickAppGrpOrFldMemberRes.mIsPrivate, imEvtKickAppGrpOrFldMemberRes.mKickedUids, imEvtKickAppGrpOrFldMemberRes.mIndepentUids, imEvtKickAppGrpOrFldMemberRes.mNotKick);
                    }
                    break;
                    case 139: {
                        // 43067 has the same nine-element layout as 43066.
                        ImGroupEvent.ImEvtKickAppGrpOrFldMemberNotify imEvtKickAppGrpOrFldMemberNotify = (ImGroupEvent.ImEvtKickAppGrpOrFldMemberNotify)event;
                        notify2UIThread(43067, imEvtKickAppGrpOrFldMemberNotify.mResCode, imEvtKickAppGrpOrFldMemberNotify.mGid, imEvtKickAppGrpOrFldMemberNotify.mFid, imEvtKickAppGrpOrFldMemberNotify.mReqUid,
                                imEvtKickAppGrpOrFldMemberNotify.mFldName, imEvtKickAppGrpOrFldMemberNotify.mIsPrivate, imEvtKickAppGrpOrFldMemberNotify.mKickedUids,
                                imEvtKickAppGrpOrFldMemberNotify.mIndepentUids, imEvtKickAppGrpOrFldMemberNotify.mNotKick);
                    }
                    break;
                    case 140: {
                        // 43068 matches 43056: group, folder, requester uid, type,
                        // uid-to-result-code map.
                        ImGroupEvent.ImEvtInviteJoinAppGrpOrFldRes imEvtInviteJoinAppGrpOrFldRes = (ImGroupEvent.ImEvtInviteJoinAppGrpOrFldRes)event;
                        notify2UIThread(43068, imEvtInviteJoinAppGrpOrFldRes.mGid, imEvtInviteJoinAppGrpOrFldRes.mFid, imEvtInviteJoinAppGrpOrFldRes.mReqUid, imEvtInviteJoinAppGrpOrFldRes.mType, imEvtInviteJoinAppGrpOrFldRes.mMapUidToResCode);
                    }
                    break;
                    case 141: {
                        // 43069 matches the eight-element 43026 layout.
                        ImGroupEvent.ImEvtInviteUserToAppGroupOrFolder imEvtInviteUserToAppGroupOrFolder = (ImGroupEvent.ImEvtInviteUserToAppGroupOrFolder)event;
                        notify2UIThread(43069, imEvtInviteUserToAppGroupOrFolder.mGid, imEvtInviteUserToAppGroupOrFolder.mFid, NumberUtils.uint32ToLong(imEvtInviteUserToAppGroupOrFolder.mInviteeId), NumberUtils.uint32ToLong(imEvtInviteUserToAppGroupOrFolder.mInviterId), imEvtInviteUserToAppGroupOrFolder.mCheckSum, imEvtInviteUserToAppGroupOrFolder.mInvitationMsg, imEvtInviteUserToAppGroupOrFolder.mExtMsg, imEvtInviteUserToAppGroupOrFolder.mType);
                    }
                    break;
                    case 142: {
                        // 43070 matches the six-element 43032 layout.
                        ImGroupEvent.ImEvtInviteToAppGroupFromChannel imEvtInviteToAppGroupFromChannel = (ImGroupEvent.ImEvtInviteToAppGroupFromChannel)event;
                        notify2UIThread(43070, imEvtInviteToAppGroupFromChannel.mGid, NumberUtils.uint32ToLong(imEvtInviteToAppGroupFromChannel.mChannelId), NumberUtils.uint32ToLong(imEvtInviteToAppGroupFromChannel.mInviteeId), imEvtInviteToAppGroupFromChannel.mCheckSum
                                , imEvtInviteToAppGroupFromChannel.mInvitationMsg, imEvtInviteToAppGroupFromChannel.mExtMsg);
                    }
                    break;
                    case 143: {
                        // 43071 matches 43013: result code, group, folder, converted requester
                        // uid, independent flag.
                        ImGroupEvent.ImEvtQuitAppGroupOrFolderNotify imEvtQuitAppGroupOrFolderNotify = (ImGroupEvent.ImEvtQuitAppGroupOrFolderNotify)event;
                        notify2UIThread(43071, imEvtQuitAppGroupOrFolderNotify.mResCode, imEvtQuitAppGroupOrFolderNotify.mGid,
                                imEvtQuitAppGroupOrFolderNotify.mFid, NumberUtils.uint32ToLong(imEvtQuitAppGroupOrFolderNotify.mReqUid), imEvtQuitAppGroupOrFolderNotify.mBecomeIndepent);
                    }
                    break;
                    case 144: {
                        // 43072 carries group, folder, converted requester, converted responder
                        // and reason, the 43011 layout without the reject type.
                        ImGroupEvent.ImEvtRejectUserJoinGrpOrFldBroc imEvtRejectUserJoinGrpOrFldBroc = (ImGroupEvent.ImEvtRejectUserJoinGrpOrFldBroc)event;
                        notify2UIThread(43072, imEvtRejectUserJoinGrpOrFldBroc.mGid, imEvtRejectUserJoinGrpOrFldBroc.mFid, NumberUtils.uint32ToLong(imEvtRejectUserJoinGrpOrFldBroc.mRequesterUID), NumberUtils.uint32ToLong(imEvtRejectUserJoinGrpOrFldBroc.mResponserUID), imEvtRejectUserJoinGrpOrFldBroc.mReason);
                    }
                    break;
                    case 145: {
                        // 43073 uses the same five-element layout as 43072.
                        ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFldBroc imEvtRejectUserJoinAppGrpOrFldBroc = (ImGroupEvent.ImEvtRejectUserJoinAppGrpOrFldBroc)event;
                        notify2UIThread(43073, imEvtRejectUserJoinAppGrpOrFldBroc.mGid, imEvtRejectUserJoinAppGrpOrFldBroc.mFid, NumberUtils.uint32ToLong(imEvtRejectUserJoinAppGrpOrFldBroc.mRequesterUID), NumberUtils.uint32ToLong(imEvtRejectUserJoinAppGrpOrFldBroc.mResponserUID), imEvtRejectUserJoinAppGrpOrFldBroc.mReason);
                    }
                    break;
                    case 146: {
                        // 43077 carries result code, group, folder, converted requester uid and
                        // group name; unlike 43010 it includes a folder id and has no reason.
                        ImGroupEvent.ImEvtDismissAppGrp imEvtDismissAppGrp = (ImGroupEvent.ImEvtDismissAppGrp)event;
                        notify2UIThread(43077, imEvtDismissAppGrp.mResCode, imEvtDismissAppGrp.mGid, imEvtDismissAppGrp.mFid, NumberUtils.uint32ToLong(imEvtDismissAppGrp.mReqUid), imEvtDismissAppGrp.mGrpName);
                    }
                    break;
                    case 147: {
                        // The four app admin cases through 43081 share the five-element admin
                        // layout used by 43043 to 43046.
                        ImGroupEvent.ImEvtAddAppGrpOrFldAdminRes imEvtAddAppGrpOrFldAdminRes = (ImGroupEvent.ImEvtAddAppGrpOrFldAdminRes)event;
                        notify2UIThread(43078, imEvtAddAppGrpOrFldAdminRes.mResCode, imEvtAddAppGrpOrFldAdminRes.mGid, imEvtAddAppGrpOrFldAdminRes.mFid, NumberUtils.uint32ToLong(imEvtAddAppGrpOrFldAdminRes.mReqUid), NumberUtils.uint32ToLong(imEvtAddAppGrpOrFldAdminRes.mNewAdminUid));
                    }
                    break;
                    case 148: {
                        ImGroupEvent.ImEvtAddAppGrpOrFldAdminNotify imEvtAddAppGrpOrFldAdminNotify = (ImGroupEvent.ImEvtAddAppGrpOrFldAdminNotify)event;
                        notify2UIThread(43079, imEvtAddAppGrpOrFldAdminNotify.mResCode, imEvtAddAppGrpOrFldAdminNotify.mGid, imEvtAddAppGrpOrFldAdminNotify.mFid, NumberUtils.uint32ToLong(imEvtAddAppGrpOrFldAdminNotify.mReqUid), NumberUtils.uint32ToLong(imEvtAddAppGrpOrFldAdminNotify.mNewAdminUid));
                    }
                    break;
                    case 149: {
                        ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminRes imEvtRevokeAppGrpOrFldAdminRes = (ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminRes)event;
                        notify2UIThread(43080, imEvtRevokeAppGrpOrFldAdminRes.mResCode, imEvtRevokeAppGrpOrFldAdminRes.mGid, imEvtRevokeAppGrpOrFldAdminRes.mFid, NumberUtils.uint32ToLong(imEvtRevokeAppGrpOrFldAdminRes.mReqUid), NumberUtils.uint32ToLong(imEvtRevokeAppGrpOrFldAdminRes.mAdminUid));
                    }
                    break;
                    case 150: {
                        ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminNotify imEvtRevokeAppGrpOrFldAdminNotify = (ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminNotify)event;
                        notify2UIThread(43081, imEvtRevokeAppGrpOrFldAdminNotify.mResCode, imEvtRevokeAppGrpOrFldAdminNotify.mGid, imEvtRevokeAppGrpOrFldAdminNotify.mFid, NumberUtils.uint32ToLong(imEvtRevokeAppGrpOrFldAdminNotify.mReqUid), NumberUtils.uint32ToLong(imEvtRevokeAppGrpOrFldAdminNotify.mAdminUid));
                    }
                    break;
                    case 151: {
                        // 43100 puts the result code last: group id, member sum, result code.
                        ImGroupEvent.ImEvtGetGroupMemberSumRes res = (ImGroupEvent.ImEvtGetGroupMemberSumRes)event;
                        notify2UIThread(43100, res.mGid, res.mSum, res.mResCode);
                    }
                    break;
                    case 160: {
                        // 43082 starts with the group id and has the result code second, then op
                        // uid as stored, limit and the invited uid set.
                        ImGroupEvent.ImEvtNewAppPrivateGroupNotify imEvtNewAppPrivateGroupNotify = (ImGroupEvent.ImEvtNewAppPrivateGroupNotify)event;
                        notify2UIThread(43082, imEvtNewAppPrivateGroupNotify.mGid, imEvtNewAppPrivateGroupNotify.mResCode, imEvtNewAppPrivateGroupNotify.mOpUid, imEvtNewAppPrivateGroupNotify.mLimit, imEvtNewAppPrivateGroupNotify.mSetInviteUids);
                    }
                    break;
                    case 161: {
                        // 43083 carries result code, group id and the converted op uid.
                        ImGroupEvent.ImEvtQuitAppPrivateGroupNotify imEvtQuitAppPrivateGroupNotify = (ImGroupEvent.ImEvtQuitAppPrivateGroupNotify)event;
                        notify2UIThread(43083, imEvtQuitAppPrivateGroupNotify.mResCode, imEvtQuitAppPrivateGroupNotify.mGid, NumberUtils.uint32ToLong(imEvtQuitAppPrivateGroupNotify.mOpUid));
                    }
                    break;
                    case 162: {
                        // 43084 has six elements: group id, result code, inviter uid as stored,
                        // invitee uid set, relationship map and checksum.
                        ImGroupEvent.ImEvtInviteToAppPrivateGroupNotify imEvtInviteToAppPrivateGroupNotify = (ImGroupEvent.ImEvtInviteToAppPrivateGroupNotify)event;
                        notify2UIThread(43084, imEvtInviteToAppPrivateGroupNotify.mGid , imEvtInviteToAppPrivateGroupNotify.mResCode,
                                imEvtInviteToAppPrivateGroupNotify.mInviterUID, imEvtInviteToAppPrivateGroupNotify.mSetInviteeUID, imEvtInviteToAppPrivateGroupNotify.mMapRelationship, imEvtInviteToAppPrivateGroupNotify.mChecksum);
                    }
                    break;
                    case 163: {
                        // 43086 carries result code, group id, requester uid as stored, kicked
                        // uids and the not-kicked set.
                        ImGroupEvent.ImEvtKickOutofAppPrivateGroupNotify imEvtKickOutNotify = (ImGroupEvent.ImEvtKickOutofAppPrivateGroupNotify)event;
                        notify2UIThread(43086, imEvtKickOutNotify.mResCode, imEvtKickOutNotify.mGid, imEvtKickOutNotify.mReqUid,
                                imEvtKickOutNotify.mKickedUids, imEvtKickOutNotify.mNotKick);
                    }
                    break;
                    case 180: {
                        // 43074 carries only the group list with receive modes; unlike the plain
                        // group list for 43004, nothing is sent to the DB handler.
                        ImGroupEvent.ImEvtGetAppGroupListRes imEvtGetAppGroupListRes = (ImGroupEvent.ImEvtGetAppGroupListRes)event;
                        notify2UIThread(43074, imEvtGetAppGroupListRes.mGrpListToRecvMode);
                    }
                    break;
                    case 181: {
                        // 43075 carries only the try count, like 43017.
                        ImGroupEvent.ImEvtGetAppGroupListTimeout imEvtGetAppGroupListTimeout = (ImGroupEvent.ImEvtGetAppGroupListTimeout)event;
                        notify2UIThread(43075, imEvtGetAppGroupListTimeout.mTryCount);
                    }
                    break;
                    case 182: {
                        // 43076 carries group, folder, converted uid, URL and result code last.
                        ImGroupEvent.ImEvtGroupLogoUrlUpdateBroc imEvtGroupLogoUrlUpdateBroc = (ImGroupEvent.ImEvtGroupLogoUrlUpdateBroc)event;
                        notify2UIThread(43076, imEvtGroupLogoUrlUpdateBroc.mGid, imEvtGroupLogoUrlUpdateBroc.mFid, NumberUtils.uint32ToLong(imEvtGroupLogoUrlUpdateBroc.mUID), imEvtGroupLogoUrlUpdateBroc.mUrl, imEvtGroupLogoUrlUpdateBroc.mResCode);
                    }
                    break;
                    case 183: {
                        // 43085 carries only the private group list with receive modes.
                        ImGroupEvent.ImEvtGetAppPrivateGroupListRes imEvtGetAppPrivateGroupListRes = (ImGroupEvent.ImEvtGetAppPrivateGroupListRes)event;
                        notify2UIThread(43085, imEvtGetAppPrivateGroupListRes.mGrpListToRecvMode);
                    }
                    break;
                    case 184: {
                        // 43087 carries result code, joined folders and admin folders.
                        ImGroupEvent.ImEvtGetGroupFolderListRes imEvtGetGroupFolderListRes = (ImGroupEvent.ImEvtGetGroupFolderListRes)event;
                        notify2UIThread(43087, imEvtGetGroupFolderListRes.mResCode, imEvtGetGroupFolderListRes.mJoinedFlds, imEvtGetGroupFolderListRes.mAdminFlds);
                    }
                    break;
                    case 185: {
                        // 43088 has six elements: result code, requester uid as stored, group,
                        // source folder, target folder and the uid collection.
                        ImGroupEvent.ImEvtCopyGroupFolderMembersNotify imEvtCopyGroupFolderMembersNotify =(ImGroupEvent.ImEvtCopyGroupFolderMembersNotify)event;
                        notify2UIThread(43088, imEvtCopyGroupFolderMembersNotify.mResCode, imEvtCopyGroupFolderMembersNotify.mReqUid, imEvtCopyGroupFolderMembersNotify.mGid,
                                imEvtCopyGroupFolderMembersNotify.mFromFid, imEvtCopyGroupFolderMembersNotify.mToFid, imEvtCopyGroupFolderMembersNotify.mUIDs);
                    }
                    break;
                    case 186: {
                        // 43089 carries result code, group, folder, requester uid as stored and
                        // the new admin uid collection; the batch revoke below uses the same
                        // layout under 43090.
                        ImGroupEvent.ImEvtAddAppGrpOrFldAdminBatchRes imEvtAddAppGrpOrFldAdminBatchRes = (ImGroupEvent.ImEvtAddAppGrpOrFldAdminBatchRes)event;
                        notify2UIThread(43089, imEvtAddAppGrpOrFldAdminBatchRes.mResCode, imEvtAddAppGrpOrFldAdminBatchRes.mGid, imEvtAddAppGrpOrFldAdminBatchRes.mFid, imEvtAddAppGrpOrFldAdminBatchRes.mReqUid, imEvtAddAppGrpOrFldAdminBatchRes.mNewAdminUids);
                    }
                    break;
                    case 187: {
                        ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminBatchRes imEvtRevokeAppGrpOrFldAdminBatchRes = (ImGroupEvent.ImEvtRevokeAppGrpOrFldAdminBatchRes)event;
                        notify2UIThread(43090, imEvtRevokeAppGrpOrFldAdminBatchRes.mResCode, imEvtRevokeAppGrpOrFldAdminBatchRes.mGid, imEvtRevokeAppGrpOrFldAdminBatchRes.mFid, imEvtRevokeAppGrpOrFldAdminBatchRes.mReqUid, imEvtRevokeAppGrpOrFldAdminBatchRes.mAdminUids );
                    }
                    break;
                    case 188: {
                        // 43091 carries group, folder, requester uid, invite type and the
                        // uid-to-result-code map, none converted.
                        ImGroupEvent.ImEvtPullJoinAppGrpOrFldRes imEvtPullJoinAppGrpOrFldRes = (ImGroupEvent.ImEvtPullJoinAppGrpOrFldRes)event;
                        notify2UIThread(43091, imEvtPullJoinAppGrpOrFldRes.mGid, imEvtPullJoinAppGrpOrFldRes.mFid, imEvtPullJoinAppGrpOrFldRes.mReqUid, imEvtPullJoinAppGrpOrFldRes.mInvType, imEvtPullJoinAppGrpOrFldRes.mMapUidRCode);
                    }
                    break;
                    case 189: {
                        // 43092 has eight elements: group, folder, requester uid, inviter id,
                        // welcome message, extension message, invite type, invitee uids.
                        ImGroupEvent.ImEvtPullJoinAppGrpOrFldBroc imEvtPullJoinAppGrpOrFldBroc = (ImGroupEvent.ImEvtPullJoinAppGrpOrFldBroc)event;
                        notify2UIThread(43092, imEvtPullJoinAppGrpOrFldBroc.mGid, imEvtPullJoinAppGrpOrFldBroc.mFid, imEvtPullJoinAppGrpOrFldBroc.mReqUid,
                                imEvtPullJoinAppGrpOrFldBroc.mInviterId, imEvtPullJoinAppGrpOrFldBroc.mWelMsg, imEvtPullJoinAppGrpOrFldBroc.mExtMsg, imEvtPullJoinAppGrpOrFldBroc.mInvType, imEvtPullJoinAppGrpOrFldBroc.mInviteeUids);
                    }
                    break;
                    case 190: {
                        // 43093 has seven elements with the invitee-to-checksum map at index 2,
                        // then inviter id, welcome message, extension message and invite type.
                        ImGroupEvent.ImEvtPullJoinAppGrpOrFldRequestToAdmin imEvtPullJoinAppGrpOrFldRequestToAdmin = (ImGroupEvent.ImEvtPullJoinAppGrpOrFldRequestToAdmin)event;
                        notify2UIThread(43093, imEvtPullJoinAppGrpOrFldRequestToAdmin.mGid, imEvtPullJoinAppGrpOrFldRequestToAdmin.mFid,
                                imEvtPullJoinAppGrpOrFldRequestToAdmin.mMapInviteeUidAndCheckSum, imEvtPullJoinAppGrpOrFldRequestToAdmin.mInviterId, imEvtPullJoinAppGrpOrFldRequestToAdmin.mWelMsg,
                                imEvtPullJoinAppGrpOrFldRequestToAdmin.mExtMsg, imEvtPullJoinAppGrpOrFldRequestToAdmin.mInvType);
                    }
                    break;
                    case 191: {
                        // 43094 has eight elements and puts the result code at index 3 after
                        // group, folder and requester uid, followed by inviter, invitee, invite
                        // type and the from-default flag.
                        ImGroupEvent.ImEvtApprovePullJoinAppGrpOrFldRes imEvtApprovePullJoinAppGrpOrFldRes = (ImGroupEvent.ImEvtApprovePullJoinAppGrpOrFldRes)event;
                        notify2UIThread(43094, imEvtApprovePullJoinAppGrpOrFldRes.mGid, imEvtApprovePullJoinAppGrpOrFldRes.mFid, imEvtApprovePullJoinAppGrpOrFldRes.mReqUid,
                                imEvtApprovePullJoinAppGrpOrFldRes.mResCode, imEvtApprovePullJoinAppGrpOrFldRes.mInviterId, imEvtApprovePullJoinAppGrpOrFldRes.mInviteeUID, imEvtApprovePullJoinAppGrpOrFldRes.mInvType
                                , imEvtApprovePullJoinAppGrpOrFldRes.mFromDefaultFolder);
                    }
                    break;
                    case 192: {
                        // 43095 carries group, folder, converted requester uid, result code and
                        // converted inviter id.
                        ImGroupEvent.ImEvtRejectPullJoinAppGrpOrFldRes imEvtRejectPullJoinAppGrpOrFldRes = (ImGroupEvent.ImEvtRejectPullJoinAppGrpOrFldRes)event;
                        notify2UIThread(43095, imEvtRejectPullJoinAppGrpOrFldRes.mGid, imEvtRejectPullJoinAppGrpOrFldRes.mFid, NumberUtils.uint32ToLong(imEvtRejectPullJoinAppGrpOrFldRes.mReqUid),imEvtRejectPullJoinAppGrpOrFldRes.mResCode, NumberUtils.uint32ToLong(imEvtRejectPullJoinAppGrpOrFldRes.mInviterId));
                    }
                    break;
                    case 193: {
                        // 43096 has seven elements: group, folder, type, inviter id, responding
                        // admin id, reason and invitee uid, none converted.
                        ImGroupEvent.ImEvtRejectPullJoinAppGrpOrFldBroc imEvtRejectPullJoinAppGrpOrFldBroc = (ImGroupEvent.ImEvtRejectPullJoinAppGrpOrFldBroc)event;
                        notify2UIThread(43096, imEvtRejectPullJoinAppGrpOrFldBroc.mGid, imEvtRejectPullJoinAppGrpOrFldBroc.mFid,
                                imEvtRejectPullJoinAppGrpOrFldBroc.mType, imEvtRejectPullJoinAppGrpOrFldBroc.mInviterId, imEvtRejectPullJoinAppGrpOrFldBroc.mResponserAdminId, imEvtRejectPullJoinAppGrpOrFldBroc.mReason,
                                imEvtRejectPullJoinAppGrpOrFldBroc.mInviteeUID);
                    }
                    break;
                    case 194: {
                        // 43097 matches the 43031 layout: group, folder, converted uid, auth
                        // message.
                        ImGroupEvent.ImEvtJoinAppFolderRequest imEvtJoinAppFolderRequest = (ImGroupEvent.ImEvtJoinAppFolderRequest)event;
                        notify2UIThread(43097, imEvtJoinAppFolderRequest.mGid, imEvtJoinAppFolderRequest.mFid, NumberUtils.uint32ToLong(imEvtJoinAppFolderRequest.mUid), imEvtJoinAppFolderRequest.mAuthMsg);
                    }
                    break;
                    case 195: {
                        // 43098 matches 43012: result code, group, folder, converted requester
                        // uid, folder name.
                        ImGroupEvent.ImEvtDismissAppFld imEvtDismissAppFld = (ImGroupEvent.ImEvtDismissAppFld)event;
                        notify2UIThread(43098, imEvtDismissAppFld.mResCode, imEvtDismissAppFld.mGid, imEvtDismissAppFld.mFid, NumberUtils.uint32ToLong(imEvtDismissAppFld.mReqUid), imEvtDismissAppFld.mFldName);
                    }
                    break;
                    case 196: {
                        // 41022 uses the four-element 41010 layout for app messages, but unlike
                        // the 41010 branch nothing is sent to the DB handler.
                        ImChatEvent.ImEvtLoginPullImChatAppMsgRes res = (ImChatEvent.ImEvtLoginPullImChatAppMsgRes) event;
                        notify2UIThread(41022,
                                NumberUtils.uint32ToLong(res.mSeqSrv),
                                NumberUtils.uint32ToLong(res.mSeqSrvEx),
                                res.mChatMsg,
                                res.mReadSrv);
                    }
                    break;
                    case 197: {
                        // 41021 uses the three-element 41009 layout for app messages, again
                        // without a DB dispatch.
                        ImChatEvent.ImEvtPullChatAppMsgRes res = (ImChatEvent.ImEvtPullChatAppMsgRes) event;
                        notify2UIThread(41021,
                                NumberUtils.uint32ToLong(res.mSeqId),
                                NumberUtils.uint32ToLong(res.mSeqIdEx),
                                res.mChatMsgs);
                    }
                    break;
                    case 202: {
                        // The uid-to-id map goes out as 42032 with mContext at index 1; the next
                        // three cases also put mContext last.
                        ImUserInfoEvent.ImEvtBuddyImidList list = (ImUserInfoEvent.ImEvtBuddyImidList) event;
                        notify2UIThread(42032, list.mUidToImid, list.mContext);
                    }
                    break;
                    case 203: {
                        ImUserInfoEvent.ImEvtBuddySimpleInfoList list = (ImUserInfoEvent.ImEvtBuddySimpleInfoList) event;
                        notify2UIThread(42033, list.mSimpleInfo, list.mContext);
                    }
                    break;
                    case 204: {
                        ImUserInfoEvent.ImEvtBuddyPhotoInfoList list = (ImUserInfoEvent.ImEvtBuddyPhotoInfoList) event;
                        notify2UIThread(42034, list.mPhotoInfo, list.mContext);
                    }
                    break;
                    case 205: {
                        // One event yields two notifications: 42035 with status and context, then
                        // 42064 with the same two values followed by platforms and app ids, so a
                        // handler accepting both ids gets two Messages.
                        ImUserInfoEvent.ImEvtBuddyOnlineStatusList list = (ImUserInfoEvent.ImEvtBuddyOnlineStatusList) event;
                        notify2UIThread(42035, list.mOnlineStatus, list.mContext);
                        notify2UIThread(42064, list.mOnlineStatus, list.mContext, list.mPlatforms, list.mAppIds);
                    }
                    break;
                    case 210: {
                        // 41023 uses the four-element login pull layout: converted server
                        // sequence, converted extended sequence, chat messages, read info.
                        ImChatEvent.ImEvtLoginPullImChatMsgResV2 res = (ImChatEvent.ImEvtLoginPullImChatMsgResV2) event;
                        notify2UIThread(41023,
                                NumberUtils.uint32ToLong(res.mSeqSrv),
                                NumberUtils.uint32ToLong(res.mSeqSrvEx),
                                res.mChatMsg,
                                res.mReadSrv);
                    }
                    break;
                    case 211: {
                        // 41024 has the same four-element layout as 41023 for app messages.
                        ImChatEvent.ImEvtLoginPullImChatAppMsgResV2 res = (ImChatEvent.ImEvtLoginPullImChatAppMsgResV2) event;
                        notify2UIThread(41024,
                                NumberUtils.uint32ToLong(res.mSeqSrv),
                                NumberUtils.uint32ToLong(res.mSeqSrvEx),
                                res.mChatMsg,
                                res.mReadSrv);
                    }
                    break;
                    case 212: {
                        // 41025 carries result code, buddy id and chat messages, none converted.
                        ImChatEvent.ImEvtPullImChatHistoryMsgRes res = (ImChatEvent.ImEvtPullImChatHistoryMsgRes) event;
                        notify2UIThread(41025,
                                res.mResCode,
                                res.mBuddyId,
                                res.mChatMsgs);
                    }
                    break;
                    case 250: {
                        // 42046 carries the task id first and the result code second.
                        ImUserInfoEvent.ImEvtGetSmsVerifyCodeRes res = (ImUserInfoEvent.ImEvtGetSmsVerifyCodeRes) event;
                        notify2UIThread(42046, res.mTaskId, res.mResCode);
                    }
                    break;
                    case 251: {
                        // 42047 puts the result code before the task id, the reverse of 42046,
                        // then the black list.
                        ImUserInfoEvent.ImEvtGetBlackListBatchRes res = (ImUserInfoEvent.ImEvtGetBlackListBatchRes) event;
                        notify2UIThread(42047, res.mResCode, res.mTaskId, res.mBlackList);
                    }
                    break;
                    case 252: {
                        // 42048 carries result code and task id.
                        ImUserInfoEvent.ImEvtDelBlackListBatchRes res = (ImUserInfoEvent.ImEvtDelBlackListBatchRes) event;
                        notify2UIThread(42048, res.mResCode, res.mTaskId);
                    }
                    break;
                    case 253: {
                        // 42050 carries result code, task id, buddy id and the black-list flag.
                        ImUserInfoEvent.ImEvtIsInBlackListRes res = (ImUserInfoEvent.ImEvtIsInBlackListRes) event;
                        notify2UIThread(42050, res.mResCode, res.mTaskId, res.mBid, res.mIsBlack);
                    }
                    break;
                    case 254: {
                        // 42051 carries only the result code.
                        ImUserInfoEvent.ImEvtDelMyLocationRes res = (ImUserInfoEvent.ImEvtDelMyLocationRes) event;
                        notify2UIThread(42051, res.mResCode);
                    }
                    break;
                    case 255: {
                        // 42052 carries result code, the lower and upper distance bounds, and the
                        // nearby collection.
                        ImUserInfoEvent.ImEvtGetNearbyUserRes res = (ImUserInfoEvent.ImEvtGetNearbyUserRes) event;
                        notify2UIThread(42052, res.mResCode, res.mDistGreaterThan, res.mDistSmallerThan, res.mNearby);
                    }
                    break;
                    case 256: {
                        // 42053 carries result code and the user location.
                        ImUserInfoEvent.ImEvtGetUserLocationRes res = (ImUserInfoEvent.ImEvtGetUserLocationRes) event;
                        notify2UIThread(42053, res.mResCode, res.mUserLocation);
                    }
                    break;
                    case 257: {
                        // 42054 carries task id, link state and context.
                        ImUserInfoEvent.ImEvtGetUserLinkStateRes res = (ImUserInfoEvent.ImEvtGetUserLinkStateRes) event;
                        notify2UIThread(42054, res.mTaskId, res.mUserLinkState, res.mContext);
                    }
                    break;
                    case 258: {
                        // 42055 carries link state and context, the 42054 layout without the task
                        // id.
                        ImUserInfoEvent.ImEvtUserLinkStateNotify notify = (ImUserInfoEvent.ImEvtUserLinkStateNotify) event;
                        notify2UIThread(42055, notify.mUserLinkState, notify.mContext);
                    }
                    break;
                    case 259: {
                        // 42056 carries task id, uid, result code and the settings map.
                        ImUserInfoEvent.ImEvtGetUserMsgSettingsRes res = (ImUserInfoEvent.ImEvtGetUserMsgSettingsRes) event;
                        notify2UIThread(42056, res.mTaskId, res.mUid, res.mResCode, res.mMapSetInfo);
                    }
                    break;
                    case 260: {
                        // 42057 carries task id, uid and result code.
                        ImUserInfoEvent.ImEvtSetMyMsgSettingsRes res = (ImUserInfoEvent.ImEvtSetMyMsgSettingsRes) event;
                        notify2UIThread(42057, res.mTaskId, res.mUid, res.mResCode);
                    }
                    break;
                    case 261: {
                        // 41026 carries buddy id and chat messages.
                        ImChatEvent.ImEvtGetImChatRecentMsgRes res = (ImChatEvent.ImEvtGetImChatRecentMsgRes) event;
                        notify2UIThread(41026,
                                res.mBuddyId,
                                res.mChatMsgs);
                    }
                    break;
                    case 262: {
                        // The chat type collection goes out alone as 41027.
                        ImChatEvent.ImEvtGetStrangerTextTypeRes res = (ImChatEvent.ImEvtGetStrangerTextTypeRes) event;
                        notify2UIThread(41027, res.mChatTypes);
                    }
                    break;
                    case 263: {
                        // 41028 carries only the task id.
                        ImChatEvent.ImEvtResetStrangerTextTypeRes res = (ImChatEvent.ImEvtResetStrangerTextTypeRes) event;
                        notify2UIThread(41028, res.mTaskId);
                    }
                    break;
                    case 264: {
                        // 41029 has eight unconverted elements: result type, from id, to id,
                        // sequence id, send time, alert words, global sequence id, extended global
                        // sequence id.
                        ImChatEvent.ImEvtImAnalyzerMsgAlert res = (ImChatEvent.ImEvtImAnalyzerMsgAlert) event;
                        notify2UIThread(41029,
                                res.mResType, res.mFromId, res.mToId, res.mSeqId, res.mSendTime, res.mAlertWords,
                                res.mGlobalSeqId, res.mGlobalSeqIdEx);
                    }
                    break;
                    case 265: {
                        // 41030 converts both sequence ids and appends the chat messages, the
                        // 41009 three-element layout.
                        ImChatEvent.ImEvtStrangerChatMsgRes res = (ImChatEvent.ImEvtStrangerChatMsgRes) event;
                        notify2UIThread(41030,
                                NumberUtils.uint32ToLong(res.mSeqId),
                                NumberUtils.uint32ToLong(res.mSeqIdEx),
                                res.mChatMsgs);
                    }
                    break;
                    case 267: {
                        // 41031 carries task id, result code and the extension parameter.
                        ImChatEvent.ImEvtMsgVerifyCaRes res = (ImChatEvent.ImEvtMsgVerifyCaRes) event;
                        notify2UIThread(41031,
                                res.mTaskId,
                                res.mResCode,
                                res.mExtParam);
                    }
                    break;
                    case 268: {
                        ImChatEvent.ImEvtGetLatestContactRes res = (ImChatEvent.ImEvtGetLatestContactRes) event;
                    }
                    break;
                    case 269: {
                        // 42058 carries result code, task id and the in-black collection.
                        ImUserInfoEvent.ImEvtIsInBlackListBatchRes res = (ImUserInfoEvent.ImEvtIsInBlackListBatchRes) event;
                        notify2UIThread(42058,
                                res.mResCode,
                                res.mTaskId,
                                res.mInBlacks);
                    }
                    break;
                    case 270: {
                        // 41033 carries from uid, to uid and flag, none converted.
                        ImChatEvent.ImEvtAppForwardStatus res = (ImChatEvent.ImEvtAppForwardStatus) event;
                        notify2UIThread(41033,
                                res.mFromUid,
                                res.mToUid,
                                res.mFlag);
                    }
                    break;
                    case 271: {
                        // 41034 carries task id, uid, flag and the extension parameter.
                        ImChatEvent.ImEvtGetKeFuStatus res = (ImChatEvent.ImEvtGetKeFuStatus) event;
                        notify2UIThread(41034,
                                res.mTaksId, res.mUid, res.mFlag, res.mExtParam);
                    }
                    break;
                    case 272: {
                        // 43099 carries the limit first and the group list second.
                        ImGroupEvent.ImEvtDiscussionGroupListRes res = (ImGroupEvent.ImEvtDiscussionGroupListRes) event;
                        notify2UIThread(43099, res.mLimit, res.mGrpListToRecvMode);
                    }
                    break;
                    case 273: {
                        // The revert results and notifications use paired layouts: 41036 and 41040
                        // start with uid, buddy id and sequence id, while 41037 and 41041 insert
                        // group and folder ids after the uid; results end with the result code,
                        // notifications with the client type.
                        ImChatEvent.ImEvtRevertImMsgRes res = (ImChatEvent.ImEvtRevertImMsgRes) event;
                        notify2UIThread(41036,
                                res.mUid, res.mBid, res.mSeqId, res.mResCode);
                    }
                    break;
                    case 274: {
                        ImChatEvent.ImEvtRevertGrpMsgRes res = (ImChatEvent.ImEvtRevertGrpMsgRes) event;
                        notify2UIThread(41037,
                                res.mUid, res.mGid, res.mFid, res.mSeqId, res.mResCode);
                    }
                    break;
                    case 275: {
                        ImChatEvent.ImEvtRevertImMsgNotify res = (ImChatEvent.ImEvtRevertImMsgNotify) event;
                        notify2UIThread(41040,
                                res.mUid, res.mBid, res.mSeqId, res.mClientType);
                    }
                    break;
                    case 276: {
                        ImChatEvent.ImEvtRevertGrpMsgNotify res = (ImChatEvent.ImEvtRevertGrpMsgNotify) event;
                        notify2UIThread(41041,
                                res.mUid, res.mGid, res.mFid, res.mSeqId, res.mClientType);
                    }
                    break;
                    case 277: {
                        // The four voice chat results through 43104 share one layout: target uid,
                        // sequence id and success flag.
                        ImChatEvent.ImEvtVoiceChatInviteRes res = (ImChatEvent.ImEvtVoiceChatInviteRes) event;
                        notify2UIThread(43101,
                                res.mToUid,
                                res.mSeqId,
                                res.mSuccess);
                    }
                    break;
                    case 278: {
                        ImChatEvent.ImEvtVoiceChatAckInviteRes res = (ImChatEvent.ImEvtVoiceChatAckInviteRes) event;
                        notify2UIThread(43102,
                                res.mToUid,
                                res.mSeqId,
                                res.mSuccess);
                    }
                    break;
                    case 279: {
                        ImChatEvent.ImEvtVoiceChatChannelRes res = (ImChatEvent.ImEvtVoiceChatChannelRes) event;
                        notify2UIThread(43103,
                                res.mToUid,
                                res.mSeqId,
                                res.mSuccess);
                    }
                    break;
                    case 280: {
                        ImChatEvent.ImEvtVoiceChatQuitRes res = (ImChatEvent.ImEvtVoiceChatQuitRes) event;
                        notify2UIThread(43104,
                                res.mToUid,
                                res.mSeqId,
                                res.mSuccess);
                    }
                    break;
                    case 281: {
                        // 43105 carries source app, source uid and sequence id; 43106 appends the
                        // ack flag, while 43107 and 43108 append the channel instead.
                        ImChatEvent.ImEvtVoiceChatRecvInvite res = (ImChatEvent.ImEvtVoiceChatRecvInvite) event;
                        notify2UIThread(43105,
                                res.mFromApp,
                                res.mFromUid,
                                res.mSeqId);
                    }
                    break;
                    case 282: {
                        ImChatEvent.ImEvtVoiceChatRecvAck res = (ImChatEvent.ImEvtVoiceChatRecvAck) event;
                        notify2UIThread(43106,
                                res.mFromApp,
                                res.mFromUid,
                                res.mSeqId,
                                res.mOk);
                    }
                    break;
                    case 283: {
                        ImChatEvent.ImEvtVoiceChatRecvChannel res = (ImChatEvent.ImEvtVoiceChatRecvChannel) event;
                        notify2UIThread(43107,
                                res.mFromApp,
                                res.mFromUid,
                                res.mSeqId,
                                res.mChannel);
                    }
                    break;
                    case 284: {
                        ImChatEvent.ImEvtVoiceChatRecvQuit res = (ImChatEvent.ImEvtVoiceChatRecvQuit) event;
                        notify2UIThread(43108,
                                res.mFromApp,
                                res.mFromUid,
                                res.mSeqId,
                                res.mChannel);
                    }
                    break;
                    case 285: {
                        // 43109 uses the same target uid, sequence id and success layout as the
                        // voice chat results.
                        ImChatEvent.ImEvtSendPeerMsgReadInfoRes res = (ImChatEvent.ImEvtSendPeerMsgReadInfoRes) event;
                        notify2UIThread(43109,
                                res.mToUid,
                                res.mSeqId,
                                res.mSuccess);
                    }
                    break;
                    case 286: {
                        // 43110 has six elements: source app, source uid, source sequence id,
                        // local message sequence id, message sequence id and extended message
                        // sequence id.
                        ImChatEvent.ImEvtRecvPeerMsgReadInfo res = (ImChatEvent.ImEvtRecvPeerMsgReadInfo) event;
                        notify2UIThread(43110,
                                res.mFromApp,
                                res.mFromUid,
                                res.mFromSeqId,
                                res.mMsgLocalSeqId,
                                res.mMsgSeqId,
                                res.mMsgSeqIdEx);
                    }
                    break;
                    case 287: {
                        // 42059 carries only the result code.
                        ImUserInfoEvent.ImEvtUpdateLbsSettingRes res = (ImUserInfoEvent.ImEvtUpdateLbsSettingRes) event;
                        notify2UIThread(42059,
                                res.mResCode);
                    }
                    break;
                    case 288: {
                        // 42060 carries result code and the exposure setting.
                        ImUserInfoEvent.ImEvtGetLbsSettingRes res = (ImUserInfoEvent.ImEvtGetLbsSettingRes) event;
                        notify2UIThread(42060,
                                res.mResCode,
                                res.mExposeSetting);
                    }
                    break;
                    case 289: {
                        // 42061 carries task id, result code and the extension parameter.
                        ImUserInfoEvent.ImEvtIsNewUserRes res = (ImUserInfoEvent.ImEvtIsNewUserRes) event;
                        notify2UIThread(42061,
                                res.mTaskId,
                                res.mResCode,
                                res.mExtParam);
                    }
                    break;
                    case 290: {
                        // 43111 carries group, folder and uids, with the result code last.
                        ImGroupEvent.ImEvtNonGroupMemberRes res = (ImGroupEvent.ImEvtNonGroupMemberRes) event;
                        notify2UIThread(43111,
                                res.mGid,
                                res.mFid,
                                res.mUids,
                                res.mResCode);
                    }
                    break;
                    case 291: {
                        // 43112 carries the sign and the context.
                        ImGroupEvent.ImEvtGetGroupSignRes res = (ImGroupEvent.ImEvtGetGroupSignRes) event;
                        notify2UIThread(43112,
                                res.mSign,
                                res.mContext);
                    }
                    break;
                    case 300: {
                        // 42037 converts the channel id at index 0 and passes the three data
                        // fields as stored.
                        ImUserInfoEvent.ImEvtUpdateMyImPresenceForGameChannelRes evt = (ImUserInfoEvent.ImEvtUpdateMyImPresenceForGameChannelRes) event;
                        notify2UIThread(42037, NumberUtils.uint32ToLong(evt.mChannelID), evt.mData1, evt.mData2, evt.mData3);
                    }
                    break;
                    case 301: {
                        // 42038 carries the result code and the buddy channel list.
                        ImUserInfoEvent.ImEvtBuddyChannelList imEvtBuddyChannelList = (ImUserInfoEvent.ImEvtBuddyChannelList)event;
                        notify2UIThread(42038, imEvtBuddyChannelList.mResCode, imEvtBuddyChannelList.mBuddyChannelList);
                    }
                    break;
                    case 302: {
                        ImUserInfoEvent.ImEvtBuddyChannelInfoUpdate imEvtBuddyChannelInfoUpdate = (ImUserInfoEvent.ImEvtBuddyChannelInfoUpdate)event;
                        // -1 marks an invalid channel id and is passed on unchanged
                        notify2UIThread(42039, NumberUtils.uint32ToLong(imEvtBuddyChannelInfoUpdate.mBuddyUid),
                                imEvtBuddyChannelInfoUpdate.mChannelID == -1 ? -1L
                                        : NumberUtils.uint32ToLong(imEvtBuddyChannelInfoUpdate.mChannelID),
                                imEvtBuddyChannelInfoUpdate.mData1, imEvtBuddyChannelInfoUpdate.mData2, imEvtBuddyChannelInfoUpdate.mData3);
                    }
                    break;
                    case 303: {
                        // The remark list goes out alone as 42040; the by-uids variant below sends
                        // the same single-element layout as 42042.
                        ImUserInfoEvent.ImEvtBuddyRemarkList imEvtBuddyRemarkList = (ImUserInfoEvent.ImEvtBuddyRemarkList)event;
                        notify2UIThread(42040, imEvtBuddyRemarkList.mBuddyRemarkList);
                    }
                    break;
                    case 304: {
                        // 42041 carries result code, converted target id, type and remark.
                        ImUserInfoEvent.ImEvtRemarkUpdate imEvtRemarkUpdate = (ImUserInfoEvent.ImEvtRemarkUpdate)event;
                        notify2UIThread(42041, imEvtRemarkUpdate.mResCode, NumberUtils.uint32ToLong(imEvtRemarkUpdate.mTargetID), imEvtRemarkUpdate.mType, imEvtRemarkUpdate.mRemark);
                    }
                    break;
                    case 305: {
                        ImUserInfoEvent.ImEvtBuddyRemarkListByUids imEvtBuddyRemarkListByUids = (ImUserInfoEvent.ImEvtBuddyRemarkListByUids)event;
                        notify2UIThread(42042, imEvtBuddyRemarkListByUids.mBuddyRemarkList);
                    }
                    break;
                    case 306: {
                        // 42043 and the 42044 case below share one six-element layout: result
                        // code, tactics, question, answer, score and the re-verify flag.
                        ImUserInfoEvent.ImEvtSetAddBuddyTacticsRes imEvtSetAddBuddyTacticsRes = (ImUserInfoEvent.ImEvtSetAddBuddyTacticsRes)event;
                        notify2UIThread(42043, imEvtSetAddBuddyTacticsRes.mResCode, imEvtSetAddBuddyTacticsRes.mTactics, imEvtSetAddBuddyTacticsRes.mQuestion, imEvtSetAddBuddyTacticsRes.mAnswer, imEvtSetAddBuddyTacticsRes.mScore, imEvtSetAddBuddyTacticsRes.mIsNeedReVerify);
                    }
                    break;
                    case 307: {
                        ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes imEvtGetAddBuddyTacticsRes = (ImUserInfoEvent.ImEvtGetAddBuddyTacticsRes)event;
                        notify2UIThread(42044, imEvtGetAddBuddyTacticsRes.mResCode, imEvtGetAddBuddyTacticsRes.mTactics, imEvtGetAddBuddyTacticsRes.mQuestion, imEvtGetAddBuddyTacticsRes.mAnswer, imEvtGetAddBuddyTacticsRes.mScore, imEvtGetAddBuddyTacticsRes.mIsNeedReVerify);
                    }
                    break;
                    case 309: {
                        // 42062 and the group variant 42063 below both carry buddy uid as stored
                        // and the VIP info.
                        ImUserInfoEvent.ImEvtUserVipInfoChange imEvtUserVipInfoChange = (ImUserInfoEvent.ImEvtUserVipInfoChange)event;
                        notify2UIThread(42062, imEvtUserVipInfoChange.mBuddyUid,imEvtUserVipInfoChange.mVipInfo);
                    }
                    break;
                    case 311: {
                        ImUserInfoEvent.ImEvtGrpUserVipInfoChange imEvtGrpUserVipInfoChange = (ImUserInfoEvent.ImEvtGrpUserVipInfoChange)event;
                        notify2UIThread(42063, imEvtGrpUserVipInfoChange.mBuddyUid,imEvtGrpUserVipInfoChange.mVipInfo);
                    }
                    break;
                    case 401: {
                        // 44001 carries message id, wait time, app id, message class and message
                        // text.
                        ImSysMsgEvent.ImEvtRecvSysMsgV2 recvSysMsg = (ImSysMsgEvent.ImEvtRecvSysMsgV2)event;
                        notify2UIThread(44001, recvSysMsg.mMsgID,
                                recvSysMsg.mWaitTime, recvSysMsg.mAppId,
                                recvSysMsg.mSysMsgClass, recvSysMsg.mMsg);
                    }
                    break;
                    case 501: {
                        // The URL map goes out alone as 45001.
                        ImAppChannelEvent.ImEvtGetMphonePhotoRes re = (ImAppChannelEvent.ImEvtGetMphonePhotoRes)event;
                        notify2UIThread(45001, re.mMapUrls);
                    }
                    break;
                    case 601: {
                        // 42045 carries only the converted id.
                        ImUserInfoEvent.ImEvtGetMyImIdRes res = (ImUserInfoEvent.ImEvtGetMyImIdRes) event;
                        notify2UIThread(42045, NumberUtils.uint32ToLong(res.mMyImId));
                    }
                    break;
                }
            }
            break;
            // report module
            case 3: {
                // Only event type 2 is handled in this module; it is logged locally and never
                // reaches any handler.
                switch (msg) {
                    case 2: {
                        // The report text is handed to IMLog.info in the position that other calls
                        // use for the format string.
                        ImReportEvent.ImEvtReportWriteLog imEvtReportWriteLog = (ImReportEvent.ImEvtReportWriteLog) event;
                        IMLog.info(this, imEvtReportWriteLog.mMsg);
                    }
                    break;
                }
            }
            break;
        }

    }

    /**
     * Removing a handler not in the set changes nothing; a notification loop already running keeps
     * its snapshot, so the removed handler can still get that one Message.
     */
    protected void remove(ImHandler handler) {
        mHandlers.remove(handler);
    }

}
