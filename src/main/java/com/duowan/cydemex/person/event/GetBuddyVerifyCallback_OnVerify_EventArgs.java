/*
 * Carries a buddy-verification callback's data, a user id, an integer verify type, a question id
 * and the question text, each stored as passed.
 */
package com.duowan.cydemex.person.event;

public class GetBuddyVerifyCallback_OnVerify_EventArgs {
    public long uid;
    public int verifyType;
    public long questionId;
    public String question;

    public GetBuddyVerifyCallback_OnVerify_EventArgs(long uid, int verifyType, long questionId, String question) {
        this.uid = uid;
        this.verifyType = verifyType;
        this.questionId = questionId;
        this.question = question;
    }
}
