/*
 * Shows a special guest seat on top of GuestAvatar with its own layout. It always allows the hat
 * and adds a background image and a second label, nameView, for selection state. setUid switches
 * the background and avatar visibility by whether the uid is positive. setName shows or hides the
 * inherited name view, and setLover writes the selection label.
 */
package com.duowan.cydemex.engagement.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.duowan.cydemex.R;

/**
 * des: 特殊嘉宾组件
 */
public class SpecialGuestAvatar extends GuestAvatar {

    private ImageView avatarBg;
    protected TextView nameView;

    public SpecialGuestAvatar(Context context) {
        this(context, null);
    }

    public SpecialGuestAvatar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpecialGuestAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.cydemex_engagement_special_guest_avatar);
    }

    @Override
    protected boolean canShowHat() {
        return true;
    }

    @Override
    protected void resetToEmptySeat() {
        super.resetToEmptySeat();
        ((AppCompatImageView) avatar).setVisibility(GONE);
        name.setVisibility(GONE);
        nameView.setVisibility(GONE);
    }

    @Override
    protected void bindViews(View contextView) {
        // Own views are assigned before super.bindViews, so they are already set if anything that
        // call runs reaches this class's overrides.
        avatarBg = findViewById(R.id.guest_avatar_bg);
        nameView = findViewById(R.id.guest_select_name);
        super.bindViews(contextView);
    }

    @Override
    public void showSelectState() {
        nameView.setText(getResources().getString(R.string.cydemex_engagement_select_state));
        nameView.setVisibility(VISIBLE);
    }

    @Override
    public void showUnselectState() {
        nameView.setText(getResources().getString(R.string.cydemex_engagement_unSelect_state));
        nameView.setVisibility(VISIBLE);
    }

    @Override
    public int getActivityGiftEffectiveSvgaViewId() {
        return R.id.cydemex_engagement_activity_gift_special_svga_iv;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
    }

    @Override
    public void setLover(long lover) {
        // Negative means unselected. 20 and 21 write a resource string into the name view, not
        // nameView. Other values write a 1-based pick, so 0 gives "选1" and 4 gives "选5". nameView
        // is made visible in every non-negative case, even when its text is left unchanged.
        if(lover >= 0){
            if(lover == 21){
                this.name.setText(R.string.cydemex_engagement_rich);
            }else if (lover == 20){
                this.name.setText(R.string.cydemex_engagement_crystal);
            }else{
                this.nameView.setText(String.format("选%d", lover + 1));
            }
            this.nameView.setVisibility(VISIBLE);
        }else {
            showUnselectState();
        }
    }

    @Override
    public void setName(String name) {
        // null, or the empty-seat resource string, hides both labels and leaves defaultName
        // unchanged.
        if (name != null && !name.equals(getResources().getString(R.string.cydemex_engagement_empty_seat))) {
            this.defaultName = name;
            this.name.setVisibility(VISIBLE);
            this.name.setText(defaultName);
        } else {
            this.name.setVisibility(GONE);
            this.nameView.setVisibility(GONE);
        }
    }

    @Override
    public void setUid(long uid) {
        this.lastUid = this.uid;
        this.uid = uid;

        // 0 or a negative uid counts as empty: the avatar turns INVISIBLE, the empty-seat
        // background is shown and the name text becomes "我".
        if (this.uid > 0) {
            ((AppCompatImageView) this.avatar).setVisibility(VISIBLE);
            this.avatarBg.setImageResource(R.drawable.cydemex_engagement_rich_bg);
        } else {
            ((AppCompatImageView) this.avatar).setVisibility(INVISIBLE);
            this.avatarBg.setImageResource(R.drawable.cydemex_engagement_rich_seat_empty);
            this.name.setText("我");
        }
    }
}
