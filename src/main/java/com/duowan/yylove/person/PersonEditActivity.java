/*
 * Shows and edits the logged-in user's profile. onCreate binds bus events, wires each row in
 * initView, then requestPersonInfo takes the profile from the model's cache or asks the model to
 * fetch it, and the fetched record arrives through onPersonInfo before fillPersonInfo renders it.
 * Gender, residency and birthday are chosen in dialogs that write straight into the shared
 * personInfo record and send an update request. The other rows start editor activities, passing a
 * request code in the intent. Each dialog update sets reqCode and shows a loading box;
 * onUpdatePersonInfo hides it, caches the record on success, re-renders, and shows a toast chosen
 * by reqCode.
 */
package com.duowan.yylove.person;


import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.PersonEditLabelActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.datetimepicker.date.DatePickerDialog;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.event.OnPersonInfoUpdate_EventArgs;
import com.duowan.yylove.person.dialog.PersonCityPickerView;
import com.duowan.yylove.person.dialog.PersonGenderPickerView;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.util.DateUtils;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.provincecity.ProvinceCityUtil;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.util.Calendar;

public class PersonEditActivity extends MakeFriendsActivity  {
    private static final String TAG = "PersonEditActivity";
    /**
     * Set in onCreate. Supplies the cached profile, network fetches and update requests, and
     * formats gender, birthday and constellation.
     */
    private PersonModel mPersonModel;
    /**
     * The profile being shown and edited. It is null until the cache or a fetch fills it. Dialog
     * callbacks change its fields in place before sending it, so those fields hold the new value
     * before any reply arrives.
     */
    private Types.SPersonInfo personInfo;
    private TextView nickTextView;//昵称
    private TextView genderTextView;//性别
    private TextView heightTextView;//身高
    private TextView weightTextView;//体重
    private TextView residencyTextView;//现居
    private TextView birthTextView;//生日
    private TextView constellationTextView;//星座
    private TextView interestTextView;//兴趣
    private TextView skillTextView;//技能
    private TextView labelTextView;//标签
    private TextView friendsManifestoTextView;

    /**
     * Both pickers are created on first use and then reused. The back key dismisses whichever ones
     * exist.
     */
    private PersonGenderPickerView personGenderPickerView;
    private PersonCityPickerView mPersonCityPickerView;

    /**
     * Intent extra keys. The first carries one of the *_REQ codes, and the second carries the
     * current value handed to the editor.
     */
    public static final String EDIT_PERSON_INFO_REQ_KEY = "edit_person_info_req";
    public static final String EDIT_PERSON_INFO_KEY = "edit_person_info";

    /**
     * Request and response codes come in pairs. In this class only the _REQ values appear, as
     * intent extras and as reqCode values.
     */
    public static final int EDIT_MANIFESTO_REQ = 0x1000;
    public static final int EDIT_MANIFESTO_RES = 0x1001;

    public static final int EDIT_NICK_REQ = 0x1002;
    public static final int EDIT_NICK_RES = 0x1003;

    public static final int EDIT_HEIGHT_REQ = 0x1004;
    public static final int EDIT_HEIGHT_RES = 0x1005;

    public static final int EDIT_WEIGHT_REQ = 0x1006;
    public static final int EDIT_WEIGHT_RES = 0x1007;

    public static final int EDIT_INTEREST_REQ = 0x1008;
    public static final int EDIT_INTEREST_RES = 0x1009;

    public static final int EDIT_SKILL_REQ = 0x1010;
    public static final int EDIT_SKILL_RES = 0x1011;

    public static final int EDIT_LABEL_REQ = 0x1012;
    public static final int EDIT_LABEL_RES = 0x1013;

    public static final int EDIT_GENDER_REQ = 0x1014;
    public static final int EDIT_GENDER_RES = 0x1015;

    public static final int EDIT_BIRTH_REQ = 0x1016;
    public static final int EDIT_BIRTH_RES = 0x1017;

    public static final int EDIT_RESIDENCY_REQ = 0x1018;
    public static final int EDIT_RESIDENCY_RES = 0x1019;

