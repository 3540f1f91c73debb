/*
 * Preallocates 512 instances of the given class through reflection and lends them out as a stack.
 * acquire takes the slot at size, and release steps size back and stores the object there. Once
 * every slot is lent, acquire returns null.
 */
package com.ralneren.fmj.pool;

import java.lang.reflect.Array;

/**
 * Pool for temporary objects, backed by a fixed-size stack array that is filled up front.
 */
public final class ObjectPool {

    private int capacity;

    private Object[] items;

    private int size = 0;

    public ObjectPool(Class clazz) {
        capacity = 512;

        items = (Object[]) Array.newInstance(clazz, capacity);

        for (int i = 0; i < capacity; i++) {
            try {
                // An instance that can't be created leaves its slot null, so acquire can return
                // null even while slots remain.
                items[i] = clazz.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {

            }
        }
    }

    public final Object acquire() {
        Object item = null;
        if (size != capacity) {
            item = items[size];
            items[size] = null;
            size++;
        }
        return item;
    }

    public final void release(Object item) {
        size--;
        items[size] = item;
    }
}
