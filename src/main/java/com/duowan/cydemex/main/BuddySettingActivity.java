/*
 * Lets the user choose how buddy requests are verified and saves that choice. The four rows select
 * types 1 to 4: type 3 needs a minimum exp and type 4 a question and answer, and each of these
 * shows its own input block. onCreate builds the views, binds the event binder and queries the
 * current setting. The reply fills the shared fields verifyType, minExp, queStr, answerStr and
 * checkWhenRight and the inputs, and the save button validates the inputs, reads them back into
 * those fields and sends them through RelationModel.updateMyBuddyVerify.
 */
package com.duowan.cydemex.main;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.msg.notification.events.RelationCallback_onImMyBuddyVerifyAck_EventArgs;
import com.duowan.cydemex.util.StringUtils;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class BuddySettingActivity extends MakeFriendsActivity {
    private ImageView authenticateSel, refuseAnyoneSel, needMuchExpSel, needAnswerQueSel, reviewIcon;
    private ImageView downIcon;
    private View needMuchExpInputItem, needAnswerViewSettingItem, queViewItem;
    private EditText inputMinExp, editQuestion, editAnswer;
    private PopupWindow queListMenuPop;
    private RelationModel mRelationModel;

    /**
     * Shown state of the review checkbox. It is kept apart from checkWhenRight, the value that is
     * saved; a checkbox tap sets both, and selecting type 4 copies checkWhenRight into this.
     */
    private boolean isReviewIconSel;
    /**
     * Stays 0 until a row is tapped or the reply arrives. With 0, 1 or 2, canSaveAndExist checks
     * no input before sending.
     */
    private int verifyType;
    private final int buddyVerifyTypeCheckExp = 3;
    private final int buddyVerifyTypeCheckQuestion = 4;
    private int minExp = 0;
    private String queStr = "";
    private String answerStr = "";
    private boolean checkWhenRight = true;
    /**
     * Pixel offset that places the question popup below the top of the question row.
     */
    private int questionHeight;

    private EventBinder mBuddySettingActivitySniperEventBinder;
    /**
     * Shows the four verify types and asks for the current one, which comes back in
     * onImMyBuddyVerifyAck; the save button sends the choice.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buddy_setting);
        mRelationModel = getModel(RelationModel.class);
        initView();
        // The binder is created after initView, so the reply can already reach the views. It is
        // bound before the query is sent, so the ack has somewhere to go.
        mBuddySettingActivitySniperEventBinder = new BuddySettingActivity$$EventBinder();
        mBuddySettingActivitySniperEventBinder.bindEvent(this);
        mRelationModel.queryMyBuddyVerify();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the bus subscriptions, so no reply reaches the activity once it is destroyed.
        if (mBuddySettingActivitySniperEventBinder != null) {
            mBuddySettingActivitySniperEventBinder.unBindEvent();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the question list when the screen leaves the foreground.
        if (null != queListMenuPop && queListMenuPop.isShowing())
            queListMenuPop.dismiss();
    }

    private void initView() {
        MFTitle mfTitle = (MFTitle) findViewById(R.id.title);
        mfTitle.setTitle(R.string.str_buddy_validation);
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tapping the page background closes the question list if it is open.
        findViewById(R.id.buddy_setting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != queListMenuPop && queListMenuPop.isShowing())
                    queListMenuPop.dismiss();
            }
        });

        View authenticateView = findViewById(R.id.authenticate);
        authenticateSel = (ImageView) authenticateView.findViewById(R.id.iv_sel);
        TextView tvName = (TextView) authenticateView.findViewById(R.id.tv_name);
        tvName.setText(getString(R.string.str_buddy_authentication));
        // All check marks start hidden; updateSelState shows exactly one once a type is chosen.
        authenticateSel.setVisibility(View.GONE);
        View refuseAnyoneView = findViewById(R.id.refuse_anyone);
        refuseAnyoneSel = (ImageView) refuseAnyoneView.findViewById(R.id.iv_sel);
        tvName = (TextView) refuseAnyoneView.findViewById(R.id.tv_name);
        tvName.setText(getString(R.string.str_buddy_refuse_anyone));
        refuseAnyoneSel.setVisibility(View.GONE);
        View needMuchExpView = findViewById(R.id.need_much_exp);
        needMuchExpSel = (ImageView) needMuchExpView.findViewById(R.id.iv_sel);
        needMuchExpInputItem = needMuchExpView.findViewById(R.id.rl_min_exp_item);
        inputMinExp = (EditText) needMuchExpView.findViewById(R.id.input_min_exp);
        View topLine = needMuchExpView.findViewById(R.id.top_line);
        topLine.setVisibility(View.GONE);

        View needAnswerQueView = findViewById(R.id.need_answer_que);
        needAnswerQueSel = (ImageView) needAnswerQueView.findViewById(R.id.iv_sel);
        needAnswerViewSettingItem = needAnswerQueView.findViewById(R.id.rl_que_item);
        downIcon = (ImageView) needAnswerQueView.findViewById(R.id.iv_showlist);
        queViewItem = needAnswerQueView.findViewById(R.id.ll_list);
        reviewIcon = (ImageView) needAnswerQueView.findViewById(R.id.iv_answer_review_sel);
        editQuestion = (EditText) needAnswerQueView.findViewById(R.id.ed_edit_question);
        editAnswer = (EditText) needAnswerQueView.findViewById(R.id.ed_edit_answer);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes only when the inputs pass the checks; on failure canSaveAndExist has
                // already shown a toast and the screen stays open.
                if (canSaveAndExist()) {
                    MFToastUtil.showToast(R.string.verify_update_success);
                    finish();
                }
            }
        });

        // isReviewIconSel starts false, so the checkbox first shows unchecked even though
        // checkWhenRight starts true; choosing type 4 brings them into line.
        updateReviewState();

        authenticateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelState(1);
            }
        });
        refuseAnyoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelState(2);
            }
        });
        needMuchExpView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelState(3);
            }
        });
        needAnswerQueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateSelState(4);
            }
        });
        questionHeight = getResources().getDimensionPixelOffset(R.dimen.input_height);
        queViewItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built on the first tap, and later taps toggle it. Closing it
                // through this row also switches the arrow icon.
                initPop();
                if (queListMenuPop.isShowing()) {
                    downIcon.setImageResource(R.drawable.arrow_up);
                    queListMenuPop.dismiss();
                } else {
                    showPopQuestion();
                }
            }
        });

        reviewIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the checkbox and mirrors it into checkWhenRight, which is what
                // canSaveAndExist sends.
                if (isReviewIconSel) {
                    isReviewIconSel = false;
                    reviewIcon.setImageResource(R.drawable.icon_checkbox_no);
                } else {
                    isReviewIconSel = true;
                    reviewIcon.setImageResource(R.drawable.icon_checkbox_ok);
                }
                checkWhenRight = isReviewIconSel;
            }
        });
    }

    private void showPopQuestion() {
        int[] location = new int[2];
        // Gets the row's screen position; the popup opens at the row's left edge, questionHeight
        // below its top.
        queViewItem.getLocationOnScreen(location);
        queListMenuPop.showAtLocation(queViewItem, Gravity.NO_GRAVITY, location[0], location[1] + questionHeight);
    }

    private void initPop() {
        // Built once and reused, so the click handlers below are attached only one time.
        if (null == queListMenuPop) {
            View queView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.verify_question_list_menu, null);
            queListMenuPop = new PopupWindow(queView);
            queListMenuPop.setBackgroundDrawable(new BitmapDrawable());
            queListMenuPop.setWidth(getResources().getDimensionPixelOffset(R.dimen.edit_que_width));
            queListMenuPop.setHeight(getResources().getDimensionPixelOffset(R.dimen.verify_pop_height));
            queListMenuPop.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
            queListMenuPop.setFocusable(true);
            queListMenuPop.setOutsideTouchable(true);
            queListMenuPop.setTouchable(true);
            queListMenuPop.setAnimationStyle(0);
            // Focusable in touch mode lets the popup's view get key events. Only the first Back
            // press, with repeat count 0, closes the list and is consumed.
            queView.setFocusableInTouchMode(true);
            queView.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                        queListMenuPop.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            // Each preset row writes its question text into editQuestion and closes the list; the
            // answer is left as it is.
            queView.findViewById(R.id.question1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editQuestion.setText(R.string.str_my_hometown);
                    queListMenuPop.dismiss();
                }
            });
            queView.findViewById(R.id.question2).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editQuestion.setText(R.string.str_my_game_occupation);
                    queListMenuPop.dismiss();
                }
            });
            queView.findViewById(R.id.question3).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editQuestion.setText(R.string.str_my_name);
                    queListMenuPop.dismiss();
                }
            });
            queView.findViewById(R.id.question4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editQuestion.setText(R.string.str_my_mobile_number);
                    queListMenuPop.dismiss();
                }
            });

        }
    }

    /**
     * Records the type, shows its one check mark and only the input block that type needs. Values
     * other than 1 to 4 change verifyType alone. Example: a reply of type 4 with checkWhenRight
     * false sets isReviewIconSel to false, so the checkbox shows unchecked.
     */
    public void updateSelState(int type) {
        verifyType = type;
        switch (type) {
            case 1:
                hideMinExp();
                queHide();
                authenticateSel.setVisibility(View.VISIBLE);
                needMuchExpSel.setVisibility(View.GONE);
                needAnswerQueSel.setVisibility(View.GONE);
                refuseAnyoneSel.setVisibility(View.GONE);
                break;
            case 2:
                hideMinExp();
                queHide();
                authenticateSel.setVisibility(View.GONE);
                needMuchExpSel.setVisibility(View.GONE);
                needAnswerQueSel.setVisibility(View.GONE);
                refuseAnyoneSel.setVisibility(View.VISIBLE);
                break;
            case 3:
                showMinExp();
                queHide();
                authenticateSel.setVisibility(View.GONE);
                needMuchExpSel.setVisibility(View.VISIBLE);
                needAnswerQueSel.setVisibility(View.GONE);
                refuseAnyoneSel.setVisibility(View.GONE);
                // Puts the cursor after any text already typed, or at 0 when there is no text.
                inputMinExp.setSelection(inputMinExp.getText() != null ? inputMinExp.getText().length() : 0);
                break;
            case 4:
                hideMinExp();
                queShow();
                authenticateSel.setVisibility(View.GONE);
                needMuchExpSel.setVisibility(View.GONE);
                needAnswerQueSel.setVisibility(View.VISIBLE);
                refuseAnyoneSel.setVisibility(View.GONE);
                editAnswer.setSelection(editAnswer.getText() != null ? editAnswer.getText().length() : 0);
                // Brings the checkbox back into line with the saved flag each time type 4 is
                // shown.
                isReviewIconSel = checkWhenRight;
                updateReviewState();
                break;
            default:
                break;
        }
    }

    /**
     * Type 3 needs digits only and a parsed value above 0: "0" fails the value check, "12a" fails
     * the pattern, and "99999999999" passes the pattern but overflows, so parseExp gives 0 and it
     * is rejected. Type 4 needs only a non-empty answer; the question may be empty.
     */
    private boolean canSaveAndExist() {
        if (verifyType == buddyVerifyTypeCheckExp) {
            String exp = inputMinExp.getText().toString();
            if (!exp.matches("[0-9]+") || StringUtils.isNullOrEmpty(exp) || parseExp(exp) <= 0) {
                MFToastUtil.showToast(R.string.str_min_exp_cannot_null);
                return false;
            }
        } else if (verifyType == buddyVerifyTypeCheckQuestion) {
            if (StringUtils.isNullOrEmpty(editAnswer.getText().toString())) {
                MFToastUtil.showToast(R.string.str_answer_cannot_null);
                return false;
            }
        }
        // Must run before the update call, since it reloads minExp, queStr and answerStr from the
        // inputs; otherwise the values from the last reply would be sent.
        saveFriendVerify();
        mRelationModel.updateMyBuddyVerify(verifyType, minExp, queStr, answerStr, checkWhenRight);
        return true;
    }

    /**
     * Any NumberFormatException, overflow included, becomes 0, which the caller's "<= 0" check
     * then rejects.
     */
    private static int parseExp(String exp) {
        try {
            return Integer.parseInt(exp);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Server reply: adopts the reported type, for type 3 its minimum exp and for type 4 the
     * question, answer and review flag. It then refreshes the inputs and selection.
     */
    @BusEvent
    public void onImMyBuddyVerifyAck(RelationCallback_onImMyBuddyVerifyAck_EventArgs img) {
        // The reported type is taken as it is. For types other than 3 and 4, the earlier minExp
        // and question values are kept.
        verifyType = img.type;
        if (verifyType == buddyVerifyTypeCheckExp) {
            minExp = img.minExp;
        } else if (verifyType == buddyVerifyTypeCheckQuestion) {
            queStr = img.question;
            answerStr = img.answer;
            // A null answer becomes "", so answerStr is never null after a reply.
            if (null == answerStr)
                answerStr = "";
            checkWhenRight = img.checkWhenRight;
        }
        // Fields are filled before the selection, so updateSelState can put the cursor after the
        // text it just filled in.
        setFriendVerify();
        updateSelState(verifyType);
    }

    private void setFriendVerify() {
        // Written for every type; with the default 0 the box shows "0".
        inputMinExp.setText(String.valueOf(minExp));
        inputMinExp.setSelection(String.valueOf(minExp).length());
        // An empty question or answer leaves whatever the edit box already holds.
        if (!StringUtils.isNullOrEmpty(queStr))
            editQuestion.setText(queStr);
        if (!StringUtils.isNullOrEmpty(answerStr)) {
            editAnswer.setText(answerStr);
            editAnswer.setSelection(answerStr.length());
        }
    }

    /**
     * Reads the inputs back into the fields. Exp text that is not a number, which is possible when
     * type 3 is not selected, becomes 0.
     */
    private void saveFriendVerify() {
        try {
            minExp = Integer.parseInt(inputMinExp.getText().toString());
        } catch (NumberFormatException e) {
            minExp = 0;
        }
        if (editQuestion.getText() != null)
            queStr = editQuestion.getText().toString();
        if (editAnswer.getText() != null)
            answerStr = editAnswer.getText().toString();

        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        DataOutputStream dataOutputStream = new DataOutputStream(arrayOutputStream);

        try {
            // Written in order as an int, two modified-UTF strings and a boolean; an IOException
            // is only logged, and the fields already set above stay set.
            dataOutputStream.writeInt(verifyType);
            dataOutputStream.writeUTF(queStr);
            dataOutputStream.writeUTF(answerStr);
            dataOutputStream.writeBoolean(checkWhenRight);
            dataOutputStream.flush();
        } catch (IOException e) {
            MLog.error(this, " -- save buddy verify error -- ", e);
        }

        arrayOutputStream.toString();
        try {
            // Close failures are logged and do not stop the save.
            arrayOutputStream.close();
            dataOutputStream.close();
        } catch (IOException e) {
            MLog.error(this, "saveFriendVerify", e);
        }
    }

    /**
     * Sets the checkbox image from isReviewIconSel only; it does not touch checkWhenRight.
     */
    private void updateReviewState() {
        if (isReviewIconSel) {
            reviewIcon.setImageResource(R.drawable.icon_checkbox_ok);
        } else {
            reviewIcon.setImageResource(R.drawable.icon_checkbox_no);
        }
    }

    /**
     * This helper and the three below it only switch the input blocks' visibility, as
     * updateSelState calls them for types 3 and 4.
     */
    public void hideMinExp() {
        needMuchExpInputItem.setVisibility(View.GONE);
    }

    public void queHide() {
        needAnswerViewSettingItem.setVisibility(View.GONE);
    }

    public void queShow() {
        needAnswerViewSettingItem.setVisibility(View.VISIBLE);
    }

    public void showMinExp() {
        needMuchExpInputItem.setVisibility(View.VISIBLE);
    }
}
