// Stand-in for the YY mobile HTTP library (com.yy.mobile.http): the parameters of a request,
// sent as its URL-encoded query, or with the files put in it as a multipart form.
package com.yy.mobile.http;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    private final Map<String, FileParam> files = new LinkedHashMap<>();

    /** A file sent under a name in a multipart form. */
    public static class FileParam {
        public final java.io.File file;
        public final String fileName;

        public FileParam(java.io.File file, String fileName) {
            this.file = file;
            this.fileName = fileName;
        }
    }

    public void put(String name, String value) {
        params.put(name, value);
    }

    public void put(String name, FileParam file) {
        files.put(name, file);
    }

    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, FileParam> getFiles() {
        return files;
    }

    /** name=value pairs joined by '&', URL-encoded; empty when there are none. */
    public String toQuery() {
        StringBuilder query = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return query.toString();
    }
}
