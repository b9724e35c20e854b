/*
 * Candidate-queue panel that lists users waiting to join and offers a button to join or leave.
 * showCandidateList captures a snapshot of the activity's content view and blurs it on the main
 * thread. applyBackground then sets the blur as the panel background, shows the panel and calls
 * updateJoinButton. That method rebuilds the list through onCandidateList, which resolves user
 * info from a cache or through one asynchronous query. viewReady keeps every UI update a no-op
 * until onCreateView has found the views. The panel is hidden again on creation, on resume, on
 * sub-channel change and after most button actions.
 */
package com.fenvalor.sylevel.ui;

import app.message.EnabledOnlyHolder;
import app.message.SyleVelCandidateListEventArgs;
import candidateevent.ResetJoinButtonEvent;
import candidateevent.ShowCandidateListEvent;
import app.gameapi.GameApi;
import app.event.args.HideViewEventArgs;
import app.log.LogFacade;
import app.login.LoginFacade;
import seatevent.JoinStateChangedEvent;
import app.ui.DialogHelper;
import app.ui.FontHelper;
import app.ui.ToastHelper;
import userapi.UserApiDelegate;
import app.channel.events.EvdaNexTeamHelper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel;
import com.duowan.cydemex.R;
import com.fenvalor.sylevel.ui.view.CydeMexCandidateHolder;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.EventBus;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.ConfirmDialogCallback;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.cydemex.mobile.gamewidget.recyclerviewbase.BaseRecyclerAdapter;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.ColorUtils;
import com.cydemex.mobile.util.CollectionUtils;
import com.cydemex.mobile.util.MainHandler;
import com.cydemex.mobile.util.RxUtils;
import com.cydemex.mobile.util.ThrottleTimer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One onClick handles the join button, the close button and the root view, and it branches on the
 * view id.
 */
public class SyleVelCandidateComponent extends SafeComponent implements View.OnClickListener {

    public static SyleVelCandidateComponent newInstance() {
        return new SyleVelCandidateComponent();
    }


    private static final String TAG = "SyleVelCandidateComponent";

    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    private SyleVelLiveBusinessModel model;
    private TextView numberText;
    private TextView joinButton;
    private View rootView;
    private View tipView;
    private View emptyText;
    private ImageView emptyImage;
    /**
     * Holds the asynchronous user-info subscription. onDestroyView clears it and onDestroy hands
     * it to RxUtils.dispose.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Built with 1000. onClick drops any click for which tryAcquire returns false, so rapid
     * repeated taps produce one action.
     */
    private ThrottleTimer clickThrottle = new ThrottleTimer(1000);
    private EventBinder eventBinder;

    /**
     * Once set, showCandidateList reuses this blur instead of capturing a new snapshot. The field
     * is assigned only in cacheBlurBackground and is never cleared in this class.
     */
    private Bitmap blurredBitmap;

    /**
     * Set to true in onCreateView before the first updateJoinButton. updateJoinButton,
     * applyBackground and resetJoinButton return early while it is false, so none of them touch
     * views that are not yet found.
     */
    private boolean viewReady = false;

