package com.duowan.cydemex.widget.tagview;

/**
 * One chip of a TagView: its text.
 */
public class Tag {
    public String text;

    public Tag(String text) {
        this.text = text;
    }
}
