/*
 * Decides whether a caller may show a user's city, and reports the device's cached location to the
 * LBS service once on creation. getShowLbsCity picks a location source and passes it to
 * onBlockInvoke. For the current user that source is the cached recent location; for other users
 * it is the cache, or a fresh device request when the cache has no province. onBlockInvoke calls
 * the caller's callback with a shortened city only if the location's province contains the
 * requested province. Later locations from onLocationChanged or onLocationTaskReceived go into a
 * shared relay that requestDeviceLocation subscribes to, and the companion's taskId ties a task
 * reply to its request.
 */
package com.duowan.cydemex.model

import android.app.Activity
import location.LocationEvent
import com.duowan.lovebase.utils.FpUtils
import com.duowan.lovebase.utils.TaskIdUtil
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.yy.android.sniper.api.event.EventBinder
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.util.log.Logger
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.cydemex.mobile.dispatch.ClientInfo
import com.cydemex.mobile.env.SvcApp
import com.cydemex.mobile.lbs.location.LbsPermissionManager
import com.cydemex.mobile.lbs.location.LocationApi
import com.garvato.core.foundation.LocationTaskEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import base.CydeMexBaseModel
import proto.HatGuideEvent
import proto.LbsReportInfo
import proto.LbsReportRequest
import java.lang.ref.WeakReference

private const val TAG = "LovePluginLBSModel"

class LovePluginLBSModel : CydeMexBaseModel() {
    /**
     * -1 means no device request yet. Once set, requestDeviceLocation returns early on every later
     * call, and nothing in this class sets it back.
     */
    private var lastRequestTime: Long = -1L

    private fun getLocationCache(): LocationApi.LocationData? {
        return CoreApiManager.getInstance().getApi(LocationApi::class.java)
            ?.persistCacheLocation
    }

    private val locationHelper: LbsPermissionManager = LbsPermissionManager()

    private var eventBinder: EventBinder? = null

    companion object {
        @JvmStatic
        val instance: LovePluginLBSModel by lazy { LoveModelManager.getModel(LovePluginLBSModel::class.java)!! }
        /**
         * The relay and disposables live in the companion, so every instance shares them. A
         * PublishRelay keeps nothing, so a subscriber sees only locations emitted after it
         * subscribes.
         */
        private val locationRelay: Relay<LocationApi.LocationData> = PublishRelay.create()
        private val disposables = CompositeDisposable()

        /**
         * 0 means no pending task. onLocationTaskReceived accepts only a reply with this nonzero
         * id and then resets it to 0.
         */
        private var taskId: Long = 0
    }

    private fun isSameLocationCity(location: LocationApi.LocationData?, province: String): Boolean {
        // Case-insensitive substring test. A null location or province gives false, so no callback
        // runs. An empty province matches any location whose province is non-null.
        val result = location?.province?.contains(province, true) ?: false
        Logger.i(TAG, "isSameLocationCity location : $location, province:$province, result:$result")
        return result
    }

    private fun onBlockInvoke(location: LocationApi.LocationData?, province: String, uid: Long, city: String?, block: WeakReference<(String?) -> Unit>) {
        if (isSameLocationCity(location, province)) {
            val cityFilter = when {
                city == null -> null
                // Names longer than 4 characters become their first 3 plus "...", e.g.
                // "Shijiazhuang" gives "Shi...". A 4-character name is kept whole.
                city.length > 4 -> city.substring(0, 3) + "..."
                else -> city
            }

            Logger.i(TAG, "onBlockInvoke() uid = $uid, city = $city, block = ${block.get()}")
            // The callback is held weakly; if the caller's lambda has been collected, nothing is
            // invoked.
            block.get()?.invoke(cityFilter)
        }
    }

    private fun reportLbsInfoReq() {
        val response = getLocationCache()
        Logger.i(TAG, "reportLbsInfoReq cache " + response)
        // With no cached location nothing is sent.
        if (response != null) {
            val req = LbsReportRequest()
            LbsReportInfo().also {
                req.data = it
                HatGuideEvent().also { l ->
                    it.location = l
                    l.province = response.province ?: ""
                    l.city = response.city ?: ""
                    l.latitude = response.latitude.toFloat()
                    l.longitude = response.longitude.toFloat()
                }
            }

            // The same 500 is passed as the uri to sendPb below.
            req.type = 500
            req.version = 1
            // The !! throws if the plugin model or client info is unavailable.
            req.ssid = CydeMexPluginModel.getInstance()!!.currentSsid
            req.clientInfo = ClientInfo.getInstance()!!.clientInfo

            Logger.i(TAG, "ready to report lbs info $req")
            super.sendPb(SvcApp.LBS.appid, 500, req)
        }
    }

