/*
 * Builds the upload message of type 0x23, which carries state records grouped by type for a set of
 * app IDs. It serialises the key, the app ID set and then the per-type map. PushReqState is one
 * record with a state and start and end times; PushReqTypeStateList holds the records of one type.
 * splitBySize regroups all records by start time and packs them into several messages, each
 * holding at most a given number of records. The exception is a message whose first start-time
 * group alone is larger than that number.
 */
package com.yy.pushsvc.msg;

import android.util.Pair;

import com.yy.pushsvc.Marshallable;
import com.yy.pushsvc.util.PushLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class PushReqUploadTypeStates extends Marshallable {
    public static final int PUSH_SVC_RUNNING_TIME_TABLE = 1;
    public static final int PUSH_NET_TIME_TABLE = 2;
    public static final int PUSH_TCP_TIME_TABLE = 3;
    public static final int PUSH_APP_RUNNING_TIME_TABLE = 4;
    public static final int PUSH_NET_ACCESS_TIME_TABLE = 5;
    public static final int PUSH_PING_RTT = 6;

    public static final int MAX_STATE_LIMIT = 50;

    /**
     * A TreeSet keeps app IDs unique and marshals them in ascending order; likewise the TreeMap
     * below serialises types in ascending key order.
     */
    public Set<Integer> mAppID;
    public Map<Integer, PushReqTypeStateList> mTypeStateMap;
    /**
     * In messages produced by splitBySize, this ends up as the largest start time placed into that
     * message.
     */
    public long mKey;

    public PushReqUploadTypeStates() {
        super();
        mAppID = new TreeSet<Integer>();
        mTypeStateMap = new TreeMap<Integer, PushReqTypeStateList>();
        this.setType(0x23);
    }

    @Override
    public String toString() {
        String ret = "{key=" + mKey + ", size=" + this.containStateSize() + "; appid=(";
        if (mAppID != null) {
            for (Integer integer : mAppID) {
                ret += " " + integer;
            }
        }

        ret += " ); ";

        if (mTypeStateMap != null) {
            for (Map.Entry<Integer, PushReqTypeStateList> entry : mTypeStateMap.entrySet()) {
                ret += (entry.getValue() == null ? "null" : entry.getValue().toString()) + "; ";
            }
        }

        ret += "}";

        return ret;
    }

    public byte[] marshall() {

        // The push calls run in the wire order of key, app IDs, then type map; reordering them
        // changes the message layout.
        this.marshallInit();

        this.pushInt64(mKey);
        this.pushCollection(mAppID, Integer.class);
        this.pushMap(mTypeStateMap, PushReqTypeStateList.class);

        return super.marshall();
    }

    public int containStateSize() {
        int ret = 0;
        // Counts records across all types and skips null entries and null lists; for example, type
        // 1 with 3 records and type 2 with 2 records gives 5.
        for (Map.Entry<Integer, PushReqTypeStateList> entry : mTypeStateMap.entrySet()) {
            if (entry != null
                    && entry.getValue() != null
                    && entry.getValue().mStateList != null) {
                ret += entry.getValue().mStateList.size();
            }

        }

        return ret;
    }

    /**
     * Splits the records into messages that preserve ascending start-time order. Records of one
     * start time always stay together in one message.
     */
    public ArrayList<PushReqUploadTypeStates> splitBySize(int size) {
        //首先按照时间排序有序结构；
        if (size < containTypeSize()) {
            // A size below the number of types returns null instead of a list, so callers must
            // handle null. An empty map with size 0 passes this check.
            PushLog.inst().log("PushReqUploadTypeStates.splitBySize, invalid size=" + size + ", while type size=" + this.containTypeSize());
            return null;
        }

        ArrayList<PushReqUploadTypeStates> list = new ArrayList<PushReqUploadTypeStates>();

        // Buckets every record by start time in an ascending TreeMap, pairing each record with its
        // type; records of different types that share a start time fall into the same bucket.
        TreeMap<Long, ArrayList<Pair<Integer, PushReqState>>> treeMap = new TreeMap<Long, ArrayList<Pair<Integer, PushReqState>>>();
        for (Map.Entry<Integer, PushReqTypeStateList> entry : mTypeStateMap.entrySet()) {
            if (entry != null && entry.getValue() != null && entry.getValue().mStateList != null) {
                PushReqTypeStateList stateList = entry.getValue();
                int type = stateList.mType;
                for (PushReqState state : stateList.mStateList) {
                    ArrayList<Pair<Integer, PushReqState>> targetList = treeMap.get(state.mStartTime);
                    if (targetList == null) {
                        targetList = new ArrayList<Pair<Integer, PushReqState>>();
                    }
                    targetList.add(new Pair<Integer, PushReqState>(type, state));
                    treeMap.put(state.mStartTime, targetList);
                }
            }
        }

        // Logging only; it does not affect the result.
        for (Map.Entry<Long, ArrayList<Pair<Integer, PushReqState>>> entry : treeMap.entrySet()) {
            String s = "start=" + entry.getKey() + "; ";
            for (Pair<Integer, PushReqState> pair : entry.getValue()) {
                s += "(type=" + pair.first + ", start=" + pair.second.mStartTime + ") ";
            }
            PushLog.inst().log("PushReqUploadTypeStates.splitBySize " + s);
        }

        // Each new message copies the full app ID set, so every piece carries all app IDs.
        PushReqUploadTypeStates typeStates = new PushReqUploadTypeStates();
        typeStates.mAppID.addAll(mAppID);
        for (Map.Entry<Long, ArrayList<Pair<Integer, PushReqState>>> entry : treeMap.entrySet()) {
            Long key = entry.getKey();
            ArrayList<Pair<Integer, PushReqState>> stateList = entry.getValue();
            if (key == null || stateList == null) {
                continue;
            }

            // The current message is closed only when it already has records and the whole bucket
            // would push it past size; a bucket is never split. Example with size=3 and buckets of
            // 2, 2 and 1: the first message takes 2; then 2+2>3 flushes it; the new message takes
            // 2, and 2+1=3 is not over, so it ends with 3.
            if (typeStates.containStateSize() > 0 && typeStates.containStateSize() + stateList.size() > size) {
                list.add(typeStates);
                typeStates = new PushReqUploadTypeStates();
                typeStates.mAppID.addAll(mAppID);
            }

            // Overwritten for every bucket, so the final value is the last start time added to
            // this message.
            typeStates.mKey = key;
            PushReqTypeStateList targetState = null;
            for (Pair<Integer, PushReqState> pair : stateList) {
                Integer type = pair.first;
                PushReqState state = pair.second;
                if (type == null || state == null) {
                    continue;
                }

                // Reuses this message's list for the type if one exists, so records of one type
                // share a single list per message.
                targetState = typeStates.mTypeStateMap.get(type);
                if (targetState == null) {
                    targetState = new PushReqTypeStateList();
                    targetState.mType = type;
                    typeStates.mTypeStateMap.put(type, targetState);
                }

                targetState.mStateList.add(state);
            }
        }

        // The last message is always appended, so the result is never empty; with no records it is
        // one message holding only app IDs.
        list.add(typeStates);

        return list;
    }

    public int containTypeSize() {
        return (mTypeStateMap != null) ? mTypeStateMap.size() : 0;
    }

    /**
     * Both marshall forms write state, start and end in the same order; they must change together
     * to stay consistent.
     */
    public static class PushReqState extends Marshallable {
        public int mState;
        public long mStartTime;
        public long mEndTime;

        public byte[] marshall() {
            this.marshallInit();
            this.pushInt(mState);
            this.pushInt64(mStartTime);
            this.pushInt64(mEndTime);

            return super.marshall();
        }

        public void marshall(ByteBuffer buffer) {
            super.marshall(buffer);
            this.pushInt(mState);
            this.pushInt64(mStartTime);
            this.pushInt64(mEndTime);
        }

        public String toString() {
            return "(state: " + mState + ", start=" + mStartTime + ", end=" + mEndTime + ")";
        }
    }

    public static class PushReqTypeStateList extends Marshallable {
        public int mType;
        /**
         * Initialised eagerly so splitBySize can add records without a null check.
         */
        public ArrayList<PushReqState> mStateList = new ArrayList<PushReqState>();

        public String toString() {
            String ret = "[type=" + mType + " :";
            if (mStateList != null) {
                for (PushReqState state : mStateList) {
                    if (state != null) {
                        ret += " " + state.toString();
                    }
                }
            }

            return ret + "]";
        }

        public byte[] marshall() {
            this.marshallInit();
            this.pushInt(mType);
            this.pushCollection(mStateList, PushReqState.class);

            return super.marshall();
        }

        public void marshall(ByteBuffer buffer) {
            super.marshall(buffer);
            this.pushInt(mType);
            this.pushCollection(mStateList, PushReqState.class);
        }
    }
}