    /**
     * Receives base-info events through the binder. The body is empty, so these events change
     * nothing on this screen.
     */
    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs args) {
    }
    
    /**
     * Replaced by a new box on every update request. onUpdatePersonInfo hides whichever box is
     * current.
     */
    private LoadingTipBox loadingTipBox;
    /**
     * Marks the dialog edit in flight: 0 when none, otherwise EDIT_GENDER_REQ, EDIT_BIRTH_REQ or
     * EDIT_RESIDENCY_REQ. showReqTip reads it to pick the success text and resets it to 0 on
     * success.
     */
    private int reqCode = 0;

    /**
     * On a cache hit the views are filled at once. Otherwise the model is asked to fetch the
     * profile by login uid, and the result comes back later through onPersonInfo.
     */
    private void requestPersonInfo() {
        personInfo = mPersonModel.getMyPersonInfo();
        if (personInfo != null) {
            MLog.debug(TAG, "fillPersonInfo by cache");
            fillPersonInfo();
        } else {
            MLog.debug(TAG, "requestPersonInfo call from net LoginApi.INSTANCE.getUid() = %d",LoginApi.INSTANCE.getUid());
            mPersonModel.getPersonInfo(LoginApi.INSTANCE.getUid(), true);
        }
    }

    /**
     * Must run after setContentView and before fillPersonInfo, because fillPersonInfo writes into
     * the view fields assigned here.
     */
    private void initView() {
        MFTitle mfTitle = (MFTitle) findViewById(R.id.layout_title);
        mfTitle.setTitle(R.string.person_info_edit);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        friendsManifestoTextView = (TextView) findViewById(R.id.tv_friends_manifesto);//交友宣言
        nickTextView = (TextView) findViewById(R.id.tv_nick);//昵称
        genderTextView = (TextView) findViewById(R.id.tv_gender);//性别
        heightTextView = (TextView) findViewById(R.id.tv_height);//身高
        weightTextView = (TextView) findViewById(R.id.tv_weight);//体重
        residencyTextView = (TextView) findViewById(R.id.tv_residency);//现居
        birthTextView = (TextView) findViewById(R.id.tv_birth);//生日
        constellationTextView = (TextView) findViewById(R.id.tv_constellation);//星座
        interestTextView = (TextView) findViewById(R.id.tv_interest);//兴趣
        skillTextView = (TextView) findViewById(R.id.tv_skill);//技能
        labelTextView = (TextView) findViewById(R.id.tv_label);//标签

        findViewById(R.id.rl_friends_manifesto).setOnClickListener(new View.OnClickListener() {//交友宣言
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonEditActivity.this, PersonEditCommonItemActivity.class);
                intent.putExtra(EDIT_PERSON_INFO_REQ_KEY,EDIT_MANIFESTO_REQ);
                // The editor receives whatever text is currently displayed, so before the profile
                // loads it gets the layout's initial text.
                intent.putExtra(EDIT_PERSON_INFO_KEY,friendsManifestoTextView.getText().toString());
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_nick).setOnClickListener(new View.OnClickListener() {//昵称
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonEditActivity.this, PersonEditCommonItemActivity.class);
                intent.putExtra(EDIT_PERSON_INFO_REQ_KEY,EDIT_NICK_REQ);
                intent.putExtra(EDIT_PERSON_INFO_KEY,nickTextView.getText().toString());
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_gender).setOnClickListener(new View.OnClickListener() {//性别
            @Override
            public void onClick(View view) {
                showGenderDialog();
            }
        });
        findViewById(R.id.rl_height).setOnClickListener(new View.OnClickListener() {//身高
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonEditActivity.this, PersonEditCommonItemActivity.class);
                intent.putExtra(EDIT_PERSON_INFO_REQ_KEY,EDIT_HEIGHT_REQ);
                // With a loaded record the value goes in as a String. Without one, an int 0 is put
                // under the same key, so the extra's type differs between the two cases.
                if (personInfo != null && personInfo.datingInfo != null) {
                    intent.putExtra(EDIT_PERSON_INFO_KEY,String.valueOf(personInfo.datingInfo.height));
                } else {
                    intent.putExtra(EDIT_PERSON_INFO_KEY,0);
                }
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_weight).setOnClickListener(new View.OnClickListener() {//体重
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonEditActivity.this, PersonEditCommonItemActivity.class);
                intent.putExtra(EDIT_PERSON_INFO_REQ_KEY,EDIT_WEIGHT_REQ);
                if (personInfo != null && personInfo.datingInfo != null) {
                    intent.putExtra(EDIT_PERSON_INFO_KEY,String.valueOf(personInfo.datingInfo.weight));
                } else {
                    intent.putExtra(EDIT_PERSON_INFO_KEY,0);
                }
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_residency).setOnClickListener(new View.OnClickListener() {//现居
            @Override
            public void onClick(View view) {
                showResidencyDialog();
            }
        });
        findViewById(R.id.rl_birth).setOnClickListener(new View.OnClickListener() {//生日
            @Override
            public void onClick(View view) {
                showBirthDialog();
            }
        });
        findViewById(R.id.rl_interest).setOnClickListener(new View.OnClickListener() {//兴趣
            @Override
            public void onClick(View view) {
                // The interest, skill and label rows pass only the request code and no current
                // value.
                Intent intent = new Intent(PersonEditActivity.this, PersonEditLabelActivity.class);
                intent.putExtra(EDIT_PERSON_INFO_REQ_KEY,EDIT_INTEREST_REQ);
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_skill).setOnClickListener(new View.OnClickListener() {//技能
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonEditActivity.this, PersonEditLabelActivity.class);
                intent.putExtra(EDIT_PERSON_INFO_REQ_KEY,EDIT_SKILL_REQ);
                startActivity(intent);
            }
        });
        findViewById(R.id.rl_label).setOnClickListener(new View.OnClickListener() {//标签
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PersonEditActivity.this, PersonEditLabelActivity.class);
                intent.putExtra(EDIT_PERSON_INFO_REQ_KEY,EDIT_LABEL_REQ);
                startActivity(intent);
            }
        });
    }

    /**
     * The picker and its listener are built once. The listener reads personInfo when a choice is
     * made, so it always sees the latest record, including one loaded after the picker was
     * created.
     */
    private void showGenderDialog() {
        if (personGenderPickerView == null) {
            personGenderPickerView = new PersonGenderPickerView();
            personGenderPickerView.init(this, new PersonGenderPickerView.ISelectedChange() {
                @Override
                public void onChange(Types.TSex sex) {
                    // With no loaded record there is nothing to update, so the choice is dropped
                    // and no request is sent.
                    if (personInfo == null || personInfo.baseInfo == null) {
                        return;
                    }
                    // reqCode must be set before the reply arrives so that showReqTip can choose
                    // the gender success text.
                    reqCode = EDIT_GENDER_REQ;//设置请求标识
                    showProgressDialog();
                    personInfo.baseInfo.sex = sex;
                    // The whole record is sent, and the field id tells the model which field
                    // changed.
                    mPersonModel.sendUpdatePersonInfoReq(personInfo, Types.TPersonField.EPersonFieldSex.getValue());
                }
            });
        }
        personGenderPickerView.showPickerView();
    }

    private void showResidencyDialog() {
        if (mPersonCityPickerView == null) {
            mPersonCityPickerView = new PersonCityPickerView();
            mPersonCityPickerView.init(this, new PersonCityPickerView.OnPositiveButtonClickListener() {
                @Override
                public void onClick(int province, int city) {
                    if (personInfo == null || personInfo.datingInfo == null) {
                        return;
                    }
                    reqCode = EDIT_RESIDENCY_REQ;
                    showProgressDialog();
                    personInfo.datingInfo.province = province;
                    personInfo.datingInfo.city = city;
                    mPersonModel.sendUpdatePersonInfoReq(personInfo, Types.TPersonField.EPersonFieldProvinceCity.getValue());
                }
            });
        }
        // 资料未加载时无法确定当前所在地
        if (personInfo == null || personInfo.datingInfo == null) {
            return;
        }
        // The picker opens on the stored province and city ids, cast from the record's field type
        // to int.
        mPersonCityPickerView.showPickerView((int)personInfo.datingInfo.province,(int)personInfo.datingInfo.city);
    }

    private void showBirthDialog() {
        // If no record is loaded, the picker starts on today's date.
        Calendar calendar = Calendar.getInstance();
        if (personInfo != null && personInfo.baseInfo != null) {
            calendar = mPersonModel.getBirth(personInfo.baseInfo.birthday);
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(

                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
                        // A future date is rejected with a toast before any state is touched or
                        // any request is sent.
                        if (DateUtils.isFuture(year, month, day)) {
                            MFToast.makeText(PersonEditActivity.this, 2,getString(R.string.person_modify_birth_future_fail), 2000).show();
                            return;
                        }
                        if (personInfo == null || personInfo.baseInfo == null) {
                            return;
                        }
                        // Set before sending so that the reply's success toast names the birthday.
                        reqCode = EDIT_BIRTH_REQ;//设置请求标识
                        showProgressDialog();
                        // Zero-padded year, one-based month, day with no separators, e.g. 1990,
                        // 4 (May), 3 -> "19900503".
                        personInfo.baseInfo.birthday = String.format("%04d%02d%02d", year, month + 1, day);
                        mPersonModel.sendUpdatePersonInfoReq(personInfo, Types.TPersonField.EPersonFieldBirthday.getValue());
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show(getSupportFragmentManager(), "Datepickerdialog");
    }

    /*
    显示请求进度条
     */
    private void showProgressDialog() {
        // A fresh box is created for each request. If its timeout passes, the listener shows a
        // timeout error.
        loadingTipBox = new LoadingTipBox();
        loadingTipBox.setText(getString(R.string.person_post_req_ing));
        loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                // If the activity has already finished when the timeout fires, no toast is shown.
                if (isFinished())
                    return;
                String reqTypeStr = getResources().getString(R.string.person_post_timeout);
                showReqTip(false,reqTypeStr);
            }
        });
        // 20000 is the timeout value handed to the box.
        loadingTipBox.showDialog(mFragmentManager, null, 20000);
    }
    
    /*
    请求结果提示
     */
    private void showReqTip(boolean isSuccess, String msgTip) {
        // On success, the message comes from reqCode, and reqCode is then cleared. For any other
        // reqCode, such as 0, msgTip stays as passed in, and the update handler passes "".
        // FP.empty decides whether anything is shown. On failure, the given text is shown as an
        // error and reqCode is left unchanged.
        if (isSuccess) {
            switch (reqCode) {
                case EDIT_GENDER_REQ://性别
                    reqCode = 0;
                    msgTip = getString(R.string.person_modify_gender_success);
                    break;
                case EDIT_BIRTH_REQ://生日
                    reqCode = 0;
                    msgTip = getString(R.string.person_modify_birth_success);
                    break;
                case EDIT_RESIDENCY_REQ://现居
                    reqCode = 0;
                    msgTip = getString(R.string.person_modify_residency_success);
                    break;
            }
            if (!FP.empty(msgTip)) {
                MFToast.showOK(this,msgTip);
            }
        } else {
            MFToast.showError(this,msgTip);
        }
    }

    /**
     * Writes each loaded section into its views. Sections that are skipped leave their earlier
     * text, so an empty interest list keeps whatever interest text was shown before.
     */
    private void fillPersonInfo() {
        if (personInfo != null) {
            if (personInfo.baseInfo != null) {
                //交友宣言
                friendsManifestoTextView.setText(personInfo.baseInfo.motto);
                //昵称
                nickTextView.setText(personInfo.baseInfo.nickname);
                //性别
                genderTextView.setText(mPersonModel.getGender(personInfo.baseInfo.sex.getValue()));
                //生日
                Calendar calendar = mPersonModel.getBirth(personInfo.baseInfo.birthday);
                // Calendar months are zero-based, hence the +1. For example, 3 May 1990 displays
                // as 1990.5.3, with no zero padding.
                birthTextView.setText(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + calendar.get(Calendar.DAY_OF_MONTH));
                //星座
                constellationTextView.setText(mPersonModel.getConstellation(personInfo.baseInfo.birthday));
            }

            // Province and city names come from ProvinceCityUtil using the stored ids. The city
            // lookup also takes the province id.
            if (personInfo.datingInfo != null) {
                //身高
                heightTextView.setText(personInfo.datingInfo.height+getString(R.string.person_height_unit));
                //体重
                weightTextView.setText(personInfo.datingInfo.weight+getString(R.string.person_weight_unit));
                //现居
                residencyTextView.setText(ProvinceCityUtil.instance(getApplication()).getProvince((int)personInfo.datingInfo.province)+" "+ProvinceCityUtil.instance(getApplication()).getCity((int)personInfo.datingInfo.province, (int) personInfo.datingInfo.city));
                //兴趣
                if (personInfo.datingInfo.interest != null && personInfo.datingInfo.interest.size() > 0) {
                    // Joins with commas and then trims the last character: entries [a, b] build
                    // "a,b," and become "a,b". The size check above guarantees at least one comma,
                    // so the substring never sees an empty string.
                    String interest = "";
                    for (String data : personInfo.datingInfo.interest) {
                        interest += data + ",";
                    }
                    interest = interest.substring(0,interest.length()-1);
                    interestTextView.setText(interest);
                }
                //技能
                if (personInfo.datingInfo.goodat != null && personInfo.datingInfo.goodat.size() > 0) {
                    // Same joining as for interests: a trailing comma is added per entry, then the
                    // final one is removed.
                    String skill = "";
                    for (String data : personInfo.datingInfo.goodat) {
                        skill += data + ",";
                    }
                    skill = skill.substring(0,skill.length()-1);
                    skillTextView.setText(skill);
                }
                //标签
                if (personInfo.datingInfo.tags != null && personInfo.datingInfo.tags.size() > 0) {
                    // Same comma joining, applied to tags.
                    String label = "";
                    for (String data : personInfo.datingInfo.tags) {
                        label += data + ",";
                    }
                    label = label.substring(0,label.length()-1);
                    labelTextView.setText(label);
                }
            }
        }
    }

    /**
     * Accepts only successful replies that carry a record for the logged-in uid, and ignores
     * events for any other uid. It replaces personInfo with the received record and re-renders.
     */
    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoUpdate_EventArgs args) {
        if (args.code == Types.TResponseCode.kRespOK && args.info != null) {
            if(LoginApi.INSTANCE.getUid() == args.info.uid) {
                MLog.debug(TAG, "person receive call LoginApi.INSTANCE.getUid() = %d",LoginApi.INSTANCE.getUid());
                personInfo = args.info;
                fillPersonInfo();
            }
        }
    }

    /**
     * Always hides the current loading box first. On success, the record that the dialog already
     * edited is stored in the model's cache and re-rendered, and a success toast is chosen from
     * reqCode. On failure, the event's msgTip is shown as an error.
     */
    @BusEvent(scheduler = 2)
    public void onUpdatePersonInfo(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs args) {
        if (loadingTipBox != null) {
            loadingTipBox.hideLoadingDialog();
        }
        if (args.code == Types.TResponseCode.kRespOK) {
            // personInfo already holds the new value from the dialog, so caching it keeps the
            // model in step with what was sent.
            mPersonModel.setMyPersonInfo(personInfo);
            MLog.debug(TAG, "onUpdatePersonInfo receive");
            fillPersonInfo();
            showReqTip(true,"");
        } else {
            showReqTip(false,args.msgTip);
        }
    }

    /**
     * One binder per activity instance. It is bound in onCreate and unbound in onDestroy, so bus
     * events stop reaching this screen once it is destroyed.
     */
    private EventBinder mPersonEditActivitySniperEventBinder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_edit);
        if(mPersonEditActivitySniperEventBinder == null){
            mPersonEditActivitySniperEventBinder = new PersonEditActivity$$EventBinder();
        }
        // Bound before mPersonModel is assigned and before the views are looked up.
        mPersonEditActivitySniperEventBinder.bindEvent(this);
        mPersonModel = ModelHelper.getModel(PersonModel.class);

        // initView must come before requestPersonInfo, because a cache hit fills the views
        // immediately.
        initView();
        requestPersonInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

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
    protected void onDestroy() {
        // Unbinds before super.onDestroy so that no handler runs on a screen that is being torn
        // down.
        if(mPersonEditActivitySniperEventBinder != null){
            mPersonEditActivitySniperEventBinder.unBindEvent();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses any picker that has been created. The key event is still passed to super,
        // so normal back handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (personGenderPickerView != null) {
                personGenderPickerView.dismiss();
            }
            if (mPersonCityPickerView != null) {
                mPersonCityPickerView.dimiss();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
