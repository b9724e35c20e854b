/*
 * Declares storage for gift-list and package data. The gift list is read from a file as an RxJava
 * Single and saved together with a file and an InnerGiftCache. Its MD5 string is stored
 * separately. Single entries can then be looked up or checked by id.
 */
package com.duowan.cydemex.giftmodel.proto

import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerGiftCache
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerQueryPackageResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryPackageResponse
import io.reactivex.Single
import java.io.File

/**
 * @Description: Gift缓存接口
 */
interface GiftCache {


    val packageList: QueryPackageResponse?

    fun getGiftListAsync(cacheFile: File) : Single<QueryGiftListResponse>

    /**
     * Takes a possibly null inner response and returns the nullable public QueryPackageResponse.
     */
    fun savePackageList(response : InnerQueryPackageResponse?) : QueryPackageResponse?

    fun saveGiftList(cacheFile: File?, response: QueryGiftListResponse, giftCache: InnerGiftCache)

    /**
     * Read back after saveGiftListMd5; may be null.
     */
    val giftListMd5: String?

    fun saveGiftListMd5(md5 : String?)

    fun queryGiftById(id : Long) : PropInfo?

    fun isInPackageList(propsId : Long) : Boolean

    fun isInGiftList(id : Long) : Boolean

    /**
     * Takes an Int id, while the other id lookups take Long.
     */
    fun isDrareDexGift(id : Int): Boolean

    /**
     * Covers the gift list only; isEmptyPackage covers package data.
     */
    fun isEmptyGift(): Boolean

    fun isEmptyPackage(): Boolean
}
