/*
 * Singleton front end of a small HTTP worker pool. Each public request method wraps its request in
 * a TaskInfo and appends it to one shared blocking deque, and the ThreadPoolTask workers started
 * on first access pull tasks from it through getTask. No result comes back from these calls: it
 * reaches the HttpResponse or HttpJsonResponse callback later, after a worker has finished. File
 * caching keys on the path from ThreadPoolTask.getCacheFileByUrl, which both downloadToFile and
 * getCache use, so a download saved there is what getCache reads back.
 */
package com.duowan.cydemex.http;

import com.duowan.cydemex.http.ThreadPoolTask.TaskInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

public class HttpManager {

    private final static int MIN_POOL_SIZE = 2;
    private final static int MAX_POOL_SIZE = 10;
    private final static String TAG = "ThreadPool";

    /**
     * Created lazily by getManager, and the workers also reach it through getManager.
     */
    private static HttpManager manager = null;

    /**
     * Holds each worker thread that start creates; nothing in this class removes from it.
     */
    private List<Thread> mThreads = new LinkedList<Thread>();
    /**
     * Pending tasks in FIFO order: put appends at the tail and take removes from the head. It is
     * created without a capacity, so its bound is Integer.MAX_VALUE and put does not wait for
     * room.
     */
    private LinkedBlockingDeque<TaskInfo> mTasks = new LinkedBlockingDeque<TaskInfo>();


    private HttpManager() {
    }

    public static synchronized HttpManager getManager() {
        // Synchronized, so only one instance and one set of workers is created. Workers that call
        // getManager block on this lock until start returns, and by then manager is already
        // assigned, so they get this same instance.
        if (manager == null) {
            manager = new HttpManager();
            manager.start();
        }
        return manager;
    }

    private void start() {
        int maxThread;

        int numberOfCore = Runtime.getRuntime().availableProcessors();
        // Two threads per core, capped at four: one core gives 2, two cores give 4, and eight
        // cores give 16, which is cut to 4.
        maxThread = numberOfCore * 2;
        if (maxThread > 4) {
            maxThread = 4;
        }
        for (int i = 0; i < maxThread; i++) {
            Thread t = new Thread(new ThreadPoolTask());
            mThreads.add(t);
            t.start();
        }
    }

    public void stop() {
    }

    public void download(String url, HttpResponse response) {
        TaskInfo info = TaskInfo.getInfo(url, "", response);
        try {
            mTasks.put(info);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void downloadJson(String url, HttpJsonResponse jsonResponse) {
        TaskInfo info = TaskInfo.getInfo(url, jsonResponse);
        try {
            mTasks.put(info);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public ByteBuffer downloadToFile(String url, boolean downloadWhenCached, HttpResponse response) {
        String filePath = ThreadPoolTask.getCacheFileByUrl(url);
        // getCache returns an empty buffer rather than null when nothing is cached, so a capacity
        // of 0 means there is no cached copy.
        ByteBuffer fileContent = getCache(url);
        // Queues a download when nothing is cached, or always when downloadWhenCached is set. The
        // cached bytes (possibly empty) are returned at once, and the fresh copy arrives later
        // through response.
        if (fileContent == null || fileContent.capacity() <= 0 || downloadWhenCached) {
            TaskInfo info = TaskInfo.getInfo(url, filePath, response);
            try {
                mTasks.put(info);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        return fileContent;
    }

    public ByteBuffer getCache(String url) {
        String filePath = ThreadPoolTask.getCacheFileByUrl(url);
        File file = new File(filePath);
        ByteBuffer fileContent = null;
        if (file.exists()) {
            try {
                // The buffer is sized from the file length cast to int.
                byte[] buf = new byte[(int) file.length()];
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    fileInputStream.read(buf);
                } finally {
                    fileInputStream.close();
                }
                fileContent = ByteBuffer.wrap(buf);
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A missing file and a failed read both end up as a zero-capacity buffer, so callers never
        // receive null.
        if (fileContent == null) {
            fileContent = ByteBuffer.allocate(0);
        }
        return fileContent;
    }

    /**
     * @param url                  地址
     * @param localFile            要上传的文件的本地地址
     * @param fileNameSendToServer 服务器这个字段收到的文件名
     */
    public void postData(String url, String localFile, String fileNameSendToServer, HashMap<String, String> parameter, HttpResponse response) {
        // An empty cache path means the reply is kept only in memory and not saved to a file.
        TaskInfo info = TaskInfo.getInfo(url, "", response);
        // All fields are set before put, because a waiting worker may take the task as soon as it
        // is queued.
        info.isPost = true;
        info.localFile = localFile;
        info.parameter = parameter;
        info.fileNameSendToServer = fileNameSendToServer;
        // nanoTime gives each upload its own boundary string; the body itself is built later from
        // this task by HttpHelper.getPostData.
        info.boundary = "--------------------------" + System.nanoTime();
        try {
            mTasks.put(info);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param url                  地址
     * @param localFile            要上传的文件的本地地址
     * @param fileNameSendToServer 服务器这个字段收到的文件名
     */
    public void postData(String url, String localFile, String fileNameSendToServer, HashMap<String, String> parameter, HttpJsonResponse response) {
        // Same as the overload above, but the reply is parsed into a JSONObject and passed to the
        // JSON callback.
        TaskInfo info = TaskInfo.getInfo(url, response);
        info.isPost = true;
        info.localFile = localFile;
        info.parameter = parameter;
        info.fileNameSendToServer = fileNameSendToServer;
        info.boundary = "--------------------------" + System.nanoTime();
        try {
            mTasks.put(info);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    public TaskInfo getTask() {
        TaskInfo info = null;

        try {
            // Blocks the calling worker until a task is queued; if the thread is interrupted, null
            // is returned and ThreadPoolTask.run skips it.
            info = mTasks.take();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return info;
    }
}
