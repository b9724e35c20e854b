/*
 * Holds the state of one image: its upload url, its local file path, a dirty flag and a list of
 * pin tags. url starts as an empty string, so isUrlEmpty is true until setUrl is called with text.
 */
package com.duowan.qa.ybug.ui;

import android.text.TextUtils;

import java.util.ArrayList;

public class Image
{
    private String url = "";
    private boolean isDirty;
    private String filePath;
    /**
     * A shared static key string. Nothing in this class reads it.
     */
    public static String filePathKey = "x-client-image-file-path";
    //图钉
    private ArrayList<Tag> tags = new ArrayList<>();

    public void setTags(ArrayList<Tag> tags)
    {
        // The tags are copied into a fresh list, so later changes to the caller's list do not leak
        // in. Passing null throws a NullPointerException from addAll.
        this.tags = new ArrayList<>();
        this.tags.addAll(tags);
    }

    public String getFilePath()
    {
        return filePath;
    }

    public boolean isDirty()
    {
        return isDirty;
    }

    public boolean isUrlEmpty()
    {
        return TextUtils.isEmpty(url);
    }

    public void setFilePath(String filePath)
    {
        this.filePath = filePath;
    }

    public void setIsDirty(boolean isDirty)
    {
        this.isDirty = isDirty;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }
}
