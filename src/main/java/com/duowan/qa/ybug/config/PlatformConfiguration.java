/*
 * Holds the SDK's runtime settings: the host Application, app key, event value and a
 * PlatformOptions object. The constructor copies its tracking, Wi-Fi-only and foreground-init
 * flags into fields of this class, so the setters below change only this configuration and leave
 * the options object as it was. Most other members are plain setter and getter pairs filled in
 * after construction. setAppRunning sets the flag that isappruning reports, and FabHook reads it
 * before starting services.
 */
package com.duowan.qa.ybug.config;

import android.app.Application;
import android.util.Log;

import com.duowan.qa.ybug.bugInterface.PlatformCallback;
import com.duowan.qa.ybug.util.BuildUtils;

public class PlatformConfiguration {


    private Application mApp;
    private String appkey;
    private int loglevel;
    private int event;
    /**
     * Defaults to false until setIsanon(true) is called.
     */
    private boolean anon=false;
    private String logDir;
    /**
     * Defaults to false, so isNetworkEnable reports disabled until setBNetwork(true) is called.
     */
    private boolean bNetwork=false;
    private Class bugService;
    /**
     * Activity class that FabHook uses as the target of its report (type 100) and portal (type
     * 300) intents.
     */
    private Class activity;
    private PlatformCallback platformCallback;
    private PlatformCallback platformCallback1;
    private  PlatformOptions platformOptions;
    private boolean trackingUserSteps;
    private boolean onlyWifi;
    private boolean appruning;
    private boolean foregroundInit;


    /**
     * options must be non-null because it is read at once. The event passed here can later be
     * replaced through setEvent.
     */
    public PlatformConfiguration(Application app,String appkey,int event,PlatformOptions options){

        this.mApp=app;
        this.appkey=appkey;
        this.event=event;
        this.platformOptions=options;
        setTrackingUserSteps(options.isTrackingUserSteps());
        setOnlyWifi(options.isUploadDataOnlyViaWiFi());
        setforegroundInit(options.isForegroundInit());

    }

    public PlatformOptions getPlatformOptions(){

        return platformOptions;
    }


    public void setLoglevel(int level){

        this.loglevel=level;

    }


    public int getLogLevel(){

        return loglevel;

    }

    public void setEvent(int event){

        this.event=event;
    }

    public int getEvent(){

        return this.event;
    }

    public void setIsanon(boolean isanon){

        this.anon=isanon;
    }

    public boolean getAnon(){

        return this.anon;
    }

    public void setLogDir(String logDir) {
        this.logDir = logDir;
    }

    public String getLogDir() {
        return this.logDir;
    }

    public void setBNetwork(boolean bNetwork) {
        this.bNetwork = bNetwork;
    }

    /**
     * Logs an error on every call while the flag is false, then returns the flag unchanged.
     */
    public boolean isNetworkEnable() {
        if (!bNetwork) {
            Log.e("","YBUG network is disabled!");
        }
        return this.bNetwork;
    }

    public void setBugService(Class bugServiceClass) {
        this.bugService = bugServiceClass;
    }

    public Class getBugService() {
        return this.bugService;
    }

    public void setPlatformCallback(PlatformCallback callback) {
        this.platformCallback = callback;
    }

    public PlatformCallback getPlatformCallback() {
        return this.platformCallback;
    }

    public void setBugActivity(Class activityClass) {
        this.activity = activityClass;
    }

    public Class getActivity() {
        return this.activity;
    }

    public String getAppkey() {
        return appkey;
    }

    public Application getApp() {
        return mApp;
    }

    public void setPlatformCallback1(PlatformCallback platformCallback1) {
        this.platformCallback1 = platformCallback1;
    }

    public PlatformCallback getPlatformCallback1() {
        return platformCallback1;
    }

    public boolean isTrackingUserSteps() {
        return trackingUserSteps;
    }

    public void setTrackingUserSteps(boolean trackingUserSteps) {
        this.trackingUserSteps = trackingUserSteps;
    }
    public boolean isForegroundInit() {
        return foregroundInit;
    }


    public void setforegroundInit(boolean foregroundInit) {
        this.foregroundInit = foregroundInit;
    }

    public boolean getOnlyWifi(){

        return  onlyWifi;
    }

    public void setOnlyWifi(boolean onlyWifi){

        this.onlyWifi = onlyWifi;
    }

    /**
     * Only ever sets the flag to true and never resets it. It stays false when mApp is null or
     * when the process name differs from the package name. An example is an Android secondary
     * process named "pkg:remote". A null process name also leaves it false, because
     * String.equals(null) returns false.
     */
    public void setAppRunning(){

        if(mApp!=null){

            if(mApp.getPackageName().equals(BuildUtils.getProcessName()))
                this.appruning=true;
        }
    }
    public boolean isappruning(){

        return appruning;
    }




}
