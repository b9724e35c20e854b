/*
 * Contract for gift effect checks: turning a received gift broadcast plus one effect entry into an
 * asynchronous list of config results, and a yes or no on whether effects may show.
 */
package app.gift;

import com.yy.mobile.plugin.fennero.gift.GiftConfigResult;
import com.cydemex.mobile.gift.model.LovePluginGiftProto;
import com.cydemex.mobile.gift.torlatec.bean.GiftNormalReceiveBroadInfo;

import io.reactivex.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 礼物特效相关
 */
public interface GiftEffectChecker {

    /**
     * Both inputs must be non-null; the returned Observable itself is never null.
     */
    @NotNull
    Observable<List<GiftConfigResult>> parseMp4Keys(@NotNull GiftNormalReceiveBroadInfo item
            , @NotNull LovePluginGiftProto.EffectInfo effect);

    /**
     * 是否能显示礼物特效
     */
    boolean canShowGiftEffect();
}
