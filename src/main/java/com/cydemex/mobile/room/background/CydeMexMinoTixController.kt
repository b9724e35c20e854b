/*
 * Ties a room background ImageView and its hosting Fragment to lifecycle callbacks. onCreate and
 * onResume only log. onDestroy disposes the CompositeDisposable and clears the background loader,
 * which is looked up through LoveModelManager each time.
 */
package com.cydemex.mobile.room.background

import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.duowan.cydemex.model.LovePluginGiftActivityModel
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.DisposableUtil
import com.yy.mobile.util.log.Logger

import io.reactivex.disposables.CompositeDisposable

class CydeMexMinoTixController(private var targetView: ImageView, private var component: Fragment) {
    companion object{
        inline private val TAG: String get() =  "CydeMexMinoTixController"
    }

    private val disposables = CompositeDisposable()

    /**
     * Disposables are released before the loader is cleared. If the model is not registered, the
     * safe call skips the clear.
     */
    fun onDestroy(){
        Logger.debug(TAG, "onDestroy")
        DisposableUtil.dispose(disposables)
        getBackgroundLoader(

        )?.clear()
    }

    fun onResume(){
        Logger.debug(TAG, "onResume")
    }

    fun onCreate() {
        Logger.debug(TAG, "onCreate")
    }
    private fun getBackgroundLoader(): BackgroundLoader2? {
        return LoveModelManager.getModel2(LovePluginGiftActivityModel::class.java)
            ?.getBackgroundLoader()
    }
}
