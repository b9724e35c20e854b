/*
 * Describes an SVGA animation to play: its url plus transparency, layer count, gift configs and
 * autoplay. Each constructor sets a different subset of these.
 */
package app.event.args;

import com.yy.mobile.plugin.fennero.gift.GiftConfigResult;

import java.util.List;

public class SvgaShowedEvent {
    public String url;
    public boolean transparent;
    /**
     * Defaults to 3 unless a constructor that takes layerSize overrides it.
     */
    public int layerSize = 3;
    public List giftConfigs;
    /**
     * Only the four-argument constructor with a config list can turn this off.
     */
    public boolean autoPlay = true;

    /**
     * Here transparent stays false and giftConfigs stays null.
     */
    public SvgaShowedEvent(String url, int layerSize) {
        this.url = url;
        this.layerSize = layerSize;
    }

    public SvgaShowedEvent(String url, boolean transparent) {
        this.url = url;
        this.transparent = transparent;
    }

    public SvgaShowedEvent(String url, boolean transparent, int layerSize) {
        this.url = url;
        this.transparent = transparent;
        this.layerSize = layerSize;
    }

    public SvgaShowedEvent(String url, boolean transparent, List<GiftConfigResult> giftConfigs) {
        this.url = url;
        this.transparent = transparent;
        this.giftConfigs = giftConfigs;
    }

    public SvgaShowedEvent(String url, boolean transparent, List<GiftConfigResult> giftConfigs, boolean autoPlay) {
        this.url = url;
        this.transparent = transparent;
        this.giftConfigs = giftConfigs;
        this.autoPlay = autoPlay;
    }

    @Override
    public String toString() {
        // Logs only url and layerSize, leaving out transparency, configs and autoplay.
        return "IYYLoveCallback_onSvgaShowed_EventArgs{" +
                "url=" + url +
                ",mLayerSize=" + layerSize +
                '}';
    }
}
