/*
 * Declares reporting calls: point reports on a named channel, optionally with extra string
 * key-value info, timing metrics with a result code, completion-rate events and user-id lists, and
 * a non-null map of room parameters.
 */
package com.cydemex.gameapi.service;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface ReportService {

    void report(@NotNull String channelName, @NotNull String point);

    void report(@NotNull String channelName, @NotNull String point, @NotNull Map<String, String> extInfos);

    void reportMetric(int consumeTime, int code, long startTime);

    void reportMetricStop(@NotNull String getcTopCydemexContributionConfig, int code, boolean isFromNet);

    void markCompletionRateEvent(@NotNull String name,
                                 @NotNull String sceneId,
                                 @NotNull String desc);

    void markCompletionRateUidList(@NotNull List<Long> uidList);

    void stopUICount();

    @NotNull Map<String, String> getRoomParams();
}
