/*
 * Main-thread synchronous launch task that registers 24 model classes with BaseTask's model
 * manager. These cover login, configuration, messaging, relations, rooms, downloads, tasks,
 * updates, plugins, payment, themes and a NativeMap wrapper. Classes are passed rather than
 * instances. HeaderModelCreateInitTask separately calls createAndInitModels on mModelManager.
 */
package com.duowan.yylove.application.launchtask;

import com.duowan.cydemex.applaunch.util.LaunchExecutor;
import com.duowan.yylove.application.aspectj.TimeSpend;
import com.duowan.cydemex.common.CommonModel;
import com.duowan.cydemex.engagement.AppDownloadModel;
import com.duowan.cydemex.engagement.ChannelModel;
import com.duowan.cydemex.engagement.EngagementModel;
import com.duowan.cydemex.engagement.MediaWatchModel;
import com.duowan.cydemex.engagement.model.ConfigModel;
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

/**
 * @description:  注册model
 */
public class HeaderRegisterModelTask extends BaseTask {

    @TimeSpend("注册Model初始化")
    private void registerModel() {
        // It fails fast on a missing manager, the same way HeaderModelCreateInitTask does.
        if (null == mModelManager) {
            throw new RuntimeException("mModelManager is null");
        }
        registerModelManager();
    }


    private void registerModelManager() {
        // Any model left out of this list is not registered by this task. MiscModel, which
        // HeaderOtherTask fetches through GlobalAppManager.getModel, is one of the entries.
        mModelManager.registerModel(PreLoginModel.class);// 登录模块model
        mModelManager.registerModel(ConfigModel.class);// 配置模块model
        mModelManager.registerModel(CommonModel.class);// 基础内容模块model
        mModelManager.registerModel(MainModel.class);// 首页/搜索model
        mModelManager.registerModel(PersonModel.class);// 个人/主播主页model
        mModelManager.registerModel(MsgModel.class);// 聊天/消息页model
        mModelManager.registerModel(MiscModel.class);// 意见反馈/用户行为model
        mModelManager.registerModel(LiveRoomConfigModel.class);// 音视频通话configModel
        mModelManager.registerModel(DeviceAccountModel.class); // 设备账号model
        mModelManager.registerModel(EngagementModel.class); // 聊吧 直播 视频房Model
        mModelManager.registerModel(RelationModel.class);// 人际关系
        mModelManager.registerModel(WhisperModel.class);// 悄悄话Model
        mModelManager.registerModel(ShareModel.class);// 分享
        mModelManager.registerModel(AppDownloadModel.class);   // app下载
        mModelManager.registerModel(TaskModel.class);// 任务系统
        mModelManager.registerModel(UpdateModel.class);//升级提示
        mModelManager.registerModel(PluginModel.class);//插件相关
        mModelManager.registerModel(PayModel.class);//支付
        mModelManager.registerModel(ThemeModel.class);//主题
        mModelManager.registerModel(ThunderQuestionModel.class); // 雷霆考核
        mModelManager.registerModel(GreenNewModel.class); // 新手保护期
        mModelManager.registerModel(ChannelModel.class); // Channel
        mModelManager.registerModel(MediaWatchModel.class); // MediaWatchModel
        // NativeMapWrapper is registered last, after all the business models above it.
        mModelManager.registerModel(NativeMapWrapper.class); // NativeMap 包装&拦截

    }

    @Override
    public void run() {
        registerModel();
    }

    @NotNull
    @Override
    public Executor executor() {
        return LaunchExecutor.mainThread();
    }

    @Override
    public boolean isSync() {
        return true;
    }
}
