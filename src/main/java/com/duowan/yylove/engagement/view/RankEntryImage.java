/*
 * Shows one ranked user's portrait with a rank badge. setRankInfo with a billboard entry records
 * the uid and subscribes a consumer that loads the portrait of the first returned base info,
 * falling back to a drawable chosen by sex on failure. Attaching to and detaching from the window
 * add and drop the bus binding, the NotificationCenter observer and that subscription.
 * Person-base-info bus events for the same uid load the portrait as well, and setRankTextView
 * picks the badge for ranks 1 to 3.
 */
package com.duowan.yylove.engagement.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.yylove.R;
import com.duowan.yylove.user.UserInfoModelManager;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonBaseInfo_EventArgs;
import com.duowan.yylove.user.event.OnPersonInfoListener_OnPersonInfo_EventArgs;
import com.duowan.cydemex.util.Image;
import com.cydemex.mobile.util.RxUtils;
import nativemap.java.Types;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.androidlib.util.notification.NotificationCenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class RankEntryImage extends FrameLayout implements EventCompat {

    private ImageView headerImageView;
    private TextView rankTextView;

    /**
     * Uid of the shown entry; it stays 0 until setRankInfo gets an entry, and bus updates are
     * ignored while it is not positive.
     */
    private long uid;
    /**
     * Pending portrait lookup; if it is still live at detach, it is disposed and cleared so that
     * attach can restart it.
     */
    private Disposable mUserInfoDisposable;
    /**
     * Kept so that onAttachedToWindow can subscribe again with the same callback after a detach
     * cut a live lookup short.
     */
    private Consumer mUserInfoConsumer;
    private EventBinder mRankEntryImageSniperEventBinder;

    /**
     * Only the two-argument constructor inflates the layout; with the other constructors the child
     * views stay null, and the null checks in setRankInfo and setRankTextView skip them.
     */
    public RankEntryImage(Context context) {
        super(context);
    }
    public RankEntryImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.image_rank_enter, this);
        this.headerImageView = (ImageView) rootView.findViewById(R.id.iv_header);
        this.rankTextView = (TextView) rootView.findViewById(R.id.tv_rank);
    }

    public RankEntryImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NotificationCenter.INSTANCE.addObserver(this);
        onEventBind();
        // Restarts a lookup only when a consumer is kept and no subscription is held, which is the
        // state left by a detach that disposed a live lookup.
        if (mUserInfoDisposable == null && mUserInfoConsumer != null) {
            mUserInfoDisposable = UserInfoModelManager.onDoPersonBaseInfoList(uid, mUserInfoConsumer);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        NotificationCenter.INSTANCE.removeObserver(this);
        onEventUnBind();
        // A live lookup is dropped and its consumer kept for reattach; if none is held or it is
        // already disposed, the consumer is released instead, so reattaching does not request
        // again.
        if (mUserInfoDisposable != null && !mUserInfoDisposable.isDisposed()) {
            RxUtils.dispose(mUserInfoDisposable);
            mUserInfoDisposable = null;
        } else {
            mUserInfoConsumer = null;
        }
    }

    public void setRankInfo(Types.SBillBoardInfo sbillBoardInfo, int rankType) {

        if (headerImageView != null && sbillBoardInfo != null) {
            uid = sbillBoardInfo.uid;
            // Uses only the first entry of the returned list; a null or empty list changes no
            // image.
            Consumer consumer = new Consumer<List<Types.SPersonBaseInfo>>() {
                @Override
                public void accept(List<Types.SPersonBaseInfo> personBaseInfoList) throws Exception {
                    if (personBaseInfoList != null && !personBaseInfoList.isEmpty()) {
                        final Types.SPersonBaseInfo personBaseInfo = personBaseInfoList.get(0);
                        if (personBaseInfo != null) {
                            Image.loadRankPortrait(personBaseInfo.portrait, headerImageView, new Image.ImageLoadingListener() {

                                @Override
                                public void onLoadingFailed(String imageUri, View view) {
                                    // Any sex other than EMale falls back to the female drawable.
                                    if (personBaseInfo.sex == Types.TSex.EMale) {
                                        headerImageView.setImageResource(R.drawable.rank_male);
                                    } else {
                                        headerImageView.setImageResource(R.drawable.rank_female);
                                    }
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                    headerImageView.setImageBitmap(loadedImage);
                                }

                            });
                        }
                    }
                    // The consumer disposes its own subscription after the first delivery, so
                    // later emissions are not handled.
                    RxUtils.dispose(mUserInfoDisposable);
                }
            };
            // Any earlier lookup is disposed before the new consumer replaces it, so a late result
            // for a previous uid does not reach the view through the old subscription.
            RxUtils.dispose(mUserInfoDisposable);
            mUserInfoConsumer = consumer;
            mUserInfoDisposable = UserInfoModelManager.onDoPersonBaseInfoList(uid, consumer);
        }

        // The badge is set even when the entry or the header view is null.
        setRankTextView(rankType);

    }

    public void setRankInfo(int drawableResId, int rankType) {
        if (headerImageView != null)
            headerImageView.setImageResource(drawableResId);
        setRankTextView(rankType);
    }

    /**
     * 1, 2 and 3 pick the first-, second- and third-place drawables; any other value leaves the
     * current background unchanged.
     */
    public void setRankTextView(int rankType) {
        if (rankTextView != null) {
            switch (rankType) {
                case 1:
                    rankTextView.setBackgroundResource(R.drawable.rank_first);
                    break;
                case 2:
                    rankTextView.setBackgroundResource(R.drawable.rank_sencond);
                    break;
                case 3:
                    rankTextView.setBackgroundResource(R.drawable.rank_third);
                    break;
            }
        }
    }

    @BusEvent(scheduler = 2)
    public void onPersonInfo(OnPersonInfoListener_OnPersonInfo_EventArgs eventArgs) {

    }

    @BusEvent(scheduler = 2)
    public void onPersonBaseInfo(final OnPersonInfoListener_OnPersonBaseInfo_EventArgs eventArgs) {
        // Updates apply only to the uid this view shows, and only after a positive uid was set.
        if (eventArgs.personBaseInfo != null && eventArgs.personBaseInfo.uid == uid && uid > 0) {
            Image.loadRankPortrait(eventArgs.personBaseInfo.portrait, headerImageView, new Image.ImageLoadingListener() {

                @Override
                public void onLoadingFailed(String imageUri, View view) {
                    if (eventArgs.personBaseInfo.sex == Types.TSex.EMale) {

                        headerImageView.setImageResource(R.drawable.rank_male);


                    } else {
                        headerImageView.setImageResource(R.drawable.rank_female);
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                }

            });

        }
    }

    @Override
    public void onEventBind() {
        // The binder is created on first use and reused across attach and detach cycles.
        if (mRankEntryImageSniperEventBinder == null) {
            mRankEntryImageSniperEventBinder = new RankEntryImage$$EventBinder();
        }
        mRankEntryImageSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mRankEntryImageSniperEventBinder != null) {
            mRankEntryImageSniperEventBinder.unBindEvent();
        }
    }
}
