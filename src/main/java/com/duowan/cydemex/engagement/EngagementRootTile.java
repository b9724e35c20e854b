/*
 * Drives the header of a channel screen: the channel title, the online count, the channel ID, the
 * compere's avatar and name, the rank entry images and the match-step text. The fragment registers
 * itself with NotificationCenter in onCreate and unregisters in onDestroy. Between those points it
 * first fills the header from EngagementModel in onStart and onResume, and then keeps it current
 * through the many callback methods it implements. Clicks on the avatar, the title buttons and the
 * rank entry lead to dialogs, menus and requests sent through NativeMapModel. Several of these
 * actions cast getActivity() to EngagementMainActivity, so the fragment must be hosted by that
 * activity.
 */
package com.duowan.cydemex.engagement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.cydemex.MakeFriendsApplication;
import com.duowan.cydemex.R;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.CustomMenu;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.yylove.engagement.dialog.CompereInfoDialog;
import com.duowan.cydemex.engagement.dialog.MatchDialog;
import com.duowan.cydemex.engagement.dialog.PromptDialog;
import com.duowan.cydemex.engagement.dialog.RankDialog;
import com.duowan.cydemex.engagement.dialog.SimpleDialog;
import com.duowan.cydemex.engagement.model.VideoModel;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.engagement.rank.RankContributeCallback;
import com.duowan.cydemex.engagement.view.MediaView;
import com.duowan.yylove.engagement.view.RankEntryView;
import com.duowan.cydemex.engagement.view.floatingMenu.FloatingMenu;
import com.duowan.yylove.main.util.NetworkVLResHandler;
import com.duowan.cydemex.misc.FavouriteLogic;
import com.duowan.cydemex.msg.WhisperChatActivity;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.person.PersonInfoActivity;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.callback.PersonCallBack;
import com.duowan.cydemex.prelogin.LoginActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLModel;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.vl.VLUtils;
import com.yy.androidlib.util.logging.Logger;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

import nativemap.java.BillBoardModel;
import nativemap.java.NativeMapModel;
import nativemap.java.Types;
import nativemap.java.callback.BillBoardModelCallback;
import nativemap.java.callback.NativeMapModelCallback;

