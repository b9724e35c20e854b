// Stand-in for the media SDK's channel entry (com.duowan.mobile.basemedia.api.channel): there is
// no media session; it keeps where the user stands toward a channel and its mic queue, as the host
// sets them.
package com.duowan.mobile.basemedia.api.channel;

import com.garvato.core.channel.ChannelInfo;
import com.garvato.core.channel.ChannelState;

public class ChannelApi {
    public static final class Factory {
        private static final ChannelApi API = new ChannelApi();

        public static ChannelApi get() {
            return API;
        }
    }

    /** The one channel entry, as Factory.get(). */
    public static ChannelApi get() {
        return Factory.get();
    }

    private volatile ChannelState channelState = ChannelState.No_Channel;
    private volatile ChannelInfo currentChannelInfo = new ChannelInfo();

    /** The channel the user is in; all sids 0 when none. */
    public ChannelInfo getCurrentChannelInfo() {
        return currentChannelInfo;
    }

    /** The channel being joined: with no media session here, the one the user is in. */
    public long getJoiningTopSid() {
        return currentChannelInfo.topSid;
    }

    public long getJoiningSubSid() {
        return currentChannelInfo.subSid;
    }

    /** The room template of the channel the user is in; empty when none. */
    public String getTemplateId() {
        return currentChannelInfo.templateid;
    }

    public void setCurrentChannelInfo(ChannelInfo info) {
        currentChannelInfo = info == null ? new ChannelInfo() : info;
    }

    private final java.util.Set<Long> micOrder = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private final java.util.List<Long> micQueue = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The users queued for the mic, as the host sets them. */
    public void setMicOrder(java.util.Collection<Long> uids) {
        micOrder.clear();
        micOrder.addAll(uids);
        micQueue.clear();
        micQueue.addAll(uids);
    }

    /** The user holding the top of the mic queue (the current speaker); 0 when the queue is empty. */
    public long getCurrentTopMicId() {
        java.util.List<Long> queue = getCurrentMicQueue();
        return queue.isEmpty() ? 0 : queue.get(0);
    }

    /** The mic queue in its order, first speaker first. */
    public java.util.List<Long> getCurrentMicQueue() {
        return new java.util.ArrayList<>(micQueue);
    }

    private volatile com.garvato.core.channel.ChannelLoginUserPowerInfo loginUserPowerInfo =
            new com.garvato.core.channel.ChannelLoginUserPowerInfo();

    /** The signed-in user's roles and voice flags in the current channel, as the host sets them. */
    public com.garvato.core.channel.ChannelLoginUserPowerInfo getCurrentChannelLoginUserPowerInfo() {
        return loginUserPowerInfo;
    }

    public void setCurrentChannelLoginUserPowerInfo(com.garvato.core.channel.ChannelLoginUserPowerInfo info) {
        loginUserPowerInfo = info == null ? new com.garvato.core.channel.ChannelLoginUserPowerInfo() : info;
    }

    public boolean isUserInMicOrder(long uid) {
        return micOrder.contains(uid);
    }

    /** Takes the signed-in user out of the mic queue. */
    public void sessMicLeaveReq() {
        micOrder.remove(com.yy.mobile.bizmodel.login.LoginManager.getUserId());
        micQueue.remove(com.yy.mobile.bizmodel.login.LoginManager.getUserId());
    }

    /** Puts the signed-in user at the end of the mic queue. */
    public void sessMicJoinReq() {
        long uid = com.yy.mobile.bizmodel.login.LoginManager.getUserId();
        if (micOrder.add(uid)) {
            micQueue.add(uid);
        }
    }

    /** Takes uid out of the mic queue. */
    public void sessMicKickOffReq(long uid) {
        micOrder.remove(uid);
        micQueue.remove(uid);
    }

    public ChannelState getChannelState() {
        return channelState;
    }

    public void setChannelState(ChannelState state) {
        channelState = state;
    }

    private final androidx.collection.LongSparseArray<Long> micMultiList = new androidx.collection.LongSparseArray<>();

    /** The users on the channel's multi-mic (chorus) list, by uid. */
    public androidx.collection.LongSparseArray<Long> getMicMultiList() {
        synchronized (micMultiList) {
            return micMultiList.clone();
        }
    }

    public void setMicMultiList(long[] uids) {
        synchronized (micMultiList) {
            micMultiList.clear();
            for (long uid : uids) {
                micMultiList.put(uid, uid);
            }
        }
    }
    /** The channel the user is in, as the athena channel service names it. */
    public ChannelInfo getCurrentChannel() {
        return currentChannelInfo;
    }

    private final java.util.Map<Long, Integer> subChannelOnlineCount = new java.util.concurrent.ConcurrentHashMap<>();

    /** The users online in a subchannel, as the host last set it; 0 when unknown. */
    public int getSubChannelOnlineCount(long subSid) {
        Integer count = subChannelOnlineCount.get(subSid);
        return count == null ? 0 : count;
    }

    public void setSubChannelOnlineCount(long subSid, int count) {
        subChannelOnlineCount.put(subSid, count);
    }
}
