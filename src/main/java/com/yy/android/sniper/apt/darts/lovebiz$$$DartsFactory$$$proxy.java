/*
 * Maps eight service interfaces to singleton implementations for lookup through getDartsMap,
 * covering stream publishing, phone binding, consume limits, balance, payment, SMS verification
 * dialogs, location and channel interception. Each implementation lives in its own holder class
 * and is built on the first call to its public getter. The constructor fills the map once, and
 * every entry is made with true. Each entry's callback calls one getter, so lookups and direct
 * getter calls return the same object. The map is keyed by interface class, so a second put for
 * the same class would replace the first.
 */
package com.yy.android.sniper.apt.darts;

import app.live.publish.LivePublisher;
import app.live.publish.PublishStreamApiImpl;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.cydemex.mobile.gift.nonbiz.bindphone.BindPhoneDataSource;
import com.cydemex.mobile.gift.nonbiz.bindphone.LoveBindPhoneImpl;
import com.cydemex.mobile.gift.nonbiz.comsumelimit.ObveToDataSource;
import com.cydemex.mobile.gift.nonbiz.comsumelimit.UserConsumeLockLimitImpl;
import com.cydemex.mobile.gift.nonbiz.money.BalanceCoreImpl;
import com.cydemex.mobile.gift.nonbiz.money.BalanceDiversityImpl;
import com.cydemex.mobile.gift.nonbiz.money.ZWLovePay;
import balance.BalanceQuery;
import pay.PayWallet;
import smsverify.SmsVerificationDialogs;
import intercept.InterceptChecker;
import channel.intercept.DefaultChannelContextInterceptor;
import com.cydemex.mobile.lbs.location.LocationApi;
import com.cydemex.mobile.lbs.location.LocationApiImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class lovebiz$$$DartsFactory$$$proxy implements DartsFactory {
    private Map<Class, Darts> mDartsMap;
    private List<Darts> mDartsList;

    public lovebiz$$$DartsFactory$$$proxy() {
        init();
    }

    /**
     * The JVM initializes each holder class once, on first access, so each implementation is built
     * at most once even with concurrent first callers.
     */
    private static class ZWLovePublishStreamApiImplDartsInnerInstance {
        private static final PublishStreamApiImpl instance = new PublishStreamApiImpl();
    }

    /**
     * Direct callers of this getter share the object that LivePublisher lookups return.
     */
    public static PublishStreamApiImpl getZWLovePublishStreamApiImplInstance() {
        return lovebiz$$$DartsFactory$$$proxy.ZWLovePublishStreamApiImplDartsInnerInstance.instance;
    }
    private static class LoveBindPhoneImplDartsInnerInstance {
        private static final LoveBindPhoneImpl instance = new LoveBindPhoneImpl();
    }

    public static LoveBindPhoneImpl getLoveBindPhoneImplInstance() {
        return lovebiz$$$DartsFactory$$$proxy.LoveBindPhoneImplDartsInnerInstance.instance;
    }
    private static class UserConsumeLockLimitImplDartsInnerInstance {
        private static final UserConsumeLockLimitImpl instance = new UserConsumeLockLimitImpl();
    }

    public static UserConsumeLockLimitImpl getUserConsumeLockLimitImplInstance() {
        return lovebiz$$$DartsFactory$$$proxy.UserConsumeLockLimitImplDartsInnerInstance.instance;
    }
    private static class BalanceCoreImplDartsInnerInstance {
        private static final BalanceCoreImpl instance = new BalanceCoreImpl();
    }

    public static BalanceCoreImpl getBalanceCoreImplInstance() {
        return lovebiz$$$DartsFactory$$$proxy.BalanceCoreImplDartsInnerInstance.instance;
    }
    private static class BalanceDiversityImplDartsInnerInstance {
        private static final BalanceDiversityImpl instance = new BalanceDiversityImpl();
    }

    public static BalanceDiversityImpl getBalanceDiversityImplInstance() {
        return lovebiz$$$DartsFactory$$$proxy.BalanceDiversityImplDartsInnerInstance.instance;
    }
    private static class ZWLovePayDartsInnerInstance {
        private static final ZWLovePay instance = new ZWLovePay();
    }

    public static ZWLovePay getZWLovePayInstance() {
        return lovebiz$$$DartsFactory$$$proxy.ZWLovePayDartsInnerInstance.instance;
    }
    private static class LocationApiImplDartsInnerInstance {
        private static final LocationApiImpl instance = new LocationApiImpl();
    }

    public static LocationApiImpl getLocationApiImplInstance() {
        return lovebiz$$$DartsFactory$$$proxy.LocationApiImplDartsInnerInstance.instance;
    }
    private static class DefaultChannelContextInterceptorDartsInnerInstance {
        private static final DefaultChannelContextInterceptor instance = new DefaultChannelContextInterceptor();
    }

    public static DefaultChannelContextInterceptor getDefaultChannelContextInterceptorInstance() {
        return lovebiz$$$DartsFactory$$$proxy.DefaultChannelContextInterceptorDartsInnerInstance.instance;
    }

    private void init() {
        mDartsMap = new HashMap<>();

        Darts publish_LivePublisher_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getZWLovePublishStreamApiImplInstance();
            }
        });
        // A lookup by LivePublisher yields the PublishStreamApiImpl singleton.
        mDartsMap.put(LivePublisher.class, publish_LivePublisher_Instance);

        Darts com_cydemex_mobile_gift_nonbiz_bindphone_BindPhoneDataSource_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getLoveBindPhoneImplInstance();
            }
        });
        // A lookup by BindPhoneDataSource yields the LoveBindPhoneImpl singleton.
        mDartsMap.put(BindPhoneDataSource.class, com_cydemex_mobile_gift_nonbiz_bindphone_BindPhoneDataSource_Instance);

        Darts com_cydemex_mobile_gift_nonbiz_comsumelimit_ObveToDataSource_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getUserConsumeLockLimitImplInstance();
            }
        });
        // A lookup by ObveToDataSource yields the UserConsumeLockLimitImpl singleton.
        mDartsMap.put(ObveToDataSource.class, com_cydemex_mobile_gift_nonbiz_comsumelimit_ObveToDataSource_Instance);

        Darts balance_BalanceQuery_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getBalanceCoreImplInstance();
            }
        });
        // A lookup by BalanceQuery yields the BalanceCoreImpl singleton.
        mDartsMap.put(BalanceQuery.class, balance_BalanceQuery_Instance);

        Darts pay_PayWallet_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getBalanceDiversityImplInstance();
            }
        });
        // A lookup by PayWallet yields BalanceDiversityImpl, not BalanceCoreImpl, so balance
        // queries and wallet calls reach two different objects.
        mDartsMap.put(PayWallet.class, pay_PayWallet_Instance);

        Darts smsverify_SmsVerificationDialogs_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getZWLovePayInstance();
            }
        });
        // A lookup by SmsVerificationDialogs yields the ZWLovePay singleton.
        mDartsMap.put(SmsVerificationDialogs.class, smsverify_SmsVerificationDialogs_Instance);

        Darts com_cydemex_mobile_lbs_location_LocationApi_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getLocationApiImplInstance();
            }
        });
        // A lookup by LocationApi yields the LocationApiImpl singleton.
        mDartsMap.put(LocationApi.class, com_cydemex_mobile_lbs_location_LocationApi_Instance);

        Darts InterceptChecker_Instance
                = new Darts(true, new Darts.InnerClass() {
            @Override
            public Object getImplInstance() {
                return getDefaultChannelContextInterceptorInstance();
            }
        });
        // A lookup by InterceptChecker yields the DefaultChannelContextInterceptor singleton; this
        // entry's variable name has no package prefix, unlike the others.
        mDartsMap.put(InterceptChecker.class, InterceptChecker_Instance);

    }

    @Override
    public String getDartsFactoryName() {
        // The factory name is the class's own simple name.
        return "lovebiz$$$DartsFactory$$$proxy";
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        // Returns the map init built, not a copy, so a caller's changes to it reach every later
        // caller.
        return mDartsMap;
    }


}
