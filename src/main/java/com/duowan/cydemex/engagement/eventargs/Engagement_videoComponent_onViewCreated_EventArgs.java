/*
 * No state is held; the empty constructor makes an instance whose class alone identifies the
 * signal.
 */
package com.duowan.cydemex.engagement.eventargs;

/**
 * Engagement的VideoComponent Component onViewCreated后发出的事件
 *
 */
public class Engagement_videoComponent_onViewCreated_EventArgs {

    public Engagement_videoComponent_onViewCreated_EventArgs(){

    }
}
