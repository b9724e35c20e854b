/*
 * Shows a banner for users entering or leaving a channel, one message at a time from a queue.
 * `startComeUserAnimation(message, type)` queues at the head for type 0 and at the tail otherwise.
 * `isShowingCommingUser` keeps a second playback loop from starting. Each run of the enter
 * animation pops the head message and renders it at animation start; after the animation ends the
 * banner holds for 2 s, hides, and replays while the queue is non-empty. Registration with
 * `NotificationCenter` follows attach and detach.
 */
package com.duowan.cydemex.engagement.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.duowan.cydemex.GlobalAppManager;
import com.duowan.cydemex.R;
import com.duowan.yylove.engagement.data.InOutMessage;
import com.duowan.cydemex.engagement.plugin.PluginModel;
import com.duowan.yylove.engagement.view.viewcallback.InOutChannelViewCallback;
import com.duowan.cydemex.util.StringUtils;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

public class InOutChannelView extends RelativeLayout implements InOutChannelViewCallback {
    private Animation animationEnter;
    private static final long DELAY_TIME = 2000;
    /**
     * True from the first queued message until a playback finds the queue empty.
     */
    private boolean isShowingCommingUser = false;
    private TextView levelView;
    private TextView inOutUserView;
    private ImageView mDecorationView;
    /**
     * Index 0 is the next message shown.
     */
    private List<InOutMessage> inOutMessages = new ArrayList<>();

    public InOutChannelView(Context context) {
        this(context, null);
    }

