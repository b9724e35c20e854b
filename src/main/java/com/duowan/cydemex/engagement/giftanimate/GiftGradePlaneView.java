/*
 * Builds one reusable plane view from the view_grade_plane layout and restyles it for each gift
 * through setSendGiftInfo. The constructor inflates the layout, reads the two name-row top margins
 * in pixels and binds every child view once. setSendGiftInfo then uses the info's broadcast type
 * and level to pick a background, text colors, a top margin, and either the combo row or the
 * room-ID line. The per-level tables are parallel, so one index drives the background, the name
 * colors, the send-word colors and the combo stroke color. The root starts GONE and nothing here
 * changes that, so showing it is left to whoever places getView() in a parent.
 */
package com.duowan.cydemex.engagement.giftanimate;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.common.StrokeTextView;
import com.duowan.cydemex.common.Utils;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;
import com.duowan.cydemex.util.Image;
import com.duowan.cydemex.util.InputLengthUtil;

/**
 * Holds one inflated plane layout and fills it from a GiftGradePlaneInfo. The per-level tables
 * have seven entries indexed by level - 1, so outside the all-channel type levels must be at
 * least 1, and levels above 7 use the seventh entry.
 */
public class GiftGradePlaneView {
    private final static String TAG = "GiftGradePlaneView";
    // 私有属性
    private View mRootView;
    private ImageView mBgIv;
    private LinearLayout mNameContentLl;
    private TextView mSenderTv;
    private TextView mSendXTv;
    private TextView mReceiverTv;
    private ImageView mGiftIconIv;
    private TextView mGiftCountTv;

    private LinearLayout mComboContentLl;
    private StrokeTextView mComboTagTv;
    private StrokeTextView mComboXTv;
    private StrokeTextView mComboHitCountTv;
    private TextView mRoomIdTv;

    // 私有的资源属性
    private int[] mbgRes = new int[]{
            R.drawable.bg_grade_plane_01,
            R.drawable.bg_grade_plane_02,
            R.drawable.bg_grade_plane_03,
            R.drawable.bg_grade_plane_04,
            R.drawable.bg_grade_plane_05,
            R.drawable.bg_grade_plane_06,
            R.drawable.bg_grade_plane_07,
    };

    /**
     * Name-row top margin for levelled planes; getDimension returns a float in pixels, which the
     * constructor truncates to int.
     */
    private int mCommonGradeNameContentMarginTop;
    /**
     * Name-row top margin for the all-channel plane, the one layout that also shows the room-ID
     * line.
     */
    private int mSpecialGradeNameContentMarginTop;
    //"sender" 字体和 "receiver" 字体可能的颜色
    private String grade1To5NameTvColor = "#ffffff";
    /**
     * Indexes 0 to 4 of mNameTvColors all hold the white value, so only levels 6 and 7 darken the
     * names; for example, level 6 gives index 5 and this color.
     */
    private String grade6NameTvColor = "#7a2e01";
    private String grade7NameTvColor = "#491f06";
    // 7个级别的 "sender" 字体和 "receiver" 字体颜色
    private String[] mNameTvColors = new String[]{
            grade1To5NameTvColor, grade1To5NameTvColor, grade1To5NameTvColor,
            grade1To5NameTvColor, grade1To5NameTvColor, grade6NameTvColor,
            grade7NameTvColor
    };
    //"送" 字体可能的颜色
    private String grade1To5SendXTvColor = "#ffdd66";
    /**
     * As with the name colors, levels 1 to 5 share one send-word color, while levels 6 and 7 each
     * get their own.
     */
    private String grade6SendXTvColor = "#c96300";
    private String grade7SendXTvColor = "#b45900";
    // 7个级别的 "送" 字体颜色
    private String[] mSendXTvColors = new String[]{
            grade1To5SendXTvColor, grade1To5SendXTvColor, grade1To5SendXTvColor,
            grade1To5SendXTvColor, grade1To5SendXTvColor, grade6SendXTvColor,
            grade7SendXTvColor
    };
    //"连击数字" 字体可能的颜色
    private String[] mComboTvStrokeColors = new String[]{
            "#44578e", "#19622e", "#1d58bc",
            "#c11429", "#480083", "#c46000",
            "#c46000"
    };

