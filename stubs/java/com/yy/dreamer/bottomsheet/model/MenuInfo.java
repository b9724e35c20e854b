// Stand-in for the platform bottom sheet's menu entry data (com.yy.dreamer.bottomsheet): name, icon
// resource or icon URL of one entry.
package com.yy.dreamer.bottomsheet.model;

/**
 * Holds a bottom-sheet entry's name, icon resource id and image URL, each with a getter and
 * setter.
 */
public class MenuInfo {
    private String menuName = "";
    private int resId;
    private String imageUrl = "";
    private boolean redDot;

    public MenuInfo() {
    }

    public MenuInfo(String menuName, int resId) {
        this.menuName = menuName;
        this.resId = resId;
    }

    public MenuInfo(String menuName, int resId, boolean redDot, String imageUrl) {
        this(menuName, resId);
        this.redDot = redDot;
        this.imageUrl = imageUrl;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
