package com.duowan.yylove.main.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * Unknown JSON fields are ignored; list stays null when absent.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TabLiveListData extends Data {
    public List<Live> list;
}
