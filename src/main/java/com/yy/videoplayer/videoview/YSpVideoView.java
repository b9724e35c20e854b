package com.yy.videoplayer.videoview;

import android.graphics.Bitmap;

import com.yy.videoplayer.decoder.PlayNotify;
import com.yy.videoplayer.decoder.VideoConstant;
import com.yy.videoplayer.render.YYSoftDecRender;

/**
 * 功能：视频渲染View接口
 */
public interface YSpVideoView {
	/**
	 * Rendering backend of a view. Both GL views report GLView.
	 */
	enum ViewType {
		/** Gl Video View */
		GLView, 
		/** Surface Video View */
		SFView, 
		/** TextureView */
		TXView, 
		SFHardView,
		TXHardView,
		/** 自定义GLsurface实现 */
		CustomGLView
	};

	/**
	 * Link the view to a stream
	 *
	 * @param uid		  The video uid
	 * @param streamId	  The streamId
	 *
	 * @return void
	 */
	void linkToStream(long uid, long streamId);

	/**
	 * 根据id进行解绑因为有不同画面所以需要对streamid进行关闭解绑
	 *
	 * @param uid		  The video uid
	 * @param streamId	  The streamId
	 *
	 * @return void
	 */
	void unLinkFromStream(long uid, long streamId);

    /**
     * Link the given video slot to a stream
     */
    void linkToStreamExt(long uid, long streamId, int videoIndex);

    /**
     * 根据id进行解绑因为有不同画面所以需要对streamid进行关闭解绑
     */
    void unLinkFromStreamExt(long uid, long streamId ,int videoIndex);


	/**
	 * In the GL views, setVisibility and onResume below are met by the inherited View and
	 * GLSurfaceView methods. In those views init() clears the released flag.
	 */
	void init();
	
	/**
	 * In the GL views this sets isReleased() and nulls the renderer, so their unguarded getters
	 * then throw NullPointerException.
	 */
	void release();

	/**
	 * Set visibility . eg:GLSurfaceView.setVisibility(int)
	 *
	 * @param visibility {Visible, Invisible, Gone}
	 *
	 */
	void setVisibility(int visibility);

	/**
	 * Set orientation
	 *
	 * @param type    Normal = 0, Auto = 1, force = 2;
	 * @param angle     0, 90, 180, 270
	 * @param flipVertical  垂直方向需要 flip 为对称值
	 *
	 * @retrun {void}
	 *
	 *
	 */
	void setOrientation(OrientationType type, int angle, boolean flipVertical);

	/**
	 * 是否已释放
	 *
	 * @param void
	 *
	 * @retrun {boolean}
	 *
	 *
	 */
	boolean isReleased();

	/**
	 * 获取视频截图
	 *
	 * @param void
	 *
	 * @retrun {Bitmap}
	 *
	 */
	Bitmap getVideoScreenshot();

	/**
	 * 查询指定的 VideoView 页面参数
	 *
	 * @param id {long} : View Id 
	 *
	 * @return {YspVideoViewInfo}
	 *
	 */
	YspVideoViewInfo getVideoViewInfo(long id);

	/**
	 * 停止画图
	 *
	 * @param void
	 *
	 * @retrun {void}
	 *
	 */
	void stopRender();

	/**
	 * 通知容器大小变化
	 *
	 * @param width
	 * @param height
	 *
	 * @retrun {void}
	 *
	 */
	void onParentSizeChanged(int width, int height);

	/**
	 * 获取当前View渲染的类型
	 *
	 * @param void
	 *
	 * @retrun {ViewType}
	 *
	 */
	ViewType getViewType();
	
	/**
	 * Activity 进入后台处理
	 *
	 * @param void
	 *
	 * @retrun {void}
	 *
	 */
	void onPause();
	
	/**
	 * Activity 进入前台处理
	 *
	 * @param void
	 *
	 * @retrun {void}
	 *
	 */
	void onResume();
	
	/**
	 * 设置是否为VR流
	 *
	 * @param isVrStream
	 *
	 * @retrun {void}
	 *
	 */
	void setVrStream(boolean isVrStream);
	
	/**
	 * 获取RGB画面
	 *
	 * @param void
	 *
	 * @retrun {YYSoftDecRender}
	 *
	 */
	YYSoftDecRender getRenderFrameBuffer();
	
	
	/**
	 * 设置显示模式为裁剪或者完整显示.
	 */
	boolean setScaleMode(VideoConstant.ScaleMode scale);

	/**
	 * Index variants address one slot of a multi-video view; single-video views ignore the index.
	 */
	boolean setScaleModeEx(int videoIndex, VideoConstant.ScaleMode scale);

    VideoConstant.ScaleMode getScaleMode();

	VideoConstant.ScaleMode getScaleModeEx(int videoIndex);

	void setPlayListner(PlayNotify.PlayListner playListner);
	
	void setVideoInfoCallback( IVideoInfoCallback callback);

	/**
	 * Multi-video views return null for an index past the last slot.
	 */
	Bitmap getVideoScreenshotExt(int videoIndex);

	/**
	 * Ordinals follow declaration order, matching the 0, 1, 2 values in the setOrientation doc.
	 */
	enum OrientationType{
		Normal,
		Auto, 
		Force, 
	};
}
