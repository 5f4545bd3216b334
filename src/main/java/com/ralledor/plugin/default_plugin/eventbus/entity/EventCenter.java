/*
 * Carries one payload of type T, set by a constructor or directly through data.
 */
package com.ralledor.plugin.default_plugin.eventbus.entity;

public class EventCenter<T> {

    public EventCenter() {
    }

    public EventCenter(int key) {
        this(key, null);
    }

    public EventCenter(int key, T data) {
        this.data = data;
    }

    public T data;

}
