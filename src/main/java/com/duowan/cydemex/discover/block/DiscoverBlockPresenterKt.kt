/*
 * Holds the log tag used by DiscoverBlockPresenter.
 */
package com.duowan.cydemex.discover.block

internal const val TAG_DiscoverBlockPresenter = "DiscoverBlockPresenter"