    private fun requestDeviceLocation(province: String, city: String?, uid: Long, block: WeakReference<(String?) -> Unit>) {
        if (lastRequestTime >= 0) {
            Logger.i(TAG, "last request:$lastRequestTime already")
            return
        }
        // Results are delivered on the main thread. Each emitted location re-runs the check with
        // the province and city captured here, so the callback can fire more than once.
        disposables.add(locationRelay.observeOn(AndroidSchedulers.mainThread())
                .subscribe { result ->
                    Logger.d(TAG, "requestDeviceLocation result:" + result)
                    result?.let { locationInfo ->
                        Logger.i(TAG, "mLocationAcc called-> onBlockInvoke")
                        onBlockInvoke(locationInfo, province, uid, city, block)
                        lastRequestTime = System.currentTimeMillis()
                    }
                })
        // The id is stored before asking for a location so onLocationTaskReceived can match the
        // reply to this request.
        taskId = TaskIdUtil.getTaskId()
        val location = CoreApiManager.getInstance().getApi(LocationApi::class.java)
                ?.getRecentLocationInfo(taskId, 1)
        // If a recent location comes back at once, the callback runs now and may run again when
        // the relay emits.
        location?.let {
            onBlockInvoke(it, province, uid, city, block)
        }
        // Set whether or not a location was found, so the early-return guard above applies from
        // now on.
        lastRequestTime = System.currentTimeMillis()
    }

    override fun onUIHidden() {
        super.onUIHidden()
        // clear() disposes the relay subscriptions but leaves the container usable for later
        // subscriptions.
        disposables.clear()
    }

    /**
     * Synchronized on this instance. For the current user with no city given, province and city
     * both come from the cache, so the province check compares the cache with itself and passes
     * whenever its province is non-null. For another user with a null province, nothing happens.
     */
    @Synchronized
    fun getShowLbsCity(province: String?, city: String?, uid: Long, block: (String?) -> Unit) {
        Logger.i(TAG, "getShowLbsCity province:$province, city:$city, uid:$uid, : block:$block")
        val cb = WeakReference(block)
        if (uid == CydeMexPluginModel.getMyCurrentUserId()) {
            val locationCache = CoreApiManager.getInstance().getApi(LocationApi::class.java)
                    ?.getCacheRecentLocationInfo()
            if (!city.isNullOrBlank()) {
                onBlockInvoke(locationCache, province ?: "", uid, city, cb)
            } else {
                // The city is cut at the first "市" when it is not the first character, e.g. "杭州市"
                // gives "杭州". A missing "市" gives -1 and the city is kept whole.
                val cityIndex = locationCache?.let {
                    it.city?.indexOf("市")
                } ?: -1
                onBlockInvoke(locationCache,
                        locationCache?.province ?: "",
                        uid,
                        if (cityIndex > 0) locationCache?.city?.substring(0, cityIndex) else locationCache?.city,
                        cb)
            }
        } else if (province != null) {
            val locationCache = CoreApiManager.getInstance().getApi(LocationApi::class.java)
                    ?.getCacheRecentLocationInfo()
            // The cache counts only if it has a non-empty province; otherwise a device request is
            // made.
            if (locationCache != null && !FpUtils.isEmpty(locationCache.province)) {
                Logger.i(TAG, "locationCache called-> onBlockInvoke")
                onBlockInvoke(locationCache, province, uid, city, cb)
            } else {
                requestDeviceLocation(province, city, uid, cb)
            }
        }
    }

    fun onLocationChanged(event: LocationEvent) {
        Logger.i(TAG, "onReceiveLocation = " + event.ZWFunApi.toString())
        // Every relay subscriber receives this, whatever taskId is pending.
        locationRelay.accept(LocationApi.YoLocationInfoAdapter(event.ZWFunApi))
    }

    fun onLocationTaskReceived(event: LocationTaskEvent) {
        val receivedTaskID = event.taskId
        // Replies for other tasks are ignored, and resetting the id afterwards drops duplicate
        // replies.
        if (taskId != 0L && taskId == receivedTaskID) {
            Logger.i(TAG, "onReceiveLocation taskID = $receivedTaskID, locationValid = ${event.locationInfo.toString()}")
            locationRelay.accept(LocationApi.YYLocationInfoAdapter(event.locationInfo))
            taskId = 0L
        }
    }

    fun requestLbs(activity: Activity) {
        // A pending id is reused so the permission flow and the outstanding request share one id.
        if (taskId == 0L) {
            taskId = TaskIdUtil.getTaskId()
        }
        locationHelper.showLbsPermission(activity, taskId)
    }

    override fun onCreate() {
        super.onCreate()
        onEventBind()
        // Runs after event binding, once per creation.
        reportLbsInfoReq()
    }

    override fun onDestroy() {
        super.onDestroy()
        onEventUnBind()
    }

    override fun onEventBind() {
        super.onEventBind()
        // The binder is created once and reused when events are bound again.
        if (null == eventBinder) {
            eventBinder = LovePluginLBSEventProxy()
        }
        eventBinder?.bindEvent(this@LovePluginLBSModel)
    }


    override fun onEventUnBind() {
        super.onEventUnBind()
        eventBinder?.unBindEvent()
    }

    /**
     * Incoming packets are ignored by this model.
     */
    override fun onReceive(appid: Int, data: ByteArray?) {
    }
}
