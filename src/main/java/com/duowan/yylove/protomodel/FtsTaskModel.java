/*
 * Keeps a cached task list and talks to the task service to refresh it and to claim rewards.
 * getTaskListFromServer builds uri 3503 requests and getTaskReward builds uri 3505 requests, both
 * stamped with a lazily built PlatformInfo. Replies come back through onReceive. A 3504 response
 * replaces the cached list and posts a refresh event. A 3506 reward response triggers a new list
 * request and posts the returned level, and a 3507 push also triggers a list request. The model
 * takes the app-wide lifecycle provider rather than a channel-scoped one.
 */
package com.duowan.yylove.protomodel;

import android.support.annotation.Nullable;

import com.duowan.yylove.bizmodel.basemodel.svc.UriSvcModel;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.protoEvent.GetTaskReward_OnGetTaskReward_EventArg;
import com.duowan.cydemex.protoEvent.GetTask_OnGetTaskList_EventArgs;
import com.duowan.cydemex.protocol.nano.FriendCommon;
import com.duowan.cydemex.protocol.nano.Yyftstask;
import com.duowan.yylove.yysdkpackage.svc.SvcApp;
import nativemap.java.Types;
import com.yy.android.yyloveannotation.LifeCycleProvider;
import com.yy.android.yyloveannotation.LifeCycleProviderType;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.LifeCycleProviderFactory;
import com.yy.android.yyloveplaysdk.modelbase.lifecycle.ModelEvent;
import com.yy.mobile.RxBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * yy-fts-task
 */
public class FtsTaskModel extends UriSvcModel {

    private static final String TAG = "FtsTaskModel";

    private FriendCommon.PlatformInfo mPlatformInfo;
    /**
     * Replaced only by addTaskList; readers go through getTaskList, which also recreates it if it
     * is null.
     */
    private List<Yyftstask.Task> taskList = new ArrayList<>();//任务列表

    @Override
    public LifeCycleProvider getLifeCycleProvider() {
        return LifeCycleProviderFactory.getProvider(LifeCycleProviderType.APP);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onReceive(int type, @Nullable byte[] retuseObj) {
        if (type == SvcApp.FtsTask.getAppid() && retuseObj != null) {
            try {
                byte[] data = unpackData(retuseObj);
                Yyftstask.TaskService taskService = Yyftstask.TaskService.parseFrom(data);
                MLog.info(FtsTaskModel.TAG, "->onReceive uri= %d", taskService.uri);

                // Unknown uri values are logged above and dropped.
                switch (taskService.uri) {
                    case 3507:
                        //通知任务列表+刷新
                        getTaskListFromServer();
                        break;
                    case 3506:
                        doWithRewardResp(taskService);
                        break;
                    case 3504:
                        addTaskList(taskService);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void doWithRewardResp(Yyftstask.TaskService taskService) {
        // A missing response part, or any code other than kRespOK, skips both the list refresh and
        // the level event.
        if (taskService.getTaskRewardResp == null || taskService.getTaskRewardResp.response == null
                || taskService.getTaskRewardResp.response.respCode != Types.TResponseCode.kRespOK.getValue()) {
            return;
        }
        // This only requests a refresh; the cached list itself changes later, when a 3504 response
        // reaches addTaskList.
        getTaskListFromServer();

        //用户领取完任务奖励后，也会收到等级变化的回调，这里直接用它返回的等级显示
        if (taskService.getTaskRewardResp != null && taskService.getTaskRewardResp.levelInfo != null) {
            RxBus.getDefault().post(new GetTaskReward_OnGetTaskReward_EventArg(taskService.getTaskRewardResp.levelInfo.getLevel()));
        }
    }

    private void addTaskList(Yyftstask.TaskService taskService) {
        MLog.info(TAG, "addTaskList called %s", taskService.toString());
        // A failed or incomplete response keeps the previous list instead of clearing it.
        if (taskService.getTasksResp == null || taskService.getTasksResp.response == null
                || taskService.getTasksResp.response.respCode != Types.TResponseCode.kRespOK.getValue()) {
            return;
        }
        // The list is cleared before refilling, so a successful response with no tasks leaves it
        // empty, and subscribers are still notified.
        getTaskList().clear();
        if (taskService.getTasksResp.task != null && taskService.getTasksResp.task.length > 0) {
            getTaskList().addAll(Arrays.asList(taskService.getTasksResp.task));
        }

        RxBus.getDefault().post(new GetTask_OnGetTaskList_EventArgs());
    }

    /**
     * Returns the live internal list, so callers see, and can alter, the same cache that
     * addTaskList clears and refills.
     */
    public List<Yyftstask.Task> getTaskList() {
        if (taskList == null) {
            taskList = new ArrayList<>();
        }
        return taskList;
    }

    public void getTaskListFromServer() {
        // Builds a uri 3503 request with role 4 and version 1 and sends it under the task service
        // app id; no result is returned here.
        Yyftstask.TaskService taskService = new Yyftstask.TaskService();
        taskService.uri = 3503;
        Yyftstask.GetTasksReq getTasksReq = new Yyftstask.GetTasksReq();
        getTasksReq.setRole(4);
        taskService.getTasksReq = getTasksReq;
        taskService.version = 1;
        taskService.from = getPlatform();
        send(SvcApp.FtsTask.getAppid(), taskService.uri, taskService);
    }

    public void getTaskReward(List<Long> list) {
        Yyftstask.TaskService taskService = new Yyftstask.TaskService();
        taskService.uri = 3505;
        Yyftstask.GetTaskRewardReq getTaskRewardReq = new Yyftstask.GetTaskRewardReq();
        getTaskRewardReq.setRole(4);
        // Each Long is unboxed into the request array; for example, a list [7, 9] becomes ids {7,
        // 9}. A null element would throw on unboxing.
        long[] ids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = list.get(i);
        }
        getTaskRewardReq.id = ids;
        taskService.getTaskRewardReq = getTaskRewardReq;
        taskService.version = 1;
        taskService.from = getPlatform();
        send(SvcApp.FtsTask.getAppid(), taskService.uri, taskService);
    }

    private FriendCommon.PlatformInfo getPlatform() {
        // Built on first use and reused for every later request, so the version from the platform
        // service is read only once.
        if (mPlatformInfo == null) {
            mPlatformInfo = new FriendCommon.PlatformInfo();
            mPlatformInfo.setPlatform(3);
            mPlatformInfo.setSystemInfo(getPlatformService().getVersion());
        }
        return mPlatformInfo;
    }


    @Nullable
    public static FtsTaskModel getInstance() {
        return LoveModelManager.getModelNullable(FtsTaskModel.class);
    }
}
