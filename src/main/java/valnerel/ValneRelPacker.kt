package valnerel

/** The gift service's packet builder under the name the gift models call it by. */
typealias ValneRelPacker = GiftDataPacker