    /**
     * The blur and the background refresh always run on the main thread. A caller on another
     * thread, such as a snapshot callback, is redirected through MainHandler.runOnUiThread.
     */
    private void cacheBlurBackground(final Bitmap src) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            blurredBitmap = ImageApi.blur(src, 10.0f, true);
            refreshBackground();
        } else {
            MainHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    blurredBitmap = ImageApi.blur(src, 10.0f, true);
                    refreshBackground();
                }
            });
        }
    }

    /**
     * Applies the background at once on the main thread and otherwise posts it with zero delay.
     * Calls from cacheBlurBackground are already on the main thread, so they take the direct path.
     */
    private void refreshBackground() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    applyBackground();
                }
            }, 0);
        } else {
            applyBackground();
        }
    }

    /**
     * 隐藏candidate页面
     */
    private void hideCandidate() {
        // 隐藏这个Candidate
        hideFragment();
        EventBus.getDefault().post(new EnabledOnlyHolder(false));
    }

    private void setupRecyclerView() {
        // The adapter must already exist; onCreateView creates it just before calling this method.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        adapter.registerHolder(CydeMexCandidateHolder.class, CydeMexCandidateHolder.VIEW_TYPE);
    }

    private void showCandidate() {
        showFragment();
        EventBus.getDefault().post(new EnabledOnlyHolder(true));
    }

    /**
     * Fetches the list first, then picks the label. The candidate check comes before the seat
     * check, so a user who is both queued and seated sees the cancel-queue text. All three
     * branches use the same text color and differ only in background and text.
     */
    private void updateJoinButton() {

        if (!viewReady) {
            return;
        }

        // onCandidateList ignores its argument and rereads the model, so the event built here only
        // satisfies the signature.
        onCandidateList(new SyleVelCandidateListEventArgs(model.getCandidates()));
        if (model.isMeOnCandidate()) {
            joinButton.setBackgroundResource(R.drawable.cydemex_sylevel_cancel_join_bg);
            joinButton.setTextColor(getResources().getColor(R.color.biz_main_text_color));
            joinButton.setText("取消排队");
        } else if (model.isMeOnSeat()) {
            joinButton.setBackgroundResource(R.drawable.cydemex_sylevel_cancel_join_bg);
            joinButton.setTextColor(getResources().getColor(R.color.biz_main_text_color));
            joinButton.setText("取消连麦");
        }  else {
            joinButton.setBackgroundResource(R.drawable.cydemex_sylevel_join_bg);
            joinButton.setTextColor(getResources().getColor(R.color.biz_main_text_color));
            joinButton.setText("我要上镜");
        }

        updateEmptyState();
    }

    /**
     * Emptiness comes from the model's candidate list, not from the adapter. The adapter can still
     * hold rows while an asynchronous user-info query is pending.
     */
    private void updateEmptyState() {

        boolean show = model.getCandidates().isEmpty();

        tipView.setVisibility(show ? View.GONE : View.VISIBLE);
        numberText.setVisibility(show? View.GONE : View.VISIBLE);

        if (show) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inSampleSize 2, each dimension is halved, so the decoded image has a quarter of
            // the resource's pixels. It is decoded again on every empty-state update.
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeResource(GameApi.instance.getContext().getApplicationContext().getResources(),
                    R.drawable.cydemex_candidate_empty, options);
            emptyImage.setImageBitmap(bitmap);
        } else {
            // Clearing the image when the list is not empty releases the decoded bitmap's
            // reference from the ImageView.
            emptyImage.setImageBitmap(null);
        }

        emptyImage.setVisibility(show ? View.VISIBLE : View.GONE);
        emptyText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Uses the blurred snapshot as background and shows the candidate list.
     */
    private void applyBackground() {
        // Logs true when a blur is present, despite the wording.
        LogFacade.info(TAG, "updateUImBitmapCache if empty: " + (blurredBitmap != null) );

        if (!viewReady) {
            return;
        }

        // Without a blur nothing is shown. The panel stays hidden until showCandidateList's
        // snapshot finishes and cacheBlurBackground runs.
        if (blurredBitmap != null) {
            CydeMexGamePluginModel.getInstance().setPluginData("0131");
            LogFacade.info(TAG, "showDataCardCandidate");
            if (null != rootView) {
                rootView.setBackgroundDrawable(new BitmapDrawable(blurredBitmap));
                showCandidate();
                updateJoinButton();
                LogFacade.info(TAG, "showDataCardCandidate careBackPress");
            }
        }
    }

    /**
     * Hides the panel only when the event's viewId equals the cydemex_common_candidate_comp layout
     * id; other ids are ignored.
     */
    public void onLayoutEvent(final HideViewEventArgs eventArgs) {
        if (R.layout.cydemex_common_candidate_comp == eventArgs.viewId) {
            // 隐藏这个Candidate
            hideCandidate();
        }
    }

    /**
     * The event's contents are unused. The button and list are rebuilt from the model.
     */
    public void onJoinStateChanged(JoinStateChangedEvent eventArgs) {
        updateJoinButton();
    }

    /**
     * The count shown is the size of the uid list, duplicates included. The uids are then split
     * into cached and uncached sets. Example: uids [5, 7, 5] with only 5 cached gives the text
     * "3", cachedMap {5}, notInCacheList [7] and allUserIds [5, 7, 5].
     */
    public void onCandidateList(SyleVelCandidateListEventArgs eventArgs) {
        List<Long> candidateUidList = model.getCandidateUidList();
        String formatString = String.format("%d", candidateUidList.size());
        numberText.setText(formatString);
        List<Long>  allUserIds  = new ArrayList<Long>();
        List<Long> notInCacheList = new ArrayList<>();
        final Map<Long, UserInfo2> cachedMap = new LinkedHashMap<>();
        for (Long uid : candidateUidList) {
            UserInfo2 cacheUserInfo = UserApiDelegate.instance.getCacheUserInfo(uid);
            if (cacheUserInfo != null) {
                LogFacade.debug(TAG, "cache is not null");
                cachedMap.put(cacheUserInfo.getUid(), cacheUserInfo);
            } else {
                LogFacade.debugFormat(TAG, "cache is null uid:%d", uid);
                notInCacheList.add(uid);
            }
            allUserIds.add(uid);
        }
        LogFacade.info(TAG, "onSyleVelCandidateList allUserIds size:" + allUserIds.size());
        LogFacade.info(TAG, "onSyleVelCandidateList notInCacheList size:" + notInCacheList.size());
        LogFacade.info(TAG, "onSyleVelCandidateList cachedMap size:" + cachedMap.size());
        final Map<Long, CydeMexCandidateHolder.LoveCandidateData> candidateMap = new LinkedHashMap<>();
        // Every uid was cached, so the list is built synchronously. candidateMap keeps insertion
        // order, so adapter order follows the uid list, and duplicate uids collapse to one
        // row.
        if (CollectionUtils.isEmpty(notInCacheList)) {
            for (Map.Entry<Long, UserInfo2> entry : cachedMap.entrySet()) {
                candidateMap.put(entry.getKey(), new CydeMexCandidateHolder.LoveCandidateData(entry.getValue()));
            }
            // adapter is null after onDestroyView, so results that arrive then are dropped rather
            // than shown.
            if (adapter != null) {
                adapter.setData(new ArrayList<>(candidateMap.values()));
                updateEmptyState();
            }
        } else {
            // After the first asynchronous query, later misses only call requestBasicUserInfo, and
            // this call leaves the adapter unchanged. The rows change only on a later call that
            // finds every uid cached. The flag is reset when the view or the component is
            // destroyed.
            if (userInfoRequested) {
                LogFacade.info(TAG, "onSyleVelCandidateList requestBasicUserInfo");
                UserApiDelegate.instance.requestBasicUserInfo(notInCacheList, true);
            } else {
                // Only the uncached uids are queried. No observeOn is applied, so accept may run
                // on a computation thread, which is why the adapter update below is posted to the
                // main handler.
                disposables.add(UserApiDelegate.instance.getQueryUserInfoObservable(notInCacheList)
                        .subscribeOn(Schedulers.computation())
                        .subscribe(new Consumer<List<UserInfo2>>() {
                            @Override
                            public void accept(List<UserInfo2> userCardInfoRsp) throws Exception {
                                LogFacade.info(TAG, "onSyleVelCandidateList getQueryUserInfoObservable  accept pass");
                                List<UserInfo2> userInfoList = new ArrayList<>();
                                if (!CollectionUtils.isEmpty(cachedMap)) {
                                    userInfoList.addAll(cachedMap.values());
                                }
                                userInfoList.addAll(userCardInfoRsp);
                                // Walks allUserIds in order and keeps the first info whose uid
                                // matches. Rows therefore follow the uid order, duplicates
                                // collapse, and uids with no returned info are left out. Example:
                                // allUserIds [5, 7, 5] with infos for 5 and 7 gives rows 5 and 7.
                                for (Long uid : allUserIds) {
                                    for (UserInfo2 userInfo : userInfoList) {
                                        if (userInfo.getUid() == uid.longValue()) {
                                            candidateMap.put(uid, new CydeMexCandidateHolder.LoveCandidateData(userInfo));
                                            break;
                                        }
                                    }
                                }

                                // The adapter null check runs when the posted task executes, so a
                                // view destroyed while the query was in flight is skipped.
                                MainHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapter != null) {
                                            adapter.setData(new ArrayList<>(candidateMap.values()));
                                            updateEmptyState();
                                        }
                                    }
                                }, 0);

                            }
                        }, RxUtils.logError("onSyleVelCandidateList getQueryUserInfoObservable  accept error")));
                // Set after subscribing, so any later cache miss in this view's life goes through
                // requestBasicUserInfo instead of a second query.
                userInfoRequested = true;
            }

        }
    }

    /**
     * 我要上镜按钮复位
     * @param eventArg ResetJoinButtonEvent
     */
    public void resetJoinButton(final ResetJoinButtonEvent eventArg) {

        if (!viewReady) {
            return;
        }

        // Resets only while the fragment is visible. The color is parsed black here, unlike the
        // resource color that updateJoinButton uses.
        if(null != joinButton && isVisible()) {
            joinButton.setBackgroundResource(R.drawable.cydemex_sylevel_join_bg);
            joinButton.setTextColor(ColorUtils.parseColorOrDefault("#000000"));
            joinButton.setText("我要上镜");
        }
    }

    /**
     * Marks that the one asynchronous user-info query for this view has been issued; see
     * onCandidateList.
     */
    private boolean userInfoRequested = false;

    /**
     * 显示候选人列表页面
     */
    public void showCandidateList(ShowCandidateListEvent eventArgs) {
        LogFacade.info(TAG, "showSyleVelCandidateList");

        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (null != blurredBitmap) {
                    LogFacade.info(TAG, "showSyleVelCandidateListnull != mBitmapCache");
                    refreshBackground();
                } else {
                    LogFacade.info(TAG, "showSyleVelCandidateListnull == mBitmapCache");

                    // Requires a live activity. The content view must already be laid out, because
                    // Bitmap.createBitmap rejects a zero width or height.
                    if (null != getActivity() && !getActivity().isFinishing()) {
                        final View view = getActivity().findViewById(android.R.id.content);
                        final Bitmap bitmap = Bitmap.createBitmap(
                                view.getWidth(),
                                view.getHeight(), Bitmap.Config.RGB_565);
                        // On API 26 and above, PixelCopy copies the window region that matches the
                        // content view's position in the window, and its callback runs on the main
                        // looper.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            int[] location = new int[2];
                            view.getLocationInWindow(location);
                            PixelCopy.request(
                                    getActivity().getWindow(),
                                    new Rect(location[0], location[1], location[0] + view.getWidth(),
                                            location[1]
                                                    + view.getHeight()), bitmap,
                                    new PixelCopy.OnPixelCopyFinishedListener() {
                                        @Override
                                        public void onPixelCopyFinished(int copyResult) {
                                            // A failed copy is painted black, so the blur still
                                            // produces an opaque background and the panel can
                                            // still open.
                                            if (copyResult != PixelCopy.SUCCESS) {
                                                LogFacade.info(TAG, "onPixelCopyFinished fail");
                                                Canvas canvas = new Canvas(bitmap);
                                                canvas.drawColor(Color.BLACK);
                                            }
                                            cacheBlurBackground(bitmap);
                                        }
                                    },
                                    new Handler(Looper.getMainLooper()));
                        }
                        else {
                            // Below API 26, the view hierarchy is drawn straight onto the bitmap,
                            // synchronously.
                            Canvas canvas = new Canvas(bitmap);
                            view.draw(canvas);
                            cacheBlurBackground(bitmap);
                        }

                    }
                }
            }
        }, 0);
    }

    @Override
    public void onClick(View v) {
        if (!clickThrottle.tryAcquire()) {
            return;
        }
        boolean meInCandidateOrOnSeat = true;
        switch (v.getId()) {
            case R.id.cydemex_candidate_join_action:
                if (!LoginFacade.instance.isLogin()) {
                    LoginFacade.instance.checkAndShowLogin(getActivity());
                } else if (!model.isOnSeatOrCandidate()) {
                    // 没连麦也没排麦, 上镜
                    if(!EvdaNexTeamHelper.INSTANCE.checkSittingPermitted()){
                        return;
                    }
                    CydeMexGamePluginModel.getInstance().setPluginData("0116");

                    // The join request is sent only when the model reports the game started.
                    // Otherwise only the plugin data is set.
                    if(SyleVelLiveBusinessModel.getInstance().checkGameStarted()){
                        SyleVelLiveBusinessModel.getInstance().sendVerifyOrBeautify(0);
                    }

                } else if (model.isMeOnCandidate()) {
                    // 如果在候选人位置，则取消候选人位置
                    SyleVelLiveBusinessModel.getInstance().sendQuitVideoDating(3);
                    ToastHelper.showToastFor("报名已取消", Toast.LENGTH_SHORT);
                    meInCandidateOrOnSeat = false;
                    CydeMexGamePluginModel.getInstance().setPluginData("0119");

                    // Leaving the queue is marked in the model as well as sent to the server.
                    SyleVelLiveBusinessModel.getInstance().setLeaveCandidate(true);
                    LogFacade.info(TAG, "onClick: meInCandidateOrOnSeat:" );

                } else {
                    // 如果在连麦，则把自己踢出候选人& 麦序
                    if(EvdaNexTeamHelper.INSTANCE.checkLeavingPermitted()) {
                        // The panel hides right after the dialog opens, whatever the answer. In
                        // onOk, the quit code is chosen at confirm time: 3 if the user is queued
                        // by then, 2 otherwise.
                        DialogHelper.showConfirmDialog("确认要退出本场活动", "确定", "取消",
                                new com.cydemex.gameapi.service.ConfirmDialogCallback() {
                                    @Override
                                    public void onOk() {
                                        SyleVelLiveBusinessModel.getInstance().sendQuitVideoDating(model.isMeOnCandidate() ? 3 : 2);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        CydeMexGamePluginModel.getInstance().setPluginData("0122");
                    }else{
                        return;
                    }
                    LogFacade.info(TAG, "onClick: meInCandidateOrOnSeat:" );
                }
            // Reached directly from the close button or by falling through from the join case. It
            // hides only while the flag is true; otherwise it falls through to default.
            case R.id.cydemex_candidate_close:
                if (meInCandidateOrOnSeat) {
                    hideCandidate();
                    break;
                }
            default:
                break;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: viewReady is set before the candidate request and the first
        // updateJoinButton, and the adapter exists before setupRecyclerView uses it. The final
        // hideCandidate leaves the panel hidden until showCandidateList.
        if (GameApi.isDebugEnabled())
            LogFacade.debug(TAG, "onCreateView");

        model = SyleVelLiveBusinessModel.getInstance();

        rootView = inflater.inflate(R.layout.cydemex_sylevel_candidate_comp, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.love_candidate);
        numberText = (TextView) rootView.findViewById(R.id.cydemex_candidate_number);
        tipView = rootView.findViewById(R.id.cydemex_candidate_tip);
        emptyImage = (ImageView) rootView.findViewById(R.id.cydemex_candidate_empty_view);
        emptyText = rootView.findViewById(R.id.cydemex_candidate_empty_tv);
        joinButton = (TextView) rootView.findViewById(R.id.cydemex_candidate_join_action);
        joinButton.setOnClickListener(this);
        numberText.setTypeface(FontHelper.getDefaultTypeface());
        adapter = new BaseRecyclerAdapter(getActivity());
        rootView.findViewById(R.id.cydemex_candidate_close).setOnClickListener(this);
        rootView.setOnClickListener(this);
        viewReady = true;
        model.sendGetCandidateReq();
        setupRecyclerView();
        updateJoinButton();
        hideCandidate();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            adapter.destroyHolders();
        }
        adapter = null;
        recyclerView = null;
        RxUtils.dispose(disposables);
        userInfoRequested = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            adapter.destroyHolders();
        }
        adapter = null;
        recyclerView = null;
        disposables.clear();
        userInfoRequested = false;
    }

    @Override
    public void onEventBind() {
        super.onEventBind();

        if (eventBinder == null) {
            eventBinder = new CandidateEventProxy();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    @Override
    public void onJoinChannelSuccess(long sid, long ssid, boolean isChangeSubChannel) {
        if (isChangeSubChannel) {
            if (GameApi.isDebugEnabled()) {
                LogFacade.debug("SyleVelCandidateComponent", "[onChangeSubChannelSuccess], sid: "  + sid + "ssid: " + ssid + "isChangeSubChannel: " + isChangeSubChannel);
            }

            hideCandidate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideCandidate();
    }
    @Override
    public void onStart(){
        LogFacade.info(TAG,"onStart");
        super.onStart();
        updateJoinButton();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
