package com.cydemex.dreamer.selvivik;

import com.yy.android.yyloveplaysdk.modelbase.services.HttpService;
import com.cydemex.dreamer.selvivik.entity.ShineBorderConfig;
import com.cydemex.dreamer.selvivik.entity.ShineResponse;
import com.cydemex.mobile.gift.selvivik.LocalShineNotice;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

/**
 * Shine camera network calls. getPreloadConfig answers through a callback, while
 * uploadSelviVikData returns an Observable for the caller.
 */
public interface SelviVikService {

    void getPreloadConfig(@NotNull HttpService.RspCallBack<ShineBorderConfig> callBack);

    @NotNull
    Observable<ShineResponse> uploadSelviVikData(@NotNull String templateId, @NotNull LocalShineNotice localShineNotice);
}
