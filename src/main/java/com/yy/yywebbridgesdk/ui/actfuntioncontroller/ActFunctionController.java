/*
 * Manages a stack of web activity panels ("acts") in a RelativeLayout root, keeping one visible at
 * a time at the bottom right, with a switch button beside it and optional timed rotation. Each act
 * is stored by name in webViewModuleMap and ordered for display in mModulePriorityList, and
 * mCurrentShowActIndex points at the visible entry. startAct sends each act down one of two
 * create-or-update paths chosen by the interactive style: in the loop style all acts share one
 * container and loop-group acts are merged into one JSON record, and in the other styles each act
 * gets its own container. Switching, closing, resizing and moving acts reposition the switch
 * button through a delayed runnable on a main-thread handler. init, which every constructor calls,
 * must run before anything else because it creates the handler, the button and the drag overlay,
 * and destroy releases the containers and clears the shared state.
 */
package com.yy.yywebbridgesdk.ui.actfuntioncontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.duowan.yylove.activityui.R;
import com.yy.yywebbridgesdk.ui.actViewContainer.ActWebViewContainer;
import com.yy.yywebbridgesdk.ui.actViewContainer.IWebContainerFactory;
import com.duowan.lovebase.utils.DimensionUtil;
import com.yy.yywebbridgesdk.utils.FP;
import com.yy.yywebbridgesdk.utils.log.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IActFunctionController on the main thread: all its view work and every runnable it
 * posts go through the main looper.
 */
public class ActFunctionController implements IActFunctionController {

    private static final String TAG = "ActFunctionController";

    public final static int WEB_DEFAULT_WIDTH = 100;
    public final static int WEB_DEFAULT_HEIGHT = 200;

    public final static int DEFAULT_PADDING_BOTTOM = DimensionUtil.dpToPx(52);

    /**
     * Right margin given to the drag overlay in initRect; at 0 dp the overlay starts flush with
     * the root's right edge until a drag sets the dragged view's own margin.
     */
    public final static int DEFAULT_PADDING_RIGHT = DimensionUtil.dpToPx(0);

    /**
     * Height of the strip at the top of an act's view that starts a drag; a touch whose y within
     * the view is below this is handed back to the view.
     */
    public final static int DRAG_AREA_HEIGHT = DimensionUtil.dpToPx(20);

    /**
     * Delay in ms before the switch button is repositioned and shown again after any change to the
     * visible act or its layout.
     */
    public final static long DEFAULT_DURATION_TIME = 500;
    /**
     * Loop style: all acts share a single container and a timer rotates through them.
     */
    public final static int INTERACTIVE_STYLE_LOOP = 1;
    /**
     * Switch style: each act has its own container and the user switches with the button; no timer
     * runs.
     */
    public final static int INTERACTIVE_STYLE_SWITCH = 2;
    /**
     * Mix style: one container per act as in the switch style, plus the timer of the loop style.
     */
    public final static int INTERACTIVE_STYLE_MIX_SWITCH_AND_LOOP = 3;

    /**
     * 自动播放的间隔时间
     */
    public final static long AUTO_PLAY_INTERVAL = 5000l;
    /**
     * 是否只轮播一轮
     */
    private boolean isLoopOnce = false;

    /**
     * Parent layout that receives the button, the overlay and every container; set to null in
     * destroy, after which the loop runnable does nothing.
     */
    private ViewGroup viewRoot;
    private Context context;

    /**
     * Created on the main looper in init; posts both the rotation runnable and the button
     * placement runnable.
     */
    Handler handler;
    /**
     * Keyed by actName; in the loop style each act has its own entry while all entries share one
     * container.
     */
    private Map<String, ActInfo> webViewModuleMap = new HashMap<>();

    /**
     * Display order; the entries are the same ActInfo objects held as values in webViewModuleMap,
     * and rotation walks it cyclically.
     */
    private List<ActInfo> mModulePriorityList = new ArrayList<>();

    /**
     * -1 while nothing is shown; otherwise the index of the visible act in mModulePriorityList.
     */
    private int mCurrentShowActIndex = -1;

    /**
     * While false the touch listener lets every touch through and no drag starts.
     */
    private boolean isCanDrag = true;

    /**
     * Switch button; shown just left of the visible act, and only while more than one act is open.
     */
    private ImageView ivChange;
    /**
     * Merged record for loop-group acts, shaped as {"actId": name plus time, "data": {actName:
     * {"dispriority", "content"}}}; reset to null when the last loop-style act closes.
     */
    private JSONObject mCombinateActInfo;

    private IActEventListener mIActEventListener;

    /**
     * Raw screen coordinates of the last drag event; startY is -1 when no drag is in progress,
     * which makes MOVE and UP events fall through.
     */
    int startY = -1;
    int startX = -1;
    /**
     * Read from the configuration in init and replaced in onOrientationChange; new containers
     * start hidden and dragging is refused while it is false.
     */
    private boolean isPortrait;  //是否是竖屏


