package guest;

import video.dating.model.VideoCapInfo;

/** The cap (crown) a guest of the party room wears: its level and its image. */
public class CapInfo {
    private final long level;
    private final String url;

    public CapInfo(VideoCapInfo cap) {
        this.level = cap.getCapLevel();
        this.url = cap.getCapRc();
    }

    public long getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }
}
