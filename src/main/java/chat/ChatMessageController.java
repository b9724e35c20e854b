/*
 * Chat controller contract for appending gift, puzzle, welcome, system and notify messages to the
 * public chat, for sending messages, and for configuring medals and the chat layout. The nested
 * helper supplies default arguments for the nine-argument appendGiftChannelMsg. It logs every
 * argument through LogInjectManager, rejects a non-null marker, then replaces each argument whose
 * mask bit is set with its default before calling the controller.
 */
package chat;

import android.widget.RelativeLayout;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.yy.mobile.ui.basicchanneltemplate.component.IComponentRoot;
import com.cydemex.mobile.gift.AllMicReceiveGiftInfo;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;
import com.cydemex.mobile.gift.model.SSendActivityMedalExpand;
import com.duowan.cydemex.engagement.data.SSendGiftInfoExpand;
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChatMessageController {

    /**
     * The helper below passes its format argument as count and its textSize argument as type.
     */
    void appendGiftChannelMsg(long fromUid, @Nullable String fromNick, long toUid, @Nullable String toNick,
            @NotNull String count, int type, int fontSize, int cachedCount, @Nullable GiftNormalReceiveBroadInfo gift);

    void sendMessage(@Nullable GiftNormalReceiveBroadInfo msg);

    void sendMessage(@NotNull String nick, @NotNull String msg);

    void appendPuzzleChannelMsg(long uid, @Nullable String nick, int type, @NotNull String title, int count,
            @NotNull String content);

    void configChatLayoutParams(@NotNull String nick, @NotNull RelativeLayout.LayoutParams params);

    void notifyChatActiveState(boolean active);

    void fillInMedalExpand(@NotNull SSendGiftInfoExpand medalExpand);

    void removeCydeMexMedalConfig();

    @Nullable
    SSendActivityMedalExpand parseMedalExpand(@NotNull String extra);

    void addMakeFriendMedalEntry(int mEntry, @NotNull String entryGroupName);

    void addMakeFriendQingrenMedalEntry(int mEntry);

    void configChatMedalImgResource();

    void sendSubscribeMessage(long uid, @NotNull String nick, @NotNull String count);

    void appendWelcomeMsg(long uid, @NotNull String nick, @NotNull String count);

    void sendNotifyMsg(@NotNull String str);

    void sendDragOnMicMessage(long uid, @NotNull String nick, @NotNull String count);

    void handleCommonScreenAction(@Nullable IComponentRoot root, @NotNull LifecycleProvider<?> provider);

    void setBaiRenZhanMedal(int level);

    void setMyQingHuaLiaoRenMedal();

    void appendSystemMsg(@NotNull String msg);

    void showChatInputBroadcast(boolean show);

    void appendGiftChannelMsg(@NotNull NormalGiftChannelMsgData newItem);

    void appendBaojiWaterBillMsg(@NotNull GiftNormalReceiveBroadInfo newItem, @Nullable String giftCount, int giftId,
            @Nullable SSendActivityMedalExpand giftExpand,
            @Nullable LovePluginGiftProto.ReceiveGiftExpandInfo senderExpand, @Nullable String m2o_receiverNick);

    void appendAllMicGiftChannelMsg(@NotNull AllMicReceiveGiftInfo info, @NotNull List<AllMicReceiveGiftInfo> gift1s,
            boolean newInfo);

    /**
     * Holds static helpers only; being abstract, it cannot be instantiated directly.
     */
    abstract class ChatMessageDefaults {

        // Each set bit in mask replaces the matching argument with its default value.
        public static void appendGiftChannelMsg2(ChatMessageController controller, long count, String direction,
                long count2, String direction2, String format, int textSize, int fontSize, int cachedCount,
                GiftNormalReceiveBroadInfo gift, int mask, Object marker) {
            // Slot 0 holds the helper's name and slots 1 to 12 hold each argument in order, mask
            // and marker included, so the log shows the caller's values before any default is
            // applied.
            Object[] args = new Object[13];
            // Used when mask bit 0x20 is set; it fills the controller's type parameter.
            int defaultTextSize = 0;
            args[0] = "appendGiftChannelMsg$default";
            args[1] = controller;
            args[2] = Long.valueOf(count);
            args[3] = direction;
            args[4] = Long.valueOf(count2);
            args[5] = direction2;
            args[6] = format;
            args[7] = Integer.valueOf(textSize);
            args[8] = Integer.valueOf(fontSize);
            args[9] = Integer.valueOf(cachedCount);
            args[10] = gift;
            args[11] = Integer.valueOf(mask);
            args[12] = marker;
            LogInjectManager.info("Inject_IPublicChatCore$DefaultImpls", args);
            // A non-null marker aborts before the controller call, so the message is logged but
            // never appended.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: appendGiftChannelMsg");
            }
            // Bits map to arguments: 1 fromUid, 2 fromNick, 4 toUid, 8 toNick, 0x10 count, 0x20
            // type, 0x40 fontSize, 0x80 cachedCount, 0x100 gift. With mask 0xC0, which is 0x40
            // plus 0x80, the call passes fontSize 18 and cachedCount 18 and keeps the other
            // arguments. Mask 0 passes every argument unchanged.
            controller.appendGiftChannelMsg((mask & 1) != 0 ? 0L : count, (mask & 2) != 0 ? "" : direction,
                    (mask & 4) != 0 ? 0L : count2, (mask & 8) != 0 ? "" : direction2,
                    (mask & 0x10) == 0 ? format : "", (mask & 0x20) == 0 ? textSize : defaultTextSize,
                    (mask & 0x40) != 0 ? 18 : fontSize, (mask & 0x80) != 0 ? 18 : cachedCount,
                    (mask & 0x100) != 0 ? null : gift);
        }
    }
}
