/*
 * Shows one player's result seat: avatar grayed on a loss, border color, name and an optional MVP
 * badge. setData copies the given FightResultData into a fresh object owned by this view and then
 * calls refreshView, which reads only that copy, so refreshView must not run before setData.
 */
package com.yy.love.allador.view.widget;

import view.badge.LoveBadge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.cydemex.R;
import com.duowan.cydemex.playmodel.allador.entity.FightResultData;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.engagement.fight.view.GrayCircleImageView;
import app.login.LoginFacade;

/**
 * 战斗结果中的单个玩家View
 */
public class FightResultPersonView extends FrameLayout {
    GrayCircleImageView seatImage;
    TextView nameView;
    ImageView mvpView;
    Context context;
    /**
     * Private copy made in setData; null until the first setData call.
     */
    FightResultData data;

    public FightResultPersonView(@NonNull Context context) {
        this(context, null);
    }

    public FightResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        View itemView = LayoutInflater.from(context).inflate(R.layout.cydemex_fight_result_person, this, true);
        bindViews(itemView);
    }

    private void bindViews(View itemView) {
        seatImage = itemView.findViewById(R.id.result_seat);
        nameView = itemView.findViewById(R.id.result_name);
        mvpView = itemView.findViewById(R.id.iv_mvp);
    }


    public void refreshView() {
        if (data.isWin()) {
            seatImage.setGray(false);
        } else {
            seatImage.setGray(true);
        }

        String portrait = data.getPortrait();
        // A null portrait is replaced by an empty string before it is passed to
        // ImageApi.loadImage2.
        if (portrait == null) {
            portrait = "";
        }
        // Uid 0 marks an empty seat: the fixed placeholder text and the empty-seat drawable are
        // shown and no portrait is loaded.
        if (data.getUid() == 0) {
            nameView.setText("未上座");
            seatImage.setImageResource(R.drawable.cydemex_auction_seat_empty_waiting);
        } else {

            // When the uid matches the logged-in user, the name is replaced by a fixed self label;
            // the portrait loads the same way in both branches.
            if (data.getUid() != 0 && data.getUid() == LoginFacade.instance.myUid()) {
                ImageApi.loadImage2(portrait, seatImage);
                nameView.setText("我");
            } else {
                ImageApi.loadImage2(portrait, seatImage);
                nameView.setText(data.getName());
            }
        }

        setSeatColor(data.getColor());

        // Visibility is set on every refresh, so a reused view hides the badge when the new data
        // is not MVP.
        mvpView.setVisibility(data.isMVP() ? VISIBLE : GONE);
        if (data.isMVP()) {
            mvpView.setBackgroundResource(LoveBadge.MVP.backgroundRes);
            mvpView.setImageResource(LoveBadge.MVP.icon.iconRes);
            // Width and height come from the badge icon definition and are applied only when the
            // view already has layout params.
            if (mvpView.getLayoutParams() != null) {
                ViewGroup.LayoutParams lp = mvpView.getLayoutParams();
                lp.width = LoveBadge.MVP.icon.width;
                lp.height = LoveBadge.MVP.icon.height;
                mvpView.setLayoutParams(lp);
            }

        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setData(FightResultData dataIn) {
        // Fields are copied one by one, so later changes to the caller's object do not alter this
        // view until setData is called again.
        this.data = new FightResultData();
        data.setUid(dataIn.getUid());
        data.setName(dataIn.getName());
        data.setWoman(dataIn.isWoman());
        data.setMVP(dataIn.isMVP());
        data.setPortrait(dataIn.getPortrait());
        data.setColor(dataIn.getColor());
        data.setWin(dataIn.isWin());

        refreshView();
    }


    /**
     * seatColor is a color resource id resolved through getResources().getColor; the cast requires
     * seatImage to be a CircleImageView, whose border then takes that color.
     */
    public void setSeatColor(int seatColor) {
        ((CircleImageView)seatImage).setBorderColor(getResources().getColor(seatColor));
    }
}
