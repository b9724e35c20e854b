/*
 * Static helpers over the room's SelsaRaController, which is looked up from GameApi.instance on
 * each call. sendLinkReq is the main flow. In video mode it takes a preview screenshot and uploads
 * it, then reports to the SendLinkCallback on the main thread and sends a join request with the
 * uploaded URL. In radio mode it joins with the user's avatar instead. toMultiVideoViewParams
 * wraps the controller's multi-video params as a VideoViewParams, using the private converters
 * between DrawPosition and VideoSeat.
 */
package com.cydemex.mobile.tools.multiplayer.sylevel.model;

import livelink.SendLinkCallback;

import app.gameapi.GameApi;

import app.love.CydeMexToastUtil;

import app.live.DrawPosition;

import app.live.MultiVideoViewParams;

import com.duowan.cydemex.common.rx.SafeConsumer;

import app.screenshot.PreviewLiveUtils;

import hostapi.HostApiKt;

import selsara.SelsaRaController;

import videoseat.VideoSeat;

import android.graphics.Bitmap;

import app.log.Log2;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;
import com.duowan.lovebase.utils.FileUpload;
import com.duowan.cydemex.model.CydeMexPluginModel;
import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager;
import com.yy.dreamer.plugin.liveanchorapi.entity.LiveMode;
import com.yy.mobile.bizmodel.login.LoginManager;
import com.yy.mobile.plugin.fennero.video.param.VideoViewParams;
import com.yy.mobile.util.log.Logger;
import com.cydemex.mobile.hiidostatistic.MetricFactory;
import com.cydemex.mobile.hiidostatistic.metrics.MetricsReporter;
import com.cydemex.mobile.util.FileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class LovePluginLiveBusinessModel {
    /**
     * A fresh lookup on every call; nothing is cached here.
     */
    public static SelsaRaController getInstance() {
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"getInstance"});
        return GameApi.instance.getOptionalMessageApi();
    }

    /** The live business model's real-name verifier: it holds the code the start-live checks read. */
    public static app.project.events.ProjectStatusListener getSelsaRaController() {
        return com.biz.love.multiplayer.sylevel.model.SyleVelLiveBusinessModel.getInstance().getRealNameVerifier();
    }

    /** The live room's seat and video controller under the name the menus and seat views use. */
    public static SelsaRaController getLiveApi() {
        return getInstance();
    }

    /** The room's multi-video layout as the controller holds it (null without multi-video). */
    public static app.camera.layout.VideoLayoutParams getMultiVideoParams() {
        return getInstance().getMultiVideoViewParams();
    }

    /**
     * Wraps the controller's multi-video params through toMultiVideoViewParams, so null params
     * give null.
     */
    public static VideoViewParams getMultiVideoViewParams2() {
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"getMultiVideoViewParams"});
        return toMultiVideoViewParams(LovePluginLiveBusinessModel.getInstance().getMultiVideoViewParams());
    }

    /**
     * Wraps FileUpload.uploadFileObservable for the host upload URL. The emitted data carries the
     * url and localPath that sendLinkReq reads.
     */
    private static Observable<FileUpload.UploadData> uploadFile(String fileDir) {
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"uploadFile", fileDir});
        return FileUpload.uploadFileObservable(HostApiKt.uploadUrl(), fileDir, "makefriends");
    }

    /**
     * Any Exception from deletion is logged and swallowed, so cleanup cannot break the upload
     * callbacks.
     */
    private static void safeDeleteLocalFile(String filePath) {
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"safeDeleteLocalFile", filePath});
        try {
            FileUtils.deletePath(filePath);
        } catch (Exception e) {
            Log2.error("LovePluginLiveBusinessModel0", e);
        }
    }

    public static void sendLinkReq(LiveMode liveModel, final SendLinkCallback sendLinkCallback) {
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"sendLinkReq", liveModel, sendLinkCallback});
        SelsaRaController selsaRaController = LovePluginLiveBusinessModel.getInstance();
        // The team is read once before any async work and captured, so the join request uses the
        // value from the time of the request.
        final int liveTeamInt = selsaRaController.getLiveTeam();
        // Only Video and Radio are handled. For any other mode nothing is sent and the callback is
        // never invoked.
        if (liveModel == LiveMode.Video) {
            // The current millisecond time keeps successive screenshot paths apart.
            final String screenShotSavePath = "preview_screen_shot_" + System.currentTimeMillis();
            // take(1) keeps only the first screenshot path. flatMap chains the upload onto it, and
            // observeOn moves both callbacks to the main thread.
            PreviewLiveUtils.instance.takeScreenShot(screenShotSavePath, true)
                    .take(1L)
                    .flatMap(fileDir -> uploadFile(fileDir))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SafeConsumer<FileUpload.UploadData>() {
                        @Override
                        public void safeAccept(FileUpload.UploadData data) {
                            LogInjectManager.info("Inject_LovePluginLiveBusinessModel$1",  new Object[]{"safeAccept", data});
                            Logger.infoFormat("LovePluginLiveBusinessModel0", "[uploadFile] data: %s", data);
                            // Success is reported before the join request is sent. The local file
                            // is deleted by the path the upload data returns.
                            sendLinkCallback.onSendLink(true);
                            safeDeleteLocalFile(data.localPath);

                            // The 0117 count is reported only outside the video PK template.
                            if (!LovePluginLiveBusinessModel.getInstance().isVideoPKTemplate()) {
                                CydeMexPluginModel.reportTimesEvent("0117");
                            }

                            // The play model tag is set to 0 for video and to 1 in the radio
                            // branch, each time before the join request.
                            LovePluginLiveBusinessModel.getInstance().setPlayModelTag(0);
                            // Video joins with the uploaded screenshot URL and true; the radio
                            // branch passes an avatar URL and false.
                            LovePluginLiveBusinessModel.getInstance().sendJoinVideoDatingReq(data.url, liveTeamInt, true);
                            MetricsReporter reporter = MetricFactory.getInstance().getMetricsByType(MetricFactory.UPLOAD_SCREENSHOTS_TYPE);
                            if (reporter != null) {
                                // The success path reports 0 and the failure path reports -1, each
                                // only when the metrics reporter exists.
                                reporter.reportResult(0, 0);
                            }
                        }
                    }, new SafeConsumer<Throwable>() {
                        /**在mainThread收到上传失败**/
                        @Override
                        public void safeAccept(Throwable throwable) {
                            LogInjectManager.info("Inject_LovePluginLiveBusinessModel$2",  new Object[]{"safeAccept", throwable});
                            // On failure the callback gets false and no join request is sent.
                            // Since there is no UploadData, the screenshot is deleted by the path
                            // built above.
                            sendLinkCallback.onSendLink(false);
                            safeDeleteLocalFile(screenShotSavePath);
                            Logger.errorWithThrowable("LovePluginLiveBusinessModel0", "[uploadFile] fail", throwable);
                            CydeMexToastUtil.showInfo("上传图片失败，请重试");
                            MetricsReporter reporter = MetricFactory.getInstance().getMetricsByType(MetricFactory.UPLOAD_SCREENSHOTS_TYPE);
                            if (reporter != null) {
                                reporter.reportResult(-1, 0);
                            }
                        }
                    });

        } else if (liveModel == LiveMode.Radio) {
            LovePluginLiveBusinessModel.getInstance().setPlayModelTag(1);
            CydeMexPluginModel loveModel = LoveModelManager.getModel(CydeMexPluginModel.class);
            // Without the model, no join request is sent, and the callback below reports
            // failure.
            if (loveModel != null) {
                // Picks the clearest avatar URL from the logged-in user's base info. A null URL
                // becomes an empty string before the join request.
                String avaPath = loveModel.getClearestAvatarUrlByUserInfo(loveModel.getUserBaseInfo(LoginManager.getUid()));
                LovePluginLiveBusinessModel.getInstance().sendJoinVideoDatingReq(avaPath == null ? "" : avaPath, liveTeamInt, false);
            }
            // With the model present, true is reported right after the request is sent, without
            // waiting for any reply.
            sendLinkCallback.onSendLink(loveModel != null);
        }

    }

    public static VideoViewParams toMultiVideoViewParams(final MultiVideoViewParams params) {
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"transform", params});
        // A null source gives null, so callers must check before using the wrapper.
        if (params == null) {
            return null;
        }

        // The anonymous wrapper keeps params and delegates every read and write to it, so changes
        // made through either one are seen by the other.
        return new VideoViewParams() {

            public Bitmap getPlayerBackground() {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"getPlayerBackground"});
                return params.getBitmap();
            }

            public void setPlayerBackground(Bitmap bitmap) {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"setPlayerBackground", bitmap});
                params.setBitmap(bitmap);
            }

            public VideoSeat getPlayerPosition() {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"getPlayerPosition"});

                // The player position is the default DrawPosition converted to a VideoSeat.
                return toLibraryPosition(params.getDefaultPosition());
            }

            public void setPlayerPosition(VideoSeat position) {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"setPlayerPosition", position});
                // Setting the player position goes through addDrawPosition, not the default
                // position that getPlayerPosition reads.
                params.addDrawPosition(toPositionModel(position));
            }

            @Override
            public VideoSeat getVideoPosition(int index) {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"getVideoPosition", index});
                // A missing position at this index gives null. Otherwise the same field mapping as
                // toLibraryPosition is used.
                DrawPosition model = params.getVideoPosition(index);
                if (model == null) {
                    return null;
                }
                return new VideoSeat(model.getX(),
                        model.getWidth(),
                        model.getHeight(),
                        model.getY(),
                        model.getIndex(),
                        model.getScaleX(),
                        model.getScaleY(),
                        model.getAlpha(),
                        model.getRotation());
            }

            @Override
            public int getDrawPositionCount() {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"getDrawPositionCount"});
                return params.getDrawPositionCount();
            }

            public VideoSeat[] getDrawPosition() {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"getDrawPosition"});
                return toLibraryPositions(params.getDrawPosition());
            }

            public void setDrawPosition(int index, VideoSeat drawPosition) {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"setDrawPosition", index, drawPosition});
                // A null drawPosition converts to null and is passed on unchanged.
                params.setDrawPosition(index, toPositionModel(drawPosition));
            }

            public void recycleOldBackground() {
                // Only logs; no bitmap is recycled here.
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"recycleOldBackground"});
            }

            public void recycleAllBackground() {
                LogInjectManager.info("Inject_LovePluginLiveBusinessModel$4",  new Object[]{"recycleAllBackground"});
            }

        };
    }

    private static DrawPosition toPositionModel(VideoSeat position){
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"transform", position});
        if (position == null) {
            return null;
        }
        // The arguments follow the same order as in toLibraryPosition: x, width, height, then y.
        return new DrawPosition(position.getX(),
                position.getWidth(),
                position.getHeight(),
                position.getY(),
                position.getIndex(),
                position.getScaleX(),
                position.getScaleY(),
                position.getAlpha(),
                position.getRotation());

    }

    private static VideoSeat[] toLibraryPositions(DrawPosition[] positions){
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"transform", positions});
        if (positions == null) {
            return null;
        }
        // A null array gives null, and null elements stay null at their index. For example, [a,
        // null] becomes [seat(a), null].
        final VideoSeat[] libraryPositions = new VideoSeat[positions.length];
        for (int i = 0; i < positions.length; i++) {
            libraryPositions[i] = toLibraryPosition(positions[i]);
        }
        return libraryPositions;
    }

    private static VideoSeat toLibraryPosition(DrawPosition model){
        LogInjectManager.info("Inject_LovePluginLiveBusinessModel",  new Object[]{"transform", model});
        if (model == null) {
            return null;
        }
        return new VideoSeat(model.getX(),
                model.getWidth(),
                model.getHeight(),
                model.getY(),
                model.getIndex(),
                model.getScaleX(),
                model.getScaleY(),
                model.getAlpha(),
                model.getRotation());
    }

}
