/*
 * Owns one AbsSdkController per platform number and the ShareSdkModel behind them. It also serves
 * as the OnRecordListener every controller is built with, so token reads, writes and removals and
 * error entries all reach the one model, using the context set by initContext. setStoreKey gives
 * the model a new key and makes each controller reset and reload its bind state.
 */
package com.yy.android.sharesdk;

import android.content.Context;
import android.util.SparseArray;

import com.yy.android.sharesdk.entity.ErrorEntry;
import com.yy.android.sharesdk.impl.OnRecordListener;
import com.yy.android.sharesdk.impl.TokenInfo;
import com.yy.android.sharesdk.model.ShareSdkModel;
import com.yy.android.sharesdk.qqweibo.QWeiboSdkController;
import com.yy.android.sharesdk.qzone.QQV2Controller;
import com.yy.android.sharesdk.sina.SinaSdkController;
import com.yy.android.sharesdk.sina.SinaSdkControllerV2;
import com.yy.android.sharesdk.weixin.WeXinSdkController;

public class ShareSdkController implements OnRecordListener {

    /**
     * Keyed by SnsType number; get returns null for a number with no entry, such as INVALID (0).
     */
    private SparseArray<AbsSdkController> shareSdkControllerMap = new SparseArray<>() ;

    private ShareSdkModel shareSdkModel ;
    private Context context ;

    public ShareSdkController(){

        shareSdkModel = new ShareSdkModel() ;

        init() ;
    }

    private void init(){

        SinaSdkController sinaSdkController = new SinaSdkController(this , ShareConstant.SnsType.SINA_WEIBO);
        shareSdkControllerMap.put(ShareConstant.SnsType.SINA_WEIBO,sinaSdkController);

        // 7 is the value of SnsType.SINA_WEIBO_V2, so the type this controller keeps matches its
        // key.
        SinaSdkControllerV2 sinaSdkControllerV2 = new SinaSdkControllerV2(this , 7);
        shareSdkControllerMap.put(ShareConstant.SnsType.SINA_WEIBO_V2,sinaSdkControllerV2);

        QWeiboSdkController qWeiboSdkController = new QWeiboSdkController( this, ShareConstant.SnsType.QQ_WEIBO);
        shareSdkControllerMap.put(ShareConstant.SnsType.QQ_WEIBO,qWeiboSdkController);

        WeXinSdkController weXinSdkController = new WeXinSdkController( this ,ShareConstant.SnsType.WE_CHAT);
        shareSdkControllerMap.put(ShareConstant.SnsType.WE_CHAT,weXinSdkController);

        // QQ_ZONE_V2 equals QQ_V2 (6), so this entry also serves lookups by QQ_V2.
        QQV2Controller qqV2Controller = new QQV2Controller( this ,ShareConstant.SnsType.QQ_ZONE_V2);
        shareSdkControllerMap.put(ShareConstant.SnsType.QQ_ZONE_V2,qqV2Controller);
    }

    /**
     * 初始化存储的信息
     */
    public void setStoreKey( String key ){

        // The key goes to the model before the loop, so each controller's reset and reload happen
        // after the model has the new key; the null listener means no result is reported.
        shareSdkModel.updateKey(key) ;
        for( int i = 0 ; i < shareSdkControllerMap.size() ; i++ ){
            AbsSdkController sdkController = shareSdkControllerMap.valueAt(i);
            sdkController.reset() ;
            sdkController.loadBindState(null);
        }
    }
    @Override
    public void addErrorEntry(ErrorEntry errorEntry) {

        shareSdkModel.addErrorEntry(errorEntry);
    }

    @Override
    public boolean clearToken(int channel) {

         // Passes the stored context, which is null until initContext is called; obtainToken and
         // saveToken do the same.
         return shareSdkModel.clearToken(context,channel) ;
    }

    @Override
    public Context getContext() {

        return this.context ;
    }

    @Override
    public TokenInfo obtainToken(int channel) {

        return shareSdkModel.getToken(context,channel);
    }

    @Override
    public void saveToken(TokenInfo token, int channel) {

        shareSdkModel.saveToken(context, channel, token);
    }

    /**
     * 初始化Context
     */
    public void initContext( Context context ){

        this.context = context ;
    }

    public AbsSdkController getController( int channel ){

        return shareSdkControllerMap.get(channel) ;
    }

    /**
     * 获取错误描述
     */
    public String getErrorDesc( int errorCode ){

        return shareSdkModel.getErrorDescByCode(errorCode) ;

    }

    public void getKey(){

        shareSdkModel.getKey() ;

    }
}
