/*
 * Carries a buddy-verify acknowledgement in five public fields, set once by the constructor. The
 * constructor does not check the fields against type, so readers must choose which fields to trust
 * from that type.
 */
package com.duowan.cydemex.msg.notification.events;

public class RelationCallback_onImMyBuddyVerifyAck_EventArgs {

    public int type;	//通知类型
    public int minExp;	//成功时有效
    public String question; //失败是有效
    public String answer; //失败是有效
    public boolean checkWhenRight; //失败是有效

    public RelationCallback_onImMyBuddyVerifyAck_EventArgs(int type, int minExp, String question, String answer, boolean checkWhenRight) {
        this.type = type;
        this.minExp = minExp;
        this.question = question;
        this.answer = answer;
        this.checkWhenRight = checkWhenRight;
    }
}
