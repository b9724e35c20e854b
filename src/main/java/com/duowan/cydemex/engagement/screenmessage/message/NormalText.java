/*
 * Builds a chat line: the nickname, an optional activity medal tag, a colon, then the message text
 * with smileys turned into spans. The name gets one color for the logged-in user's own messages
 * and another for everyone else's. Text and name colors come from shared statics, which the
 * channel theme can override at construction. The medal URL is looked up through IActivityMedal
 * each time the view is bound.
 */
package com.duowan.cydemex.engagement.screenmessage.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.engagement.data.TextMessage;
import com.duowan.cydemex.msg.bean.SmileFace;
import com.duowan.yylove.theme.ChannelThemeManager;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

public class NormalText extends BaseChannelText {
    private static int TEXT_COLOR = GlobalAppManager.application().getResources().getColor(R.color.chat_text_msg);
    /**
     * The same span objects are reused for the name range of every message.
     */
    private static Object NAME_SPAN = new ForegroundColorSpan(GlobalAppManager.application().getResources().getColor(R.color.chat_text_speeker_name));
    private static Object MY_NAME_COLOR = new ForegroundColorSpan(GlobalAppManager.application().getResources().getColor(R.color.chat_my_name_msg));

    @Nullable
    private IActivityMedal mIActivityMedal;

    /**
     * Data of the message's first activity medal; any further entries are ignored.
     */
    @Nullable
    private String mMedalKey;

    public NormalText(Context context, TextMessage textMessage, @NonNull IActivityMedal iActivityMedal) {
        checkChannelTheme();

        mIActivityMedal = iActivityMedal;

        if (!FP.empty(textMessage.getActivityMedals())) {
            mMedalKey = textMessage.getActivityMedals().get(0).getData();
            MLog.info(getLogTag(), "mMedalKey :%s", mMedalKey);
        }

        String nickname = textMessage.getNickname();

        StringBuilder stringBuilder = new StringBuilder(nickname);
        if (!FP.empty(mMedalKey)) {
            // Example: nickname Ann, text hi and a medal key give "Ann [medal] : hi". Without a
            // key the line is "Ann: hi". Either way the name span covers 0 to 3.
            stringBuilder.append(" ").append(ActivityMedalTag).append(" ");
        }
        stringBuilder.append(": ");
        stringBuilder.append(textMessage.getText());

        mDisplayText = SmileFace.addSmileySpans(stringBuilder.toString(), context);
        // The sender's uid is compared with the logged-in uid to choose the name color.
        if (textMessage.getUid() == LoginApi.INSTANCE.getUid()) {
            mDisplayText.setSpan(MY_NAME_COLOR, 0, nickname.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            mDisplayText.setSpan(NAME_SPAN, 0, nickname.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    @Nullable
    @Override
    String getActivityMedalUrl() {
        // Without a key no tag was written, so BaseChannelText finds nothing to replace.
        if (mIActivityMedal != null && !FP.empty(mMedalKey)) {
            return mIActivityMedal.getMedal(mMedalKey);
        }
        return null;
    }

    @Override
    String getLogTag() {
        return "NormalText";
    }

    @Override
    int getTextColor() {
        return TEXT_COLOR;
    }

    @Override
    MsgType getMsgType() {
        return MsgType.NORMAL;
    }

    private void checkChannelTheme(){
        ChannelThemeManager manager = ChannelThemeManager.instance();
        // When the theme has no normal text color, the statics keep whatever values they last
        // held. The name span changes only when the theme's span color passes isValidColor.
        if (manager.hasNormalTextColor()) {
            TEXT_COLOR = manager.getNormalTextColor();
            long color = manager.getMsgSpanColor();
            if (manager.isValidColor(color)) {
                NAME_SPAN = new ForegroundColorSpan((int) color);
            }
        }
    }
}
