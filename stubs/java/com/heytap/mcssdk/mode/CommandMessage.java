/* Stand-in for the HeyTap (OPPO) vendor push SDK: no HeyTap server is reached, so no register id or message is ever delivered. */
package com.heytap.mcssdk.mode;

public class CommandMessage {
    private String mContent;

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    private int mCommand;
    private String mParams;

    public int getCommand() {
        return mCommand;
    }

    public void setCommand(int command) {
        mCommand = command;
    }

    public String getParams() {
        return mParams;
    }

    public void setParams(String params) {
        mParams = params;
    }
}
