/*
 * Holds an app id per deployment environment for each service and returns the one for the
 * environment chosen at construction.
 */
package com.cydemex.gameapi;

import app.gameapi.GameApi;

import app.appinfo.AppInfo;

import com.cydemex.gameapi.service.SvcSettingType;

import app.log.Log2;

public enum SvcApp
{
    /**
     * Arguments are the dev, product and test ids in that order; in every constant the dev and
     * test ids are equal, so only product versus non-product changes the result.
     */
    VideoDating(60246,10590,60246),
    VideoHeart(60109,10694,60109),
    EvdaNex(61389,15732,61389),
    VideoPk(60469,10042,60469),
    AppCenter(10342,10343,10342),
    Base(60143,10385,60143),
    Privilege(60104,10078,60104);

    public static final int DEV = 0;
    public static final int PRODUCT = 1;
    public static final int TEST = 2;
    private static final String TAG = "SvcApp";

    /**
     * Stays PRODUCT unless debug is enabled, so non-debug builds always resolve the product id;
     * for example, VideoDating gives 10590.
     */
    private int mCurrentEnvType = PRODUCT;

    private int mDev;
    private int mProduct;
    private int mTest;

    /**
     * Enum constructors run once per constant when the class loads, so the environment is fixed
     * then and logged once per constant; changing the setting later has no effect.
     */
    SvcApp(int dev,int product,int test){
        mDev = dev;
        mProduct = product;
        mTest = test;
        if(GameApi.isDebugEnabled()){
            SvcSettingType svcSettingType = AppInfo.INSTANCE.getSvcSettingType();
            if(svcSettingType==SvcSettingType.Dev){
                mCurrentEnvType = DEV;
            }else if(svcSettingType==SvcSettingType.Product){
                mCurrentEnvType = PRODUCT;
            }else{
                mCurrentEnvType = TEST;
            }
        }
        Log2.info(TAG,"env:"+mCurrentEnvType);
    }

    public int getAppid(){
        switch (mCurrentEnvType){
            case DEV:
                return mDev;
            case PRODUCT:
                return mProduct;
            case TEST:
                return mTest;
            default:
                return -1;
        }
    }
}
