/*
 * Shows one player on the PK result screen: a round portrait with a colored border, a name, and an
 * MVP badge when flagged. setData either draws an empty seat at once or queries the user's nick
 * and small avatar by uid through Rx, then stores the result in data and calls updateView on the
 * main thread. Each lookup replaces the previous one and is held in a CompositeDisposable that the
 * view recreates on attach and disposes on detach, so late responses stop reaching a detached
 * view.
 */
package com.biz.love.pk;

import userapi.UserApiDelegate;

import view.badge.LoveBadge;

import app.login.LoginFacade;

import app.log.LogFacade;

import com.cydemex.gameapi.image.ImageApi;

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
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.widget.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PKResultPersonView extends FrameLayout {
    CircleImageView seatView;
    TextView        nameView;
    ImageView       mvpView;
    View            rootView;
    Context context;
    PKResultData     data;

    public PKResultPersonView(@NonNull Context context) {
        this(context, null);
    }

    public PKResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With attachToRoot true, inflate returns this view itself, so bindViews searches the
        // newly inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.cydemex_pk_result_person, this, true);
        bindViews(rootView);
    }

    private CompositeDisposable disposables;

    private Disposable lookup;

    /**
     * A disposed CompositeDisposable disposes anything added to it straight away, so a fresh
     * container is made first; without it, a lookup started after detach would be cancelled at
     * once.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    private void bindViews(View rootView) {
        seatView = rootView.findViewById(R.id.result_seat);
        nameView = rootView.findViewById(R.id.result_name);
        mvpView = rootView.findViewById(R.id.iv_mvp);
    }

    /**
     * Needs data to be set first. A uid of 0 shows the empty-seat placeholder, the logged-in
     * user's uid shows the self label instead of the nick, and any other uid shows the stored
     * name; the portrait loads only for occupied seats.
     */
    public void updateView() {
        if (data.uid == 0) {
            // empty
            nameView.setText("未上座");
            seatView.setImageResource(R.drawable.cydemex_auction_seat_empty_waiting);
        } else if (data.uid != 0 && data.uid == LoginFacade.instance.myUid()) {
            // myself
            ImageApi.loadImage2(data.portrait, seatView);
            nameView.setText("我");
        } else {
            // other
            ImageApi.loadImage2(data.portrait, seatView);
            nameView.setText(data.name);
        }
        // Hiding the badge for non-MVP entries keeps a reused view from showing a badge from
        // earlier data.
        mvpView.setVisibility(data.isMVP ? VISIBLE : GONE);
        if (data.isMVP) {
            LoveBadge badge = LoveBadge.MVP;
            mvpView.setBackgroundResource(badge.backgroundRes);
            mvpView.setImageResource(badge.icon.iconRes);
            // The badge icon's size is applied only when layout params already exist; otherwise
            // the size from the layout stays.
            if (mvpView.getLayoutParams() != null) {
                ViewGroup.LayoutParams layoutParams = mvpView.getLayoutParams();
                layoutParams.width = badge.icon.width;
                layoutParams.height = badge.icon.height;
                mvpView.setLayoutParams(layoutParams);
            }
        }
        setSeatColor(data.color);
    }

    @Override
    protected void onAttachedToWindow() {
        // An attach creates a container when none is usable. Lookups started from setData are disposed on detach,
        // so their callbacks no longer reach this view.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels every pending lookup, including the current one.
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    /**
     * Disposing the previous lookup first keeps an older, slower response from overwriting newer
     * data. This also holds when a seat switches to empty, which is drawn without any query.
     */
    public void setData(PKResultData data) {
        if (lookup != null) {
            lookup.dispose();
        }
        if (data.uid == 0) {
            this.data = data;
            updateView();
            return;
        }


        // The lookup is stored before it is added, so the next setData can cancel just this one
        // without clearing the whole container.
        addDisposable(lookup = UserApiDelegate.instance
                .getQueryUserInfoObservable(data.uid)
                .map(new Function<UserInfo2, PKResultData>() {
                    @Override
                    public PKResultData apply(UserInfo2 userInfo3) {
                        // Builds a new object instead of changing the caller's: uid, isWoman,
                        // isMVP and color come from the input, while name and portrait come from
                        // the fetched profile.
                        PKResultData data1 = new PKResultData();
                        data1.uid = data.uid;
                        data1.name = userInfo3.getNick();
                        data1.isWoman = data.isWoman;
                        data1.isMVP = data.isMVP;
                        data1.portrait = userInfo3.getSmallAvatar();
                        data1.color = data.color;
                        return data1;
                    }
                })
                .firstOrError()
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PKResultData>() {
                               // Runs on the main thread, because the last observeOn in the chain
                               // decides where both consumers run.
                               @Override
                               public void accept(PKResultData data) {
                                   LogFacade.infoFormat("PKResultPersonView",
                                                        "setData %d", data.uid);
                                   PKResultPersonView.this.data = data;
                                   updateView();
                               }
                           },
                           new Consumer<Throwable>() {
                               // Also reached when the query completes without a profile, since
                               // firstOrError turns that into an error.
                               @Override
                               public void accept(Throwable throwable) {
                                   LogFacade.errorWithThrowable("PKResultPersonView",
                                                                "getQueryUserInfoObservable",
                                                                throwable);
                                   // Falls back to a copy of the caller's data, so the seat still
                                   // shows the name and portrait it was given.
                                   PKResultPersonView.this.data = new PKResultData();
                                   PKResultPersonView.this.data.uid = data.uid;
                                   PKResultPersonView.this.data.name = data.name;
                                   PKResultPersonView.this.data.isWoman = data.isWoman;
                                   PKResultPersonView.this.data.isMVP = data.isMVP;
                                   PKResultPersonView.this.data.portrait = data.portrait;
                                   PKResultPersonView.this.data.color = data.color;
                                   updateView();
                               }
                           }));
    }

    /**
     * color is a color resource id, resolved through getResources before it becomes the portrait
     * border.
     */
    public void setSeatColor(int color) {
        seatView.setBorderColor(getResources().getColor(color));
    }
}
