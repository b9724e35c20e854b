/*
 * Supplies empty bodies for a set of ImChatHandler callbacks, so a concrete handler only overrides
 * the ones it acts on. Each override here ignores its arguments and returns with no effect. The
 * constructor is package-private, so only subclasses in this package can be created.
 */
package com.duowan.yylove.yysdkpackage.im.contract.chat;

import android.os.Looper;
import android.util.Pair;

import com.im.outlet.imchat.ImChatHandler;
import com.im.protocol.base.ImChatProtocol;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractNeededHandler extends ImChatHandler {

    /**
     * Passes the Looper straight to ImChatHandler and does no other setup, so subclasses must hold
     * any state they need themselves.
     */
    AbstractNeededHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void onImGetKeFuStatusRes(long l, long l1, int i, Map<Integer, String> map) {

    }

    @Override
    public void onImMsgVerifyCaRes(long l, int i, Map<Integer, String> map) {

    }

    @Override
    public void onImAppForwardStatus(long l, long l1, int i) {

    }

    @Override
    public void onImAnalyzerMsgAlert(byte b, long l, long l1, long l2, int i, String s, long l3, long l4) {

    }

    @Override
    public void onImChatStrangerTextType(Map<Long, Byte> map) {

    }

    @Override
    public void onImResetStrangerTextType(int i) {

    }

    @Override
    public void onImRevertImMsgRes(long l, long l1, long l2, int i) {

    }

    @Override
    public void onImRevertImMsgNotify(long l, long l1, long l2, int i) {

    }

    /**
     * This is deprecated here too, and like the rest it does nothing, so a subclass sees no effect
     * from it unless it overrides it.
     */
    @Deprecated
    @Override
    public void onNewMsgAndReadInfoNotify(long l, long l1, long l2, long l3) {

    }

    /**
     * The voice-chat callbacks from here through onImVoiceChatRecvQuit are all ignored; a subclass
     * that must react to them overrides each one it needs.
     */
    @Override
    public void onImVoiceChatSendChannelRes(long l, long l1, boolean b) {

    }

    @Override
    public void onImVoiceChatRecvChannel(String s, long l, long l1, long l2) {

    }

    @Override
    public void onImVoiceChatAckInviteRes(long l, long l1, boolean b) {

    }

    @Override
    public void onImVoiceChatRecvAck(String s, long l, long l1, boolean b) {

    }

    @Override
    public void onImVoiceChatInviteRes(long l, long l1, boolean b) {

    }

    @Override
    public void onImVoiceChatRecvInvite(String s, long l, long l1) {

    }

    @Override
    public void onImVoiceChatQuitRes(long l, long l1, boolean b) {

    }

    @Override
    public void onImVoiceChatRecvQuit(String s, long l, long l1, long l2) {

    }

    /**
     * The pull-result callbacks that follow discard their message and status maps, so a subclass
     * that reads pulled messages must override the exact variant it receives.
     */
    @Override
    public void onPullImChatAppMsgRes(long l, long l1, Map<Long, ImChatProtocol.ClientImChatMsgList> map) {

    }

    @Override
    public void onPullLoginImChatAppMsgRes(long l, long l1, Map<Long, ImChatProtocol.ClientImChatMsgList> map, Map<Long, Pair<Long, Long>> map1) {

    }

    @Override
    public void onPullLoginImChatMsgRes(long l, long l1, Map<Long, ImChatProtocol.ClientImChatMsgList> map, Map<Long, Pair<Long, Long>> map1) {

    }

    @Override
    public void onPullLoginImChatAppMsgResV2(long l, long l1, Map<Long, ImChatProtocol.ClientImChatMsgList> map, Map<Long, ImChatProtocol.ClientImChatMsgStatus> map1) {

    }

    @Override
    public void onPullImChatHistoryMsgRes(int i, long l, Collection<ImChatProtocol.ClientImChatMsgInfo> collection) {

    }
}
