/*
 * Holds two process-wide flags behind a lazily created singleton: whether init was marked and
 * whether the service should auto-start. The auto-start flag is copied from
 * CommonHelper.getRestartFlag on each setServiceAutoStart call and cleared by
 * resetServiceAutoStart.
 */
package com.yy.pushsvc;

import com.yy.pushsvc.util.PushLog;

public class WakeUpHelper 
{
    private static WakeUpHelper mInstance;
    /**
     * Both flags are static, so every caller sees the same values.
     */
    private static boolean mInit=false;
    private static boolean mServiceAutoStart=false;
    
    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static WakeUpHelper instance()
    {
        if(mInstance==null)
        {
            mInstance=new WakeUpHelper();
        }
        
        return mInstance;
    }
    
    public void setServiceAutoStart()
    {
        if (!CommonHelper.getRestartFlag())
        {
            PushLog.inst().log("WakeUpHelper.setServiceAutoStart will not restart");
            
            mServiceAutoStart=false;
        }
        else
        {
            PushLog.inst().log("WakeUpHelper.setServiceAutoStart will restart");
            
            mServiceAutoStart=true;
        }
    }
    
    private WakeUpHelper()
    {
    }
    
    
    public boolean getInit()
    {
        return mInit;
    }
    
    public boolean getServiceAutoStart()
    {
        return mServiceAutoStart;
    }
    
    public void resetServiceAutoStart()
    {
        mServiceAutoStart=false;
    }
    
    public void setInit()
    {
        mInit=true;
    }

}
