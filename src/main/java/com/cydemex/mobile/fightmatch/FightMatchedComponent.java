/*
 * Shows a full-screen popup that plays a match animation for two teams. newInstance packs both
 * teams into the arguments, and onViewCreated hands them to handleMatchBroadcast. That method
 * starts a 10-second auto-dismiss timer and queries user info for both uids. playMatchAnim then
 * builds the text replacements, and loadAvatars fetches two avatar bitmaps; loadCount gathers the
 * two results before the SVGA player is fed. The popup removes itself when playback finishes or
 * the timer fires, and onDestroyView tears everything down. onCreateView must run before
 * handleMatchBroadcast, because it creates the player and the disposables and sets viewReady.
 */
package com.cydemex.mobile.fightmatch;

import app.allador.event.AllaDorMatchBroadcastEventArgs;

import app.log.LogFacade;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.cydemex.R;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.SvgaDynamicTextData;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.gameapi.service.SvgaPlayer;
import com.cydemex.gameapi.service.SvgaEffectListener;
import app.gameapi.GameApi;
import userapi.UserApiDelegate;
import com.cydemex.mobile.compoment.FightTeamData;
import com.cydemex.mobile.compoment.base.BasePopupComponent;
import com.cydemex.mobile.resource.MidaTiaSvgaEnum;
import com.cydemex.mobile.resource.SvgaResourceManager;
import com.cydemex.mobile.util.BitmapUtils;
import com.cydemex.mobile.util.CollectionUtils;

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
 * Registers itself as the player's callback; of the three effect events, only the finish event
 * does anything.
 */
public class FightMatchedComponent extends BasePopupComponent implements SvgaEffectListener {

    /**
     * Created in onCreateView and disposed in onDestroyView, so a user-info query still pending at
     * teardown cannot deliver into a destroyed view.
     */
    private CompositeDisposable disposables;