    /**
     * The layout is inflated with a null parent, so its root's own layout params are not applied.
     * The FrameLayout params set at the end replace them, and they center the plane horizontally
     * at the top once it is placed in a FrameLayout.
     */
    public GiftGradePlaneView(Context context) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.view_grade_plane, null, false);
        // setSendGiftInfo only fills in content and never changes this visibility.
        mRootView.setVisibility(View.GONE);
        // 获取本地的资源
        mCommonGradeNameContentMarginTop = (int) context.getResources().getDimension(R.dimen.plane_comm_grade_name_margin_top);
        mSpecialGradeNameContentMarginTop = (int) context.getResources().getDimension(R.dimen.plane_special_grade_name_margin_top);
        // 绑定视图
        mBgIv = (ImageView) mRootView.findViewById(R.id.grade_plane_bg_iv);
        mNameContentLl = (LinearLayout) mRootView.findViewById(R.id.grade_plane_name_content_ll);
        mSenderTv = (TextView) mRootView.findViewById(R.id.grade_plane_sender_tv);
        mSendXTv = (TextView) mRootView.findViewById(R.id.grade_plane_send_x_tv);
        mReceiverTv = (TextView) mRootView.findViewById(R.id.grade_plane_receiver_tv);
        mGiftIconIv = (ImageView) mRootView.findViewById(R.id.grade_plane_gift_icon_iv);
        mGiftCountTv = (TextView) mRootView.findViewById(R.id.grade_plane_gift_count_tv);

        mComboContentLl = (LinearLayout) mRootView.findViewById(R.id.grade_plane_combo_content_ll);
        mComboTagTv = (StrokeTextView) mRootView.findViewById(R.id.grade_plane_combo_tag_tv);
        mComboXTv = (StrokeTextView) mRootView.findViewById(R.id.grade_plane_combo_x_tv);
        mComboHitCountTv = (StrokeTextView) mRootView.findViewById(R.id.grade_plane_combo_hit_tv);

        mRoomIdTv = (TextView) mRootView.findViewById(R.id.grade_plane_room_id_tv);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        mRootView.setLayoutParams(layoutParams);
    }

    public void setSendGiftInfo(GiftGradePlaneInfo giftInfo) {
        MLog.info(TAG, "broadcastType: %d, level:%d", giftInfo.broadcastType, giftInfo.level);
        // The cast needs the name row's parent in the layout to be a RelativeLayout. If the row
        // has no params yet, fresh wrap-content ones are made so the top margin can still be set.
        RelativeLayout.LayoutParams mNameContentLlLayoutParams = (RelativeLayout.LayoutParams) mNameContentLl.getLayoutParams();
        if (mNameContentLlLayoutParams == null) {
            mNameContentLlLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // 2 is the value of GiftGradePlaneInfo.kTypeAllChannel. This branch ignores level and
        // styles the plane the same way as level 7, index 6.
        if (giftInfo.broadcastType == 2) {
            // 类型为 全频道查看
            mBgIv.setImageResource(mbgRes[6]);
            // The combo stroke colors and hit count keep whatever the previous call set, but the
            // combo row is hidden, so they do not show.
            mComboContentLl.setVisibility(View.GONE);
            mRoomIdTv.setVisibility(View.VISIBLE);  // 打开房间ID视图
            mNameContentLlLayoutParams.setMargins(mNameContentLlLayoutParams.leftMargin, mSpecialGradeNameContentMarginTop,
                    mNameContentLlLayoutParams.rightMargin, mNameContentLlLayoutParams.bottomMargin);
            // 设置颜色
            mSenderTv.setTextColor(Color.parseColor(mNameTvColors[6]));
            mReceiverTv.setTextColor(Color.parseColor(mNameTvColors[6]));
            mGiftCountTv.setTextColor(Color.parseColor(mNameTvColors[6]));
            mSendXTv.setTextColor(Color.parseColor(mSendXTvColors[6]));
            // 设置RoomId
            mRoomIdTv.setText("ID:" + giftInfo.roomId);
        } else {
            // 类型为 非全频道查看
            int levelIndex = Math.min(giftInfo.level, mbgRes.length) - 1;
            mBgIv.setImageResource(mbgRes[levelIndex]);
            // 显示连击视图
            mComboContentLl.setVisibility(View.VISIBLE);
            mRoomIdTv.setVisibility(View.GONE);  // 隐藏房间ID视图
            // Only the top margin is replaced; left, right and bottom are carried over from the
            // current params, so repeated calls keep them as they were.
            mNameContentLlLayoutParams.setMargins(mNameContentLlLayoutParams.leftMargin, mCommonGradeNameContentMarginTop,
                    mNameContentLlLayoutParams.rightMargin, mNameContentLlLayoutParams.bottomMargin);
            // 设置颜色
            mComboTagTv.setStrokeStyle(Color.parseColor(mComboTvStrokeColors[levelIndex]), 10, Utils.dp2px(0.5f), -0.2f);
            mComboXTv.setStrokeStyle(Color.parseColor(mComboTvStrokeColors[levelIndex]), 10, Utils.dp2px(0.5f), -0.2f);
            mComboHitCountTv.setStrokeStyle(Color.parseColor(mComboTvStrokeColors[levelIndex]), 10, Utils.dp2px(0.5f), -0.2f);
            // 设置Combos
            mComboHitCountTv.setText(String.valueOf(giftInfo.combo));
            // 设置颜色
            mSenderTv.setTextColor(Color.parseColor(mNameTvColors[levelIndex]));
            mReceiverTv.setTextColor(Color.parseColor(mNameTvColors[levelIndex]));
            mGiftCountTv.setTextColor(Color.parseColor(mNameTvColors[levelIndex]));
            mSendXTv.setTextColor(Color.parseColor(mSendXTvColors[levelIndex]));
        }


        // Assigning the params again is what makes the new margin take effect; calling setMargins
        // alone does not request a new layout.
        mNameContentLl.setLayoutParams(mNameContentLlLayoutParams);
        // 设置发送着 和接收者
        mSenderTv.setText(InputLengthUtil.getShort(giftInfo.sender, 5));
        mReceiverTv.setText(InputLengthUtil.getShort(giftInfo.receiver, 5));
        // 设置礼物个数
        mGiftCountTv.setText(String.valueOf(giftInfo.count));

        // 加载个礼物显示图片
        if (!FP.empty(giftInfo.giftIcon)) {
            Image.loadGift(giftInfo.giftIcon, mGiftIconIv);
        }
    }


    /**
     * Returns the same root on every call; this is how a caller places the plane in a view
     * hierarchy.
     */
    public View getView() {
        return mRootView;
    }


}
