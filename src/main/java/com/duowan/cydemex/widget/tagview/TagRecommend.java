/*
 * Serializable holder with public fields, five strings and one long, and no behavior of its own.
 */
package com.duowan.cydemex.widget.tagview;

import java.io.Serializable;

/**
 * @Package com.duowan.cydemex.widget.tagview
 * @Description: 主题推荐元素
 */

public class TagRecommend implements Serializable {
    public String name;
    public String type;
    public String url;
    public String adId;
    public long source;
    public String token;

}
