/*
 * Shows a panel of waiting male and female candidates over a blurred snapshot of the activity's
 * content, with buttons to join or leave the activity. A visible event from the plugin bus
 * captures the screen, blurs it on a worker thread and caches it, then on the main thread sets it
 * as the background, shows the panel and refreshes its state. updateViewState reads the engagement
 * model and passes each list to showCandidates, which fills an adapter from the user-info cache
 * or, on misses, from an Rx query whose results UserInfoConsumer puts back in order and
 * SetDataRunnable applies on the main thread. The back-press callback is enabled by showFragment
 * and disabled by hideFragment.
 */
package com.duowan.cydemex.engagement.view.component;

import app.appinfo.AppInfo;
import app.event.args.HideViewEventArgs;
import eventargs.VisibilityEventArgs;
import events.MySeatStatusChangeEventArgs;
import app.log.Log2;
import app.login.LoginFacade;
import app.proto.KeyInfo3;
import proto.CandidateInfo;
import app.ui.FontHelper;
import app.ui.ToastHelper;
import userapi.UserApiDelegate;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.duowan.cydemex.R;
import com.duowan.cydemex.engagement.view.GuestHolder;
import com.duowan.cydemex.playmodel.engagement.LoveEngagementModel;
import com.duowan.cydemex.playmodel.gamecenter.GameCenterModel;
import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.utils.CompatOptional;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.logannotation.LogValueClazz;
import com.yy.mobile.EventBus;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.cydemex.gameapi.image.ImageApi;
import com.cydemex.gameapi.service.UserInfo2;
import com.cydemex.mobile.compoment.base.SafeComponent;
import com.duowan.cydemex.common.recyclerviewbase.BaseRecyclerAdapter;
import com.cydemex.mobile.model.CydeMexGamePluginModel;
import com.cydemex.mobile.util.CollectionUtils;
import com.cydemex.mobile.util.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

@LogValueClazz(value = "候场嘉宾")
public class CandidateComponent extends SafeComponent implements View.OnClickListener {

    private static final String TAG = "CandidateComponent";

    private View rootView;
    private RecyclerView manRecycler, womanRecycler;
    private TextView manNumberText, womanNumberText;
    private View tipView, manContainer, womanContainer;
    private View emptyView, emptyTextView;
    private BaseRecyclerAdapter manAdapter, womanAdapter;
    /**
     * Set to true in onCreateView and never reset here; updateUiWithBlurredBitmap does nothing
     * until it is true.
     */
    private boolean viewCreated;

    private View joinButton;
    private View offlineButton;

    private EventBinder eventBinder;

    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Written on a worker thread after blurring and read on the main thread; once set, later
     * visible events reuse it instead of taking a new snapshot.
     */
    private Bitmap blurBitmapCache;

    /** The adapters whose profile query is under way, until it ends with a result or an error. */
    private final Set<BaseRecyclerAdapter> userInfoRequested = Collections.synchronizedSet(new HashSet<BaseRecyclerAdapter>());

