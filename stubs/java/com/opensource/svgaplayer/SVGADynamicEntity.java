// Stand-in for the SVGA player library: images, texts and hidden flags that replace layers of an
// animation by key.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps per-key overrides in five maps: a bitmap, a text with its paint, a laid-out text and a
 * hidden flag. Each setter overwrites that key's earlier entry, and clearDynamicObjects empties
 * all five maps.
 */
public class SVGADynamicEntity {
    private final Map<String, Bitmap> dynamicImage = new HashMap<>();
    private final Map<String, String> dynamicText = new HashMap<>();
    private final Map<String, TextPaint> dynamicTextPaint = new HashMap<>();
    private final Map<String, StaticLayout> dynamicStaticLayoutText = new HashMap<>();
    private final Map<String, Boolean> dynamicHidden = new HashMap<>();

    public void setHidden(boolean value, String forKey) { dynamicHidden.put(forKey, value); }

    public void setDynamicImage(Bitmap bitmap, String forKey) { dynamicImage.put(forKey, bitmap); }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        dynamicText.put(forKey, text);
        dynamicTextPaint.put(forKey, textPaint);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        dynamicStaticLayoutText.put(forKey, layoutText);
    }

    public Map<String, Bitmap> getDynamicImage() { return dynamicImage; }

    public Map<String, String> getDynamicText() { return dynamicText; }

    public Map<String, TextPaint> getDynamicTextPaint() { return dynamicTextPaint; }

    public Map<String, StaticLayout> getDynamicStaticLayoutText() { return dynamicStaticLayoutText; }

    public Map<String, Boolean> getDynamicHidden() { return dynamicHidden; }

    public void clearDynamicObjects() {
        dynamicImage.clear();
        dynamicText.clear();
        dynamicTextPaint.clear();
        dynamicStaticLayoutText.clear();
        dynamicHidden.clear();
    }
}
