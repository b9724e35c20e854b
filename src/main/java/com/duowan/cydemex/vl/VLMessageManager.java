package com.duowan.cydemex.vl;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The app-wide message manager that BaseApplication creates and GlobalAppManager holds. Models
 * register for message ids (VLModel.registerMessageIds) and hear each broadcast of those ids in
 * onMessage, in registration order, on the broadcasting thread.
 */
public class VLMessageManager {

    private final SparseArray<List<VLModel>> mReceivers = new SparseArray<>();

    public synchronized void registerMessageIds(VLModel receiver, int... msgIds) {
        for (int id : msgIds) {
            List<VLModel> list = mReceivers.get(id);
            if (list == null) {
                list = new ArrayList<>();
                mReceivers.put(id, list);
            }
            if (!list.contains(receiver)) {
                list.add(receiver);
            }
        }
    }

    public synchronized void unregisterMessageIds(VLModel receiver, int... msgIds) {
        for (int id : msgIds) {
            List<VLModel> list = mReceivers.get(id);
            if (list != null) {
                list.remove(receiver);
            }
        }
    }

    /**
     * Hands msgParam to every receiver of msgId; resHandler, when given, is then told of success.
     */
    public void broadcastMessage(int msgId, Object msgParam, VLResHandler resHandler) {
        List<VLModel> receivers;
        synchronized (this) {
            List<VLModel> list = mReceivers.get(msgId);
            receivers = list == null ? new ArrayList<VLModel>() : new ArrayList<>(list);
        }
        for (VLModel receiver : receivers) {
            receiver.onMessage(msgId, msgParam);
        }
        if (resHandler != null) {
            resHandler.handlerSuccess();
        }
    }
}
