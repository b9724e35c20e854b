/*
 * Connects a native library to Java listeners in both directions. Java registers a listener with
 * addCallback and gets back an int key, which is the value the three-argument onNativeEvent
 * expects as its context. That overload looks the listener up in the shared mCallbacks table,
 * checks that it implements the interface tied to the dispatch id, decodes the packed byte payload
 * into typed arguments and calls it once. The two-argument overload has no listener key, so it
 * passes the decoded values to the observer NotificationCenter returns for the interface tied to
 * its id. callNative goes the other way, sending an id and bytes to native code and returning
 * bytes.
 */
package nativemap.java;

import android.util.Log;
import android.util.SparseArray;

import com.duowan.cydemex.common.log.MLog;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.ixrozo.common.UnPackHelper;

import java.nio.ByteBuffer;

import nativemap.java.callback.BillBoardModelCallback;
import nativemap.java.callback.FtsCenterModelCallback;
import nativemap.java.callback.NativeMapModelCallback;
import nativemap.java.callback.RelationModelCallback;
import nativemap.java.callback.SmallRoomModelCallback;
import nativemap.java.callback.SmallRoomPluginModelCallback;

/**
 * All members are static, so there is one listener table per class loader, any thread can reach
 * it, and the class is never instantiated for its work.
 */
public class Core {

  /**
   * Maps the int key from addCallback to the listener object used by the three-argument
   * onNativeEvent. SparseArray is not thread-safe, so every read and write below happens inside
   * synchronized (mCallbacks). The table holds strong references, so a listener stays reachable
   * and keeps receiving events until removeCallback is called with the same object.
   */
  private static final SparseArray<Object> mCallbacks = new SparseArray<Object>();

  /**
   * Registers a listener and returns its key, the value the three-argument onNativeEvent later
   * receives as context to find it. Adding the same object again computes the same key, so put
   * replaces the entry with itself and the table still holds one entry. A single removeCallback
   * then undoes both adds.
   */
  public static int addCallback(Object callback) {
    // identityHashCode ignores any overridden hashCode, so the key depends only on the object's
    // identity and stays fixed for its lifetime, even if its fields change.
    int key = System.identityHashCode(callback);
    // Writes take the same lock as removeCallback and the lookup in onNativeEvent, so a put never
    // interleaves with a concurrent delete or get on the array.
    synchronized (mCallbacks) {
    	mCallbacks.put(key, callback);
    }
    // The key is returned after the lock is released. Callers still need to keep the listener
    // object itself, since removeCallback recomputes the key from the object.
    return key;
  }

  /**
   * Unregisters a listener by recomputing its identity key, so the caller needs the object, not
   * the key addCallback returned. Deleting a key that is not present leaves the table unchanged,
   * so removing twice, or removing an object never added, has no effect.
   */
  public static void removeCallback(Object callback) {
    int key = System.identityHashCode(callback);
    synchronized (mCallbacks) {
    	// After this delete, a later event carrying this key finds no entry and context_ stays
    	// null. Every instanceof test in the dispatch then fails, so the event is dropped without
    	// an error log.
    	mCallbacks.delete(key);
    }
  }

  /**
   * Hands the NativeMapModelCallback class to NotificationCenter. Every observer interface the
   * two-argument onNativeEvent asks NotificationCenter for is nested in that class, so this call
   * is the link between those broadcasts and NotificationCenter.
   */
  public static void onInit() {
    NotificationCenter.INSTANCE.addCallbacks(NativeMapModelCallback.class);
  }

