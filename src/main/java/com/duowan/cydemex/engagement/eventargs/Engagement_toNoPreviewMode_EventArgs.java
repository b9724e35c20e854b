/*
 * Class without fields; the type alone carries its meaning to receivers.
 */
package com.duowan.cydemex.engagement.eventargs;

/**
 * 切换到无预览模式
 *
 */
public class Engagement_toNoPreviewMode_EventArgs {

    public Engagement_toNoPreviewMode_EventArgs(){

    }
}
