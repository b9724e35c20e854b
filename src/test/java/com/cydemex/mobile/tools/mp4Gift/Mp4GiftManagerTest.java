/*
 * Drives the shared Mp4GiftManager instance directly. An unknown url gives an empty path, saved
 * paths are read back per exact url string, and a second save for a url replaces the first. The
 * MD5 key is 32 characters long, and the store folder ends in cydemex/Effect.
 */
package com.cydemex.mobile.tools.mp4Gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mp4 gift cache remembers one local file per effect url, keyed by the url's MD5. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Mp4GiftManagerTest {

    @Test
    public void localPathIsRememberedPerUrl() {
        Mp4GiftManager manager = Mp4GiftManager.INSTANCE;
        String url = "https://example.invalid/effects/rose.mp4";
        // Before any save the lookup returns an empty string, not null.
        assertEquals("", manager.getLocalPath(url));

        manager.saveLocalPath(url, "/cache/rose.mp4");
        // The query string makes a different url and so a different MD5 key; the two entries do
        // not overwrite each other.
        manager.saveLocalPath(url + "?v=2", "/cache/rose2.mp4");
        assertEquals("/cache/rose.mp4", manager.getLocalPath(url));
        assertEquals("/cache/rose2.mp4", manager.getLocalPath(url + "?v=2"));

        manager.saveLocalPath(url, "/cache/rose-new.mp4");
        assertEquals("/cache/rose-new.mp4", manager.getLocalPath(url));
        // An MD5 digest is 16 bytes, written as 32 hex characters.
        assertEquals(32, manager.getMd5(url).length());
        assertTrue(manager.getMp4FileStoreDir().endsWith("cydemex/Effect"));
    }
}
