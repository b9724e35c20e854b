/*
 * Exports twelve identical stamp elements through GraffitiSvgaGenerator and inspects the SVGA
 * archive it writes. movieSpec opens the exported file as a zip and returns the first entry whose
 * name ends in movie.spec as UTF-8 text, or null when there is none. The test asserts one sprite
 * per stamp and 90 frames both for the movie and for a sprite. It also expects a single image,
 * since every stamp uses the same prop.
 */
package com.duowan.cydemex.graffiti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.duowan.cydemex.common.log.ExternalStorage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import nativemap.java.Types;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GraffitiSvgaGeneratorTest {

    private static String movieSpec(String svgaPath) throws Exception {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(svgaPath))) {
            // Stops at the first matching entry; the inner loop ends when read returns -1 at the
            // end of that entry.
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.getName().endsWith("movie.spec")) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; (n = zip.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                    return out.toString("UTF-8");
                }
            }
        }
        return null;
    }

    @Test
    public void aDrawingOfTwelveStampsBecomesAThreeSecondSvgaOfTwelveSprites() throws Exception {
        ExternalStorage.getInstance().init(RuntimeEnvironment.getApplication());
        Types.PropInfo rose = new Types.PropInfo();
        rose.propsId = 20;
        rose.staticIcon = "http://gifts.example/rose.png";
        List<GraffitiElementInfo> stamps = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Stamps sit 10 units apart along x at y 20, each with its own 8x8 bitmap but all for
            // prop 20.
            stamps.add(new GraffitiElementInfo(rose, 10f * i, 20f, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        }

        String path = new GraffitiSvgaGenerator().exportSvgaFile(stamps, 360f, 270f);

        assertTrue(new File(path).exists());
        String spec = movieSpec(path);
        assertNotNull(spec);
        JSONObject movie = new JSONObject(spec);
        assertEquals(12, movie.getJSONArray("sprites").length());
        // Three seconds, as the test name has it, at 90 frames means 30 frames a second.
        assertEquals(90, movie.getJSONObject("movie").getInt("frames"));
        assertEquals(90, movie.getJSONArray("sprites").getJSONObject(0).getJSONArray("frames").length());
        // Twelve stamps of one prop yield one image entry.
        assertEquals(1, movie.getJSONObject("images").length());
    }
}
