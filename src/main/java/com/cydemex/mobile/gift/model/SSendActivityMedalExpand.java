/*
 * Plain medal data holder that copies its fields from a MedalInfo and prints them for logging.
 */
package com.cydemex.mobile.gift.model;

import app.wire.MedalInfo;

import androidx.annotation.Keep;

@Keep
public class SSendActivityMedalExpand {
   public long medalId; 
   public long level;
   public String url;   //URL
   public long width;
   public long height;
   public String tips;
   
   public SSendActivityMedalExpand fillValues(MedalInfo minfo){
	   // A null source leaves every field unchanged and still returns this, so the call can be
	   // chained either way.
	   if(minfo == null) return this;
	   medalId = minfo.medalId;
	   level = minfo.level;
	   url = minfo.url;
	   tips = minfo.tips;
	   height = minfo.height;
	   width = minfo.width;
	   return this;
   }

@Override
public String toString() {
	return "SSendActivityMedalExpand{" +
			"medalId=" + medalId +
			", level=" + level +
			", url='" + url + '\'' +
			", width=" + width +
			", height=" + height +
			", tips='" + tips + '\'' +
			'}';
}
}