    /**
     * The three-argument constructor keeps this default, so it runs in the switch style with no
     * timer.
     */
    private int mInteractiveModule = INTERACTIVE_STYLE_SWITCH;
    /**
     * Delay in ms between automatic switches, used for every reschedule of mLoopRunnable.
     */
    private long mMixLoopDuration = 5000;
    /**
     * Lets startAct start the timer only on the first act it handles.
     */
    private boolean hadExecutedLoopRunnable = false;
    /**
     * Set when rotation moves off the last index; with isLoopOnce it stops the timer, and a manual
     * click no longer restarts it.
     */
    private boolean isFinishedOnceRoundLoop = false;
    /**
     * When false, showRectLayout keeps the drag overlay hidden.
     */
    private boolean mNeedRecView = true;
    /**
     * Cancels the delayed announcement of the first act if a higher-priority act has been switched
     * in before that announcement runs.
     */
    private boolean mIsExecuteFirstTimeSelectMaxPriorityAct = false;
    /**
     * In the switch path a null factory falls back to ActWebViewContainer; the loop path calls it
     * without a null check.
     */
    IWebContainerFactory mIWebContainerFactory;

    /**
     * Constructor that sets the interactive style and the rotation interval.
     */
    public ActFunctionController(Context content
            , RelativeLayout rootView
            , int interactiveModule
            , long loopDuration
            , IWebContainerFactory iWebContainerFactory) {
        this.viewRoot = rootView;
        this.context = content;
        this.mInteractiveModule = interactiveModule;
        this.mMixLoopDuration = loopDuration;
        mIWebContainerFactory = iWebContainerFactory;
        // Runs last because init reads context and viewRoot, which must already be set.
        init();
    }

    /**
     * Constructor that also sets single-round rotation and whether the drag overlay is shown.
     */
    public ActFunctionController(Context content
            , RelativeLayout rootView
            , int interactiveModule
            , long loopDuration
            , boolean isLoopOnce
            , boolean needRectView
            , IWebContainerFactory iWebContainerFactory) {
        this.viewRoot = rootView;
        this.context = content;
        this.mInteractiveModule = interactiveModule;
        this.mMixLoopDuration = loopDuration;
        this.isLoopOnce = isLoopOnce;
        this.mNeedRecView = needRectView;
        this.mIWebContainerFactory = iWebContainerFactory;
        init();
    }

    /**
     * Constructor for the switch style with the default 5000 ms interval.
     */
    public ActFunctionController(Context content
            , RelativeLayout rootView
            , IWebContainerFactory iWebContainerFactory) {
        this.viewRoot = rootView;
        this.context = content;
        this.mIWebContainerFactory = iWebContainerFactory;
        init();
    }

    /**
     * Order matters: the button must exist before initRect, which reads its layout height for the
     * overlay's top margin.
     */
    public void init() {
        handler = new Handler(Looper.getMainLooper()); //创建ui looper的handler
        // Orientation is captured once here; later changes arrive only through
        // onOrientationChange.
        isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        //切换按钮
        initIVChange();
        //矩形线
        initRect();
    }

    /**
     * Unlike stopAutoExecuteLoopOperation, this removes the pending run whatever the style; the
     * runnable uses it to end a single-round rotation.
     */
    private void stopLooper() {
        if (handler != null && mLoopRunnable != null) {
            handler.removeCallbacks(mLoopRunnable);
        }
    }

    /**
     * 开始或重新开启循环右下浮动图标的逻辑
     *
     * @param duration
     */
    @Override
    public void startAutoExecuteLoopOperation(long duration) {
        // In the loop and mix styles the pending run is removed first, so a restart resets the delay rather
        // than queueing a second run.
        stopAutoExecuteLoopOperation();
        handler.postDelayed(mLoopRunnable, duration);
    }

    /**
     * 如果是轮播方式则停止，其余则不执行
     */
    @Override
    public void stopAutoExecuteLoopOperation() {
        if (INTERACTIVE_STYLE_MIX_SWITCH_AND_LOOP == mInteractiveModule || INTERACTIVE_STYLE_LOOP == mInteractiveModule) {
            handler.removeCallbacks(mLoopRunnable);
        }
    }

    /**
     * Each run advances to the next act and reschedules itself, so the chain continues until it is
     * stopped. Example with three acts and isLoopOnce: runs move 0 to 1, 1 to 2, then 2 to 0,
     * which sets isFinishedOnceRoundLoop, and the fourth run stops the timer with index 0 visible.
     */
    private Runnable mLoopRunnable = new Runnable() {

        @Override
        public void run() {
            if (isLoopOnce && isFinishedOnceRoundLoop) {  //如果只轮播一次和完成一轮的轮播 则不继续轮播
                Log.i(TAG, "isLoopOnce && isFinishedOnceRoundLoop");
                stopLooper();
            } else {
                Log.i(TAG, "not isLoopOnce && isFinishedOnceRoundLoop");
                // After destroy both are null, so the run neither switches nor reschedules and the
                // chain ends.
                if (context != null && viewRoot != null) {
                    selectNextShowAct();
                    changeButtonStyle();
                    // With a single act the next index wraps to the same act, so the listener is
                    // only told when there is something to switch between.
                    if (mIActEventListener != null && mModulePriorityList != null && mModulePriorityList.size() > 1) {
                        ActInfo info = mModulePriorityList.get(mCurrentShowActIndex);
                        if (info != null)
                            mIActEventListener.onAutoSwitchAct(info);
                    }
                    // Reschedules itself; this is what keeps the rotation going.
                    startAutoExecuteLoopOperation(mMixLoopDuration);
                }
            }
        }
    };


