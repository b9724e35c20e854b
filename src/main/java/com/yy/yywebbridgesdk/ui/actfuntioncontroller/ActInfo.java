/*
 * Holds the data for one activity entry: id, name, page URL, JSON payload, the view container
 * showing it, and its size, margins, priorities and flags. The fields are public and set directly.
 * Two constructors fill the identity fields, and everything else keeps its initializer. clone()
 * makes a new entry that shares the same container object. updateInfoButNotView() copies another
 * entry's data onto this one but keeps this entry's own container.
 */
package com.yy.yywebbridgesdk.ui.actfuntioncontroller;

import com.yy.yywebbridgesdk.ui.actViewContainer.IActViewContainer;

import java.util.HashMap;
import java.util.Map;

public class ActInfo {

    public boolean isLoopGroup;
    public int disPriority;
    /*活动实体ID*/
    public int actId = -1;

    /*活动实体name*/
    public String actName;

    /*网页地址*/
    public String url;

    /*网页容器实体*/
    public IActViewContainer iActViewContainer;

    /*width,height*/
    public int w;
    public int h;

    /*margins*/
    public int rightMargin;
    public int bottomMargin;

    /**
     * Defaults to 1 unless a constructor or caller sets it.
     */
    public long showPriority = 1;

    public boolean isUseUrlWidthHeight = true;

    /**
     * Created empty for every new instance. clone and updateInfoButNotView copy entries into it
     * and never share the source map.
     */
    public Map<String,String> extendMap = new HashMap<>();

    public String jsonData;
    public boolean canDrag;
    public boolean isCompet;


    public ActInfo(){

    }

    /**
     * Leaves isLoopGroup false and disPriority 0. Size, margins and canDrag keep their defaults,
     * and isUseUrlWidthHeight stays true.
     */
    public ActInfo(int id, String url,String jsonData, String actName, long showPriority){
        this.actId = id;
        this.showPriority = showPriority;
        this.actName = actName;
        this.url = url;
        this.jsonData = jsonData;
    }

    public ActInfo(int id, String url, String jsonData,String actName, long showPriority,boolean isLoopGroup,int disPriority){
        this.actId = id;
        this.showPriority = showPriority;
        this.actName = actName;
        this.url = url;
        this.jsonData = jsonData;
        this.isLoopGroup = isLoopGroup;
        this.disPriority = disPriority;
    }



    /**
     * Builds a fresh ActInfo field by field and does not call super.clone, so the class needs no
     * Cloneable. The iActViewContainer reference is copied, so the copy and the original point at
     * the same container.
     */
    @Override
    public ActInfo clone(){
        ActInfo actInfo = new ActInfo();
        actInfo.actId = actId;
        actInfo.actName = actName;
        actInfo.url = url;
        actInfo.iActViewContainer = iActViewContainer ;
        actInfo.w = w;
        actInfo.h = h;
        actInfo.rightMargin = rightMargin;
        actInfo.bottomMargin = bottomMargin;
        actInfo.showPriority = showPriority;
        actInfo.isUseUrlWidthHeight = isUseUrlWidthHeight;
        actInfo.jsonData = jsonData;
        actInfo.canDrag = canDrag;

        // The new instance already has an empty map from its initializer. Clearing it and calling
        // putAll gives a separate map with the same entries, so later edits to either map leave
        // the other unchanged.
        if(null == actInfo.extendMap){
            actInfo.extendMap = new HashMap<>();
        }
        actInfo.extendMap.clear();
        actInfo.extendMap.putAll(extendMap);
        actInfo.isLoopGroup = isLoopGroup;
        actInfo.disPriority = disPriority;
        actInfo.isCompet = isCompet;
        return actInfo;
    }

    /**
     * Copies every data field that clone copies, except iActViewContainer, so the view already
     * attached to this entry stays in place. info must not be null. The method returns this, so
     * calls can be chained.
     */
    public ActInfo updateInfoButNotView(ActInfo info){
        actId = info.actId;
        actName = info.actName;
        url = info.url;
        w = info.w;
        h = info.h;
        rightMargin = info.rightMargin;
        bottomMargin = info.bottomMargin;
        showPriority = info.showPriority;
        isUseUrlWidthHeight = info.isUseUrlWidthHeight;
        jsonData = info.jsonData;
        canDrag = info.canDrag;

        if(null == this.extendMap){
            this.extendMap = new HashMap<>();
        }
        this.extendMap.clear();
        this.extendMap.putAll(info.extendMap);
        isLoopGroup = info.isLoopGroup;
        disPriority = info.disPriority;
        isCompet = info.isCompet;
        return this;
    }

}
