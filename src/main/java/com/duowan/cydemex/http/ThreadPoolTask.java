/*
 * Worker side of the HTTP pool: each instance runs on its own thread, endlessly taking a TaskInfo
 * from HttpManager and running it as a GET or a POST over HttpURLConnection. The response body is
 * copied into memory and, when a cache path is set, into a .tmp file that is renamed to the cache
 * path only after success. Every finished task, failed or not, is wrapped in an HttpBLock and
 * handed to VLScheduler. That block reports request timing for URLs matched by the statistics
 * table, calls the byte or JSON callback, then drops the callback references. TaskInfo carries
 * both the request settings and the results between these steps.
 */
package com.duowan.cydemex.http;

import android.os.SystemClock;

import com.duowan.cydemex.common.StatisticsLogic;
import com.duowan.cydemex.vl.VLApplication;
import com.duowan.cydemex.vl.VLBlock;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLScheduler;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ThreadPoolTask implements Runnable {

	/**
	 * Chunk size used when copying response bodies.
	 */
	private static final int BUFFER_LEN = 1024;

	/**
	 * One queued request plus its outcome. Request fields are filled before queueing, result
	 * fields are filled by doGet or doPost on the worker thread, and HttpBLock reads all of them
	 * afterwards.
	 */
	public static class TaskInfo {
		public String url = "";
		public String cacheFilePath = "";	// local path to save downloaded file
		public ByteBuffer resultBytes = null;	// downloaded file data
		public HttpResponse response = null;
		/**
		 * Set true only after the body is fully read and, for JSON tasks, parsed; it stays false
		 * on any caught error or on a status that is not accepted.
		 */
		public boolean result = false;
		public boolean isPost = false;
		public String localFile = "";
		public String boundary = "";
		/**
		 * Form fields for a POST; package-private and set by HttpManager.postData.
		 */
		HashMap<String,String> parameter = new HashMap<String, String>();
		public String fileNameSendToServer = "";
		/**
		 * When true, the body is parsed into jsonObject instead of being stored in resultBytes.
		 */
		public boolean toJson = false;
		public HttpJsonResponse jsonResponse = null;	// callback for json result
		public JSONObject jsonObject = null;

		/* 上报统计常规事件 start */
		private String eventId;
		/**
		 * Set together with eventId in getInfo, and only when the URL matches the statistics
		 * table; a sendTime of 0 means no timing is reported.
		 */
		private long sendTime = 0;

		/**
		 * Rows of {Pattern, event id}. hitServerStatistics casts each column, so every row must
		 * keep that order and those types.
		 */
		private final static Object[][] sServerStatistics = new Object[][]{
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getHomeData.*"), "web_getHomeData"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getRecTabLiveList.*"), "web_getRecTabLiveList"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getRecAnchorList.*"), "web_getRecAnchorList"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getRecLiveByStep.*"), "web_getRecLiveByStep"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getCollectLiveBySsids.*"), "web_getCollectLiveBySsids"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getLiveListBySid.*"), "web_getLiveListBySid"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getChatRoomList.*"), "web_getChatRoomList"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/createChatRoom.*"), "web_createChatRoom"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/editRoom.*"), "web_editRoom"},
		{Pattern.compile("^(http://)?service.example/(\\d+.?\\d*)/android/getChatRoomByUid.*"), "web_getChatRoomByUid"},
		};

		private static String hitServerStatistics(String url) {
			String statisticsKey = "";
			for (int i = 0; i < sServerStatistics.length; i++) {
				assert (sServerStatistics[i][0] instanceof Pattern);
				assert (sServerStatistics[i][1] instanceof String);
				Pattern regex = (Pattern)sServerStatistics[i][0];
				Matcher matcher = regex.matcher(url);
				if (matcher.matches()) {
					statisticsKey = (String)sServerStatistics[i][1];
					break;
				}
			}
			return statisticsKey;
		}
		/* 上报统计常规事件 end */

		/**
		 * @param filePath 为空代表不保存到文件中
		 */
		public static TaskInfo getInfo(String url, String filePath, HttpResponse response) {
			// Leaves toJson false, so the body is delivered as bytes to response.
			TaskInfo info = new TaskInfo();
			info.url = url;
			info.response = response;
			info.cacheFilePath = filePath;
			// Timing starts here, when the task is built, so the reported duration includes time
			// spent waiting in the queue as well as the request itself.
			String statisticsKey = TaskInfo.hitServerStatistics(url);
			if (!statisticsKey.isEmpty()) {
				info.eventId = statisticsKey;
				info.sendTime = SystemClock.uptimeMillis();
			}
			return info;
		}

		public static TaskInfo getInfo(String url, HttpJsonResponse jsonResponse) {
			TaskInfo info = new TaskInfo();
			info.url = url;
			// cacheFilePath stays empty and response stays null, so JSON results are never written
			// to a cache file.
			info.toJson = true;
			info.jsonResponse = jsonResponse;
			String statisticsKey = TaskInfo.hitServerStatistics(url);
			if (!statisticsKey.isEmpty()) {
				info.eventId = statisticsKey;
				info.sendTime = SystemClock.uptimeMillis();
			}
			return info;
		}
	}

	public static String getCacheFileByUrl(String url) {
		// Cache files live in the app's internal files directory under httpcache, named by
		// HttpHelper.getMd5CacheFileName from the URL.
		return VLApplication.instance().getApplicationContext().getFilesDir() + "/httpcache/" + HttpHelper.getMd5CacheFileName(url);
	}

	@Override
	public void run() {
		// This loop has no exit condition, so a worker keeps serving tasks for the life of its
		// thread.
		while (true) {
			TaskInfo info = HttpManager.getManager().getTask();
			// getTask returns null after an interrupt; the loop simply waits again.
			if (null == info) {
				continue;
			}
			// start to download
			if (info.isPost) {
				this.doPost(info);
			}else{
				this.doGet(info);
			}
		}
	}

	/**
	 * Delivers one finished task's outcome when VLScheduler runs it, then releases the task.
	 */
	public class HttpBLock extends VLBlock {

		private TaskInfo mInfo;

		public HttpBLock(TaskInfo info) {
			mInfo = info;
		}

		@Override
		protected void process(boolean cancel) {


			// A cancelled block skips statistics and callbacks, but the references below are still
			// cleared.
			if (!cancel && mInfo != null) {
				/* 上报统计常规事件 start */
				if (mInfo.result && mInfo.sendTime != 0 &&
						mInfo.eventId != null && !mInfo.eventId.isEmpty()) {
					// Reports the milliseconds elapsed since getInfo, only for successful, matched
					// requests; for example, sendTime 1000 and now 1450 reports 450.
					StatisticsLogic.getInstance().reportStatisticsDetailEvent(mInfo.eventId, SystemClock.uptimeMillis() - mInfo.sendTime);
				}
				/* 上报统计常规事件 end */

				if (mInfo.toJson && mInfo.jsonResponse != null) {
					// JSON tasks receive jsonObject, which is null when the request or the parsing
					// failed.
					mInfo.jsonResponse.onDownload(mInfo.url, mInfo.result, mInfo.jsonObject);
				}

				// resultBytes is null on failure and for JSON tasks.
				if (mInfo.response != null) {
					if (!mInfo.cacheFilePath.isEmpty()) {
						mInfo.response.onDownload(mInfo.url, mInfo.result, mInfo.resultBytes, mInfo.cacheFilePath);
					}else{
						mInfo.response.onDownload(mInfo.url, mInfo.result, mInfo.resultBytes, mInfo.cacheFilePath);
					}
				}
			}
			if (mInfo != null) {
				// Clears the callbacks so the finished task no longer holds them.
				mInfo.jsonResponse = null;
				mInfo.response = null;
				mInfo = null;
			}
		}
	}

	/**
	 * Performs a GET, fills info.result and either jsonObject or resultBytes, and ends by
	 * scheduling the result block.
	 */
	private void doGet(TaskInfo info) {
		FileOutputStream fileOutputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		HttpURLConnection httpConnection = null;
		BufferedInputStream bufferedInputStream = null;
		try {
			URL u = new URL(info.url);
			httpConnection = (HttpURLConnection) u.openConnection();
			// Connect and read each time out after 20 seconds; a timeout surfaces as an
			// IOException and leaves result false.
			httpConnection.setConnectTimeout(20 * 1000);
			httpConnection.setReadTimeout(20 * 1000);
			httpConnection.connect();

			int responseCode = httpConnection.getResponseCode();
			// 200 and 304 are both treated as success and their body is read; any other status
			// leaves result false with no body.
			if (HttpURLConnection.HTTP_OK == responseCode
					|| HttpURLConnection.HTTP_NOT_MODIFIED == responseCode) {
				bufferedInputStream = new BufferedInputStream(httpConnection.getInputStream());
				// save to tmp file
				if (!info.cacheFilePath.isEmpty()) {
					File file = new File(info.cacheFilePath + ".tmp");
					// An existing temp file is not removed now: deleteOnExit only marks it for
					// removal at VM exit, and the FileOutputStream below truncates it.
					if (file.exists()) {
						file.deleteOnExit();
					} else {
						// Creates missing parent directories, such as httpcache on first use.
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						file.createNewFile();
					}
					fileOutputStream = new FileOutputStream(file);
				}

				// read data
				byte[] buf = new byte[BUFFER_LEN];
				int byteRead; 
				// Each chunk goes to the temp file, if there is one, and to memory; for example, a
				// 2500-byte body arrives as reads of at most 1024 bytes each.
				while ((byteRead = bufferedInputStream.read(buf, 0, BUFFER_LEN)) != -1) {
					if (fileOutputStream != null) {
						fileOutputStream.write(buf, 0, byteRead);	// write file
					}
					byteArrayOutputStream.write(buf, 0, byteRead);	// write byte buffer
				}

				if (info.toJson) {
					// toString decodes with the platform default charset; a parse failure throws
					// JSONException, which skips result = true.
					info.jsonObject = new JSONObject(byteArrayOutputStream.toString());
				}else{
					// put advances the position to the end: 2500 bytes gives position 2500 and
					// limit 2500, so a reader using get must rewind first.
					info.resultBytes = ByteBuffer.allocate(byteArrayOutputStream.size());
					info.resultBytes.put(byteArrayOutputStream.toByteArray());
				}
				info.result = true; // set download result 
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Resources are closed after the try rather than in a finally block, so this cleanup runs
		// after any caught exception.
		if (bufferedInputStream != null) {
			try {
				bufferedInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (httpConnection != null) {
			httpConnection.disconnect();
		}

		// Closing before the rename below ensures no stream is still writing to the temp file when
		// it is moved.
		if (fileOutputStream != null) {
			try {
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			byteArrayOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// rename the tmp file
		if (!info.cacheFilePath.isEmpty()) {
			File file_tmp = new File(info.cacheFilePath + ".tmp");
			if (info.result) {
				File file = new File(info.cacheFilePath);
				file_tmp.renameTo(file);
			}else{
				file_tmp.deleteOnExit();
			}
		}

		// Called on success and failure alike, so the caller's callback fires with success false
		// when the request failed.
		this.processResult(info);
	}

	/**
	 * Sends the task's form data as a POST and handles the reply as doGet does, except that only
	 * 200 counts as success.
	 */
	private void doPost(TaskInfo info) {
		FileOutputStream fileOutputStream = null;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		HttpURLConnection connection = null;
		BufferedInputStream bufferedInputStream = null;
		InputStream inputStream = null;
		try {
			URL url = new URL(info.url);
			connection =(HttpURLConnection)url.openConnection();

			//set some connection http attributes
			connection.setDoOutput(true);//允许发送POST请求
			connection.setDoInput(true);//允许接收服务器返回的数据流
			connection.setUseCaches(false);//不使用缓存
			connection.setConnectTimeout(20 * 1000);
			connection.setReadTimeout(20 * 1000);
			// The method and headers must be set before getOutputStream opens the request body.
			connection.setRequestMethod("POST");
			connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");

			//get post data
			byte[] postData = HttpHelper.getPostData(info);
			connection.setRequestProperty("Content-Length", String.valueOf(postData.length));
			// send request
			OutputStream out = connection.getOutputStream();
			out.write(postData, 0, postData.length);
			out.flush();
			out.close();
			// Reading the status completes the exchange after the body has been written and
			// closed.
			int responseCode = connection.getResponseCode();
			// A 304 is not expected for a POST; unlike doGet, only 200 is accepted below.
			VLDebug.Assert(HttpURLConnection.HTTP_NOT_MODIFIED != responseCode);
			if (HttpURLConnection.HTTP_OK == responseCode) {
				bufferedInputStream = new BufferedInputStream(connection.getInputStream());
				// save to tmp file
				if (!info.cacheFilePath.isEmpty()) {
					File file = new File(info.cacheFilePath + ".tmp");
					if (file.exists()) {
						file.deleteOnExit();
					} else {
						if (!file.getParentFile().exists()) {
							file.getParentFile().mkdirs();
						}
						file.createNewFile();
					}
					fileOutputStream = new FileOutputStream(file);
				}
				// read data
				byte[] buf = new byte[BUFFER_LEN];
				int byteRead;
				while ((byteRead = bufferedInputStream.read(buf, 0, BUFFER_LEN)) != -1) {
					if (fileOutputStream != null) {
						fileOutputStream.write(buf, 0, byteRead);	// write file
					}
					byteArrayOutputStream.write(buf, 0, byteRead);	// write byte buffer
				}

				if (info.toJson) {
					info.jsonObject = new JSONObject(byteArrayOutputStream.toString());
				}else{
					info.resultBytes = ByteBuffer.allocate(byteArrayOutputStream.size());
					info.resultBytes.put(byteArrayOutputStream.toByteArray());
				}
				info.result = true; // set download result
			} else {
				inputStream = connection.getErrorStream();

				// read data
				if (inputStream != null) {
					byte[] buf = new byte[BUFFER_LEN];
					int byteRead = inputStream.read(buf);
					String errorStr = new String(buf);
					byteRead = inputStream.read(buf);
				}
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		// Same cleanup and temp-file handling as doGet, plus closing the error stream.
		if (bufferedInputStream != null) {
			try {
				bufferedInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		if (connection != null) {
			connection.disconnect();
		}

		if (fileOutputStream != null) {
			try {
				fileOutputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		try {
			byteArrayOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// rename the tmp file
		if (!info.cacheFilePath.isEmpty()) {
			File file_tmp = new File(info.cacheFilePath + ".tmp");
			if (info.result) {
				File file = new File(info.cacheFilePath);
				file_tmp.renameTo(file);
			}else{
				file_tmp.deleteOnExit();
			}
		}

		// Schedules the callback for success and failure alike.
		this.processResult(info);

	}

	/**
	 * Wraps the task in an HttpBLock and queues it on VLScheduler, so callbacks run through the
	 * scheduler rather than inside this worker's loop.
	 */
	private void processResult(TaskInfo info) {
		VLScheduler.instance.schedule(0, 0, new HttpBLock(info));
	}
}
