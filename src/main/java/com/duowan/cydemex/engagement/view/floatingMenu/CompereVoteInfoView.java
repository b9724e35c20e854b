/*
 * Shows a host's rank, ticket count and invite code, with one button that either accepts the
 * invite or opens the ranking page. getCompereTicketInfo stores the host id, asks EngagementModel
 * for the ticket info and queries the user's validation status. The answers arrive through the
 * callback methods this view receives after registering with NotificationCenter in its
 * one-argument constructor: onCompereTicketInfo fills the texts, onValidateInfo stores the status
 * and sets the button, and onValidate handles the accept result and asks for the tickets again.
 */
package com.duowan.cydemex.engagement.view.floatingMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.yylove.act.Callback;
import com.duowan.yylove.act.CydeMexStarAct;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.yylove.engagement.WebActivity;
import com.duowan.cydemex.engagement.notification.EngagementCallbacks;
import com.duowan.cydemex.prelogin.LoginActivity;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.cydemex.vl.VLApplication;
import com.yy.androidlib.util.notification.NotificationCenter;

import nativemap.java.NativeMapModel;
import nativemap.java.Types;

/**
 * 签约主播投票信息
 */
public class CompereVoteInfoView extends FrameLayout implements View.OnClickListener, Callback.OnQueryValidateUserInfo, Callback.OnValidateInviteCode, EngagementCallbacks.CompereInviteCallback {
    private TextView compereSortTv;
    private TextView compereTicketsTv;
    private TextView inviteCodeTv;

    private TextView acceptInvite;
    private View acceptedInvite;
    private View sortedLink;
    /**
     * Host id from the last getCompereTicketInfo call; used by the accept action and the ticket
     * refresh in onValidate.
     */
    private long mCompareId;
    private EngagementModel mEngagementModel;
    private final String SORTURL = "";
    /**
     * Starts at -3 until the first onValidateInfo; onClick reads it to choose between accepting
     * and the ranking link.
     */
    private int mUserVoteStatus = -3;

    public CompereVoteInfoView(Context context) {
        super(context);
        inflate(context, R.layout.view_compere_voteinfo, this);
        // Registration here pairs with the removal in onDetachedFromWindow.
        NotificationCenter.INSTANCE.addObserver(this);
        mEngagementModel = VLApplication.instance().getModelManager().getModel(EngagementModel.class);
        compereSortTv = (TextView) findViewById(R.id.compere_sort_tv);
        compereTicketsTv = (TextView) findViewById(R.id.compere_tickets_tv);
        inviteCodeTv = (TextView) findViewById(R.id.compere_invite_code_tv);
        acceptInvite = (TextView) findViewById(R.id.accept_invite);
        acceptedInvite = findViewById(R.id.accepted_tv);
        sortedLink = findViewById(R.id.sort_link_tv);

        acceptInvite.setOnClickListener(this);
        sortedLink.setOnClickListener(this);
    }

    public CompereVoteInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompereVoteInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accept_invite: {

                // Accepts only when status is 3 and the button still shows the accept label set by
                // onValidateInfo, sending the invite code currently shown.
                if (mUserVoteStatus == 3 && "接受邀请".equals(acceptInvite.getText())) {
                    CydeMexStarAct.validateInviteCode(mCompareId, inviteCodeTv.getText() == null ? "" : inviteCodeTv.getText().toString());
                } else { //排行榜
                    // Otherwise the button acts as the ranking link, except while the status is 0.
                    if (mUserVoteStatus != 0){
                        goSortedLink();
                    }
                }
            }
            break;
            case R.id.sort_link_tv:
                goSortedLink();
                break;
            default:
                break;
        }
    }

    private void goSortedLink() {
        // Login type 1 is sent to the login screen instead of the ranking page.
        if (VLApplication.instance().getModelManager().getModel(PreLoginModel.class).getLoginType() == 1) {
            LoginActivity.navigateForm(getContext());
            return;
        }

        EngagementModel model = VLApplication.instance().getModel(EngagementModel.class);
        if (model != null) {
            Types.SActivityInfo info = model.getActivityInfo(false);
            // The tap does nothing unless the model has activity info with a page URL, which is
            // opened at its rank anchor.
            if (info != null && info.activityPageUrl != null) {
                WebActivity.navigateWithAuthInfoFrom(getContext(), info.activityPageUrl, "#rank", true);
            }
        }
    }

    /**
     * Must run before the callbacks can show anything, since it sets the host id they and onClick
     * use.
     */
    public void getCompereTicketInfo(long compareId) {
        mCompareId = compareId;
        mEngagementModel.getCompereTicket(compareId);
        CydeMexStarAct.queryUserValidateInfo(NativeMapModel.myUid());
    }

    @Override
    public void onValidateInfo(int status) {
        mUserVoteStatus = status;
        // Status 3 offers the accept button plus the separate ranking link; any other status turns
        // the button into the ranking link and hides the extra one.
        switch (mUserVoteStatus) {
            case 3: {
                acceptInvite.setVisibility(VISIBLE);
                acceptedInvite.setVisibility(GONE);
                sortedLink.setVisibility(VISIBLE);
                acceptInvite.setText("接受邀请");
                break;
            }
            default: {
                acceptInvite.setVisibility(VISIBLE);
                acceptedInvite.setVisibility(GONE);
                sortedLink.setVisibility(GONE);
                acceptInvite.setText("排行榜 >");
                break;
            }

        }
    }

    @Override
    public void onCompereTicketInfo(Types.SCompereTicket compereTicket) {
        compereSortTv.setText("" + compereTicket.rank);
        compereTicketsTv.setText("" + compereTicket.ticket);
        // The invite code field shows the host's yyid, which onClick later sends when accepting.
        inviteCodeTv.setText("" + compereTicket.yyid);
    }

    @Override
    public void onValidate(int status) {
        // Status 1 or 2 shows the accepted label and the ranking link; any other result turns the
        // button back into the ranking link.
        switch (status) {
            case 1:
            case 2: {
                acceptInvite.setVisibility(GONE);
                acceptedInvite.setVisibility(VISIBLE);
                sortedLink.setVisibility(VISIBLE);
                break;
            }
            default: {
                acceptInvite.setVisibility(VISIBLE);
                acceptedInvite.setVisibility(GONE);
                sortedLink.setVisibility(GONE);
                acceptInvite.setText("排行榜 >");
                break;
            }

        }
        // Ticket info for the same host is requested again whatever the result.
        mEngagementModel.getCompereTicket(mCompareId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Registration happens only in the constructor, so a view attached again after this no
        // longer receives callbacks.
        NotificationCenter.INSTANCE.removeObserver(this);
    }
}