    public InOutChannelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InOutChannelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.in_out_channel_view_layout, this);
        levelView = (TextView) view.findViewById(R.id.tv_user_level);
        inOutUserView = (TextView) view.findViewById(R.id.tv_come_leave_user);
        mDecorationView = (ImageView) view.findViewById(R.id.iv_decoration);
        // One `Animation` is reused for every message, and its listener drives the whole display
        // loop.
        animationEnter = AnimationUtils.loadAnimation(context, R.anim.misc_come_in_user);
        animationEnter.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                setVisibility(View.VISIBLE);
                isShowingCommingUser = true;
                // Popping at start rather than at enqueue means a type-0 message added during a
                // display goes next.
                if (inOutMessages != null && inOutMessages.size() > 0) {
                    InOutMessage inOutMessage = inOutMessages.remove(0);
                    InOutChannelView.this.inOutMessageShow(inOutMessage);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Holds the banner 2000 ms, hides it, then either restarts the animation (which
                // shows it again and pops the next message) or ends the loop.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setVisibility(View.GONE);
                        if (inOutMessages != null && inOutMessages.size() > 0) {
                            startComeUserAnimation();
                        } else {
                            isShowingCommingUser = false;
                        }
                    }
                }, DELAY_TIME);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotificationCenter.INSTANCE.addObserver(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        clearAnimation();
        NotificationCenter.INSTANCE.removeObserver(this);
        super.onDetachedFromWindow();
    }

    private void inOutMessageShow(InOutMessage inOutMessage) {
        if (inOutMessage == null) {
            return;
        }
        int res;
        // Level buckets by upper bound; for example, level 25 gets the ≤30 drawable and 61 gets
        // the above-60 one. Levels ≤0 pick the ≤10 drawable, but the badge is hidden below.
        if (inOutMessage.level <= 10) {
            res = R.drawable.level_10_bg_ic;
        } else if (inOutMessage.level <= 20) {
            res = R.drawable.level_20_bg_ic;
        } else if (inOutMessage.level <= 30) {
            res = R.drawable.level_30_bg_ic;
        } else if (inOutMessage.level <= 40) {
            res = R.drawable.level_40_bg_ic;
        } else if (inOutMessage.level <= 50) {
            res = R.drawable.level_50_bg_ic;
        } else if (inOutMessage.level <= 60) {
            res = R.drawable.level_60_bg_ic;
        } else {
            res = R.drawable.level_60_more_bg_ic;
        }
        if (inOutMessage.level <= 0) {
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
            levelView.setText("LV" + inOutMessage.level);
            levelView.setBackgroundResource(res);
        }
        int horPadding = getResources().getDimensionPixelSize(R.dimen.rhythm_6);
        int horPaddingDecoration = getResources().getDimensionPixelSize(R.dimen.rhythm_16);
        int verPadding = getResources().getDimensionPixelSize(R.dimen.rhythm_4);
        // Nicks over 8 characters become 8 plus "...", 11 in all, and null or empty become "", so
        // the `length()` calls in the span maths below never see null. This writes into the
        // message object itself.
        if (!StringUtils.isNullOrEmpty(inOutMessage.nick)) {
            if (inOutMessage.nick.length() > 8) {
                inOutMessage.nick = inOutMessage.nick.substring(0, 8).concat("...");
            }
        } else {
            inOutMessage.nick = "";
        }
        // The decoration caster's nick is cut to 8 characters with no ellipsis.
        if (!StringUtils.isNullOrEmpty(inOutMessage.decorationCasterNick)) {
            if (inOutMessage.decorationCasterNick.length() > 8) {
                inOutMessage.decorationCasterNick = inOutMessage.decorationCasterNick.substring(0, 8);
            }
        } else {
            inOutMessage.decorationCasterNick = "";
        }
        // Leave text is levelDesc + nick + leave string, with only the nick coloured. Example:
        // levelDesc of length 3 and nick "Alice" give a span of 3..8.
        if (!inOutMessage.enter) {
            SpannableString spannableString = new SpannableString(inOutMessage.levelDesc + inOutMessage.nick + getString(R.string.leave_channel));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6ebeff")), inOutMessage.levelDesc.length(), inOutMessage.levelDesc.length() + inOutMessage.nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mDecorationView.setVisibility(View.GONE);
            inOutUserView.setPadding(horPadding, verPadding, horPadding, verPadding);
            inOutUserView.setText(spannableString);
        } else if (inOutMessage.decorationId > 0) {
            String decorationName = GlobalAppManager.getModel(PluginModel.class).getDecorationName(inOutMessage.decorationId);
            SpannableString spannableString = new SpannableString(inOutMessage.nick + getString(R.string.new_come_top) + inOutMessage.decorationCasterNick + getString(R.string.new_come_guan) + decorationName + getString(R.string.new_come_this));
            int startIndex = 0;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6ebeff")), startIndex, startIndex + inOutMessage.nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += inOutMessage.nick.length();
            startIndex += 2;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6ebeff")), startIndex, startIndex + inOutMessage.decorationCasterNick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startIndex += inOutMessage.decorationCasterNick.length();
            startIndex += 3;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6ebeff")), startIndex, startIndex + decorationName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inOutUserView.setPadding(horPaddingDecoration, verPadding, horPadding, verPadding);
            inOutUserView.setText(spannableString);
            mDecorationView.setVisibility(View.VISIBLE);
            GlobalAppManager.getModel(PluginModel.class).showHangDecoration(mDecorationView, inOutMessage.decorationId);
        } else {
            // Plain entry. The nick span starts at levelDesc length + 2, which assumes
            // `new_come_1` is 2 characters long.
            SpannableString spannableString = new SpannableString(getString(R.string.new_come_1) + inOutMessage.levelDesc + inOutMessage.nick + getString(R.string.new_come_this));
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#6ebeff")), inOutMessage.levelDesc.length() + 2, inOutMessage.levelDesc.length() + 2 + inOutMessage.nick.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            inOutUserView.setPadding(horPadding, verPadding, horPadding, verPadding);
            mDecorationView.setVisibility(View.GONE);
            StringBuilder sb = new StringBuilder().append(getString(R.string.new_come_1)).append(inOutMessage.levelDesc);
            inOutUserView.setText(spannableString);
        }
    }

    private String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * When `isPureColor` is set, `locationX` is applied as the text colour. The drawable always
     * replaces the text background.
     */
    @Override
    public void adaptTheme(Drawable drawable, boolean isPureColor, int locationX) {
        if (isPureColor) {
            inOutUserView.setTextColor(locationX);
        }
        inOutUserView.setBackgroundDrawable(drawable);
    }

    @Override
    public void startComeUserAnimation(InOutMessage inOutMessage, int type) {
        // Type 0 jumps the queue and everything else waits in arrival order.
        if (type == 0) {
            inOutMessages.add(0, inOutMessage);
        } else {
            inOutMessages.add(inOutMessage);
        }
        // The first message starts the loop after 200 ms. The queue is checked again then because
        // `clearInOutMessages` may have emptied it.
        if (!isShowingCommingUser) {
            isShowingCommingUser = true;
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (inOutMessages.size() > 0) {
                        InOutChannelView.this.startComeUserAnimation();
                    } else {
                        isShowingCommingUser = false;
                    }
                }
            }, 200);
        }
    }

    /**
     * Restarting the shared animation fires `onAnimationStart` again, which is where the next
     * message is popped and rendered.
     */
    private void startComeUserAnimation() {
        this.startAnimation(animationEnter);
    }

    @Override
    public void clearInOutMessages() {
        // Does not stop the banner on screen. The loop ends at its next check, which finds the
        // queue empty.
        inOutMessages.clear();
    }
}
