package com.cydemex.dreamer.live.data;

/**
 * The config center's live-encode settings for the dreamer room: the multi-user link-mic encode
 * config (key MFMultiUserLianmai), empty until the config arrives.
 */
public class DreamerMelveTecConfig {
    public String multiUserLianmai = "";
}
