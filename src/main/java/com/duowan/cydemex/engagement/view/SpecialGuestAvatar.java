/*
 * Draws one of the two special guest seats, RICH or CRYSTAL, as a GuestAvatar whose seat
 * background, text colours, badge backgrounds and label alignment depend on the guestType field.
 * setGusestType sets that field and applies the per-type colours and alignment. setUid,
 * showUnSelectState, showSelectState, setLover and onGuestLeave then switch on it, so
 * setGusestType has to be called before any of them. The seat also has a countdown text with an
 * animated image, shown by setTimeTxt and hidden by hideTimeTxt, and it turns showSeq and
 * setChorusState into no-ops.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.R;
import com.duowan.lovebase.utils.DimensionUtil;
import com.duowan.cydemex.util.Image;
import nativemap.java.Types;

public class SpecialGuestAvatar extends GuestAvatar {

    /**
     * setLover compares its argument with these two values and shows the rich or crystal string
     * instead of a number when one matches.
     */
    public static final int CRYSTAL_INDEX = 20;
    public static final int RICH_INDEX = 21;

    public enum GuestType {
        RICH, CRYSTAL,
    }

    /**
     * Seat background, switched between the occupied, empty and leave drawables of the current
     * guestType.
     */
    private ImageView bgImg;

    /**
     * Its drawable must be an AnimationDrawable, because setTimeTxt and hideTimeTxt cast it to
     * one.
     */
    private ImageView competeImg;
    private TextView timeTxt;

    /**
     * Null until setGusestType runs. Switching on a null enum throws NullPointerException, so the
     * switches in setUid, showUnSelectState, showSelectState, setLover and onGuestLeave depend on
     * it being set first.
     */
    GuestType guestType;

    public SpecialGuestAvatar(Context context) {
        // Chains to the two-argument constructor, which inflates engagement_special_guest_avatar
        // through the parent.
        this(context, null);
        setEnabled(true);
    }

    public SpecialGuestAvatar(Context context, AttributeSet attrs) {
        super(context, attrs, R.layout.engagement_special_guest_avatar);
        setEnabled(true);
    }

    @Override
    protected void initView(View view) {
        // After the parent's own lookups, finds the compete image, countdown text and seat
        // background that only this layout supplies.
        super.initView(view);
        competeImg = (ImageView) view.findViewById(R.id.guest_compete);
        timeTxt = (TextView) view.findViewById(R.id.guest_avatar_time);
        bgImg = (ImageView) view.findViewById(R.id.guest_avatar_bg);
    }

    @Override
    public void setEnabled(boolean enable) {
        super.setEnabled(enable);
    }

    @Override
    public void setUid(long uid) {
        super.setUid(uid);
        // A positive uid shows the avatar and the occupied seat drawable. Zero or a negative uid
        // hides the avatar with GONE and shows the empty seat drawable of the current type.
        if (uid > 0) {
            mAvatar.setVisibility(View.VISIBLE);

            switch (guestType) {
                case RICH:
                    bgImg.setImageResource(R.drawable.engagement_rich_seat);
                    break;
                case CRYSTAL:
                    bgImg.setImageResource(R.drawable.engagement_crystal_seat);
                    break;
                default:
                    break;
            }
        } else {
            mAvatar.setVisibility(View.GONE);
            switch (guestType) {
                case RICH:
                    bgImg.setImageResource(R.drawable.engagement_rich_seat_empty);
                    break;
                case CRYSTAL:
                    bgImg.setImageResource(R.drawable.engagement_crystal_seat_empty);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void selectLoveButton(boolean needSelect) {
        // Size and padding are reset here because showHostControlLoveButton leaves a 10sp size and
        // a 10dp left padding on the same button.
        mLove.setTextSize(12f);
        mLove.setPadding(0, 0, 0, 0);
        // Both branches pick the same gender colour, blue for Gender.MAN and red otherwise, and
        // differ only in text: true shows engagement_unSelect and false shows engagement_select.
        // This colour replaces the per-type colour that setGusestType put on mLove.
        if (needSelect) {
            if (mGender == Gender.MAN) {
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
            } else {
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
            }
            mLove.setText(getResources().getString(R.string.engagement_unSelect));
        } else {
            if (mGender == Gender.MAN) {
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_blue));
            } else {
                mLove.setTextColor(getResources().getColor(R.color.engagement_textColor_red));
            }
            mLove.setText(getResources().getString(R.string.engagement_select));
        }
    }

    @Override
    public void showSeq() {

    }

    @Override
    public void showLoveButton(boolean isLoveButtonVisible) {
        // The love button and the guest name share one spot, and exactly one is VISIBLE. The other
        // is INVISIBLE, not GONE, so it keeps its space in the layout.
        if (isLoveButtonVisible) {
            mLove.setVisibility(VISIBLE);
            mGuestName.setVisibility(INVISIBLE);
        } else {
            mLove.setVisibility(INVISIBLE);
            mGuestName.setVisibility(VISIBLE);
        }
    }

    @Override
    public void showHostControlLoveButton(boolean isSelected, boolean isSingle) {
        super.showHostControlLoveButton(isSelected, isSingle);
        // Set after the parent call, so this padding and 10sp size win over whatever the parent
        // applied; selectLoveButton resets them to 12sp and zero padding.
        mLove.setPadding(DimensionUtil.dipToPx(getContext(), 10), 0, 0, 0);
        mLove.setTextSize(10f);
    }

    @Override
    public void setChorusState(boolean solo, Types.SGuestSeatInfo guestSeatInfo) {
    }

    @Override
    public void showUnSelectState() {
        mStateText.setText(getResources().getString(R.string.engagement_unSelect_state));
        // White replaces the per-type colour that setGusestType gave mStateText, and
        // showSelectState sets the per-type colour back.
        mStateText.setTextColor(getResources().getColor(R.color.engagement_textColor_white));
        mStateText.setVisibility(VISIBLE);
        switch (guestType) {
            case RICH:
                mStateText.setBackgroundResource(R.drawable.engagement_rich_unselect_state);
                break;
            case CRYSTAL:
                mStateText.setBackgroundResource(R.drawable.engagement_crystal_unselect_state);
                break;
            default:
                break;
        }
    }

    @Override
    public void showSelectState() {
        mStateText.setText(getResources().getString(R.string.engagement_select_state));
        mStateText.setVisibility(VISIBLE);
        switch (guestType) {
            case RICH:
                mStateText.setBackgroundResource(R.drawable.engagement_rich_select_state);
                mStateText.setTextColor(getResources().getColor(R.color.engagement_rich_txt_color));
                break;
            case CRYSTAL:
                mStateText.setBackgroundResource(R.drawable.engagement_crystal_select_state);
                mStateText.setTextColor(getResources().getColor(R.color.engagement_crystal_txt_color));
                break;
            default:
                break;
        }
    }

    @Override
    public void setLover(long lover) {
        // A negative lover clears and hides the label and leaves mStateText alone. Zero or more
        // shows the label and hides mStateText. 21 and 20 show the rich and crystal strings, and
        // any other value is shown one-based, so lover 4 is formatted with 5.
        if (lover >= 0) {
            if (lover == RICH_INDEX) {
                mLoveText.setText(R.string.engagement_rich);
            } else if (lover == CRYSTAL_INDEX) {
                mLoveText.setText(R.string.engagement_crystal);
            } else {
                mLoveText.setText(String.format("选%d", lover + 1));
            }
            // The label background uses the same select-state drawable as showSelectState for this
            // seat type.
            switch (guestType) {
                case RICH:
                    mLoveText.setBackgroundResource(R.drawable.engagement_rich_select_state);
                    break;
                case CRYSTAL:
                    mLoveText.setBackgroundResource(R.drawable.engagement_crystal_select_state);
                    break;
                default:
                    break;
            }
            mLoveText.setVisibility(View.VISIBLE);
            mStateText.setVisibility(View.INVISIBLE);
        } else {
            mLoveText.setText("");
            mLoveText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setAvatar(String url) {
        // Stores the url, starts loading it into mAvatar and shows the avatar even if setUid had
        // hidden it.
        this.mUrl = url;
        Image.loadAvatar(url, mAvatar);
        mAvatar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void clean() {
        // Puts the default portrait back, cancels any display task still pending for mAvatar
        // through Image.cancelDisplayTask, then hides the avatar.
        super.clean();
        mAvatar.setImageResource(R.drawable.default_portrait);
        Image.cancelDisplayTask(mAvatar);
        mAvatar.setVisibility(View.GONE);
    }

    /**
     * RICH aligns the state and love labels to the parent's right edge and CRYSTAL to its left.
     * Both give the name, the two labels and the love button the type's text colour. addRule edits
     * the labels' existing LayoutParams objects in place.
     */
    public void setGusestType(GuestType type) {
        guestType = type;
        RelativeLayout.LayoutParams stateLp = (RelativeLayout.LayoutParams) mStateText.getLayoutParams();
        RelativeLayout.LayoutParams loveLp = (RelativeLayout.LayoutParams) mLoveText.getLayoutParams();
        switch (type) {
            case RICH:
                stateLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                loveLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                int color = getResources().getColor(R.color.engagement_rich_txt_color);
                mGuestName.setTextColor(color);
                mLoveText.setTextColor(color);
                mStateText.setTextColor(color);
                mLove.setTextColor(color);
                break;
            case CRYSTAL:
                stateLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                loveLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                color = getResources().getColor(R.color.engagement_crystal_txt_color);
                mGuestName.setTextColor(color);
                mLoveText.setTextColor(color);
                mStateText.setTextColor(color);
                mLove.setTextColor(color);
                break;
            default:
                break;
        }
    }

    /**
     * Only a CRYSTAL seat has a leave drawable; for RICH the background stays as it was.
     */
    public void onGuestLeave() {
        switch (guestType) {
            case CRYSTAL:
                bgImg.setImageResource(R.drawable.engagement_crystal_leave);
                break;
            default:
                break;
        }
    }

    public void setTimeTxt(String time) {
        timeTxt.setVisibility(View.VISIBLE);
        competeImg.setVisibility(View.VISIBLE);
        // A running AnimationDrawable ignores start, so it is stopped first to make every call
        // replay the animation from its first frame.
        AnimationDrawable animationDrawable = (AnimationDrawable) competeImg.getDrawable();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        animationDrawable.start();
        timeTxt.setText(time);
    }

    public void hideTimeTxt() {
        // Stops the animation if it is running, then hides both views; the next setTimeTxt starts
        // it again.
        AnimationDrawable animationDrawable = (AnimationDrawable) competeImg.getDrawable();
        if (animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        timeTxt.setVisibility(View.GONE);
        competeImg.setVisibility(View.GONE);
    }
}
