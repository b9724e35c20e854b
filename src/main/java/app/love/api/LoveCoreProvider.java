package app.love.api;

import io.reactivex.functions.Consumer;

import kotlin.Triple;

/**
 * What the love room offers the host about its compere: following the compere, the channel
 * owner's uid, and whether the room's follow guide should show (followed, compere uid, avatar).
 */
public interface LoveCoreProvider {
    void focusAnchor(Consumer consumer, Consumer consumer2) throws Exception;

    long getVelleNixUid();

    Triple loveRoomShowGuideCheck();
}
