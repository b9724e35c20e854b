/*
 * Mutable share payload whose constructor stores every argument as given except imageUrl.
 */
package app.share2;

import com.yy.common.Image.utils.Bs2ImgServiceUrlUtil;

public class ShareInfo {
    public String desc;
    public String imageUrl;
    public String link;
    public int shareType;
    public boolean showWatermark;
    public String thumbUrl;
    public String title;

    public ShareInfo(String title, String desc, String link, String thumbUrl, String imageUrl, boolean showWatermark, int shareType) {
        this.title = title;
        this.desc = desc;
        this.link = link;
        this.thumbUrl = thumbUrl;
        // The image URL is passed through getSizedUrl with 100; assigning the field directly later
        // skips this step.
        this.imageUrl = Bs2ImgServiceUrlUtil.getSizedUrl(imageUrl, 100);
        this.showWatermark = showWatermark;
        this.shareType = shareType;
    }
}
