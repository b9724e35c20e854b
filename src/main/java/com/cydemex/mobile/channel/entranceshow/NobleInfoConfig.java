/*
 * Wraps a status, a message and a list of NobleInfo entries with logging getters and setters, plus
 * a toString that prints all three.
 */
package com.cydemex.mobile.channel.entranceshow;

import androidx.annotation.Keep;

import com.baidu.yy.mobile.pandora.base.LogInjectManager;

import java.util.List;

@Keep
public class NobleInfoConfig {
    /**
     * Kept by reference and null until setList is called. getList returns the same list object, so
     * callers can change its contents.
     */
    private List<NobleInfo> list;
    private String msg;
    private int status;

    public List<NobleInfo> getList() {
        LogInjectManager.info("Inject_NobleInfoConfig", "getList");
        return list;
    }

    public String getMsg() {
        LogInjectManager.info("Inject_NobleInfoConfig", "getMsg");
        return msg;
    }

    public int getStatus() {
        LogInjectManager.info("Inject_NobleInfoConfig", "getStatus");
        return status;
    }

    public void setList(List<NobleInfo> list) {
        LogInjectManager.info("Inject_NobleInfoConfig", "setList", list);
        this.list = list;
    }

    public void setMsg(String msg) {
        LogInjectManager.info("Inject_NobleInfoConfig", "setMsg", msg);
        this.msg = msg;
    }

    public void setStatus(int status) {
        LogInjectManager.info("Inject_NobleInfoConfig", "setStatus", status);
        this.status = status;
    }

    /**
     * Prints the list through the list's own toString, which calls NobleInfo.toString for each
     * element; a null list prints as list=null.
     */
    @Override
    public String toString() {
        return "NobleInfoConfig{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                ", list=" + list +
                '}';
    }
}
