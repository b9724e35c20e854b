/*
 * Log tag shared by the week-rank presenter's MLog calls.
 */
package com.duowan.cydemex.home.rank

const val TAG_WEEK_RANK = "WeekRankPresenter"
