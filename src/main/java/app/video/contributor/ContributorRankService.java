/*
 * Lifecycle-bound contract that sends a contributor rank request built from pid, topCid, subCid
 * and period, and receives raw byte replies keyed by uri.
 */
package app.video.contributor;

import app.dreamer.lifecycle.LifecycleCallback;

import org.jetbrains.annotations.NotNull;

public interface ContributorRankService extends LifecycleCallback{
    void sendGetContributorRankListReq(long pid,long topCid,long subCid,int period);
    void onReceive(int uri, @NotNull byte[] payload);


}
