package com.duowan.cydemex.engagement.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A bounded queue: push adds at the back and, when the list is full, drops the oldest item; pop
 * and front take from the front and give the empty value when there is nothing left.
 */
public class LoopList<T> {
    private final T mEmpty;
    private final int mCapacity;
    private final List<T> mItems = new ArrayList<>();

    public LoopList(T empty, int capacity) {
        mEmpty = empty;
        mCapacity = capacity;
    }

    public synchronized void push(T item) {
        if (mCapacity <= 0) {
            return;
        }
        if (mItems.size() >= mCapacity) {
            mItems.remove(0);
        }
        mItems.add(item);
    }

    public synchronized T pop() {
        return mItems.isEmpty() ? mEmpty : mItems.remove(0);
    }

    public synchronized T front() {
        return mItems.isEmpty() ? mEmpty : mItems.get(0);
    }

    public synchronized T getAt(int index) {
        return index >= 0 && index < mItems.size() ? mItems.get(index) : mEmpty;
    }

    public synchronized int size() {
        return mItems.size();
    }

    public synchronized boolean empty() {
        return mItems.isEmpty();
    }

    public synchronized void reset() {
        mItems.clear();
    }
}
