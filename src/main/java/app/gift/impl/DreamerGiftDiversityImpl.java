/*
 * Answers whether the gift cache holds any free package gift. It reads the list from the
 * GiftDataCache that DartsApi returns, and it leaves the free test for each gift to the
 * interface's default implementation.
 */
package app.gift.impl;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.solvario.giftlib.core.bean.GiftType;
import com.solvario.giftlib.core.data.GiftDataCache;
import com.yy.android.sniper.api.darts.DartsApi;
import com.cydemex.mobile.gift.IGiftDiversityApi;

import java.util.ArrayList;
import java.util.Iterator;

import tv.athena.gift.core.giftapi.bean.GiftInfo;

public final class DreamerGiftDiversityImpl implements IGiftDiversityApi {
    @Override // com.cydemex.mobile.gift.IGiftDiversityApi
    public boolean hasFreeGiftInPkg() {
        LogInjectManager.info("Inject_DreamerGiftDiversityImpl", new Object[]{"hasFreeGiftInPkg"});
        Iterable iterable = null;
        GiftDataCache giftDataCache = DartsApi.getDartsNullable(GiftDataCache.class);
        if (giftDataCache != null) {
            iterable = giftDataCache.getGiftCacheList();
        }
        // A missing cache and a null list both give false.
        if (iterable == null) {
            return false;
        }
        // First keeps only the gifts whose type equals the package filter type.
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((GiftInfo) obj).type == GiftType.PACKAGE.getFilterType()) {
                arrayList.add(obj);
            }
        }
        Iterator it = arrayList.iterator();
        // The results are ORed together with no early exit, so isFreeGift runs once per package
        // gift; an empty filtered list leaves false.
        boolean z = false;
        while (it.hasNext()) {
            z = z | isFreeGift(((GiftInfo) it.next()).propsId);
        }
        return z;
    }

    @Override // com.cydemex.mobile.gift.IGiftDiversityApi
    public boolean isFreeGift(long j) {
        LogInjectManager.info("Inject_DreamerGiftDiversityImpl", new Object[]{"isFreeGift", Long.valueOf(j)});
        // Logs the id, then passes this instance and the id to the interface's default
        // implementation.
        return IGiftDiversityApi.DefaultImpls.isFreeGift(this, j);
    }
}
