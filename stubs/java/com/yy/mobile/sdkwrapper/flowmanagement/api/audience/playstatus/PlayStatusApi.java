// Stand-in for the media SDK's flow management (com.yy.mobile.sdkwrapper.flowmanagement): the play-status
// handler: keeps its listeners and answers from the states VideoPlayStatusManager holds.
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience.playstatus;

import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatus;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusEventHandler;
import com.yy.mobile.sdkwrapper.flowmanagement.base.audience.playstatus.VideoPlayStatusListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayStatusApi implements VideoPlayStatusEventHandler {
    private static final PlayStatusApi INSTANCE = new PlayStatusApi();

    private final List<VideoPlayStatusListener> listeners = new CopyOnWriteArrayList<>();

    public static PlayStatusApi getInstance() {
        return INSTANCE;
    }

    @Override
    public void addVideoPlayStatusListener(VideoPlayStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeVideoPlayStatusListener(VideoPlayStatusListener listener) {
        listeners.remove(listener);
    }

    @Override
    public VideoPlayStatus getVideoPlayStatus(long uid) {
        return VideoPlayStatusManager.getInstance().getVideoPlayStatus(uid);
    }
}
