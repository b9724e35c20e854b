/*
 * Lets the user edit one profile field, chosen by the integer extra edit_person_info_req, and
 * sends the change through the person model. onCreate sizes and limits the input for that field,
 * prefills it from edit_person_info and binds the bus events. onResume takes the person record
 * from the model's cache or requests it, and onPersonInfo keeps the answer. The post button writes
 * the text into that record and sends an update; onUpdatePersonInfo then closes the loading box
 * and, on success, saves the record and returns the text with result code reqCode + 1. Label edits
 * (4114) return at once without a request.
 */
package com.duowan.yylove.person;


import com.duowan.cydemex.person.PersonModel;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.NetworkUtils;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

public class PersonEditCommonItemActivity extends MakeFriendsActivity {
    /**
     * Per-field limits in characters, applied through a LengthFilter in onCreate. Height and
     * weight share the three-character limit, so the largest value is 999.
     */
    private static final int NICK_MAX_LENGTH = 20;
    private static final int LABEL_MAX_LENGTH = 4;
    private static final int MANIFESTO_MAX_LENGTH = 100;
    private static final int HEIGHT_MAX_LENGTH = 3;
    private PersonModel mPersonModel;
    /**
     * Which field is edited, read once from the intent: 4096 motto, 4098 nickname, 4100 height,
     * 4102 weight, 4114 label. showRequestTip resets it to 0 after a successful update.
     */
    private int reqCode;
    private String oldEditText;
    private EditText editText;
    private int editTextHeight;
    private int maxTextLength;
    /**
     * Record being edited. It stays null until onResume or onPersonInfo supplies it, and while it
     * is null the post button sends nothing for non-label fields.
     */
    private Types.SPersonInfo personInfo;
    private LoadingTipBox loadingTipBox;
    private EventBinder mPersonEditCommonItemActivitySniperEventBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPersonModel = GlobalAppManager.getModel(PersonModel.class);
        setContentView(R.layout.person_activity_edit_common_item);
        final MFTitle title = (MFTitle) findViewById(R.id.layout_title);
        // 设置标题部分
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // Closing is deferred by 100 ms after hiding the keyboard rather than done at
                // once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 100);
            }
        });

        title.setRightTextBtn(R.string.person_post, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                // 检测网络状态
                if (!NetworkUtils.isNetworkAvailable(PersonEditCommonItemActivity.this)) {
                    MFToastUtil.showToast(R.string.network_not_available);
                    return;
                }
                // 检测输入是否为空
                if ("".equals(editText.getText().toString().trim())) {
                    MFToastUtil.showToast(R.string.person_input_empty);
                } else if (oldEditText != null && oldEditText.equals(editText.getText().toString())) {
                    finish();
                } else if (reqCode == 4114) {
                    onPostSuccess(editText.getText().toString());
                } else if (personInfo != null && personInfo.baseInfo != null && personInfo.datingInfo != null) {
                    int want = 0;
                    if (reqCode == 4096) {
                        want = Types.TPersonField.EPersonFieldMotto.getValue();
                        personInfo.baseInfo.motto = editText.getText().toString();
                    } else if (reqCode == 4098) {
                        want = Types.TPersonField.EPersonFieldNickname.getValue();
                        personInfo.baseInfo.nickname = editText.getText().toString();
                    } else if (reqCode == 4100) {
                        want = Types.TPersonField.EPersonFieldHeight.getValue();
                        // The numeric input type set in onCreate limits entry to digits, so for
                        // example "175" is stored as 175.
                        personInfo.datingInfo.height = Integer.valueOf(editText.getText().toString());
                    } else if (reqCode == 4102) {
                        want = Types.TPersonField.EPersonFieldWeight.getValue();
                        personInfo.datingInfo.weight = Integer.valueOf(editText.getText().toString());
                    } else if (reqCode == 4104) {
                        personInfo.baseInfo.motto = editText.getText().toString();
                    } else if (reqCode == 4112) {
                        want = Types.TPersonField.EPersonFieldGoodAt.getValue();
                    } else if (reqCode == 4114) {
                        want = Types.TPersonField.EPersonFieldTags.getValue();
                    }
                    // Every branch shows the loading box before sending, so the box exists when
                    // onUpdatePersonInfo comes to hide it.
                    if (reqCode == 4098) {
                        showProgressDialog();
                        mPersonModel.sendUpdatePersonInfoReq(personInfo, want);
                    } else if (reqCode == 4096) {
                        showProgressDialog();
                        mPersonModel.sendUpdatePersonInfoReq(personInfo, want);
                    } else {
                        showProgressDialog();
                        mPersonModel.sendUpdatePersonInfoReq(personInfo, want);
                    }
                }
            }
        });
        editText = (EditText) findViewById(R.id.et_person_item);
        final TextView countTipTextView = (TextView) findViewById(R.id.tv_text_count_tip);
        reqCode = getIntent().getIntExtra("edit_person_info_req", 0);
        oldEditText = getIntent().getStringExtra("edit_person_info");
        // Text fields get a tall, top-aligned box with a live counter, while height and weight get
        // a single-line numeric box with no counter. Any other code leaves maxTextLength and
        // editTextHeight at 0, so the filter admits no characters and the box height is 0.
        if (reqCode == 4096 || reqCode == 4098 || reqCode == 4114) {
            if (reqCode == 4096) {
                maxTextLength = MANIFESTO_MAX_LENGTH;
                title.setTitle(R.string.person_friends_manifesto);
            } else if (reqCode == 4098) {
                maxTextLength = NICK_MAX_LENGTH;
                title.setTitle(R.string.person_nick);
            } else if (reqCode == 4114) {
                maxTextLength = LABEL_MAX_LENGTH;
                title.setTitle(R.string.person_label_edit);
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Shows used and maximum length: for example, a 12-character nickname reads
                    // "12/20".
                    countTipTextView.setText(String.format("%d/%d", editText.getText().toString().length(), maxTextLength));
                }
            });
            editTextHeight = getResources().getDimensionPixelSize(R.dimen.person_info_item_big_height);
            editText.setGravity(Gravity.TOP | Gravity.LEFT);
            countTipTextView.setVisibility(View.VISIBLE);
        } else if (reqCode == 4100) {
            maxTextLength = HEIGHT_MAX_LENGTH;
            editTextHeight = getResources().getDimensionPixelSize(R.dimen.person_info_item_height);
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            countTipTextView.setVisibility(View.GONE);
            title.setTitle(R.string.person_height_with_unit);
        } else if (reqCode == 4102) {
            maxTextLength = HEIGHT_MAX_LENGTH;
            editTextHeight = getResources().getDimensionPixelSize(R.dimen.person_info_item_height);
            editText.setGravity(Gravity.CENTER_VERTICAL);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            countTipTextView.setVisibility(View.GONE);
            title.setTitle(R.string.person_weight_with_unit);
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editText.getLayoutParams();
        layoutParams.height = editTextHeight;
        editText.setLayoutParams(layoutParams);
        // The filter is set before setText, so a prefilled value over the limit is cut. For
        // example, a 25-character nickname keeps its first 20.
        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxTextLength);
        InputFilter[] filters = {lengthFilter};
        editText.setFilters(filters);

        editText.setText(oldEditText);
        editText.setSelection(editText.getText().length());

        showKeyboard();
        // The binder is created once per instance and bound here, and onDestroy unbinds it.
        if (mPersonEditCommonItemActivitySniperEventBinder == null) {
            mPersonEditCommonItemActivitySniperEventBinder = new PersonEditCommonItemActivity$$EventBinder();
        }
        mPersonEditCommonItemActivitySniperEventBinder.bindEvent(this);
    }


    /**
     * The result code is the request code plus one, so 4098 returns 4099. The text goes back under
     * the same edit_person_info key that supplied the old value.
     */
    private void onPostSuccess(String obj) {
        Intent result = new Intent();
        result.putExtra("edit_person_info", obj);
        setResult(reqCode + 1, result);
        finish();
    }

    /**
     * A new box is made for each post and kept in loadingTipBox so the update response can hide
     * it. When the 20000 timeout passed to showDialog runs out, an error tip is shown unless
     * isFinished reports true.
     */
    private void showProgressDialog() {
        loadingTipBox = new LoadingTipBox();
        loadingTipBox.setText(getString(R.string.person_post_req_ing));
        loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                if (!isFinished()) {
                    String msgTip = getResources().getString(R.string.person_post_timeout);
                    showRequestTip(false, msgTip);
                }
            }
        });
        loadingTipBox.showDialog(mFragmentManager, null, 20000);
    }

    /**
     * On success, height, weight, nickname and motto each get their own text and reset reqCode to
     * 0. Other codes keep the msgTip passed in, which is empty from onUpdatePersonInfo, so the
     * FP.empty check skips the toast. Failures show msgTip as an error.
     */
    private void showRequestTip(boolean isOK, String msgTip) {
        if (isOK) {
            switch (reqCode) {
                case 4100:
                    reqCode = 0;
                    msgTip = getString(R.string.person_modify_height_success);
                    break;
                case 4102:
                    reqCode = 0;
                    msgTip = getString(R.string.person_modify_weight_success);
                    break;
                case 4098:
                    reqCode = 0;
                    msgTip = getString(R.string.person_modify_nick_success);
                    break;
                case 4096:
                    reqCode = 0;
                    msgTip = getString(R.string.person_modify_manifest_success);
                    break;
            }
            if (!FP.empty(msgTip)) {
                MFToast.showOK(PersonEditCommonItemActivity.this, msgTip);
            }
        } else {
            MFToast.showError(PersonEditCommonItemActivity.this, msgTip);
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs eventArgs) {
        Types.TResponseCode code = eventArgs.code;
        Types.SPersonInfo personInfo = eventArgs.personInfo;
        // Failed or empty answers are ignored, leaving any record already held.
        if (code == Types.TResponseCode.kRespOK && personInfo != null) {
            this.personInfo = personInfo;
        }
    }



    /**
     * Subscribed through the binder, but base-info events are not acted on.
     */
    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs eventArgs) {

    }

    @BusEvent(scheduler = 2)
    public void onUpdatePersonInfo(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs eventArgs) {
        String tip;
        // The box is absent if no post has been sent from this screen.
        if (loadingTipBox != null) {
            loadingTipBox.hideLoadingDialog();
        }
        if (eventArgs.code == Types.TResponseCode.kRespOK) {
            // onPostSuccess runs before showRequestTip, so setResult still sees the original
            // reqCode. Only afterwards does showRequestTip pick the success text and reset reqCode
            // to 0.
            mPersonModel.setMyPersonInfo(personInfo);
            // 把数据返回给上一页
            onPostSuccess(editText.getText().toString());
            tip = "";
            showRequestTip(true, tip);
        } else {
            tip = eventArgs.msgTip;
            showRequestTip(false, tip);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The base class saves state only on API level 11 and below; on newer versions outState is
        // left untouched.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPersonEditCommonItemActivitySniperEventBinder != null) {
            mPersonEditCommonItemActivitySniperEventBinder.unBindEvent();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The person info the post edits, got as PersonEditActivity.requestPersonInfo gets it: the
        // cached copy, else a detail request whose answer onPersonInfo keeps.
        personInfo = mPersonModel.getMyPersonInfo();
        if (personInfo == null) {
            mPersonModel.getPersonInfo(LoginApi.INSTANCE.getUid(), true);
        }
    }

}
