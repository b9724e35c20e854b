/*
 * Shows a fullscreen dialog that plays a match animation for two teams, with each side's name,
 * channel number and avatar filled into the animation. newInstance stores both teams in the
 * arguments. onCreateView builds the player, and onViewCreated reads the teams back and starts
 * queryTeamUsers, which refreshes the user info and then calls playMatchAnim. playMatchAnim
 * prepares the text entries and hands off to the avatar loaders, which share the pendingAvatars
 * counter and start playback once both avatars are in the map. removeFragment runs when playback
 * finishes or after ten seconds, a back-key release dismisses the dialog, and onDestroyView
 * cancels the timer, the player and any running query.
 */
package com.biz.love.multiplayer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.duowan.cydemex.R;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.SvgaDynamicTextData;
import com.cydemex.gameapi.service.SvgaEffectListener;
import com.cydemex.gameapi.service.SvgaPlayer;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.compoment.FightTeamData;
import com.cydemex.mobile.compoment.base.BasePopupComponent;
import com.cydemex.mobile.resource.SvgaResourceManager;
import com.cydemex.mobile.resource.MidaTiaSvgaEnum;
import com.cydemex.mobile.util.BitmapUtils;
import com.cydemex.mobile.util.MainHandler;

import app.gameapi.GameApi;
import app.log.LogFacade;
import app.multivideo.event.AllaDorMatchBroadcastEvent;
import userapi.UserApiDelegate;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 多人连麦 team战 匹配成功弹窗
 */
public class MultiEvdaNexMatchedComponent extends BasePopupComponent implements SvgaEffectListener {

    private View rootView;
    /**
     * Number of avatars already put into the map for the animation being assembled; it runs from 0
     * to 2 and is reset to 0 when the second one triggers addSvga, so a nonzero value means one
     * avatar is in and the other is still awaited.
     */
    private int pendingAvatars = 0;
    /**
     * Created in onCreateView with this component as its callback, so it is null before the view
     * exists; playMatchAnim checks for that.
     */
    private SvgaPlayer player;
    /**
     * Holds the user-info subscription; it is created in onCreateView and disposed in
     * onDestroyView.
     */
    private CompositeDisposable disposables;
    /**
     * Posted with a delay in queryTeamUsers and removed in onDestroyView; it shares removeFragment
     * with onEffectPlayFinish, so whichever comes first ends the popup.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            removeFragment();
        }
    };

    /**
     * Returns null when there is no context; otherwise it converts the built-in default avatar
     * drawable to a bitmap.
     */
    private Bitmap loadDefaultBitmap() {
        if (getContext() == null) {
            return null;
        }
        return ImageApi.convertToBitmapFromDrawable2(getContext().getResources().getDrawable(R.drawable.yy_default_avatar_big));
    }

    /**
     * Both avatars go into the same map and text list, team 1 under _80head and team 2 under
     * _80head_b; the two loads may finish in either order, and the later one triggers playback.
     */
    private void loadAvatarSvga(String svgaUrl, String avatarUrl, String avatarUrl2, final Map hashMap, final List list) {
        loadAvatar("_80head", avatarUrl, svgaUrl, hashMap, list);
        loadAvatar("_80head_b", avatarUrl2, svgaUrl, hashMap, list);
    }

    /**
     * Counts a copy of the default avatar in the same way as onAvatarLoaded, but returns without
     * storing or counting when the view or the default bitmap is unavailable.
     */
    private void fillDefaultAvatar(final String key, final String svgaUrl, final Map hashMap, List list) {
        if (getView() == null || loadDefaultBitmap() == null) {
            return;
        }
        hashMap.put(key, new BitmapDrawable(BitmapUtils.copyBitmap(loadDefaultBitmap())));
        pendingAvatars++;
        // Worked case: team 1 loads from its URL (count 1), then team 2's load fails and lands
        // here (count 2), so addSvga gets the map with both keys and the count returns to 0.
        if (pendingAvatars == 2) {
            player.addSvga(svgaUrl, hashMap, list, 0);
            pendingAvatars = 0;
        }
    }

    private void onAvatarLoaded(final String key, final Bitmap bitmap, final Map hashMap, final String svgaUrl, List list) {
        // Results arriving after onDestroyView are dropped, since the player is destroyed then.
        if (getView() == null) {
            return;
        }
        hashMap.put(key, new BitmapDrawable(BitmapUtils.copyBitmap(bitmap)));
        pendingAvatars++;
        if (pendingAvatars == 2) {
            player.addSvga(svgaUrl, hashMap, list, 0);
            pendingAvatars = 0;
        }
    }

