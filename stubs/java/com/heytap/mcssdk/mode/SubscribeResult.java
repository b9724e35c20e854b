/* Stand-in for the HeyTap (OPPO) vendor push SDK: no HeyTap server is reached, so no register id or message is ever delivered. */
package com.heytap.mcssdk.mode;

public class SubscribeResult {
    public String content;
}
