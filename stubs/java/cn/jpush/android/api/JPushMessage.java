/* Stand-in for the JPush (JiGuang) vendor push SDK: no JiGuang server is reached, so no registration id or message is ever delivered. */
package cn.jpush.android.api;

public class JPushMessage {
    public int errorCode;
    public int sequence;
}
