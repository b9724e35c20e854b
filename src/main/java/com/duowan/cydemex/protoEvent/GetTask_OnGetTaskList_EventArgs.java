/*
 * Event with no fields; receivers distinguish it by its type alone.
 */
package com.duowan.cydemex.protoEvent;

public class GetTask_OnGetTaskList_EventArgs {
}