    /**
     * Starts disabled so back presses pass through while the panel is hidden; while enabled, a
     * back press hides the panel instead of leaving the screen.
     */
    private final OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            hideFragment();
        }
    };

    /**
     * Called both from the blur worker and from the main thread; UI work always runs on the main
     * looper, directly when already there and posted otherwise.
     */
    private void postUpdateUi() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            YYTaskExecutor.postToMainThread(new Runnable() {

                @Override
                public void run() {
                    updateUiWithBlurredBitmap();
                }
            });
        } else {
            updateUiWithBlurredBitmap();
        }
    }

    /**
     * Each list is a two-column grid whose rows are GuestHolder items.
     */
    private void setupRecyclerView(RecyclerView recyclerView, BaseRecyclerAdapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(adapter);
        adapter.registerHolder(GuestHolder.class, GuestHolder.VIEW_TYPE);
    }

    /**
     * Same test as the join click: the activity counts as started only when key info exists and
     * its activityStatus is non-zero.
     */
    private boolean isGameStarted() {
        KeyInfo3 info = CydeMexGamePluginModel.getInstance().getKeyInfo();
        return info != null && info.activityStatus != 0;
    }

    /**
     * Bound to the view's lifecycle owner so the callback is removed with the view; skipped when
     * the component is not attached to an activity.
     */
    private void registerBackPressCallback() {
        if (getActivity() != null) {
            getActivity().getOnBackPressedDispatcher()
                    .addCallback(getViewLifecycleOwner(), backPressedCallback);
        }
    }

    /**
     * Recomputes both lists and which containers and buttons are visible. Example: a model with 0
     * men and 3 women, user seated, activity started, no sub-session active gives bothEmpty false,
     * join hidden and leave shown.
     */
    private void updateViewState() {
        LoveEngagementModel viewModel = LoveModelManager.getModel(LoveEngagementModel.class);
        if (viewModel != null) {
            // The logged size is -1 when the list is empty, so 0 is never printed.
            Log2.debugFormat(TAG, "mManCandidateUids size:%d", CollectionUtils.isEmpty(viewModel.getMaleCandidates()) ? -1 : viewModel.getMaleCandidates().size());
            Log2.debugFormat(TAG, "mWoManCandidateUids size:%d", CollectionUtils.isEmpty(viewModel.getFemaleCandidates()) ? -1 : viewModel.getFemaleCandidates().size());

            showCandidates(manAdapter, viewModel.getMaleCandidates(), manNumberText);
            showCandidates(womanAdapter, viewModel.getFemaleCandidates(), womanNumberText);

        }

        // 男嘉宾和女嘉宾都是空
        boolean bothEmpty = (viewModel != null && viewModel.getMaleCandidates().isEmpty() && viewModel.getFemaleCandidates().isEmpty());
        Log2.debugFormat(TAG, "show empty:%b", bothEmpty);

        // When the model is null bothEmpty stays false, so the lists and tip stay visible and the
        // empty view is hidden.
        tipView.setVisibility(bothEmpty ? View.GONE : View.VISIBLE);
        manContainer.setVisibility(bothEmpty ? View.GONE : View.VISIBLE);
        womanContainer.setVisibility(bothEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(bothEmpty ? View.VISIBLE : View.GONE);

        boolean meOnSeat = isMeOnSeat();
        Log2.debugFormat(TAG, "meIsOnSeat %b", meOnSeat);
        GameCenterModel gameCenterModel = LoveModelManager.getModel(GameCenterModel.class);
        boolean subSessionActive = gameCenterModel !=null && gameCenterModel.isSubSessionActive();

        // Join is offered only to a user who is neither seated nor a candidate, while the activity
        // runs and no sub-session is active.
        if (!meOnSeat && isGameStarted() && !subSessionActive) {
            joinButton.setVisibility(View.VISIBLE);
        } else {
            joinButton.setVisibility(View.GONE);
        }

        // Leave additionally needs at least one non-empty list, so it is hidden on the empty
        // screen even for a seated user.
        if (!bothEmpty && meOnSeat && isGameStarted() && !subSessionActive) {
            offlineButton.setVisibility(View.VISIBLE);
        } else {
            offlineButton.setVisibility(View.GONE);
        }
        emptyTextView.setVisibility(bothEmpty ? View.VISIBLE : View.GONE);

    }

    /**
     * The count text shows the full list size at once, before any profile has loaded. Candidates
     * with a cached profile are used directly; the rest are collected for a query, while
     * allUserIds keeps the original order.
     */
    private void showCandidates(BaseRecyclerAdapter adapter, List<CandidateInfo> candidateInfo, TextView numberText) {

        numberText.setText(String.format("%d", candidateInfo.size()));

        List<GuestHolder.GuestData> resultList = new ArrayList<>(); // 结果集

        List<Long> allUserIds = new ArrayList<>();  // 嘉宾id
        List<Long> notInCacheList = new ArrayList<>(); // 没有缓存过的数据
        List<UserInfo2> cachedList = new ArrayList<>(); // 从缓存中找出来的

        for (CandidateInfo info : candidateInfo) {
            Long uid = info.uid;
            UserInfo2 cache = UserApiDelegate.INSTANCE.getCacheUserInfo(uid);
            if (cache != null) {
                // 如果在缓存中有, 则直接使用
                Log2.debug(TAG, "cache is not null");
                cachedList.add(cache);
            } else {
                // 没有缓存过的数据
                Log2.debugFormat(TAG, "cache is null uid:%d", uid);
                notInCacheList.add(uid);
            }
            allUserIds.add(uid);
        }

        Log2.info(TAG, "showCandidate allUserIds size:" + allUserIds.size());
        Log2.info(TAG, "showCandidate notInCacheList size:" + notInCacheList.size());
        Log2.info(TAG, "showCandidate cachedList size:" + cachedList.size());

        // An empty candidate list also ends here, so the adapter is cleared to an empty list
        // rather than left with old rows.
        if (CollectionUtils.isEmpty(notInCacheList)) {
            // 如果 notInCacheList为空,说明都命中了缓存
            for (UserInfo2 userInfo2 : cachedList) {
                resultList.add(new GuestHolder.GuestData(userInfo2));
            }

            // 设置结果集
            if (adapter != null) {
                adapter.setData(resultList);
            }
            return;
        }

        // A cache miss subscribes to a query whose results fill this adapter. A miss while that
        // adapter's query is under way only calls requestBasicUserInfo, and this method does not set
        // adapter data for it.
        if (userInfoRequested.contains(adapter)) {
            Log2.info(TAG,"showCandidate requestBasicUserInfo");
            UserApiDelegate.INSTANCE.requestBasicUserInfo(notInCacheList, true);
        } else {
            // Marked before subscribing so a call arriving while the query is still open takes the
            // branch above.
            userInfoRequested.add(adapter);
            // The query runs on the computation scheduler; doFinally releases the adapter after
            // success, error or disposal, and the consumer gets the full id order and the cache
            // hits so it can rebuild the whole list.
            disposables.add(UserApiDelegate.INSTANCE.
                    getQueryUserInfoObservable(notInCacheList)
                    .subscribeOn(Schedulers.computation())
                    .doFinally(new Action() {
                        @Override
                        public void run() {
                            userInfoRequested.remove(adapter);
                        }
                    })
                    .subscribe(new UserInfoConsumer(resultList, adapter, allUserIds, cachedList),
                            RxUtils.logError("showCandidate getQueryUserInfoObservable  accept error")));
        }

    }

    /**
     * Acts only when a blurred bitmap exists and the view has been created; otherwise the panel
     * stays as it was and a later visible event has to try again.
     */
    private void updateUiWithBlurredBitmap(){
        Log2.info(TAG, "updateUImBitmapCache if empty: " + (blurBitmapCache != null));
        if (blurBitmapCache != null) {
            Log2.info(TAG, "onViewBlurred");
            if (rootView != null) {
                if (viewCreated) {

                    Log2.debugFormat(TAG, "onViewBlurred %s,%s", blurBitmapCache.getWidth(), blurBitmapCache.getHeight());

                    rootView.setBackgroundDrawable(new BitmapDrawable(blurBitmapCache));
                    // Showing comes before the state refresh, so the back callback is active as
                    // soon as the panel appears.
                    showFragment();
                    updateViewState();
                }
            }
        }
    }
    /**
     * Disabling the callback lets back presses reach the activity again once the panel is hidden.
     */
    @Override
    public void hideFragment() {
        super.hideFragment();
        backPressedCallback.setEnabled(false);
    }

    @Override
    public void showFragment() {
        super.showFragment();
        backPressedCallback.setEnabled(true);
    }

    /**
     * Hides only when the event targets this component's layout id; other layout ids are ignored.
     */
    public void onLayoutEvent(HideViewEventArgs hideViewEventArgs) {
        if (R.layout.cydemex_common_candidate_comp == hideViewEventArgs.viewId) {
            hideFragment();
        }
    }

    /**
     * A user counts as on seat when either seated or already listed as a candidate.
     */
    public boolean isMeOnSeat() {
        LoveEngagementModel model = LoveModelManager.getModel(LoveEngagementModel.class);
        return model != null && (model.isOnSeat() || model.isSelfCandidate());
    }

    /**
     * Seat changes flip which of the join and leave buttons is shown.
     */
    public void onMeOnSeatStatusChange(MySeatStatusChangeEventArgs event) {
        Log2.info(TAG, "meOnSeatStatusChange ");
        updateViewState();
    }

    /**
     * Only visible events act; hidden events are ignored, and hiding is done through the close
     * button, back press, layout events, sub-channel change or resume.
     */
    public void onVisibilityChange(VisibilityEventArgs event) {
        Log2.info(TAG, "onVisibility");
        if (event.visible) {
            Log2.info(TAG, "onViewBlurred");
            YYTaskExecutor.postToMainThread(new Runnable() {

                @Override
                public void run() {
                    // The task is posted, so the component may have lost its activity by the time
                    // it runs.
                    if (null == getActivity()) {
                        Log2.info(TAG, "onViewBlurrednull == getActivity()");
                        return;
                    }
                    // A cached blur skips the snapshot and goes straight to the UI update.
                    if (null != blurBitmapCache) {
                        Log2.info(TAG, "onViewBlurrednull != mBitmapCache");
                        postUpdateUi();
                        return;
                    } else {
                        Log2.info(TAG, "onViewBlurrednull == mBitmapCache");
                        // The content view is drawn into an RGB_565 bitmap on the main thread,
                        // since views must be drawn there; only the blur with radius 10 runs on
                        // the task executor, which then hops back through postUpdateUi.
                        final View view = getActivity().findViewById(android.R.id.content);
                        final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        view.draw(canvas);
                        YYTaskExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmapNew = ImageApi.blur2(bitmap, 10f, true);
                                blurBitmapCache = bitmapNew;
                                postUpdateUi();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Only the close, join and leave ids are handled; a click with any other id falls through and
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cydemex_candidate_close) {
            hideFragment();
        } else if (id == R.id.cydemex_candidate_join) {
            // A logged-out user is sent to the login prompt and nothing is sent; a seated user or
            // a not-started activity also stops here, the latter with a toast.
            LoginFacade loginFacade = LoginFacade.INSTANCE;
            if(!loginFacade.isLogin()){
                loginFacade.checkAndShowLogin(getActivity());
                return;
            }
            if (isMeOnSeat()) {
                return;
            }
            KeyInfo3 info = CydeMexGamePluginModel.getInstance().getKeyInfo();
            if (info == null || info.activityStatus == 0) {
                ToastHelper.showToastResId(R.string.cydemex_activity_no_start);
                return;
            }

            LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
                @Override
                public void apply(LoveEngagementModel engagementViewModel) {
                    // After joining, both lists are requested again (arguments 1 and 0) so the new
                    // candidate appears.
                    engagementViewModel.sendUserJoinActivity(null);
                    engagementViewModel.sendGetCandidateRequest(1);
                    engagementViewModel.sendGetCandidateRequest(0);
                }
            });

        } else if (id == R.id.cydemex_candidate_offline) {
            // Leaving is ignored for a user who is not on seat.
            if (!isMeOnSeat()) {
                return;
            }
            LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
                @Override
                public void apply(LoveEngagementModel engagementViewModel) {
                    // Leaving also resets the pending compere uid to 0 before both lists are
                    // requested again.
                    engagementViewModel.sendUserLeaveActivity();
                    engagementViewModel.setPendingCompereUid(0L);
                    engagementViewModel.sendGetCandidateRequest(1);
                    engagementViewModel.sendGetCandidateRequest(0);
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log2.debug(TAG, "onCreateView");

        // Needs getViewLifecycleOwner, which exists only once onCreateView is running.
        registerBackPressCallback();

        rootView = inflater.inflate(R.layout.cydemex_common_candidate_comp, container, false);
        viewCreated = true;

        manRecycler = rootView.findViewById(R.id.candidate_man);
        womanRecycler = rootView.findViewById(R.id.candidate_woman);

        manNumberText = rootView.findViewById(R.id.cydemex_candidate_man_number);
        womanNumberText = rootView.findViewById(R.id.cydemex_candidate_woman_number);

        tipView = rootView.findViewById(R.id.cydemex_candidate_tip);
        manContainer = rootView.findViewById(R.id.cydemex_man_container);
        womanContainer = rootView.findViewById(R.id.cydemex_woman_container);
        emptyView = rootView.findViewById(R.id.cydemex_candidate_empty_view);

        emptyTextView = rootView.findViewById(R.id.cydemex_candidate_empty_tv);

        joinButton = rootView.findViewById(R.id.cydemex_candidate_join);

        offlineButton = rootView.findViewById(R.id.cydemex_candidate_offline);

        manNumberText.setTypeface(FontHelper.getDefaultTypeface());
        womanNumberText.setTypeface(FontHelper.getDefaultTypeface());

        // Adapters are created before the model callback below, since showCandidates fills them
        // straight away.
        manAdapter = new BaseRecyclerAdapter(getActivity());
        womanAdapter = new BaseRecyclerAdapter(getActivity());

        setupRecyclerView(manRecycler, manAdapter);
        setupRecyclerView(womanRecycler, womanAdapter);
        // 先显示已有的嘉宾, 再重新请求男女嘉宾列表
        LoveModelManager.getOptionalModel(LoveEngagementModel.class).notNull(new CompatOptional.Function<LoveEngagementModel>() {
            @Override
            public void apply(LoveEngagementModel engagementViewModel) {
                showCandidates(manAdapter, engagementViewModel.getMaleCandidates(), manNumberText);
                showCandidates(womanAdapter, engagementViewModel.getFemaleCandidates(), womanNumberText);
                engagementViewModel.sendGetCandidateRequest(1);
                engagementViewModel.sendGetCandidateRequest(0);
            }
        });
        rootView.findViewById(R.id.cydemex_candidate_close).setOnClickListener(this);
        rootView.findViewById(R.id.cydemex_candidate_join).setOnClickListener(this);
        rootView.findViewById(R.id.cydemex_candidate_offline).setOnClickListener(this);
        rootView.setOnClickListener(this);

        // Visibility events arrive on the main thread; throttleLast delivers only the last event
        // in each 500 ms window, so quick repeats cause one snapshot.
        disposables.add(((EventBus) EventApi.getPluginBus(AppInfo.INSTANCE.loveRxBusName())).
                register(VisibilityEventArgs.class).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .throttleLast(500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<VisibilityEventArgs>() {
                    @Override
                    public void accept(VisibilityEventArgs event) {
                        onVisibilityChange(event);
                    }
                }));

        // The panel starts hidden and appears only after a visible event has produced a blurred
        // background.
        hideFragment();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Disposing the container ends the visibility subscription and any user-info query still
        // subscribed.
        super.onDestroy();
        RxUtils.dispose(disposables);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The event proxy is created once and reused across rebinds.
     */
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
        if (null != eventBinder) {
            eventBinder.unBindEvent();
        }
    }

    /**
     * Only a sub-channel switch hides the panel; a first join leaves it as it is.
     */
    @Override
    public void onJoinChannelSuccess(long sid, long subSid, boolean isChangeSubSid) {
        Log2.debugFormat(TAG, "[onJoinChannelSuccess], sid: %s, ssid: %s, isChangeSubChannel: %s", sid, subSid, isChangeSubSid);
        if (isChangeSubSid) {
            hideFragment();
        }
    }

    @Override
    public void onLeaveChannel(long sid, long subSid) {
        Log2.debugFormat(TAG, "[onLeaveChannel], sid: %s, ssid: %s", sid, subSid);
    }

    @Override
    public void onLiveTemplateCreate() {
        Log2.debug(TAG, "[onLiveTemplateCreate]");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume hides the panel, so it shows again only after the next visible event.
        hideFragment();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 获取嘉宾信息的回调观察者
     */
    private class UserInfoConsumer implements Consumer<List<UserInfo2>> {
        /**
         * resultList is the empty list created by showCandidates; accept fills it in place before
         * it is handed to the adapter.
         */
        List<GuestHolder.GuestData> resultList;
        BaseRecyclerAdapter adapter;
        List<Long> sourceList;
        List<UserInfo2> cachedList;

        UserInfoConsumer(List<GuestHolder.GuestData> result, BaseRecyclerAdapter baseRecyclerAdapter, List<Long> sourceList, List<UserInfo2> cachedList) {
            resultList = result;
            this.adapter = baseRecyclerAdapter;
            this.sourceList = sourceList;
            this.cachedList = cachedList;
        }

        /**
         * Merges cache hits with fetched profiles and orders them by the original id list, taking
         * the first profile that matches each id. Example: ids [5, 7, 9], cached [7], fetched [9,
         * 5] give merged [7, 9, 5] and rows 5, 7, 9; if 9 is not returned, the rows are 5, 7. Each
         * id is matched by a scan of the merged list.
         */
        @Override
        public void accept(List<UserInfo2> userInfo2List) {
            Log2.info(TAG, "showCandidate getQueryUserInfoObservable  accept pass");
            List<UserInfo2> userInfo2 = new ArrayList<>();
            if (!CollectionUtils.isEmpty(cachedList)) {
                userInfo2.addAll(cachedList);
            }
            userInfo2.addAll(userInfo2List);

            // 因为cacheList 和 notInCacheList是从原始列表分出来的,所以这里需要尽量按照原有顺序进行显示
            for (Long aLong : sourceList) {
                for (UserInfo2 oneData : userInfo2) {
                    if (oneData.getUid() == aLong.longValue()) {
                        resultList.add(new GuestHolder.GuestData(oneData));
                        break;
                    }
                }
            }

            // 设置结果集
            YYTaskExecutor.postToMainThread(new SetDataRunnable(this));
        }
    }

    /**
     * Applies the consumer's finished list on the main thread, since accept can run on the query's
     * worker thread.
     */
    private static class SetDataRunnable implements Runnable {
        final UserInfoConsumer consumer;

        SetDataRunnable(UserInfoConsumer consumer) {
            this.consumer = consumer;
        }

        @Override
        public void run() {
            // The adapter reference is copied when the query starts, so the result goes to the
            // adapter that asked for it.
            if (consumer.adapter != null) {
                consumer.adapter.setData(consumer.resultList);
            }
        }
    }
}
