/*
 * Response holder with a code, top channel name, message and a list of Live entries.
 */
package com.duowan.cydemex.main.data;

import java.util.List;

public class ChannelLiveListData {
    public int code;
    public String topChannelName;
    public String message;
    public List<Live> data;
}