public class EngagementRootTile extends Fragment implements EngagementCallbacks.ChannelFullInfoCallback,
        EngagementCallbacks.ChannelOnlineCountCallback, EngagementCallbacks.CompereInfoCallback,
        EngagementCallbacks.PersonBaseInfoCallback, EngagementCallbacks.ReportCallback,
        EngagementCallbacks.ChannelKickedByOtherClientCallback, EngagementCallbacks.JoinChannelStartCallback,
        EngagementCallbacks.SubChannelDetailChangedCallback,
        EngagementCallbacks.SubChannelChangedCallback,
        BillBoardModelCallback.SendQueryBillBoardReqCallback,
        NativeMapModelCallback.ReadyToJoinCompereNotification,
		NativeMapModelCallback.EnterGameSuccessNotificationCallback,
        RankContributeCallback,
        PersonCallBack.OnPersonInfoListener {

    /**
     * Models are looked up once in onCreate, so they are set before onCreateView and every
     * listener that uses them.
     */
    private EngagementModel mEngagementModel;
    private RelationModel mRelationModel;
    private PersonModel mPersonModel;

    private MFTitle mMFTitle;
    private TextView mPersonCount;
    private TextView mChannelId;
    private RankEntryView rankEntryView;
    private TextView mCompereName;
    private ImageView mCompereAvatar;
    private View mCompereInfoView;
    private ImageView mCompereIcon;
    ImageView emotionImageView;
    private FrameLayout mGiftLight;
    private MessageBox messageBox;
    /**
     * Uid that the floating menu, the report call and onPersonInfo act on. onCompereInfo sets it
     * to the compere uid, or to 0 when there is no compere.
     */
    private long mUid;
    /**
     * Holing mode copied from the activity each time showCustomMenu runs. The take-seat menu item
     * and its reply toast both read this copy.
     */
    private Types.THolingMode mHolingMode = Types.THolingMode.EHolingModeUnknow;
    /**
     * A value of 0 means there is no compere. The avatar click, the menu and showBackDialog branch
     * on this value, and on whether it equals NativeMapModel.myUid().
     */
    private long mCompereId = 0L;
    /**
     * onCompereInfo and onPersonBaseInfo treat a uid equal to this value the same as a
     * non-positive uid, meaning no valid compere.
     */
    private long COMPERE_NOT_INITED = 0XFFFFFFFFL;
    private TextView stepTxt;
    /**
     * Step indices accepted by showLinkStep. Any other value leaves the step text unchanged.
     */
    public static final int LINK_NO_START = 0;
    public static final int LINK_START_1 = 1;
    public static final int LINK_START_2 = 2;
    public static final int LINK_START_3 = 3;
    /**
     * Last online count from onChannelOnlineCount, or -1 until the first one arrives. It is passed
     * to ChannelUserListActivity from the menu.
     */
    private long count = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with removeObserver in onDestroy. The EngagementCallbacks methods
        // below depend on it to be called.
        NotificationCenter.INSTANCE.addObserver(this);
        mEngagementModel = VLApplication.instance().getModelManager().getModel(EngagementModel.class);
        mRelationModel = VLApplication.instance().getModelManager().getModel(RelationModel.class);
        mPersonModel = VLModel.getApplication().getModel(PersonModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.engagement_root_title, container, false);
        // initView must run before initListener, because initListener attaches handlers to the
        // views that initView looks up.
        initView(rootView);
        initListener();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Fills the title and ID from the model's current state instead of waiting for the next
        // channel notification.
        onChannelFullInfo(mEngagementModel.getChannelAsid());

        mPersonCount.setText(String.valueOf(mEngagementModel.getDisplayChannelUserCount()));

        // Shows the compere right away if the key info names one and CommonModel already holds
        // that user's base info. Otherwise the header waits for onCompereInfo.
        Types.SActivityKeyInfo keyInfo = mEngagementModel.getKeyInfo();
        if (keyInfo != null && keyInfo.compereInfo != null) {
            Types.SPersonBaseInfo compere = VLApplication.instance().getModel(CommonModel.class).getBaseUserInfo(keyInfo.compereInfo.uid);
            if (compere != null) {
                onCompereInfo(compere.uid, compere.nickname, compere.portrait);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        updateChannelInfo();
        // The billboard query is sent 2000 ms after resume. The isAdded check drops it if the
        // fragment has been detached by then. The reply comes back to sendQueryBillBoardReq on
        // this fragment.
        MakeFriendsApplication.instance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                BillBoardModel.sendQueryBillBoardReq(
                        Types.TBillBoardType.EFortuneBillboardInfoType,
                        0,
                        3,
                        EngagementRootTile.this);
            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate and removes this fragment from the NativeMapModel
        // and BillBoardModel callback lists, including the billboard request made with this as its
        // callback.
        NotificationCenter.INSTANCE.removeObserver(this);
        NativeMapModel.removeCallback(this);
        BillBoardModel.removeCallback(this);
        mFloatingMenu = null;
    }

    private void initView(View rootView) {
        mMFTitle = (MFTitle) rootView.findViewById(R.id.engagement_root_title);
        mPersonCount = (TextView) rootView.findViewById(R.id.engagement_root_personCount);
        mCompereName = (TextView) rootView.findViewById(R.id.engagement_root_hostName);
        mCompereInfoView = rootView.findViewById(R.id.engagement_root_host);
        mCompereIcon = (ImageView) rootView.findViewById(R.id.engagement_root_host_icon);
        mChannelId = (TextView) rootView.findViewById(R.id.engagement_root_channelId);
        mCompereAvatar = (ImageView) rootView.findViewById(R.id.engagement_root_hostPortrait);
        emotionImageView = (ImageView) rootView.findViewById(R.id.iv_emoticon);
        mGiftLight = (FrameLayout) rootView.findViewById(R.id.engagement_root_GiftBackground);

        rankEntryView = (RankEntryView) rootView.findViewById(R.id.engagement_rank);
        stepTxt = (TextView) rootView.findViewById(R.id.engagement_step);
        // Tapping the step text opens a MatchDialog with the current activity key info, but only
        // while the fragment is attached.
        stepTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isAdded()) {
                    MatchDialog matchDialog = new MatchDialog(getActivity());
                    matchDialog.show(mEngagementModel.getKeyInfo());
                }
            }
        });

        // A single message box is built up front and reused by onChannelKickedByOtherClient.
        // Confirming it hides the box, quits the channel and closes the activity.
        messageBox = new MessageBox(getActivity());
        messageBox.setText(R.string.engagement_beKicked_other_client);
        messageBox.setButtonText(R.string.common_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
                mEngagementModel.quitChannel();
                getActivity().finish();
            }
        });

        mCompereInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCompereId == 0)
                    return;
            }
        });
        // The title starts empty. updateChannelInfo replaces it once channel info is available.
        mMFTitle.setTitle("", R.color.common_title_red_text);
    }

    public void requestAddFriend(long uid) {
        // Does nothing when the relation model lookup returned null.
        if (mRelationModel != null) mRelationModel.queryUserVerify(uid);
    }

    public void setCompareIcon(boolean isVideoOn) {
        // Switches the compere badge between the video icon and the microphone icon.
        mCompereIcon.setImageResource(isVideoOn ? R.drawable.video_icon : R.drawable.engagement_microphone);
    }

    private FloatingMenu mFloatingMenu;

    /**
     * Builds a four-entry floating menu: add friend, whisper, profile card and gift. Each entry
     * acts on mUid and closes the menu. The menu exists only after this method has run.
     */
    private void initFloatingMenu() {
        List<Pair<Integer, View.OnClickListener>> menuPairs = new ArrayList<Pair<Integer, View.OnClickListener>>();
        menuPairs.add(new Pair(R.drawable.engagement_addfriend_icon, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatingMenu.close();
                requestAddFriend(mUid);
                StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_AddFriend");
            }
        }));
        menuPairs.add(new Pair(R.drawable.whipser_menu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFloatingMenu.close();
                StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                WhisperChatActivity.navigateFrom(getActivity(), mUid);
            }
        }));
        menuPairs.add(new Pair(R.drawable.engagement_bubble_card, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogic.getInstance().reportEvent("v2_HostInfo_Show");
                PersonInfoActivity.navigateFrom(v.getContext(), mUid);
                mFloatingMenu.close();
            }
        }));
        menuPairs.add(new Pair(R.drawable.engagement_bubble_gift, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                // The gift entry casts the host to EngagementMainActivity, so it fails under any
                // other host activity.
                mFloatingMenu.close();
                ((EngagementMainActivity) getActivity()).showGift(0);
            }
        }));
        mFloatingMenu = new FloatingMenu(
                getActivity(),
                getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_size),
                getResources().getDimensionPixelSize(R.dimen.engagement_floating_menu_margin),
                R.drawable.engagement_bubble,
                getResources().getDimensionPixelSize(R.dimen.engagement_floating__menu_radius),
                menuPairs,
                true
        );
    }

    private void initListener() {
        // Avatar tap. When the pre-login type is 1, the join status is set to 2 and the login
        // screen opens. Otherwise, with no compere the user may start the activity if allowed, and
        // with a compere the compere info dialog is built.
        mCompereAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((VLActivity) getActivity()).getModel(PreLoginModel.class).getLoginType() == 1) {
                    ((VLActivity) getActivity()).getModel(PreLoginModel.class).setJoinStatus(2);
                    LoginActivity.navigateForm(getActivity());
                } else {
                    if (mCompereId == 0) {
                        if (NativeMapModel.canStartActivity()) {
                            // Confirming the dialog asks NativeMapModel to ensure the compere mic
                            // queue. Nothing else happens here; later progress arrives through
                            // notifications such as onReadyToJoinCompereNotification.
                            final SimpleDialog simpleDialog = new SimpleDialog(getActivity(),
                                    R.string.engagement_start);
                            simpleDialog.show();
                            simpleDialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {
                                @Override
                                public void onConfirm() {
                                    NativeMapModel.ensureCompereMicqueue();
                                }
                            });
                        } else {
                            MFToast.showWarning(getActivity(), R.string.engagement_no_permission);
                        }
                    } else {
                        // The dialog treats the compere as a friend either when the relation model
                        // says so or when the compere is the current user. Only a stranger who is
                        // not yourself gets false.
                        boolean isFriend = true;
                        if (!mRelationModel.isFriend(mCompereId) && NativeMapModel.myUid() != mCompereId) {
                            isFriend = false;
                        }
                        mCompereInfoDialog = new CompereInfoDialog.Builder(mCompereId, getActivity())
                                .setIsFriend(isFriend)
                                .setCompereInfo(mCompereInfo)
                                .build();
                        mCompereInfoDialog.show();
                        // If no person info has arrived yet, the dialog is dismissed right after
                        // show. The user then has to tap again once onPersonInfo has filled
                        // mCompereInfo.
                        if (mCompereInfo == null) {
                            mCompereInfoDialog.dismiss();
                        }
                        mCompereInfoDialog.setCompereInfoListener(new CompereInfoDialog.CompereInfoListener() {
                            @Override
                            public void onAddFriendClick() {
                                requestAddFriend(mCompereId);
                            }

                            @Override
                            public void onGiftClick() {
                                StatisticsLogic.getInstance().reportEvent("v2_GiftPeople_Show");
                                ((EngagementMainActivity) getActivity()).showGift(0);
                            }

                            @Override
                            public void onWhisperClick() {
                                StatisticsLogic.getInstance().reportEvent("v1_2_PopMenu_Whisper");
                                WhisperChatActivity.navigateFrom(getActivity(), mCompereId);
                            }

                            @Override
                            public void onPortraitClick() {
                                StatisticsLogic.getInstance().reportEvent("v2_HostInfo_Show");
                                PersonInfoActivity.navigateFrom(getActivity(), mCompereId);
                            }

                            @Override
                            public void onSubscribe() {
                                // Builds a one-element subscription list for the current compere,
                                // with subscribe and receive-broadcast both switched on.
                                List<Types.SCompereSubscription> compereSubscriptionList = new ArrayList<Types.SCompereSubscription>(3);
                                Types.SCompereSubscription compereSubscription = new Types.SCompereSubscription();
                                compereSubscription.compereUid = getCompereId();
                                compereSubscription.hasIfSubscribe = true;
                                compereSubscription.ifSubscribe = true;
                                compereSubscription.ifReceiveBroadcast = true;
                                compereSubscriptionList.add(compereSubscription);

                                NativeMapModel.batchSubscribeCompere(NativeMapModel.myUid(), compereSubscriptionList, new NativeMapModelCallback.BatchSubscribeCompereCallback() {
                                    @Override
                                    public void batchSubscribeCompere(Types.TResponseCode response) {
                                        // Each one-shot request callback removes itself first, so
                                        // it does not stay in NativeMapModel's callback list after
                                        // its single reply.
                                        NativeMapModel.removeCallback(this);
                                        if (Types.TResponseCode.kRespOK == response) {
                                            // On success the compere info is requested again. A
                                            // matching onPersonInfo reply then replaces
                                            // mCompereInfo. The toast is shown only if the
                                            // fragment is still attached when the reply lands.
                                            mPersonModel.getComperePersonInfo(mCompereId);
                                            if (getActivity() != null && isAdded()) {
                                                MFToast.showOK(getActivity(), R.string.subscribe_success);
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onLeave() {
                                // The compere leave request is sent only after the user confirms.
                                // The toast shows whether the request succeeded or failed.
                                final SimpleDialog simpleDialog = new SimpleDialog(getActivity(),
                                        R.string.engagement_end);
                                simpleDialog.show();
                                simpleDialog.setOnActionListener(new SimpleDialog.SimpleActionListener() {
                                    @Override
                                    public void onConfirm() {
                                        NativeMapModel.sendCompereLeaveReq(new NativeMapModelCallback.SendCompereLeaveReqCallback() {
                                            @Override
                                            public void sendCompereLeaveReq(Types.TResponseCode response) {
                                                NativeMapModel.removeCallback(this);
                                                if (Types.TResponseCode.kRespOK.equals(response)) {
                                                    MFToast.showOK(getActivity(), R.string.engagement_compere_leave);
                                                } else {
                                                    MFToast.showWarning(getActivity(), R.string.unkonwn_error);
                                                }
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onMicControl() {
                                // Flips the mic state. The toast text is chosen by reading
                                // isMicOpened again after openMic, so it reflects the state after
                                // the call.
                                NativeMapModel.openMic(!NativeMapModel.isMicOpened());
                                MFToast.showOK(getActivity(), NativeMapModel.isMicOpened() ?
                                        "已打开麦克风" : "已关闭麦克风");
                            }
                        });
                    }
                }
            }
        });

        rankEntryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rank dialog opens only while the fragment is attached and the host activity
                // reports the resumed state. Taps during transitions are ignored.
                if (isAdded() && ((MakeFriendsActivity) getActivity()).getActivityState() == VLActivity.ActivityState.ActivityResumed) {
                    StatisticsLogic.getInstance().reportEvent("v1_2_Engagement_Top_Rank");
                    RankDialog rankDialog = new RankDialog(getActivity());
                    rankDialog.show();
                }
            }
        });

        mMFTitle.setLeftBtn(R.drawable.common_back_red_arrow, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow passes false, so showBackDialog just finishes the activity
                // without quitting the channel.
                showBackDialog(false);
            }
        });
        mMFTitle.setRightImageBtn(R.drawable.common_title_more_btn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EngagementMainActivity) getActivity()).videoGuideDismiss();
                showCustomMenu();
            }
        });
    }

    /**
     * Holds the most recent compere dialog, replaced on each avatar tap.
     */
    CompereInfoDialog mCompereInfoDialog;


    /**
     * Returns true and replays the gift glow only when the gift target is the current compere.
     * Stopping a running animation first makes start play it from the beginning. This assumes the
     * background of mGiftLight is an AnimationDrawable.
     */
    public boolean startGiftLightAnimation(long uid) {
        boolean isStart = false;
        if (uid == mCompereId) {
            isStart = true;
            mGiftLight.setVisibility(View.VISIBLE);
            AnimationDrawable animationDrawable = (AnimationDrawable) mGiftLight.getBackground();
            if (animationDrawable.isRunning()) {
                animationDrawable.stop();
            }
            animationDrawable.start();
        }
        return isStart;
    }

    public void showCustomMenu() {
        // Takes a fresh copy of the holing mode so that both the item label and the take-seat
        // reply refer to the same mode.
        mHolingMode = ((EngagementMainActivity) getActivity()).getHolingMode();
        CustomMenu customMenu = new CustomMenu(getActivity());
        CustomMenu.TextItemParams textitem = new CustomMenu.TextItemParams();
        CustomMenu.LineItemParams lineitem = new CustomMenu.LineItemParams();
        textitem.resetMenuItem();
        lineitem.resetMenuStyle();

        textitem.textresid = R.string.engagement_menu_channel;
        customMenu.addMenuItemText(textitem);
        customMenu.addMenuItemLine(lineitem);

        textitem.textresid = R.string.engagement_menu_channel_user;
        customMenu.addMenuItemText(textitem);
        customMenu.addMenuItemLine(lineitem);

        // The take-seat item appears only for the compere, and the video item only for everyone
        // else. Since one condition is the negation of the other, the menu always has exactly six
        // text items.
        if (mCompereId == NativeMapModel.myUid()) {
            // The label names the mode the user would switch to. For example, in manual mode the
            // label is the auto take-seat string.
            textitem.textresid = (mHolingMode == Types.THolingMode.EHolingModeManual ? R.string.engagement_take_seat_auto : R.string.engagement_take_seat_hand);
            customMenu.addMenuItemText(textitem);
            customMenu.addMenuItemLine(lineitem);
        }
        Logger.error(this, "mEngagementModel.isHandsfree():" + mEngagementModel.isHandsfree());
        if (mCompereId != NativeMapModel.myUid()) {
            textitem.textresid = (((EngagementMainActivity) getActivity()).mIsVideoOn ? R.string.engagement_menu_video_close : R.string.engagement_menu_video_open);
            customMenu.addMenuItemText(textitem);
            customMenu.addMenuItemLine(lineitem);
        }

        textitem.textresid = (FavouriteLogic.getInstance().isCurrentChannelInFavourite() ? R.string.engagement_menu_unfav_channel
                : R.string.engagement_menu_fav_channel);
        customMenu.addMenuItemText(textitem);
        customMenu.addMenuItemLine(lineitem);

        textitem.textresid = R.string.engagement_menu_report_channel;
        customMenu.addMenuItemText(textitem);
        customMenu.addMenuItemLine(lineitem);

        textitem.textresid = R.string.engagement_menu_quit_channel;
        customMenu.addMenuItemText(textitem);

        customMenu.setOnMenuListener(new CustomMenu.OnMenuListener() {
            @Override
            public void onMenuItemClick(CustomMenu menu, int menuindex, String text, int textId) {
                // A user whose pre-login type is 1 is sent to login for every item except index 5,
                // which they may still use.
                if (((VLActivity) getActivity()).getModel(PreLoginModel.class).getLoginType() == 1 && menuindex != 5) {
                    ((VLActivity) getActivity()).getModel(PreLoginModel.class).setJoinStatus(2);
                    LoginActivity.navigateForm(getActivity());
                    return;
                }
                switch (textId) {
                    case R.string.engagement_menu_channel: {
                        SubChannelActivity.navigateFrom(getActivity());
                        break;
                    }
                    case R.string.engagement_menu_channel_user: {
                        StatisticsLogic.getInstance().reportEvent("v2_ViewPeopleInShow_Show");
                        ChannelUserListActivity.navigateFrom(getActivity(), count);
                        break;
                    }
                    case R.string.engagement_menu_fav_channel:
                    case R.string.engagement_menu_unfav_channel: {
                        // The favourite state is read again at click time rather than from the
                        // label. The add path stores the model's channel info with its sid
                        // replaced by the sub-channel id.
                        long ssid = mEngagementModel.getSubSid();
                        Types.SRoomId roomid = mEngagementModel.getCurRoomid();
                        if (FavouriteLogic.getInstance().isCurrentChannelInFavourite()) {
                            StatisticsLogic.getInstance().reportEvent("v2_DisCollect_Show");
                            FavouriteLogic.getInstance().delChannelFavourite(roomid);
                            new PromptDialog(getActivity()).show(PromptDialog.PromptDialogType.favCancel);
                        } else {
                            Types.SChannelInfo info = mEngagementModel.getChannelInfo();
                            info.sid = ssid;
                            StatisticsLogic.getInstance().reportEvent("v2_Collect_Show");
                            FavouriteLogic.getInstance().addChannelFavourite(roomid, info, null);
                            new PromptDialog(getActivity()).show(PromptDialog.PromptDialogType.favSuccess);
                        }
                        break;
                    }
                    case R.string.engagement_menu_report_channel: {
                        StatisticsLogic.getInstance().reportEvent("v2_ReportShow_Show");
                        showReportMenu();
                        break;
                    }
                    case R.string.engagement_menu_video_open:
                    case R.string.engagement_menu_video_close:
                        // If video is on, it is stopped and reported. Otherwise the start time is
                        // recorded for later reporting. In both cases the activity then refreshes
                        // its video streams.
                        if (isAdded() && getActivity() instanceof EngagementMainActivity) {
                            if (((EngagementMainActivity) getActivity()).mIsVideoOn) {
                                StatisticsLogic.getInstance().reportEvent("v1_3_VideoCloseFromMenu");
                                MediaView.videoStopAndReport();
                            } else {
                                StatisticsLogic.getInstance().reportEvent("v1_3_VideoOpenFromMenu");
                                MediaView.startTime = System.currentTimeMillis();
                            }
                            ((EngagementMainActivity) getActivity()).updateVideoStreams(true);
                        }
                        break;
                    case R.string.engagement_menu_quit_channel:
                        StatisticsLogic.getInstance().reportEvent("v2_QuitShow_Show");
                        showBackDialog(true);
                        break;
                    case R.string.engagement_take_seat_hand:
                    case R.string.engagement_take_seat_auto:
                        // Requests the opposite of the mode captured when the menu was built. The
                        // success toast is shown only if the user is still the compere, and it
                        // names the mode that was requested.
                        NativeMapModel.sendUpdateTakeSeatModeReq(mHolingMode == Types.THolingMode.EHolingModeManual ? Types.THolingMode.EHolingModeAuto : Types.THolingMode.EHolingModeManual, new NativeMapModelCallback.SendUpdateTakeSeatModeReqCallback() {
                            @Override
                            public void sendUpdateTakeSeatModeReq(Types.TResponseCode response) {
                                NativeMapModel.removeCallback(this);
                                if (Types.TResponseCode.kRespOK.equals(response)) {
                                    if (mCompereId == NativeMapModel.myUid()) {
                                        MFToast.showOK(getActivity(), mHolingMode == Types.THolingMode.EHolingModeManual ? R.string.engagement_holing_switched_auto : R.string.engagement_holing_switched_manual);
                                    }
                                } else {
                                    MFToast.showWarning(getActivity(), R.string.unkonwn_error);
                                }
                            }
                        });
                        break;
                }
                menu.dismiss();
            }
        });
        // Anchors the menu 15 dp in from the right edge of the title bar and just below it. This
        // uses measured sizes, so the title must already have been laid out.
        customMenu.showMenu(mMFTitle.getMeasuredWidth() - VLUtils.dip2px(15), mMFTitle.getMeasuredHeight());
    }

    private void showHandsFreeTip(boolean isHandsFree) {
        if (isHandsFree) {
            // The flag picks which of the two mode strings is shown in the toast.
            MFToast.makeText(getActivity(), 1, getString(R.string.engagement_menu_yang_mode), 2000).show();
        } else {
            MFToast.makeText(getActivity(), 1, getString(R.string.engagement_menu_ting_mode), 2000).show();
        }
    }

    private void showReportMenu() {
        final SelectDialog dialog = new SelectDialog(getActivity());

        // The order of the items fixes the selected indices. Indices 0 to 2 are report reasons,
        // and index 3 (cancel) reaches the default branch and does nothing.
        List<Object> items = new ArrayList<Object>();
        items.add(R.string.engagement_report_seqing);
        items.add(R.string.engagement_report_baoli);
        items.add(R.string.engagement_report_fandong);
        items.add(R.string.engagement_report_cancel);
        dialog.showSelectDialog(null, items, new VLResHandler() {
            @Override
            protected void handler(boolean succeed) {
                // The handler's param is read as an array that holds the selected index at
                // position 1 and the item text at position 2. The text is sent as the report
                // reason.
                Object[] param = (Object[]) param();
                int selectedIndex = (Integer) param[1];
                String text = (String) param[2];
                switch (selectedIndex) {
                    case 0:
                    case 1:
                    case 2: {
                        reportBadPerson(text);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    private void reportBadPerson(String text) {
        // Uses the activity as the context while attached, and otherwise falls back to the
        // application context so the network handler still has one.
        Context context = null;
        if (isAdded()) {
            context = getActivity();
        } else {
            context = MakeFriendsApplication.instance().getApplicationContext();
        }
        // Reports the user currently in mUid, for the current top and sub channel, with the chosen
        // reason text. Failure and network-error replies both show the same failure toast.
        MakeFriendsApplication.instance()
                .getModel(CommonModel.class)
                .reportUserFromChannel(mUid,
                        mEngagementModel.getTopSid(), mEngagementModel.getSubSid(), text, new NetworkVLResHandler(context, this) {
                    @Override
                    protected void handler(boolean succeed) {
                        if (succeed) {
                            MFToast.makeText(getActivity(),
                                    1, getString(R.string.engagement_report_success), 2000).show();
                        } else {
                            MFToast.makeText(getActivity(),
                                    2, getString(R.string.engagement_report_failure), 2000).show();
                        }
                    }

                    @Override
                    public void noticeFailure(Context context) {
                        MFToast.makeText(getActivity(),
                                2, getString(R.string.engagement_report_failure), 2000).show();
                    }

                    @Override
                    public void noticeNetworkError(Context context) {
                        MFToast.makeText(getActivity(),
                                2, getString(R.string.engagement_report_failure), 2000).show();
                    }

                });
    }

    @Override
    public void onChannelFullInfo(long sid) {
        // The sid argument is ignored. Everything is read again from EngagementModel.
        updateChannelInfo();
    }

    @Override
    public void onChannelOnlineCount(int count) {
        // The count is stored first for the user-list menu. updateChannelInfo writes
        // info.userCount, and the setText after it overwrites that value. For example, a count of
        // 42 ends up shown as ":42".
        this.count = count;
        updateChannelInfo();
        mPersonCount.setText(String.format(":%d", count));
    }

    @Override
    public void onSubChannelDetailChanged(long subSid) {
        updateChannelInfo();
        // A sub-channel detail change also triggers a fresh query of the channel user page.
        mEngagementModel.queryChannelUserPage();
    }

    @Override
    public void onSubChannelChanged() {
        // After a sub-channel switch, video streams are refreshed with false and the compere badge
        // goes back to the microphone icon.
        updateChannelInfo();
        ((EngagementMainActivity) getActivity()).updateVideoStreams(false);
        setCompareIcon(false);
    }

    private void updateChannelInfo() {
        Types.SChannelInfo info = mEngagementModel.getChannelInfo();
        // Prefers the display title and falls back to the channel name when the display title is
        // null or empty. For example, a display title of "" with the name "Room" gives the title
        // "Room".
        String title = mEngagementModel.getDisplayChannelTitle() == null || mEngagementModel.getDisplayChannelTitle().equals("") ?
                info.name : mEngagementModel.getDisplayChannelTitle();
        mMFTitle.setTitle(title, R.color.common_title_red_text);
        mPersonCount.setText(String.format(":%d", info.userCount));
        mChannelId.setText(String.format("ID:%d", mEngagementModel.getChannelAsid()));
    }

    private Types.SPersonInfo mCompereInfo;

    @Override
    public void onCompereInfo(long uid, String nickName, String portrait) {
        // A positive uid other than COMPERE_NOT_INITED sets both mCompereId and mUid and fills the
        // header. Any other uid resets both to 0 and shows the no-host text.
        if (uid > 0 && uid != COMPERE_NOT_INITED) {
            mCompereId = uid;
            mCompereIcon.setVisibility(View.VISIBLE);
            mCompereName.setText(nickName);
            Image.loadAvatar(portrait, mCompereAvatar);
            mUid = uid;
            // May hold nothing until the person-info reply arrives, which onPersonInfo then
            // stores.
            mCompereInfo = mPersonModel.getComperePersonInfo(mUid);
        } else {
            mCompereId = 0;
            mCompereIcon.setVisibility(View.GONE);
            mCompereName.setText(getString(R.string.engagement_host_noExist));
            Image.loadAvatar("", mCompereAvatar);

            mUid = 0;
        }
    }

    @Override
    public void onPersonBaseInfo(long uid, Types.SPersonBaseInfo info) {
        // Applies a base-info update only for the current valid compere. Base info for other users
        // is ignored.
        if (mCompereId == uid && uid > 0 && uid != COMPERE_NOT_INITED) {
            mCompereName.setText(info.nickname);
            Image.loadAvatar(info.portrait, mCompereAvatar);
        }
    }

    @Override
    public void onPersonBaseInfo(Types.SPersonBaseInfo personBaseInfo) {

    }

    @Override
    public void onPersonInfo(Types.TResponseCode code, Types.SPersonInfo info) {
        // Accepts person info only when the reply is OK and belongs to mUid. This is how
        // mCompereInfo gets filled after onCompereInfo or a subscription.
        if (code == Types.TResponseCode.kRespOK && info != null && info.baseInfo != null && info.baseInfo.uid == mUid) {
            mCompereInfo = info;
        }
    }

    public long getCompereId() {
        return mCompereId;
    }

    @Override
    public void onReport() {
        MFToast.makeText(getActivity(), 0, getString(R.string.engagement_report_success), 2000).show();
    }

    /**
     * Returns true only when key info exists and a guest seat holds the current user's uid, and
     * that uid is non-zero. With no key info the result is false.
     */
    private boolean isGuestSeat() {
        boolean isSeat = false;
        Types.SActivityKeyInfo info = mEngagementModel.getKeyInfo();
        if (info == null) {
            return isSeat;
        }
        for (int i = 0; i < info.guestSeatInfo.size(); i++) {
            Types.SGuestSeatInfo guest = info.guestSeatInfo.get(i);
            if (guest.uid == mEngagementModel.getMyUid() && mEngagementModel.getMyUid() != 0) {
                isSeat = true;
                break;
            }
        }
        return isSeat;
    }

    public void showLinkStep(int index) {
        if (isAdded()) {
            switch (index) {
                case LINK_NO_START:
                    stepTxt.setText(R.string.engagement_no_start);
                    break;
                case LINK_START_1:
                    stepTxt.setText(R.string.engagement_start1);
                    break;
                case LINK_START_2:
                    stepTxt.setText(R.string.engagement_start2);
                    break;
                case LINK_START_3:
                    stepTxt.setText(R.string.engagement_start3);
                    break;
            }
        }
    }

    /**
     * With quitChannel true, a seated guest, a candidate or the compere gets a confirmation
     * dialog, and everyone else leaves at once. With quitChannel false, the activity is only
     * finished.
     */
    private void showBackDialog(boolean quitChannel) {
        boolean isSeat = isGuestSeat();
        if (quitChannel) {
            if (isSeat || ((EngagementMainActivity) getActivity()).isCandidate() || mCompereId == NativeMapModel.myUid()) {
                Dialog dialog = new AlertDialog.Builder(getActivity())
                        .setMessage("你正在交友活动中，是否要离开?")
                        .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton(getString(R.string.conform), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                // On confirm, any active video is stopped and reported. Only a
                                // candidate without a seat sends the leave-activity request before
                                // the channel is quit and the activity finishes.
                                if (VLApplication.instance().getModelManager().getModel(VideoModel.class).hasVideo() && isAdded()) {
                                    MediaView.videoStopAndReport();
                                }
                                if (((EngagementMainActivity) getActivity()).isCandidate() && !isSeat) {
                                    mEngagementModel.sendUserLeaveActivity();
                                }
                                mEngagementModel.quitChannel();
                                getActivity().finish();
                                dialog.dismiss();
                            }
                        }).create();
                // The dialog is centered and ignores taps outside it, so leaving takes an explicit
                // choice.
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            } else {
                if (VLApplication.instance().getModelManager().getModel(VideoModel.class).hasVideo() && isAdded()) {
                    MediaView.videoStopAndReport();
                }
                getActivity().finish();
                mEngagementModel.quitChannel();
            }
        } else {
            getActivity().finish();
        }
    }


    @Override
    public void onChannelKickedByOtherClient() {
        // The isShowing check keeps repeated kick notifications from stacking the message box.
        if (!messageBox.isShowing()) {
            messageBox.showMsgBox();
        }
    }

    @Override
    public void onJoinChannelStart() {
        // Joining a new channel clears the compere id and blanks the header. A later onCompereInfo
        // or updateChannelInfo fills it in again.
        mCompereId = 0;
        Image.loadAvatar("", mCompereAvatar);

        mMFTitle.setTitle("", R.color.common_title_red_text);
        mPersonCount.setText(String.valueOf(mEngagementModel.getDisplayChannelUserCount()));

        mChannelId.setText("");
        mCompereName.setText(getString(R.string.engagement_host_noExist));
    }

    /**
     * Holds a compere ticket together with a user vote status, as two public fields.
     */
    public static class CompereInviteInfo {
        public Types.SCompereTicket compereTicket;
        public int userVoteStatus;

        public CompereInviteInfo(Types.SCompereTicket compereTicket, int userVoteStatus) {
            this.compereTicket = compereTicket;
            this.userVoteStatus = userVoteStatus;
        }
    }


    @Override
    public void onEnterGameSuccessNotification() {
        // Asks for the fortune billboard again 2000 ms after the game is entered. The reply is
        // handled by sendQueryBillBoardReq.
        MakeFriendsApplication.instance().getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BillBoardModel.sendQueryBillBoardReq(
                        Types.TBillBoardType.EFortuneBillboardInfoType,
                        0,
                        3,
                        EngagementRootTile.this
                );
            }
        }, 2000);
    }

    @Override
    public void sendQueryBillBoardReq(Types.TResponseCode code, Types.TBillBoardType type, List<Types.SBillBoardInfo> result) {
        // Only OK replies for the fortune billboard type update the rank images. rankEntryView is
        // assigned in initView, so it is still null if a reply arrives before the view exists.
        if (code == Types.TResponseCode.kRespOK && type == Types.TBillBoardType.EFortuneBillboardInfoType) {
            if (rankEntryView != null) {
                rankEntryView.setRankEntryImages(result);
            }
        }
    }

    @Override
    public void onRankContribute(List<Types.SBillBoardInfo> result) {
        if (!FP.empty(result)) {
            rankEntryView.setRankEntryImages(result);
        }

    }


    @Override
    public void onReadyToJoinCompereNotification() {
        // Does nothing unless NativeMapModel allows starting the activity. Success and failure of
        // either request are reported with the same pair of toasts.
        if (NativeMapModel.canStartActivity()) {
            if (NativeMapModel.getKeyInfo().activityStatus == Types.TActivityStatus.EActivityPaused) {
                // a paused activity is resumed by the new compere
                NativeMapModel.sendNewCompereOnlineReq(new NativeMapModelCallback.SendNewCompereOnlineReqCallback() {
                    @Override
                    public void sendNewCompereOnlineReq(Types.TResponseCode response) {
                        NativeMapModel.removeCallback(this);
                        if (Types.TResponseCode.kRespOK.equals(response)) {
                            MFToast.showOK(getActivity(), R.string.engagement_compere_success);
                        } else {
                            MFToast.showWarning(getActivity(), R.string.engagement_no_permission);
                        }
                    }
                });
            } else {
                // When the activity is not paused, a start-activity request is sent instead of the
                // new-compere request.
                NativeMapModel.sendStartActivityReq(new NativeMapModelCallback.SendStartActivityReqCallback() {
                    @Override
                    public void sendStartActivityReq(Types.TResponseCode response) {
                        NativeMapModel.removeCallback(this);
                        if (Types.TResponseCode.kRespOK.equals(response)) {
                            MFToast.showOK(getActivity(), R.string.engagement_compere_success);
                        } else {
                            MFToast.showWarning(getActivity(), R.string.engagement_no_permission);
                        }
                    }
                });
            }
        }

    }

}
