package com.duowan.qa.ybug.util;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Keeps the last {@code capacity} items, oldest first: adding to a full queue drops the oldest
 * one. Not synchronized; UserStep locks it.
 */
public class CircularQueue<T> implements Iterable<T> {
    private final int capacity;
    private final ArrayDeque<T> items;

    public CircularQueue(int capacity) {
        this.capacity = capacity;
        this.items = new ArrayDeque<>(Math.max(capacity, 1));
    }

    public void add(T item) {
        if (capacity <= 0) {
            return;
        }
        if (items.size() == capacity) {
            items.pollFirst();
        }
        items.addLast(item);
    }

    public void clear() {
        items.clear();
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }
}
