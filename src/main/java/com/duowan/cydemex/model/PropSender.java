package com.duowan.cydemex.model;

/** Sends props and keeps the gift package, looked up through the ServiceLocator: the room's gift data (RevenueGiftDataBussImpl, which the dreamerloveimpl factory registers under this key and GiftInfoProvider). */
public interface PropSender {
    /** Queries the gifts in my package again. */
    void queryGiftPackage();
}
