package com.duowan.cydemex.home.category

// category data real time refresh

private const val TRIGGER_HEIGHT = 100
/**
 * 1000 * 10 gives 10000, which is ten seconds if read as milliseconds.
 */
private const val REFRESH_SCHEDULE = 1000*10
private const val TAG_CategoryModule = "CategoryModule"