  /**
   * Delivers a reply or notice to the one listener whose key equals context. It logs, looks up the
   * listener under the lock, wraps the payload and switches on dispatchId. Each case checks the
   * listener's interface before decoding anything, so a missing listener, or one that lacks the
   * case's interface, causes no payload read at all and the method returns normally.
   */
  public static void onNativeEvent(int context, int dispatchId, byte[] extraData) {
    // The log line is written before the lookup, so every incoming event appears in the log,
    // including ones later dropped because no listener matched.
    MLog.info("NativeMapDebug", String.format("NativeMapDebug onNativeContextEvent, id: %d, context: %d", dispatchId, context));
    // Starts as null, and SparseArray.get returns null for an absent key. Null fails every
    // instanceof below, which is how unknown or removed contexts are ignored.
    Object context_ = null;
    // Only the lookup runs under the lock; the listener is invoked after the block ends. A slow
    // listener therefore does not hold mCallbacks, and other threads can add or remove listeners
    // meanwhile. A removeCallback that lands just after this lookup does not stop this one
    // delivery.
    synchronized (mCallbacks) {
      context_ = mCallbacks.get(context);
    }

    // ByteBuffer.wrap uses the given array directly, without copying, starting at position 0, so
    // decoding reads the caller's bytes in place. A null extraData makes wrap throw
    // NullPointerException before any case runs.
    ByteBuffer stream = ByteBuffer.wrap(extraData);
    // A fresh helper per event keeps read positions from carrying over between events. Java
    // evaluates call arguments left to right, so in every case below the pops run in parameter
    // order and the payload must list its fields in exactly that order. For example, in case 1 the
    // first int becomes the response code, the second int the billboard type, and then the list
    // follows.
    UnPackHelper unHelper = new UnPackHelper(stream);
    // These dispatch ids are a numbering of their own: id 1 here is the billboard query reply,
    // while id 1 in the two-argument overload is a login report. Ids 56 and 57 have no case and
    // fall to default, and id 66 is matched but does nothing.
    switch (dispatchId) {
      // Worked trace for id 1: a listener registered with key k, called with context k and
      // dispatchId 1, gets an int code, an int billboard type and then a list of SBillBoardInfo,
      // passed as its three arguments in that order.
      case 1: {
        if (context_ instanceof BillBoardModelCallback.SendQueryBillBoardReqCallback) {
          ((BillBoardModelCallback.SendQueryBillBoardReqCallback) context_).sendQueryBillBoardReq(Types.TResponseCode.valueOf(unHelper.popInt()), Types.TBillBoardType.valueOf(unHelper.popInt()), unHelper.popList(Types.SBillBoardInfo.class));
        }
        break;
      }
      // No fields are read for id 2, so any payload bytes are left unread and the buffer is
      // discarded when the method returns.
      case 2: {
        if (context_ instanceof NativeMapModelCallback.SetDataChangedDelegateCallback) {
          ((NativeMapModelCallback.SetDataChangedDelegateCallback) context_).setDataChangedDelegate();
        }
        break;
      }
      // Layout for id 3 is an int response code, a packed SAnimEmotionConfig, then two uint32
      // values. The packed object sits between the code and the numbers, so its encoded length
      // decides where the uint32 reads begin.
      case 3: {
        if (context_ instanceof FtsCenterModelCallback.SendAnimEmotionReqCallback) {
          ((FtsCenterModelCallback.SendAnimEmotionReqCallback) context_).sendAnimEmotionReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SAnimEmotionConfig.class), unHelper.popUint32(), unHelper.popUint32());
        }
        break;
      }
      // Id 4 decodes its single leading int as TFtsLogicResult rather than TResponseCode, so the
      // same wire int is read against a different enum here.
      case 4: {
        if (context_ instanceof FtsCenterModelCallback.SendUserPortraitDecorationCallback) {
          ((FtsCenterModelCallback.SendUserPortraitDecorationCallback) context_).sendUserPortraitDecoration(Types.TFtsLogicResult.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 5 is an int response code followed by one boolean.
      case 5: {
        if (context_ instanceof FtsCenterModelCallback.SendQueryIsDecorationUsedCallback) {
          ((FtsCenterModelCallback.SendQueryIsDecorationUsedCallback) context_).sendQueryIsDecorationUsed(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popBool());
        }
        break;
      }
      // Layout for id 6 is an int response code followed by one packed SDatingIntentConfig.
      case 6: {
        if (context_ instanceof NativeMapModelCallback.SendGetDatingIntentCfgReqCallback) {
          ((NativeMapModelCallback.SendGetDatingIntentCfgReqCallback) context_).sendGetDatingIntentCfgReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SDatingIntentConfig.class));
        }
        break;
      }
      case 7: {
        if (context_ instanceof NativeMapModelCallback.SendUserEnterCallback) {
          ((NativeMapModelCallback.SendUserEnterCallback) context_).sendUserEnter(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Id 8 carries only a boolean. Unlike the neighbouring replies it has no leading response
      // code, so its first field is the boolean itself.
      case 8: {
        if (context_ instanceof NativeMapModelCallback.SendUserLeaveCallback) {
          ((NativeMapModelCallback.SendUserLeaveCallback) context_).sendUserLeave(unHelper.popBool());
        }
        break;
      }
      // Layout for id 9 is an int response code then two plain ints, which become the second and
      // third arguments in the order encoded.
      case 9: {
        if (context_ instanceof NativeMapModelCallback.SendUserJoinActivityCallback) {
          ((NativeMapModelCallback.SendUserJoinActivityCallback) context_).sendUserJoinActivity(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popInt(), unHelper.popInt());
        }
        break;
      }
      case 10: {
        if (context_ instanceof NativeMapModelCallback.SendUserLeaveActivityCallback) {
          ((NativeMapModelCallback.SendUserLeaveActivityCallback) context_).sendUserLeaveActivity(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 11 is an int response code, one uint32, then a boolean.
      case 11: {
        if (context_ instanceof NativeMapModelCallback.SendSelectLoveCallback) {
          ((NativeMapModelCallback.SendSelectLoveCallback) context_).sendSelectLove(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popBool());
        }
        break;
      }
      // Id 12 reads five fields: an int response code, then four uint32 values in parameter order.
      // All four decode the same way, so a change in their order on the native side would go
      // unnoticed here and reach the wrong parameters.
      case 12: {
        if (context_ instanceof NativeMapModelCallback.SendPickupFreePropsCallback) {
          ((NativeMapModelCallback.SendPickupFreePropsCallback) context_).sendPickupFreeProps(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popUint32(), unHelper.popUint32(), unHelper.popUint32());
        }
        break;
      }
      // Layout for id 13 is an int response code followed by two uint32 values.
      case 13: {
        if (context_ instanceof NativeMapModelCallback.SendUserLikeGuestCallback) {
          ((NativeMapModelCallback.SendUserLikeGuestCallback) context_).sendUserLikeGuest(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popUint32());
        }
        break;
      }
      case 14: {
        if (context_ instanceof NativeMapModelCallback.SendHeartBeatCallback) {
          ((NativeMapModelCallback.SendHeartBeatCallback) context_).sendHeartBeat(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 15 is an int response code, a list of SCandidateInfo, then an int decoded as
      // TSex. The list comes before the enum, so its encoded length decides where the sex field is
      // read.
      case 15: {
        if (context_ instanceof NativeMapModelCallback.SendGetCandidateRequestCallback) {
          ((NativeMapModelCallback.SendGetCandidateRequestCallback) context_).sendGetCandidateRequest(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popList(Types.SCandidateInfo.class), Types.TSex.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 16 is an int response code, one uint32, then a signed int.
      case 16: {
        if (context_ instanceof NativeMapModelCallback.SendQueryUserCharacterReqCallback) {
          ((NativeMapModelCallback.SendQueryUserCharacterReqCallback) context_).sendQueryUserCharacterReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popInt());
        }
        break;
      }
      case 17: {
        if (context_ instanceof NativeMapModelCallback.SendGetActivityReqCallback) {
          ((NativeMapModelCallback.SendGetActivityReqCallback) context_).sendGetActivityReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 18 is an int response code followed by one uint32.
      case 18: {
        if (context_ instanceof NativeMapModelCallback.SendSayHiCallback) {
          ((NativeMapModelCallback.SendSayHiCallback) context_).sendSayHi(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32());
        }
        break;
      }
      // Layout for id 19 is an int response code followed by a packed SPersonInfo.
      case 19: {
        if (context_ instanceof NativeMapModelCallback.SendGetPersonInfoReqCallback) {
          ((NativeMapModelCallback.SendGetPersonInfoReqCallback) context_).sendGetPersonInfoReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SPersonInfo.class));
        }
        break;
      }
      // Ids 20, 23 and 25 share one layout: an int response code then one string.
      case 20: {
        if (context_ instanceof NativeMapModelCallback.SendQueryMobileMaskReqCallback) {
          ((NativeMapModelCallback.SendQueryMobileMaskReqCallback) context_).sendQueryMobileMaskReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popString());
        }
        break;
      }
      case 21: {
        if (context_ instanceof NativeMapModelCallback.SendQueryLatestVisitorReqCallback) {
          ((NativeMapModelCallback.SendQueryLatestVisitorReqCallback) context_).sendQueryLatestVisitorReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SLatestVisitorInfo.class));
        }
        break;
      }
      case 22: {
        if (context_ instanceof NativeMapModelCallback.SendGetOnlineUserReqCallback) {
          ((NativeMapModelCallback.SendGetOnlineUserReqCallback) context_).sendGetOnlineUserReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 23: {
        if (context_ instanceof NativeMapModelCallback.SendUpdatePersonInfoReqCallback) {
          ((NativeMapModelCallback.SendUpdatePersonInfoReqCallback) context_).sendUpdatePersonInfoReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popString());
        }
        break;
      }
      case 24: {
        if (context_ instanceof NativeMapModelCallback.SendUserAssistReqCallback) {
          ((NativeMapModelCallback.SendUserAssistReqCallback) context_).sendUserAssistReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 25: {
        if (context_ instanceof NativeMapModelCallback.SendRefreshFakeNameCallback) {
          ((NativeMapModelCallback.SendRefreshFakeNameCallback) context_).sendRefreshFakeName(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popString());
        }
        break;
      }
      // Ids 26 and 27 are notices rather than replies: each carries three uint32 values and no
      // response code.
      case 26: {
        if (context_ instanceof NativeMapModelCallback.OnSayHiNoticeCallback) {
          ((NativeMapModelCallback.OnSayHiNoticeCallback) context_).onSayHiNotice(unHelper.popUint32(), unHelper.popUint32(), unHelper.popUint32());
        }
        break;
      }
      case 27: {
        if (context_ instanceof NativeMapModelCallback.OnUserLikeGuestNoticeCallback) {
          ((NativeMapModelCallback.OnUserLikeGuestNoticeCallback) context_).onUserLikeGuestNotice(unHelper.popUint32(), unHelper.popUint32(), unHelper.popUint32());
        }
        break;
      }
      // Layout for id 28 is three uint32 values then a list of SFortuneInfo, four arguments in
      // all.
      case 28: {
        if (context_ instanceof NativeMapModelCallback.OnPropertiesNoticeCallback) {
          ((NativeMapModelCallback.OnPropertiesNoticeCallback) context_).onPropertiesNotice(unHelper.popUint32(), unHelper.popUint32(), unHelper.popUint32(), unHelper.popList(Types.SFortuneInfo.class));
        }
        break;
      }
      // Id 29 carries a single int decoded as TRoler.
      case 29: {
        if (context_ instanceof NativeMapModelCallback.OnRoleUpdateCallback) {
          ((NativeMapModelCallback.OnRoleUpdateCallback) context_).onRoleUpdate(Types.TRoler.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Id 30 holds two SCandidateInfo lists back to back. Because arguments are evaluated left to
      // right, the list encoded first becomes the first argument and the other becomes the second.
      case 30: {
        if (context_ instanceof NativeMapModelCallback.OnCandidateListUpdateNoticeCallback) {
          ((NativeMapModelCallback.OnCandidateListUpdateNoticeCallback) context_).onCandidateListUpdateNotice(unHelper.popList(Types.SCandidateInfo.class), unHelper.popList(Types.SCandidateInfo.class));
        }
        break;
      }
      case 31: {
        if (context_ instanceof NativeMapModelCallback.SendThunderProtectReqCallback) {
          ((NativeMapModelCallback.SendThunderProtectReqCallback) context_).sendThunderProtectReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 32: {
        if (context_ instanceof NativeMapModelCallback.SendThunderCommonQuestionAnswerReqCallback) {
          ((NativeMapModelCallback.SendThunderCommonQuestionAnswerReqCallback) context_).sendThunderCommonQuestionAnswerReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 33: {
        if (context_ instanceof NativeMapModelCallback.SendThunderHalfSecondQuestionAnswerReqCallback) {
          ((NativeMapModelCallback.SendThunderHalfSecondQuestionAnswerReqCallback) context_).sendThunderHalfSecondQuestionAnswerReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 34 is one uint32 then a packed SPersonBaseInfo.
      case 34: {
        if (context_ instanceof NativeMapModelCallback.OnUserNameNoticeCallback) {
          ((NativeMapModelCallback.OnUserNameNoticeCallback) context_).onUserNameNotice(unHelper.popUint32(), unHelper.popPackable(Types.SPersonBaseInfo.class));
        }
        break;
      }
      case 35: {
        if (context_ instanceof NativeMapModelCallback.OnKeyInfoNoticeCallback) {
          ((NativeMapModelCallback.OnKeyInfoNoticeCallback) context_).onKeyInfoNotice(unHelper.popPackable(Types.SActivityKeyInfo.class));
        }
        break;
      }
      // Id 36 carries only a boolean, with no response code.
      case 36: {
        if (context_ instanceof NativeMapModelCallback.UpdatePersonInfoCallback) {
          ((NativeMapModelCallback.UpdatePersonInfoCallback) context_).updatePersonInfo(unHelper.popBool());
        }
        break;
      }
      // Ids 37 and 42 take no arguments and read nothing from the payload.
      case 37: {
        if (context_ instanceof NativeMapModelCallback.SendBoxLoginCallback) {
          ((NativeMapModelCallback.SendBoxLoginCallback) context_).sendBoxLogin();
        }
        break;
      }
      // Id 38 reads a boolean first and then an int, with no response code before them.
      case 38: {
        if (context_ instanceof NativeMapModelCallback.SendBoxAddMoneyCallback) {
          ((NativeMapModelCallback.SendBoxAddMoneyCallback) context_).sendBoxAddMoney(unHelper.popBool(), unHelper.popInt());
        }
        break;
      }
      // Layout for id 39 is a uint32, an int decoded as TChannelTextType, then two strings. The
      // strings go to the third and fourth parameters in the order encoded.
      case 39: {
        if (context_ instanceof NativeMapModelCallback.SetTextMessageDelegateCallback) {
          ((NativeMapModelCallback.SetTextMessageDelegateCallback) context_).setTextMessageDelegate(unHelper.popUint32(), Types.TChannelTextType.valueOf(unHelper.popInt()), unHelper.popString(), unHelper.popString());
        }
        break;
      }
      // Layout for id 40 is one uint32 then a boolean.
      case 40: {
        if (context_ instanceof NativeMapModelCallback.SetChorusDelegateCallback) {
          ((NativeMapModelCallback.SetChorusDelegateCallback) context_).setChorusDelegate(unHelper.popUint32(), unHelper.popBool());
        }
        break;
      }
      // Id 41 carries a single packed SSendGiftInfo.
      case 41: {
        if (context_ instanceof NativeMapModelCallback.SetGiftInfoDelegateCallback) {
          ((NativeMapModelCallback.SetGiftInfoDelegateCallback) context_).setGiftInfoDelegate(unHelper.popPackable(Types.SSendGiftInfo.class));
        }
        break;
      }
      case 42: {
        if (context_ instanceof NativeMapModelCallback.SetUserListArrivedDelegateCallback) {
          ((NativeMapModelCallback.SetUserListArrivedDelegateCallback) context_).setUserListArrivedDelegate();
        }
        break;
      }
      // Ids 43 to 47 share one layout, a lone int response code, and differ only in the listener
      // interface they check.
      case 43: {
        if (context_ instanceof NativeMapModelCallback.SendStartActivityReqCallback) {
          ((NativeMapModelCallback.SendStartActivityReqCallback) context_).sendStartActivityReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 44: {
        if (context_ instanceof NativeMapModelCallback.SendStartNextActivityReqCallback) {
          ((NativeMapModelCallback.SendStartNextActivityReqCallback) context_).sendStartNextActivityReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 45: {
        if (context_ instanceof NativeMapModelCallback.SendStartSelectLoverReqCallback) {
          ((NativeMapModelCallback.SendStartSelectLoverReqCallback) context_).sendStartSelectLoverReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 46: {
        if (context_ instanceof NativeMapModelCallback.SendPublishLoverReqCallback) {
          ((NativeMapModelCallback.SendPublishLoverReqCallback) context_).sendPublishLoverReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 47: {
        if (context_ instanceof NativeMapModelCallback.SendCollectLoverReqCallback) {
          ((NativeMapModelCallback.SendCollectLoverReqCallback) context_).sendCollectLoverReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 48 is an int response code followed by one uint32.
      case 48: {
        if (context_ instanceof NativeMapModelCallback.SendDragCandidateReqCallback) {
          ((NativeMapModelCallback.SendDragCandidateReqCallback) context_).sendDragCandidateReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32());
        }
        break;
      }
      case 49: {
        if (context_ instanceof NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback) {
          ((NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback) context_).sendUpdateTakeSeatModeReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 50: {
        if (context_ instanceof NativeMapModelCallback.SendNewCompereOnlineReqCallback) {
          ((NativeMapModelCallback.SendNewCompereOnlineReqCallback) context_).sendNewCompereOnlineReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 51: {
        if (context_ instanceof NativeMapModelCallback.SendCompereLeaveReqCallback) {
          ((NativeMapModelCallback.SendCompereLeaveReqCallback) context_).sendCompereLeaveReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 52: {
        if (context_ instanceof NativeMapModelCallback.SendCompereKickUserReqCallback) {
          ((NativeMapModelCallback.SendCompereKickUserReqCallback) context_).sendCompereKickUserReq(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Ids 53 and 54 each carry a single packed object and no response code.
      case 53: {
        if (context_ instanceof NativeMapModelCallback.GetInviteFriendCallback) {
          ((NativeMapModelCallback.GetInviteFriendCallback) context_).getInviteFriend(unHelper.popPackable(Types.SInviteFriend.class));
        }
        break;
      }
      case 54: {
        if (context_ instanceof NativeMapModelCallback.GetCompereTicketCallback) {
          ((NativeMapModelCallback.GetCompereTicketCallback) context_).getCompereTicket(unHelper.popPackable(Types.SCompereTicket.class));
        }
        break;
      }
      // Layout for id 55 is an int response code then a packed SActivity. The next case is 58: ids
      // 56 and 57 have no case here and reach the default branch.
      case 55: {
        if (context_ instanceof NativeMapModelCallback.GetActivityCallback) {
          ((NativeMapModelCallback.GetActivityCallback) context_).getActivity(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SActivity.class));
        }
        break;
      }
      // Id 58 reads four fields: an int response code, a uint32, a boolean, then a list of
      // SCompereDetailInfo.
      case 58: {
        if (context_ instanceof NativeMapModelCallback.GetSubscriptionCompereListCallback) {
          ((NativeMapModelCallback.GetSubscriptionCompereListCallback) context_).getSubscriptionCompereList(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popBool(), unHelper.popList(Types.SCompereDetailInfo.class));
        }
        break;
      }
      // Id 59 is laid out like 58 without the boolean: int code, uint32, then the list.
      case 59: {
        if (context_ instanceof NativeMapModelCallback.GetRecommendCompereListCallback) {
          ((NativeMapModelCallback.GetRecommendCompereListCallback) context_).getRecommendCompereList(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popList(Types.SCompereDetailInfo.class));
        }
        break;
      }
      case 60: {
        if (context_ instanceof NativeMapModelCallback.BatchSubscribeCompereCallback) {
          ((NativeMapModelCallback.BatchSubscribeCompereCallback) context_).batchSubscribeCompere(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 61: {
        if (context_ instanceof NativeMapModelCallback.SetGlobalReceiveNoticeCallback) {
          ((NativeMapModelCallback.SetGlobalReceiveNoticeCallback) context_).setGlobalReceiveNotice(Types.TResponseCode.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Ids 62 and 63 share a layout: an int response code then one uint32.
      case 62: {
        if (context_ instanceof NativeMapModelCallback.JoinBattleGroupTeamCallback) {
          ((NativeMapModelCallback.JoinBattleGroupTeamCallback) context_).joinBattleGroupTeam(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32());
        }
        break;
      }
      case 63: {
        if (context_ instanceof NativeMapModelCallback.GetBattleGroupTeamInfoCallback) {
          ((NativeMapModelCallback.GetBattleGroupTeamInfoCallback) context_).getBattleGroupTeamInfo(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32());
        }
        break;
      }
      // Layout for id 64 is an int response code then a list of SDragonSkillInfo.
      case 64: {
        if (context_ instanceof NativeMapModelCallback.GetDragonSkillInfoReqCallback) {
          ((NativeMapModelCallback.GetDragonSkillInfoReqCallback) context_).getDragonSkillInfoReq(Types.TResponseCode.valueOf(unHelper.popInt()), unHelper.popList(Types.SDragonSkillInfo.class));
        }
        break;
      }
      // Id 65 begins with a plain int rather than a response code, then an int decoded as
      // TPaymentType and two strings. Id 69 reads the identical layout into a different interface.
      case 65: {
        if (context_ instanceof NativeMapModelCallback.SendChargeCallback) {
          ((NativeMapModelCallback.SendChargeCallback) context_).sendCharge(unHelper.popInt(), Types.TPaymentType.valueOf(unHelper.popInt()), unHelper.popString(), unHelper.popString());
        }
        break;
      }
      // Id 66 is matched but neither checks a listener nor reads the payload. A registered
      // listener receives nothing, and no error is logged, unlike an unknown id that reaches
      // default.
      case 66: {
        break;
      }
      // Id 67 calls its listener with no arguments and reads nothing.
      case 67: {
        if (context_ instanceof NativeMapModelCallback.QueryMyPropsInfoCallback) {
          ((NativeMapModelCallback.QueryMyPropsInfoCallback) context_).queryMyPropsInfo();
        }
        break;
      }
      // Id 68 carries only a list of SPropDiscountInfo, with no response code.
      case 68: {
        if (context_ instanceof NativeMapModelCallback.QueryDiscountListCallback) {
          ((NativeMapModelCallback.QueryDiscountListCallback) context_).queryDiscountList(unHelper.popList(Types.SPropDiscountInfo.class));
        }
        break;
      }
      case 69: {
        if (context_ instanceof NativeMapModelCallback.ChargePurpleCrystalCallback) {
          ((NativeMapModelCallback.ChargePurpleCrystalCallback) context_).chargePurpleCrystal(unHelper.popInt(), Types.TPaymentType.valueOf(unHelper.popInt()), unHelper.popString(), unHelper.popString());
        }
        break;
      }
      // Ids 70 to 79 belong to the relation listeners and decode their leading int as
      // TRelationResponseCode instead of TResponseCode. Id 70 follows it with a long.
      case 70: {
        if (context_ instanceof RelationModelCallback.SendAddFriendReqCallback) {
          ((RelationModelCallback.SendAddFriendReqCallback) context_).sendAddFriendReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popLong());
        }
        break;
      }
      // Layout for id 71 is a relation code, a packed SFriendMessage, then a long.
      case 71: {
        if (context_ instanceof RelationModelCallback.SendSetFriendVerifyStatusReqCallback) {
          ((RelationModelCallback.SendSetFriendVerifyStatusReqCallback) context_).sendSetFriendVerifyStatusReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SFriendMessage.class), unHelper.popLong());
        }
        break;
      }
      case 72: {
        if (context_ instanceof RelationModelCallback.SendAddBlackListReqCallback) {
          ((RelationModelCallback.SendAddBlackListReqCallback) context_).sendAddBlackListReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popLong());
        }
        break;
      }
      // Layout for id 73 is a relation code then a list of Black entries.
      case 73: {
        if (context_ instanceof RelationModelCallback.SendGetBlackListReqCallback) {
          ((RelationModelCallback.SendGetBlackListReqCallback) context_).sendGetBlackListReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popList(Types.Black.class));
        }
        break;
      }
      // Id 74 decodes a set of Long values, while id 89 decodes a list of Long. The two pops are
      // distinct helpers, so each id's payload has to be encoded the way its own case reads it.
      case 74: {
        if (context_ instanceof RelationModelCallback.SendGetFriendListReqCallback) {
          ((RelationModelCallback.SendGetFriendListReqCallback) context_).sendGetFriendListReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popSet(Long.class));
        }
        break;
      }
      // Layout for id 75 is a relation code, two uint32 values, then a list of SFriendMessage.
      case 75: {
        if (context_ instanceof RelationModelCallback.SendGetFriendMessageListReqCallback) {
          ((RelationModelCallback.SendGetFriendMessageListReqCallback) context_).sendGetFriendMessageListReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popUint32(), unHelper.popList(Types.SFriendMessage.class));
        }
        break;
      }
      case 76: {
        if (context_ instanceof RelationModelCallback.SendRemoveBlackReqCallback) {
          ((RelationModelCallback.SendRemoveBlackReqCallback) context_).sendRemoveBlackReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popLong());
        }
        break;
      }
      // Layout for id 77 is a relation code, a string, then a long.
      case 77: {
        if (context_ instanceof RelationModelCallback.SendGetImYunloginTicketReqCallback) {
          ((RelationModelCallback.SendGetImYunloginTicketReqCallback) context_).sendGetImYunloginTicketReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popString(), unHelper.popLong());
        }
        break;
      }
      // Id 78 reads five fields: relation code, string, long, long, string. The two longs, and
      // likewise the two strings, are told apart only by position.
      case 78: {
        if (context_ instanceof RelationModelCallback.SendGetImYunMessageTicketReqCallback) {
          ((RelationModelCallback.SendGetImYunMessageTicketReqCallback) context_).sendGetImYunMessageTicketReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popString(), unHelper.popLong(), unHelper.popLong(), unHelper.popString());
        }
        break;
      }
      // Layout for id 79 is a relation code, a long, then an int decoded as TFriendStatus.
      case 79: {
        if (context_ instanceof RelationModelCallback.SendCheckRelationReqCallback) {
          ((RelationModelCallback.SendCheckRelationReqCallback) context_).sendCheckRelationReq(Types.TRelationResponseCode.valueOf(unHelper.popInt()), unHelper.popLong(), Types.TFriendStatus.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Ids 80 to 110 belong to the small-room and plugin listeners and decode their leading int
      // as TRoomResultType, except id 95. Id 80 follows the result with a packed SRoomInfo.
      case 80: {
        if (context_ instanceof SmallRoomModelCallback.SendCreateRoomRequestCallback) {
          ((SmallRoomModelCallback.SendCreateRoomRequestCallback) context_).sendCreateRoomRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomInfo.class));
        }
        break;
      }
      // Id 81 has the longest layout here, nine fields: result, a list of SRoomInfo, three ints,
      // an int decoded as TRoomOrderType, two ints, then a packed SRoomLabel. The five plain ints
      // are told apart only by position; the first one read becomes the third argument and the
      // last one the eighth.
      case 81: {
        if (context_ instanceof SmallRoomModelCallback.SendGetRoomListReqCallback) {
          ((SmallRoomModelCallback.SendGetRoomListReqCallback) context_).sendGetRoomListReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popList(Types.SRoomInfo.class), unHelper.popInt(), unHelper.popInt(), unHelper.popInt(), Types.TRoomOrderType.valueOf(unHelper.popInt()), unHelper.popInt(), unHelper.popInt(), unHelper.popPackable(Types.SRoomLabel.class));
        }
        break;
      }
      // Layout for id 82 is the result then a list of SRoomInfo, whereas ids 80, 83 and 93 each
      // carry a single packed SRoomInfo.
      case 82: {
        if (context_ instanceof SmallRoomModelCallback.SendRoomInfoRequestCallback) {
          ((SmallRoomModelCallback.SendRoomInfoRequestCallback) context_).sendRoomInfoRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popList(Types.SRoomInfo.class));
        }
        break;
      }
      case 83: {
        if (context_ instanceof SmallRoomModelCallback.SendGetRoomInfoForUidRequestCallback) {
          ((SmallRoomModelCallback.SendGetRoomInfoForUidRequestCallback) context_).sendGetRoomInfoForUidRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomInfo.class));
        }
        break;
      }
      // Ids 84, 85 and 86 carry only the result code.
      case 84: {
        if (context_ instanceof SmallRoomModelCallback.SendUpdateRoomInfoRequestCallback) {
          ((SmallRoomModelCallback.SendUpdateRoomInfoRequestCallback) context_).sendUpdateRoomInfoRequest(Types.TRoomResultType.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 85: {
        if (context_ instanceof SmallRoomModelCallback.SendSetRoomPasswordRequestCallback) {
          ((SmallRoomModelCallback.SendSetRoomPasswordRequestCallback) context_).sendSetRoomPasswordRequest(Types.TRoomResultType.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 86: {
        if (context_ instanceof SmallRoomModelCallback.SendRoomParticipantRequestCallback) {
          ((SmallRoomModelCallback.SendRoomParticipantRequestCallback) context_).sendRoomParticipantRequest(Types.TRoomResultType.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 87 is the result, an int decoded as TRoomChangeSeatType, one uint32, then a
      // list of SRoomSeatInfo.
      case 87: {
        if (context_ instanceof SmallRoomModelCallback.SendChangeSeatRequestCallback) {
          ((SmallRoomModelCallback.SendChangeSeatRequestCallback) context_).sendChangeSeatRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), Types.TRoomChangeSeatType.valueOf(unHelper.popInt()), unHelper.popUint32(), unHelper.popList(Types.SRoomSeatInfo.class));
        }
        break;
      }
      // Layout for id 88 is the result, a long, an int decoded as TRoomSeatUserStatus, then a list
      // of SRoomSeatInfo.
      case 88: {
        if (context_ instanceof SmallRoomModelCallback.SendSetSeatUserStatusRequestCallback) {
          ((SmallRoomModelCallback.SendSetSeatUserStatusRequestCallback) context_).sendSetSeatUserStatusRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popLong(), Types.TRoomSeatUserStatus.valueOf(unHelper.popInt()), unHelper.popList(Types.SRoomSeatInfo.class));
        }
        break;
      }
      case 89: {
        if (context_ instanceof SmallRoomModelCallback.SendKickUserOutRoomRequestCallback) {
          ((SmallRoomModelCallback.SendKickUserOutRoomRequestCallback) context_).sendKickUserOutRoomRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popList(Long.class));
        }
        break;
      }
      // Layout for id 90 is the result then a second int decoded as TRoomReportType.
      case 90: {
        if (context_ instanceof SmallRoomModelCallback.SendReportRoomRequestCallback) {
          ((SmallRoomModelCallback.SendReportRoomRequestCallback) context_).sendReportRoomRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), Types.TRoomReportType.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 91: {
        if (context_ instanceof SmallRoomModelCallback.SendLabelsRequestCallback) {
          ((SmallRoomModelCallback.SendLabelsRequestCallback) context_).sendLabelsRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popList(Types.SRoomLabel.class));
        }
        break;
      }
      // Id 92 decodes a list of String after the result.
      case 92: {
        if (context_ instanceof SmallRoomModelCallback.SendRandomNameRequestCallback) {
          ((SmallRoomModelCallback.SendRandomNameRequestCallback) context_).sendRandomNameRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popList(String.class));
        }
        break;
      }
      case 93: {
        if (context_ instanceof SmallRoomModelCallback.SendQueryRoomByVidCallback) {
          ((SmallRoomModelCallback.SendQueryRoomByVidCallback) context_).sendQueryRoomByVid(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomInfo.class));
        }
        break;
      }
      // Layout for id 94 is the result, a boolean, a long, then a uint32.
      case 94: {
        if (context_ instanceof SmallRoomModelCallback.SendOwnerDragUserRequestCallback) {
          ((SmallRoomModelCallback.SendOwnerDragUserRequestCallback) context_).sendOwnerDragUserRequest(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popBool(), unHelper.popLong(), unHelper.popUint32());
        }
        break;
      }
      // Id 95 has no result code. It reads a uint32 then a boolean, so its first field is the
      // uint32.
      case 95: {
        if (context_ instanceof SmallRoomModelCallback.SendCloseSeatRequestCallback) {
          ((SmallRoomModelCallback.SendCloseSeatRequestCallback) context_).sendCloseSeatRequest(unHelper.popUint32(), unHelper.popBool());
        }
        break;
      }
      // Ids 96 and 98 share a shape, the result then one packed object, but with different object
      // types.
      case 96: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendEmotionReqCallback) {
          ((SmallRoomPluginModelCallback.SendEmotionReqCallback) context_).sendEmotionReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomEmotion.class));
        }
        break;
      }
      case 97: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendEmotionTogetherReqCallback) {
          ((SmallRoomPluginModelCallback.SendEmotionTogetherReqCallback) context_).sendEmotionTogetherReq(Types.TRoomResultType.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 98: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendFlowerReqCallback) {
          ((SmallRoomPluginModelCallback.SendFlowerReqCallback) context_).sendFlowerReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomFlowerStatus.class));
        }
        break;
      }
      // Ids 99 and 100 read the same layout: the result, a packed SRoomId, then an int decoded as
      // TFavoriteType.
      case 99: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback) {
          ((SmallRoomPluginModelCallback.SendAddFavoriteRoomReqCallback) context_).sendAddFavoriteRoomReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomId.class), Types.TFavoriteType.valueOf(unHelper.popInt()));
        }
        break;
      }
      case 100: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendRemoveFavoriteRoomReqCallback) {
          ((SmallRoomPluginModelCallback.SendRemoveFavoriteRoomReqCallback) context_).sendRemoveFavoriteRoomReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomId.class), Types.TFavoriteType.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 101 is the result, two ints, an int decoded as TFavoriteType, then a list of
      // SRoomIdWithOwnerInfo.
      case 101: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendQueryUserFavoriteRoomListReqCallback) {
          ((SmallRoomPluginModelCallback.SendQueryUserFavoriteRoomListReqCallback) context_).sendQueryUserFavoriteRoomListReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popInt(), unHelper.popInt(), Types.TFavoriteType.valueOf(unHelper.popInt()), unHelper.popList(Types.SRoomIdWithOwnerInfo.class));
        }
        break;
      }
      // Layout for id 102 is the result, a packed SRoomId, then two uint32 values.
      case 102: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendGetPluginInfoReqCallback) {
          ((SmallRoomPluginModelCallback.SendGetPluginInfoReqCallback) context_).sendGetPluginInfoReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.SRoomId.class), unHelper.popUint32(), unHelper.popUint32());
        }
        break;
      }
      // Id 103 reads six fields: result, boolean, long, uint32, long, then a packed
      // STrueWordsInfo. The two longs become the third and fifth arguments.
      case 103: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendGetTrueWordsReqCallback) {
          ((SmallRoomPluginModelCallback.SendGetTrueWordsReqCallback) context_).sendGetTrueWordsReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popBool(), unHelper.popLong(), unHelper.popUint32(), unHelper.popLong(), unHelper.popPackable(Types.STrueWordsInfo.class));
        }
        break;
      }
      case 104: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendQueryTrueWordsReqCallback) {
          ((SmallRoomPluginModelCallback.SendQueryTrueWordsReqCallback) context_).sendQueryTrueWordsReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popPackable(Types.STrueWordsInfo.class));
        }
        break;
      }
      case 105: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendAnswerTrueWordsReqCallback) {
          ((SmallRoomPluginModelCallback.SendAnswerTrueWordsReqCallback) context_).sendAnswerTrueWordsReq(Types.TRoomResultType.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 106 is the result then a long.
      case 106: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendFindTruewordsPlayerCallback) {
          ((SmallRoomPluginModelCallback.SendFindTruewordsPlayerCallback) context_).sendFindTruewordsPlayer(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popLong());
        }
        break;
      }
      case 107: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendCancelFindTruewordsPlayerCallback) {
          ((SmallRoomPluginModelCallback.SendCancelFindTruewordsPlayerCallback) context_).sendCancelFindTruewordsPlayer(Types.TRoomResultType.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Layout for id 108 is the result then a list of SSongInfo. Id 109 instead follows the
      // result with a long, and id 110 carries the result alone.
      case 108: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendGetSongListReqCallback) {
          ((SmallRoomPluginModelCallback.SendGetSongListReqCallback) context_).sendGetSongListReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popList(Types.SSongInfo.class));
        }
        break;
      }
      case 109: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendAddSongReqCallback) {
          ((SmallRoomPluginModelCallback.SendAddSongReqCallback) context_).sendAddSongReq(Types.TRoomResultType.valueOf(unHelper.popInt()), unHelper.popLong());
        }
        break;
      }
      case 110: {
        if (context_ instanceof SmallRoomPluginModelCallback.SendDelSongReqCallback) {
          ((SmallRoomPluginModelCallback.SendDelSongReqCallback) context_).sendDelSongReq(Types.TRoomResultType.valueOf(unHelper.popInt()));
        }
        break;
      }
      // Any other dispatchId, including 56, 57, anything above 110 and anything below 1, logs an
      // error under the tag Core. It returns without touching the listener or reading the payload.
      default: {
        Log.e("Core", "not matched context handler found for dispatchId: " + String.valueOf(dispatchId));
        break;
      }
    }
  }

  /**
   * Broadcasts an event that has no listener key. Each case asks NotificationCenter for the
   * observer of one interface nested in NativeMapModelCallback and calls one method on it with the
   * decoded payload. There is no table lookup or instanceof check as in the other overload, so
   * delivery depends entirely on what getObserver returns.
   */
  public static void onNativeEvent(int dispatchId, byte[] extraData) {
    // Logs every event before decoding, so ids that fall to default are recorded here as well.
    MLog.info("NativeMapDebug", String.format("NativeMapDebug onNativeEvent, id: %d", dispatchId));
    // Uses the same decoding setup as the other overload: the array is wrapped in place, and
    // within each call the pops run in parameter order.
    ByteBuffer stream = ByteBuffer.wrap(extraData);
    UnPackHelper unHelper = new UnPackHelper(stream);
    // Ids here are independent of the three-argument overload; id 1 here is a login report. Ids 90
    // and 95 have no case and reach default, and the highest handled id is 133.
    switch (dispatchId) {
      // Id 1 reads one uint32. Each case calls getObserver at dispatch time rather than storing
      // the result.
      case 1: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ReportLoginCallback.class).onReportLogin(unHelper.popUint32());
        break;
      }
      case 2: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ReportStatisticsEventCallback.class).onReportStatisticsEvent(unHelper.popUint32(), unHelper.popString());
        break;
      }
      // Layout for id 3 is a uint32, a string, a double, then a string. The double is the only
      // floating-point field decoded anywhere in these dispatch methods.
      case 3: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ReportStatisticsDetailEventCallback.class).onReportStatisticsDetailEvent(unHelper.popUint32(), unHelper.popString(), unHelper.popDouble(), unHelper.popString());
        break;
      }
      // Ids 4 and 5 go to the same observer interface, LoginNotificationCallback. Success carries
      // no data, and failure carries a packed LoginResultData.
      case 4: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.LoginNotificationCallback.class).onLoginSucceccedNotification();
        break;
      }
      case 5: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.LoginNotificationCallback.class).onLoginFailedNotification(unHelper.popPackable(Types.LoginResultData.class));
        break;
      }
      case 6: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.RegisterFinishedCallback.class).onRegisterFinished();
        break;
      }
      // Ids 7 and 8 likewise share GuestLoginSucceccedNotificationCallback: 7 carries nothing and
      // 8 carries an int.
      case 7: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.GuestLoginSucceccedNotificationCallback.class).onGuestLoginSucceccedNotification();
        break;
      }
      case 8: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.GuestLoginSucceccedNotificationCallback.class).onGuestLoginFailedNotification(unHelper.popInt());
        break;
      }
      case 9: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.LogoutNotificationCallback.class).onLogoutNotification();
        break;
      }
      // Ids 10, 11, 20 and 32 each read a single signed int, while 17, 18 and 19 each read a
      // single uint32. All are one field, but each uses a different pop and must be encoded to
      // match.
      case 10: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.KickedByOtherClientNotificationCallback.class).onKickedByOtherClientNotification(unHelper.popInt());
        break;
      }
      case 11: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.JoinChannelFailedNotificationCallback.class).onJoinChannelFailedNotification(unHelper.popInt());
        break;
      }
      case 12: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.EnterGameSuccessNotificationCallback.class).onEnterGameSuccessNotification();
        break;
      }
      case 13: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.MyInfoReadyNotificationCallback.class).onMyInfoReadyNotification();
        break;
      }
      case 14: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SubChannelChangedNotificationCallback.class).onSubChannelChangedNotification();
        break;
      }
      case 15: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SubChannelChangeFailedNotificationCallback.class).onSubChannelChangeFailedNotification();
        break;
      }
      case 16: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChannelKickedByOtherClientNotificationCallback.class).onChannelKickedByOtherClientNotification();
        break;
      }
      case 17: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.StartSpeakNotificationCallback.class).onStartSpeakNotification(unHelper.popUint32());
        break;
      }
      case 18: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.StopSpeakNotificationCallback.class).onStopSpeakNotification(unHelper.popUint32());
        break;
      }
      case 19: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChannelFullInfoArrivedNotificationCallback.class).onChannelFullInfoArrivedNotification(unHelper.popUint32());
        break;
      }
      case 20: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChannelOnlineCountNotificationCallback.class).onChannelOnlineCountNotification(unHelper.popInt());
        break;
      }
      // Ids 21 to 23 and 25 each carry one boolean, while id 24 between them carries a string
      // instead.
      case 21: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.LoginStateChangedNotificationCallback.class).onLoginStateChangedNotification(unHelper.popBool());
        break;
      }
      case 22: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UploadHdPortraitNotificationCallback.class).onUploadHdPortraitNotification(unHelper.popBool());
        break;
      }
      case 23: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PersonPhotoListChangedNotificationCallback.class).onPersonPhotoListChangedNotification(unHelper.popBool());
        break;
      }
      case 24: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PersonPhotoListDeletedNotificationCallback.class).onPersonPhotoListDeletedNotification(unHelper.popString());
        break;
      }
      case 25: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PersonPhotoListUploadedNotificationCallback.class).onPersonPhotoListUploadedNotification(unHelper.popBool());
        break;
      }
      case 26: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PersonInfoChangedNotificationCallback.class).onPersonInfoChangedNotification();
        break;
      }
      case 27: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.QuitChannelNotificationCallback.class).onQuitChannelNotification();
        break;
      }
      case 28: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChannelHavePwdChangedNotificationCallback.class).onChannelHavePwdChangedNotification(unHelper.popUint32());
        break;
      }
      case 29: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SubChannelDetailChangedNotificationCallback.class).onSubChannelDetailChangedNotification(unHelper.popUint32());
        break;
      }
      // Id 30 reads a map with uint32 keys and uint32 values, the same shape id 84 reads.
      case 30: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChannelDisableVoiceNotificationCallback.class).onChannelDisableVoiceNotification(unHelper.popUint32KeyUint32Map());
        break;
      }
      case 31: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.QueryInitInfoNotificationCallback.class).onQueryInitInfoNotification();
        break;
      }
      case 32: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.OnSubChannelChangeFailNotificationCallback.class).onOnSubChannelChangeFailNotification(unHelper.popInt());
        break;
      }
      case 33: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SubchannelUpdateSelfRoleNotificationCallback.class).onSubchannelUpdateSelfRoleNotification();
        break;
      }
      case 34: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UpdateChannelUserForKickedOffNotificationCallback.class).onUpdateChannelUserForKickedOffNotification();
        break;
      }
      // Ids 35 and 38 both read a list of ImMessage, while ids 51 and 126 read a single packed
      // ImMessage and id 50 reads a string.
      case 35: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UpdateRecentSystemMessageNotificationCallback.class).onUpdateRecentSystemMessageNotification(unHelper.popList(Types.ImMessage.class));
        break;
      }
      case 36: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UpdateRecentMessageNotificationCallback.class).onUpdateRecentMessageNotification();
        break;
      }
      // Layout for id 37 is one uint32.
      case 37: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.NewImMessageNotificationCallback.class).onNewImMessageNotification(unHelper.popUint32());
        break;
      }
      case 38: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChatImMessageArrivedCallback.class).onChatImMessageArrived(unHelper.popList(Types.ImMessage.class));
        break;
      }
      // Ids 39 and 41 to 45 each read one boolean, while id 40 between them reads nothing.
      case 39: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AddFollowNotificationCallback.class).onAddFollowNotification(unHelper.popBool());
        break;
      }
      case 40: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.CancelFollowNotificationCallback.class).onCancelFollowNotification();
        break;
      }
      case 41: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AddBlackNotificationCallback.class).onAddBlackNotification(unHelper.popBool());
        break;
      }
      case 42: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.CancelBlackNotificationCallback.class).onCancelBlackNotification(unHelper.popBool());
        break;
      }
      case 43: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.GetFollowListNotificationCallback.class).onGetFollowListNotification(unHelper.popBool());
        break;
      }
      case 44: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.GetFansListNotificationCallback.class).onGetFansListNotification(unHelper.popBool());
        break;
      }
      case 45: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.GetBlackListNotificationCallback.class).onGetBlackListNotification(unHelper.popBool());
        break;
      }
      // Ids 46 to 49 carry no fields and leave the payload unread.
      case 46: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChargeSuccessedNotificationCallback.class).onChargeSuccessedNotification();
        break;
      }
      case 47: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChargeFailedNotificationCallback.class).onChargeFailedNotification();
        break;
      }
      case 48: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChargeCancelNotificationCallback.class).onChargeCancelNotification();
        break;
      }
      case 49: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChannelUserFetchedNotificationCallback.class).onChannelUserFetchedNotification();
        break;
      }
      case 50: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChatImMessageNotificationCallback.class).onChatImMessageNotification(unHelper.popString());
        break;
      }
      case 51: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ChatRoomChatMessageArrivedCallback.class).onChatRoomChatMessageArrived(unHelper.popPackable(Types.ImMessage.class));
        break;
      }
      case 52: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.JoinChatRoomNotificationCallback.class).onJoinChatRoomNotification();
        break;
      }
      case 53: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.CreateChatRoomFailNotificationCallback.class).onCreateChatRoomFailNotification();
        break;
      }
      case 54: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.CreateChatRoomSuccessNotificationCallback.class).onCreateChatRoomSuccessNotification();
        break;
      }
      case 55: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.QueryMyChatRoomNoExsitNotificationCallback.class).onQueryMyChatRoomNoExsitNotification();
        break;
      }
      case 56: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.QueryMyChatRoomNotificationCallback.class).onQueryMyChatRoomNotification();
        break;
      }
      case 57: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AdvertDownloadOverCallback.class).onAdvertDownloadOver();
        break;
      }
      case 58: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.VerifyCodeReceivedCallback.class).onVerifyCodeReceived(unHelper.popPackable(Types.VerifyCodeReceivedData.class));
        break;
      }
      case 59: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.TextVoiceDataCallback.class).onTextVoiceData(unHelper.popPackable(Types.TextVoiceData.class));
        break;
      }
      case 60: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ServerSettingFetchedNotificationCallback.class).onServerSettingFetchedNotification();
        break;
      }
      case 61: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.BindingMobileFetchedNotificationCallback.class).onBindingMobileFetchedNotification();
        break;
      }
      // Ids 62 to 66 each read one packed object whose type is fixed by the case. Id 67 reads a
      // list of SRoomEmotion, the list form of the object id 65 reads.
      case 62: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomInfoUpdatedNotification.class).onSmallRoomInfoUpdatedNotification(unHelper.popPackable(Types.SRoomInfo.class));
        break;
      }
      case 63: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomSeatsInfoNotification.class).onSmallRoomSeatsInfoNotification(unHelper.popPackable(Types.SSmallRoomSeatInfo.class));
        break;
      }
      case 64: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomStateChangeNotification.class).onSmallRoomStateChangeNotification(unHelper.popPackable(Types.SSmallRoomStatChangeInfo.class));
        break;
      }
      case 65: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PluginSendEmotionNotification.class).onPluginSendEmotionNotification(unHelper.popPackable(Types.SRoomEmotion.class));
        break;
      }
      case 66: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PluginSendFlowerNotification.class).onPluginSendFlowerNotification(unHelper.popPackable(Types.SRoomSendFlowerInfo.class));
        break;
      }
      case 67: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PluginSendEmotionTogetherNotification.class).onPluginSendEmotionTogetherNotification(unHelper.popList(Types.SRoomEmotion.class));
        break;
      }
      case 68: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PluginEmotionConfigFetchedNotification.class).onPluginEmotionConfigFetchedNotification();
        break;
      }
      case 69: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.K520ActivityNotification.class).onk520ActivityNotification(unHelper.popPackable(Types.S520ActInfo.class));
        break;
      }
      // Id 70 reads a list of SBillBoardChangeInfo.
      case 70: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.BillBoardChangedNotification.class).onBillBoardChangedNotification(unHelper.popList(Types.SBillBoardChangeInfo.class));
        break;
      }
      // Ids 71 and 72 each read one long and go to two separate observer interfaces.
      case 71: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SendMessageSFailNotification.class).onSendMessageSFailNotification(unHelper.popLong());
        break;
      }
      case 72: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SendMessageSuccessNotification.class).onSendMessageSuccessNotification(unHelper.popLong());
        break;
      }
      case 73: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AppSeatAnimationNotification.class).onAppSeatAnimationNotification(unHelper.popPackable(Types.SAppSeatAnimationInfo.class));
        break;
      }
      case 74: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PropsFullServiceNotification.class).onPropsFullServiceNotification(unHelper.popPackable(Types.SPropsFullServiceInfo.class));
        break;
      }
      case 75: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AppToWebNotification.class).onAppToWebNotification(unHelper.popPackable(Types.SAppToWebBroadcastInfo.class));
        break;
      }
      case 76: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.BaoDengUrlNotification.class).onBaoDengUrlNotification(unHelper.popPackable(Types.SBaoDengUrlInfo.class));
        break;
      }
      case 77: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.DecorationUsedNotification.class).onDecorationUsedNotification(unHelper.popPackable(Types.SSeatDecorationInfo.class));
        break;
      }
      case 78: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AnimEmotionNotification.class).onAnimEmotionNotification(unHelper.popPackable(Types.SAnimEmoticonInfo.class));
        break;
      }
      case 79: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.EmotionConfigFetchedNotification.class).onEmotionConfigFetchedNotification();
        break;
      }
      case 80: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.DecorationEmotionConfigFetchedNotification.class).onDecorationEmotionConfigFetchedNotification();
        break;
      }
      case 81: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.FreeGiftStatusNotification.class).onFreeGiftStatusNotification(unHelper.popPackable(Types.SFreeGiftStatusInfo.class));
        break;
      }
      case 82: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.MyRoomInfoFetchedNotification.class).onMyRoomInfoFetchedNotification();
        break;
      }
      // Id 83 decodes one int as EJoinRoomType.
      case 83: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.JoinChannelSuccessNotification.class).onJoinChannelSuccessNotification(Types.EJoinRoomType.valueOf(unHelper.popInt()));
        break;
      }
      // Id 84 reads the same uint32-to-uint32 map shape as id 30.
      case 84: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.KAuidoMicUserVolumeNotification.class).onKAuidoMicUserVolumeNotification(unHelper.popUint32KeyUint32Map());
        break;
      }
      case 85: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.MicStateInfoEventNotification.class).onMicStateInfoEventNotification();
        break;
      }
      case 86: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.HandsFreeStateChangedNotification.class).onHandsFreeStateChangedNotification();
        break;
      }
      case 87: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AudioCaptureErrorNotification.class).onAudioCaptureErrorNotification();
        break;
      }
      case 88: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.InviteFriendBroadcastNotification.class).onInviteFriendBroadcastNotification(unHelper.popPackable(Types.SInviteFriend.class));
        break;
      }
      // The next case after this one is 91: id 90 has no case and reaches default.
      case 89: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ObtainFreeTicketNoticeNotification.class).onObtainFreeTicketNoticeNotification(unHelper.popPackable(Types.SObtainFreeTicket.class));
        break;
      }
      case 91: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.DekeyReceivedNotification.class).onDekeyReceivedNotification(unHelper.popUint32());
        break;
      }
      case 92: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.DekeyFailedNotification.class).onDekeyFailedNotification();
        break;
      }
      case 93: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ReadyToJoinCompereNotification.class).onReadyToJoinCompereNotification();
        break;
      }
      // After id 94 the next case is 96: id 95 has no case and reaches default.
      case 94: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.InviteChorusFailedNotification.class).onInviteChorusFailedNotification();
        break;
      }
      case 96: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.WhisperTextNotification.class).onWhisperTextNotification(unHelper.popPackable(Types.SWhisperTextInfo.class));
        break;
      }
      case 97: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SeatDecorationNotification.class).onSeatDecorationNotification(unHelper.popPackable(Types.SSeatDecorationInfo.class));
        break;
      }
      // Ids 98 to 100 each read one packed object of the type named in the call.
      case 98: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UserEnterNotification.class).onUserEnterNotification(unHelper.popPackable(Types.SUserEnterBroadCast.class));
        break;
      }
      case 99: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.UserLeaveNotification.class).onUserLeaveNotification(unHelper.popPackable(Types.SUserLeaveBroadCast.class));
        break;
      }
      case 100: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AccountFreezeNotification.class).onAccountFreezeNotification(unHelper.popPackable(Types.SAccountFreezeInfo.class));
        break;
      }
      case 101: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.IsNewUserFetchedNotification.class).onIsNewUserFetchedNotification();
        break;
      }
      // Ids 102 to 107 carry no fields.
      case 102: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderMakeCPNotification.class).onThunderMakeCPNotification();
        break;
      }
      case 103: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderThrowNotification.class).onThunderThrowNotification();
        break;
      }
      case 104: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderPickQuestionNotification.class).onThunderPickQuestionNotification();
        break;
      }
      case 105: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderExplodedNotification.class).onThunderExplodedNotification();
        break;
      }
      case 106: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderClearNotification.class).onThunderClearNotification();
        break;
      }
      case 107: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderConfirmAnswerResultNotification.class).onThunderConfirmAnswerResultNotification();
        break;
      }
      case 108: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.StartThunderProtectNotification.class).onStartThunderProtectNotification(unHelper.popPackable(Types.SStartThunderProtectInfo.class));
        break;
      }
      case 109: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderResultNotification.class).onThunderResultNotification(unHelper.popPackable(Types.SThunderResultNoticeInfo.class));
        break;
      }
      // Id 110 reads a signed int, while id 111 reads a uint32.
      case 110: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderProtectUserNotification.class).onThunderProtectUserNotification(unHelper.popInt());
        break;
      }
      case 111: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderMateAnsweredNotification.class).onThunderMateAnsweredNotification(unHelper.popUint32());
        break;
      }
      case 112: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ThunderMateResultNotification.class).onThunderMateResultNotification(unHelper.popPackable(Types.SPublishNewThunderResult.class));
        break;
      }
      case 113: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.ActivityInfoNotification.class).onActivityInfoNotification(unHelper.popPackable(Types.SActivityInfoBroadcast.class));
        break;
      }
      // Ids 114 and 115 both read a packed SFriendMessage and differ only in the observer
      // interface.
      case 114: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.AddFriendNotification.class).onAddFriendNotification(unHelper.popPackable(Types.SFriendMessage.class));
        break;
      }
      case 115: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.FriendVerifyNotification.class).onFriendVerifyNotification(unHelper.popPackable(Types.SFriendMessage.class));
        break;
      }
      case 116: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.BlackListUpdatedNotification.class).onBlackListUpdatedNotification();
        break;
      }
      case 117: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.FriendListUpdatedNotification.class).onFriendListUpdatedNotification();
        break;
      }
      case 118: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomUserChangeNotification.class).onSmallRoomUserChangeNotification(unHelper.popPackable(Types.SSmallRoomUserChangeInfo.class));
        break;
      }
      case 119: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomActivityNotification.class).onSmallRoomActivityNotification(unHelper.popPackable(Types.SSmallRoomActivityInfo.class));
        break;
      }
      case 120: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomRecommendChannelFetchedNotification.class).onSmallRoomRecommendChannelFetchedNotification(unHelper.popPackable(Types.SRoomInfo.class));
        break;
      }
      case 121: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomLockChangedNotification.class).onSmallRoomLockChangedNotification(unHelper.popBool());
        break;
      }
      case 122: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomJoinSuccessNotification.class).onSmallRoomJoinSuccessNotification();
        break;
      }
      // Ids 123 to 125 each decode one int into a different enum: TRoomResultType,
      // TRoomSeatUserStatus and TRoomChangeSeatType.
      case 123: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomJoinFailedNotification.class).onSmallRoomJoinFailedNotification(Types.TRoomResultType.valueOf(unHelper.popInt()));
        break;
      }
      case 124: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomMineForbiddenChangedNotification.class).onSmallRoomMineForbiddenChangedNotification(Types.TRoomSeatUserStatus.valueOf(unHelper.popInt()));
        break;
      }
      case 125: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomBeingDraggedNotification.class).onSmallRoomBeingDraggedNotification(Types.TRoomChangeSeatType.valueOf(unHelper.popInt()));
        break;
      }
      case 126: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomChatMessageArrived.class).onSmallRoomChatMessageArrived(unHelper.popPackable(Types.ImMessage.class));
        break;
      }
      case 127: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomUserListChangedNotification.class).onSmallRoomUserListChangedNotification();
        break;
      }
      case 128: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomBeingKickedNotification.class).onSmallRoomBeingKickedNotification();
        break;
      }
      case 129: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomQuitNotification.class).onSmallRoomQuitNotification();
        break;
      }
      case 130: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.SmallRoomOwnerMicOpenedNotification.class).onSmallRoomOwnerMicOpenedNotification();
        break;
      }
      case 131: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PluginTrueWordsNotification.class).onPluginTrueWordsNotification(unHelper.popPackable(Types.STrueWordsInfo.class));
        break;
      }
      case 132: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.PluginMatchTrueWordsNotification.class).onPluginMatchTrueWordsNotification(unHelper.popPackable(Types.STrueWordsMatchInfo.class));
        break;
      }
      // Id 133 is the highest handled id and reads a packed SCheckUpdateInfo.
      case 133: {
        NotificationCenter.INSTANCE.getObserver(NativeMapModelCallback.CheckUpdateNotification.class).onCheckUpdateNotification(unHelper.popPackable(Types.SCheckUpdateInfo.class));
        break;
      }
      // Unhandled ids, including 90, 95 and anything above 133 or below 1, log an error under the
      // tag Core. No observer is fetched and the payload is not read.
      default: {
        Log.e("Core", "not matched handler found for dispatchId: " + String.valueOf(dispatchId));
        break;
      }
    }
  }

  /**
   * Outbound call into native code with an id and a byte payload, returning bytes. Being native,
   * it is bound through JNI, so the library providing it must be loaded before the first call, or
   * the runtime throws UnsatisfiedLinkError.
   */
  public static native byte[] callNative(int id, byte[] data);
}
