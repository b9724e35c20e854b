/*
 * Java binding to a native image-effect library named orangefilterjni, which is loaded when the
 * class is first initialized. Int constants mirror the native side's result codes, blend modes,
 * config keys and parameter ids, and nearly every native method takes an int context id as its
 * first argument. Effects are loaded into a context by the update methods and then drawn per frame
 * by the matching apply methods, which read an input GL texture and write an output texture. A
 * single static listener, shared by all contexts, receives basketball game events through
 * basketBallGameCallbackFunc.
 */
package com.elbedex;

public class ElbeDexApi {

	static {
		// The UnsatisfiedLinkError is caught so that class initialization still completes when the
		// library is missing; in that case any later call to a native method here throws
		// UnsatisfiedLinkError at the call site instead.
		try {
			System.loadLibrary("orangefilterjni");
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
	}

	/**
	 * Status codes for the int-returning native methods; 0 means success, and every other value
	 * from 1 to 13 names a failure kind.
	 */
	public static final int OF_Result_Success = 0; ///<成功.>
	public static final int OF_Result_Failed = 1; ///<失败.>
	public static final int OF_Result_NotInit = 2; ///<未初始化.>
	public static final int OF_Result_InvalidInput = 3; ///< 参数错误.>
	public static final int OF_Result_InvalidFrameHandler = 4; ///< 处理帧数据错误.>
	public static final int OF_Result_InvalidFilter = 5; ///< 无效的滤镜.>
	public static final int OF_Result_InvalidEffect = 6; ///< 无效的效果.>
	public static final int OF_Result_AnimationStoped = 7; ///< 动画已停止.>
	public static final int OF_Result_OpenEffectFileError = 8; ///< 打开效果文件错误.>
	public static final int OF_Result_InvalidEffectVersion = 9; ///< 无效的效果版本号.>
	public static final int OF_Result_InvalidFilterType = 10; ///< 无效的滤镜类型.>
	public static final int OF_Result_InvalidSceneType = 11; ///< 无效的场景类型.>
	public static final int OF_Result_ParseDataError = 12; ///< 无效的二进制数据.>
	public static final int OF_Result_ResNotExist = 13; ///< 资源不存在.>

	/**
	 * Blend mode values run contiguously from 0 to 8.
	 */
	public static final int OF_BlendMode_Normal = 0; ///< 正常混合模式.>
	public static final int OF_BlendMode_Substract = 1; ///< 减法混合模式 >
	public static final int OF_BlendMode_Multiply = 2; ///< 相乘混合模式 >
	public static final int OF_BlendMode_Overlay = 3; ///< 覆盖模式.>
	public static final int OF_BlendMode_SoftLight = 4; ///< 柔光模式.>
	public static final int OF_BlendMode_HardLight = 5; ///< 强光模式.>
	public static final int OF_BlendMode_LinearLight = 6; ///< 线性光模式.>
	public static final int OF_BlendMode_Screen = 7; ///< 滤色模式.>
	public static final int OF_BlendMode_ColorBurn = 8; ///< 颜色加深模式.>

	/**
	 * Keys for setConfigBool and setConfigInt; pick the setter that matches the value type noted
	 * on each key, for example IsMirror with setConfigBool and ScreenWidth with setConfigInt.
	 */
	public static final int OF_ConfigKey_RenderType = 0; ///< 渲染类型>
	public static final int OF_ConfigKey_GlobalResDir = 1; ///< 全局资源路径>
	public static final int OF_ConfigKey_IsSaveJsonPretty = 2; ///< 是否行编码JSON 值类型为BOOL>
	public static final int OF_ConfigKey_IsMirror = 3; ///< 图像是否反转 值类型为BOOL>
	public static final int OF_ConfigKey_ScreenWidth = 4; ///< 屏幕宽 值类型为int>
	public static final int OF_ConfigKey_ScreenHeight = 5; ///< 屏幕高 值类型为int>
	public static final int OF_ConfigKey_ScreenOrientation = 6; ///< 屏幕朝向 值类型为int>
	public static final int OF_ConfigKey_IsSaveEffectLatestVersion = 7; ///< 保持素材最新版本 值类型为bool>

	/**
	 * Indices for setBeautyParamFromIndex and getBeautyParamFromIndex, contiguous from 0 to 6.
	 */
	public static final int KParamBeautyIntensity = 0; ///< 美颜强度.>
	public static final int KParamWhiteness = 1; ///< 美白强度.>
	public static final int KParamGaussSize = 2; ///< 保边强度.>
	public static final int KParamRaduis = 3; ///< 磨皮强度.>
	public static final int KParamStep = 4; ///< 步长.>
	public static final int KParamEps = 5; ///< 高斯步长.>
	public static final int KParamStrength = 6; ///< 磨皮强度.>

	/**
	 * Ids for setFaceLiftingValue and getFaceLiftingValue; the values have gaps (0, 5, 8, 12, …),
	 * so always pass these constants rather than looping over a numeric range.
	 */
	public static final int OF_ParamFilterFaceLifting_ThinIntensity = 0; ///< 瘦脸强度.>
	public static final int OF_ParamFilterFaceLifting_SmallfaceIntensity = 5; ///< V脸强度.>
	public static final int OF_ParamFilterFaceLifting_BigEyeIntensity = 8; ///< 大眼强度.>
	public static final int OF_ParamFilterFaceLifting_NoseIntensity = 12; ///< 瘦鼻强度.>
	public static final int OF_ParamFilterFaceLifting_MouthIntensity = 15; ///< 嘴部强度.>
	public static final int OF_ParamFilterFaceLifting_SquashedFaceIntensity = 18; ///< 小脸强度.>
	public static final int OF_ParamFilterFaceLifting_ChinLiftingIntensity = 21; ///< 下巴强度.>
	public static final int OF_ParamFilterFaceLifting_ForeheadLiftingIntensity = 24; ///< 额头强度.>

	/**
	 * Event codes for the ball game.
	 */
	public static final int OF_GameEvent_CreateBall = 0; ///< 生成了新的一个球.>
	public static final int OF_GameEvent_GameOver = 1; ///< 游戏结束.>

	public static native int createContext();

	public static native int destroyContext(int ctxtId);

	/**
	 * Needs no context; NV12 buffers hold width*height luma bytes plus half as many interleaved
	 * chroma bytes, so a 640x480 source array must have 460800 bytes.
	 */
	public static native int nv12DownSample(byte[] srcData,
			byte[] dstData, int srcWidth, int srcHeight, int dstWidth,
			int dstHeight);

	/**
	 * The second string gives the directory of algorithm resources used by the effect; the
	 * FromData variant takes the same two strings.
	 */
	public static native int updateEffectFromFile(int ctxtId, String path, String algorithmResourceDir);

	public static native int updateEffectFromData(int ctxtId, String path, String algorithmResourceDir);

	/**
	 * Shared shape of the apply methods: frame size, input and output texture ids with their GL
	 * targets, an int mirror flag, a time or frame counter, and OF_FrameData carrying camera and
	 * face data for the frame.
	 */
	public static native int applyEffectRGB(int ctxt_id, int frame_width,
			int frame_height, int texture_in_id, int texture_out_id,
			int is_mirror, int timesteap, int texture_in_target, int texture_out_target, OF_FrameData frame_data);

	public static native int restartEffectAnimation(int ctxtId);

	/**
	 * The searching, locking and locked stages each have their own apply and update methods, so an
	 * effect loaded for one stage is passed through that stage's update call.
	 */
	public static native int applySearchingEffectRGB(int ctxt_id, int frame_width,
											int frame_height, int texture_in_id, int texture_out_id,
											int is_mirror, int timesteap, int texture_in_target, int texture_out_target, OF_FrameData frame_data);

	public static native int updateSearchingEffectFromFile(int ctxtId, String path, String algorithmResourceDir);

	public static native int updateSearchingEffectFromData(int ctxtId, String path, String algorithmResourceDir);

	public static native int applyLockingEffectRGB(int ctxt_id, int frame_width,
											  int frame_height, int texture_in_id, int texture_out_id,
											  int is_mirror, int timesteap, int texture_in_target, int texture_out_target, OF_FrameData frame_data);

	public static native int updateLockingEffectFromFile(int ctxtId, String path, String algorithmResourceDir);

	public static native int updateLockingEffectFromData(int ctxtId, String path, String algorithmResourceDir);

	public static native int restartLockingAnimation(int ctxtId);

	public static native int applyLockedEffectRGB(int ctxt_id, int frame_width,
											  int frame_height, int texture_in_id, int texture_out_id,
											  int is_mirror, int timesteap, int texture_in_target, int texture_out_target, OF_FrameData frame_data);

	public static native int updateLockedEffectFromFile(int ctxtId, String path, String algorithmResourceDir);

	public static native int updateLockedEffectFromData(int ctxtId, String path, String algorithmResourceDir);

	/**
	 * index picks the AR slot that receives the data string; resDir gives the resource directory
	 * it refers to.
	 */
	public static native int set3dArData(int ctxtId, int index, String data, String resDir);

	public static native int remove3dArNode(int ctxtId, int index, int node);

	public static native int applyArGiftRGB(int ctxt_id, int frame_width,
			int frame_height, int texture_in_id, int texture_out_id,
			int is_mirror, int timesteap, int texture_in_target, int texture_out_target, OF_FrameData frame_data);

	public static native int updateArGiftFromFile(int ctxtId, String path, String algorithmResourceDir);

	public static native int updateArGiftFromData(int ctxtId, String data, String algorithmResourceDir);

	public static native int restartArGiftAnimation(int ctxtId);

	public static native int apply3dArFilterRGB(int ctxt_id, int frame_width,
			int frame_height, int texture_in_id, int texture_out_id,
			int is_mirror, int timesteap, int texture_in_target, int texture_out_target, OF_FrameData frame_data);


	public static native int setRadom3dArNode(int ctxtId, int index);


	/**
	 * Copy, beauty and lookup-table passes take no OF_FrameData, unlike the face and effect
	 * passes.
	 */
	public static native int applyCopyRGB(int ctxt_id, int frame_width,
			int frame_height, int texture_in_id, int texture_out_id,
			int is_mirror, int timesteap, int texture_in_target, int texture_out_target);

	public static native int applyBeautyRGB(int ctxt_id, int frame_width,
			int frame_height, int texture_in_id, int texture_out_id,
			int is_mirror, int timesteap, int texture_in_target, int texture_out_target);
	/**
	 * index is one of the KParam constants above.
	 */
	public static native int setBeautyParamFromIndex(int ctxt_id,int index,float value);
	public static native float getBeautyParamFromIndex(int ctxt_id,int index);



	/**
	 * Set the table and its intensity before calling applyLookupTableRGB.
	 */
	public static native int setLookupTable(int ctxt_id, String lookupTablePath);

	public static native int setLookupTableIntensity(int ctxt_id, float intensity);

	public static native int applyLookupTableRGB(int ctxt_id, int frame_width,
			int frame_height, int texture_in_id, int texture_out_id,
			int is_mirror, int timesteap, int texture_in_target, int texture_out_target);

	/**
	 * Same parameter layout as applyEffectRGB, with frameIndex in place of the time argument.
	 */
	public static native int applyThinFaceRGB(int ctxtId, int frameWidth, int frameHeight, int textureIn, int textureOut, int isMirror, int frameIndex, int textureInTarget, int textureOutTarget, OF_FrameData frameData);

	public static native int setThinFaceValue(int ctxtId, float value);

	public static native float getThinFaceValue(int ctxtId);

	public static native int applyFaceLiftingRGB(int ctxtId, int frameWidth, int frameHeight, int textureIn, int textureOut, int isMirror, int frameIndex, int textureInTarget, int textureOutTarget, OF_FrameData frameData);

	/**
	 * id is one of the OF_ParamFilterFaceLifting constants.
	 */
	public static native int setFaceLiftingValue(int ctxtId, int id, float value);

	public static native float getFaceLiftingValue(int ctxtId, int id);

	public static native int setEffectParam(int ctxtId, int id, float value);

	public static native float getEffectParam(int ctxtId, int id);

	public static native int pauseGame(int ctxtId, int gameId);

    public static native int resumeGame(int ctxtId, int gameId);

    public static native int createGameFromFile(int ctxtId, String filePath, String configDir);

    public static native int destroyGame(int ctxtId, int gameId);

    public static native int startGame(int ctxtId, int gameId);

    public static native int stopGame(int ctxtId, int gameId);

	/**
	 * gameId selects which game this frame is drawn for; texture is a single texture id rather
	 * than separate input and output textures.
	 */
	public static native int applyGameRGBA(int ctxtId, int frameWidth, int frameHeight, int selPath, int texture, int isMirror, int frameIndex, int gameId, int textureInTarget, int textureOutTarget, OF_FrameData frameData);

	/**
	 * gameData is a subclass of OF_GameData whose type field tells the subclass apart.
	 */
	public static native int setGameData(int ctxtId, int gameId, OF_GameData gameData);

	public static native int setConfigBool(int ctxtId, int key, boolean value);

	public static native int setConfigInt(int ctxtId, int key, int value);

	public static native int getCurrentEffectVersion(int ctxtId);

	/**
	 * Writes the contents of the given texture, of width by height pixels, to filePath.
	 */
	public static native int saveTexture(int ctxtId, int textureID, int width, int height, int path, String filePath);

	/**
	 * Package-private base for game data; subclasses set type in their constructor.
	 */
	abstract static class OF_GameData {
        public int type;
    }

    public static class OF_BasketballGameData extends OF_GameData {
	public OF_BasketballGameData() {
	    // Tag 1 marks basketball data.
	    type = 1;
	}
	public int gameMode;
	public int topScore;
    }

    /**
     * Payload handed to the basketball listener with each game event.
     */
    public static class OF_BasketballGameEventData {
	public int totalCombo;
	public int finalScore;
	public int ballNo;
    }

	/**
	 * Per-frame input shared by the apply methods.
	 */
	public static class OF_FrameData {
		/**
		 * Sixteen floats, a 4x4 camera matrix.
		 */
		public float [] cameraMat = new float[16];
		/**
		 * Null until the caller fills in one entry per face.
		 */
		public OF_FaceFrameData [] faceFrameDataArr;
		public int curNode;
		public boolean pickOn;
		/**
		 * Two floats, an x and y pick position.
		 */
		public float [] pickPoint = new float[2];
		public boolean pickResult;
	}

	public static class OF_FaceFrameData {
		public float [] facePoints;
		public float openMouthIntensity;
	}

	/**
	 * One listener for the whole process; setting a new one replaces the previous one for every
	 * context.
	 */
	private static basketBallGameListener mBasketBallGameListener;

    public interface basketBallGameListener {
	void basketBallGameCallbackFunc(int ctxtId, OF_BasketballGameEventData gameEventData);
    }

	public static void setBasketBallGameListener(basketBallGameListener basketBallGameListener) {
		mBasketBallGameListener = basketBallGameListener;
	}

	/**
	 * The argument is ignored: whatever listener is currently set is cleared.
	 */
	public static void freeBasketBallGameListener(basketBallGameListener basketBallGameListener) {
		mBasketBallGameListener = null;
	}

    /**
     * When no listener is set, the event is dropped without error.
     */
    public static void basketBallGameCallbackFunc(int ctxtId, OF_BasketballGameEventData gameEventData) {
		if (mBasketBallGameListener != null) {
		    mBasketBallGameListener.basketBallGameCallbackFunc(ctxtId, gameEventData);
		}
    }

}
