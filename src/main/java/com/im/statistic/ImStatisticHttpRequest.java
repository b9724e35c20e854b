/*
 * Sends one statistics payload over HttpURLConnection, as a JSON POST body or as a GET query, and
 * reports whether a 200 response came back. Both methods try at most three times, but only a
 * non-200 response leads to another attempt. Any exception ends the loop at once.
 */
package com.im.statistic;

import com.duowan.mobile.utils.IMLog;
import com.im.outlet.utils.SeqHelper;

import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImStatisticHttpRequest 
{
	private String mContentType;
	private String mCharset;

	public ImStatisticHttpRequest()
	{
		mContentType = "application/json;charset=UTF-8";
		mCharset = "UTF-8";
	}

	public boolean doPost(String url, String json) 
	{
		final int MAXERRTIME = 3;
		int errCnt = 0;
		boolean bSucc = false;

		// 在url后加上_seq和_ts
		url += "&_seq=" + SeqHelper.genIntSeqId();

		do {
			errCnt++;

			HttpURLConnection con = null;
			try 
			{
				url += "&_ts=" + System.currentTimeMillis();
				URL urlBegin = new URL(url);
				con = (HttpURLConnection) urlBegin
						.openConnection();
				con.setRequestMethod("POST");
				con.setUseCaches(false);
				con.setConnectTimeout(3000);
				con.setReadTimeout(2000);
				con.setRequestProperty("Content-Type", mContentType);
				con.setRequestProperty("Charset", mCharset);

				// Content-Length is the byte count of this array, so it must come from the same
				// bytes that are written.
				byte[] byvalue = json.getBytes();

				con.setRequestProperty("Content-Length",
						String.valueOf(byvalue.length));

				OutputStream outStream = con.getOutputStream();
				outStream.write(byvalue);
				outStream.close();

				if (con.getResponseCode() == 200) 
				{
					IMLog.info(this, "post url:%s,json:%s", url, json);
					bSucc = true;
					break;
				} 
				else 
				{
					IMLog.info(this, "statistic post fail rescode=%d",
							con.getResponseCode());
				}

			} 
			catch (UnsupportedEncodingException e) 
			{
				IMLog.info(this, "UnsuportedEncodingException");
				break;
			} 
			catch (Exception e)
			{
				IMLog.info(this, "statistic post fail:%s", e.toString());
				break;
			}
			finally
			{
				if (con != null)
				{
					con.disconnect();
				}
			}

		} while (errCnt < MAXERRTIME);

		return bSucc;
	}

	public boolean doGet(String url, String data) 
	{
		// The query is joined with a question mark, and any NUL characters are replaced with the
		// digit 0.
		String fullUrl = (url + "?" + data).replaceAll("\0", "0");
		int errCnt = 0;
		boolean bSucc = false;

		HttpURLConnection con = null;
		try
		{
			// Up to 3 attempts as in doPost. Earlier connections are disconnected before each retry,
			// the last one in finally.
			do {
				errCnt++;
				try 
				{
					URL urlBegin = new URL(fullUrl);
					if (con != null)
					{
						con.disconnect();
					}
					con = (HttpURLConnection) urlBegin.openConnection();
					con.setConnectTimeout(5000);
					con.setReadTimeout(5000);

					// Opening and closing the input stream sends the request; the response body is
					// not read.
					con.getInputStream().close();

					if (con.getResponseCode() == 200)
					{
						IMLog.info(this, "get url:%s,json:%s", url, data);
						bSucc = true;
						break;
					} 
					else
					{
						IMLog.info(this, "statistic get fail rescode=%d",
								con.getResponseCode());
					}
				} 
				catch (UnsupportedEncodingException e)
				{
					IMLog.info(this, "UnsuportedEncodingException");
					break;
				}
				catch (Exception e) 
				{
					IMLog.info(this, "statistic get fail:%s", e.toString());
					break;
				}
			} while (errCnt < 3);
		}
		finally
		{
		    if(con!=null)
		    {
		        con.disconnect();
		    }
		}

		return bSucc;
	}

}
