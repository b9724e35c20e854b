/*
 * Builds the title bar of the message screens with MFTitle, choosing the layout from a type that
 * the host activity supplies as a MsgTopFragmentHandler when attaching. onCreateView finds the
 * title view and hands off to one builder per type; back buttons finish the activity. Right
 * buttons either open friend search or forward to a RightMenuClickListener. The nick and from
 * views exist only after a chat-style builder has run, and the setters that use them return early
 * otherwise. setTopEvent reads a new type and rebuilds.
 */
package com.duowan.cydemex.msg.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.msg.FriendSearchActivity;
import com.duowan.yylove.msg.MsgTopFragmentHandler;
import com.duowan.yylove.prelogin.LoginNewActivity;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;

public class MsgTopFragment extends Fragment {
    /**
     * These values come from the host's getFragmentType and pick the builder in processViewByType.
     */
    public static final int FTYPE_MSGLIST = 0;
    public static final int FTYPE_FRIEND_LIST = 1;
    public static final int FTYPE_MSG_CHAT = 2;
    public static final int FTYPE_MSG_NEW_FIREND = 3;
    public static final int FTYPE_ROOMINVITE = 4;
    public static final int FTYPE_MSG_NOTICE = 5;
    public static final int FTYPE_MSG_CHAT_FAKE = 6;
    public static final int FTYPE_ASSIST_MSG = 7;
    public static final int FTYPE_WHISPER = 8;

