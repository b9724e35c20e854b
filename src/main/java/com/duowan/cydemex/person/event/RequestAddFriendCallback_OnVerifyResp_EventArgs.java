/*
 * Holds a uid, an integer result code and a question string, each stored exactly as the
 * constructor receives them.
 */
package com.duowan.cydemex.person.event;

public class RequestAddFriendCallback_OnVerifyResp_EventArgs {
    public long uid;//对方uid
    public int resCode;
    public String question;

    public RequestAddFriendCallback_OnVerifyResp_EventArgs(long uid, int resCode, String question) {
        this.uid = uid;
        this.resCode = resCode;
        this.question = question;
    }
}
