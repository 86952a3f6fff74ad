/*
 * Event payload carrying one final message string, fixed at construction.
 */
package com.edu.dzxc.mvp.model.entity;

public class MessageEvent {
    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }
}
