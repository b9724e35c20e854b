/*
 * Status-bearing response whose list field holds the HotRecommend entries.
 */
package com.duowan.cydemex.main.data;

import java.util.List;

public class HotRecommendList extends BaseData {
    public List<HotRecommend> list;
}
