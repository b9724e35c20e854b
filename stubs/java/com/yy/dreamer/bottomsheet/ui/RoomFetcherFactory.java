// Stand-in for the platform bottom sheet's fetcher registry (com.yy.dreamer.bottomsheet.ui), a host type that no
// registry serves: one dynamic fetcher per room type, made on first ask; the room sets what it delegates to.
package com.yy.dreamer.bottomsheet.ui;

import com.duowan.mobile.dispatcher.model.RoomType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import menufetcher.DynamicMenuActionFetcher;

public final class RoomFetcherFactory {
    public static final RoomFetcherFactory INSTANCE = new RoomFetcherFactory();
    public static final Companion Companion = new Companion();

    private final Map<RoomType, DynamicMenuActionFetcher> fetchers = new ConcurrentHashMap<>();

    public roommenu.RoomFetcher get(RoomType roomType) {
        return fetchers.computeIfAbsent(roomType, type -> new DynamicMenuActionFetcher());
    }

    public static final class Companion {
        public roomfetcher.RoomFetcher getRoomFetcher(RoomType roomType) {
            return INSTANCE.get(roomType);
        }
    }
}
