package com.duowan.cydemex.h5

import com.duowan.yylove.bizmodel.basemodel.AppModel

/**
 * H5页面接口回调保存model
 */
public class H5CallbackModel : AppModel() {
    /***H5页面接口回调函数名*/
    public var callback : String = ""
}
