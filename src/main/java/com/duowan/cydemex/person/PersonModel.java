/*
 * Caches the signed-in user's profile and the last profile fetched for another user, loading both
 * through UserInfoModelManager and announcing each result on the RxBus. onCreate and onAfterCreate
 * register the handled message ids, bind the charge-success event, start a handler thread and
 * build the gender labels, so getGender needs onAfterCreate to have run. A profile edit is staged
 * on a copy, and that copy replaces the cached info only when the server answers OK. The interest,
 * skill and tag label lists are requested lazily whenever one of several profile getters finds the
 * interest list empty. The rest wraps charging, gift and nickname HTTP lookups, birthday
 * arithmetic and a one-second countdown for the crystal chest.
 */
package com.duowan.cydemex.person;

import android.os.Handler;
import android.os.HandlerThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.event.OnPersonInfoUpdate_EventArgs;
import com.duowan.cydemex.hiidostatistic.MetricFactory;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.person.event.OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnGetRandomNick_EventArgs;
import com.duowan.yylove.user.IUserClient_onUpdateUserInfo_EventArgs;
import com.duowan.yylove.user.UserInfoModel;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.yylove.common.repository.JsonHelper;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.provincecity.ProvinceCityUtil;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLScheduler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;
import com.ixrozo.model.ChargeResultDataBean;
import com.ixrozo.model.NewPropsModel;
import com.ixrozo.model.SwitchManager;
import com.ixrozo.model.event.Charge_Success_CallBack_Event;
import com.ixrozo.model.event.PersonCallback_OnQueryDiscountList_EventArgs;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONObject;

public class PersonModel extends VLModel implements NativeMapModelCallback.MyInfoReadyNotificationCallback, EventCompat {
    /**
     * These three keys pick a list in getServerLabels and are also the per-login setting keys read
     * by getLocalSavedLabels.
     */
    public static final String TAG_SAVERS = "_tagsSaves";
    public static final String INTEREST_SAVERS = "_interestsSaves";
    public static final String SKILL_SAVERS = "_goodatsSaves";
    /**
     * 20 * 1000 is 20 seconds expressed in milliseconds.
     */
    public static final int POST_REQ_TIMEOUT = 20 * 1000;
    /**
     * getThumbnailUrl joins the domain, this bucket, the last path segment of a photo URL and the
     * size suffix, in that order.
     */
    private static final String PHOTO_CUT_BUCKET_NAME = "makefriends/";
    private static final String PHOTO_CUT_SIZE_NAME = "?imageview/0/w/200/h/200";
    private static final String PHOTO_CUT_DOMAIN_NAME = "http://image.photos.example/";
    /**
     * The first %s takes the test or live API host and the second the uid; getReceivedGifts fills
     * both.
     */
    private static final String QUERY_GIFT_URL = "%s/person/show_gift_json?channelType=7&version=1&uid=%s";
    private static final String RANDOM_NICK_URL = "http://res.app.example/fts/mobile/makefriends_nickname.txt";
    private final static String TAG = "PersonModel";
    /**
     * Index 0 holds the male label and index 1 the female one; it stays null until onAfterCreate
     * fills it.
     */
    private String[] mGenders;
    private EventBinder mPersonModelSniperEventBinder;
    private Handler mHandler;
    /**
     * Base info of the signed-in user. getMyPersonBaseInfo refreshes it from the cache,
     * requestPersonInfo and successful update replies replace it, and message 5 clears it.
     */
    private Types.SPersonBaseInfo mMyPersonBaseInfo;
    /**
     * Full info of the signed-in user, stored as a copy of what requestPersonInfo receives.
     */
    private Types.SPersonInfo mMyPersonInfo;
    /**
     * Edit in flight: sendUpdatePersonInfoReq sets it, and onSendUpdatePersonInfoReq promotes it
     * into mMyPersonInfo on an OK reply.
     */
    private Types.SPersonInfo mMyNewPersonInfo;
    /**
     * Holds only the latest profile fetched for a uid other than the signed-in one; each such
     * fetch overwrites it.
     */
    private Types.SPersonInfo mOtherPersonInfo;
    /**
     * Maps a uid to the gifts parsed from the last successful reply for that uid; it is written
     * inside the HTTP success callback.
     */
    private HashMap<Long, List<Types.SGiftInfo>> receivedGifts = new HashMap<>();
    /**
     * The three label lists are replaced together by onSendGetDatingIntentCfgResp. A null or empty
     * interest list is what makes the getters request the config again.
     */
    private List<String> interestLabels;
    private List<String> tagLabels;
    private List<String> skillLabels;
    private boolean mIsJumpFromSelectGender = false;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();


    /**
     * Keeps the last non-empty tip from a kPersonInfoEditForbidden reply; it starts empty and only
     * that reply assigns it.
     */
    private String mEditForbiddenMsg = "";

    /**
     * Copies field by field into a new object, so a caller can reassign fields on the result
     * without touching the cache; null input gives null.
     */
    public static Types.SPersonBaseInfo copyPersonBaseInfo(Types.SPersonBaseInfo info) {
        if (null != info) {
            Types.SPersonBaseInfo personBaseInfo = new Types.SPersonBaseInfo();
            personBaseInfo.uid = info.uid;
            personBaseInfo.yyid = info.yyid;
            personBaseInfo.nickname = info.nickname;
            personBaseInfo.portrait = info.portrait;
            personBaseInfo.signature = info.signature;
            personBaseInfo.birthday = info.birthday;
            personBaseInfo.motto = info.motto;
            personBaseInfo.fakeName = info.fakeName;
            personBaseInfo.fakePortrait = info.fakePortrait;
            personBaseInfo.lbsCity = info.lbsCity;
            personBaseInfo.isHighResolutionPortrait = info.isHighResolutionPortrait;
            personBaseInfo.sex = info.sex;
            return personBaseInfo;
        }
        return null;
    }