    /**
     * Builds the half-transparent black strip shown during a drag; it fills the root's height
     * below the button's height and is right-aligned, and showRectLayout sets its width when a
     * drag starts.
     */
    public void initRect() {
        Log.i(TAG, "initRect");
        linearRectView = new View(context);
        linearRectView.setBackgroundResource(R.color.black);
        linearRectView.setAlpha(0.5f);
        linearRectView.setVisibility(View.INVISIBLE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.rightMargin = DEFAULT_PADDING_RIGHT;
        // Leaves room at the top for the button; reading this height requires initIVChange to have
        // run first.
        params.topMargin = ivChange.getLayoutParams().height;
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        viewRoot.addView(linearRectView, params);
    }

    /**
     * Builds the switch button, sized to the decoded bitmap's pixel size and started GONE;
     * changeButtonStyleInner later places and shows it.
     */
    public void initIVChange() {
        Log.i(TAG, "initIVChange");
        ivChange = new ImageView(context);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.webview_active_change_btn);
        ivChange.setImageBitmap(bitmap);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.width = bitmap.getWidth();
        params.height = bitmap.getHeight();
        ivChange.setVisibility(View.GONE);
        viewRoot.addView(ivChange, params);

        // A manual switch halts the timer first, so the automatic switch that was pending does not
        // land right after the click.
        ivChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopAutoExecuteLoopOperation();
                selectNextShowAct();
                changeButtonStyle();
                ActInfo actinfo = mModulePriorityList.get(mCurrentShowActIndex);
                if (mIActEventListener != null && actinfo != null) {
                    mIActEventListener.onManualSwitchAct(actinfo);
                }
                // In the loop and mix styles the timer restarts from a full interval after the
                // click, but only until one round has completed.
                if ((INTERACTIVE_STYLE_MIX_SWITCH_AND_LOOP == mInteractiveModule || INTERACTIVE_STYLE_LOOP == mInteractiveModule) && !isFinishedOnceRoundLoop) {
                    Log.i(TAG, "ivChange.setOnClickListener startAutoExecuteLoopOperation");
                    startAutoExecuteLoopOperation(mMixLoopDuration);
                }
            }
        });
    }

    /**
     * A null act is ignored; an unknown style creates nothing but still falls through to the timer
     * check.
     */
    @Override
    public void startAct(ActInfo actInfo, int type) {
        Log.i(TAG, "startAct");
        if (actInfo == null)
            return;
        switch (mInteractiveModule) {
            case ActFunctionController.INTERACTIVE_STYLE_SWITCH:
            case ActFunctionController.INTERACTIVE_STYLE_MIX_SWITCH_AND_LOOP:
                createOrUpdateActView(actInfo, type);
                break;
            case ActFunctionController.INTERACTIVE_STYLE_LOOP:
                createOrUpdateActViewWithLoopModule(actInfo, type);
                break;
            default:
                break;
        }
        // Starts the timer on the first act only; later acts join the rotation that is already
        // running.
        if (!hadExecutedLoopRunnable && (INTERACTIVE_STYLE_MIX_SWITCH_AND_LOOP == mInteractiveModule || INTERACTIVE_STYLE_LOOP == mInteractiveModule)) {
            hadExecutedLoopRunnable = true;
            startAutoExecuteLoopOperation(mMixLoopDuration);
        }
    }

    /**
     * 存储循环事件的act信息
     */
    private int combinateActInfo(int desPriority, boolean add, String actname, String json) {
        // Return codes: 1 when an act was added or updated, or removed with others left; 2 when
        // the last act was removed; 3 when the name was not in the group; 0 when any JSON step
        // failed.
        if (mCombinateActInfo == null) {
            // The group id is the first member's name plus the current time in ms, so a group
            // built again after being cleared gets a new id.
            String actId = actname + System.currentTimeMillis();
            mCombinateActInfo = new JSONObject();
            try {
                mCombinateActInfo.put("data", new JSONObject());
                mCombinateActInfo.put("actId", actId);
            } catch (JSONException e) {
                L.error(TAG, "combinateActInfo jsonerror=" + e);
            }
            Log.i(TAG, "combinateActInfo aid=" + actId);
        }
        int result = 0;
        try {
            JSONObject dataObject = mCombinateActInfo.getJSONObject("data");
            if (add) {
                JSONObject jsonObject = null;
                if (dataObject.has(actname)) {
                    jsonObject = dataObject.optJSONObject(actname);
                } else {
                    jsonObject = new JSONObject();
                    dataObject.put(actname, jsonObject);
                }
                jsonObject.put("dispriority", desPriority);
                // Invalid JSON throws here and is caught below, so result stays 0 and the caller
                // skips the act, even though the entry with its priority has already been added.
                jsonObject.put("content", new JSONObject(json));
                result = 1;
            } else {
                if (dataObject.has(actname)) {
                    dataObject.remove(actname);
                    // Returns 2 when the group is now empty, telling the caller to close the whole
                    // group entry.
                    if (dataObject.length() <= 0) {
                        result = 2;
                    } else {
                        result = 1;
                    }
                } else {
                    //没移除任何act
                    result = 3;
                }
            }
            Log.i(TAG, "group act size=" + dataObject.length());
        } catch (Throwable e) {
            L.error(TAG, "combinateActInfo getdata=" + e + ",actName=" + actname);
        }
        return result;
    }

    /**
     * 根据loopgroup为循环事件时,单独需要处理循环事件的某act的打开或更新
     */
    public void createOrUpdateActViewWithLoopModule(ActInfo actInfo, int type) {
        // A loop-group act is folded into the merged record, and the incoming ActInfo is then
        // rewritten to carry the group id as its name and the whole group JSON as its data, so
        // every member maps to one shared entry.
        if (actInfo.isLoopGroup) {
            int combinated = combinateActInfo(actInfo.disPriority, true, actInfo.actName, actInfo.jsonData);
            if (combinated != 1)
                return;
            actInfo.actName = mCombinateActInfo.optString("actId");
            actInfo.jsonData = mCombinateActInfo.toString();
        }
        if (webViewModuleMap.containsKey(actInfo.actName)) {//如果已经创建view更新数据
            // Only the visible act pushes data into the shared container now; for a hidden one
            // just the stored record's fields are refreshed.
            if (mModulePriorityList.get(mCurrentShowActIndex).actName.equals(actInfo.actName)) {
                webViewModuleMap.get(actInfo.actName).iActViewContainer.updateData(actInfo);
            } else {
                ActInfo oldInfo = webViewModuleMap.get(actInfo.actName);
                oldInfo.actId = actInfo.actId;
                oldInfo.url = actInfo.url;
                oldInfo.actName = actInfo.actName;
                oldInfo.showPriority = actInfo.showPriority;
                oldInfo.jsonData = actInfo.jsonData;
                oldInfo.extendMap.putAll(actInfo.extendMap);
            }
        } else { //没有就创建一个view
            ActInfo module = new ActInfo();
            module.actId = actInfo.actId;
            module.url = actInfo.url;
            module.actName = actInfo.actName;
            module.showPriority = actInfo.showPriority;
            module.jsonData = actInfo.jsonData;
            module.extendMap.putAll(actInfo.extendMap);
            // A new act reuses the visible act's container and is inserted by showPriority in
            // ascending order.
            if (!FP.empty(mModulePriorityList)) {  //循环展示模式，只保持一个webview
                module.iActViewContainer = mModulePriorityList.get(mCurrentShowActIndex).iActViewContainer;
                webViewModuleMap.put(module.actName, module);
                for (int i = 0; i < mModulePriorityList.size(); i++) {
                    // && binds tighter than ||, so this reads as priority 0, or index 0 with a
                    // priority below the first entry's; both insert at the front and load the new
                    // act into the shared container. Example: priorities [2,5] and new 1 insert at
                    // the front, while new 3 passes index 0 and lands at 1, giving [2,3,5].
                    if (module.showPriority == 0 || i == 0 && module.showPriority < mModulePriorityList.get(i).showPriority) {
                        mModulePriorityList.add(0, module);
                        module.iActViewContainer.updateData(module);
                        break;
                    } else if (module.showPriority <= mModulePriorityList.get(i).showPriority) {
                        mModulePriorityList.add(i, module);
                        // Keeps the index on the act that was visible when the insert lands at or
                        // before it.
                        if (i <= mCurrentShowActIndex) mCurrentShowActIndex++;
                        break;
                    } else {
                        // A priority above every entry's is appended at the end.
                        if (i == mModulePriorityList.size() - 1) {
                            mModulePriorityList.add(module);
                            break;
                        }
                    }
                }
            } else {
                // The first act gets the only container this path creates; it is hidden in
                // landscape, attached to the root, and becomes index 0.
                module.iActViewContainer = mIWebContainerFactory.createActViewContainer(type);
                //初始化webview，但在横屏情况下不显示
                module.iActViewContainer.createView(module, !isPortrait);
                //将webview添加到父容器中
                module.iActViewContainer.attachToRoot(viewRoot);
                webViewModuleMap.put(module.actName, module);
                mModulePriorityList.add(module);
                mCurrentShowActIndex = 0;
            }
            // showActComponent and onOpenAct receive the incoming ActInfo, which for a loop group
            // already carries the group id and JSON.
            if (mModulePriorityList.size() == 1 && mIActEventListener != null) { //如果为第一个元素则告诉容器当前为显示状态
                mIActEventListener.showActComponent(actInfo);
            }
            if (mIActEventListener != null)
                mIActEventListener.onOpenAct(actInfo);
        }
    }


    /**
     * An act already in the map gets new data in its own container; a new act gets a cloned
     * record, its own container, a priority slot, button placement and drag handling.
     */
    public void createOrUpdateActView(final ActInfo actInfo, int type) {
        if (webViewModuleMap.containsKey(actInfo.actName)) {//如果已经创建view更新数据
            ActInfo oldAct = webViewModuleMap.get(actInfo.actName);
            oldAct.iActViewContainer.updateData(actInfo);
            // The button is rescheduled only when the incoming url differs from the url in the
            // map's record.
            if (!actInfo.url.equals(webViewModuleMap.get(actInfo.actName).url)) {
                changeButtonStyle();
            }
        } else { //没有就创建一个view
            ActInfo module = actInfo.clone();
            if (mIWebContainerFactory != null) {
                module.iActViewContainer = mIWebContainerFactory.createActViewContainer(type);
            } else {
                // Used only when no factory was supplied.
                module.iActViewContainer = new ActWebViewContainer(context, null);
            }
            //初始化webview，但在横屏情况下不显示
            module.iActViewContainer.createView(module, !isPortrait);
            //将webview添加到父容器中
            module.iActViewContainer.attachToRoot(viewRoot);
            webViewModuleMap.put(module.actName, module);
            // Must follow the map insert, since selectMaxPriorityShowAct looks the act up by name
            // and returns at once if it is missing.
            selectMaxPriorityShowAct(module.actName);

            changeButtonStyle();
            //设置拖动事件
            setDragView(module);
            // A map size of 1 means this is the first open act, so the host is told to show the
            // act area.
            if (webViewModuleMap.size() == 1 && mIActEventListener != null) { //如果为第一个元素则告诉容器当前为显示状态
                mIActEventListener.showActComponent(actInfo);
            }
            if (mIActEventListener != null)
                mIActEventListener.onOpenAct(actInfo);
        }
    }


    /**
     * Lets a view marked canDrag slide vertically in portrait only, starting from the top strip;
     * it changes only bottomMargin, and its right margin is taken from the overlay.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setDragView(final ActInfo info) {  //竖屏时可按住顶部区域上下拖动act的view
        if (info == null || info.iActViewContainer == null || info.iActViewContainer.getView() == null || !info.canDrag)
            return;
        info.iActViewContainer.getView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!isPortrait || !isCanDrag)
                    return false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: //首次点击,记录点击初始的位置
                        // A touch below the drag strip returns false, so the web content gets it.
                        if (event.getY() > DRAG_AREA_HEIGHT) //拖动区域
                            return false;
                        startY = (int) event.getRawY();
                        startX = (int) event.getRawX();
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        // The overlay takes the view's width and right margin, marking the column
                        // the view slides in; the button is hidden until the drag ends.
                        showRectLayout(v.getMeasuredWidth(), params.rightMargin);
                        hideChangeButton();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (startY == -1)
                            return false;
                        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) v.getLayoutParams();
                        // Moving the finger up lowers rawY, so the difference is positive and
                        // raises the view. Example: bottomMargin 100, startY 800, rawY 770 gives
                        // 130.
                        int bottomMargin = (int) (params1.bottomMargin + (startY - event.getRawY()));
                        // Clamped to between 0 and root height minus button height minus view
                        // height, so the button still fits above the view. Example: root 1600,
                        // button 60, view 400 gives at most 1140.
                        if (bottomMargin < 0) {
                            bottomMargin = 0;
                        } else if (bottomMargin > viewRoot.getHeight() - ivChange.getLayoutParams().height - v.getHeight()) {
                            bottomMargin = viewRoot.getHeight() - ivChange.getLayoutParams().height - v.getHeight();
                        }
                        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) linearRectView.getLayoutParams();
                        // Left and top margins are reset to 0; the right margin comes from the
                        // overlay, which DOWN set from this view's own right margin.
                        params1.setMargins(0, 0, lp2.rightMargin, bottomMargin);
                        // Each MOVE applies only the movement since the previous event.
                        startY = (int) event.getRawY();
                        startX = (int) event.getRawX();
                        v.requestLayout();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // An UP or CANCEL with no drag in progress falls through.
                        if (startY == -1)
                            return false;
                        // Resetting to -1 makes later MOVE events fall through until a new DOWN in
                        // the strip.
                        startY = -1;
                        hideRect();
                        changeButtonStyle();
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    /**
     * Drag overlay created in initRect; shown only while a drag is in progress.
     */
    private View linearRectView;

    /**
     * Sizes the overlay to the dragged view's column, or keeps it hidden when mNeedRecView is
     * false.
     */
    public void showRectLayout(int width, int rightMargin) {
        if (mNeedRecView) {
            linearRectView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) linearRectView.getLayoutParams();
            //动态设置拖动时控件的宽高
            lp2.width = width;
            lp2.rightMargin = rightMargin;
            linearRectView.requestLayout();
        } else {
            hideRect();
        }
    }

    //拖动时隐藏左下角的切换按钮
    private void hideChangeButton() {
        if (ivChange == null) return;
        ivChange.setVisibility(View.GONE);
    }

    /**
     * Delayed placement of the button; destroy removes any pending run.
     */
    private Runnable changeButtonStyleRunnable = new Runnable() {
        @Override
        public void run() {
            changeButtonStyleInner();
        }
    };

    /**
     * Hides the button at once and places it after DEFAULT_DURATION_TIME; each call within that
     * delay posts another run, and each run reads the current state, so the last one reflects the
     * latest layout.
     */
    private void changeButtonStyle() {
        ivChange.setVisibility(View.GONE);
        handler.postDelayed(changeButtonStyleRunnable, ActFunctionController.DEFAULT_DURATION_TIME);
    }

    private void changeButtonStyleInner() {
        // With no visible act (index -1) the button is left as it is.
        if (ivChange == null || mCurrentShowActIndex < 0) return;
        String showKey = mModulePriorityList.get(mCurrentShowActIndex).actName;
        // The button stays hidden with one act or none, or when the visible act's view or its
        // layout params are missing.
        if (webViewModuleMap == null || webViewModuleMap.size() <= 1 || webViewModuleMap.get(showKey) == null || webViewModuleMap.get(showKey).iActViewContainer == null || webViewModuleMap.get(showKey).iActViewContainer.getView() == null || webViewModuleMap.get(showKey).iActViewContainer.getView().getLayoutParams() == null) {
            ivChange.setVisibility(View.GONE);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webViewModuleMap.get(showKey).iActViewContainer.getView().getLayoutParams();
            int width = params.width;
            int height = params.height;
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) ivChange.getLayoutParams();
            // Right margin = act right margin + act width puts the button just left of the act;
            // bottom margin = act bottom + height - button height lines up their tops. Example:
            // right 0, width 300, bottom 52, height 400, button 60 gives 300 and 392.
            params1.setMargins(0, 0, params.rightMargin + width, params.bottomMargin + height - ivChange.getMeasuredHeight());
            ivChange.requestLayout();
            ivChange.setVisibility(View.VISIBLE);
        }
    }

    //根据优先级显示act
    private void selectMaxPriorityShowAct(final String tag) {
        // Finds the insertion index: priority 0 goes first, entries with priority 0 are passed
        // over, and otherwise the act goes before the first entry whose priority is not lower.
        // Example: [0,3,7] with new 5 gives index 2 and [0,3,5,7].
        if (!webViewModuleMap.containsKey(tag)) return;
        ActInfo needAddModule = webViewModuleMap.get(tag);
        if (mModulePriorityList == null) {
            mModulePriorityList = new ArrayList<>();
        }
        // Defaults to the end when no entry stops the scan.
        int tempIndex = mModulePriorityList.size();
        for (int i = 0; i < mModulePriorityList.size(); i++) {
            if (needAddModule.showPriority == 0) {
                tempIndex = i;
                break;
            } else if (mModulePriorityList.get(i).showPriority == 0) {
                continue;
            } else if (mModulePriorityList.get(i).showPriority < needAddModule.showPriority) { //找在哪个位置才满足添加的优先级高的往前排
                continue;
            } else {
                tempIndex = i;
                break;
            }
        }
        // For the first act the container is made visible only inside the delayed run, and only
        // when a listener is set at this point.
        if (mCurrentShowActIndex < 0) {  //无非空值   默认显示第一个
            mCurrentShowActIndex = 0;    //tempIndex肯定=0
            mIsExecuteFirstTimeSelectMaxPriorityAct = false;
            if (mIActEventListener != null) {
                viewRoot.postDelayed(new Runnable() {  //这部分逻辑是执行动画  执行动画过程中如果再次创建了act则会mCurrentShowActIndex=0, 而此时应该属于当前显示的act
                    @Override
                    public void run() {
                        if (!mIsExecuteFirstTimeSelectMaxPriorityAct) {
                            Log.i(TAG, "mCurrentShowActIndex < 0 onAutoSwitchAct");
                            needAddModule.iActViewContainer.setVisibility(View.VISIBLE);
                            mIActEventListener.onAutoSwitchAct(needAddModule);
                        }
                    }
                }, 300);
            }
        } else if (mCurrentShowActIndex < tempIndex) {  //当前显示优先级更高 则设置为不可见
            needAddModule.iActViewContainer.setVisibility(View.GONE);
        } else { //添加进来的优先级更高则显示
            mModulePriorityList.get(mCurrentShowActIndex).iActViewContainer.setVisibility(View.GONE);
            needAddModule.iActViewContainer.setVisibility(View.VISIBLE);
            mIsExecuteFirstTimeSelectMaxPriorityAct = true;
            if (mIActEventListener != null) {
                Log.i(TAG, "else onAutoSwitchAct");
                mIActEventListener.onAutoSwitchAct(needAddModule);
            }
            mCurrentShowActIndex = tempIndex;
        }
        // Inserted after the index is chosen, so an index set to tempIndex above already points at
        // the new act.
        mModulePriorityList.add(tempIndex, needAddModule);
    }

    /**
     * Moves the display one step forward, wrapping around. Example: three acts with index 2 give
     * next index 0, and since 2 equals map size - 1 the round is marked complete.
     */
    private void selectNextShowAct() {
        if (mModulePriorityList.size() <= 0 || mCurrentShowActIndex < 0)
            return;
        int nextIndex = (mCurrentShowActIndex + 1) % mModulePriorityList.size();
        // Switches only when both the visible and the next act are still in the map; otherwise
        // nothing changes.
        if (nextIndex < mModulePriorityList.size() && mCurrentShowActIndex < mModulePriorityList.size() && webViewModuleMap.containsKey(mModulePriorityList.get(mCurrentShowActIndex).actName) && webViewModuleMap.containsKey(mModulePriorityList.get(nextIndex).actName)) {
            mModulePriorityList.get(mCurrentShowActIndex).iActViewContainer.setVisibility(View.GONE);
            mModulePriorityList.get(nextIndex).iActViewContainer.setVisibility(View.VISIBLE);
            Log.i(TAG, "changeVisibleView currenindex=" + mCurrentShowActIndex + ",actname=" + mModulePriorityList.get(mCurrentShowActIndex).actName + ",nextpos=" + nextIndex + ",nactname=" + mModulePriorityList.get(nextIndex).actName);
            // A round is measured against the map size, not the list size.
            if (mCurrentShowActIndex == webViewModuleMap.size() - 1) {
                isFinishedOnceRoundLoop = true;
            }
            mCurrentShowActIndex = nextIndex;
            Log.i(TAG, "selectNextShowAct isFinishedOnceRoundLoop: " + isFinishedOnceRoundLoop);
        }
    }


    /**
     * 根据activityName来更新act的宽度和高度，如果宽或高没变],就传0,如宽变了高没变就传个新的宽度然后高先传0
     * 高和宽不能为负数，大于等于0即可，如果负数或不正常则不做高宽的赋值
     */
    @Override
    public void updateActWidthAndHeight(String actName, int width, int height) {
        // Unknown names and views without layout params are ignored.
        if (webViewModuleMap == null || webViewModuleMap.get(actName) == null || webViewModuleMap.get(actName).iActViewContainer == null || webViewModuleMap.get(actName).iActViewContainer.getView() == null || webViewModuleMap.get(actName).iActViewContainer.getView().getLayoutParams() == null) {
            return;
        }
        View webView = webViewModuleMap.get(actName).iActViewContainer.getView();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // Values of 0 or below leave that dimension alone; applied values are also stored in the
        // act's w and h so the record matches its view.
        if (width > 0) {
            params.width = width;
            webViewModuleMap.get(actName).w = width;
        }
        if (height > 0) {
            params.height = height;
            webViewModuleMap.get(actName).h = height;
        }
        webView.requestLayout();
        // The button's place depends on the act's width and height, so it is recomputed.
        changeButtonStyle();
    }

    /**
     * 根据activityName来更新act的位置，如果是负数则不更新该方向的位置
     */
    @Override
    public void updateActPosition(String actName, int rightMagin, int bottomMargin) {
        // Unknown names and views without layout params are ignored.
        if (webViewModuleMap == null || webViewModuleMap.get(actName) == null || webViewModuleMap.get(actName).iActViewContainer == null || webViewModuleMap.get(actName).iActViewContainer.getView() == null || webViewModuleMap.get(actName).iActViewContainer.getView().getLayoutParams() == null) {
            return;
        }
        View webView = webViewModuleMap.get(actName).iActViewContainer.getView();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) webView.getLayoutParams();
        // Unlike the size method, 0 is accepted here; the alignment rule makes the margin count
        // from the parent's right edge.
        if (rightMagin >= 0) {//需要右margin方向且是合法的值
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            params.rightMargin = rightMagin;
            webViewModuleMap.get(actName).rightMargin = rightMagin;
        }
        // Likewise, the alignment rule makes the bottom margin count from the parent's bottom
        // edge.
        if (bottomMargin >= 0) {//需要bottom方向且是合法的值
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            params.bottomMargin = bottomMargin;
            webViewModuleMap.get(actName).bottomMargin = bottomMargin;
        }
        webView.requestLayout();
        changeButtonStyle();
    }

    @Override
    public void onOrientationChange(boolean isPortrait) {//横竖屏切换，需要通知各自容器
        this.isPortrait = !isPortrait;  // the interface and the containers take this value as isLandscape
        Set<Map.Entry<String, ActInfo>> entrySet = webViewModuleMap.entrySet();
        for (Map.Entry<String, ActInfo> entry : entrySet) {
            if (entry.getValue() != null && entry.getValue().iActViewContainer != null) {
                entry.getValue().iActViewContainer.onOrientationChange(isPortrait);
            }
        }
    }

    /**
     * 将返回的数据更新到对应act的容器
     */
    @Override
    public void resWebToServer(String resultStr, String actName) {
        // Unknown names are ignored; otherwise the result replaces the stored jsonData and is
        // pushed into the act's container.
        if (webViewModuleMap == null || webViewModuleMap.get(actName) == null) {
            return;
        }
        ActInfo actInfo = webViewModuleMap.get(actName);
        actInfo.jsonData = resultStr;
        actInfo.iActViewContainer.updateData(actInfo);
    }

    /**
     * 客户端调用关闭活动得走此方法，关闭时，优先判断关闭的是否是当前显示的，如果是则显示下一个，如果不是则直接关闭隐藏的
     *
     * @param actName
     */
    @Override
    public void closeActByActName(String actName) {
        // An empty name, or no acts at all, leaves everything unchanged.
        if (TextUtils.isEmpty(actName) || FP.empty(mModulePriorityList) || FP.empty(webViewModuleMap)) {
            return;
        }
        switch (mInteractiveModule) {
            case INTERACTIVE_STYLE_SWITCH:
            case INTERACTIVE_STYLE_MIX_SWITCH_AND_LOOP:
                // The list is updated first because updatePriorityListByRemove finds the act
                // through the map, so it must run before the map entry goes.
                updatePriorityListByRemove(actName);
                if (webViewModuleMap == null || webViewModuleMap.get(actName) == null) {
                    return;
                }
                ActInfo actInfo = webViewModuleMap.get(actName);
                // remove returns the same record fetched just above, and that record's container
                // is destroyed.
                ActInfo removeActInfo = webViewModuleMap.remove(actName);
                removeActInfo.iActViewContainer.destroy();
                // Shows the act at the adjusted index and hides the rest.
                notifyResetVisible();
                if (mIActEventListener != null) {
                    mIActEventListener.onCloseAct(actInfo);
                }
                if (webViewModuleMap.size() == 0 && mIActEventListener != null) {
                    mIActEventListener.dismissActComponent(actInfo);  //如果关闭后没act了则容器需要处理隐藏
                }
                break;
            case INTERACTIVE_STYLE_LOOP:
                closeLoopActByActName(actName);
                break;
            default:
                break;
        }
    }

    /**
     * A name missing from the map is treated as a loop-group member: removing it from an emptied
     * group closes the whole group entry by its id; with members left, the group data is refreshed
     * and pushed if visible; codes 0 and 3 do nothing.
     */
    private void closeLoopActByActName(String actName) {
        if (!webViewModuleMap.containsKey(actName)) {
            int result = combinateActInfo(0, false, actName, "");
            if (result == 2) {//combinatedActInfo为空了
                actName = mCombinateActInfo.optString("actId");
            } else if (result == 1) {//combinatedActInfo还有值
                ActInfo actInfo = webViewModuleMap.get(mCombinateActInfo.optString("actId"));
                actInfo.jsonData = mCombinateActInfo.toString();
                if (actInfo.actName.equals(mModulePriorityList.get(mCurrentShowActIndex).actName)) {
                    actInfo.iActViewContainer.updateData(actInfo);
                }
                return;
            } else {//不能确定处理了什么，所以不处理
                actName = "";
            }
        }
        if (!FP.empty(actName)) {
            ActInfo loopActInfo = webViewModuleMap.remove(actName);
            // Closing the last entry destroys the shared container, resets the index and clears
            // the group record, so the next group gets a new id.
            if (webViewModuleMap.size() == 0) {
                loopActInfo.iActViewContainer.destroy();
                mCurrentShowActIndex = -1;
                mModulePriorityList.remove(loopActInfo);
                mCombinateActInfo = null;
            } else if (mModulePriorityList.get(mCurrentShowActIndex).actName.equals(loopActInfo.actName)) {
                mModulePriorityList.remove(loopActInfo);
                mCurrentShowActIndex = 0;
                if (!FP.empty(mModulePriorityList)) {
                    mModulePriorityList.get(0).iActViewContainer.updateData(mModulePriorityList.get(0));
                }
            } else {
                // Removing an act before the visible one moves the index down so it still points
                // at the same act.
                int removeIndex = mModulePriorityList.indexOf(loopActInfo);
                if (removeIndex >= 0 && removeIndex < mCurrentShowActIndex) mCurrentShowActIndex--;
                mModulePriorityList.remove(loopActInfo);
            }
            if (mIActEventListener != null) {
                mIActEventListener.onCloseAct(loopActInfo);
            }
            if (mModulePriorityList.size() == 0 && mIActEventListener != null) {
                mIActEventListener.dismissActComponent(loopActInfo);  //如果关闭后没act了则容器需要处理隐藏
            }
        }
    }


    //更新实体类优先级,并按照准则调整优先级
    private void updatePriorityListByRemove(String actName) {
        // Keeps mCurrentShowActIndex on a valid act while one entry is removed from the list.
        // Example: size 3 with the visible index 2 removed gives size 2 and index 2 % 2 = 0;
        // removing index 0 while index 2 is visible gives index 1.
        if (TextUtils.isEmpty(actName)) return;
        if (webViewModuleMap == null || !webViewModuleMap.containsKey(actName)) return;
        if (mModulePriorityList == null) return;
        ActInfo removeActInfo = webViewModuleMap.get(actName);
        int removeActInfoIndex = mModulePriorityList.indexOf(removeActInfo);
        // -1 means the record is not in the list, so nothing changes.
        if (removeActInfoIndex == -1) return;
        if (mCurrentShowActIndex == removeActInfoIndex) { //移除的是当前显示的
            if (mCurrentShowActIndex >= 0 && mCurrentShowActIndex < mModulePriorityList.size()) {
                mModulePriorityList.remove(mCurrentShowActIndex);
                if (mModulePriorityList.size() <= 0) {
                    mCurrentShowActIndex = -1;
                } else {
                    mCurrentShowActIndex = mCurrentShowActIndex % mModulePriorityList.size();
                }
            }
        } else {
            // Removing after the visible act leaves the index as it is.
            if (mCurrentShowActIndex < removeActInfoIndex) { //大于在上一个上删除
                mModulePriorityList.remove(removeActInfoIndex);
            } else {
                mCurrentShowActIndex = mCurrentShowActIndex - 1;
                mModulePriorityList.remove(removeActInfoIndex);
            }
        }
        Log.i(TAG, " remove act pos=" + removeActInfoIndex + ",actname=" + actName + ",mcurrent=" + mCurrentShowActIndex + ",size=" + mModulePriorityList.size() + ",actname=" + (mModulePriorityList.size() <= 0 ? "" : mModulePriorityList.get(mCurrentShowActIndex).actName));
    }

    /**
     * Shows the act at the current index and hides all others; with index -1 none is shown and the
     * button is not rescheduled.
     */
    private void notifyResetVisible() {
        for (int i = 0; i < mModulePriorityList.size(); i++) {
            if (i == mCurrentShowActIndex) {
                mModulePriorityList.get(i).iActViewContainer.setVisibility(View.VISIBLE);
                changeButtonStyle();
            } else {
                mModulePriorityList.get(i).iActViewContainer.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void destroy() {
        // Pending button placements are dropped before the views go away. The loop run is removed
        // only in the loop and mix styles.
        handler.removeCallbacks(changeButtonStyleRunnable);
        Set<Map.Entry<String, ActInfo>> entrySet = webViewModuleMap.entrySet();
        for (Map.Entry<String, ActInfo> entry : entrySet) {
            if (entry.getValue() != null && entry.getValue().iActViewContainer != null)
                entry.getValue().iActViewContainer.destroy();
        }
        if (webViewModuleMap != null)
            webViewModuleMap.clear();
        if (mModulePriorityList != null)
            mModulePriorityList.clear();
        // With context and viewRoot null, a loop run that is still pending does nothing and does
        // not reschedule.
        context = null;
        viewRoot = null;
        stopAutoExecuteLoopOperation();
    }

    public IActEventListener getActEventListener() {
        return mIActEventListener;
    }

    /**
     * Hides the drag overlay; called at the end of a drag or when the overlay is turned off.
     */
    public void hideRect() {
        linearRectView.setVisibility(View.INVISIBLE);
    }

    /**
     * The listener is optional: every place that calls it checks for null first.
     */
    public void setActEventListener(IActEventListener actEventListener) {
        mIActEventListener = actEventListener;
    }
}