    private static final String TAG = "FightMatchedComponent";
    private SvgaPlayer player;
    /**
     * Counts avatar results, loaded or defaulted, for the animation being prepared. Zero means no
     * load is in flight; the count is reset to 0 once it reaches 2.
     */
    private int loadCount = 0;
    /**
     * Posted with a 10000 ms delay in handleMatchBroadcast and removed in onDestroyView. It closes
     * the popup even when the animation never starts or never finishes.
     */
    private Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            removeFragment();
        }
    };
    private View rootView;

    public FightMatchedComponent() {
    }

    /**
     * True only between onCreateView and onDestroyView; async callbacks check it to drop results
     * that arrive late.
     */
    private boolean viewReady = false;

    /**
     * The teams travel as FightTeamData parcelables under the keys "team_1" and "team_2", which
     * onViewCreated reads back.
     */
    public static FightMatchedComponent newInstance(AllaDorMatchBroadcastEventArgs eventArgs) {
        FightMatchedComponent component = new FightMatchedComponent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("team_1", new FightTeamData(eventArgs.team1));
        bundle.putParcelable("team_2", new FightTeamData(eventArgs.team2));
        component.setArguments(bundle);
        return component;
    }

    private void handleMatchBroadcast(final FightTeamData team1, final FightTeamData team2) {
        LogFacade.info(TAG, "onAllaDorMatchBroadcast");
        // Without a view there is no player, and the return comes before the timer is posted, so
        // nothing would dismiss the popup.
        if (!viewReady) {
            return;
        }
        // The timer starts before the query, so the popup still closes after 10 seconds if the
        // query or the avatar loads hang.
        YYTaskExecutor.postToMainThread(dismissTask, 10000L);
        List<Long> uids = new ArrayList<>(2);
        uids.add(team1.getUid());
        uids.add(team2.getUid());

        // firstOrError keeps only the first emission and turns an empty completion into the error
        // path. The lookup runs on the io scheduler, and results arrive on the main thread.
        Disposable disposable = UserApiDelegate.instance.getQueryUserInfoObservable(uids).firstOrError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<UserInfo2>>() {
                    @Override
                    public void accept(List<UserInfo2> userInfo2s) throws Exception {
                        LogFacade.debug(TAG, "users size:" + userInfo2s.size());
                        // Entries are matched by uid and entries matching neither team are
                        // ignored. A team with no matching entry keeps the data it carried in the
                        // broadcast.
                        for (UserInfo2 info : userInfo2s) {
                            if (info.getUid() == team1.getUid()) {
                                team1.updateUserInfo(info);
                            } else if (info.getUid() == team2.getUid()) {
                                team2.updateUserInfo(info);
                            }
                        }
                        LogFacade.info(TAG, "team1 uid:" + team1.getUid() + " ；avatar:" + team1.getAvatarUrl());
                        LogFacade.info(TAG, "team2 uid:" + team2.getUid() + " ；avatar:" + team2.getAvatarUrl());

                        playMatchAnim(team1, team2);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogFacade.debug(TAG, "team1 uid:" + team1.getUid() + " ；avatar:" + team1.getAvatarUrl());
                        LogFacade.debug(TAG, "team2 uid:" + team2.getUid() + " ；avatar:" + team2.getAvatarUrl());
                        // A failed lookup still plays the animation, using whatever names and
                        // avatars the teams already held.
                        playMatchAnim(team1, team2);
                        LogFacade.errorWithThrowable(TAG, "onAllaDorMatchBroadcast error users:", throwable);
                    }
                });

        disposables.add(disposable);

    }

    public void playMatchAnim(FightTeamData team1, FightTeamData team2) {
        if (player == null) {
            LogFacade.errorMessage(TAG, "playAnim playerUtils is null");
            return;
        }
        // A nonzero count means an earlier call's avatars are still loading. This call is ignored
        // so that two rounds never share one counter.
        if (loadCount != 0) {
            return;
        }
        if (getContext() == null) {
            return;
        }

        SvgaResourceManager resManager = LoveModelManager.getModel2(SvgaResourceManager.class);
        if (resManager == null) {
            LogFacade.errorMessage(TAG, "innerMatch manager is null");
            return;
        }
        String svgaUrl = resManager.getMidaTiaSvga(MidaTiaSvgaEnum.Match);
        if (svgaUrl == null) {
            LogFacade.errorMessage(TAG, "innerMatch svgaUrl is null");
            return;
        }
        // An animation already playing from the same URL is stopped so the new one starts fresh.
        if (player != null && player.isCurrentPlay(svgaUrl)) {
            player.stopPlay();
        }
        try {
            //头像url 被替换的资源名称 bitmps
            final Map<String, BitmapDrawable> map = new HashMap<>();
            String name1 = team1.getName();
            //过滤字符 6个占位
            if (name1 != null && name1.length() > 6) {
                name1 = name1.substring(0, 6) + "...";
            }

            String name2 = team2.getName();
            //过滤字符 6个占位
            if (name2 != null && name2.length() > 6) {
                name2 = name2.substring(0, 6) + "...";
            }

            long asid1 = team1.getAsid();
            long asid2 = team2.getAsid();

            //用户昵称 频道号 需要修改的text集合
            final List<SvgaDynamicTextData> names = new ArrayList<>();
            // The first argument of each entry names a text layer in the SVGA to replace. The four
            // entries are both names and two channel lines built from asid, all white at size 20.
            names.add(new SvgaDynamicTextData("yonghuming_a", name1, "#FFFFFF", 20));
            names.add(new SvgaDynamicTextData("yonghuming_b", name2, "#FFFFFF", 20));
            names.add(new SvgaDynamicTextData("pindaohao_a", "频道:" + asid1, "#FFFFFF", 20));
            names.add(new SvgaDynamicTextData("pindaohao_b", "频道:" + asid2, "#FFFFFF", 20));

            // Playback does not start here; it starts from the avatar callbacks once both results
            // are in.
            loadAvatars(svgaUrl, team1,team2,map,names);
        } catch (Exception e) {
            LogFacade.infoFormat(TAG, "playAnim error %s", e.getMessage());
        }
    }

    /**
     * Keys of the image layers in the SVGA that receive team1's and team2's avatars.
     */
    private static final String _80HEAD= "_80head";
    private static final String _80HEAD_B = "_80head_b";

    /**
     * Dereferences getContext() without a check, so callers must make sure a context exists.
     */
    private Bitmap getDefaultAvatar() {
        Drawable drawable = this.getContext().getResources().getDrawable(R.drawable.cydemex_game_head_portrait_default);
        return ImageApi.convertToBitmapFromDrawable2(drawable);
    }

    /**
     * The two loads run independently and may finish in either order; both write into the same map
     * and count toward loadCount. An avatar URL judged empty goes straight to the default path,
     * synchronously.
     */
    private void loadAvatars(String svgaUrl, FightTeamData team1, FightTeamData team2, Map<String, BitmapDrawable> map, List<SvgaDynamicTextData> names) {
        String avatarUrl1 = team1.getAvatarUrl();
        if (CollectionUtils.isEmpty(avatarUrl1)) {
            onAvatarLoadFailed(_80HEAD, svgaUrl, map, names);
        } else {
            ImageApi.loadBitmap2(getContext(), avatarUrl1, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    onAvatarLoaded(_80HEAD, bitmap, map, svgaUrl, names);
                    return null;
                }
            }, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable e) {
                    onAvatarLoadFailed(_80HEAD, svgaUrl, map, names);
                    return null;
                }
            });
        }


        String avatarUrl2 = team2.getAvatarUrl();
        if (CollectionUtils.isEmpty(avatarUrl2)) {
            onAvatarLoadFailed(_80HEAD_B, svgaUrl, map, names);
        } else {
            ImageApi.loadBitmap2(getContext(), avatarUrl2, new Function1<Bitmap, Unit>() {
                @Override
                public Unit invoke(Bitmap bitmap) {
                    onAvatarLoaded(_80HEAD_B, bitmap, map, svgaUrl, names);
                    return null;
                }
            }, new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable e) {
                    onAvatarLoadFailed(_80HEAD_B, svgaUrl, map, names);
                    return null;
                }
            });
        }
    }

    private void onAvatarLoadFailed(String key, String svgaUrl, Map<String, BitmapDrawable> map, List<SvgaDynamicTextData> names) {
        // Without a context no default avatar can be built, so this result is not counted and
        // playback is not started. Results arriving after the view is destroyed are dropped too.
        if (!viewReady || getContext() == null) {
            return;
        }
        LogFacade.info(TAG, "loadFailedMatch key：" + key + " svgaUrl:" + svgaUrl);
        //使用默认头像
        map.put(key, new BitmapDrawable(BitmapUtils.roundBitmap(getDefaultAvatar())));
        loadCount++;
        // Example: team1 loads (count 1), team2 fails and gets the default (count 2), so addSvga
        // runs and the count returns to 0. That lets a later playMatchAnim pass its guard.
        if (loadCount == 2) {
            player.addSvga(svgaUrl, map, names, 0);
            loadCount = 0;
        }
    }

    private void onAvatarLoaded(String key, Bitmap bitmap, Map<String, BitmapDrawable> map, String svgaUrl, List<SvgaDynamicTextData> names) {
        // No context check is needed here because the bitmap already exists; only results arriving
        // after teardown are dropped.
        if (!viewReady) {
            return;
        }
        LogFacade.info(TAG, "loadSucceedMatch key：" + key + " svgaUrl:" + svgaUrl);
        map.put(key, new BitmapDrawable(BitmapUtils.roundBitmap(bitmap)));
        loadCount++;
        if (loadCount == 2) {
            player.addSvga(svgaUrl, map, names, 0);
            loadCount = 0;
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the full-screen, no-title theme is in place when the
        // dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LogFacade.info(TAG, "->onCreateDialog");

        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not dismiss the dialog; the back key is handled by the key listener
        // below.
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(true);
        Window window = dialog.getWindow();
        // The window is dimmed to half and given a transparent background, so only the animation
        // shows over the dimmed screen.
        window.setDimAmount(0.5f);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setGravity(Gravity.CENTER_VERTICAL);
        window.setWindowAnimations(R.style.CydemexDialogAnimation);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Acting only on ACTION_UP lets the down event pass through.
                // dismissAllowingStateLoss avoids an exception if state was already saved.
                if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dismissAllowingStateLoss();
                        return true;//消费掉事件
                    }
                }
                return false;
            }
        });

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.cydemex_fight_matched_layout, container, false);
        FrameLayout layout = rootView.findViewById(R.id.match_svga_container);
        // The player is attached to the layout's SVGA container, and its callback routes the
        // finish event back here.
        player = GameApi.instance.getSvgaApi().createPlayer(this, layout, false, true, 0, 0, -1);
        player.setCallback(this);
        viewReady = true;
        disposables = new CompositeDisposable();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled first so it cannot fire after teardown. The callback is cleared
        // before the effect is destroyed, and pending subscriptions are disposed last.
        YYTaskExecutor.removeRunnableFromMainThread(dismissTask);
        viewReady = false;
        loadCount = 0;
        if (player != null) {
            player.setCallback(null);
            player.onDestroyEffect();
        }
        super.onDestroyView();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onEffectPlayStart(View view) {

    }

    @Override
    public void onEffectPlayFinish(View view) {
        // Finishing playback closes the popup; dismissTask covers the case where playback never
        // finishes.
        removeFragment();
    }

    @Override
    public void onEffectViewClick(View view) {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, that is when newInstance was not used, nothing plays and no dismiss
        // timer is posted.
        if (getArguments() != null) {
            FightTeamData team1 = getArguments().getParcelable("team_1");
            FightTeamData team2 = getArguments().getParcelable("team_2");
            handleMatchBroadcast(team1, team2);
        }
    }
}