    /**
     * Builds a copy whose datingInfo and actInfo are always new objects, even when the source's
     * are null, so callers can write into them without null checks. Each of the four lists gets a
     * new ArrayList only where the source list is non-null. Otherwise it is left as SDatingInfo's
     * constructor sets it.
     */
    @Nullable
    public static Types.SPersonInfo copyPersonInfo(Types.SPersonInfo info) {
        if (null != info) {
            Types.SPersonInfo personInfo = new Types.SPersonInfo();
            personInfo.uid = info.uid;
            personInfo.charmValue = info.charmValue;
            personInfo.hiValue = info.hiValue;
            personInfo.likeValue = info.likeValue;
            personInfo.level = info.level;
            personInfo.datingInfo = new Types.SDatingInfo();
            personInfo.actInfo = new Types.SUserActInfo();
            //基本信息，这里要new一个完全新的，避免指向同一个内存块
            personInfo.baseInfo = copyPersonBaseInfo(info.baseInfo);
            if (null != info.datingInfo) {
                personInfo.datingInfo.height = info.datingInfo.height;
                personInfo.datingInfo.weight = info.datingInfo.weight;
                personInfo.datingInfo.country = info.datingInfo.country;
                personInfo.datingInfo.province = info.datingInfo.province;
                personInfo.datingInfo.city = info.datingInfo.city;
                //标签集
                if (null != info.datingInfo.tags) {
                    // A new list, so clearing and refilling in sendUpdatePersonInfoReq can't
                    // change the cached info's list.
                    personInfo.datingInfo.tags = new ArrayList<>();
                    personInfo.datingInfo.tags.addAll(info.datingInfo.tags);
                }
                //照片集
                if (null != info.datingInfo.photos) {
                    personInfo.datingInfo.photos = new ArrayList<>();
                    personInfo.datingInfo.photos.addAll(info.datingInfo.photos);
                }
                //擅长
                if (null != info.datingInfo.goodat) {
                    personInfo.datingInfo.goodat = new ArrayList<>();
                    personInfo.datingInfo.goodat.addAll(info.datingInfo.goodat);
                }
                //兴趣
                if (null != info.datingInfo.interest) {
                    personInfo.datingInfo.interest = new ArrayList<>();
                    personInfo.datingInfo.interest.addAll(info.datingInfo.interest);
                }
            }
            //交友
            if (null != info.actInfo) {
                personInfo.actInfo.actType = info.actInfo.actType;
                personInfo.actInfo.sid = info.actInfo.sid;
                personInfo.actInfo.ssid = info.actInfo.ssid;
            }
            //主播信息
            if (info.compereLevelInfo != null) {
                // Copied only when present; otherwise compereLevelInfo keeps whatever
                // SPersonInfo's constructor gives it.
                personInfo.compereLevelInfo = new Types.SCompereLevelInfo();
                personInfo.compereLevelInfo.currentScore = info.compereLevelInfo.currentScore;
                personInfo.compereLevelInfo.totalScore = info.compereLevelInfo.totalScore;
                personInfo.compereLevelInfo.level = info.compereLevelInfo.level;
                personInfo.compereLevelInfo.currentGrowth = info.compereLevelInfo.currentGrowth;
                personInfo.compereLevelInfo.totalGrowth = info.compereLevelInfo.totalGrowth;
                personInfo.compereLevelInfo.medalLevel = info.compereLevelInfo.medalLevel;
                personInfo.compereLevelInfo.medalDesc = info.compereLevelInfo.medalDesc;
                personInfo.compereLevelInfo.ifSuperCompere = info.compereLevelInfo.ifSuperCompere;
                personInfo.compereLevelInfo.compereDescription = info.compereLevelInfo.compereDescription;
                personInfo.compereLevelInfo.compereSubscribeCount = info.compereLevelInfo.compereSubscribeCount;
                personInfo.compereLevelInfo.ifOnLine = info.compereLevelInfo.ifOnLine;
                personInfo.compereLevelInfo.ifSubscribe = info.compereLevelInfo.ifSubscribe;
                personInfo.compereLevelInfo.ifReveiveNotice = info.compereLevelInfo.ifReveiveNotice;
                personInfo.compereLevelInfo.onLineTime = info.compereLevelInfo.onLineTime;
                personInfo.compereLevelInfo.sid = info.compereLevelInfo.sid;
                personInfo.compereLevelInfo.ssid = info.compereLevelInfo.ssid;
            }
            return personInfo;
        }
        return null;
    }

    @Override
    public void onMessage(int msg, Object arg) {
        // Message 3 reloads the signed-in user's base and full info; message 5 drops all four
        // cached profiles. Any other id is ignored.
        switch (msg) {
            case 3:
                // The fetch runs in a block scheduled through VLScheduler, not inside onMessage
                // itself; both calls use the uid LoginApi reports at that time.
                VLScheduler.instance.schedule(0, 0, new VLBlock() {
                    @Override
                    public void process(boolean isCancelled) {
                        getPersonBaseInfo(LoginApi.INSTANCE.getUid());
                        getPersonInfo(LoginApi.INSTANCE.getUid());
                    }
                });
                break;
            case 5:
                // After this the getters return null and myUid falls back to LoginApi until new
                // data arrives.
                mMyPersonBaseInfo = null;
                mMyPersonInfo = null;
                mMyNewPersonInfo = null;
                mOtherPersonInfo = null;
                break;
        }

    }

