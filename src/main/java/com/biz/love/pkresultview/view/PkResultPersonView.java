/*
 * Renders one seat of the result: the avatar is grayed out for a loss, and the view shows a name
 * label, an MVP icon and a colored border. setData shows a model with uid 0 at once as an empty
 * seat. For any other uid it queries user info asynchronously, builds a new PkResultModel that
 * keeps the input's flags and color but takes the name and portrait from the query, and renders it
 * on the main thread. If the query fails, the input's own data is shown, with the nickname taken
 * from the user-info cache when that differs. Subscriptions are held in a CompositeDisposable that
 * is disposed on detach and rebuilt when needed.
 */
package com.biz.love.pkresultview.view;

import app.log.LogFacade;

import userapi.UserApiDelegate;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.biz.love.pkresultview.entity.PkResultModel;
import com.duowan.cydemex.R;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.widget.CircleImageView;
import com.duowan.cydemex.engagement.fight.view.GrayCircleImageView;
import com.cydemex.mobile.model.CydeMexGamePluginModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class PkResultPersonView extends FrameLayout {

    PkResultModel model;
    Context context;
    View rootView;

    GrayCircleImageView avatar;
    TextView nameText;
    View mvpIcon;

    /**
     * Can be null until the view is attached or setData first adds a subscription. It is disposed
     * in onDetachedFromWindow.
     */
    private CompositeDisposable disposables;

    public PkResultPersonView(@NonNull Context context) {
        this(context, null);
    }

    public PkResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PkResultPersonView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(R.layout.cydemex_common_pk_result_person, this, true);
        bindViews(rootView);
    }

    /**
     * A new composite replaces a disposed one, because RxJava disposes anything added to a
     * disposed CompositeDisposable at once.
     */
    private void addDisposable(Disposable d) {
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    private void bindViews(View view) {
        avatar = view.findViewById(R.id.common_result_seat);
        nameText = view.findViewById(R.id.common_result_name);
        mvpIcon = view.findViewById(R.id.common_iv_mvp);
    }

    /**
     * Prefers the cached nickname when it is non-empty and differs from nick. With no cache entry,
     * or an empty cached nickname, nick is returned unchanged.
     */
    private String resolveNickname(long uid, String nick){
        UserInfo2 userInfo = UserApiDelegate.INSTANCE.getCacheUserInfo(uid);
        String actualNick = nick;
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getNick()) && !(userInfo.getNick().equals(nick))) {
            actualNick = userInfo.getNick();
        }
        return actualNick;
    }

    /**
     * Needs model to be set first, since setData and its callbacks assign it before calling this.
     * It applies the gray state, then the avatar and name, the MVP icon and finally the border
     * color.
     */
    public void refreshUi() {

        if (model.isWin()) {
            avatar.setGray(false);
        } else {
            avatar.setGray(true);
        }

        // Uid 0 shows a fixed empty-seat label and the empty-seat drawable with no portrait load.
        // The local user's own uid shows a fixed self label over their portrait, and any other uid
        // shows the model's name.
        if (model.getUid() == 0) {
            nameText.setText("未上座");
            ((CircleImageView) avatar).setImageResource(R.drawable.cydemex_auction_seat_empty_waiting);
        } else if (model.getUid() != 0 && model.getUid() == CydeMexGamePluginModel.getInstance().getMyUid()) {
            ImageApi.loadImageWithResource(model.getPortrait(), avatar, R.drawable.cydemex_ic_master_avatar_default);
            nameText.setText("我");
        } else {
            ImageApi.loadImageWithResource(model.getPortrait(), avatar, R.drawable.cydemex_ic_master_avatar_default);
            nameText.setText(model.getName());
        }

        mvpIcon.setVisibility(model.isMVP() ? View.VISIBLE : View.GONE);

        setSeatColor(model.getColor());
    }

    @Override
    protected void onAttachedToWindow() {
        // Makes sure a live composite exists before any subscriptions are added while the view is
        // attached.
        if (disposables == null || disposables.isDisposed()) {
            disposables = new CompositeDisposable();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.dispose();
        super.onDetachedFromWindow();
    }

    /**
     * The seat is not redrawn until the query answers, so it keeps its earlier content until then.
     */
    public void setData(PkResultModel m) {
        if (m.getUid() == 0) {
            model = m;
            refreshUi();
        } else {
            addDisposable(UserApiDelegate.INSTANCE.getQueryUserInfoObservable(m.getUid())
                    .map(new Function<UserInfo2, PkResultModel>() {
                        @Override
                        public PkResultModel apply(UserInfo2 userInfo) {
                            PkResultModel result = new PkResultModel();
                            result.setUid(m.getUid());
                            result.setName(userInfo.getNick());
                            result.setWoman(m.isWoman());
                            result.setMVP(m.isMVP());
                            result.setPortrait(userInfo.getSmallAvatar());
                            result.setColor(m.getColor());
                            result.setWin(m.isWin());
                            return result;
                        }
                    })
                    .firstOrError()
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<PkResultModel>() {
                        @Override
                        public void accept(PkResultModel pkResultModel) {
                            LogFacade.infoFormat("PkResultPersonView", "setData %d", pkResultModel.getUid());
                            model = pkResultModel;
                            refreshUi();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            LogFacade.errorWithThrowable("PkResultPersonView", "getQueryUserInfoObservable", throwable);
                            model = new PkResultModel();
                            model.setUid(m.getUid());
                            model.setName(resolveNickname(m.getUid(), m.getName()));
                            model.setWoman(m.isWoman());
                            model.setMVP(m.isMVP());
                            model.setPortrait(m.getPortrait());
                            model.setColor(m.getColor());
                            model.setWin(m.isWin());
                            refreshUi();
                        }
                    }));
        }
    }

    /**
     * color is a color resource id that is resolved through getResources; the avatar is cast to
     * CircleImageView to set its border.
     */
    public void setSeatColor(int color) {
        ((CircleImageView) avatar).setBorderColor(getResources().getColor(color));
    }

}
