/*
 * A gift panel view with four tabs, for gifts, graffiti, seals and package items, each backed by
 * its own GiftViewPager. The user picks a gift, a recipient index and an amount; the send button
 * then dispatches by tab to EngagementModel, the puzzle bridge, the seal model, or a graffiti
 * upload followed by a gift send. The constructor inflates the layout and wires views, listeners
 * and the amount controller. show() and onResume() refresh the balance, props, package and seals,
 * and results arrive through the generated event binder, which is bound on attach. mSelectedPerson
 * indexes the list built by initPersonData and is mapped to a uid by getSendToUid. mCompereUid
 * must be set through show, setCompereInfo or setCompereUid before sending, and onDestroy releases
 * the subscriptions, interceptors and listeners.
 */
package com.duowan.cydemex.gift;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.LiveTemplateManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.rx.SafeConsumer;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.engagement.data.GiftPayConfirmData;
import com.duowan.yylove.engagement.data.GraffitiServerConfig;
import com.duowan.cydemex.engagement.dialog.PortraitDecorationDialog;
import com.duowan.cydemex.engagement.event.GraffitiServerConfigEvent;
import com.duowan.cydemex.engagement.eventargs.OnSelectedGift_EventArgs;
import com.duowan.cydemex.engagement.model.LiveRoomConfigModel;
import com.duowan.cydemex.engagement.notification.MessageBroadVideoCallBack_onGiftShow_EventArgs;
import com.duowan.cydemex.engagement.web.WebFactory;
import com.duowan.cydemex.event.SendGift_LargeConsumeWarning_EventArgs;
import com.duowan.cydemex.gift.adapter.GiftTargetAdapter;
import com.duowan.cydemex.gift.controller.GiftManager;
import com.duowan.cydemex.gift.controller.send.SendCheckInterceptor;
import com.duowan.cydemex.gift.entity.ExpandType;
import com.duowan.cydemex.gift.event.HideComboView_Event;
import com.duowan.cydemex.gift.puzzle.PuzzleBridge;
import com.duowan.cydemex.giftmodel.proto.entity.GiftExpand;
import com.duowan.cydemex.giftmodel.proto.entity.GiftProtoType;
import com.duowan.cydemex.graffiti.GraffitiController;
import com.duowan.cydemex.graffiti.GraffitiData;
import com.duowan.cydemex.graffiti.GraffitiView;
import com.duowan.yylove.modulestate.model.LoveModuleStateModel;
import com.duowan.yylove.noble.eventarg.Channel_NoblePrivilegeToBeExpired_EventArg;
import com.duowan.yylove.noble.model.LovePluginNobleModel;
import com.duowan.yylove.pay.PayCallback_HasQualifyBuyFirstCharge_EventArg;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.person.ChargeVer2Activity;
import com.duowan.cydemex.person.NobleWebPageActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.playmodel.allador.FenreNiaFightModel;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.duowan.cydemex.playmodel.puzzle.entity.SendPuzzlePropsResponse;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.protect.privacy.PrivacyPermissionTip;
import com.duowan.cydemex.proto.exceptions.GiftException;
import com.duowan.cydemex.protocol.nano.FtsAllaDor;
import com.duowan.cydemex.protocol.nano.YyftsSeal;
import com.duowan.cydemex.protocol.nano.Yyftsappcenter;
import com.duowan.yylove.seal.eventarg.ChannelSeal_BuySealPropNotice_EventArg;
import com.duowan.yylove.seal.eventarg.ChannelSeal_GetSealInfosSuc_EventArg;
import com.duowan.yylove.seal.eventarg.ChannelSeal_PayForSealResult_EventArg;
import com.duowan.yylove.seal.model.LovePluginSealModel;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.ToastUtil;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.mobile.RxBus;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class QuadeLio extends LinearLayout {

    private static final String TAG = "GiftMainPager";

    /**
     * Number of guest targets listed in the AllaDor template, unless prop 20069 is selected, in
     * which case initPersonData lists 8.
     */
    private static final int FLIGHT_GIFT_SEAT_SIZE = 4;
    /**
     * Guest targets listed outside the AllaDor template; with the host at index 0 they occupy
     * indices 1 to 8.
     */
    private static final int NORMAL_SEAT_SIZE = 8;
    private static final int DEFAULT_GIFT_AMOUNT = 1;
    /**
     * Upper bound applied to typed amounts in the input confirm handler.
     */
    private static final int MAX_GIFT_AMOUNT = 9999;

    /**
     * Prop id given special handling: a -3 send result shows the white-crystal message, and seal
     * sends of it are refused for users who are in the act or are candidates.
     */
    public static final int SPECIAL_GIFT1 = 20038;
    /**
     * Compared against a package item's name to send the item through the portrait decoration
     * dialog instead of the gift request.
     */
    public static final String TITLECARD = "变脸卡";

    private RadioGroup mRadioGroupGiftPackage;
    private Button mGiftSend;
    private TextView mGiftAmount;
    private TextView mPurpleCrystalAccount;
    private ViewAnimator mViewAnimator;
    private EditText mAmountInput;
    private TextView mGiftPerson;
    private GiftViewPager mGiftViewPager;
    private GraffitiController mGraffitiController;
    private RadioButton mGraffitiRadioBtn;
    private GiftViewPager mPackageViewPager;
    private GiftViewPager mGraffitiViewPager;

    private PopupWindow mPersonListPopup;
    private GiftTargetAdapter mPersonAdapter;
    private EngagementModel mEngagementModel;
    private PayModel payModel;
    private View mBottomBar;
    private View mFristChargeView;
    private RadioButton mSealRadioBtn;
    private GiftViewPager mSealViewPager;
    private LinearLayout mPurpleCrystalLayout;
    private View mPurpleCrystal;
    private ImageView mChargePlusIcon;
    private PuzzleBridge mPuzzleBridge;

    private AmountListController mAmountListController;

    /**
     * Mirrors the four radio buttons; package_ carries an underscore because package is a Java
     * keyword.
     */
    public enum TabEnum {gift, graffiti, seal, package_}

    private RadioButton mMyGiftRadioBtn;
    private RadioButton mRadioButtonMyPackage;
    @Nullable
    private View mNobleEntranceLayout;
    @Nullable
    private TextView mNobleEntranceTextView;
    /**
     * Looks models up through GlobalAppManager, the same registry used elsewhere in this class.
     */
    public <T extends VLModel> T getModel(Class<T> cls) {
        return GlobalAppManager.getModel(cls);
    }

    public interface IObserveVisible {
        void onShow();
    }

    /**
     * The observer runs before the visibility actually changes, and it runs on every VISIBLE call,
     * even when the view is already visible. hide() uses INVISIBLE, so it never triggers onShow.
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE && (mObserveVisible != null)) {
            mObserveVisible.onShow();
        }
        super.setVisibility(visibility);
    }

    private IObserveVisible mObserveVisible;

    public void setObserveVisible(IObserveVisible observeVisible) {
        mObserveVisible = observeVisible;
    }


    /**
     * Updated only by the radio group listener, so it always follows the checked button after that
     * listener runs.
     */
    private TabEnum mCurrentTab = TabEnum.gift;
    /**
     * Rebuilt by initPersonData; position 0 is the host and later positions are guest or extra
     * seats.
     */
    private List<String> mTargets = new ArrayList<>();
    /**
     * Index into mTargets. getSendToUid maps it to a uid, and EngagementModel receives it as the
     * seat when a gift is sent.
     */
    private int mSelectedPerson = 0;

    private EventBinder mQuadeLioSniperEventBinder;


    /**
     * Runs only when this view is inflated from XML; the constructor already inflated the
     * children. The interceptors registered here are removed in onDestroy.
     */
    @Override
    protected void onFinishInflate() {
        MLog.info(TAG, "onFinishInflate");
        super.onFinishInflate();

        mPuzzleBridge = new PuzzleBridge();
        mPuzzleBridge.onCreate();

        GiftManager.INSTANCE.registerInterceptors();
        // The check interceptor reports problems through the resource-id showMessage overload.
        GiftManager.INSTANCE.addInterceptor(new SendCheckInterceptor(getContext(), new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer integer) {
                showMessage(integer);
                return Unit.INSTANCE;
            }
        }), null);
    }

    /**
     * Reads the purple crystal balance from PersonModel and formats it through GiftUtil for the
     * balance label.
     */
    public void refreshCrystalsCount() {
        PersonModel model = GlobalAppManager.getModel(PersonModel.class);
        mPurpleCrystalAccount.setText(GiftUtil.getCrystalCountString(model.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal)));
    }

    /**
     * When the user qualifies, the first-charge badge replaces the crystal icon, count, plus icon
     * and background. The recharge click handler checks the badge's visibility to choose between
     * the first-charge web page and the normal charge screen.
     */
    public void refreshFirstChargeView(boolean firstChargeQualify){

        if(firstChargeQualify){
            mFristChargeView.setVisibility(VISIBLE);
            mPurpleCrystalLayout.setBackgroundResource(0);
            mPurpleCrystal.setVisibility(GONE);
            mPurpleCrystalAccount.setVisibility(GONE);
            mChargePlusIcon.setVisibility(GONE);
        }else{
            mFristChargeView.setVisibility(GONE);
            mPurpleCrystalLayout.setBackgroundResource(R.drawable.bg_gift_charge);
            mPurpleCrystal.setVisibility(VISIBLE);
            mPurpleCrystalAccount.setVisibility(VISIBLE);
            mChargePlusIcon.setVisibility(VISIBLE);
        }
    }

    /**
     * Passed to queryGiftList by refreshProp. The hide-id config is parsed before the gift list is
     * read and set on the gift pager. The graffiti tab is refreshed next because its props also
     * come from PropsManager. Any exception is caught and printed, so a bad list leaves the pagers
     * as they were.
     */
    private PropsManager.GiftListChangeListener mGiftListChangeListener = new PropsManager.GiftListChangeListener() {
        @Override
        public void onCall() {
            try {
                MLog.info("GiftMainPager[PropInfo][GiftProtoRepoImpl]", "queryGiftListCallback onCall:");
                GiftConfigManager.getInstance().parseHideJalraVikIds(PropsManager.getInstance().getHideJalraVikIds());

                List<GiftViewPager.GiftInfo> datas = PropsManager.getInstance().getGiftInfoList();
                MLog.info("GiftMainPager[PropInfo][GiftProtoRepoImpl]", "datas size:" + datas.size());
                mGiftViewPager.setGifts(datas);

                refreshGraffitProp();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asynchronous: mPackageListChangeListener fills the package pager when the list arrives.
     */
    public void refreshMyPackage() {
        MLog.info(TAG, "refreshMyPackage");
        PackagePropsManager.getInstance().queryPackageList(mPackageListChangeListener);
    }

    /**
     * The reply arrives as ChannelSeal_GetSealInfosSuc_EventArg and is handled by
     * onGetMySealInfoSuc.
     */
    public void refreshMySealInfo() {
        MLog.info(TAG, "refreshMySealInfo");
        LovePluginSealModel.getInstance().sendMySealInfoReq();
    }

    /**
     * Replaces the package pager contents with the UI list that PackagePropsManager holds when it
     * calls back; onDestroy removes this listener.
     */
    private PackagePropsManager.PackageListChangeListener mPackageListChangeListener =
            new PackagePropsManager.PackageListChangeListener() {
                @Override
                public void onPackageListChange() {
                    List<GiftViewPager.GiftInfo> packageGiftInfoList = PackagePropsManager.getInstance().getGiftInfoListForUI();
                    MLog.info("GiftMainPager[GiftProtoRepoImpl]", "mPackageViewPager mPackageListChangeListener onCall: %d", packageGiftInfoList.size());
                    mPackageViewPager.setGifts(packageGiftInfoList);
                }
            };

    /**
     * The gift list depends on the current game type and sub type. Without a GameCenterModel
     * nothing is queried and the gift pager keeps its old list.
     */
    public void refreshProp() {
        MLog.info("GiftMainPager[PropInfo]", "refreshProp");
        GameCenterModel gameCenterModel = LoveModelManager.getModelNullable(GameCenterModel.class);
        if (gameCenterModel == null) {
            MLog.error("GiftMainPager[PropInfo]", "gameCenterModel is null");
            return;
        }

        int gameId = gameCenterModel.getCurrentType();
        int activityId = gameCenterModel.getCurrentSubType();
        PropsManager.getInstance().queryGiftList(gameId, activityId, mGiftListChangeListener);
    }

    /**
     * Rebuilds the graffiti tab from the server config and the graffiti props. If there is no
     * engagement key info it returns early and leaves the tab as it was. Otherwise it hides the
     * tab when the config is absent or fails the switch and tab checks for the current template
     * type, and it also hides the tab when no visible graffiti prop remains.
     */
    private void refreshGraffitProp() {
        GraffitiServerConfig graffitiServerConfig = getModel(LiveRoomConfigModel.class).getMGraffitiServerConfig();
        EngagementModel engagementModel = getModel(EngagementModel.class);
        Types.SActivityKeyInfo mActivityKeyInfo = null;
        if (engagementModel != null) {
            mActivityKeyInfo = engagementModel.getKeyInfo();
        }
        if (mActivityKeyInfo == null) {
            MLog.info(TAG, "refreshGraffitProp keyinfo is null");
            return;
        }

        int value = mActivityKeyInfo.templateType.getValue();
        MLog.info(TAG, "refreshGraffitProp value:%d", value);
        if (graffitiServerConfig == null || !graffitiServerConfig.isMasterSwitch() || graffitiServerConfig.isShowTab(value)) {
            MLog.info(TAG, "refreshGraffitProp hide graffiti btn");
            hideGraffiti();
            return;
        }

        List<GiftViewPager.GiftInfo> giftInfoList = new ArrayList<>();

        List<Types.PropInfo> giftList = PropsManager.getInstance().getGraffitPropInfoList();
        if (!FP.empty(giftList)) {
            GiftViewPager.GiftInfo giftInfo = null;
            // Props whose isVisible is false are skipped, so an all-invisible list also ends in
            // hideGraffiti.
            for (Types.PropInfo item : giftList) {
                giftInfo = new GiftViewPager.GiftInfo();
                giftInfo.propinfo = item;
                giftInfo.tip = item.description;
                if (item.isVisible) {
                    giftInfoList.add(giftInfo);
                }
            }
        }
        if (FP.empty(giftInfoList)) {
            hideGraffiti();
        } else {
            mGraffitiViewPager.setGifts(giftInfoList);
            mGraffitiRadioBtn.setVisibility(View.VISIBLE);
            // The pager is made visible only when graffiti is the current tab, so it never covers
            // another tab's pager.
            if (mCurrentTab == TabEnum.graffiti) {
                mGraffitiViewPager.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * If graffiti was the open tab, checkTab switches to the gift tab, and the radio listener then
     * resets mCurrentTab and the pager visibility.
     */
    private void hideGraffiti() {
        mGraffitiRadioBtn.setVisibility(GONE);
        if (mCurrentTab == TabEnum.graffiti) {
            mGraffitiViewPager.setVisibility(GONE);
            checkTab(TabEnum.gift);
        }
    }

    /**
     * Checking a button programmatically fires the radio group listener, so this takes the same
     * path as a user tap. mRadioGroupGiftPackage is assigned in initListener, so this must not run
     * before that.
     */
    private void checkTab(TabEnum tabEnum) {
        switch (tabEnum) {
            case gift:
                mRadioGroupGiftPackage.check(R.id.engagement_my_gift);
                break;
            case graffiti:
                mRadioGroupGiftPackage.check(R.id.engagement_graffiti);
                break;
            case seal:
                mRadioGroupGiftPackage.check(R.id.engagement_seal);
                break;
            case package_:
                mRadioGroupGiftPackage.check(R.id.engagement_my_package);
                break;
            default:
                mRadioGroupGiftPackage.check(R.id.engagement_my_gift);
                break;
        }
    }

    /**
     * When propId is not in the gift list, null is passed as the appointed gift.
     */
    public void setSelectedSpecificGift(int propId) {
        List<GiftViewPager.GiftInfo> giftInfoList = PropsManager.getInstance().getGiftInfoList();
        GiftViewPager.GiftInfo giftInfo = getGiftInfoById(propId, giftInfoList);
        mGiftViewPager.setAppointedGift(giftInfo, giftInfoList);
    }

    /**
     * Linear search that returns the first entry whose propsId matches; entries without propinfo
     * are skipped, and null is returned when nothing matches.
     */
    public GiftViewPager.GiftInfo getGiftInfoById(int propId, List<GiftViewPager.GiftInfo> gifts) {
        for (GiftViewPager.GiftInfo info : gifts) {
            if (info.propinfo != null && info.propinfo.propsId == propId) {
                return info;
            }
        }

        return null;
    }

    @SuppressLint("CheckResult")
    private void initView() {
        mMyGiftRadioBtn = (RadioButton) findViewById(R.id.engagement_my_gift);
        mGraffitiRadioBtn = (RadioButton) findViewById(R.id.engagement_graffiti);
        mRadioButtonMyPackage = (RadioButton) findViewById(R.id.engagement_my_package);
        mPurpleCrystalAccount = (TextView) findViewById(R.id.engagement_purple_crystal_count);

        mGiftAmount = (TextView) findViewById(R.id.engagement_gift_main_count_text);
        mChargePlusIcon = (ImageView) findViewById(R.id.engagement_charge_plus_icon);

        mPersonAdapter = new GiftTargetAdapter();
        initPersonData(mPersonAdapter);

        mGiftPerson = (TextView) findViewById(R.id.engagement_gift_main_person_text);
        mGiftSend = (Button) findViewById(R.id.engagement_gift_main_send);
        mGiftViewPager = (GiftViewPager) findViewById(R.id.engagement_gift_main_giftViewPager);
        mSealViewPager = (GiftViewPager) findViewById(R.id.engagement_seal_main_giftViewPager);
        mPackageViewPager = (GiftViewPager) findViewById(R.id.engagement_package_main_giftViewPager);
        mGraffitiViewPager = (GiftViewPager) findViewById(R.id.engagement_graffiti_main_giftViewPager);
        mSealRadioBtn = (RadioButton) findViewById(R.id.engagement_seal);
        mViewAnimator = (ViewAnimator) findViewById(R.id.engagement_gift_main_animator);
        mAmountInput = (EditText) findViewById(R.id.engagement_gift_main_input_edit);
        mBottomBar = findViewById(R.id.engagement_gift_main_bottom_bar);
        mFristChargeView = findViewById(R.id.iv_first_charge);
        mPurpleCrystal = findViewById(R.id.iv_purple_crystal_ic);
        mNobleEntranceLayout = findViewById(R.id.noble_entrance_layout);
        mNobleEntranceTextView = (TextView) findViewById(R.id.noble_entrance_text_view);
        mPurpleCrystalLayout = (LinearLayout) findViewById(R.id.purple_crystal_area);


        GraffitiView graffitiView = (GraffitiView) findViewById(R.id.engagement_gift_graffiti_content);
        // The graffiti controller drives the amount and the send button while the graffiti tab is
        // open.
        mGraffitiController = new GraffitiController(graffitiView, mGraffitiViewPager, new GraffitiController.GraffitiControllerListener() {
            @Override
            public void onGraffitiResult(@Nullable Types.PropInfo gift, int amount) {
                if (mCurrentTab == TabEnum.graffiti) {
                    // An amount of 0 becomes 1. Send is enabled only from 10 upward, so 9 leaves
                    // it disabled and 10 enables it. Outside the graffiti tab these results are
                    // ignored.
                    if (amount == 0) {
                        amount = DEFAULT_GIFT_AMOUNT;
                    }
                    updateSelectedAmount(amount);
                    if (amount >= 10) {
                        mGiftSend.setEnabled(true);
                    } else {
                        mGiftSend.setEnabled(false);
                    }
                }
            }

            @Override
            public void onCloseEvent() {
                mMyGiftRadioBtn.setChecked(true);
                hide();
                RxBus.getDefault().post(new MessageBroadVideoCallBack_onGiftShow_EventArgs());
            }

            @Override
            public void change2OtherTab() {
                updateSelectedAmount(DEFAULT_GIFT_AMOUNT);
            }
        });

        // Applied once now and again on each module-state emission. Field initializers run before
        // the constructor body, so mCompositeDisposable already exists here even though it is
        // declared further down; the subscription is cleared in onDestroy.
        setEntryByModuleStatConfig();
        Disposable disposable = LoveModuleStateModel.getInstance()
                .getModuleStatsRelay()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new SafeConsumer<Yyftsappcenter.ModuleStat[]>() {
                    @Override
                    public void safeAccept(Yyftsappcenter.ModuleStat[] moduleStats) throws Exception {
                        setEntryByModuleStatConfig();
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    /**
     * Assigned in the constructor after initView and initListener, so nothing that those methods
     * run during construction may use them.
     */
    private final Handler mMainHandler;
    private final Runnable mShowKeyboardRunnable;

    private void initListener() {
        mGiftSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift comes from the pager of the checked tab. No selection shows a message,
                // and an unusable prop that carries tips shows those tips; in both cases the panel
                // stays open.
                GiftViewPager.GiftInfo info = getCurrentSelectedGift();

                if (info == null) {
                    showMessage(R.string.engagement_send_gift_not_selected);
                    return;
                } else if (info.propinfo != null && !info.propinfo.usable && !TextUtils.isEmpty(info.propinfo.tips)) {
                    MLog.info(TAG, "本地拦截-不支持赠送");
                    showMessage(info.propinfo.tips);
                    return;
                }

                // Dispatch uses the checked radio id rather than mCurrentTab. The panel is hidden
                // only when the send method returns true.
                switch (mRadioGroupGiftPackage.getCheckedRadioButtonId()) {
                    case R.id.engagement_my_gift:
                        if (sendSelectedGift(info.propinfo, getSelectedAmount(), null)) {
                            hide();
                        }
                        break;
                    case R.id.engagement_my_package:
                        // 变脸卡只能由场上嘉宾对其他嘉宾使用
                        if (TITLECARD.equals(info.propinfo.name)) {
                            long sendTo = getSendToUid();
                            if (sendTo <= 0) {
                                break;
                            }
                            if (mEngagementModel.isInAct(LoginApi.INSTANCE.getUid())
                                    && mCompereUid != LoginApi.INSTANCE.getUid()) {
                                if (sendTo == mCompereUid) {
                                    MFToast.showError(getContext(), "仅可对场上嘉宾变脸");
                                    break;
                                }
                                if (sendTo == LoginApi.INSTANCE.getUid()) {
                                    MFToast.showError(getContext(), "不可对自己变脸");
                                    break;
                                }
                                new PortraitDecorationDialog(getContext(), getSendToUid()).show();
                                hide();
                                break;
                            }
                            MFToast.showError(getContext(), "场上嘉宾可用");
                            break;
                        }
                        // Other package items are sent like ordinary gifts.
                        if (sendSelectedGift(info.propinfo, getSelectedAmount(), null)) {
                            hide();
                        }
                        break;
                    case R.id.engagement_graffiti: {
                        /**
                         * 先上传图片，然后再发起礼物协议的调用
                         */
                        mGraffitiController.generateSvgJson()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new SingleObserver<GraffitiData>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Kept in the composite so that onDestroy cancels a
                                        // pending upload.
                                        mCompositeDisposable.add(d);
                                    }

                                    @Override
                                    public void onSuccess(GraffitiData graffitiData) {
                                        MLog.info(TAG, "graffiti save 2 bs2 success");
                                        // The boolean result is ignored here; sendSelectedGift
                                        // shows its own messages when it refuses to send.
                                        sendSelectedGift(graffitiData.getGift(), graffitiData.getAmount(), graffitiData.getGraffitiUrl());
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        MLog.error(TAG, "graffiti save 2 bs2 error", e, new Object[0]);
                                        ToastUtil.show(GlobalAppManager.application().getApplicationContext(),
                                                "赠送涂鸦礼物失败");
                                    }
                                });
                        mGraffitiController.resetCanvas();
                        mMyGiftRadioBtn.setChecked(true);
                        hide();
                        break;
                    }
                    case R.id.engagement_seal: {
                        // The panel is hidden only when sendSealGift returns true, that is after a
                        // request was sent or a blocking message was shown.
                        if (sendSealGift(info.propinfo, getSelectedAmount())) {
                            hide();
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        });

        findViewById(R.id.engagement_gift_main_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Besides hiding, this posts the gift-show event so that listeners elsewhere learn
                // the panel closed.
                hide();
                RxBus.getDefault().post(new MessageBroadVideoCallBack_onGiftShow_EventArgs());
            }
        });

        mGiftPerson.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showPersonList();
            }
        });
        mRadioGroupGiftPackage = (RadioGroup) findViewById(R.id.engagement_group_gift_package);
        // Each tab case shows exactly one pager and hides the other three. For the package tab
        // without a login, checkTab re-enters this listener synchronously with the gift id, so
        // mCurrentTab is already gift when the outer call reaches the shared code below.
        mRadioGroupGiftPackage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {

                    case R.id.engagement_graffiti:
                        mCurrentTab = TabEnum.graffiti;
                        mGiftViewPager.setVisibility(GONE);
                        mPackageViewPager.setVisibility(GONE);
                        mSealViewPager.setVisibility(GONE);
                        mGraffitiViewPager.setVisibility(VISIBLE);
                        break;
                    case R.id.engagement_my_gift:
                        mCurrentTab = TabEnum.gift;
                        mGiftViewPager.setVisibility(VISIBLE);
                        mPackageViewPager.setVisibility(GONE);
                        mSealViewPager.setVisibility(GONE);
                        mGraffitiViewPager.setVisibility(GONE);
                        break;
                    case R.id.engagement_my_package:
                        mCurrentTab = TabEnum.package_;
                        if (!LoginApi.INSTANCE.isUserLogin()) {
                            checkTab(TabEnum.gift);
                            LoginNewActivity.navigateForm(getContext());
                        } else {
                            mGiftViewPager.setVisibility(GONE);
                            mPackageViewPager.setVisibility(VISIBLE);
                            mSealViewPager.setVisibility(GONE);
                            mGraffitiViewPager.setVisibility(GONE);
                        }
                        break;
                    case R.id.engagement_seal:
                        mCurrentTab = TabEnum.seal;
                        mGiftViewPager.setVisibility(GONE);
                        mPackageViewPager.setVisibility(GONE);
                        mSealViewPager.setVisibility(VISIBLE);
                        mGraffitiViewPager.setVisibility(GONE);
                        break;
                    default:
                        break;
                }
                // The graffiti tab hides the amount view and disables send until onGraffitiResult
                // reports at least 10; every other tab shows the amount view and enables send.
                final boolean isGraffiti = mCurrentTab == TabEnum.graffiti;
                mGraffitiController.changeGiftTab(isGraffiti);
                showAmountView(!isGraffiti);
                mGiftSend.setEnabled(!isGraffiti);

                MLog.info(TAG, "mCurrentTab:" + mCurrentTab);
            }
        });

        // Login is required first. After the privacy tip, a visible first-charge badge leads to
        // the first-charge web page, and otherwise to the charge activity.
        mPurpleCrystalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(getContext());
                    return;
                }
                PrivacyPermissionTip.INSTANCE.showRechargeShowTipIfNeed("GIFT_PANEL_RECHARGE_KEY", GlobalAppManager.getVisibleActivity(), new PrivacyPermissionTip.OnShowTipListener() {
                    @Override
                    public void onNextStep() {
                        if(mFristChargeView.getVisibility() == VISIBLE){
                            StatisticsLogic.getInstance().reportEvent("v1_9_FirstChange_icon");
                            WebFactory.navigateWithAuthInfoFrom(getContext(), "https://page.example/friend_fcharge/index.html");
                        }else{
                            ChargeVer2Activity.navigateFrom(getContext());
                        }
                    }
                });

            }
        });
        findViewById(R.id.engagement_gift_main_input_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAmountInput();
            }
        });

        // The input is parsed as an int. On failure, text shorter than 4 characters gives 1 and
        // longer text gives 9999, and the result is capped at MAX_GIFT_AMOUNT. For example, empty
        // text gives 1, an 11-digit number that overflows int gives 9999, and "12345" parses to
        // 12345 and is capped to 9999.
        findViewById(R.id.engagement_gift_main_input_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAmountInput();
                int amount;
                try {
                    amount = Integer.parseInt(mAmountInput.getText().toString());
                } catch (NumberFormatException e) {
                    int size = FP.size(mAmountInput.getText().toString());
                    if (size < 4) {
                        amount = DEFAULT_GIFT_AMOUNT;
                    } else {
                        amount = MAX_GIFT_AMOUNT;
                    }
                }
                updateSelectedAmount(Math.min(amount, MAX_GIFT_AMOUNT));
            }
        });
    }


    /**
     * The target list is rebuilt on every open because it depends on the template and on the
     * selected gift. The popup is created once and reused; an item click updates the selection,
     * stores the seat in EngagementModel and dismisses the popup.
     */
    private void showPersonList() {
        initPersonData(mPersonAdapter);
        if (mPersonListPopup == null) {
            ListView listView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.engagement_gift_listview, null, false);
            listView.setDivider(null);
            listView.setAdapter(mPersonAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    updateSelectedPerson(i);
                    mEngagementModel.updateMySelectGiftSeat(i);
                    mPersonListPopup.dismiss();
                }
            });
            mPersonListPopup = new PopupWindow(listView);
            mPersonListPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPersonListPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.engagement_gift_person_list_width));
            mPersonListPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mPersonListPopup.setOutsideTouchable(true);
            mPersonListPopup.setFocusable(true);
        }

        // Centers the popup over the person label: with a label width of 200, a popup width of 120
        // and a label left of 300, x = (200-120)/2+300 = 340. The y offset is measured from the
        // bottom and sits 3 px above the bottom bar.
        int x = (mGiftPerson.getWidth() - mPersonListPopup.getWidth()) / 2 + mGiftPerson.getLeft();
        int y = mBottomBar.getHeight() + 3;
        mPersonListPopup.showAtLocation(mBottomBar, Gravity.BOTTOM | Gravity.LEFT, x, y);
    }


    /**
     * Child 0 of the animator is the amount view and child 1 is the input. Removing the runnable
     * stops a pending delayed keyboard from appearing after the input is closed.
     */
    private void hideAmountInput() {
        ImeUtil.hideIME(mAmountInput);
        mViewAnimator.setDisplayedChild(0);
        mMainHandler.removeCallbacks(mShowKeyboardRunnable);
    }

    /**
     * The keyboard opens 200 ms after the input is shown.
     */
    private void showAmountInput() {
        mViewAnimator.setDisplayedChild(1);
        mMainHandler.postDelayed(mShowKeyboardRunnable, 200);
    }

    /**
     * The target list is rebuilt first so that the index refers to the current seat layout.
     */
    public void selectPerson(int index) {
        initPersonData(mPersonAdapter);
        updateSelectedPerson(index);
    }

    public QuadeLio(Context context) {
        this(context, null);
    }

    /**
     * The order matters: initView builds mPersonAdapter, initListener assigns the radio group, and
     * initControllers creates the amount controller, all before updateSelectedPerson and
     * updateSelectedAmount use them. The first-charge answer arrives later through
     * onGetFirstChargeQualifyStatus.
     */
    public QuadeLio(Context context, AttributeSet attrs) {
        super(context, attrs);
        MLog.info(TAG, "QuadeLio construct call");
        //将自己注入EventCenter管理列表中
        NotificationCenter.INSTANCE.addObserver(this);

        LayoutInflater.from(context).inflate(R.layout.engagement_gift_main, this, true);
        mEngagementModel = GlobalAppManager.getModel(EngagementModel.class);
        initView();
        initListener();
        initControllers();

        mMainHandler = GlobalAppManager.mHandler;
        mShowKeyboardRunnable = new Runnable() {
            @Override
            public void run() {
                ImeUtil.showIME(mAmountInput);
            }
        };

        updateSelectedPerson(0);
        updateSelectedAmount(DEFAULT_GIFT_AMOUNT);
        refreshCrystalsCount();
        payModel = getModel(PayModel.class);
        payModel.queryFirstChargeQualify();
    }

    private void initControllers() {
        initAmountListController();
    }

    /**
     * The compere uid is set before anything else so that later sends see it. The first-charge
     * view is drawn from the cached qualification at once, and it is queried again only while the
     * cached value is false. The seat comes back from EngagementModel.
     */
    public void show(long compereUid) {
        mCompereUid = compereUid;
        setVisibility(VISIBLE);
        onResume();
        if (!payModel.hasFirstChargeQualify()) {
            payModel.queryFirstChargeQualify();
        }
        refreshFirstChargeView(payModel.hasFirstChargeQualify());

        initPersonData(mPersonAdapter);
        updateSelectedPerson(mEngagementModel.getGiftSeat());
    }

    /**
     * INVISIBLE keeps the layout space and does not fire the onShow observer.
     */
    public void hide() {
        setVisibility(INVISIBLE);
    }

    /**
     * Locks the target picker on the compere; the nickname replaces the label text only when a
     * cached non-empty one exists.
     */
    public void setCompereInfo(long compereUid) {
        this.mCompereUid = compereUid;
        mGiftPerson.setBackgroundResource(R.drawable.love_show_gift_person_bg);
        mGiftPerson.setEnabled(false);

        PersonModel personModel = GlobalAppManager.getModel(PersonModel.class);
        Types.SPersonBaseInfo personInfo = personModel.getPersonBaseInfo(compereUid);
        if (personInfo != null && !StringUtils.isNullOrEmpty(personInfo.nickname)) {
            mGiftPerson.setText(personInfo.nickname);
        }
    }

    /**
     * Only hides the package button. Passing true later does not show it again, and normalGift is
     * not read anywhere else in this class.
     */
    public void setNormalGift(boolean defaultGift) {
        normalGift = defaultGift;
        if (!normalGift) {
            if (mRadioButtonMyPackage != null) {
                mRadioButtonMyPackage.setVisibility(GONE);
            }
        }
    }

    /**
     * Refreshes all four data sources; the prop, package and seal results arrive asynchronously.
     */
    public void onResume() {
        refreshCrystalsCount();
        refreshProp();
        refreshMyPackage();
        refreshMySealInfo();
    }

    /**
     * Undoes the onFinishInflate and constructor registrations and cancels every Rx subscription
     * held in mCompositeDisposable, including pending graffiti and puzzle sends.
     */
    public void onDestroy() {
        MLog.info(TAG, "onDestroy");
        if (mGraffitiController != null) {
            mGraffitiController.release();
        }

        mPuzzleBridge.onDestroy();
        GiftManager.INSTANCE.unregisterInterceptors();
        //释放所有的rxjava订阅
        mCompositeDisposable.clear();
        VLResHandler.cancelResHandlerByCallee(this);
        //注销自己
        NotificationCenter.INSTANCE.removeObserver(this);
        PackagePropsManager.getInstance().removePackageListChangeListener(mPackageListChangeListener);
        //所有配置的礼物列表的监听
        PropsManager.getInstance().clearGiftListChangeListeners();

    }

    /**
     * In the AllaDor template, a gift other than prop 20069 offers only 4 guests. An index of 5 or
     * more then falls back to the host at 0; otherwise the current index is kept while
     * showGiftBySeat rebuilds the list. In every template, the amount list is then switched for
     * puzzle props.
     */
    @BusEvent
    public void onSelectetGiftInfo(OnSelectedGift_EventArgs args) {
        if (LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
            if (mGiftViewPager != null) {
                GiftViewPager.GiftInfo giftInfo = args.selectedGiftInfo;
                // 非20069礼物只能选4个嘉宾位，超出时改为选中主持人
                if (giftInfo != null && giftInfo.propinfo.propsId != 20069 && mSelectedPerson >= 5) {
                    showGiftBySeat(mCompereUid, 0);
                } else {
                    showGiftBySeat(mCompereUid, mSelectedPerson);
                }
            }
        }

        boolean puzzleProps = mPuzzleBridge.isPuzzleProps(args.selectedGiftInfo.propinfo);
        MLog.debug("AmountListController", "onSelectedGiftInfo");

        mAmountListController.changeAmountAdapter(puzzleProps);

    }

    /**
     * Created once. The callbacks let the controller ask whether the current gift is a puzzle
     * prop, write the amount back, open the typed input, and place its list at the amount label's
     * left edge, 3 px above the bottom bar.
     */
    private void initAmountListController() {
        if (mAmountListController == null) {
            mAmountListController = new AmountListController(getContext(), mGiftAmount, new AmountListController.IAmountListCallback() {

                @Override
                public boolean isSpecialGift() {
                    GiftViewPager.GiftInfo giftInfo = getCurrentSelectedGift();
                    if (giftInfo != null) {
                        return mPuzzleBridge.isPuzzleProps(giftInfo.propinfo);
                    }
                    return false;
                }

                @Override
                public void updateAmount(int amount) {
                    updateSelectedAmount(amount);
                }

                @Override
                public void showInput() {
                    showAmountInput();
                }

                @NotNull
                @Override
                public Pair<Integer, Integer> getShowLocationXY() {
                    int x = mGiftAmount.getLeft();
                    int y = mBottomBar.getHeight() + 3;
                    return new Pair<>(x, y);
                }
            });
        }
    }

    /**
     * Rebuilds the target list and then selects the index; compereUid is not read here.
     */
    public void showGiftBySeat(long compereUid, int index) {
        initPersonData(mPersonAdapter);
        updateSelectedPerson(index);
    }

    /**
     * When the adapter yields null for the index, the label and mSelectedPerson keep their old
     * values and a debug assertion is raised.
     */
    private void updateSelectedPerson(int index) {
        MLog.debug("GIFT", "--updateSelectedPerson--" + index);
        String name = mPersonAdapter.getItem(index);
        if (name != null) {
            mGiftPerson.setText(name);
            mSelectedPerson = index;
        } else {
            VLDebug.assertCondition(false);
        }
    }

    /**
     * The amount lives in AmountListController, and getSelectedAmount reads it back from there.
     */
    private void updateSelectedAmount(int amount) {
        mAmountListController.updateAmount(amount);
    }

    /**
     * Follows the checked radio button; null when no button is checked or the pager has no
     * selection.
     */
    @Nullable
    private GiftViewPager.GiftInfo getCurrentSelectedGift() {
        GiftViewPager.GiftInfo giftInfo = null;
        switch (mRadioGroupGiftPackage.getCheckedRadioButtonId()) {
            case R.id.engagement_my_gift:
                giftInfo = mGiftViewPager.getSelectedGift();
                break;
            case R.id.engagement_my_package:
                giftInfo = mPackageViewPager.getSelectedGift();
                break;
            case R.id.engagement_seal:
                giftInfo = mSealViewPager.getSelectedGift();
                break;
            case R.id.engagement_graffiti:
                giftInfo = mGraffitiViewPager.getSelectedGift();
                break;
            default:
                break;
        }
        return giftInfo;
    }

    /**
     * The adapter is switched for puzzle props only when a gift is selected, and visibility is
     * applied in every case.
     */
    private void showAmountView(boolean show) {

        GiftViewPager.GiftInfo giftInfo = getCurrentSelectedGift();
        if (giftInfo != null) {
            boolean puzzleProps = mPuzzleBridge.isPuzzleProps(giftInfo.propinfo);
            MLog.debug("AmountListController", "showAmountView");
            mAmountListController.changeAmountAdapter(puzzleProps);
        }
        mAmountListController.showAmountView(show);
    }

    private int getSelectedAmount() {
        return mAmountListController.getAmount();
    }

    // 0为主持人，1-8为嘉宾，9为豪气位，10为紫水晶位
    private long getSendToUid() {
        // Index 0 always yields mCompereUid. Any other index that finds no uid shows the no-person
        // message and returns 0, so callers just return.
        final boolean isSelfSelect = mSelectedPerson == 0;
        if (isSelfSelect) {
            return mCompereUid;
        } else if (LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
            long personUid = 0;
            FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
            FtsAllaDor.AllaDorKeyInfo allaDorKeyInfo = null;
            if (model != null) {
                allaDorKeyInfo = model.getAllaDorKeyInfo();
            }
            if (allaDorKeyInfo == null) {
                MLog.info(TAG, "fightKeyInfo null");
                return 0;
            }
            int position;
            // AllaDor mapping: indices 1 to 4 read leftGuestInfo[0..3] and indices 5 to 8 read
            // rightGuestInfo[0..3]; for example, index 6 reads rightGuestInfo[1]. A missing entry
            // throws, the exception is swallowed, and the uid stays 0.
            if (mSelectedPerson >= 5) {
                position = mSelectedPerson - 5;
                try {
                    personUid = allaDorKeyInfo.rightGuestInfo[position].getUid();
                } catch (Exception e) {
                }
                MLog.debug(TAG, "uid :" + personUid + "right pos :" + position);
            } else {
                position = mSelectedPerson - 1;
                try {
                    personUid = allaDorKeyInfo.leftGuestInfo[position].getUid();
                } catch (Exception e) {
                }
                MLog.debug(TAG, "uid :" + personUid + "left pos :" + position);
            }
            if (personUid == 0) {
                showMessage(R.string.engagement_send_gift_no_person);
                return 0;
            } else {
                return personUid;
            }


        } else {
            long personUid = 0;
            Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();

            // Normal mapping: indices below 9 match the guest seat whose position is index-1, so
            // index 3 finds position 2. Index 9 takes the Richman extra seat and index 10 the
            // Crystal extra seat.
            if (mSelectedPerson < 9) {
                if (keyInfo != null) {
                    for (Types.SGuestSeatInfo info : keyInfo.guestSeatInfo) {
                        if (info.position == mSelectedPerson - 1) {
                            personUid = info.uid;
                            break;
                        }
                    }

                }
            } else {
                if (keyInfo != null && keyInfo.extSeatInfo != null) {
                    for (Types.SGuestSeatInfo info : keyInfo.extSeatInfo) {
                        switch (info.seatExtType) {
                            case SeatExtTypeRichman:
                                if (9 == mSelectedPerson) {
                                    personUid = info.uid;
                                }
                                break;
                            case SeatExtTypeCrystal:
                                if (10 == mSelectedPerson) {
                                    personUid = info.uid;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
            if (personUid == 0) {
                showMessage(R.string.engagement_send_gift_no_person);
                return 0;
            } else {
                return personUid;
            }
        }
    }

    /**
     * Written by show, setCompereInfo and setCompereUid. A value of 0 blocks seal sends, and
     * comparing a recipient with it decides the compere receiver role.
     */
    private long mCompereUid;

    public void setCompereUid(long uid) {
        mCompereUid = uid;
    }

    /**
     * Returns false when the panel should stay open: no network, no login, no prop or no
     * recipient. Otherwise it returns true, either after showing a blocking message or after
     * sending the request, whose answer arrives in onPayForSealResp.
     */
    private boolean sendSealGift(Types.PropInfo propInfo, int amount) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.showNetworkError(getContext());
            return false;
        }
        if (!LoginApi.INSTANCE.isUserLogin()) {
            LoginNewActivity.navigateForm(getContext());
            return false;
        }
        if (propInfo == null) {
            showMessage(R.string.engagement_send_gift_not_selected);
            return false;
        }

        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();

        long sendTo = getSendToUid();
        if (sendTo == 0) {
            return false;
        }

        // The activity must be started and the compere must still match the key info. These
        // failures return true, so the panel closes behind the message.
        if (keyInfo == null || mCompereUid == 0 || keyInfo.activityStatus != Types.TActivityStatus.EActivityStarted) {
            showMessage(R.string.engagement_send_gift_not_started);
            return true;
        } else if (keyInfo.compereInfo != null && mCompereUid != keyInfo.compereInfo.uid) {
            showMessage(R.string.engagement_send_gift_compere_changed);
            return true;
        }

        // 当前有候补或者在活动中的用户，不允许送水晶礼物
        if (propInfo.propsId == SPECIAL_GIFT1) {
            long loginUid = getModel(PersonModel.class).myUid();
            boolean inAct = mEngagementModel.isInActOrCandidate(loginUid);
            if (inAct) {
                showMessage(R.string.engagement_compete_crystal_tip);
                return true;
            }
        }

        long uid = LoginApi.INSTANCE.getUid();
        // The expand is filled with AllaDor extras in place before it is serialized with the SEAL
        // type, so the extras appear in the JSON.
        GiftExpand clientExpand = mEngagementModel.getSSendGiftInfoExpand(sendTo, mSelectedPerson, keyInfo, uid, null);
        fillExtraDataInAllaDor(clientExpand);

        String clientExpandJson = mEngagementModel.getGiftExpandJson(ExpandType.SEAL, clientExpand);
        MLog.debug("test_seal_expand", "expand: %s", clientExpandJson);
        if (clientExpandJson == null) {
            MLog.error(TAG, "sendGift error, clientExpand is null");
            return true;
        }

        LoveEngagementModel engagementModel = LoveModelManager.getModelNullable(LoveEngagementModel.class);
        // The sender role comes from LoveEngagementModel's current role; a null role stops the
        // send.
        Types.TRoler sendRoler = Types.TRoler.valueOf(engagementModel.getRole());
        if (sendRoler == null) {
            MLog.error(TAG, "sendGift error, sendRoler is null");
            return true;
        }

        Types.TRoler recvRoler = null;
        // A recipient equal to the compere uid gets the compere role, and anyone else is treated
        // as a guest.
        if (sendTo > 0) {
            if (sendTo == mCompereUid) {
                recvRoler = Types.TRoler.ECompere;
            } else {
                recvRoler = Types.TRoler.EGuest;
            }
        }

        if (recvRoler == null) {
            MLog.error(TAG, "sendGift error, recvRoler is null");
            return true;
        }

        LovePluginSealModel.getInstance().sendPayForSealReq(clientExpandJson, mCompereUid, sendTo, recvRoler.getValue(), sendRoler.getValue(), propInfo, amount);
        return true;

    }

    /**
     * Returns false to keep the panel open when network, login, prop or recipient is missing.
     * Puzzle props go through sendPuzzleGift, and all others go through EngagementModel.sendGift
     * with the seat index and the optional graffiti icon URL.
     */
    public boolean sendSelectedGift(Types.PropInfo propInfo, int num, @Nullable String icon) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtil.showNetworkError(getContext());
            return false;
        }

        if (!LoginApi.INSTANCE.isUserLogin()) {
            LoginNewActivity.navigateForm(getContext());
            return false;
        } else if (propInfo == null) {

            showMessage(R.string.engagement_send_gift_not_selected);
            return false;
        }

        long sendTo = getSendToUid();
        if (sendTo <= 0) {
            return false;
        }

        if (mPuzzleBridge.isPuzzleProps(propInfo)) {
            return sendPuzzleGift(propInfo, num, sendTo, icon);
        } else {
            StatisticsLogic.getInstance().reportEvent("v2_GiftButton_Show");
            mEngagementModel.sendGift(sendTo, propInfo.propsId, num, mSelectedPerson, icon);
            return true;
        }
    }


    /**
     * Seeded with the construction time in ms and incremented before each puzzle request, so each
     * request from this view carries a distinct id; a seed of 1000 gives 1001 for the first
     * request.
     */
    private long serialNumber = System.currentTimeMillis();

    /**
     * Nicknames come from the user caches and stay empty when not cached. The expand is built and
     * serialized with the PUZZLE type. A zero response code is only logged, a GiftException is
     * converted into an act result for onSendGiftResult, and other errors are only logged. Always
     * returns true, so the caller hides the panel before any result.
     */
    public boolean sendPuzzleGift(final Types.PropInfo gift,
                                  int amount,
                                  long targetUid,
                                  String graffitiExpandIcon) {
        MLog.info(TAG, "#sendGift# isPuzzleProps gift:%d", gift.propsId);
        RxBus.getDefault().post(new HideComboView_Event());

        final long sendUid = LoginApi.INSTANCE.getUid();
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        Types.SPersonInfo loginPersonInfo = UserInfoModelManager.getLoginPersonInfoFromCache();
        //送礼人的昵称
        String senderNick = "";
        if (loginPersonInfo != null && loginPersonInfo.baseInfo != null) {
            senderNick = loginPersonInfo.baseInfo.nickname;
        }
        Types.SPersonBaseInfo personBaseInfo = UserInfoModelManager.getPersonBaseInfoFromCache(targetUid);
        //收礼人的昵称
        String receiverNick = "";
        if (personBaseInfo != null) {
            receiverNick = personBaseInfo.nickname;
        }

        GiftExpand clientExpand = mEngagementModel.getSSendGiftInfoExpand(targetUid, mSelectedPerson, keyInfo, sendUid, graffitiExpandIcon);

        fillExtraDataInAllaDor(clientExpand);

        String clientExpandJson = mEngagementModel.getGiftExpandJson(ExpandType.PUZZLE, clientExpand);

        serialNumber += 1;

        Disposable puzzleGiftDisposable = mPuzzleBridge.sendPuzzleProps(serialNumber,//request id
                gift.propsId,//礼品ID
                amount,//数量
                mCompereUid,//主播ID
                senderNick,//送礼人昵称
                targetUid,//收礼人
                receiverNick,//收礼人昵称
                clientExpandJson//桃花签拓展扩展的Json
        ).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendPuzzlePropsResponse>() {
                    @Override
                    public void accept(SendPuzzlePropsResponse sendPuzzlePropsResponse) throws Exception {
                        if (sendPuzzlePropsResponse.getCode() == 0) {
                            MLog.debug(TAG, "送桃花签成功");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof GiftException) {
                            int actResult = mPuzzleBridge.convertResult((GiftException) throwable);
                            onSendGiftResult(actResult, gift.propsId, throwable.getMessage());
                        } else {
                            MLog.error(TAG, "puzzle send error, but it is not a GiftException", throwable, new Object[0]);
                        }
                    }
                });

        mCompositeDisposable.add(puzzleGiftDisposable);

        return true;
    }


    /**
     * -3 means the balance is short: SPECIAL_GIFT1 shows the white-crystal toast, and other props
     * show the charge prompt. -603 posts the large-consume warning with the raw message. Otherwise
     * the server message is preferred over a resolved text that contains the generic failure
     * phrase; for example, a resolved "赠送礼物失败" with message "X" shows "X". Nothing is shown when
     * both texts are empty, and the balance, props and package are refreshed in every case.
     */
    public void onSendGiftResult(int actResult, int propsId, @Nullable String message) {
        MLog.info(TAG, "onSendGiftResult called result: %d, giftId:%d, msg:%s", actResult, propsId, message);

        String messageText = GiftProtoType.resolveSendResultMessage(getContext(), propsId, actResult, message);
        if (actResult == -3) {
            if (propsId == SPECIAL_GIFT1) {
                showWhiteCrystalNotEnough();
            } else {
                showChargeMessage();
            }
        } else if (actResult == -603) {
            MLog.info(TAG, "onSendGiftResult -> post SendGift_LargeConsumeWarning_EventArgs");
            RxBus.getDefault().post(new SendGift_LargeConsumeWarning_EventArgs(message));
        } else {
            String showText = "";
            if (!TextUtils.isEmpty(messageText)) {
                if (messageText.contains("赠送礼物失败") && !TextUtils.isEmpty(message)) {
                    showText = message;
                } else {
                    showText = messageText;
                }
            } else if (!TextUtils.isEmpty(message)) {
                showText = message;
            }
            if (!TextUtils.isEmpty(showText)) {
                showMessage(showText);
            }
        }
        refreshCrystalsCount();
        refreshProp();
        refreshMyPackage();
    }

    /**
     * Runs only in the AllaDor template when matchedInfo exists. It writes the matched room's sid
     * and ssid, the sender's seat position and the fixed play fields into the expand, which
     * therefore must be passed here before serialization.
     */
    private void fillExtraDataInAllaDor(GiftExpand clientExpand) {
        if (LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {
            FenreNiaFightModel model = LoveModelManager.getModelNullable(FenreNiaFightModel.class);
            FtsAllaDor.AllaDorKeyInfo allaDorKeyInfo = null;
            if (model != null) {
                allaDorKeyInfo = model.getAllaDorKeyInfo();
            }

            if (allaDorKeyInfo == null || allaDorKeyInfo.matchedInfo == null) {
                MLog.info(TAG, "fightKeyInfo null or matchedInfo is null");
                return;
            }
            long enemySid = allaDorKeyInfo.matchedInfo.getSid();
            long enemySSid = allaDorKeyInfo.matchedInfo.getSsid();

            clientExpand.setEnemySid(enemySid);
            clientExpand.setEnemySsid(enemySSid);
            clientExpand.setPos( model.getSeatPosByUid(LoginApi.INSTANCE.getUid()));
            clientExpand.setWayOfPlay(1);
            clientExpand.setGrabLoveType(7);

        }
    }

    /**
     * Index 0 is always the host. AllaDor lists 4 guests, or 8 when the gift pager's selection is
     * prop 20069. Other templates list 8 guests plus the rich seat unless the MidaTia template is
     * active. For example, a normal template gives 10 entries with the rich seat at index 9, which
     * matches getSendToUid.
     */
    private void initPersonData(GiftTargetAdapter adapter) {
        mTargets.clear();
        mTargets.add(getContext().getString(R.string.engagement_gift_target_host));

        if (LiveTemplateManager.INSTANCE.isAllaDorTemplate()) {

            int maxLength = FLIGHT_GIFT_SEAT_SIZE;
            boolean canSendAll = false;
            if (mGiftViewPager != null) {
                GiftViewPager.GiftInfo info = mGiftViewPager.getSelectedGift();
                if (info != null && info.propinfo.propsId == 20069) {
                    canSendAll = true;
                }
            }
            if (canSendAll) {
                maxLength = 8;
            }
            for (int i = 1; i <= maxLength; ++i) {
                mTargets.add(getContext().getString(R.string.engagement_gift_target_guest_format, i));
            }
        } else {
            for (int i = 1; i < NORMAL_SEAT_SIZE + 1; i++) {
                mTargets.add(getContext().getString(R.string.engagement_gift_target_guest_format, i));
            }
            if (!LiveTemplateManager.INSTANCE.isMidaTiaTemplate()) {
                mTargets.add(getContext().getString(R.string.engagement_gift_target_rich));
            }
        }
        adapter.setItems(mTargets);
    }

    /**
     * Returns a new list that concatenates the gift, seal, package and graffiti pagers in that
     * order, skipping null or empty lists.
     */
    public List<GiftViewPager.GiftInfo> getGiftList() {
        List<GiftViewPager.GiftInfo> giftList = new ArrayList<>();
        if (mGiftViewPager != null) {
            List<GiftViewPager.GiftInfo> giftInfos = mGiftViewPager.getGiftInfoList();
            if (giftInfos != null && giftInfos.size() != 0) {
                MLog.info(TAG, "mGiftViewPager gift size = %d", giftInfos.size());
                giftList.addAll(giftInfos);
            }
        }
        if (mSealViewPager != null) {
            List<GiftViewPager.GiftInfo> giftInfos = mSealViewPager.getGiftInfoList();
            if (giftInfos != null && giftInfos.size() != 0) {
                MLog.info(TAG, "mSealViewPager gift size = %d", giftInfos.size());
                giftList.addAll(giftInfos);
            }
        }
        if (mPackageViewPager != null) {
            List<GiftViewPager.GiftInfo> giftInfos = mPackageViewPager.getGiftInfoList();
            if (giftInfos != null && giftInfos.size() != 0) {
                MLog.info(TAG, "mPackageViewPager gift size = %d", giftInfos.size());
                giftList.addAll(giftInfos);
            }
        }
        if (mGraffitiViewPager != null) {
            List<GiftViewPager.GiftInfo> giftInfos = mGraffitiViewPager.getGiftInfoList();
            if (giftInfos != null && giftInfos.size() != 0) {
                MLog.info(TAG, "mGraffitiViewPager gift size = %d", giftInfos.size());
                giftList.addAll(giftInfos);
            }
        }
        MLog.info(TAG, "getGiftList gift size = %d", giftList.size());
        return giftList;
    }

    /**
     * Option 0 confirms without further reminders and option 1 confirms with reminders; option 2
     * (deny) and any other index do nothing. The chosen index is read from the second element of
     * the handler's param array.
     */
    public void showConfirmDialog(final GiftPayConfirmData confirmData, final int giftId) {
        SelectDialog selectDialog = new SelectDialog(getContext());
        ArrayList<Object> optionList = new ArrayList<>();
        optionList.add(R.string.engagement_gift_pay_confirm_no_more_remind);
        optionList.add(R.string.engagement_gift_pay_confirm_need_remind);
        optionList.add(R.string.engagement_gift_pay_deny);
        selectDialog.showSelectDialog(confirmData.displayMessage, optionList, new VLResHandler() {
            @Override
            protected void handler(boolean canceled) {
                Object[] objs = (Object[]) param();
                int index = (int) objs[1];
                switch (index) {
                    case 0:
                        confirmPayWithoutRemind(confirmData, giftId);
                        break;
                    case 1:
                        confirmPayWithRemind(confirmData, giftId);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void confirmPayWithoutRemind(GiftPayConfirmData confirmData, int giftId) {
        EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
        engagementModel.confirmPayWithoutRemind(confirmData, giftId);
    }

    private void confirmPayWithRemind(GiftPayConfirmData confirmData, int giftId) {
        EngagementModel engagementModel = GlobalAppManager.getModel(EngagementModel.class);
        engagementModel.confirmPayWithRemind(confirmData, giftId);
    }

    /**
     * Collects the module-state, graffiti upload and puzzle send subscriptions. clear() in
     * onDestroy disposes them and leaves the container usable.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Offers cancel or a jump to the charge activity; both buttons close the box first.
     */
    private void showChargeMessage() {
        final MessageBox messageBox = new MessageBox(getContext());
        messageBox.setText(R.string.cydemex_send_gift_result_not_enough_balance);
        messageBox.setButtonText(
                R.string.common_cancel, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageBox.hideMsgBox();
                    }
                },
                R.string.engagement_gift_charge, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        messageBox.hideMsgBox();
                        ChargeVer2Activity.navigateFrom(v.getContext());
                    }
                }
        );
        messageBox.showMsgBox();
    }

    private void showWhiteCrystalNotEnough() {
        MFToast.showInfo(getContext(), R.string.cydemex_send_gift_result_not_enough_white_crystal);
    }

    /**
     * Each call creates its own MessageBox with a single confirm button that closes it.
     */
    private void showMessage(String msg) {
        final MessageBox messageBox = new MessageBox(getContext());
        messageBox.setText(msg);
        messageBox.setButtonText(getContext().getString(R.string.common_confirm), new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        });
        messageBox.showMsgBox();
    }

    private void showMessage(int msgId) {
        final MessageBox messageBox = new MessageBox(getContext());

        messageBox.setText(getContext().getString(msgId));
        messageBox.setButtonText(getContext().getString(R.string.common_confirm), new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        });
        messageBox.showMsgBox();
    }


    @BusEvent
    public void onGraffitiServerConfig(GraffitiServerConfigEvent event) {
        // A failed config fetch leaves the graffiti tab unchanged.
        if (!event.getSuccess()) {
            return;
        }
        refreshGraffitProp();
    }

    @BusEvent(scheduler = 2)
    public void onPayForSealResp(ChannelSeal_PayForSealResult_EventArg arg) {
        if (null == arg)
            return;
        // A blank response message is replaced with an empty string, so the default branch shows
        // nothing for it.
        YyftsSeal.ResponseHeader header = arg.mResponseHeader;
        String msg = header.getRespMsg();
        if (StringUtils.isBlank(msg)) {
            msg = "";
        }
        MLog.info(TAG, "onPayForSealResp called  msg : %s", msg);
        final int respCode = header.respCode;
        // Codes 0 and 106 show nothing; codes without a case show the server message only when it
        // is non-empty.
        switch (respCode) {
            case 0://成功
                break;
            case 103://余额不足充值
                showChargeMessage();
                break;
            case 106:
                break;
            case 117://强制支付
                RxBus.getDefault().post(new SendGift_LargeConsumeWarning_EventArgs(msg));
                break;
            default:
                if (!TextUtils.isEmpty(msg))
                    showMessage(msg);
                break;
        }
    }

    @BusEvent
    public void onBuySealPropNotice(ChannelSeal_BuySealPropNotice_EventArg arg) {
        if (null == arg)
            return;

        ToastUtil.show(getContext(), arg.mobileTipMsg);
    }

    @BusEvent
    public void onGetMySealInfoSuc(ChannelSeal_GetSealInfosSuc_EventArg arg) {
        if (null != arg) {
            List<GiftViewPager.GiftInfo> sealInfos = sealInfoToGiftInfo(arg.mSealInfos, arg.mUrlPrefix);
            mSealViewPager.setGifts(sealInfos);
        }
    }

    @BusEvent(scheduler = 2)
    public void onGetNoblePrivilegeResp(Channel_NoblePrivilegeToBeExpired_EventArg arg) {
        // Reads the current expiry state from the noble model rather than from the event.
        setNobleExpire(LovePluginNobleModel.getInstance().isNobleToBeExpired());
    }

    @BusEvent
    public void onGetFirstChargeQualifyStatus(PayCallback_HasQualifyBuyFirstCharge_EventArg event) {
        refreshFirstChargeView(event.mHasQualify);
    }

    /**
     * Builds gift entries from seal infos, skipping null entries; a null or empty array gives an
     * empty list. A non-blank prefix gets a '/' appended, so prefix "p" with seal id 12 gives the
     * icon "p/12.png", and a blank prefix gives "12.png". The price is multiplied by 10 into
     * purple crystals.
     */
    private List<GiftViewPager.GiftInfo> sealInfoToGiftInfo(YyftsSeal.SealInfo[] sealInfos, String urlPrefix) {
        List<GiftViewPager.GiftInfo> tmp = new ArrayList<>();
        if (StringUtils.isBlank(urlPrefix))
            urlPrefix = "";
        else
            urlPrefix += '/';
        if (null != sealInfos && sealInfos.length > 0) {
            for (YyftsSeal.SealInfo sealInfo : sealInfos) {
                if (null != sealInfo) {
                    GiftViewPager.GiftInfo giftInfo = new GiftViewPager.GiftInfo();
                    Types.PropInfo propInfo = new Types.PropInfo();
                    propInfo.propsId = sealInfo.getSealId();
                    propInfo.name = sealInfo.getName();
                    propInfo.currencyAmount = sealInfo.getPrice() * 10; //礼包的价位和紫水晶的汇率为10 : 1
                    propInfo.currencyType = Types.TCurrencyType.ECurrencyPurpleCrystal.getValue();
                    propInfo.staticIcon = urlPrefix + String.valueOf(sealInfo.getSealId()) + ".png";
                    giftInfo.propinfo = propInfo;
                    giftInfo.showPrice = true;
                    YyftsSeal.CellPhoneDescribe describe = sealInfo.cellPhoneDescribe;
                    if (null != describe) {
                        giftInfo.topDescribe = describe.getDescribe();
                        giftInfo.topDescStartColor = describe.getColorStart();
                        giftInfo.topDescEndColor = describe.getColorEnd();
                    }
                    tmp.add(giftInfo);
                }
            }
        }
        return tmp;
    }

    /**
     * Called at construction and on each module-state emission. The seal button shows or hides
     * with the module state, and hiding also hides the seal pager. The noble entrance gets its
     * click listener and label refreshed on every call while it is enabled.
     */
    private void setEntryByModuleStatConfig() {
        if (MLog.isDebuggable()) {
            MLog.info(TAG, "setEntryByModuleStatConfig");
        }
        if (mSealRadioBtn != null && mSealViewPager != null) {
            if (MLog.isDebuggable()) {
                MLog.info(TAG, "setEntry sealRadioBtn:" + LoveModuleStateModel.getInstance().isShowSeal());
            }
            if (LoveModuleStateModel.getInstance().isShowSeal()) {
                mSealRadioBtn.setVisibility(VISIBLE);
            } else {
                mSealRadioBtn.setVisibility(GONE);
                mSealViewPager.setVisibility(GONE);
            }
        } else {
            if (MLog.isDebuggable()) {
                MLog.info(TAG, "setEntryByModuleStatConfig sealRadioBtn hide");
            }
        }
        if (mNobleEntranceLayout != null) {
            if (MLog.isDebuggable()) {
                MLog.info(TAG, "setEntry isShowNoble:" + LoveModuleStateModel.getInstance().isShowNoble());
            }
            if (LoveModuleStateModel.getInstance().isShowNoble()) {
                mNobleEntranceLayout.setVisibility(VISIBLE);
                mNobleEntranceLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NobleWebPageActivity.navigateTo(getContext());
                    }
                });
                setNobleExpire(LovePluginNobleModel.getInstance().isNobleToBeExpired());
            } else {
                mNobleEntranceLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Without the text view nothing happens; otherwise the label shows the recharge text when the
     * privilege is about to expire and the open text when it is not.
     */
    private void setNobleExpire(boolean toBeExpire) {
        if (null == mNobleEntranceTextView)
            return;
        if (toBeExpire) {
            mNobleEntranceTextView.setText(getResources().getText(R.string.noble_recharge));
        } else {
            mNobleEntranceTextView.setText(getResources().getText(R.string.noble_open));
        }
    }

    /**
     * The binder is created once and bound on every attach; its compare-and-set ignores a bind
     * while it is already bound. Detaching calls unBindEvent.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mQuadeLioSniperEventBinder == null) {
            mQuadeLioSniperEventBinder = new QuadeLio$$EventBinder();
        }
        mQuadeLioSniperEventBinder.bindEvent(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mQuadeLioSniperEventBinder != null) {
            mQuadeLioSniperEventBinder.unBindEvent();
        }
    }

    /**
     * Written only by setNormalGift.
     */
    private boolean normalGift;

}
