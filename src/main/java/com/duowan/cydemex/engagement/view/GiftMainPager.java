/*
 * A gift panel for a live engagement room that lets the user choose a gift from a shop tab or a
 * package tab, a quantity, and a recipient seat, and then sends the gift through EngagementModel.
 * show() stores the host uid and reloads the crystal balance and both gift lists. The send button
 * routes the selection through sendSelectedGift, which checks login, device binding, the recipient
 * and the activity state before an asynchronous sendGift call. The result arrives in a
 * VLResHandler, which either reports the outcome or opens a pay-confirm dialog. The chosen
 * recipient index and amount are kept in fields that both popups and the amount input update.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.engagement.data.GiftPayConfirmData;
import com.duowan.cydemex.engagement.dialog.PortraitDecorationDialog;
import com.duowan.yylove.engagement.notification.VideoCallback;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.PersonRechargeActivity;
import com.duowan.cydemex.prelogin.BindCellphoneActivity;
import com.duowan.cydemex.prelogin.DeviceAccountModel;
import com.duowan.cydemex.prelogin.LoginActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.util.FP;
import com.duowan.yylove.util.ImeUtil;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLResHandler;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;
import com.yy.androidlib.util.sdk.BaseAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.NativeMapModelCallback;

public class GiftMainPager extends LinearLayout implements NativeMapModelCallback.QueryMyPropsInfoCallback {

    private static final String TAG = "GiftMainPager";
    /**
     * Positions of the rich seat and the crystal seat in GiftTargetAdapter's list, which holds the
     * host at 0, guests at 1 to 8, then these two; getSendToUid relies on this order.
     */
    public static final int RICH_INDEX = 9;
    public static final int CRYSTAL_INDEX = 10;
    /**
     * A package entry whose name equals this value is a synthetic item added by getMyPackageInfo;
     * the send button checks for it by name and opens a portrait dialog instead of sending a gift.
     */
    public static final String TITLECARD = "变脸卡";
    /**
     * Upper bound for any selected amount; updateSelectedAmount clamps to it, and the amount
     * list's largest preset uses it.
     */
    private static final int MAX_GIFT_AMOUNT = 1314;

    private TextView mPurpleCrystal;
    private TextView mGiftAmount;
    private TextView mGiftPerson;
    private Button mGiftSend;
    private GiftViewPager mGiftViewPager;
    private ViewAnimator mViewAnimator;
    private EditText mAmountInput;
    private View mBottomBar;
    private PopupWindow mAmountListPopup;
    private PopupWindow mPersonListPopup;
    private TextView mMyGift;
    private GiftViewPager mPackageViewPager;
    private RadioGroup mRadioGroupGiftPackage;
    /**
     * Starts at 1 because updateSelectedAmount never stores a value below 1.
     */
    private int mSelectedAmount = 1;
    /**
     * Index into GiftTargetAdapter's list, not a uid; getSendToUid turns it into a uid.
     */
    private int mSelectedPerson = 0;
    private GiftTargetAdapter mPersonAdapter;
    private EngagementModel mEngagementModel;
    private final Handler mMainHandler;
    private final Runnable mShowKeyboardRunnable;
    /**
     * Host uid given to show() or setCompereUid; while it is 0, sendSelectedGift treats the
     * activity as not started.
     */
    private long mCompereUid;

    public GiftMainPager(Context context) {
        this(context, null);
    }

    public GiftMainPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout must be inflated before initView, because initView looks up every child by
        // id.
        LayoutInflater.from(context).inflate(R.layout.engagement_gift_main, this, true);
        mEngagementModel = VLApplication.instance().getModel(EngagementModel.class);
        // initView must run before initListener, because the listeners are attached to the views
        // it finds; mRadioGroupGiftPackage is only assigned inside initListener.
        initView();
        initListener();
        mMainHandler = new Handler(Looper.getMainLooper());
        mShowKeyboardRunnable = new Runnable() {
            @Override
            public void run() {
                ImeUtil.showIME(mAmountInput);
            }
        };

        // These two calls need mPersonAdapter and mGiftAmount from initView, and they set the text
        // of the recipient and amount labels to host and 1.
        updateSelectedPerson(0);
        updateSelectedAmount(1);
        refreshCrystalsCount();
    }

    public void refreshCrystalsCount() {
        PersonModel personModel = VLApplication.instance().getModel(PersonModel.class);
        // Shows the purple crystal balance that PersonModel holds; it does not query the server
        // for it.
        mPurpleCrystal.setText(String.format("%d", personModel.getCrystalCount(Types.TCurrencyType.ECurrencyPurpleCrystal)));
    }

    public void refreshProp() {
        Log.d(TAG, "refreshProp");
        mGiftViewPager.setGifts(getPropInfo());
    }

    public void refreshMyPackage() {
        Log.d(TAG, "refreshMyPackage");
        mPackageViewPager.setGifts(getMyPackageInfo());
    }

    /**
     * For each available prop, copies the count from the package entry with the same id. When no
     * entry matches, the count keeps its default. When several match, the last one wins.
     */
    public List<GiftViewPager.GiftInfo> getPropInfo() {
        List<GiftViewPager.GiftInfo> gifts = new ArrayList<GiftViewPager.GiftInfo>();
        List<Types.PropInfo> props = getModel(EngagementModel.class).getAvailablePropInfoList();
        List<Types.SGiftInfo> packages = getModel(PersonModel.class).getMyPackageGifts();
        for (Types.PropInfo prop : props) {
            GiftViewPager.GiftInfo gift = new GiftViewPager.GiftInfo();
            gift.propinfo = prop;
            for (Types.SGiftInfo p : packages) {
                if (p.id == prop.propsId) {
                    gift.count = p.count;
                }
            }
            gifts.add(gift);
        }
        return gifts;
    }


    /**
     * Builds the package tab list. The synthetic TITLECARD entry comes first and has only a name.
     * It is followed by one entry per package gift whose id matches a visible available prop, in
     * package order, with prices hidden.
     */
    public List<GiftViewPager.GiftInfo> getMyPackageInfo() {
        List<GiftViewPager.GiftInfo> gifts = new ArrayList<GiftViewPager.GiftInfo>();
        List<Types.PropInfo> props = getModel(EngagementModel.class).getAvailablePropInfoList();
        List<Types.SGiftInfo> packages = getModel(PersonModel.class).getMyPackageGifts();

        GiftViewPager.GiftInfo titleCardInfo = new GiftViewPager.GiftInfo();
        Types.PropInfo titleCardProp = new Types.PropInfo();
        titleCardProp.name = TITLECARD;
        titleCardInfo.propinfo = titleCardProp;
        gifts.add(titleCardInfo);


        for (Types.SGiftInfo p : packages) {
            for (Types.PropInfo prop : props) {
                if (p.id == prop.propsId && prop.isVisible) {
                    GiftViewPager.GiftInfo gift = new GiftViewPager.GiftInfo();
                    gift.count = p.count;
                    gift.propinfo = prop;
                    gift.showPrice = false;
                    gifts.add(gift);
                }
            }
        }

        return gifts;
    }

    /**
     * 隐藏礼物面板
     */
    private void hide() {
        // Only hides this view; it does not notify observers, unlike the dismiss button.
        setVisibility(INVISIBLE);
    }

    private void initView() {
        mPurpleCrystal = (TextView) findViewById(R.id.engagement_purple_crystal_count);
        mMyGift = (TextView) findViewById(R.id.engagement_my_gift);

        mGiftAmount = (TextView) findViewById(R.id.engagement_gift_main_count_text);
        mPersonAdapter = new GiftTargetAdapter(getContext());
        mGiftPerson = (TextView) findViewById(R.id.engagement_gift_main_person_text);
        mGiftSend = (Button) findViewById(R.id.engagement_gift_main_send);
        mGiftViewPager = (GiftViewPager) findViewById(R.id.engagement_gift_main_giftViewPager);
        mPackageViewPager = (GiftViewPager) findViewById(R.id.engagement_package_main_giftViewPager);
        mViewAnimator = (ViewAnimator) findViewById(R.id.engagement_gift_main_animator);
        mAmountInput = (EditText) findViewById(R.id.engagement_gift_main_input_edit);
        mBottomBar = findViewById(R.id.engagement_gift_main_bottom_bar);
    }

    private void initListener() {
        mGiftSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The radio group's checked tab decides which pager's selection is sent, so the
                // two pagers keep separate selections.
                int checkid = mRadioGroupGiftPackage.getCheckedRadioButtonId();
                switch (checkid) {
                    case R.id.engagement_my_gift:
                        GiftViewPager.GiftInfo gift = mGiftViewPager.getSelectedGift();
                        if (gift == null) {
                            showMessage(R.string.engagement_send_gift_not_selected);
                            return;
                        }
                        // sendSelectedGift returns false only when the panel should stay open, for
                        // example when no recipient uid was found.
                        if (sendSelectedGift(gift.propinfo, mSelectedAmount)) {
                            hide();
                        }
                        break;
                    case R.id.engagement_my_package:
                        gift = mPackageViewPager.getSelectedGift();
                        if (gift == null) {
                            showMessage(R.string.engagement_send_gift_not_selected);
                            return;
                        }

                        // This branch sends nothing. It opens the portrait dialog only if the
                        // current user is in the act and is not the host, and the target is
                        // neither the host, nor the user, nor uid 0.
                        if (TITLECARD.equals(gift.propinfo.name)) {
                            long toUid = getSendToUid();
                            if (!mEngagementModel.isInAct(NativeMapModel.myUid()) || mCompereUid == NativeMapModel.myUid()) {
                                MFToast.showError(getContext(), "场上嘉宾可用");
                            } else {
                                if (toUid == mCompereUid) {
                                    MFToast.showError(getContext(), "仅可对场上嘉宾变脸");
                                } else if (toUid == NativeMapModel.myUid()) {
                                    MFToast.showError(getContext(), "不可对自己变脸");
                                } else {
                                    // A uid of 0 means getSendToUid found no one in the chosen
                                    // seat and has already shown a message, so the panel stays
                                    // open.
                                    if(toUid!=0L) {
                                        PortraitDecorationDialog portraitDecorationDialog = new PortraitDecorationDialog(getContext(), getSendToUid());
                                        portraitDecorationDialog.show();
                                        hide();
                                    }
                                }
                            }
                        } else {
                            if (sendSelectedGift(gift.propinfo, mSelectedAmount)) {
                                hide();
                            }
                        }
                        break;
                }
            }
        });

        findViewById(R.id.engagement_gift_main_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                // Unlike hide(), the dismiss button also tells the video callback observers that
                // the gift panel was closed.
                NotificationCenter.INSTANCE.getObserver(VideoCallback.MessageBroadVideoCallBack.class).onGiftHide();
            }
        });

        mGiftAmount.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mPackageViewPager.getSelectedGift();
                showAmountList();
            }
        });

        mGiftPerson.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPersonList();
            }
        });

        mRadioGroupGiftPackage = (RadioGroup) findViewById(R.id.engagement_group_gift_package);
        mRadioGroupGiftPackage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.engagement_my_gift:
                        mGiftViewPager.setVisibility(VISIBLE);
                        mPackageViewPager.setVisibility(GONE);
                        break;
                    case R.id.engagement_my_package:
                        // When getLoginType returns 1, the package tab is refused: the gift tab is
                        // checked again and the login screen opens. The check() call fires this
                        // listener again with the gift tab id.
                        if(getModel(PreLoginModel.class).getLoginType()==1){
                            mRadioGroupGiftPackage.check(R.id.engagement_my_gift);
                            LoginActivity.navigateForm(getContext());
                        }else {
                            mGiftViewPager.setVisibility(GONE);
                            mPackageViewPager.setVisibility(VISIBLE);
                        }
                        break;
                }
            }
        });

        findViewById(R.id.purple_crystal_area).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same login-type check as the package tab: login first, otherwise open
                // recharge.
                if (getModel(PreLoginModel.class).getLoginType() == 1) {
                    LoginActivity.navigateForm(getContext());
                } else {
                    PersonRechargeActivity.navigateForm(v.getContext());
                }
            }
        });

        findViewById(R.id.engagement_gift_main_input_dismiss).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAmountInput();
            }
        });

        findViewById(R.id.engagement_gift_main_input_confirm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is hidden before parsing, so the panel returns to the bottom bar even
                // when the text is not a number.
                hideAmountInput();
                int amount;
                try {
                    amount = Integer.parseInt(mAmountInput.getText().toString());
                } catch (NumberFormatException e) {
                    // The fallback depends on how long FP.size reports the text to be. Under 4
                    // falls back to 1; otherwise it falls back to the maximum, so a digit string
                    // too long for an int, such as 99999999999, becomes 1314.
                    if (FP.size(mAmountInput.getText().toString()) < 4) {
                        amount = 1;
                    } else {
                        amount = 1314;
                    }
                }
                // updateSelectedAmount also clamps from below, so an entered 0 or -5 ends up as 1,
                // and 5000 ends up as 1314.
                updateSelectedAmount(Math.min(amount, 1314));
            }
        });
    }

    private void showPersonList() {
        // The popup and its list are built once and reused; only its position is computed on each
        // call.
        if (mPersonListPopup == null) {
            ListView listView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.engagement_gift_listview, null, false);
            listView.setAdapter(mPersonAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    updateSelectedPerson(position);
                    mPersonListPopup.dismiss();
                }
            });
            mPersonListPopup = new PopupWindow(listView);
            mPersonListPopup.setBackgroundDrawable(new ColorDrawable(0));
            mPersonListPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.engagement_gift_person_list_width));
            mPersonListPopup.setHeight(LayoutParams.WRAP_CONTENT);
            mPersonListPopup.setOutsideTouchable(true);
            mPersonListPopup.setFocusable(true);
        }
        // Centres the popup horizontally over the recipient label. For example, a label 200 px
        // wide at left 50 and a popup 120 px wide give x = (200 - 120) / 2 + 50 = 90. y puts the
        // popup 3 px above the bottom bar, measured from the bottom.
        int x = (mGiftPerson.getWidth() - mPersonListPopup.getWidth()) / 2 + mGiftPerson.getLeft();
        int y = mBottomBar.getHeight() + 3;
        mPersonListPopup.showAtLocation(mBottomBar, Gravity.LEFT | Gravity.BOTTOM, x, y);
    }

    private void showAmountList() {
        if (mAmountListPopup == null) {
            ListView listView = (ListView) LayoutInflater.from(getContext()).inflate(R.layout.engagement_gift_listview, null, false);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Row 0 is the amount-0 "other" preset in AmountAdapter, so it opens free
                    // input instead of setting an amount; the test depends on that row staying
                    // first.
                    if (position == 0) {
                        showAmountInput();
                    } else {
                        GiftAmount giftAmount = (GiftAmount) parent.getAdapter().getItem(position);
                        if (giftAmount != null && giftAmount.amount > 0) {
                            updateSelectedAmount(giftAmount.amount);
                        }
                    }
                    mAmountListPopup.dismiss();
                }
            });

            listView.setAdapter(new AmountAdapter());
            mAmountListPopup = new PopupWindow(listView);
            mAmountListPopup.setBackgroundDrawable(new ColorDrawable(0));
            mAmountListPopup.setWidth(getResources().getDimensionPixelSize(R.dimen.engagement_gift_amount_list_width));
            mAmountListPopup.setHeight(LayoutParams.WRAP_CONTENT);
            mAmountListPopup.setOutsideTouchable(true);
            mAmountListPopup.setFocusable(true);
        }
        // Unlike the recipient popup, this one is aligned to the left edge of the amount label,
        // not centred on it.
        int x = mGiftAmount.getLeft();
        int y = mBottomBar.getHeight() + 3;
        mAmountListPopup.showAtLocation(mBottomBar, Gravity.LEFT | Gravity.BOTTOM, x, y);
    }

    private void hideAmountInput() {
        ImeUtil.hideIME(mAmountInput);
        // Child 0 of the animator is the normal bar and child 1 is the amount input. Removing the
        // pending runnable stops a delayed showIME from opening the keyboard after the input has
        // been hidden.
        mViewAnimator.setDisplayedChild(0);
        mMainHandler.removeCallbacks(mShowKeyboardRunnable);
    }

    private void showAmountInput() {
        mViewAnimator.setDisplayedChild(1);
        // The keyboard is requested 200 ms after the input child is shown rather than at once.
        mMainHandler.postDelayed(mShowKeyboardRunnable, 200);
    }

    public void selectPerson(int number) {
        updateSelectedPerson(number);
    }

    /**
     * On a null item the assertion fires, and both the label and mSelectedPerson keep their
     * previous values.
     */
    private void updateSelectedPerson(int number) {
        String person = mPersonAdapter.getItem(number);
        if (person != null) {
            mGiftPerson.setText(person);
            mSelectedPerson = number;
        } else {
            VLDebug.Assert(false);
        }
    }

    /**
     * Clamps to the range 1..MAX_GIFT_AMOUNT before storing, so mSelectedAmount always stays
     * within it.
     */
    private void updateSelectedAmount(int amount) {
        if (amount > MAX_GIFT_AMOUNT) {
            amount = MAX_GIFT_AMOUNT;
        } else if (amount < 1) {
            amount = 1;
        }
        mGiftAmount.setText(String.valueOf(amount));
        mSelectedAmount = amount;
    }

    /**
     * Maps the recipient index to a uid. 0 returns mCompereUid directly, with no message even if
     * it is 0. 1 to 8 find the guest seat whose position is index - 1; for example, index 3
     * matches position 2. 9 and 10 scan the extra seats for the rich or crystal seat type. Any
     * other case that finds no uid shows a message and returns 0.
     */
    private long getSendToUid() {
        boolean sendToCompere = mSelectedPerson == 0;
        long uid = 0L;
        Types.SActivityKeyInfo info = mEngagementModel.getKeyInfo();
        if (sendToCompere) {
            return mCompereUid;
        } else if (mSelectedPerson < RICH_INDEX) {
            // 8个嘉宾
            for (Types.SGuestSeatInfo guest : info.guestSeatInfo) {
                if (guest.position == mSelectedPerson - 1) {
                    uid = guest.uid;
                    break;
                }
            }
        } else if (info.extSeatInfo != null) {
            // 财富座或者魅力座
            for (Types.SGuestSeatInfo guest : info.extSeatInfo) {
                // Every extra seat is scanned with no early exit, so if several seats share a
                // type, the last match wins.
                switch (guest.seatExtType) {
                    case SeatExtTypeRichman:
                        if (RICH_INDEX == mSelectedPerson) {
                            uid = guest.uid;
                        }
                        break;
                    case SeatExtTypeCrystal:
                        if (CRYSTAL_INDEX == mSelectedPerson) {
                            uid = guest.uid;
                        }
                        break;
                }
            }
        }
        if (uid == 0L) {
            showMessage(R.string.engagement_send_gift_no_person);
            return 0L;
        }
        return uid;
    }

    /**
     * 发送礼物
     *
     * @return true 关闭界面提示用户赠送结果， false 保持礼物面板打开状态
     */
    public boolean sendSelectedGift(Types.PropInfo gift, final int amount) {
        // When getState returns 0, the login screen opens and the method falls through to return
        // true, so the panel closes without sending.
        if (PreLoginModel.getState() == 0) {
            LoginActivity.navigateForm(getContext());

        } else {
            if (getModel(DeviceAccountModel.class).isUnbindDevice()) {
                BindCellphoneActivity.navigateForm(getContext());
                // Returns true so the panel closes while the user is sent to bind a phone.
                return true;
            }

            if (gift == null) {
                showMessage(R.string.engagement_send_gift_not_selected);
                return false;
            }

            Types.SActivityKeyInfo info = mEngagementModel.getKeyInfo();
            final long uid = getSendToUid();
            if (uid == 0L) {
                // getSendToUid has already shown the reason, so false keeps the panel open for
                // another choice.
                return false;
            }

            if (mCompereUid == 0L || info.activityStatus != Types.TActivityStatus.EActivityStarted) {
                showMessage(R.string.engagement_send_gift_not_started);
                return true;
            }

            // The host stored at show() time must still be the host in the current key info;
            // otherwise the gift is refused.
            if (mCompereUid != info.compereInfo.uid) {
                showMessage(R.string.engagement_send_gift_compere_changed);
                return true;
            }
            // The prop with this id cannot be sent while the sender is in the act or a candidate.
            if (gift.propsId == 20038 && mEngagementModel.isInActOrCandidate(getModel(PersonModel.class).myUid())) {
                showMessage(R.string.engagement_compete_crystal_tip);
                return true;
            }

            StatisticsLogic.getInstance().reportEvent("v2_GiftButton_Show");
            // The handler is created with this view as callee, so onDestroy can cancel it. On
            // success, param() carries either a final consume result or data that needs the user
            // to confirm payment; a failed callback shows nothing.
            mEngagementModel.sendGift(uid, gift.propsId, amount, mSelectedPerson, new VLResHandler(GiftMainPager.this) {
                @Override
                protected void handler(boolean succeed) {
                    if (succeed) {
                        if (param() instanceof Types.TConsumeAndUseResult) {
                            onSendGiftResult((Types.TConsumeAndUseResult) param());
                        } else if (param() instanceof GiftPayConfirmData) {
                            onSendGiftConfirm((GiftPayConfirmData) param());
                        } else {
                            VLDebug.Assert(false);
                        }
                    }
                }

                public void onSendGiftConfirm(final GiftPayConfirmData data) {
                    showConfirmDialog(data);

                }

            });
        }
        // Reached after the gift request is issued or after the login redirect; the panel closes
        // and the outcome is shown later by the handler.
        return true;
    }

    /**
     * Whatever the result, the balance and both lists are reloaded afterwards so counts reflect
     * the attempt. A result that needs confirmation is expected to arrive as GiftPayConfirmData
     * instead, so here it only asserts.
     */
    public void onSendGiftResult(Types.TConsumeAndUseResult result) {
        switch (result) {
            case EConsumeResultSucess:
                break;

            case EConsumeResultNotEnoughBalance:
                showChargeMessage();
                break;

            case EConsumeResultConsumeConfirmNeed:
                VLDebug.Assert(false);
                break;

            case EConsumeResultNoOrNotEnoughAmount:
                showMessage(R.string.engagement_send_gift_not_enough_amount);
                break;

            case EConsumeResultPropsOnlyUsedByPackage:
                showMessage(R.string.engagement_send_gift_only_used_by_package);
                break;

            default:
                // Unknown results show the numeric value from getValue in the formatted message
                // and are logged.
                showMessage(getContext().getString(R.string.engagement_send_gift_failure_format, result.getValue()));
                Logger.error("Gift", "unknown send gift result: %s", result);
                break;
        }
        refreshCrystalsCount();
        refreshProp();
        refreshMyPackage();
    }

    public void showConfirmDialog(final GiftPayConfirmData data) {
        SelectDialog dialog = new SelectDialog(getContext());
        // The order of these three options defines the indexes handled below: 0 confirms without
        // further reminders, 1 confirms and keeps reminding, and 2 declines and does nothing.
        ArrayList<Object> list = new ArrayList<Object>();
        list.add(R.string.engagement_gift_pay_confirm_no_more_remind);
        list.add(R.string.engagement_gift_pay_confirm_need_remind);
        list.add(R.string.engagement_gift_pay_deny);
        dialog.showSelectDialog(data.displayMessage, list, new VLResHandler() {

            @Override
            protected void handler(boolean succeed) {
                // Element 1 of the param array is read as the chosen option index.
                int selectindex = (int) ((Object[]) param())[1];
                switch (selectindex) {
                    case 0:
                        confirmPayWithoutRemind(data);
                        break;
                    case 1:
                        confirmPayWithRemind(data);
                        break;
                    case 2:
                }
            }
        });
    }

    private void confirmPayWithRemind(GiftPayConfirmData data) {
        VLApplication.instance().getModel(EngagementModel.class).confirmPayWithRemind(data);
    }

    private void confirmPayWithoutRemind(GiftPayConfirmData data) {
        VLApplication.instance().getModel(EngagementModel.class).confirmPayWithoutRemind(data);
    }

    /**
     * Two buttons: cancel only closes the box, while charge closes it and opens the recharge
     * screen.
     */
    private void showChargeMessage() {
        final MessageBox messageBox = new MessageBox(getContext());
        messageBox.setText(R.string.engagement_send_gift_not_enough_balance);
        messageBox.setButtonText(R.string.common_cancel, new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        }, R.string.engagement_gift_charge, new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
                PersonRechargeActivity.navigateForm(v.getContext());
            }
        });
        messageBox.showMsgBox();
    }

    private void showMessage(String message) {
        final MessageBox messageBox = new MessageBox(getContext());
        messageBox.setText(message);
        messageBox.setButtonText(getContext().getString(R.string.common_confirm), new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        });
        messageBox.showMsgBox();
    }

    private void showMessage(int message) {
        final MessageBox messageBox = new MessageBox(getContext());
        messageBox.setText(getContext().getString(message));
        messageBox.setButtonText(getContext().getString(R.string.common_confirm), new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        });
        messageBox.showMsgBox();
    }

    /**
     * The props query registers this view as its callback; when it answers, queryMyPropsInfo
     * refreshes the crystal count. Both lists are rebuilt at once from the models' current data.
     */
    public void show(long compereUid) {
        mCompereUid = compereUid;
        setVisibility(VISIBLE);
        NativeMapModel.queryMyPropsInfo(this);
        refreshCrystalsCount();
        refreshProp();
        refreshMyPackage();
    }

    /**
     * Changes the host without showing the panel or refreshing anything.
     */
    public void setCompereUid(long compereUid) {
        mCompereUid = compereUid;
    }

    public <T> T getModel(Class<T> modelClass) {
        return VLApplication.instance().getModel(modelClass);
    }

    /**
     * Cancels pending send-gift handlers created with this view as callee, so no result reaches a
     * destroyed panel.
     */
    public void onDestroy() {
        VLResHandler.cancelResHandlerByCallee(this);
    }


    /**
     * Builds 11 labels: host, guests 1 to 8, then rich and crystal seats. Their positions are the
     * indexes used by mSelectedPerson, RICH_INDEX and CRYSTAL_INDEX.
     */
    static class GiftTargetAdapter extends BaseAdapter<String> {
        public GiftTargetAdapter(Context context) {
            List<String> targets = new ArrayList<String>();
            targets.add(context.getString(R.string.engagement_gift_target_host));
            for (int targetGuestIndex = 1; targetGuestIndex < 9; ++targetGuestIndex) {
                targets.add(context.getString(R.string.engagement_gift_target_guest_format, targetGuestIndex));
            }
            targets.add(context.getString(R.string.engagement_gift_target_rich));
            targets.add(context.getString(R.string.engagement_gift_target_crystal));
            setItems(targets);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.engagement_gift_target_item, parent, false);
            }
            ((TextView) convertView).setText(getItem(position));
            return convertView;
        }
    }

    /**
     * amount is the quantity, with 0 marking the free-input row. text is a string resource id, not
     * display text.
     */
    static class GiftAmount {
        int amount;
        int text;

        public GiftAmount(int amount, int text) {
            this.amount = amount;
            this.text = text;
        }
    }

    static class AmountAdapter extends BaseAdapter<GiftAmount> {
        /**
         * Presets run from the free-input row down through descending quantities; the click
         * handler in showAmountList expects the free-input row at index 0.
         */
        private static final List<GiftAmount> GIFT_AMOUNTS = Arrays.asList(
                new GiftAmount(0, R.string.engagement_gift_amount_other),
                new GiftAmount(MAX_GIFT_AMOUNT, R.string.engagement_gift_amount_1314),
                new GiftAmount(999, R.string.engagement_gift_amount_999),
                new GiftAmount(520, R.string.engagement_gift_amount_520),
                new GiftAmount(188, R.string.engagement_gift_amount_188),
                new GiftAmount(66, R.string.engagement_gift_amount_66),
                new GiftAmount(30, R.string.engagement_gift_amount_30),
                new GiftAmount(10, R.string.engagement_gift_amount_10),
                new GiftAmount(1, R.string.engagement_gift_amount_1));

        public AmountAdapter() {
            setItems(GIFT_AMOUNTS);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.engagement_gift_amount_item, parent, false);
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.numView = (TextView) convertView.findViewById(R.id.engagementGiftAmountItemNum);
                viewHolder.textView = (TextView) convertView.findViewById(R.id.engagementGiftAmountItemText);
                // The holder is stored in the tag so recycled rows skip the findViewById lookups.
                convertView.setTag(viewHolder);
            }

            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            GiftAmount giftAmount = getItem(position);
            if (viewHolder != null && giftAmount != null) {
                // A preset shows its number plus its label. The free-input row shows only its
                // label, placed in the number view, with the second text view hidden.
                if (giftAmount.amount > 0) {
                    viewHolder.numView.setText(String.valueOf(giftAmount.amount));
                    viewHolder.textView.setText(giftAmount.text);
                    viewHolder.textView.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.numView.setText(giftAmount.text);
                    viewHolder.textView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }

        static class ViewHolder {
            TextView numView;
            TextView textView;
        }
    }

    @Override
    public void queryMyPropsInfo() {
        refreshCrystalsCount();
    }
}
