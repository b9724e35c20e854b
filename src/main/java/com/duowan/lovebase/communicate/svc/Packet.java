/*
 * Pairs a packet's raw byte payload with an integer type code; both fields stay mutable.
 */
package com.duowan.lovebase.communicate.svc;

/**
 * 数据包。
 */
public class Packet {
    public byte[] data;
    public int type;

    public Packet(int type, byte[] data) {
        this.type = type;
        this.data = data;
    }
}
