/*
 * Screen where a newly registered user picks a gender before entering the app. onCreate wires the
 * click handlers, fills a blank profile, binds the bus events and asks the person model to
 * download nickname word lists; onGetRandomNick appends these to four pools. Submitting from the
 * start button or the reconfirm dialog builds a nickname from the pools for the selected sex, adds
 * a fixed portrait and sends an update request. onUpdatePersonInfo re-enables the start button
 * and, on success, routes to the main screen, the young-mode summary or the activity the pre-login
 * model names.
 */
package com.duowan.cydemex.person;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.main.MainActivity;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnGetRandomNick_EventArgs;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.yylove.protect.act.YoungSummaryActivity;
import com.duowan.cydemex.protect.young.YoungManager;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 功能描述：选择性别Activity
 */
public class PersonSelectGenderActivity extends MakeFriendsActivity {

    //UI
    Button mBtnStart;

    /**
     * The image click handlers swap these between plain and pressed drawables to mark the chosen
     * sex.
     */
    ImageView maleImageView;

    ImageView femaleImageView;
    private MFTitle mfTitle;

    private EventBinder mPersonSelectGenderActivitySniperEventBinder;

    // Model
    private PersonModel personModel;

    /**
     * Starts undefined, so the start button refuses to submit until an image is tapped; reconfirm
     * sets it directly instead.
     */
    Types.TSex selectedSex = Types.TSex.ENoDefine;

    private static final String TITLE_KEY = "title";
    /**
     * Reused across submissions, so a retry overwrites the same baseInfo fields before sending
     * again.
     */
    private Types.SPersonInfo personInfo = new Types.SPersonInfo();

    //Nick Name Interface
    private List<String> maleNames = new ArrayList<String>();
    /**
     * Filled only by onGetRandomNick. If the user submits before that event arrives, the pools are
     * empty and the nickname is the empty string.
     */
    private List<String> maleAdjs = new ArrayList<String>();

    private List<String> femaleNames = new ArrayList<String>();
    private List<String> femaleAdjs = new ArrayList<String>();

