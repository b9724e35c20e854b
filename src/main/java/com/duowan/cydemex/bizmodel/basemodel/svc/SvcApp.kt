package com.duowan.cydemex.bizmodel.basemodel.svc

import com.yy.android.yyloveplaysdk.modelbase.LoveModelManager

/**
 * 管理 svc sdk的请求的appid的枚举类
 */
enum class SvcApp(private val mDev:Int,private val mProduct:Int, private val mTest: Int){

    MakeFriends( 10089, 10089, 10089),

    AllaDor(60241, 10583, 60241), //频道擂台赛

    GameCenter(60375, 10698, 60375), //游戏中心

    /**
     * 推理
     */
    Puzzle(60416, 10414, 60416),  //推理游戏 appid id : 10414
    FtsSeal(60313, 10646, 60313),  //appid id: 10646

    FtsBroadcast(60155, 10538, 60155),  //尽情享受电台。appid id: 10538

    FtsMidaTia(60417, 10732, 60417),

    VideoHeart(60109, 10694, 60109),

    Activity2(60339, 10667, 60339);

    private val TAG ="SvcApp"

    /**
     * PRODUCT and TEST must stay declared above currentEnvType. Its initializer reads them, and a
     * later declaration would still read 0.
     */
    private var DEV=0
    private val PRODUCT=1
    private val TEST=2

    /**
     * 当前的环境类型
     */
    var currentEnvType :Int = if (LoveModelManager.getInstance().isDebugMode) TEST else PRODUCT
        /**
         * Set once per constant when the enum is first loaded: TEST in debug mode, otherwise
         * PRODUCT.
         */
        private set

    /**
     * 返回当前环境下的appid信息
     */
    val appid : Int get() {
        // An unknown environment type yields -1.
        return  when (currentEnvType){
            DEV ->{
                mDev
            }
            PRODUCT->{
                mProduct
            }
            TEST->{
                mTest
            }
            else ->{
                -1
            }
        }
    }

    /** Points this app id at the service environment type. */
    fun changeEnv(type: SvcEnvType) {
        currentEnvType = type.value
    }

    /** The service environments, by the value appid reads. */
    enum class SvcEnvType(val value: Int) {
        Dev(0), Product(1), Test(2)
    }
}
