/*
 * Shows the feedback page and sends what the user wrote. The title's back button closes the page;
 * the send button trims the text and, when something is left, hands it with the checkbox state to
 * FeedBackLogic, shows a success toast and closes. Text that trims to nothing shows an error toast
 * and keeps the page open with the text as it was.
 */
package com.duowan.cydemex.misc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.yylove.misc.FeedBackLogic;

/**
 * The feedback page: the user writes what went wrong, may send the app's logs along, and sends
 * it. Blank text is not sent.
 */
public class FeedbackActivity extends MakeFriendsActivity {

    /**
     * Opens the page with a plain intent carrying no extras; the page needs none.
     */
    public static void navigateFrom(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    private EditText mContent;
    private CheckBox mWithLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        MFTitle title = (MFTitle) findViewById(R.id.feedback_title);
        title.setTitle(R.string.misc_feedback_page_title);
        title.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mContent = (EditText) findViewById(R.id.feedback_content);
        mWithLog = (CheckBox) findViewById(R.id.feedback_with_log);
        findViewById(R.id.feedback_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        // Trimming makes text of only spaces or line breaks count as empty.
        String content = mContent.getText().toString().trim();
        if (content.isEmpty()) {
            MFToast.showError(this, R.string.feedback_content_empty);
            return;
        }
        // The log choice is read at the moment of sending, so the box may be changed any time
        // before the tap.
        FeedBackLogic.sendFeedback(content, mWithLog.isChecked());
        MFToast.showOK(this, R.string.feedback_sent);
        // Closing right after the hand-off keeps a second tap from sending the same feedback
        // again.
        finish();
    }
}
