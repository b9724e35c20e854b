/*
 * Looks up province and city names by numeric id in an XML asset. getProvinces parses the whole
 * asset on every call into Province objects, each holding its City list, and getProvince and
 * getCity scan that list, comparing ids as decimal strings. getProvinces reads the application
 * context stored by instance, so instance must run before any lookup.
 */
package com.duowan.cydemex.util.provincecity;

import android.content.Context;
import android.util.Xml;

import com.duowan.cydemex.common.log.MLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ProvinceCityUtil {
	private static ProvinceCityUtil _self;
	private static Context mContext;
	private final static String TAG_ID = "id";
	private final static String TAG_NAME = "name";
	private final static String TAG_PROVINCE = "province";
	private final static String TAG_CITY = "city";
	private final static String PROVINCES_CITY_XML_FILE = "provinces_citys.xml";
	
	/**
	 * Only the first caller's context is kept; contexts passed on later calls are ignored.
	 */
	public static ProvinceCityUtil instance(Context context) {
		if (_self == null) {
			_self = new ProvinceCityUtil();
			mContext = context.getApplicationContext();
		}
		return _self;
	}

	public String getProvince(int pId) {
		List<Province> li = getProvinces();
		for (int i = 0; i < li.size(); i++) {
			Province p = li.get(i);
			if (p.getId().equalsIgnoreCase(pId + ""))
				return p.getName();
		}
		return "";
	}

	public String getCity(int pId, int cId) {
		List<Province> li = getProvinces();
		for (int i = 0; i < li.size(); i++) {
			Province p = li.get(i);
			// Cities are searched only inside a province with a matching id; if no province or
			// city matches, the result is "".
			if (p.getId().equalsIgnoreCase(pId + "")) {
				List<City> cityList = p.getCityList();
				for (int ii = 0; ii < cityList.size(); ii++) {
					City c = cityList.get(ii);
					if (c.getId().equalsIgnoreCase(cId + "")) {
						return c.getName();
					}
				}
			}
		}
		return "";
	}

	public List<Province> getProvinces() {
		List<Province> li = new ArrayList<Province>();
		
		XmlPullParser parser = Xml.newPullParser();
		
		InputStream is = null;
		try {
			is = mContext.getResources().getAssets().open(PROVINCES_CITY_XML_FILE);
			parser.setInput(is,
					"utf-8");
			
			int type = parser.getEventType();
			Province p = null;
			List<City> cityList = null;
			while (type != XmlPullParser.END_DOCUMENT) {
				switch (type) {
					case XmlPullParser.START_TAG:
						String tag = parser.getName();
						// A province start tag opens a new Province and city list; later city tags
						// fill that list.
						if (tag.equalsIgnoreCase(TAG_PROVINCE)) {
							p = new Province();
							p.setId(parser.getAttributeValue(null, TAG_ID));
							p.setName(parser.getAttributeValue(null, TAG_NAME));
							cityList = new ArrayList<City>();
						} else if (p != null && tag.equalsIgnoreCase(TAG_CITY)) {
							City city = new City();
							city.setId(parser.getAttributeValue(null, TAG_ID));
							city.setName(parser.getAttributeValue(null, TAG_NAME));
							cityList.add(city);
						}
						break;
					case XmlPullParser.END_TAG:
						tag = parser.getName();
						if (tag.equalsIgnoreCase(TAG_PROVINCE)) {
							// A province joins the result only at its end tag, so an unfinished
							// province at a parse failure is dropped.
							p.setCityList(cityList);
							li.add(p);
							p = null;
							cityList = null;
						}
						break;
				}
				type = parser.next();
			}

		} catch (XmlPullParserException e) {
			MLog.error("hsj", "ProvinceCityUtil xmlParse: ", e);
		} catch (IOException e) {
			MLog.error("hsj", "ProvinceCityUtil io: ", e);
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					MLog.error("hsj", "ProvinceCityUtil close: ", e);
				}
			}
		}

		return li;
	}

}
