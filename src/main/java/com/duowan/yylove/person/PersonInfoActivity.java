/*
 * Shows the profile of one user, whose uid comes from the launch intent, and on the user's own
 * profile lets them edit it and upload a portrait or album photos. onCreate binds the event
 * binder, builds the views and asks the person model for data; the bus handlers then store
 * received info in personInfo and redraw the page through fillPersonAllInfo, which calls
 * fillBaseInfo. Uploads run from the select dialog to a picker activity to onActivityResult, which
 * uploads the file, edits personInfo in place and sends an update whose reply arrives in
 * onUpdatePersonInfo. On other users' profiles a menu drives friend, blacklist and report actions
 * through the relation model and the report dialog.
 */
package com.duowan.yylove.person;


import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.person.PersonGiftsActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.MakeFriendsActivity;
import com.duowan.yylove.R;
import com.duowan.cydemex.VLActivity;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.common.CustomMenu;
import com.duowan.cydemex.common.LoadingTipBox;
import com.duowan.cydemex.common.MFTitle;
import com.duowan.cydemex.common.MFToast;
import com.duowan.cydemex.common.MFToastUtil;
import com.duowan.cydemex.common.MessageBox;
import com.duowan.cydemex.common.SelectDialog;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.common.scheduler.YYTaskExecutor;
import com.duowan.cydemex.engagement.EngagementMainActivity;
import com.duowan.cydemex.event.OnPersonInfoUpdate_EventArgs;
import com.duowan.cydemex.msg.model.BuddyAddResult;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.cydemex.person.adapter.PersonLabelAdapter;
import com.duowan.cydemex.person.adapter.PersonPhotoAdapter;
import com.duowan.cydemex.person.adapter.PersonReceivedGiftAdapter;
import com.duowan.cydemex.person.dialog.MoveFriendGroupDialog;
import com.duowan.cydemex.person.event.GetBuddyVerifyCallback_OnVerify_EventArgs;
import com.duowan.cydemex.person.event.OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs;
import com.duowan.cydemex.person.event.OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs;
import com.duowan.cydemex.person.event.PersonCallback_OnRelationResponse_EventArgs;
import com.duowan.cydemex.person.event.RequestAddFriendCallback_OnVerifyResp_EventArgs;
import com.duowan.cydemex.person.layout.PersonGenderAgeLayout;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.person.widget.PersonScaleScrollView;
import com.duowan.cydemex.photo.SelectPhotoActivity;
import com.duowan.cydemex.photo.TakePhotoActivity;
import com.duowan.cydemex.protect.privacy.PrivacyPermissionTip;
import com.duowan.yylove.report.ReportHelper;
import com.duowan.cydemex.report.ReportPopupDialog;
import com.duowan.cydemex.report.UserReportController;
import com.duowan.yylove.report.UserReportListener;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.NetworkUtils;
import com.cydemex.mobile.util.RxUtils;
import com.duowan.cydemex.util.StringUtils;
import com.duowan.cydemex.util.YYImageUtils;
import com.duowan.cydemex.util.provincecity.ProvinceCityUtil;
import com.duowan.cydemex.vl.VLResHandler;
import com.duowan.cydemex.yysdkpackage.login.LoginApi;
import nativemap.java.Types;
import com.ixrozo.model.GameLogic;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.androidlib.util.notification.NotificationCenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

@Route(path = "/app/profile")
public class PersonInfoActivity extends MakeFriendsActivity {

    private static final String TAG = "PersonInfoActivity";

    /**
     * Key for the viewed uid in the launch intent, in the saved instance state and in the intent
     * to the gifts screen; the album screen gets the uid under "uid" instead.
     */
    public static final String PERSON_INFO_UID_KEY = "person_info_uid";
    /**
     * Used only in the saved instance state, next to the uid.
     */
    private static final String IS_ME_KEY = "is_me_key";
    public static final String EXTRA_CROP = "crop";
    /**
     * Request codes passed to startActivityForResult and also the values of uploadCode;
     * onActivityResult uses them to choose between replacing the portrait and adding an album
     * photo, and showUploadPhotoFailTip uses them to choose its message.
     */
    public static final int CODE_ALBUM = 1;
    public static final int CODE_HEAD = 2;
    private static final String DEFAULT_MALE_PORTRAIT_URL = "http://avatars.example/default_avatar1.png";
    private static final String DEFAULT_FEMALE_PORTRAIT_URL = "http://avatars.example/default_avatar0.png";

    /**
     * These ids equal the entry positions in showSelectPortraitDialog, where index 0 is the album
     * and index 1 the camera, so the chosen index is passed straight to toChoosePhoto.
     */
    private static final int TAKE_PHOTO_ID = 1;
    private static final int CHOOSE_PHOTO_ID = 0;

    /**
     * Returns without starting anything when the context is null (logged) or the network is down
     * (toast). FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as an application context,
     * start this screen.
     */
    public static void navigateFrom(Context context, long uid) {
        if (context == null) {
            MLog.warn(TAG, "context can not be null");
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(context)) {
            MFToastUtil.showToast(context.getResources().getString(R.string.network_not_available));
            return;
        }
        Intent intent = new Intent(context, PersonInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PERSON_INFO_UID_KEY, uid);
        context.startActivity(intent);
    }

