package com.cydemex.mobile.tools.mp4Gift

/** The names CydeMexMp4GiftDownloader gives Mp4GiftManager's store folder and url key. */
val Mp4GiftManager.mp4FileStoreDir: String
    get() = getMp4FileStoreDir()

fun Mp4GiftManager.getMd52(url: String): String = getMd5(url)
