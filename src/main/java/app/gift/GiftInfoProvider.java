/*
 * Contract a host implements for gift data, keyed mostly by gift id: names, icons, types, prices
 * and effects, the user's package ids, and two send calls. Nullability annotations mark which
 * lookups may return null; callers must check those and may rely on the rest being non-null.
 */
package app.gift;

import com.cydemex.mobile.gift.model.LovePluginGiftProto;
import com.cydemex.mobile.gift.model.RandomGiftEffect;

import java.util.List;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 礼物模块接入
 */
public interface GiftInfoProvider {

    /**
     * May return null, so callers must check before use.
     */
    @Nullable
    RandomGiftEffect getRandomGiftEffectType(int megaId, int effectId);

    /**
     * Nullable, unlike getGiftIcon and getGiftNameAndUrl, which are never null.
     */
    @Nullable
    String getGiftName(long giftId);

    @NotNull
    String getGiftIcon(long giftId);

    @NotNull
    Pair<String, String> getGiftNameAndUrl(long giftId);

    int getGiftType(long giftId);

    @NotNull
    List<Integer> getMyPackageIds();

    int getGiftPrice(long giftId);

    void queryGiftPackage();

    @NotNull
    List<LovePluginGiftProto.EffectInfo> getGiftEffect(long giftId);

    @NotNull
    List<LovePluginGiftProto.SimpleGiftEffect> getAllGiftEffectList();

    /**
     * sendUsers accepts a list of any GiftSendUser subtype; the seat map JSON and pay ticket may
     * be null.
     */
    void sendPropToMultiRecv(long roomId, long gid, long promoteId, int sendUserCount, long cntUsers,
                             @Nullable String LSSeatIdMapJson, @NotNull List<? extends LovePluginGiftProto.GiftSendUser> sendUsers,
                             @Nullable String payInfoTicket, int grade);

    /**
     * Takes a single cntUserId instead of a user list and adds a nullable gameType.
     */
    void sendProp(long promoteId, long cntUserId, long gid, int giftListNum,
                  long neMicId, @Nullable String LSSeatIdMapJson, long roomId,
                  @Nullable String payInfoTicket, @Nullable String gameType, int grade);

    /**
     * Whether it is an AR gift
     */
    boolean isArGift(long giftId);

    /**
     * Receives the send outcome as a success flag plus a code.
     */
    void notifyRandomGiftAckOnSendResult(boolean success, int code);
    
    /**
     * 是否扣送礼人声望值的礼物
     */
    boolean isDecreaseCharmGift(long giftId);

    boolean isComboBlackList(long giftId);

    boolean isSupportComboShow(long giftId);
}
