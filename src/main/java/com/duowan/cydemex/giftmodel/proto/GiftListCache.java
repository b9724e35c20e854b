/*
 * Defines the contract for a cache of the gift list and the package list: emptiness checks,
 * membership and id lookups, saving a gift-list response together with its inner cache, storing
 * the list md5, and loading a gift list from a JSON file as an RxJava Single.
 */
package com.duowan.cydemex.giftmodel.proto;

import com.duowan.cydemex.giftmodel.proto.entity.props.PropInfo;
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerGiftCache;
import com.duowan.cydemex.giftmodel.proto.entity.rsp.InnerQueryPackageResponse;
import com.duowan.cydemex.giftmodel.proto.entity.rsp.PackageListInfo;
import com.duowan.cydemex.giftmodel.proto.entity.rsp.QueryGiftListResponse;

import io.reactivex.Single;

import java.io.File;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GiftListCache {

    boolean isEmptyGift();

    boolean isEmptyPackage();

    boolean isDrareDexGift(int giftId);

    boolean isInPackageList(long gifiId);

    boolean isInGiftList(long giftId);

    @Nullable
    PropInfo queryGiftById(long giftId);

    /**
     * Per the annotations, the target file may be null, but both the response and the inner cache
     * are required.
     */
    void saveGiftList(@Nullable File file, @NotNull QueryGiftListResponse giftListResponse, @NotNull InnerGiftCache innerGiftCache);

    @Nullable
    String getGiftListMd5();

    void saveGiftListMd5(@Nullable String md5);

    @Nullable
    PackageListInfo getPackageList();

    @NotNull
    Single<QueryGiftListResponse> getGiftListAsync(@NotNull File giftListJsonFile);

    @Nullable
    PackageListInfo savePackageList(@Nullable InnerQueryPackageResponse response);
}
