/*
 * Jackson-parsed response body carrying the anchor list that AnchorFragment shows in its grid;
 * unknown keys are ignored.
 */
package com.duowan.yylove.main.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.duowan.cydemex.main.data.Data;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AnchorListData extends Data {
    public List<Anchor> list;
}
