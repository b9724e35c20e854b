/* Stand-in for the JPush (JiGuang) vendor push SDK: no JiGuang server is reached, so no registration id or message is ever delivered. */
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
}
