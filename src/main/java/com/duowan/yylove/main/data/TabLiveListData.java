/*
 * Jackson-parsed response body carrying a list of Live entries; unknown JSON keys are ignored.
 */
package com.duowan.yylove.main.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.duowan.cydemex.main.data.Data;
import com.duowan.cydemex.main.data.Live;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TabLiveListData extends Data {
    public List<Live> list;
}