    private ImageView headerImageView;
    private ImageView makefriendActing;
    private View makeFriendsActingView;
    private CircleImageView portraitImageView;
    private TextView nickTextView;
    private TextView residencyTextView;
    private TextView yyidTextView;
    private TextView charmTextView;
    private TextView fansTextView;
    private TextView loveManifestoTextView;
    private TextView heightTextView;
    private TextView weightTextView;
    private TextView birthTextView;
    private TextView constellationTextView;
    private GridView photoGridView;
    private GridView giftGridView;
    private GridView labelGridView;
    private AnimationDrawable acting;
    private PersonReceivedGiftAdapter giftAdapter;
    private PersonLabelAdapter labelAdapter;
    private PersonPhotoAdapter photoAdapter;
    private MFTitle mTitleLayout;
    private PersonGenderAgeLayout genderAgeLayout;
    private LoadingTipBox loadingTipBox;

    /**
     * Stays 0 until onCreate reads the intent extra; an intent without the extra also leaves it 0.
     */
    private long mUid = 0;
    /**
     * True when mUid equals the logged-in uid; set in onCreate or restored from saved state, and
     * read by initView to pick the self or other set of buttons.
     */
    private boolean isMe = false;
    /**
     * Set to CODE_HEAD or CODE_ALBUM just before the select dialog opens; the dialog's handler
     * passes it as the request code, and the failure tip reads it after the upload.
     */
    private int uploadCode = CODE_HEAD;

    private PersonScaleScrollView personInfoScrollView;
    /**
     * Drag offset at which the header was last rescaled; onMove skips changes of less than 30
     * pixels from it.
     */
    private int lastDelta;

    private PersonModel mPersonModel;
    private RelationModel mRelationModel;
    private View topLoveView;
    private View topChatView;
    /**
     * Latest full profile; replaced by requestPersonInfo (own cached copy), onPersonInfo and
     * onUpdatePersonInfo, and changed in place by onActivityResult before an update is sent. Null
     * until the first of these fills it.
     */
    private Types.SPersonInfo personInfo;

    private Disposable mScreenShotDisposable;
    private EventBinder mPersonInfoActivitySniperEventBinder;
    @Nullable
    private ReportPopupDialog mReportPopupDialog;
    private UserReportController mUserReportController;


    /**
     * Maps an uploaded photo URL to the local file it came from, so fillPersonAllInfo shows the
     * local file for photos uploaded from this screen instead of the thumbnail URL.
     */
    private Map<String, String> mUpdatePhotos = new HashMap<String, String>();

