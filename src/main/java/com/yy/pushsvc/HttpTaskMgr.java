package com.yy.pushsvc;

import com.yy.pushsvc.msg.PushMessage;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.PushLog;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Messages the push service sends over HTTP rather than its link: they queue until handleTasks
 * (the log upload task calls it on wifi) posts them to the push server (see PushHttpUtil). Type
 * 10000 uploads the push log file. A message that fails stays queued for the next round.
 */
public class HttpTaskMgr {
    public static final int MSG_TYPE_UPLOAD_LOG = 10000;
    static final String UPLOAD_LOG_URL = "http://push.server/push/uploadLog";

    private static final HttpTaskMgr INSTANCE = new HttpTaskMgr();
    private final List<PushMessage> mTasks = new ArrayList<>();

    public static HttpTaskMgr instance() {
        return INSTANCE;
    }

    public synchronized void addTask(PushMessage msg) {
        mTasks.add(msg);
    }

    public synchronized void handleTasks() {
        List<PushMessage> failed = new ArrayList<>();
        for (PushMessage msg : mTasks) {
            if (!send(msg)) {
                failed.add(msg);
            }
        }
        mTasks.clear();
        mTasks.addAll(failed);
    }

    private boolean send(PushMessage msg) {
        try {
            JSONObject body = new JSONObject();
            body.put("msgType", msg.msgType);
            if (msg.msgType == MSG_TYPE_UPLOAD_LOG) {
                String dir = PushLog.inst().getLogPath();
                File log = dir == null ? null : new File(dir, PushLog.LOG_NAME);
                body.put("log", log != null && log.exists() ? new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8) : "");
            } else if (msg.msgBody != null) {
                body.put("body", new String(msg.msgBody, StandardCharsets.UTF_8));
            }
            PushHttpUtil.PushHttpResp resp = PushHttpUtil.postModle(UPLOAD_LOG_URL, body.toString(), false);
            PushLog.inst().log("HttpTaskMgr.send type=" + msg.msgType + " status=" + resp.statusCode);
            return resp.statusCode == 200;
        } catch (Exception e) {
            PushLog.inst().log("HttpTaskMgr.send type=" + msg.msgType + " failed: " + e);
            return false;
        }
    }
}
