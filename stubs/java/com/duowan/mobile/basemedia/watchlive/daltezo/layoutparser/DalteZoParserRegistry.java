// Stand-in for the media SDK's layout parser registry (watchlive.daltezo): keeps the registered
// factories; the player asks it for the first parser that lays out the current video.
package com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser;

import com.yy.mobile.sdkwrapper.flowmanagement.base.entity.VideoSizeInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DalteZoParserRegistry {
    private static final List<DalteZoParsersFactory> FACTORIES = new CopyOnWriteArrayList<>();

    private DalteZoParserRegistry() {
    }

    public static void register(DalteZoParsersFactory factory) {
        if (!FACTORIES.contains(factory)) {
            FACTORIES.add(factory);
        }
    }

    public static void unregister(DalteZoParsersFactory factory) {
        FACTORIES.remove(factory);
    }

    /** The first parser, in registration order, that lays out the video; null when none does. */
    public static DalteZoParser findParser(VideoSizeInfo sizeInfo) {
        for (DalteZoParsersFactory factory : FACTORIES) {
            for (DalteZoParser parser : factory.onCreateParsers()) {
                if (parser.intercept(sizeInfo)) {
                    return parser;
                }
            }
        }
        return null;
    }
}
