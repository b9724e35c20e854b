package com.cydemex.mobile.config.lottery;

/** Whether the lottery is offered in the room: support 1 turns it on. */
public class LotterySupportConfig {
    public int support;
}
