package com.duowan.yylove.theme.data;

import android.graphics.drawable.Drawable;

/**
 * One tab of the main screen's bottom bar: its icons (checked, normal), label and label colours,
 * from the theme file or the built-in resources (ThemeModel.getMainBottomRes).
 */
public class MainBottomTabRes {
    private Drawable checked;
    private Drawable normal;
    private String name;
    private int textCheckedColor;
    private int textNormalColor;

    public Drawable getChecked() {
        return checked;
    }

    public void setChecked(Drawable checked) {
        this.checked = checked;
    }

    public Drawable getNormal() {
        return normal;
    }

    public void setNormal(Drawable normal) {
        this.normal = normal;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextCheckedColor() {
        return textCheckedColor;
    }

    public void setTextCheckedColor(int textCheckedColor) {
        this.textCheckedColor = textCheckedColor;
    }

    public int getTextNormalColor() {
        return textNormalColor;
    }

    public void setTextNormalColor(int textNormalColor) {
        this.textNormalColor = textNormalColor;
    }
}
