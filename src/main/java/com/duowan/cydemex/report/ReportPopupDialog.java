/*
 * Shows a menu of report categories; tapping one records its style code and opens a
 * ReportReasonPopupDialog where the user writes the reason. The menu items are built by init
 * during construction, so anything deciding which items appear must be set before init runs. The
 * report parameters and listeners held here are copied into each reason dialog at the moment it
 * opens. That reason dialog then calls the listeners back with the style and the reason text.
 */
package com.duowan.cydemex.report;

import android.content.Context;
import android.view.View;

import com.duowan.cydemex.R;
import com.duowan.cydemex.dialog.ButtonItem;
import com.duowan.cydemex.dialog.CommonPopupDialog;
import com.yy.android.sniper.api.event.EventCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 举报的统一实现
 */
public class ReportPopupDialog extends CommonPopupDialog implements EventCompat {

    private static final String TAG = "ReportPopupDialog";
    // 以下参数会传给举报接口
    private int type;
    private long chid;
    private long suid;
    private String content;
    private String extParUrlEncoder;
    private String extProductorParm;
    private Map<String, String> extendInfo;
    /**
     * Overwritten by whichever category button was tapped last. It is read only when the reason
     * dialog is created, which happens immediately after that write.
     */
    protected int style;
    private OnReportItemClickListener mOnReportItemClickListener;
    private LoveReportListener mBeforeListener;
    private ParmRewriteStrategy mParmRewriteStrategy;
    private Context mContext;
    /**
     * Read by getReportItem during init, so it only takes effect when assigned before init. The
     * first constructor never assigns it, so the sound item always appears there.
     */
    private boolean mIfNeedSoundItem = true;//声音违规item默认显示

    /**
     * No message line is set here. The listener passed in is captured and later forwarded to every
     * reason dialog this menu opens.
     */
    public ReportPopupDialog(Context context, LoveReportListener beForeListener) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel), null));
        mContext = context;
        mBeforeListener = beForeListener;
        init();
    }

    /**
     * The flag must be assigned before init builds the list. mBeforeListener stays null unless
     * setLoveReportListener is called before a category is tapped.
     */
    public ReportPopupDialog(Context context,boolean ifNeedSoundItem) {
        super(0, context, null, null, new ButtonItem(context.getString(R.string.str_report_button_cancel),null));
        mIfNeedSoundItem = ifNeedSoundItem;
        mContext = context;
        setMessage("请选取举报类型");
        init();
    }


    /**
     * Each button's click handler stores its style code and then opens the reason dialog, so the
     * dialog always sees the style of the button just pressed. Items are ordered politics, vulgar,
     * ad, insult, optional sound, then other, so "other" is always last.
     */
    private List<ButtonItem> getReportItem(final Context context) {
        ButtonItem item1 = new ButtonItem(context.getString(R.string.str_report_button_politics),
            new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    setStyleInner(ReportConstant.Style.POLITICS);
                    showReportReasonPopupWindow();
                }
            });

        ButtonItem item2 = new ButtonItem(context.getString(R.string.str_report_button_porn_vulgar),
            new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    setStyleInner(ReportConstant.Style.VULGAR);
                    showReportReasonPopupWindow();
                }
            });

        ButtonItem item3 = new ButtonItem(context.getString(R.string.str_report_button_ad),
            new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    setStyleInner(ReportConstant.Style.ADVERTISEMENT);
                    showReportReasonPopupWindow();
                }
            });

        ButtonItem item4 = new ButtonItem(context.getString(R.string.str_report_button_insult),
            new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    setStyleInner(ReportConstant.Style.ABUSE);
                    showReportReasonPopupWindow();
                }
            });

        ButtonItem item6 = new ButtonItem(context.getString(R.string.str_report_button_sound_violation),
            new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    setStyleInner(ReportConstant.Style.SOUND);
                    showReportReasonPopupWindow();
                }
            });

        ButtonItem item5 = new ButtonItem(context.getString(R.string.str_report_button_other),
            new ButtonItem.OnClickListener() {
                @Override
                public void onClick() {
                    setStyleInner(ReportConstant.Style.OTHER);
                    showReportReasonPopupWindow();
                }
            });

        List<ButtonItem> list = new ArrayList<>();
        list.add(item1);
        list.add(item2);
        list.add(item3);
        list.add(item4);
        // With the sound item enabled the list has six entries; without it, five.
        if(mIfNeedSoundItem) {
            list.add(item6);
        }
        list.add(item5);
        return list;
    }


    /**
     * A divider goes before every item except the first, so n items get n−1 dividers; for example,
     * six items get five dividers. mContentView comes from CommonPopupDialog and is made visible
     * before items are added.
     */
    private void init() {
        List<ButtonItem> buttonItemList = getReportItem(mContext);
        if (buttonItemList == null) {
            return;
        }

        mContentView.setVisibility(View.VISIBLE);
        for (int i = 0; i < buttonItemList.size(); i++) {
            if (i != 0) {
                addDivider();
            }
            addItem(buttonItemList.get(i));
        }
    }

    /**
     * The current field values and listeners are passed by value into a new dialog. Changes made
     * here after it opens do not reach it. setIsOnePiece(false) means the live-room hint is never
     * turned on from this path.
     */
    protected void showReportReasonPopupWindow() {
        ReportReasonPopupDialog popupDialog = new ReportReasonPopupDialog(mContext, type, style, chid, suid, content, extParUrlEncoder, extProductorParm, extendInfo, mOnReportItemClickListener, mBeforeListener, mParmRewriteStrategy);
        popupDialog.setIsOnePiece(false);
        popupDialog.setCancelable(true);
        popupDialog.setCanceledOnTouchOutside(true);
        popupDialog.show();
    }

    private void setStyleInner(int style) {
        this.style = style;
    }

    @Override
    public void onEventBind() {

    }

    @Override
    public void onEventUnBind() {

    }

    /**
     * Called by the reason dialog after it dismisses itself, with the chosen style and the typed
     * reason.
     */
    public interface LoveReportListener {
        void onSendClicked(int _style, String _reportReason);
    }

    /**
     * Called by the reason dialog once the network check passes, before it dismisses and before
     * LoveReportListener fires.
     */
    public interface OnReportItemClickListener {
        void onReportItemClick(int _style, String _reportReason);
    }

    /**
     * Handed on to ReportReasonPopupDialog and stored there. Each method receives the chosen style
     * along with the original type, chid or extProductorParm value.
     */
    public interface ParmRewriteStrategy {
        int rewriteTypeParm(int _style, int _type);

        long rewriteChidParm(int _style, long _chid);

        String rewriteExtProductorParm(int _style, String _extProductorParm);
    }

    /**
     * Only affects reason dialogs opened after this call, because each dialog captures the
     * listener when it is created.
     */
    public void setLoveReportListener(LoveReportListener mBeforeListener) {
        this.mBeforeListener = mBeforeListener;
    }
}