    /**
     * Puts the title in the intent. plainText gives just the gender title; otherwise the
     * registration step is appended, so current step 2 of 3 yields the title followed by （2/3）.
     */
    public static void navigateFrom(Context context, boolean plainText) {
        Intent intent = new Intent(context, PersonSelectGenderActivity.class);
        if (plainText) {
            intent.putExtra(TITLE_KEY,
                    context.getResources().getString(R.string.person_select_gender));
        } else {
            intent.putExtra(TITLE_KEY,
                    String.format("%s（%d/%d）", context.getResources().getString(R.string.person_select_gender),
                            PreLoginModel.getCellphoneRegCurrentStep(),
                            PreLoginModel.getCellphoneRegTotalStep()));
        }
        // NEW_TASK lets a context that is not an activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_select_gender);
        personModel = getModel(PersonModel.class);
        mfTitle = (MFTitle) findViewById(R.id.person_select_gender_title);
        // getStringExtra gives null when the screen was not started through navigateFrom.
        mfTitle.setTitle(getIntent().getStringExtra(TITLE_KEY));
        // Leaving without a gender asks for one, as the back key does.
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new PersonSelectGenderActivity$1(this));
        femaleImageView = (ImageView) findViewById(R.id.iv_select_female);
        maleImageView = (ImageView) findViewById(R.id.iv_select_male);
        mBtnStart = (Button) findViewById(R.id.btn_select_gender_start);
        femaleImageView.setOnClickListener(new PersonSelectGenderActivity$2(this));
        maleImageView.setOnClickListener(new PersonSelectGenderActivity$3(this));
        mBtnStart.setOnClickListener(new PersonSelectGenderActivity$4(this));
        initPersonInfo();
        // Bound after the views and profile exist, since onUpdatePersonInfo uses mBtnStart; it is
        // unbound again in onDestroy.
        mPersonSelectGenderActivitySniperEventBinder = new PersonSelectGenderActivity$$EventBinder();
        mPersonSelectGenderActivitySniperEventBinder.bindEvent(this);
        // The nickname pools arrive as an event; a nickname is drawn from them on submit.
        personModel.downloadRandomNickFile();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPersonSelectGenderActivitySniperEventBinder != null) {
            mPersonSelectGenderActivitySniperEventBinder.unBindEvent();
        }
    }

    /**
     * Gives the profile fresh base, activity and dating parts plus the logged-in uid. The male sex
     * set here is overwritten from selectedSex on every submit. This must run before
     * updatePersonInfo, which writes into baseInfo.
     */
    private void initPersonInfo() {
        personInfo.baseInfo = new Types.SPersonBaseInfo();
        personInfo.actInfo = new Types.SUserActInfo();
        personInfo.datingInfo = new Types.SDatingInfo();

        personInfo.uid = LoginApi.INSTANCE.getUid();
        personInfo.baseInfo.sex = Types.TSex.EMale;
    }

    /**
     * Picks one adjective and one name from the same random number. For example, n = 10 with 3
     * adjectives and 4 names gives adjective 1 and name 2. An empty list contributes an empty
     * string.
     */
    private String getRandomNick(List<String> lname, List<String> ladj) {
        Random random = new Random();
        // Because the seed is the clock, two calls within the same millisecond produce the same
        // nickname.
        random.setSeed(System.currentTimeMillis());

        // nextInt with a positive bound is never negative, so the remainders below are valid
        // indices.
        int n = random.nextInt(Integer.MAX_VALUE);
        String adj = "";
        String name = "";
        if (ladj.size() > 0) {
            int i = n % ladj.size();
            adj = ladj.get(i);
        }
        if (lname.size() > 0) {
            int j = n % lname.size();
            name = lname.get(j);
        }

        String nickname = adj + name;

        return nickname;
    }

    //////////////////////////////////////////////////////////////////////////
    /* Response for Logic */
    @BusEvent(scheduler = 2)
    public void onGetRandomNick(PersonCallback_OnGetRandomNick_EventArgs event) {
        // Appends rather than replaces, so a repeated event adds duplicates and raises those
        // entries' chance of being drawn.
        maleNames.addAll(event.maleNames);
        maleAdjs.addAll(event.maleAdjs);
        femaleNames.addAll(event.femaleNames);
        femaleAdjs.addAll(event.femaleAdjs);
    }
    //////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////
    @BusEvent(scheduler = 2)
    public void onUpdatePersonInfo(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs event) {
        // Re-enabled on every response, success or failure, which undoes the disable done by the
        // start button.
        mBtnStart.setEnabled(true);
        if (event.code == Types.TResponseCode.kRespOK) {
            // A task-root instance has nothing beneath it to return to, so it opens the young-mode
            // summary or the main screen itself.
            if (isTaskRoot()) {
                // 普通登入效果
                if (YoungManager.INSTANCE.isOpenYoung()) {
                    YoungSummaryActivity.navigateFrom(this);
                } else {
                    MainActivity.navigateFrom(this);
                }
            } else {
                PreLoginModel preLoginModel = GlobalAppManager.getModel(PreLoginModel.class);
                Intent intent = null;
                // With no target recorded, MainActivity opens in a cleared new task. Otherwise the
                // recorded activity class opens in the current task.
                if (PreLoginModel.getTargetActivity() == null) {
                    intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                } else {
                    PreLoginModel model = GlobalAppManager.getModel(PreLoginModel.class);
                    Class<?> activityClazz = PreLoginModel.getTargetActivity();
                    intent = new Intent(this, activityClazz);
                }
                // CLEAR_TOP brings an existing instance of the target forward and finishes the
                // screens stacked above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                PreLoginModel model = GlobalAppManager.getModel(PreLoginModel.class);
                PreLoginModel.clearCurrentActivity();

                PreLoginModel clearModel = GlobalAppManager.getModel(PreLoginModel.class);
                // 完成登入,如果有join的记录返回，进入最后一次频道
                if (PreLoginModel.needRestoreChannel()){
                    GlobalAppManager.getModel(PreLoginModel.class).joinLastChannel();
                }
            }
        } else {
            // On failure the user stays here with the button re-enabled and can submit again.
            MFToast.showError(this, event.msgTip);
        }
    }
    //////////////////////////////////////////////////////////////////////////

    final void reconfirm() {
        // Forces an explicit choice. Each button sets the sex, submits at once and closes the
        // dialog, so the start button's check is not needed on this path.
        final MessageBox messageBox = new MessageBox(this);
        messageBox.setText(R.string.person_please_select_gender);
        messageBox.setButtonText(R.string.person_female,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The statistics event is reported before the request is sent.
                        StatisticsLogic.getInstance().reportEvent("v2.2_ChooseFemale_Register");

                        selectedSex = Types.TSex.EFemale;
                        updatePersonInfo();
                        messageBox.hideMsgBox();
                    }
                },
                R.string.person_male,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StatisticsLogic.getInstance().reportEvent("v2.2_ChooseMan_Register");

                        selectedSex = Types.TSex.EMale;
                        updatePersonInfo();
                        messageBox.hideMsgBox();
                    }
                });
        messageBox.showMsgBox();
    }

    /**
     * Uses whatever the pools hold right now. Any sex other than male, including undefined, takes
     * the female pool and portrait.
     */
    final void updatePersonInfo() {
        String nickname = "";
        final String MALE_PORTRAIT = "http://avatars.example/avatar1.png";
        final String FEMALE_PORTRAIT = "http://avatars.example/avatar0.png";
        String portrait = "";

        if (selectedSex == Types.TSex.EMale) {
            nickname = getRandomNick(maleNames, maleAdjs);
            portrait = MALE_PORTRAIT;
        } else {
            nickname = getRandomNick(femaleNames, femaleAdjs);
            portrait = FEMALE_PORTRAIT;
        }

        personInfo.baseInfo.sex = selectedSex;
        personInfo.baseInfo.nickname = nickname;
        personInfo.baseInfo.portrait = portrait;
        // Adds the three field values into a single mask that names nickname, sex and portrait for
        // this update.
        personModel.sendUpdatePersonInfoReq(personInfo,
                Types.TPersonField.EPersonFieldNickname.getValue() + Types.TPersonField.EPersonFieldSex.getValue()
                        + Types.TPersonField.EPersonFieldPortrait.getValue());
        // Set as soon as the request is sent, before any response, marking that the next screen is
        // reached from here.
        GlobalAppManager.getModel(PersonModel.class).setIsJumpFromSelectGender(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first event of a held key opens the dialog, so holding back does not
                // stack dialogs. The key is consumed so the screen stays open.
                if (event.getRepeatCount() == 0) {
                    reconfirm();
                }
                return true;
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }
}
