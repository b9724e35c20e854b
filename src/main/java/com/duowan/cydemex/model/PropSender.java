package com.duowan.cydemex.model;

/** Sends props and keeps the gift package, looked up through the ServiceLocator. */
public interface PropSender {
    /** Queries the gifts in my package again. */
    void queryGiftPackage();
}
