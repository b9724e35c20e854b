/*
 * Builds a tagview library tag whose text and border share one color over a zero layout color,
 * with text size 11, border size 1, a large corner radius and deletion turned off.
 */
package com.duowan.cydemex.main.widget;

import me.kaede.tagview.Tag;

public class RoomTag extends Tag {
    public RoomTag(String tag, int color) {
        id = 0;
        this.text = tag;
        tagTextColor = color;
        tagTextColorPress = color;
        tagTextColorChecked = color;
        tagTextSize = 11;
        layoutColor = 0;
        layoutColorPress = 0;
        layoutColorChecked = 0;
        isDeletable = false;
        deleteIndicatorColor = 0;
        deleteIndicatorSize = 0;
        radius = 100.0f;
        deleteIcon = "";
        layoutBorderSize = 1;
        layoutBorderColor = color;
    }
}
