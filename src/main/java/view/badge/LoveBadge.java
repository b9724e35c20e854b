/*
 * Defines badge styles that pair a background drawable, an icon with its width and height, and a
 * text color. Three shared presets cover the normal, MVP and rich badges.
 */
package view.badge;

import com.duowan.cydemex.R;
import com.cydemex.mobile.util.ColorUtils;
import com.cydemex.mobile.util.DensityUtil;

public final class LoveBadge {

    /**
     * Icon sizes are converted by DensityUtil.dp once, at class initialisation, and stored as
     * ints.
     */
    public static final LoveBadge NORMAL = new LoveBadge(
            R.drawable.cydemex_avatar_love_bg,
            new BadgeIcon(R.drawable.cydemex_icon_love, DensityUtil.dp(8.0F), DensityUtil.dp(8.0F)),
            -1
    );

    /**
     * The MVP and rich icons are 22 wide and 9 or 7 tall before conversion, while the normal icon
     * is 8 by 8.
     */
    public static final LoveBadge MVP = new LoveBadge(
            R.drawable.cydemex_avatar_love_mvp_bg,
            new BadgeIcon(R.drawable.love_ico_mvp, DensityUtil.dp(22.0F), DensityUtil.dp(9.0F)),
            -1
    );

    public static final LoveBadge RICH = new LoveBadge(
            R.drawable.cydemex_avatar_love_rich_bg,
            new BadgeIcon(R.drawable.love_ico_rich, DensityUtil.dp(22.0F), DensityUtil.dp(7.0F)),
            ColorUtils.parseColorOrDefault("#6D2C1D")
    );


    public final int backgroundRes;
    public final BadgeIcon icon;
    public final int textColor;


    /**
     * All fields are public and final, so a badge never changes after construction, and callers
     * may build styles beyond the presets.
     */
    public LoveBadge(int backgroundRes, BadgeIcon icon, int textColor) {
        this.backgroundRes = backgroundRes;
        this.icon = icon;
        this.textColor = textColor;
    }


    public static final class BadgeIcon {
        public final int iconRes;
        public final int width;
        public final int height;

        public BadgeIcon(int iconRes, int width, int height) {
            this.iconRes = iconRes;
            this.width = width;
            this.height = height;
        }
    }
}
