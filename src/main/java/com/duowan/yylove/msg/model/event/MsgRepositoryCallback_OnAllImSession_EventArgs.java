package com.duowan.yylove.msg.model.event;

import com.duowan.cydemex.msg.repository.ImSession;

import java.util.List;

/**
 * All chat sessions of this user, read from the repository.
 */
public class MsgRepositoryCallback_OnAllImSession_EventArgs {
    public final List<ImSession> imSessions;

    public MsgRepositoryCallback_OnAllImSession_EventArgs(List<ImSession> imSessions) {
        this.imSessions = imSessions;
    }
}
