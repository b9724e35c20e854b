/*
 * Runs on the main thread as a synchronous launch task and sets up the app's model layer through
 * the inherited mModelManager. It first registers a fixed list of model classes and then asks the
 * manager to create and initialise them. Both steps fail with a RuntimeException when
 * mModelManager is null, so launch stops instead of going on without models.
 */
package com.duowan.yylove.application.launchtask.act;

import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.yylove.application.launchtask.BaseTask;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.engagement.AppDownloadModel;
import com.duowan.cydemex.engagement.ChannelModel;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.MediaWatchModel;
import com.duowan.cydemex.engagement.model.GreenNewModel;
import com.duowan.cydemex.engagement.model.LiveRoomConfigModel;
import com.duowan.cydemex.engagement.plugin.PluginModel;
import com.duowan.cydemex.engagement.thundermission.ThunderQuestionModel;
import com.duowan.cydemex.main.MainModel;
import com.duowan.yylove.misc.MiscModel;
import com.duowan.yylove.msg.model.MsgModel;
import com.duowan.yylove.msg.model.RelationModel;
import com.duowan.yylove.msg.model.WhisperModel;
import com.duowan.cydemex.nativemap.NativeMapWrapper;
import com.duowan.yylove.pay.PayModel;
import com.duowan.cydemex.person.PersonModel;
import com.duowan.cydemex.prelogin.DeviceAccountModel;
import com.duowan.yylove.prelogin.PreLoginModel;
import com.duowan.yylove.share.ShareModel;
import com.duowan.cydemex.task.TaskModel;
import com.duowan.yylove.theme.ThemeModel;
import com.duowan.yylove.update.UpdateModel;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public class MainSyncVLModelTask extends BaseTask {

    /**
     * Registration must come first: createAndInitModels is called only after all 24 classes have
     * been handed to the manager.
     */
    @Override
    public void run() {
        registerModel();
        createAndInitModel();
    }

    /**
     * The launch framework runs this task on the main-thread executor, not on a background pool
     * like the P1 to P3 tasks.
     */
    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.mainThread();
    }

    /**
     * Returning true marks the task as synchronous for the launch framework.
     */
    @Override
    public boolean isSync() {
        return true;
    }


    /**
     * Throws instead of skipping, because a null manager means no model would ever be created.
     */
    @TimeSpend("Model->createAndInitModels初始化")
    private void createAndInitModel() {
        if (mModelManager != null) {
            mModelManager.createAndInitModels();
        } else {
            throw new RuntimeException("mModelManager is null");
        }
    }

    /**
     * The null check lives here because registerModelManager dereferences mModelManager on every
     * line without checking.
     */
    @TimeSpend("注册Model初始化")
    private void registerModel() {
        if (mModelManager != null) {
            registerModelManager();
        } else {
            throw new RuntimeException("mModelManager is null");
        }
    }

    /**
     * Registers 24 model classes by their Class objects, one call each; no instances are made
     * here, and the calls run in the order listed.
     */
    @TimeSpend("model初始化")
    private void registerModelManager() {
        mModelManager.registerModel(PreLoginModel.class);
        mModelManager.registerModel(CommonModel.class);
        mModelManager.registerModel(MainModel.class);
        mModelManager.registerModel(PersonModel.class);
        mModelManager.registerModel(MsgModel.class);
        mModelManager.registerModel(MiscModel.class);
        mModelManager.registerModel(com.duowan.yylove.discover.DiscoverModel.class);
        mModelManager.registerModel(LiveRoomConfigModel.class);
        mModelManager.registerModel(DeviceAccountModel.class);
        mModelManager.registerModel(EngagementModel.class);
        mModelManager.registerModel(RelationModel.class);
        mModelManager.registerModel(WhisperModel.class);
        mModelManager.registerModel(ShareModel.class);
        mModelManager.registerModel(AppDownloadModel.class);
        mModelManager.registerModel(TaskModel.class);
        mModelManager.registerModel(UpdateModel.class);
        mModelManager.registerModel(PluginModel.class);
        mModelManager.registerModel(PayModel.class);
        mModelManager.registerModel(ThemeModel.class);
        mModelManager.registerModel(ThunderQuestionModel.class);
        mModelManager.registerModel(GreenNewModel.class);
        mModelManager.registerModel(ChannelModel.class);
        mModelManager.registerModel(MediaWatchModel.class);
        mModelManager.registerModel(NativeMapWrapper.class);
    }

}