    /**
     * Used by the chat, fake chat and whisper right buttons; while it is null, their taps do
     * nothing.
     */
    private RightMenuClickListener rightMenuClickListener;
    int runTimeType = 0;       //运行时的各类型
    /**
     * Available only after onCreateView; setLeftText, setRightText, setRightButtonImage and
     * setTitle(String) use it without a null check.
     */
    public MFTitle mfTitle;
    /**
     * The chat, fake chat and whisper builders assign both views; the assist builder assigns only
     * tvNick.
     */
    TextView tvFrom;
    TextView tvNick;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a handler makes this cast throw, and the catch falls back to type
            // 0, the message list; the assertion runs only after a successful cast.
            MsgTopFragmentHandler h = (MsgTopFragmentHandler) activity;
            VLDebug.assertCondition(activity instanceof MsgTopFragmentHandler);
            this.runTimeType = h.getFragmentType();
        } catch (Exception e) {
            this.runTimeType = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.msg_topview_fragment, container, false);
        mfTitle = (MFTitle) rootView.findViewById(R.id.msg_mf_title_header);
        // Builders write into mfTitle, so they run only after it has been found.
        processViewByType();
        return rootView;
    }

    public void processViewByType() {
        // FTYPE_MSG_NOTICE (5) and any unknown value hit default and leave the title as inflated.
        switch (runTimeType) {
            case FTYPE_MSGLIST: {
                buildMsgListTop();
                break;
            }
            case FTYPE_FRIEND_LIST: {
                buildFriendsTop();
                break;
            }
            case FTYPE_MSG_CHAT: {
                buildChatTop();
                break;
            }
            case FTYPE_MSG_NEW_FIREND: {
                buildNewFriendTop();
                break;
            }
            case FTYPE_ROOMINVITE: {
                buildRoomInviteTop();
                break;
            }
            case FTYPE_MSG_CHAT_FAKE: {
                buildFakeChatTop();
                break;
            }
            case FTYPE_ASSIST_MSG: {
                buildAssistTop();
                break;
            }
            case FTYPE_WHISPER: {
                buildWhisperTop();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only tvNick is assigned here, so setTitle and setExtendText return early on the assist
     * screen unless an earlier build set tvFrom.
     */
    private void buildAssistTop() {
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setLeftText(R.string.msg, R.color.default_title_text_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setCenterView(R.layout.view_msg_chat_title);
        tvNick = (TextView) mfTitle.getCenterView().findViewById(R.id.tv_msg_title_nick);
        tvNick.setText(R.string.str_assist);

    }

    /**
     * Like the chat title, but without the left "msg" text.
     */
    private void buildFakeChatTop() {
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setRightImageBtn(R.drawable.person_icon_more_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightMenuClickListener != null) {
                    rightMenuClickListener.onRightMenuClick();
                }
            }
        });
        mfTitle.setCenterView(R.layout.view_msg_chat_title);
        tvFrom = (TextView) mfTitle.getCenterView().findViewById(R.id.tv_msg_title_from);
        tvNick = (TextView) mfTitle.getCenterView().findViewById(R.id.tv_msg_title_nick);
    }

    private void buildMsgListTop() {
        mfTitle.setTitle(getString(R.string.msg__title));
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setRightImageBtn(R.drawable.topic_info_add_friends_ic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The event is reported before the login check, so every tap is counted; users who
                // are not logged in go to the login screen instead of search.
                StatisticsLogic.getInstance().reportEvent("v2_Friends_Message");
                if (!LoginApi.INSTANCE.isUserLogin()) {
                    LoginNewActivity.navigateForm(getActivity());
                    return;
                }
                FriendSearchActivity.navigateFrom(v.getContext());
            }
        });
    }

    private void buildFriendsTop() {
        mfTitle.setTitle(getString(R.string.msg_list_title_friend));
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    private void buildRoomInviteTop() {
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setTitle(getString(R.string.msg_invite_friend));
    }

    /**
     * Uses the add-friends icon, but taps go to the right menu listener rather than to friend
     * search.
     */
    private void buildWhisperTop() {
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setLeftText(R.string.msg, R.color.default_title_text_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setRightImageBtn(R.drawable.topic_info_add_friends_ic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightMenuClickListener != null) {
                    rightMenuClickListener.onRightMenuClick();
                }
            }
        });
        mfTitle.setCenterView(R.layout.view_msg_chat_title);
        tvFrom = (TextView) mfTitle.getCenterView().findViewById(R.id.tv_msg_title_from);
        tvNick = (TextView) mfTitle.getCenterView().findViewById(R.id.tv_msg_title_nick);
    }

    private void buildChatTop() {
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setLeftText(R.string.msg, R.color.default_title_text_color, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setRightImageBtn(R.drawable.person_icon_more_info, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightMenuClickListener != null) {
                    rightMenuClickListener.onRightMenuClick();
                }
            }
        });
        mfTitle.setCenterView(R.layout.view_msg_chat_title);
        tvFrom = (TextView) mfTitle.getCenterView().findViewById(R.id.tv_msg_title_from);
        tvNick = (TextView) mfTitle.getCenterView().findViewById(R.id.tv_msg_title_nick);
    }

    public void setTitle(String nick, String from) {
        // Both text views must exist; on screens without a chat-style title this does nothing.
        if (tvFrom == null || tvNick == null) {
            return;
        }
        // Both branches leave the from line hidden; an empty from stores a fixed placeholder, and
        // only setExtendText can make the line visible.
        if (FP.empty(from)) {
            tvFrom.setVisibility(View.GONE);
            tvFrom.setText("未知位置");
        } else {
            tvFrom.setText(from);
            tvFrom.setVisibility(View.GONE);
        }
        tvNick.setText(nick);
    }

    private void buildNewFriendTop() {
        mfTitle.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        mfTitle.setTitle(R.string.room_system_msg);
    }

    public void setLeftText(String text) {
        mfTitle.setLeftText(text);
    }

    /** The right button with this text and click; a null or empty text hides it. */
    public void setRightText(String text, View.OnClickListener listener) {
        mfTitle.setRightTextBtn(text, listener);
    }

    /** The line under the nick (where the chat peer is from); null hides it. */
    public void setExtendText(String text) {
        // Returns early when no builder has assigned tvFrom.
        if (tvFrom == null) {
            return;
        }
        tvFrom.setText(text);
        tvFrom.setVisibility(FP.empty(text) ? View.GONE : View.VISIBLE);
    }

    /** Builds the title again for the type the host now asks for. */
    public void setTopEvent(MsgTopFragmentHandler handler) {
        // The handler must not be null; the rebuild writes into mfTitle, so onCreateView must
        // already have run.
        this.runTimeType = handler.getFragmentType();
        processViewByType();
    }

    public void setRightButtonImage(int imageResId) {
        mfTitle.setRightButtonImage(imageResId);
    }

    public interface RightMenuClickListener {
        void onRightMenuClick();
    }

    public void setRightMenuClickListener(RightMenuClickListener listener) {
        this.rightMenuClickListener = listener;
    }

    /**
     * This overload sets the title text directly, without the nick and from views used by
     * setTitle(String, String).
     */
    public void setTitle(String titleString) {
        mfTitle.setTitle(titleString);
    }
}
