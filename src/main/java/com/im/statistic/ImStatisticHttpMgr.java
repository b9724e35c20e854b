/*
 * Builds JSON metrics reports and sends them over HTTP through ImStatisticHttpRequest, and can
 * also forward QoS samples to a registered QosImManager. reportLogin posts a fixed one-entry
 * report on the caller's thread. reportToWellato and reportToMetrics queue their work with
 * ImModule.addTask. Each metrics report holds a _dm array of entries with topic, uri, code,
 * duration and y/n success fields, plus ca and cb fields.
 */
package com.im.statistic;

import com.duowan.mobile.utils.IMLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.im.outlet.IImProtoMgr;
import com.im.outlet.ImModule;
import com.im.protocol.login.ImLoginEvent;

import java.util.ArrayList;

public class ImStatisticHttpMgr 
{
	private static volatile QosImManager mQosImManager = null;
	private static String mMetricsUrl = "https://metrics.example/m?_id=3502&_pv=1.1.0&_et=0&_ev=0";

	public static void reportLogin(boolean bSucc) 
	{
		JsonObject jsonObj = new JsonObject();
		JsonArray dmArray = new JsonArray();
		JsonObject dmObj = new JsonObject();
		dmObj.addProperty("_t", "");
		dmObj.addProperty("_u", "Login");
		dmObj.addProperty("_c", "200");
		dmObj.addProperty("_d", 50);
		dmObj.addProperty("_s", bSucc ? "y" : "n");

		// 这里只添加一个_dm成员
		dmArray.add(dmObj);
		jsonObj.add("_dm", dmArray);
		jsonObj.addProperty("ca", "weidu1");
		jsonObj.addProperty("cb", "weidu2");
		String json = jsonObj.toString();

		// 提交http
		ImStatisticHttpRequest httpReq = new ImStatisticHttpRequest();
		httpReq.doPost(mMetricsUrl, json);
	}

	/**
	 * Passing null unregisters the manager. The field is volatile, so the task threads see the
	 * latest value.
	 */
	public static synchronized void registerQosImManager(QosImManager manager) 
	{
		mQosImManager = manager;		
	}
	
	public static void reportToWellato(final String url, final String data)
	{
		ImModule.addTask(new Runnable()
		{
			@Override
			public void run() 
			{
				ImStatisticHttpRequest httpReq = new ImStatisticHttpRequest();
				httpReq.doGet(url, data);
			}
			
		});
	}

	public static void reportToMetrics(final ArrayList<ImLoginEvent.MetricsReportIterm> items, final String ip)
	{
		ImModule.addTask(new Runnable()
		{				
			@Override
			public void run()
			{
				JsonObject jsonObj = new JsonObject();
				JsonArray dmArray = new JsonArray();
				ArrayList<QosImModel> modelList = new ArrayList<QosImModel>();
				// Each item yields one _dm entry and one QosImModel tagged with the given ip, so
				// two items give two entries and two samples.
				for (ImLoginEvent.MetricsReportIterm iterm : items) 
				{
					JsonObject dmObj = new JsonObject();
					dmObj.addProperty("_t", iterm.mTopic);
					dmObj.addProperty("_u", iterm.mUri);
					dmObj.addProperty("_c", iterm.mResCode);
					dmObj.addProperty("_d", iterm.mDuration);
					dmObj.addProperty("_s", iterm.mSuccess ? "y" : "n");
					dmArray.add(dmObj);
					QosImModel model = new QosImModel(iterm.mYYPUri, iterm.mTimeout, iterm.mDuration, ip);
					modelList.add(model);
				}
				
				// The field is read once into a local, so the null check and the submit use the
				// same manager even if it is replaced meanwhile.
				QosImManager qosImManager = mQosImManager;
				if(qosImManager != null)
				{								
					IMLog.info("QosImManager", "submit size:%d", modelList.size());
					qosImManager.submitIm(modelList);
				}

				jsonObj.add("_dm", dmArray);
				jsonObj.addProperty("ca", "Android");
				jsonObj.addProperty("cb", IImProtoMgr.instance().getSdkVersion());
				String json = jsonObj.toString();

				// 提交http
				ImStatisticHttpRequest httpReq = new ImStatisticHttpRequest();
				httpReq.doPost(mMetricsUrl, json);					
			}
		});
	}
}
