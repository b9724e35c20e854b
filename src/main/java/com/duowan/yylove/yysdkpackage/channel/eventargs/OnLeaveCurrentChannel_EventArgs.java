/*
 * Has no fields, so the type alone identifies the event.
 */
package com.duowan.yylove.yysdkpackage.channel.eventargs;

public class OnLeaveCurrentChannel_EventArgs {
}
