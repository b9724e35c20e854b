/*
 * Lifecycle-bound contract for video dating candidates. Besides syncing the list, it reports your
 * own wait position and leave or join state, decodes candidate protocol bytes, and joins or quits
 * a session. Join results are delivered to a Function2 callback taking an Integer and a String.
 */
package video.dating.candidate;

import app.dreamer.lifecycle.LifecycleCallback;
import candidate.info.CandidateInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 管理候选人列表
 */
public interface VideoDatingService extends LifecycleCallback {

    /**
     * 同步候选人列表
     */
    void onCandidateDispatcher(@NotNull  List<CandidateInfo> uids);

    @Nullable
    List<Long> getCandidateUidList();

    @Nullable
    List<CandidateInfo> getCandidates();

    void setLeaveCandidate(boolean i);

    boolean isLeaveCandidate();

    boolean meOnCandidate();

    int getMyWaitPosition();
    boolean isJoiningCandidate();
    /**
     * Callback pair, registered through setLineStatusListener, that signals going online or
     * offline.
     */
    interface LineStatusListener {
        void onLine();

        void onOffline();

    }


    /**
     * 请求与协议处理
     */
    void sendGetCandidateReq();

    void onReceive(int uri,@NotNull byte[] body);

    /**
     * Returns Object, so callers must cast the parsed result.
     */
    Object parseFrom(@NotNull byte[] src);

    void onProtocol(@NotNull byte[] proto);


    /**
     * 通过gid加入到约会
     */
    void joinVideoDating(@NotNull String gid, int phase, boolean meAnchor, @NotNull Function2<? super Integer, ? super String, Unit> callback);

    void quitVideoDating(int gid);

    void setLineStatusListener(@NotNull LineStatusListener lineStatusListener);

}
