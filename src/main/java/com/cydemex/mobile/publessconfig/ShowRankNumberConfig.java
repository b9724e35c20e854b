/*
 * Supplies the rank-number config: parse turns the "rank" entry into a ShowRankNumberData, and
 * defaultValue falls back to a new, unset data object.
 */
package com.cydemex.mobile.publessconfig;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.ParseUtil;

import java.util.Map;

public class ShowRankNumberConfig extends BaseConfig {

    protected ShowRankNumberData newData() {
        return new ShowRankNumberData();
    }

    public ShowRankNumberData parseData(Map config) {
        ShowRankNumberData result = new ShowRankNumberData();
        // Reads "rank" under "cydemex_reform". A missing value leaves the data object's own default
        // rank.
        Integer rank = ParseUtil.parseInteger(config, "cydemex_reform", "rank");
        if (rank != null) {
            result.setRank(rank);
        }

        return result;
    }

    @Override
    public Object parse(Map config) {
        return parseData(config);
    }

    @Override
    protected Object defaultValue() {
        // Each default is a newly built data object, so its rank is whatever ShowRankNumberData
        // starts with.
        return newData();
    }

    @Override
    public String getName() {
        return "showRankNumberConfig";
    }

    @Override
    public String getBssCode() {
        return "dreamer";
    }
}
