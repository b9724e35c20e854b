// Stand-in for the transvod player's effect MP4 resources (media engine, not rebuilt): the texts and
// the images that replace the effect's placeholders, by key.
package com.yy.transvod.player.common.effectmp4;

import java.util.Map;

public class EffectResources {
    public final Map<String, String> texts;
    public final Map<String, String> images;

    public EffectResources(Map<String, String> texts, Map<String, String> images) {
        this.texts = texts;
        this.images = images;
    }
}
