/*
 * Carries one integer state value, fixed when the object is built.
 */
package com.duowan.lovebase.communicate.svc;

/**
 * 状态值。
 */
public class StateHolder {

    public final int state;

    public StateHolder(int state){
        this.state = state;
    }

}
