/*
 * Holds the grayscale channel config while the channel model is alive. onCreate pulls it once from
 * the config center and caches each emitted value. onDestroy disposes that pull and clears the
 * cache. The cached value is only logged here.
 */
package com.cydemex.mobile.config.grayscale

import app.plugin2.ChannelModel

import com.example.configcenter.Publess
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.log.Logger

import io.reactivex.disposables.Disposable

/**
 * 说明：灰度发布Model
 * 1 查询灰度配置
 * 2 功能待接入，当前只是缓存灰度配置
 */
class GrayScaleModel : ChannelModel() {

    private val TAG = "GrayScaleModel"

    private var subscription: Disposable? = null

    /**
     * Null until the first pull emits, and null again after onDestroy.
     */
    private var grayChannelConfig: GrayChannelConfig? = null

    /**
     * 查询灰度配置
     */
    private fun queryGrayChannelConfig() {
        Logger.i(TAG, "queryGrayChannelConfig")
        // The Disposable is kept so that onDestroy can stop the pull.
        subscription = Publess.of(GrayChannelConfig::class.java).pull()
            .subscribe(this::updateGrayChannelConfig)
    }

    /**
     * 更新灰度配置
     */
    private fun updateGrayChannelConfig(config: GrayChannelConfig) {
        grayChannelConfig = config
        Logger.i(TAG, "mGrayChannelConfig: $grayChannelConfig")
    }

    override fun onCreate() {
        super.onCreate()
        queryGrayChannelConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        DisposableUtil.dispose(subscription)
        grayChannelConfig = null
    }

    override fun onReceive(what: Int, data: ByteArray?) {

    }
}
