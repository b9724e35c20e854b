/*
 * Holds the saved messages in one final field set by the constructor; the list is kept as given,
 * not copied.
 */
package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.bean.ImMessage;

import java.util.List;

/**
 * Messages the repository has saved.
 */
public class MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs {
    public final List<ImMessage> imMessages;

    public MsgRepositoryCallback_OnSaveSuccessImMessages_EventArgs(List<ImMessage> imMessages) {
        this.imMessages = imMessages;
    }
}
