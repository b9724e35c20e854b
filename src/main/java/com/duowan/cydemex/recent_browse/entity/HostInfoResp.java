/*
 * Response envelope pairing a status code and message with the list of HostInfo entries it
 * carries.
 */
package com.duowan.cydemex.recent_browse.entity;

import java.io.Serializable;
import java.util.List;

public class HostInfoResp implements Serializable {

    public int code;
    public String message;
    public List<HostInfo> data;
}
