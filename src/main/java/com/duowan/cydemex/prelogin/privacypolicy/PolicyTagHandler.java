/*
 * Adds color and font-size spans to text inside custom jySpan tags during Html.fromHtml
 * conversion. An opening tag records the current output length and parses the tag's inline style
 * into an IndexData, which is pushed on a stack. The matching closing tag pops that entry and
 * spans the text written in between. The stack pairs nested tags last-in, first-out.
 */
package com.duowan.cydemex.prelogin.privacypolicy;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.duowan.cydemex.common.EnvSetting;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.util.FP;
import com.cydemex.mobile.util.ScreenUtil;

import java.lang.reflect.Field;
import java.util.Stack;

import org.xml.sax.XMLReader;

public class PolicyTagHandler implements Html.TagHandler {

	private String customTag = "jySpan";
	private String mTAG = "PolicyTagHandler";
	/**
	 * One entry per open jySpan; the top is the innermost.
	 */
	Stack<IndexData> startIndexStack = new Stack<>();

	public PolicyTagHandler() {
		super();
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
		if (FP.empty(tag) || output == null || xmlReader == null) {
			return;
		}

		try {
			if (tag.equalsIgnoreCase(customTag)) {
				if (opening) {
					IndexData startIndexData = new IndexData();
					// Where the tagged text begins, since output holds only the text parsed before
					// this tag.
					startIndexData.startIndex = output.length();
					try {
						// read the tag's attributes from the parser's internals via reflection
						Field elementField = xmlReader.getClass().getDeclaredField("theNewElement");
						elementField.setAccessible(true);
						Object element = elementField.get(xmlReader);
						Field attsField = element.getClass().getDeclaredField("theAtts");
						attsField.setAccessible(true);
						Object atts = attsField.get(element);
						Field dataField = atts.getClass().getDeclaredField("data");
						dataField.setAccessible(true);
						String[] data = (String[]) dataField.get(atts);
						Field lengthField = atts.getClass().getDeclaredField("length");
						lengthField.setAccessible(true);
						int len = (Integer) lengthField.get(atts);

						String styleStr = null;
						// Attributes sit five strings apiece in data, with slot 1 the local name
						// and slot 4 the value; a repeated style attribute keeps the last one.
						for(int i = 0; i < len; i++) {
							if ("style".equals(data[i * 5 + 1])) {
								styleStr = data[i * 5 + 4];
							}
						}

						MLog.info(mTAG, "style: " + styleStr);
						if (!FP.empty(styleStr)) {
							// Strips whitespace, including the ideographic space, and the other
							// listed characters, so "color: #FF0000; font-size: 14pt" becomes
							// "color:#FF0000;font-size:14pt".
							styleStr = styleStr.replaceAll("[\u3000*| *| *|\\s*]*", "");
							String[] styleArray = styleStr.split(";");
							if (!FP.empty(styleArray)) {
								for (String kvStr : styleArray) {
									String[] kv = kvStr.split(":");
									if (!FP.empty(kv) && kv.length == 2) {
										if (kv[0].equalsIgnoreCase("color")) {
											String colorStr = kv[1];
											MLog.info(mTAG, "colorStr: " + colorStr);
											// Color.parseColor throws IllegalArgumentException for
											// an unrecognised value; it is logged and color stays 0.
											try {
												startIndexData.color = Color.parseColor(colorStr);
											} catch (IllegalArgumentException e) {
												MLog.error(mTAG, e);
											}
										}

										if (kv[0].equalsIgnoreCase("font-size")) {
											String fontSizeStr = null;
											int fontSize = 0;
											try {
												// For example "14pt" gives 14; an unparsable size is
												// logged and 0 goes on to dp2px.
												fontSizeStr = kv[1].replaceAll("pt", "").trim();
												MLog.info(mTAG, "fontSizeStr: %s", fontSizeStr);
												fontSize = Integer.parseInt(fontSizeStr);
											} catch (Exception e) {
												MLog.error(mTAG, e);
											}
											// AbsoluteSizeSpan built this way takes pixels, so the
											// dp value is converted.
											startIndexData.fontSize = ScreenUtil.dp2px(fontSize);
										}
									}
								}
							}
						}
					} catch (NoSuchFieldException | IllegalAccessException e) {
						e.printStackTrace();
					}

					// Pushed even if reflection failed, so the closing tag still has an entry to
					// pop.
					startIndexStack.push(startIndexData);
					if (EnvSetting.initIsTestServer()) {
						for (int i = 0; i < startIndexStack.size(); i++) {
							MLog.info(mTAG, "startIndexData:" + startIndexStack.peek().toString());
						}
					}
				} else {
					int endIndex = output.length();
					// Each close needs a prior open, since popping an empty stack throws
					// EmptyStackException.
					IndexData indexData = startIndexStack.pop();
					indexData.endIndex = endIndex;
					MLog.info(mTAG, "endIndexData:" + indexData.toString());
					// Zero means unset, so a color that parses to fully transparent black adds no
					// span.
					if (indexData.color != 0) {
						// Exclusive bounds keep text later inserted at either edge out of the
						// span.
						output.setSpan(new ForegroundColorSpan(indexData.color), indexData.startIndex, indexData.endIndex,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}

					if (indexData.fontSize != 0) {
						output.setSpan(new AbsoluteSizeSpan(indexData.fontSize), indexData.startIndex, indexData.endIndex,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					}
				}
			}
		} catch (SecurityException | IllegalArgumentException e) {
			MLog.error(mTAG, e);
		}
	}

	/**
	 * Offsets into output plus the parsed style; color and fontSize stay 0 when absent.
	 */
	class IndexData{
		int startIndex;
		int endIndex;
		int color = 0;
		int fontSize = 0;

		@NonNull
		@Override
		public String toString() {
			return "{" +
				"startIndex:" + startIndex +
				";endIndex:" + endIndex +
				";color:" + color +
				";fontSize:" + fontSize +
				'}';
		}
	}
}
