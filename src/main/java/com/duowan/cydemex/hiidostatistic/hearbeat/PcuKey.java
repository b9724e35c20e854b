package com.duowan.cydemex.hiidostatistic.hearbeat;

/**
 * Key of one watched video stream in ChannelPcuMonitor: the stream id and the uid it goes to.
 */
class PcuKey {
    private final long streamId;
    private final long streamToUid;

    PcuKey(long streamId, long streamToUid) {
        this.streamId = streamId;
        this.streamToUid = streamToUid;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PcuKey)) {
            return false;
        }
        PcuKey other = (PcuKey) o;
        return streamId == other.streamId && streamToUid == other.streamToUid;
    }

    @Override
    public int hashCode() {
        return 31 * Long.hashCode(streamId) + Long.hashCode(streamToUid);
    }

    @Override
    public String toString() {
        return "PcuKey{" + streamId + ", " + streamToUid + "}";
    }
}