    /**
     * Only the uid and the isMe flag are saved; personInfo is not saved and has to be fetched
     * again.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        MLog.debug(TAG, "onSave:%d", mUid);
        outState.putLong(PERSON_INFO_UID_KEY, mUid);
        outState.putBoolean(IS_ME_KEY, isMe);
    }

    /**
     * Android calls this after onCreate, so the views and requests from onCreate already exist;
     * this rebuilds the views with the restored flag, redraws from personInfo if it is set
     * (fillPersonAllInfo ignores null) and shows the cached gifts.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mUid = savedInstanceState.getLong(PERSON_INFO_UID_KEY);
        isMe = savedInstanceState.getBoolean(IS_ME_KEY);
        MLog.debug(TAG, "onRestore:%d, isMe:%b", mUid, isMe);
        initView();
        fillPersonAllInfo(personInfo);
        initReceivedGiftsView(mPersonModel.getReceivedGifts(mUid));
    }

    /**
     * Must run after setContentView, since every view is looked up here, and after isMe is set,
     * since it picks the self or other title buttons; it also creates fresh adapters, so earlier
     * grid contents are dropped.
     */
    private void initView() {
        MLog.debug(TAG, "------111uid: %d, loginApi:%d, isMe:%b", LoginApi.INSTANCE.getUid(), LoginApi.INSTANCE.getUid(), isMe);

        headerImageView = (ImageView) findViewById(R.id.iv_header);
        mTitleLayout = (MFTitle) findViewById(R.id.layout_title);
        mTitleLayout.setLeftBtn(R.drawable.loveshow_common_back_arrow, new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        makefriendActing = (ImageView) findViewById(R.id.iv_make_friends_act_ing);
        // The badge animation is the background of this image; onAnimationStart and
        // onAnimationPause start and stop it, and both skip it when it is null.
        acting = (AnimationDrawable) makefriendActing.getBackground();
        portraitImageView = (CircleImageView) findViewById(R.id.iv_portrait);

        personInfoScrollView = (PersonScaleScrollView) findViewById(R.id.sv_person_info);
        personInfoScrollView.setInterceptTouchEvent(true);
        topLoveView = findViewById(R.id.rl_top_like);
        topChatView = findViewById(R.id.rl_top_chat);
        genderAgeLayout = (PersonGenderAgeLayout) findViewById(R.id.layout_gender_age);
        nickTextView = (TextView) findViewById(R.id.tv_nick);
        residencyTextView = (TextView) findViewById(R.id.tv_residency);
        yyidTextView = (TextView) findViewById(R.id.user_yy_id);
        makeFriendsActingView = findViewById(R.id.ll_make_friends_act_ing);
        charmTextView = (TextView) findViewById(R.id.tv_charm_count);
        fansTextView = (TextView) findViewById(R.id.tv_fans_count);
        loveManifestoTextView = (TextView) findViewById(R.id.tv_manifesto_of_love);
        heightTextView = (TextView) findViewById(R.id.tv_height);
        weightTextView = (TextView) findViewById(R.id.tv_weight);
        birthTextView = (TextView) findViewById(R.id.tv_birth);
        constellationTextView = (TextView) findViewById(R.id.tv_constellation);
        photoGridView = (GridView) findViewById(R.id.gv_photo);
        giftGridView = (GridView) findViewById(R.id.gv_gift);
        labelGridView = (GridView) findViewById(R.id.gv_label);


        // On one's own profile the right title button becomes the edit text button and the
        // portrait opens the upload dialog for a head image; on another user's profile the right
        // button is an icon that opens the relation menu.
        if (isMe) {
            mTitleLayout.setRightImageBtn(0, null);
            mTitleLayout.setRightTextBtn(R.string.room_edit, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                        MFToastUtil.showToast(R.string.network_not_available);
                        return;
                    }
                    Intent intent = new Intent(PersonInfoActivity.this, PersonEditActivity.class);
                    PersonInfoActivity.this.startActivity(intent);
                }
            });
            portraitImageView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                        MFToastUtil.showToast(R.string.network_not_available);
                        return;
                    }
                    uploadCode = CODE_HEAD;
                    showSelectPortraitDialog(getString(R.string.person_please_upload_real_info));

                }
            });

        } else {
            mTitleLayout.setRightImageBtn(R.drawable.person_icon_more_info, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                        MFToastUtil.showToast(R.string.network_not_available);
                        return;
                    }
                    showMenu();
                }
            });


        }

        personInfoScrollView.setOnScrollListener(new PersonScaleScrollView.OnScrollListener() {
            @Override
            public void onScroll(int l, int x, int oldl, int oldt) {
                int titleBarHeight = personInfoScrollView.getResources().getDimensionPixelSize(R.dimen.title_bar_height);
                int heightScroll = Math.min(titleBarHeight, Math.max(0, x));
            }

            @Override
            public void onMove(int y) {
                // Rescales the header only for a non-negative drag that moved at least 30 pixels
                // from lastDelta. With lastDelta 0, y 20 is skipped and y 45 applies; for a
                // 300-pixel header the scale is 1 + 45/300 = 1.15 and lastDelta becomes 45.
                if (y >= 0 && (y - lastDelta >= 30 || y - lastDelta <= -30)) {
                    MLog.error("person info delta", "person delta y :" + y);
                    lastDelta = y;
                    float s = 1 + (y * 1.0f / headerImageView.getMeasuredHeight());
                    headerImageView.setScaleX(s);
                    headerImageView.setScaleY(s);
                }
            }

            @Override
            public void onUp(int y) {
                // Applies the final offset without the 30-pixel threshold, so the last small
                // movement is not lost; y 0 gives scale 1, the normal size.
                float s = 1 + (y * 1.0f / headerImageView.getMeasuredHeight());
                headerImageView.setScaleX(s);
                headerImageView.setScaleY(s);
            }

            @Override
            public void onScrollToBottom() {

            }

            @Override
            public void onScrollToTop() {

            }
        });

        findViewById(R.id.ll_my_room).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                    MFToastUtil.showToast(R.string.network_not_available);
                    return;
                }

            }
        });

        findViewById(R.id.tv_more_gift).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                    MFToastUtil.showToast(R.string.network_not_available);
                    return;
                }
                Intent intent = new Intent(PersonInfoActivity.this, PersonGiftsActivity.class);
                intent.putExtra(PERSON_INFO_UID_KEY, mUid);
                startActivity(intent);
            }
        });

        photoAdapter = new PersonPhotoAdapter(this, getLayoutInflater(), isMe);
        photoGridView.setAdapter(photoAdapter);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) photoGridView.getLayoutParams();
        // Sizes the grid for five columns: five times the person_info_photo_image_height dimension
        // plus four gaps of 2 density units, each gap truncated to int. At density 2.75 a gap is 5
        // pixels, so the gaps add 20.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.person_info_photo_image_height) * 5 + (int) (2.0f * GlobalAppManager.mScreenDensity) * 4;
        photoGridView.setLayoutParams(layoutParams);
        photoGridView.setNumColumns(5);

        photoGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                // Taps before the profile and its dating info have loaded are ignored.
                if (null == personInfo || null == personInfo.datingInfo) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                    MFToastUtil.showToast(R.string.network_not_available);
                    return;
                }
                // On one's own profile with fewer than five photos, position 0 is treated as the
                // add entry and opens the album upload, and every other position is shifted down
                // by one for the album index: with three photos, position 2 opens index 1. With
                // five or more, or on another user's profile, the position is used as is.
                if (isMe && position == 0 && (null == personInfo.datingInfo.photos || personInfo.datingInfo.photos.size() < 5)) {
                    uploadCode = CODE_ALBUM;
                    showSelectPortraitDialog(getString(R.string.person_add_photo));
                } else {
                    int pos = position;
                    if (isMe && (null == personInfo.datingInfo.photos || personInfo.datingInfo.photos.size() < 5)) {
                        pos = position - 1;
                    }
                    Intent intent = new Intent(PersonInfoActivity.this, PersonAlbumActivity.class);
                    intent.putExtra("uid", mUid);
                    intent.putExtra("index", pos);
                    startActivity(intent);
                }
            }
        });

        giftAdapter = new PersonReceivedGiftAdapter(this, getLayoutInflater());
        giftGridView.setAdapter(giftAdapter);

        labelAdapter = new PersonLabelAdapter(getLayoutInflater(), false);
        labelGridView.setAdapter(labelAdapter);

        // GridView shows these views whenever the adapters report no items.
        giftGridView.setEmptyView(findViewById(R.id.tv_gift_empty));
        photoGridView.setEmptyView(findViewById(R.id.tv_photo_empty));

    }

    /**
     * Offers the album (index 0) and the camera (index 1); the handler reads the chosen index from
     * param()[1]. The camera choice first goes through the privacy camera tip and continues only
     * in its onNextStep. uploadCode is read when the choice is made, so the caller must set it
     * before opening the dialog.
     */
    private void showSelectPortraitDialog(String title) {
        SelectDialog dialog = new SelectDialog(PersonInfoActivity.this);
        ArrayList<Object> data = new ArrayList<Object>();
        data.add(R.string.person_select_from_album);
        data.add(R.string.person_select_from_camera);
        dialog.showSelectDialog(title, data, new VLResHandler() {
            @Override
            protected void handler(boolean scuccess) {
                Object[] objects = (Object[]) param();
                final int selectIndex = (Integer) objects[1];
                if (selectIndex == TAKE_PHOTO_ID) {
                    PrivacyPermissionTip.INSTANCE.showCameraShowTipIfNeed(PersonInfoActivity.this, new PrivacyPermissionTip.OnShowTipListener() {
                        @Override
                        public void onNextStep() {
                            toChoosePhoto(selectIndex, true, uploadCode);
                        }
                    });
                } else {
                    toChoosePhoto(selectIndex, true, uploadCode);
                }

            }
        });
        resumeReport();
    }

    /**
     * The entries depend on the relation model: a friend gets delete and block, a blacklisted user
     * gets unblock, anyone else gets add friend, and report is always added last.
     */
    public void showMenu() {
        final CustomMenu menu = new CustomMenu(PersonInfoActivity.this);
        ArrayList<Object> data = new ArrayList<Object>();

        if (mRelationModel.isFriend(mUid)) {
            data.add(R.string.delete_friend);
            data.add(R.string.person_black);
        } else if (mRelationModel.isInBlack(mUid)) {
            data.add(R.string.person_unblack);
        } else {
            data.add(R.string.person_addfriend);
        }
        data.add(R.string.topic_report);
        // The menu is placed left of the title's right edge by 160 density units plus the right
        // margin. The product is truncated to an int, so density 2.75 gives 440 px.
        menu.showMenu(mTitleLayout.getRight() - (int) (GlobalAppManager.mScreenDensity * 160) - getResources().getDimensionPixelSize(R.dimen.person_info_item_margin_right), mTitleLayout.getBottom(), data, new VLResHandler(0) {
            @Override
            protected void handler(boolean scuccess) {
                // The network is checked after the user chooses, so an offline choice does nothing
                // beyond the toast.
                if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                    MFToastUtil.showToast(R.string.network_not_available);
                    return;
                }
                Object[] objs = (Object[]) param();
                // Entries are matched by their displayed text at param()[2], so each label added
                // above must come from the same string resource compared here.
                String name = (String) objs[2];
                if (getString(R.string.delete_friend).equals(name)) {
                    deleteFriend();
                } else if (getString(R.string.person_movegroup).equals(name)) {
                    movoGroup();
                } else if (getString(R.string.person_black).equals(name)) {
                    moveToblack();
                } else if (getString(R.string.person_unblack).equals(name)) {
                    removeFromBlack();
                } else if (getString(R.string.person_addfriend).equals(name)) {
                    showAddFriend();
                } else if (getString(R.string.topic_report).equals(name)) {
                    showReportMenu();
                }
            }
        });

    }

    /**
     * Only the confirm button sends the REMOVEFRIEND operation; both buttons close the box.
     */
    private void deleteFriend() {
        final MessageBox messageBox = new MessageBox(PersonInfoActivity.this);
        messageBox.setText(R.string.tip_remove_friend);

        messageBox.setButtonText(R.string.conform, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelationModel.operateRelation(mUid, RelationModel.OperateType.REMOVEFRIEND);
                messageBox.hideMsgBox();
            }
        }, R.string.cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        });
        messageBox.showMsgBox();
    }

    private void movoGroup() {
        MoveFriendGroupDialog.newInstance(mUid).show(getSupportFragmentManager(), "");
    }

    /**
     * Only the confirm button sends REMOVEBLACK; cancel just closes the box.
     */
    private void removeFromBlack() {
        final MessageBox messageBox = new MessageBox(PersonInfoActivity.this);
        messageBox.setText(R.string.tip_remove_from_black);

        messageBox.setButtonText(R.string.conform, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelationModel.operateRelation(mUid, RelationModel.OperateType.REMOVEBLACK);
                messageBox.hideMsgBox();
            }
        }, R.string.cancel, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                messageBox.hideMsgBox();
            }
        });
        messageBox.showMsgBox();
    }


    /**
     * The loading box stays up to 30 * 1000 = 30000 ms and then shows the timeout tip; onVerify
     * hides it earlier when the verify answer arrives.
     */
    private void showAddFriend() {
        mRelationModel.queryUserVerify(mUid);
        showLoadingDialog(R.string.msg_friend_search_finding, 30 * 1000, R.string.person_fav_add_friend_timeout);
    }

    @BusEvent(scheduler = 2)
    public void onVerifyResult(RequestAddFriendCallback_OnVerifyResp_EventArgs eventArgs) {
        // Only result code 303 shows a toast here; every other code is ignored by this handler.
        if (eventArgs.resCode == 303) {
            MFToast.showInfo(this, getString(R.string.person_addfriend_no_bind_phone));
        }
    }

    @BusEvent(scheduler = 2)
    public void onVerify(GetBuddyVerifyCallback_OnVerify_EventArgs eventArgs) {
        // Ends the wait started by showAddFriend by hiding its loading box after showing the
        // result.
        new BuddyAddResult().show(this, eventArgs);
        hideLoadingDialog();
    }

    private void showReportMenu() {
        // Reporting starts only while the activity is resumed; otherwise the tap is dropped
        // without a message.
        if (getActivityState() != VLActivity.ActivityState.ActivityResumed) {
            return;
        }
        showReportUser(mUid);
    }

    /**
     * Hiding stops the badge animation; showing sets the click handler and starts it. A click does
     * nothing when offline, before actInfo is known, or when the act type is in-room or none;
     * other types open the engagement screen for the act's sid and ssid.
     */
    private void setInActViewState(boolean showInAct, String text) {
        if (!showInAct) {
            makeFriendsActingView.setVisibility(View.GONE);
            onAnimationPause();
        } else {
            makeFriendsActingView.setVisibility(View.VISIBLE);
            makeFriendsActingView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(PersonInfoActivity.this)) {
                        MFToastUtil.showToast(R.string.network_not_available);
                        return;
                    }
                    if (null == personInfo || null == personInfo.actInfo) {
                        return;
                    }

                    if (personInfo.actInfo.actType == Types.TUserActType.EUserActInRoom || personInfo.actInfo.actType == Types.TUserActType.EUserActNone) {
                    } else {
                        EngagementMainActivity.navigateFrom(PersonInfoActivity.this, personInfo.actInfo.sid, personInfo.actInfo.ssid, "", "");
                    }
                }
            });
            onAnimationStart();
        }
    }

    /**
     * Shows at most the first four gifts: seven gifts give four cells, two give two. A null list
     * leaves the adapter as it was.
     */
    private void initReceivedGiftsView(List<Types.SGiftInfo> datas) {
        if (datas != null) {
            List<Types.SGiftInfo> data = new ArrayList<Types.SGiftInfo>();
            int size = (datas.size() > 4) ? 4 : datas.size();
            for (int i = 0; i < size; i++) {
                data.add(datas.get(i));
            }
            giftAdapter.setItems(data);
        }
    }

    /**
     * Null info is ignored. The placeholder follows the sex: the male drawable for EMale and the
     * female one for any other value.
     */
    private void fillBaseInfo(Types.SPersonBaseInfo info) {
        if (null == info)
            return;
        loveManifestoTextView.setText(info.motto);

        int demoPortrait = R.drawable.rank_male;
        if (info.sex == Types.TSex.EMale) {
            demoPortrait = R.drawable.rank_male;
        } else {
            demoPortrait = R.drawable.rank_female;
        }
        String headerImage = info.portrait;
        // The portrait is loaded only when its URL is non-empty, differs from the URL kept in the
        // view's tag and the activity is not finishing, so repeated redraws with the same URL skip
        // the load; the tag is updated even when the URL is empty.
        boolean reloadImage = true;
        Object tag = portraitImageView.getTag();
        if (tag instanceof String) {
            String url = (String) tag;
            if (!FP.empty(headerImage) && headerImage.equals(url)) {
                reloadImage = false;
            }
        }
        if (!FP.empty(headerImage) && reloadImage && !isFinishing()) {
            Image.load(headerImage, portraitImageView, demoPortrait,demoPortrait, true);
        }
        portraitImageView.setTag(headerImage);
        // A portrait equal to either default-avatar address compared here gets the local default
        // header background stretched with FIT_XY; any other portrait is loaded center-cropped,
        // again skipping the load when the header's tag already holds the same URL.
        if ("http://avatars.example/default_avatar1.png".equals(info.portrait) ||
                "http://avatars.example/default_avatar0.png".equals(info.portrait)) {
            headerImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            headerImageView.setImageResource(R.drawable.person_bg_default_header);
        } else {
            headerImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String headerImage2 = info.portrait;
            if (!FP.empty(headerImage2)) {
                Object tag2 = headerImageView.getTag();
                boolean reloadImage2 = true;
                if (tag2 instanceof String) {

                    String url = (String) tag2;
                    if (!FP.empty(url) && headerImage2.equals(tag2)) {
                        reloadImage2 = false;
                    }
                }
                headerImageView.setTag(headerImage2);
                if (!StringUtils.isBlank(headerImage2) && reloadImage2 && !isFinishing()) {
                    // A failing header load is printed and logged, not rethrown, so the rest of
                    // the info is still filled.
                    try {
                        Image.loadPersonHeaderImage(headerImage2, headerImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MLog.error(TAG, e);
                    }
                }
            }

        }
        nickTextView.setText(info.nickname);
        genderAgeLayout.setGenderAgeView(info.sex.getValue(), mPersonModel.getAge(info.birthday));
        Calendar calendar = mPersonModel.getBirth(info.birthday);
        // Calendar months count from zero, hence the + 1: 5 March 1995 prints as 1995.3.5, with no
        // zero padding.
        birthTextView.setText(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + (calendar.get(Calendar.DAY_OF_MONTH)));
        constellationTextView.setText(mPersonModel.getConstellation(info.birthday));
        yyidTextView.setText(getString(R.string.main_yy_id, info.yyid));
    }

    /**
     * Does nothing for null info. Draws base info, counters, the activity badge, the dating block
     * and the birth fields in that order; the dating block is skipped when datingInfo is null,
     * leaving those views as they were.
     */
    private void fillPersonAllInfo(Types.SPersonInfo personInfo) {
        if (null == personInfo)
            return;
        fillBaseInfo(personInfo.baseInfo);
        charmTextView.setText(String.valueOf(personInfo.charmValue));
        fansTextView.setText(String.valueOf(personInfo.likeValue));

        String actText = getString(R.string.main_user_in_activity);
        // Only the five act types listed count as taking part in an activity; EUserActNone, any
        // unlisted type and a null actInfo give false.
        boolean inAct = personInfo.actInfo != null && personInfo.actInfo.actType != Types.TUserActType.EUserActNone &&
                (
                        personInfo.actInfo.actType == Types.TUserActType.EUserActAsCandidate
                                || personInfo.actInfo.actType == Types.TUserActType.EUserActAsCompere
                                || personInfo.actInfo.actType == Types.TUserActType.EUserActAsGuest
                                || personInfo.actInfo.actType == Types.TUserActType.EUserActAsUser
                                || personInfo.actInfo.actType == Types.TUserActType.EUserActInRoom
                );
        // On one's own profile the badge is hidden unless GameLogic reports being in a channel; on
        // anyone else's it follows inAct.
        setInActViewState(personInfo.uid == GlobalAppManager.getModel(PersonModel.class).myUid() && !GameLogic.INSTANCE.isInChannel() ? false : inAct, actText);

        if (personInfo.datingInfo != null) {
            heightTextView.setText(personInfo.datingInfo.height + getString(R.string.person_height_unit));
            weightTextView.setText(personInfo.datingInfo.weight + getString(R.string.person_weight_unit));
            // Province and city ids are cast to int and looked up as names, joined by one space.
            residencyTextView.setText(ProvinceCityUtil.instance(getApplication()).getProvince((int) personInfo.datingInfo.province) + " "
                    + ProvinceCityUtil.instance(getApplication()).getCity((int) personInfo.datingInfo.province, (int) personInfo.datingInfo.city));
            if (personInfo.datingInfo.photos != null) {
                List<String> datas = new ArrayList<String>();
                // Each photo is inserted at the front, so the grid shows the list in reverse: [a,
                // b, c] is drawn as c, b, a. A photo uploaded from this screen shows its local
                // file path from mUpdatePhotos.
                for (String url : personInfo.datingInfo.photos) {
                    String user_file_path = mUpdatePhotos.get(url);
                    if (FP.empty(user_file_path)) {
                        datas.add(0, mPersonModel.getThumbnailUrl(url));
                    } else {
                        datas.add(0, user_file_path);
                    }
                }
                photoAdapter.setItems(datas);
            } else {
                // A null list becomes an empty one so the album upload and tap handling can use
                // it; the photo adapter is not updated in this case.
                personInfo.datingInfo.photos = new ArrayList<String>();
            }

            // The label grid lists the interest, then goodat, then tags entries, in that order,
            // with duplicates kept.
            List<String> labels = new ArrayList<String>();
            if (null != personInfo.datingInfo.interest) {
                labels.addAll(personInfo.datingInfo.interest);
            }
            if (null != personInfo.datingInfo.goodat) {
                labels.addAll(personInfo.datingInfo.goodat);
            }
            if (null != personInfo.datingInfo.tags) {
                labels.addAll(personInfo.datingInfo.tags);
            }
            labelAdapter.setItems(labels);
        }

        if (personInfo.baseInfo != null) {
            Calendar calendar = mPersonModel.getBirth(personInfo.baseInfo.birthday);
            birthTextView.setText(calendar.get(Calendar.YEAR) + "." + (calendar.get(Calendar.MONTH) + 1) + "." + (calendar.get(Calendar.DAY_OF_MONTH)));
            constellationTextView.setText(mPersonModel.getConstellation(personInfo.baseInfo.birthday));
        }
    }

    /**
     * Id 1 opens the camera screen and id 0 the picker, both with the crop flag; any other id
     * returns without starting anything. The request code comes back to onActivityResult.
     */
    private void toChoosePhoto(int id, boolean need_clip, int requestCode) {

        Intent intent2Photo = null;
        if (id == TAKE_PHOTO_ID) { // 拍照
            intent2Photo = new Intent(this, TakePhotoActivity.class);
            intent2Photo.putExtra(EXTRA_CROP, need_clip);
        } else if (id == CHOOSE_PHOTO_ID) { // 选择图片
            intent2Photo = new Intent(this, SelectPhotoActivity.class);
            intent2Photo.putExtra(EXTRA_CROP, need_clip);
        } else {
            return;
        }
        startActivityForResult(intent2Photo, requestCode);
    }

    /**
     * The message follows uploadCode, one for a head upload and one for an album photo, shown for
     * 2000 ms.
     */
    private void showUploadPhotoFailTip() {
        if (uploadCode == CODE_HEAD) {
            MFToast.makeText(this, 2, getString(R.string.person_upload_info_fail), 2000).show();
        } else {
            MFToast.makeText(this, 2, getString(R.string.person_photo_upload_fail), 2000).show();
        }
    }

    /**
     * Any existing box is hidden first and replaced, so loadingTipBox always refers to the newest
     * one. After timeout milliseconds the box calls back and a long toast shows timeoutTipId.
     */
    private void showLoadingDialog(int showTextId, int timeout, final int timeoutTipId) {
        if (loadingTipBox != null) {
            loadingTipBox.hideLoadingDialog();
        }
        loadingTipBox = new LoadingTipBox();
        loadingTipBox.setText(getString(showTextId));
        loadingTipBox.setOnTimeoutListener(new LoadingTipBox.OnTimeoutListener() {
            @Override
            public void onTimeout() {
                MFToastUtil.showLongToast(timeoutTipId);
            }
        });
        loadingTipBox.showDialog(mFragmentManager, null, timeout);
    }

    private void hideLoadingDialog() {
        if (loadingTipBox != null) {
            loadingTipBox.hideLoadingDialog();
        }
    }

    /**
     * Only RESULT_OK results are handled, and the "selectedImages" path must pass the image check.
     * The upload call returns the URL directly; an empty URL counts as failure, which hides the
     * box and shows the failure tip.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String path = data.getStringExtra("selectedImages");
            if (!YYImageUtils.isImage(path)) {
                MLog.error(this, "%s is not a valid portrait file, do not upload", path);
                return;
            }
            // A head upload needs loaded base info; the box opens at once, the new URL is written
            // into personInfo as the portrait and only the portrait field is sent. The reply
            // reaches onUpdatePersonInfo, which closes the box.
            if (CODE_HEAD == requestCode) {
                if (null == personInfo || null == personInfo.baseInfo)
                    return;

                showLoadingDialog(R.string.person_post_req_ing, 20 * 1000, R.string.person_post_timeout);
                String url = GlobalAppManager.getModel(CommonModel.class).uploadAttachment(path);
                if (!StringUtils.isNullOrEmpty(url)) {
                    personInfo.baseInfo.portrait = url;
                    mUpdatePhotos.put(url, path);
                    mPersonModel.sendUpdatePersonInfoReq(personInfo, Types.TPersonField.EPersonFieldPortrait.getValue());
                } else {
                    hideLoadingDialog();
                    showUploadPhotoFailTip();
                }
            } else if (CODE_ALBUM == requestCode) {
                if (null == personInfo || null == personInfo.datingInfo)
                    return;
                if (personInfo.datingInfo.photos == null) {
                    personInfo.datingInfo.photos = new ArrayList<String>();
                }

                // The album loading box appears after 300 ms on the main thread, not right away,
                // unless the upload has already failed.
                final boolean[] uploadFailed = new boolean[1];
                YYTaskExecutor.postToMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!uploadFailed[0]) {
                            showLoadingDialog(R.string.person_post_req_ing, 20 * 1000, R.string.person_post_timeout);
                        }
                    }
                }, 300);
                String url = GlobalAppManager.getModel(CommonModel.class).uploadAttachment(path);
                if (!StringUtils.isNullOrEmpty(url)) {
                    mUpdatePhotos.put(url, path);
                    // The new URL is appended to the photo list in personInfo before the update,
                    // and only the photo field is sent.
                    personInfo.datingInfo.photos.add(url);
                    mPersonModel.sendUpdatePersonInfoReq(personInfo, Types.TPersonField.EPersonFieldPhoto.getValue());
                } else {
                    uploadFailed[0] = true;
                    hideLoadingDialog();
                    showUploadPhotoFailTip();
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MLog.debug(TAG, "onNewIntent");
    }

    /**
     * For one's own uid the cached own info is drawn at once when present and a fetch is still
     * made with the true flag; for another uid the model is asked by both getPersonInfo and
     * getPersonInfoFromNet. Only cached data is drawn here; the event handlers redraw when
     * matching events arrive. Cached gifts are shown last.
     */
    private void requestPersonInfo() {
        MLog.debug(TAG, "------uid: %d", LoginApi.INSTANCE.getUid());
        if (LoginApi.INSTANCE.getUid() == this.mUid) {
            this.personInfo = mPersonModel.getMyPersonInfo();
            if (this.personInfo != null) {
                MLog.debug(TAG, "myself - fillPersonInfo by cache");
                fillPersonAllInfo(this.personInfo);
            }
            MLog.debug(TAG, "myself - requestPersonInfo call from net mUid = %d", mUid);
            mPersonModel.getPersonInfo(mUid, true);
        } else {
            MLog.debug(TAG, "other - requestPersonInfo call  mUid = %d", mUid);
            mPersonModel.getPersonInfo(mUid);
            mPersonModel.getPersonInfoFromNet(mUid);
        }
        List<Types.SGiftInfo> tList = mPersonModel.getReceivedGifts(mUid);
        initReceivedGiftsView(tList);
    }

    /**
     * Stops the badge animation, removes this activity as a NotificationCenter observer and pauses
     * the report controller; onResume undoes each step.
     */
    @Override
    protected void onPause() {
        super.onPause();
        onAnimationPause();
        NotificationCenter.INSTANCE.removeObserver(this);
        pauseReport();
    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(OnPersonInfoListener_OnPersonBaseInfo_EventArgs args) {
        // Only base info for the viewed uid is drawn; personInfo itself is not replaced.
        if (args.personBaseInfo != null && args.personBaseInfo.uid == mUid) {
            fillBaseInfo(args.personBaseInfo);
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoUpdate_EventArgs args) {
        // Accepted only with an OK code, non-null info and base info, and a matching uid; the info
        // then becomes personInfo and the whole page is redrawn.
        if (args.code == Types.TResponseCode.kRespOK && args.info != null && args.info.baseInfo != null && args.info.baseInfo.uid == mUid) {
            MLog.debug(TAG, "person receive call mUid = %d", mUid);
            personInfo = args.info;
            fillPersonAllInfo(args.info);
        }
    }

    @BusEvent(scheduler = 2)
    public void onUpdatePersonInfo(OnUpdatePersonInfoListener_OnUpdatePersonInfo_EventArgs args) {
        // The success toast shows only if a loading box was still open. Then the info is reloaded
        // from the model, stored as one's own on the self view, and redrawn.
        if (args.code == Types.TResponseCode.kRespOK) {
            if (loadingTipBox != null && loadingTipBox.isShowing()) {
                loadingTipBox.hideLoadingDialog();
                MFToast.showOK(PersonInfoActivity.this, getString(R.string.person_upload_success));
            }
            personInfo = mPersonModel.getPersonInfoByUid(mUid);
            if (isMe) {
                mPersonModel.setMyPersonInfo(personInfo);
            }
            fillPersonAllInfo(personInfo);
        } else {
            // On failure any open box is hidden and the message carried by the event is shown.
            hideLoadingDialog();
            MFToast.showError(PersonInfoActivity.this, args.msgTip);
        }
    }

    @BusEvent(scheduler = 2)
    public void onGetReceivedGift(OnGetReceivedGiftListener_OnGetReceivedGift_EventArgs args) {
        // Ignores null events, a total count of zero or less, and other users' gifts, so an empty
        // answer keeps the gifts already shown.
        if (args == null || args.totalCount <= 0 || mUid != args.uid) {
            return;
        }
        initReceivedGiftsView(args.giftInfos);
    }

    private void onAnimationPause() {
        if (acting != null) {
            acting.stop();
        }
    }

    private void onAnimationStart() {
        if (acting != null) {
            acting.start();
        }
    }

    /**
     * The models are fetched before super.onCreate. mUid defaults to 0 without the extra, and isMe
     * is true only when it equals the logged-in uid; initView needs isMe, so it runs after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mPersonModel = getModel(PersonModel.class);
        mRelationModel = getModel(RelationModel.class);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        mUid = getIntent().getLongExtra(PERSON_INFO_UID_KEY, 0);
        isMe = mUid == LoginApi.INSTANCE.getUid();
        mPersonInfoActivitySniperEventBinder = new PersonInfoActivity$$EventBinder();
        // Bound before the request, so the answers to it are delivered here.
        mPersonInfoActivitySniperEventBinder.bindEvent(this);
        initView();
        requestPersonInfo();
    }

    /**
     * Unbinds the event binder and clears the field so a repeated call skips it, then closes the
     * report dialog, controller and screenshot job.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPersonInfoActivitySniperEventBinder != null) {
            mPersonInfoActivitySniperEventBinder.unBindEvent();
            mPersonInfoActivitySniperEventBinder = null;
        }
        hideReport();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The observers dropped in onPause come back, and the badge animates again when shown.
        NotificationCenter.INSTANCE.addObserver(this);
        if (makeFriendsActingView != null && makeFriendsActingView.getVisibility() == View.VISIBLE) {
            onAnimationStart();
        }
        resumeReport();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of the menu key counts, not auto-repeats. The uid is read from the
        // intent again, the menu opens only for another user, and the key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
            mUid = getIntent().getLongExtra(PERSON_INFO_UID_KEY, 0);
            if (mUid != LoginApi.INSTANCE.getUid()) {
                showMenu();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void pauseReport() {
        if (mUserReportController != null) {
            mUserReportController.onPause();
        }
    }


    private void resumeReport() {
        if (mUserReportController != null) {
            mUserReportController.onResume();
        }
    }

    /**
     * Dismisses the dialog if it was created, destroys the controller and disposes any pending
     * screenshot job.
     */
    private void hideReport() {
        if (mReportPopupDialog != null) {
            mReportPopupDialog.dismiss();
        }
        if (mUserReportController != null) {
            mUserReportController.destroy();
        }

        RxUtils.dispose(mScreenShotDisposable);
    }

    /**
     * Fails with a toast when the activity is not valid. Any earlier screenshot job is disposed
     * first, so only one is pending; its saved path is handled on the main thread by
     * showReportWithPath, and an error shows the failure toast.
     */
    private void showReportUser(final long reportUid) {
        if (!checkActivityValid()) {
            MLog.info(TAG, "Activity = $context");
            MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
            return;
        }
        RxUtils.dispose(mScreenShotDisposable);
        mScreenShotDisposable = ReportHelper.screenshotAndSave(false, reportUid, PersonInfoActivity.this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        showReportWithPath(path, reportUid);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
                    }
                });
    }

    /**
     * The dialog and controller are created on the first call and reused; the controller keeps the
     * reportUid from that call. The send listener is replaced on every call, so a send uses the
     * newest screenshot path.
     */
    private void showReportWithPath(final String path, final Long reportUid) {
        if (mReportPopupDialog == null) {
            mReportPopupDialog = new ReportPopupDialog(this, false);
            mUserReportController = new UserReportController(
                    PersonInfoActivity.this, LoginApi.INSTANCE.getUid(), reportUid, null,
                    GlobalAppManager.getModel(CommonModel.class), new UserReportListener() {
                @Override
                public void reportFailed(Types.TResponseCode code, String message) {
                    MFToastUtil.showErrorToast(getString(R.string.str_report_fail));
                }

                @Override
                public void reportSucceed() {
                    MFToastUtil.showToast(R.string.str_report_success_tip);
                }
            }
            );
        }
        mReportPopupDialog.setLoveReportListener(new ReportPopupDialog.LoveReportListener() {
            @Override
            public void onSendClicked(int reportType, String reason) {
                mUserReportController.submitReport(reportType, path, reason);
            }
        });
        mReportPopupDialog.setCancelable(true);
        mReportPopupDialog.setCanceledOnTouchOutside(true);
        mReportPopupDialog.show();
    }

    /**
     * Asks for confirmation before the handler sends ADDBLACK for the viewed uid through the
     * relation model.
     */
    private void moveToblack() {
        MessageBox.showOkCancelMessageBox(this, R.string.person_add_black, new VLResHandler(0) {
            @Override
            protected void handler(boolean scuccess) {
                mRelationModel.operateRelation(mUid, RelationModel.OperateType.ADDBLACK);
            }
        });
    }

    @BusEvent(scheduler = 2)
    public void onRelationResponse(final PersonCallback_OnRelationResponse_EventArgs args) {
        // The toast text is the string resource id carried by the event.
        MFToast.showInfo(PersonInfoActivity.this, getString(args.responseTypeId));
    }

}
