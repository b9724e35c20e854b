/*
 * Empty event payload type with no fields or behavior.
 */
package com.duowan.yylove.task.event;

public class GetDailyLoginDays_OnDailyLoginDays_EventArgs {

}
