/*
 * Holds no state or behavior; an instance carries meaning only through its class type.
 */
package com.duowan.yylove.home.event;

public class CheckWeekRankDataEvent {
}