    @Override
    protected void onCreate() {
        // These ids must match the cases in onMessage's switch; a new case there needs a matching
        // registration here.
        registerMessageIds(3);
        registerMessageIds(5);
    }

    @Override
    protected void onAfterCreate() {
        super.onAfterCreate();
        // onEventBind reuses one binder, and the binder subscribes only once, so calling this
        // again does not double the subscription.
        onEventBind();
        // Registers this model for notification callbacks such as onMyInfoReadyNotification.
        NotificationCenter.INSTANCE.addObserver(this);

        // The thread is started before getLooper is read, because a thread that isn't alive yields
        // no looper.
        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        // Built here because getApplication is needed to read the string resources; getGender and
        // getGenders depend on this step.
        mGenders = new String[2];
        mGenders[0] = getApplication().getString(R.string.person_male);
        mGenders[1] = getApplication().getString(R.string.person_female);
    }

    @Override
    public void onMyInfoReadyNotification() {
        // Loads the signed-in user's base info on the io scheduler and keeps the first entry, then
        // requests the full info. A null list, an empty list or a null first entry leaves every
        // cache unchanged.
        Consumer<List<Types.SPersonBaseInfo>>consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
            @Override
            public void accept(List<Types.SPersonBaseInfo> sPersonBaseInfoList) throws Exception {
                if (null != sPersonBaseInfoList && !sPersonBaseInfoList.isEmpty()) {
                    Types.SPersonBaseInfo info = sPersonBaseInfoList.get(0);
                    if (info != null) {
                        mMyPersonBaseInfo = info;
                        // The full-info request runs only after the base info is stored, and it
                        // does not force a network fetch.
                        requestPersonInfo(LoginApi.INSTANCE.getUid(), Types.TRoler.EUser, false);
                        if (MLog.isDebuggable()) {
                            // Only debuggable builds serialize and log a copy of the base info.
                            MLog.info("test_load_info", "PersonModel onMyInfoReadyNotification: %s", JsonHelper.toJson(copyPersonBaseInfo(mMyPersonBaseInfo)));
                        }
                    }
                }
    
            }
        };
        

