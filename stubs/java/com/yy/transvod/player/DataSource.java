// Stand-in for the transvod player's source (media engine, not rebuilt): a file or URL and its kind.
package com.yy.transvod.player;

public class DataSource {
    private final String url;
    private final int sourceFormat;

    public DataSource(String url, int sourceFormat) {
        this.url = url;
        this.sourceFormat = sourceFormat;
    }

    public String getUrl() {
        return url;
    }

    public int getSourceFormat() {
        return sourceFormat;
    }
}
