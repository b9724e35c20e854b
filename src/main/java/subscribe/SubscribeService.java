/*
 * Contract for following anchors: subscribe and unSubscribe act on one anchorUid,
 * queryBookAnchorBatchReq asks about many anchors for a uid, and getQuerySubscribeResultHashMap
 * returns a QueryResult for one anchor. querySubscribe answers through a Single whose flag chooses
 * whether to ask the server, and two Observables stream single and batch results.
 */
package subscribe;

import com.garvato.core.subscribe.QueryResult;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SubscribeService {
    @NotNull
    Observable<BatchSubscribeResult> batchSubscribeObservable();

    @NotNull
    QueryResult getQuerySubscribeResultHashMap(long anchorUid);

    void queryBookAnchorBatchReq(long uid, @NotNull List<Long> anchorUids);

    @NotNull
    Single<Boolean> querySubscribe(long anchorUid, boolean queryFromServer);

    void subscribe(long anchorUid);

    @NotNull
    Observable<SubscribeLiveRoomResult> subscribeObservable();

    void unSubscribe(long anchorUid);
}
