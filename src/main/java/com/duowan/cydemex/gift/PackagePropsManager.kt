/*
 * Keeps the latest package (backpack) query response in a single shared instance and tells
 * registered listeners when a new one arrives. queryPackageList and refreshPackageData ask the
 * gift controller to run the query with this object as the callback. onCall then stores the
 * response and notifies listeners. The getters read that stored response. getGiftInfoListForUI
 * turns it into UI gift items, led by a fixed title-card entry.
 */
package com.duowan.cydemex.gift

import android.content.Context
import com.duowan.cydemex.R
import com.duowan.cydemex.engagement.pkpattern.events.PkCallBack_onGiftGuideShow_EventArgs
import com.duowan.cydemex.gift.controller.GiftManager
import com.duowan.cydemex.gift.entity.toOld
import com.duowan.cydemex.giftmodel.domain.GiftController
import com.duowan.cydemex.giftmodel.listeners.GiftRequestCallback
import com.duowan.cydemex.giftmodel.proto.entity.props.GiftPackItemInfo
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryPackageResponse
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel
import nativemap.java.Types
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager
import com.yy.mobile.RxBus
import java.lang.ref.WeakReference
import java.util.ArrayList
import kotlin.LazyThreadSafetyMode

class PackagePropsManager : GiftRequestCallback.QueryPackageListCallback {

    interface PackageListChangeListener {
        fun onPackageListChange()
    }

    /**
     * Name given to the placeholder entry that always leads the UI list.
     */
    private val TITLECARD: String = "变脸卡"
    /**
     * Null until the first onCall; each callback replaces it wholesale, including with null.
     */
    private var mPackageListResponse: QueryPackageResponse? = null
    private val mPackageListChangeListeners = ArrayList<PackageListChangeListener>()


    override fun onCall(response: QueryPackageResponse?) {
        mPackageListResponse = response;
        // The response is stored before listeners run, so they read the new data. Iterating over a
        // copy lets a listener add or remove listeners during notification without a
        // ConcurrentModificationException.
        for (listener in ArrayList(mPackageListChangeListeners)) {
            listener.onPackageListChange()
        }

        handleQueryPackageSuccess()
    }

    /** Adds each listener at most once; it hears every package list that arrives until removed. */
    fun addPackageListChangeListener(packageListChangeListener: PackageListChangeListener?) {
        packageListChangeListener?.let {
            if (!mPackageListChangeListeners.contains(it)) {
                mPackageListChangeListeners.add(it)
            }
        }
    }

    /**
     * Null or unregistered listeners are ignored.
     */
    fun removePackageListChangeListener(packageListChangeListener: PackageListChangeListener?) {
        packageListChangeListener?.let {
            if (mPackageListChangeListeners.contains(it)) {
                mPackageListChangeListeners.remove(it)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: PackagePropsManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PackagePropsManager()
        }
    }

    fun queryPackageList(packageListChangeListener: PackageListChangeListener?) {
        // Registers like addPackageListChangeListener, and the listener stays registered after the
        // response. If no controller is available, no query is sent but the listener remains.
        packageListChangeListener?.let {
            if (!mPackageListChangeListeners.contains(it)) {
                mPackageListChangeListeners.add(it)
            }
        }
        val giftController: GiftController<Types.SSendGiftInfo>? = GiftManager.getController()
        giftController?.queryPackageList(this)

    }

    /**
     * Example: three stored props, one with a null propInfo, give three items: the title card plus
     * two props. With no response or list, only the title card is returned.
     */
    fun getGiftInfoListForUI(): List<GiftViewPager.GiftInfo> {
        val giftInfoList = mutableListOf<GiftViewPager.GiftInfo>()
        val giftinfoCard = GiftViewPager.GiftInfo()

        val titlecard = Types.PropInfo()
        titlecard.name = TITLECARD
        giftinfoCard.propinfo = titlecard

        giftInfoList.add(giftinfoCard)

        // The labeled run lets return@breaking skip the loop and still reach the return below.
        kotlin.run breaking@{
            if (mPackageListResponse?.userPropsList == null) return@breaking
            for (info in mPackageListResponse?.userPropsList!!){
                if (info.propInfo == null) continue
                val giftInfo = GiftViewPager.GiftInfo()
                giftInfo.count = info.count.toLong()
                giftInfo.propinfo = info.propInfo?.toOld()
                giftInfo.showPrice = false
                // Forces visibility for the two PK prop ids, but only under the template checked
                // in showPKGiftPackageInfo.
                if (showPKGiftPackageInfo(giftInfo.propinfo.propsId)) {
                    giftInfo.propinfo.isVisible = true
                }
                giftInfoList.add(giftInfo)
            }
        }

        return giftInfoList
    }


    /**
     * The first prop with this id, or null when there is no response, no list or no match.
     */
    fun getGiftPackItemInfo(id: Int): GiftPackItemInfo? {
        val list = mPackageListResponse?.userPropsList?.filter {
            it.propsId == id
        }
        if (list.isNullOrEmpty()) return null
        return list?.get(0)
    }



    private fun handleQueryPackageSuccess() {
    }

    fun checkInPKActivity(mContext: Context?) {
        // The context is read once, right away. The posted string is null if the context was null.
        val context = WeakReference(mContext)
        val response = mPackageListResponse ?: return
        val giftInfoList = response.userPropsList ?: return
        // PK gift props
        val pkpropsInfo = giftInfoList.firstOrNull {
            // Any stored prop with id 20092 or 20093 triggers the PK gift guide event.
            it.propsId == 20093 || it.propsId == 20092
        }
        if (pkpropsInfo != null) {
            RxBus.getDefault().post(PkCallBack_onGiftGuideShow_EventArgs(context.get()?.getString(R.string.pk_gift_start)))
        }
    }

    fun getGiftInfoList(): List<GiftPackItemInfo>? {
        // The raw list from the last response, null before any response.
        return mPackageListResponse?.userPropsList
    }

    fun clearPackageListChangeListener() {
        mPackageListChangeListeners.clear()

    }

    fun refreshPackageData() {
        // Re-runs the query without registering a listener; only those already registered are
        // notified.
        val giftController : GiftController<Types.SSendGiftInfo>? = GiftManager.getController()
        giftController?.queryPackageList(this)
    }

    private fun showPKGiftPackageInfo(propId: Int) : Boolean {
        val gameCenterModel = LoveModelManager.getModelNullable(GameCenterModel::class.java)
        // A missing model falls back to type value 0.
        val templateType = Types.TTemplateType.valueOf(gameCenterModel?.currentType ?: 0)
        if (templateType === Types.TTemplateType.ETemplateTypeMidaTia) {
            if (propId == 20092 || propId == 20093) {
                return true
            }
        }
        return false
    }
}