    /**
     * Chooses the source for one avatar slot: a null or empty URL goes straight to the default
     * avatar; otherwise the bitmap loads asynchronously, and on failure the default is used
     * instead.
     */
    private void loadAvatar(final String key, final String avatarUrl, final String svgaUrl, final Map hashMap, final List list) {

        if (TextUtils.isEmpty(avatarUrl) || avatarUrl.length() == 0) {
            fillDefaultAvatar(key, svgaUrl, hashMap, list);
        } else {

            // Without a context the load is skipped entirely, so neither callback runs and this
            // slot is not counted.
            if (getContext() == null) {
                return;
            }
            ImageApi.loadBitmap2(getContext(), avatarUrl, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    onAvatarLoaded(key, bitmap, hashMap, svgaUrl, list);
                    return null;
                }
            }, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable e) {
                    fillDefaultAvatar(key, svgaUrl, hashMap, list);
                    return null;
                }
            });

        }
    }

    /**
     * Wraps both teams of the broadcast event in FightTeamData and stores them under team_1 and
     * team_2, the keys onViewCreated reads back.
     */
    public static MultiEvdaNexMatchedComponent newInstance(AllaDorMatchBroadcastEvent event) {
        MultiEvdaNexMatchedComponent component = new MultiEvdaNexMatchedComponent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("team_1", new FightTeamData(event.team1));
        bundle.putParcelable("team_2", new FightTeamData(event.team2));
        component.setArguments(bundle);
        return component;
    }

    // 回显匹配动画
    private void queryTeamUsers(final FightTeamData team1, final FightTeamData team2) {
        // Fetches fresh user info for both team uids before playing; success and failure both end
        // in playMatchAnim, so a failed query still plays with the data from the arguments.
        LogFacade.info("MultiEvdaNexMatchedComponent", "onAllaDorMatchBroadcast");
        // 10 秒后自动关闭弹窗
        MainHandler.postDelayed(dismissTask, 10000L);
        List<Long> uids = new ArrayList<>(2);
        uids.add(team1.getUid());
        uids.add(team2.getUid());
        // firstOrError keeps only the first emitted list and turns an empty completion into an
        // error; the query runs on the io scheduler, and the result is handled on the main thread.
        Disposable disposable = UserApiDelegate.instance.getQueryUserInfoObservable(uids).firstOrError()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List>() {
                    @Override
                    public void accept(List value) {

                        for (Object obj : value) {
                            UserInfo2 userInfo2 = (UserInfo2) obj;
                            // Each returned user is matched to a team by uid; if both teams had
                            // the same uid, only team 1 would be updated because of the else
                            // branch.
                            if (userInfo2.getUid() == team1.getUid()) {
                                team1.updateUserInfo(userInfo2);
                            } else if (userInfo2.getUid() == team2.getUid()) {
                                team2.updateUserInfo(userInfo2);
                            }
                        }

                        playMatchAnim(team1, team2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable value) {
                        playMatchAnim(team1, team2);
                    }
                });

        // Registered so that onDestroyView can cancel a query that is still running.
        disposables.add(disposable);
    }

    /**
     * Starts a new round unless the player is missing, an earlier avatar pair is half loaded, or
     * the svga resource or its URL cannot be found; an exception while building the texts is
     * logged and nothing plays.
     */
    public void playMatchAnim(FightTeamData team1, FightTeamData team2) {

        if (player == null) {
            LogFacade.errorMessage("MultiEvdaNexMatchedComponent", "playAnim playerUtils is null");
            return;
        }

        // A nonzero count means one avatar of an earlier call is already in its map, so this call
        // returns rather than mixing two rounds in the shared counter.
        if (pendingAvatars != 0) {
            return;
        }

        final SvgaResourceManager resourceManager = LoveModelManager.getModel2(SvgaResourceManager.class);
        if (resourceManager == null) {
            LogFacade.errorMessage("MultiEvdaNexMatchedComponent", "innerMatch manager is null");
            return;
        }
        final String svgaUrl = resourceManager.getMidaTiaSvga(MidaTiaSvgaEnum.Match);

        if (svgaUrl == null) {
            LogFacade.errorMessage("MultiEvdaNexMatchedComponent", "innerMatch svgaUrl is null");
            return;
        }

        // If this same animation is already playing, it is stopped first so the new round starts
        // fresh.
        if (player != null && player.isCurrentPlay(svgaUrl)) {
            player.stopPlay();
        }

        try {
            HashMap hashMap = new HashMap<String, Drawable>();
            final List dynamicTexts = new ArrayList<SvgaDynamicTextData>();
            String nickName = team1.getName();
            // Names longer than six characters are cut to six plus an ellipsis, so "abcdefghi"
            // becomes "abcdef..."; null names and names of six characters or fewer pass unchanged.
            if (nickName != null && nickName.length() > 6) {
                nickName = nickName.substring(0, 6) + "...";
            }

            String nickName2 = team2.getName();
            if (nickName2 != null && nickName2.length() > 6) {
                nickName2 = nickName2.substring(0, 6) + "...";
            }

            final long asid = team1.getAsid();
            final long asid2 = team2.getAsid();
            dynamicTexts.add(new SvgaDynamicTextData("yonghuming_a", nickName, "#FFFFFF", 20));
            dynamicTexts.add(new SvgaDynamicTextData("yonghuming_b", nickName2, "#FFFFFF", 20));
            // Channel labels are the prefix 频道: followed by the asid, so asid 12345 gives
            // 频道:12345.
            dynamicTexts.add(new SvgaDynamicTextData("pindaohao_a", "频道:" + asid, "#FFFFFF", 20));
            dynamicTexts.add(new SvgaDynamicTextData("pindaohao_b", "频道:" + asid2, "#FFFFFF", 20));

            String avatarUrl = team1.getAvatarUrl();
            String avatarUrl2 = team2.getAvatarUrl();
            // Avatar loading is asynchronous, so playback starts not here but in whichever avatar
            // callback brings the count to two.
            loadAvatarSvga(svgaUrl, avatarUrl, avatarUrl2, hashMap, dynamicTexts);
        } catch (Exception e) {
            LogFacade.infoFormat("MultiEvdaNexMatchedComponent", "playAnim error %s", e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The fullscreen style is set before super.onCreate, so the dialog built later in
        // onCreateDialog uses it.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogFacade.info("MultiEvdaNexMatchedComponent", "->onCreateDialog");
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Hide window title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside does not close the popup, though the dialog stays cancelable otherwise.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = dialog.getWindow();
        //定义透明度
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Set window transparency
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Set window location and animations
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setWindowAnimations(R.style.CydemexDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        //返回键抬起时关闭对话框
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the release of the back key is consumed, and it calls
                // dismissAllowingStateLoss, which does not fail after state has been saved; every
                // other event returns false and goes to default handling.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        return true;
                    }
                }
                return false;
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cydemex_multi_video_fight_matched_layout, container, false);
        // The subscription container is made per view, matching its disposal in onDestroyView.
        disposables = new CompositeDisposable();

        FrameLayout svga_container = rootView.findViewById(R.id.love_multi_video_match_svga_container);
        // The player renders into this layout's svga container, and setting this component as
        // callback routes onEffectPlayFinish here.
        player = GameApi.instance.getSvgaApi().createPlayer(this, svga_container, false, true, 0, 0, 0xFFFFFFFF);
        player.setCallback(this);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer first keeps it from calling removeFragment after the view is torn
        // down.
        MainHandler.removeCallbacks(dismissTask);
        // The callback is detached before the effect is destroyed, so the player no longer reports
        // to this component.
        if (player != null) {
            player.removeCallback();
            player.onDestroyEffect();
        }
        super.onDestroyView();

        // Disposing keeps a late user-info result from reaching playMatchAnim; disposables is null
        // if onCreateView never ran.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onEffectViewClick(View svgaContainer) {

    }

    @Override
    public void onEffectPlayStart(View svgaContainer) {

    }

    @Override
    public void onEffectPlayFinish(View svgaContainer) {
        // Playback finishing ends the popup through the same path as the timer.
        removeFragment();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments, nothing is queried or played, and the timer is not posted either,
        // since queryTeamUsers posts it.
        if (getArguments() != null) {
            queryTeamUsers(getArguments().getParcelable("team_1"),
                    getArguments().getParcelable("team_2"));
        }
    }
}
