/*
 * Decides whether a gift id counts as free by checking it against a fixed list of two ids.
 * DefaultImpls supplies this as a static helper that takes the interface instance and logs each
 * call.
 */
package com.cydemex.mobile.gift;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import kotlin.collections.ArraysKt;

public interface IGiftDiversityApi {

    abstract class DefaultImpls {
        private static Long[] getFreeGiftPropsIds(IGiftDiversityApi iGiftDiversityApi) {
            LogInjectManager.info("Inject_IGiftDiversityApi$DefaultImpls", new Object[]{"getFreeGiftPropsIds", iGiftDiversityApi});
            return new Long[]{20092L, 20093L};
        }

        public static boolean isFreeGift(IGiftDiversityApi iGiftDiversityApi, long giftId) {
            Object[] objArr = new Object[3];
            objArr[0] = "isFreeGift";
            objArr[1] = iGiftDiversityApi;
            objArr[2] = new Long(giftId);
            LogInjectManager.info("Inject_IGiftDiversityApi$DefaultImpls", objArr);
            // The id is boxed and compared by Long equality, so every id outside the two listed
            // returns false.
            if (!ArraysKt.contains(getFreeGiftPropsIds(iGiftDiversityApi), Long.valueOf(giftId))) {
                return false;
            }
            return true;
        }
    }

    boolean hasFreeGiftInPkg();

    boolean isFreeGift(long giftId);
}