        UserInfoModelManager.onDoPersonBaseInfoList(LoginApi.INSTANCE.getUid(), Schedulers.io(), consumer);
    }

    /***
     * 请求个人信息
     *
     * @param uid         : 用户uid
     * @param role        : 人员角色
     * @param isForceFromNet
     */
    private void requestPersonInfo(long uid, Types.TRoler role, boolean isForceFromNet) {
        // Routes the reply by uid. The signed-in user's data replaces both own caches, while any
        // other uid replaces mOtherPersonInfo. In both cases the event carries the received object
        // itself, not the copy.
        Consumer<Types.SPersonInfo> consumer = new Consumer<Types.SPersonInfo>() {
            @Override
            public void accept(Types.SPersonInfo sPersonInfo) throws Exception {
                if (null != sPersonInfo) {
                    if (sPersonInfo.uid == LoginApi.INSTANCE.getUid()) {
                        mMyPersonInfo = copyPersonInfo(sPersonInfo);
                        //若拉到用户信息与本地缓存的用户信息uid一致，则更新一下
                        if (mMyPersonInfo != null) {
                            // Keeps the base cache in step with the full cache, so both describe
                            // the same fetch.
                            mMyPersonBaseInfo = mMyPersonInfo.baseInfo;
                        }
                    } else {
                        mOtherPersonInfo = copyPersonInfo(sPersonInfo);
                    }
                    //通知用户信息拉回来了
                    RxBus.getDefault().post(new OnPersonInfoUpdate_EventArgs(Types.TResponseCode.kRespOK, sPersonInfo));
                }
            }
        };
        // The role is sent as its numeric value, and isForceFromNet is passed through unchanged.
        UserInfoModelManager.onDoPersonInfo(uid, role.getValue(), isForceFromNet, consumer);
    }



    private void onSendGetDatingIntentCfgResp(Types.SDatingIntentConfig config) {
        MLog.info(TAG, "onSendGetDatingIntentCfgResp");
        // The config's lists are stored as they are, without copying; getServerLabels copies them
        // on the way out.
        interestLabels = config.interests;
        skillLabels = config.goodAt;
        tagLabels = config.tags;
    }

    /**
     * Stops the recharge metric started in sendCharge: -500 for ServerError and 0 for every other
     * result.
     */
    private void reportRechargeStates(int result) {
        if (result == Types.CommonResponseStatusCodeType.ServerError.getValue()) {
            MetricFactory.getInstance().type(MetricFactory.TYPE_RECHARGE_METRIC).stop(-500);
        } else {
            MetricFactory.getInstance().type(MetricFactory.TYPE_RECHARGE_METRIC).stop(0);
        }
    }

    // ================================= Handle Events ==========================================//

    @BusEvent(scheduler = 2)
    public void onReceiveChargeSuccessEvent(Charge_Success_CallBack_Event event) {
        // Reached through the event binder. It requests the discount list, whose result later
        // arrives as an event, then tells PayModel the charge succeeded.
        MLog.info(TAG,"onReceiveChargeSuccessEvent called");
        queryDiscountList();
        getModel(PayModel.class).onChargeSuccessNotification();
    }


    //================================= user API ==========================================//

    public void sendUpdatePersonInfoReq(@NonNull Types.SPersonInfo personInfo, int updateFields) {
        // Applies only the fields flagged in updateFields to a copy of mMyPersonInfo, then sends
        // the caller's personInfo with the original mask. The staged copy becomes the cache only
        // on an OK reply.
        MLog.info(TAG, "sendUpdatePersonInfoReq");
        mMyNewPersonInfo = copyPersonInfo(mMyPersonInfo);
        // With no cached own info, nothing is sent and no reply event is posted.
        if (mMyNewPersonInfo == null) {
            MLog.error(TAG, "mMyNewPersonInfo == null");
            return;
        }
        // updateFieldsOri starts as the full mask and loses each bit handled below, so what
        // remains are unknown bits. For example, a mask of Motto, Nickname and one unknown bit
        // leaves only the unknown bit, which is just logged.
        int updateFieldsOri = updateFields;
        if ((updateFields & Types.TPersonField.EPersonFieldMotto.getValue()) != 0) {
            // Base-info fields are copied only when both objects have baseInfo; the bit is cleared
            // either way.
            if (mMyNewPersonInfo.baseInfo != null && personInfo.baseInfo != null) {
                mMyNewPersonInfo.baseInfo.motto = personInfo.baseInfo.motto;
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldMotto.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldNickname.getValue()) != 0) {
            if (mMyNewPersonInfo.baseInfo != null && personInfo.baseInfo != null) {
                mMyNewPersonInfo.baseInfo.nickname = personInfo.baseInfo.nickname;
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldNickname.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldBirthday.getValue()) != 0) {
            if (mMyNewPersonInfo.baseInfo != null && personInfo.baseInfo != null) {
                mMyNewPersonInfo.baseInfo.birthday = personInfo.baseInfo.birthday;
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldBirthday.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldSex.getValue()) != 0) {
            if (mMyNewPersonInfo.baseInfo != null && personInfo.baseInfo != null) {
                mMyNewPersonInfo.baseInfo.sex = personInfo.baseInfo.sex;
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldSex.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldPortrait.getValue()) != 0) {
            if (mMyNewPersonInfo.baseInfo != null && personInfo.baseInfo != null) {
                mMyNewPersonInfo.baseInfo.portrait = personInfo.baseInfo.portrait;
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldPortrait.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldGoodAt.getValue()) != 0) {
            // List fields are emptied and refilled in place. If the staged copy has no such list,
            // its cache misses the edit, but the request still carries it.
            if (mMyNewPersonInfo.datingInfo != null && mMyNewPersonInfo.datingInfo.goodat != null) {
                mMyNewPersonInfo.datingInfo.goodat.clear();
                if (personInfo.datingInfo != null && personInfo.datingInfo.goodat != null) {
                    mMyNewPersonInfo.datingInfo.goodat.addAll(personInfo.datingInfo.goodat);
                }
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldGoodAt.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldTags.getValue()) != 0) {
            if (mMyNewPersonInfo.datingInfo != null && mMyNewPersonInfo.datingInfo.tags != null) {
                mMyNewPersonInfo.datingInfo.tags.clear();
                if (personInfo.datingInfo != null && personInfo.datingInfo.tags != null) {
                    mMyNewPersonInfo.datingInfo.tags.addAll(personInfo.datingInfo.tags);
                }
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldTags.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldInterest.getValue()) != 0) {
            if (mMyNewPersonInfo.datingInfo != null && mMyNewPersonInfo.datingInfo.interest != null) {
                mMyNewPersonInfo.datingInfo.interest.clear();
                if (personInfo.datingInfo != null && personInfo.datingInfo.interest != null) {
                    mMyNewPersonInfo.datingInfo.interest.addAll(personInfo.datingInfo.interest);
                }
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldInterest.getValue();
        }
        if ((updateFields & Types.TPersonField.EPersonFieldPhoto.getValue()) != 0) {
            if (mMyNewPersonInfo.datingInfo != null && mMyNewPersonInfo.datingInfo.photos != null) {
                mMyNewPersonInfo.datingInfo.photos.clear();
                if (personInfo.datingInfo != null && personInfo.datingInfo.photos != null) {
                    mMyNewPersonInfo.datingInfo.photos.addAll(personInfo.datingInfo.photos);
                }
            }
            updateFieldsOri &= ~Types.TPersonField.EPersonFieldPhoto.getValue();
        }
        // Unknown bits only produce a log line. The request still goes out with updateFields, not
        // updateFieldsOri, so the server sees every bit the caller set.
        if (updateFieldsOri != 0) {
            MLog.info(TAG, "sendUpdatePersonInfoReq：更新字段错误");
        }
        if (personInfo.actInfo != null) {
            Types.TUserActType actType = personInfo.actInfo.actType;
            Types.TUserActType noneType = Types.TUserActType.EUserActNone;
        }
        Consumer<IUserClient_onUpdateUserInfo_EventArgs>consumer = new Consumer<IUserClient_onUpdateUserInfo_EventArgs>() {
    
            @Override
            public void accept(IUserClient_onUpdateUserInfo_EventArgs args) throws Exception {
                // The reply code and tip are forwarded to onSendUpdatePersonInfoReq, which
                // promotes the staged copy and posts the result.
                PersonModel.this.onSendUpdatePersonInfoReq(args.getCode(),args.getMsgTip());
            }
        };
        UserInfoModelManager.sendUpdatePersonalInfoReq(updateFields, personInfo, consumer);
    }

    public Types.SPersonBaseInfo getPersonBaseInfo(long uid) {
        MLog.info("hotfix", "getPersonBaseInfo: " + uid);
        // Returns what the user-info cache holds for uid; nothing is stored in this model and no
        // label config is requested.
        return UserInfoModelManager.getPersonBaseInfoFromCache(uid, true);
    }

    public void getPersonInfo(long uid) {
        getPersonInfo(uid, false);
    }

    public void getPersonInfo(long uid, boolean isForceFromNet) {
        MLog.info(TAG, "getPersonInfo call uid: %s  isForceFromNet = %s", Long.valueOf(uid), isForceFromNet);
        // Any uid can be passed. requestPersonInfo decides by uid which cache the reply lands in,
        // and the label config is also requested while interestLabels is empty.
        requestPersonInfo(uid, Types.TRoler.EUser, isForceFromNet);
        if (interestLabels == null || interestLabels.size() == 0) {
            sendGetDatingIntentCfgReq();
        }
    }

    public void getPersonInfoFromNet(long uid) {
        MLog.info(TAG, "getPersonInfo: " + uid);
        // Same as getPersonInfo with isForceFromNet set to true.
        getPersonInfo(uid, true);
    }

    public long getCrystalCount(Types.TCurrencyType tCurrencyType) {
        // Returns PayModel's purple crystal count, or 0 while no PayModel is registered.
        PayModel payModel = GlobalAppManager.getModel(PayModel.class);
        if (payModel != null) {
            return payModel.getPurpleCrystalNum();
        }
        return 0;
    }

    public List<Types.SGiftInfo> getReceivedGifts(final long uid) {
        // The host comes from the test-server setting; the uid is written in decimal.
        String url = String.format(QUERY_GIFT_URL, EnvSetting.INSTANCE.getMIsTestServer() ? "http://pre-api.app.example" : "http://api.app.example", String.valueOf(uid));
        // The fetch is asynchronous: this method returns at once with whatever an earlier reply
        // stored for uid, or null before any reply. The fresh list arrives as an OnGetReceivedGift
        // event.
        OkHttpUtil.getInstance().getAsync(url, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String body) {
                try {
                    List<Types.SGiftInfo> onceInfo = new ArrayList<Types.SGiftInfo>();
                    JSONArray array = new JSONArray(body);
                    // Sums counts, not kinds: entries with counts 2 and 3 give 5.
                    long allSumKind = 0;
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject obj = array.getJSONObject(i);
                        Types.SGiftInfo info = new Types.SGiftInfo();
                        info.count = obj.getInt("count");
                        info.id = obj.getInt("propId");
                        // Entries with a count of 0 or less are left out of both the list and the
                        // total.
                        if (info.count > 0) {
                            allSumKind += info.count;
                            onceInfo.add(info);
                        }
                        receivedGifts.put(uid, onceInfo);
                    }
                    RxBus.getDefault().post(new OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs(
                            onceInfo, (int) allSumKind, uid));
                } catch (Exception e) {
                    // A body that isn't a JSON array, or an entry missing count or propId, is
                    // logged and no event is posted.
                    MLog.error(TAG, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
        if (receivedGifts.containsKey(uid)) {
            return receivedGifts.get(uid);
        }
        return null;
    }

    public void sendCharge(Types.TPaymentType paymentType, Types.SPropDiscountInfo chargeValue) {
        // Starts the metric that reportRechargeStates stops when the charge result comes back.
        MetricFactory.getInstance().type(MetricFactory.TYPE_RECHARGE_METRIC).start();
        getModel(PayModel.class).clearStatus();
        // The callback logs the result, stops the metric and hands result, type, message, pay URL
        // and user status to PayModel.
        NewPropsModel.OnSendChargeCallBack onSendChargeCallBack = new NewPropsModel.OnSendChargeCallBack() {
            @Override
            public void onSendChargeResult(@NotNull ChargeResultDataBean bean) {
                MLog.info(TAG, "sendCharge called with res :%d ,type :%d, msg :%s,userStatusCode:%s , url :%s", bean.getResult(), bean.getType().getValue(), bean.getMessage(), bean.getUserStatusCode(), bean.getPayUrl());
                reportRechargeStates(bean.getResult());
                getModel(PayModel.class).onSendCharge(bean.getResult(), bean.getType(), bean.getMessage(),
                        bean.getPayUrl(), bean.getUserStatusCode());
            }
        };

        // Charges the discount's srcAmount and cid for the signed-in uid.
        NewPropsModel.getInstance().sendCharge(paymentType, chargeValue.srcAmount,
                chargeValue.cid, LoginApi.INSTANCE.getUid(), "", onSendChargeCallBack);
    }

    public Types.SPersonBaseInfo getMyPersonBaseInfo() {
        // Reads the cache again on every call and overwrites the field, then returns a copy, so
        // edits to the result don't reach the cache.
        mMyPersonBaseInfo = UserInfoModelManager.getPersonBaseInfoFromCache(LoginApi.INSTANCE.getUid(), true);
        if (interestLabels == null || interestLabels.size() == 0) {
            sendGetDatingIntentCfgReq();
        }
        return copyPersonBaseInfo(mMyPersonBaseInfo);
    }

    @Nullable
    public Types.SPersonInfo getMyPersonInfo() {
        // Returns a copy, or null while no own info has been loaded.
        if (interestLabels == null || interestLabels.size() == 0) {
            sendGetDatingIntentCfgReq();
        }
        return copyPersonInfo(mMyPersonInfo);
    }

    public List<String> getServerLabels(String labelName) {
        // Returns a fresh copy of the matching list, or null when the name matches none of the
        // three keys or that list hasn't arrived. labelName must not be null.
        if (labelName.equals(INTEREST_SAVERS) && interestLabels != null) {
            return new ArrayList<>(interestLabels);
        } else if (labelName.equals(SKILL_SAVERS) && skillLabels != null) {
            return new ArrayList<>(skillLabels);
        } else if (labelName.equals(TAG_SAVERS) && tagLabels != null) {
            return new ArrayList<>(tagLabels);
        } else {
            return null;
        }
    }

    public String getLocalSavedLabels(String labelName) {
        SwitchManager setting = SwitchManager.INSTANCE;
        // Reads the value stored under labelName in settings scoped to the logged-in uid.
        return setting.getSettingByLoginUidShare(labelName);
    }

    public Calendar getBirth(String birthday) {
        // Null or empty input gives the current date and time.
        if (StringUtils.isNullOrEmpty(birthday)) {
            return Calendar.getInstance();
        }
        Calendar retCal = Calendar.getInstance();
        try {
            // Expects yyyyMMdd and keeps the current time of day. Any other length leaves the
            // Calendar at now. A non-numeric part stops parsing, so fields set before it keep
            // their parsed values and the rest stay at now.
            if (birthday != null && birthday.length() == 8) {
                retCal.set(Calendar.YEAR, Integer.valueOf(birthday.substring(0, 4)));
                // Calendar months count from 0, so "03" becomes 2.
                retCal.set(Calendar.MONTH, Integer.valueOf(birthday.substring(4, 6)) - 1);
                retCal.set(Calendar.DATE, Integer.valueOf(birthday.substring(6, 8)));
            }
        } catch (Exception e) {
            return retCal;
        }
        return retCal;
    }

    public int getAge(String birthday) {
        // Empty input gives 0; input getBirth can't parse resolves to about now and so also gives
        // 0.
        if (StringUtils.isNullOrEmpty(birthday)) {
            return 0;
        }
        Calendar birthdayCal = getBirth(birthday);
        Calendar currentCal = Calendar.getInstance();
        // Counts whole years: the year difference, less one when this year's birthday hasn't come.
        // For example, born on day 10 of the current month and asked on day 5, the same-month
        // branch finds 10 > 5 and subtracts one.
        int retAge = currentCal.get(Calendar.YEAR) - birthdayCal.get(Calendar.YEAR);
        int birthMonth = birthdayCal.get(Calendar.MONTH);
        int currentMonth = currentCal.get(Calendar.MONTH);
        if (birthMonth < currentMonth) {
            return retAge;
        } else if (birthMonth == currentMonth) {
            int birthDay = birthdayCal.get(Calendar.DAY_OF_MONTH);
            int currentDay = currentCal.get(Calendar.DAY_OF_MONTH);
            if (birthDay <= currentDay) {
                return retAge;
            } else {
                return --retAge;
            }
        } else {
            return retAge - 1;
        }
    }

    public String getConstellation(String birthday) {
        if (StringUtils.isNullOrEmpty(birthday)) {
            return "";
        }
        // Returns "" when the month or day is out of range.
        Calendar cal2 = birthStrToYearMonthDay(birthday);
        if (null == cal2) {
            return "";
        }
        String[] constellationArr = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
        // Each sign sits at the month index in which it ends; a day before that month's edge day
        // belongs to the previous index.
        int[] constellationEdgeDay = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int month = cal2.get(Calendar.MONTH);
        int day = cal2.get(Calendar.DAY_OF_MONTH);

        String value = "";
        // For example, month index 2 with day 15 is below the edge 21, so index 1 is used. Month
        // index 0 with day 10 drops to -1 and wraps to index 11.
        if (day < constellationEdgeDay[month]) {
            month -= 1;
        }
        if (month >= 0) {
            value = constellationArr[month];
        }
        if (month < 0) {
            value = constellationArr[11];
        }
        return value;
    }

    private Calendar birthStrToYearMonthDay(String birthday) {
        Calendar cal2 = null;
        // Splits the number arithmetically. For a value ending in 0315, day = date % 100 = 15 and
        // month = (date / 100) % 100 = 3, and the year is what remains after dividing by 10000.
        int date = Integer.valueOf(birthday);
        int day = date % 100;
        int month = (date / 100) % 100;
        int year = date / 10000;
        // Out-of-range months or days give null. The day is checked only against 1 to 31, not
        // against the month's length.
        if (year >= 0 && month >= 1 && month <= 12 && day >= 1 && day <= 31) {
            cal2 = Calendar.getInstance();
            cal2.set(Calendar.YEAR, year);
            cal2.set(Calendar.MONTH, month - 1);
            cal2.set(Calendar.DATE, day);
        }
        return cal2;
    }

    public String getGender(int val) {
        // Any value other than EMale maps to the female label, and mGenders must already be filled
        // by onAfterCreate.
        if (val == Types.TSex.EMale.getValue()) {
            return mGenders[0];
        } else {
            return mGenders[1];
        }
    }

    public String getThumbnailUrl(String photoUrl) {
        // Empty input, a URL with no slash, or one ending in a slash gives "". Otherwise only the
        // text after the last slash is kept, so a/b/c.jpg becomes domain + bucket + c.jpg + size
        // suffix.
        if (StringUtils.isNullOrEmpty(photoUrl) || photoUrl.lastIndexOf("/") == -1
                || photoUrl.lastIndexOf("/") >= photoUrl.length() - 1) {
            return "";
        }
        return PHOTO_CUT_DOMAIN_NAME + PHOTO_CUT_BUCKET_NAME + photoUrl.substring(photoUrl.lastIndexOf("/") + 1)
                + PHOTO_CUT_SIZE_NAME;
    }

    //个人信息
    public long myUid() {
        // Prefers the cached base info, then the full info, then LoginApi; after message 5 clears
        // the caches, only LoginApi answers.
        if (mMyPersonBaseInfo != null) {
            return mMyPersonBaseInfo.uid;
        } else if (mMyPersonInfo != null) {
            return mMyPersonInfo.uid;
        }
        return LoginApi.INSTANCE.getUid();
    }

    /***
     *
     * @param provinceCode: 数字
     * @param cityCode: 数字
     * @return : 拼接的字符串
     */
    public String getCity(long provinceCode, long cityCode) {
        // Both codes are narrowed to int, and the province and city names are joined with no
        // separator.
        return ProvinceCityUtil.instance(getApplication()).getProvince((int) provinceCode)
                + ProvinceCityUtil.instance(getApplication()).getCity((int) provinceCode, (int) cityCode);
    }

    public void setMyPersonInfo(Types.SPersonInfo perInfo) {
        // Stores the object itself without copying, so later changes the caller makes show up in
        // the cache.
        mMyPersonInfo = perInfo;
    }

    private void onSendUpdatePersonInfoReq(Types.TResponseCode responseCode, String msgTips) {
        // On OK the staged copy becomes both own caches and is then cleared. On
        // kPersonInfoEditForbidden a non-empty tip is kept for getEditForbiddenMsg. Other codes
        // change nothing here.
        if (responseCode == Types.TResponseCode.kRespOK) {
            if (mMyNewPersonInfo != null) {
                mMyPersonInfo = mMyNewPersonInfo;
                mMyPersonBaseInfo = mMyPersonInfo.baseInfo;
                mMyNewPersonInfo = null;
            } else {
                MLog.info(TAG, "sendUpdatePersonInfoReq,mMyNewPersonInfo is null?");
            }
            MLog.info(TAG, "onUpdatePersonInfo" + msgTips);
        } else if (responseCode == Types.TResponseCode.kPersonInfoEditForbidden) {
            MLog.info(TAG, "onUpdatePersonInfo fail" + msgTips);
            if ((msgTips != null) && (!msgTips.isEmpty())) {
                mEditForbiddenMsg = msgTips;
            }
        }
        // Posted for every reply code, so listeners also see failures.
        RxBus.getDefault().post(new OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs(responseCode, msgTips));
    }

    private void sendGetDatingIntentCfgReq() {
        MLog.info(TAG, "sendGetDatingIntentCfgReq");
        // Does nothing when no UserInfoModel is registered.
        UserInfoModel userInfoModel = LoveModelManager.getModelNullable(UserInfoModel.class);
        if(userInfoModel!=null){
            
            // The request is subscribed on the computation scheduler and the reply handled on the
            // main thread, so the label fields are written there.
            userInfoModel.sendGetDatingIntentCfgReq()
                    .subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Types.SDatingIntentConfig>() {
                        @Override
                        public void accept(Types.SDatingIntentConfig sDatingIntentConfig) throws Exception {
                            onSendGetDatingIntentCfgResp(sDatingIntentConfig);
                        }
                    });
        }
    }

    public void downloadRandomNickFile() {
        // Expects a JSON object whose male and female entries each hold name and adj strings. Bad
        // JSON or any missing key is logged and no event is posted.
        OkHttpUtil.getInstance().getAsync(RANDOM_NICK_URL, new ResponseCallBack<String>() {
            @Override
            public void onSucceeded(Call call, String body) {
                try {
                    JSONObject obj = new JSONObject(body);
                    JSONObject jsonMaleObj = obj.getJSONObject("male");
                    JSONObject jsonFemaleObj = obj.getJSONObject("female");
                    String maleName = jsonMaleObj.getString("name");
                    String maleAdj = jsonMaleObj.getString("adj");
                    String femaleName = jsonFemaleObj.getString("name");
                    String femaleAdj = jsonFemaleObj.getString("adj");
                    List<String> nameListMale = new ArrayList<>();
                    List<String> adjListMale = new ArrayList<>();
                    List<String> nameListFemale = new ArrayList<>();
                    List<String> adjListFemale = new ArrayList<>();
                    // The pipe is escaped because split takes a regex; "a|b" gives [a, b].
                    nameListMale.addAll(Arrays.asList(maleName.split("\\|")));
                    adjListMale.addAll(Arrays.asList(maleAdj.split("\\|")));
                    nameListFemale.addAll(Arrays.asList(femaleName.split("\\|")));
                    adjListFemale.addAll(Arrays.asList(femaleAdj.split("\\|")));
                    RxBus.getDefault().post(new PersonCallback_OnGetRandomNick_EventArgs(
                            nameListMale, adjListMale, nameListFemale, adjListFemale));
                } catch (Exception e) {
                    MLog.error(TAG, "exp 1: %s", e.getMessage());
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {

            }
        });
    }

    public List<Types.SPropDiscountInfo> getRechargeItems() {
        // Returns NewPropsModel's list directly, not a copy.
        return NewPropsModel.getInstance().getPropDiscountInfoList();
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused by later bind and unbind calls.
        if (mPersonModelSniperEventBinder == null) {
            mPersonModelSniperEventBinder = new PersonModel$$EventBinder();
        }
        mPersonModelSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mPersonModelSniperEventBinder != null) {
            // Before any bind has created the binder, this does nothing.
            mPersonModelSniperEventBinder.unBindEvent();
        }
    }

    public void queryDiscountList() {
        // The result is not returned; it is posted on the RxBus as a discount-list event.
        NewPropsModel.getInstance().queryDiscountList(new NewPropsModel.OnQueryDiscountCallBack() {
            @Override
            public void onDiscountResult(@NotNull List<Types.SPropDiscountInfo> sPropDiscountInfoList) {
                RxBus.getDefault().post(new PersonCallback_OnQueryDiscountList_EventArgs(sPropDiscountInfoList));
                MLog.info(TAG,"post PersonCallback_OnQueryDiscountList_EventArgs");
            }
        });
    }

    public void setIsJumpFromSelectGender(boolean isJump) {
        this.mIsJumpFromSelectGender = isJump;
    }

    public boolean isJumpFromSelectGender() {
        return mIsJumpFromSelectGender;
    }

    public String getEditForbiddenMsg() {
        return mEditForbiddenMsg;
    }

    public String[] getGenders() {
        return mGenders;
    }

    public Types.SPersonInfo getPersonInfoByUid(long uid){
        // Checks the other-user cache first, then the own cache. The own path goes through
        // getMyPersonInfo, which may also request the label config. An unknown uid gives null.
        if (null!=mOtherPersonInfo && mOtherPersonInfo.uid == uid){
            return copyPersonInfo(mOtherPersonInfo);
        }else if (null!=mMyPersonInfo &&  mMyPersonInfo.uid == uid){
            return getMyPersonInfo();
        }else{
            return null;
        }
    }

    /** The gifts in the user's package (PackagePropsManager's list), as prop id and count. */
    public List<Types.SGiftInfo> getMyPackageGifts() {
        // Builds a new list on each call; a null source list gives an empty list, not null.
        List<Types.SGiftInfo> gifts = new ArrayList<>();
        List<com.duowan.cydemex.giftmodel.proto.entity.props.GiftPackItemInfo> items =
                com.duowan.cydemex.gift.PackagePropsManager.getInstance().getGiftInfoList();
        if (items != null) {
            for (com.duowan.cydemex.giftmodel.proto.entity.props.GiftPackItemInfo item : items) {
                Types.SGiftInfo gift = new Types.SGiftInfo();
                gift.id = item.getPropsId();
                gift.count = item.getCount();
                gifts.add(gift);
            }
        }
        return gifts;
    }

    // The white crystal chest: one crystal at a time, after a countdown. Its state comes from the
    // chest service when the box signs in (ChestCallback.onBoxLogin); no such service is part of
    // this build, so the chest starts with nothing left to take today.
    /** Seconds to the next crystal: above 0 counting down, 0 ready to take, below 0 none left today. */
    private int mChestDelta = -1;
    private int mChestNextBonusCount;
    private String mChestBannerImageUrl = "";
    private String mChestBannerClickUrl = "";
    /**
     * True while a tick is scheduled; it keeps startGetWhiteCrystalTimer from posting a second
     * chain.
     */
    private boolean mChestTimerRunning;
    /**
     * Bound to the main looper, so ticks and onTime callbacks run on the main thread.
     */
    private final Handler mChestHandler = new Handler(android.os.Looper.getMainLooper());
    /** Counts the delta down a second at a time and tells the chest screens the time left. */
    private final Runnable mChestTick = new Runnable() {
        @Override
        public void run() {
            // Counts down only while positive, so the delta stops at 0, and a negative delta is
            // left as it is.
            if (mChestDelta > 0) {
                mChestDelta--;
            }
            // Reaching 0 clears the flag and ends the chain, because no further tick is posted.
            mChestTimerRunning = mChestDelta > 0;
            // Splits seconds into hours, minutes and seconds: 3725 gives 1, 2, 5. A negative delta
            // passes through, so -1 gives 0, 0, -1.
            NotificationCenter.INSTANCE.getObserver(com.duowan.cydemex.person.callback.ChestCallback.class)
                    .onTime(mChestDelta / 3600, mChestDelta % 3600 / 60, mChestDelta % 60);
            if (mChestTimerRunning) {
                mChestHandler.postDelayed(this, 1000);
            }
        }
    };

    public int getChestDelta() {
        return mChestDelta;
    }

    public int getChestNextBonusCount() {
        return mChestNextBonusCount;
    }

    public String getChestBannerImageUrl() {
        return mChestBannerImageUrl;
    }

    public String getChestBannerClickUrl() {
        return mChestBannerClickUrl;
    }

    /** Starts the countdown unless it runs already. */
    public void startGetWhiteCrystalTimer() {
        // Needs a positive delta; with the starting value of -1, nothing is scheduled.
        if (!mChestTimerRunning && mChestDelta > 0) {
            mChestTimerRunning = true;
            mChestHandler.postDelayed(mChestTick, 1000);
        }
    }

    public void stopGetWhiteCrystalTimer() {
        // Pending ticks are removed before the flag is cleared, so a later start can post a fresh
        // chain.
        mChestHandler.removeCallbacks(mChestTick);
        mChestTimerRunning = false;
    }

    /**
     * Asks the chest service for the crystal that is ready. With no chest service in this build
     * the claim is refused.
     */
    public void sendGetWhiteCrystal() {
        MLog.info(TAG, "sendGetWhiteCrystal delta=%d: no chest service answers", mChestDelta);
        // Reports failure with 0 to ChestCallback observers and leaves mChestDelta unchanged.
        NotificationCenter.INSTANCE.getObserver(com.duowan.cydemex.person.callback.ChestCallback.class)
                .onGetWhiteCrystal(false, 0);
    }
}
