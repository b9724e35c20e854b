/*
 * Join or leave control for a fight: it inflates a layout with two buttons, shows one at a time
 * and forwards their clicks to a single OnControlClickListener. The owner switches states by
 * calling showJoinNoStartBtn, which gives a disabled placeholder and is also applied at
 * construction. The other state calls are showJoinBtn, an enabled join button styled by the user's
 * sex, and showJoinCancelBtn, a leave button with an optional waiting look. Only the waiting flag
 * survives instance-state save and restore; button looks follow whichever show method runs next.
 */
package com.duowan.cydemex.engagement.fight.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.util.ModelUtil;
import nativemap.java.Types;

public class FightControlView extends FrameLayout {
    /**
     * Bundle keys for the parent's saved state and the waiting flag.
     */
    private static final String SUPER = "SUPER";
    private static final String TAG = "FightControlView";
    private static final String ISWAITTING = "ISWAITTING";
    View guestControlView;
    Button mJoinBtn;
    Button mJoinedBtn;
    private OnControlClickListener mOnControlClickListener;
    /**
     * Read once at construction. It stays null if the person model had no base info then, which
     * gives the woman background in showJoinBtn.
     */
    private Types.TSex mSex;
    private boolean mIsWaitting;


    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent state so onRestoreInstanceState can unpack it under the same key.
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER, super.onSaveInstanceState());
        bundle.putBoolean(ISWAITTING, mIsWaitting);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State not in this Bundle form goes straight to the parent.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable(SUPER));
            mIsWaitting = bundle.getBoolean(ISWAITTING, false);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    public FightControlView(@NonNull Context context) {
        this(context, null);
    }

    public FightControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FightControlView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attaching to this view lets findView look the buttons up directly. showJoinNoStartBtn
        // must run after findView because it touches both buttons.
        LayoutInflater.from(context).inflate(R.layout.battle_enter, this, true);
        findView();
        showJoinNoStartBtn();
        if (ModelUtil.getModel(PersonModel.class).getMyPersonBaseInfo() != null) {
            mSex = ModelUtil.getModel(PersonModel.class).getMyPersonBaseInfo().sex;
        }
    }


    private void findView() {
        guestControlView = findViewById(R.id.engagement_main_action);
        mJoinBtn = (Button) findViewById(R.id.engagement_main_join);
        mJoinedBtn = (Button) findViewById(R.id.engagement_main_joined);
        // Both listeners read mOnControlClickListener at click time, so it can be set or replaced
        // after construction; clicks before that are dropped.
        mJoinBtn.setOnClickListener(new
                                            OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    if (mOnControlClickListener != null) {
                                                        mOnControlClickListener.onJoinClick(v);
                                                    }
                                                }
                                            });
        mJoinedBtn.setOnClickListener(new
                                              OnClickListener() {
                                                  @Override
                                                  public void onClick(View v) {
                                                      if (mOnControlClickListener != null) {
                                                          mOnControlClickListener.onLeaveClick(v);
                                                      }
                                                  }
                                              });

    }


    public void showJoinBtn() {
        mIsWaitting = false;
        if (mSex == Types.TSex.EMale) {
            mJoinBtn.setBackgroundResource(R.drawable.engagement_join_btn_man_normal);
        } else {
            mJoinBtn.setBackgroundResource(R.drawable.engagement_join_btn_woman_normal);
        }
        mJoinBtn.setText("我要上场");
        mJoinedBtn.setVisibility(View.GONE);
        mJoinBtn.setVisibility(View.VISIBLE);
        mJoinBtn.setEnabled(true);
    }

    /**
     * True sets the waiting background and marks the view waiting; false sets the joined
     * background. The join button is hidden either way, and neither button's enabled state changes
     * here.
     */
    public void showJoinCancelBtn(boolean isWatting) {
        this.mIsWaitting = isWatting;
        mJoinedBtn.setBackgroundResource(isWatting ? R.drawable.engagement_wait_btn : R.drawable.pk_joined_btn);
        mJoinedBtn.setVisibility(View.VISIBLE);
        mJoinBtn.setVisibility(View.GONE);
        
    }
    
    public boolean isWaittingState(){
      return mIsWaitting;
    }

    public void showJoinNoStartBtn() {
        mIsWaitting = false;
        // Unless a subclass overrides userInSeat to return true, the placeholder steps below run
        // on every call.
        if (userInSeat()) {
            return;
        }

        mJoinBtn.setBackgroundResource(R.drawable.pk_not_start_btn);
        mJoinBtn.setVisibility(View.VISIBLE);
        mJoinedBtn.setVisibility(View.GONE);
        // Disabled and blank, so it shows only the not-started background and ignores clicks until
        // showJoinBtn re-enables it.
        mJoinBtn.setEnabled(false);
        mJoinBtn.setText("");
    }

    public void setOnControlClickListener(OnControlClickListener onControlClickListener) {
        this.mOnControlClickListener = onControlClickListener;
    }


    public boolean userInSeat() {
        return false;
    }


    public interface OnControlClickListener {
        void onJoinClick(View v);

        void onLeaveClick(View v);
    }
}
