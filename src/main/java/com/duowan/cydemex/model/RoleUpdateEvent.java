package com.duowan.cydemex.model;

/** My role in the room's activity changed. */
public class RoleUpdateEvent {
    public final int role;

    public RoleUpdateEvent(int role) {
        this.role = role;
    }
}
