package com.duowan.cydemex.vl;

/**
 * A piece of work handed to VLScheduler. process gets true when the block runs because it was
 * cancelled with notification rather than because its time came.
 */
public abstract class VLBlock {

    public abstract void process(boolean canceled);
}
