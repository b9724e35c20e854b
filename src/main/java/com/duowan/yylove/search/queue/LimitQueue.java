package com.duowan.yylove.search.queue;

import java.util.LinkedList;

/**
 * A queue that holds at most limit elements: offering to a full queue first drops its oldest
 * element (SearchModel keeps the last searches this way).
 */
public class LimitQueue<E> extends LinkedList<E> {
    private final int limit;

    public LimitQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean offer(E e) {
        while (size() >= limit) {
            poll();
        }
        return super.offer(e);
    }
}
