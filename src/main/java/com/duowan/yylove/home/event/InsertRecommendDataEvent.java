/*
 * Wraps one RecommendData reference, which may be null, set at construction and exposed read-only
 * through a getter.
 */
package com.duowan.yylove.home.event;

import android.support.annotation.Nullable;

import com.duowan.cydemex.home.recommend.RecommendData;

public class InsertRecommendDataEvent {
    private RecommendData recommendData;

    public InsertRecommendDataEvent(@Nullable RecommendData recommendData) {
        this.recommendData = recommendData;
    }

    /**
     * Callers must handle null, since the constructor accepts a null reference.
     */
    @Nullable
    public RecommendData getRecommendData() {
        return recommendData;
    }
}
