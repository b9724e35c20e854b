/*
 * Runs keyword searches for books, movies and music over HTTP and hands the parsed titles to the
 * DoubanCallback.OnSearchResult observer from NotificationCenter. Each static search method
 * URL-encodes the key and builds a GET URL from the API base plus a path and start offset. It then
 * issues the request asynchronously through OkHttpUtil and fills a list that was created before
 * the request. Both the failure and success callbacks notify the observer, echoing the requested
 * start. On a network error the list is empty, and on a parse error it holds whatever entries were
 * read before the exception. onAfterCreate registers the DoubanCallback class with
 * NotificationCenter when the model is created.
 */
package com.duowan.cydemex.person;

import com.duowan.cydemex.common.httputil.OkHttpUtil;
import com.duowan.cydemex.common.httputil.ResponseCallBack;
import com.duowan.cydemex.common.log.MLog;
import com.duowan.cydemex.person.callback.DoubanCallback;
import com.duowan.cydemex.person.data.DoubanBookData;
import com.duowan.cydemex.person.data.DoubanMovieData;
import com.duowan.cydemex.person.data.DoubanMusicData;
import com.duowan.cydemex.vl.VLDebug;
import com.duowan.cydemex.vl.VLModel;
import com.yy.androidlib.util.notification.NotificationCenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class PersonDoubanModel extends VLModel {
    /**
     * Base URL that every search prefixes to its path and query string.
     */
    static final String DOUBAN_DOMAIN = "https://api.douban.com/v2/";

    /**
     * Example: key "a b" with start 20 requests book/search?q=a+b&start=20, and start 20 is passed
     * back unchanged in onBooks.
     */
    public static void searchBooks(String key, final int start) {
        // Allocated before the request and captured by both callbacks, so the observer always gets
        // a list object, never null.
        final List<DoubanBookData> bookDatas = new ArrayList<>();
        final String requestUrl = DOUBAN_DOMAIN + "book/search?q=" + urlEncode(key)
				+ "&start=" + start;
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<String>() {

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error("douban httpServer error, %s", e.toString());
                // Failure still notifies, with the list still empty, so listeners are not left
                // waiting.
                NotificationCenter.INSTANCE.getObserver(DoubanCallback.OnSearchResult.class).onBooks(bookDatas, start);
            }

            @Override
            public void onSucceeded(Call call, String response) {
                // Non-JSON text or a missing "books" array throws and is caught here; entries
                // parsed before the throw stay in the list.
                try {
                    MLog.info("PersonDoubanModel", "douban httpServer, result: %s", response);
                    JSONObject result = new JSONObject(response);
                    JSONArray books = result.getJSONArray("books");
                    for (int i = 0; i < books.length(); i++) {
                        JSONObject book = books.getJSONObject(i);
                        DoubanBookData bookData = new DoubanBookData();
                        // Only the title is kept for books.
                        bookData.name = book.getString("title");
                        bookDatas.add(bookData);
                    }
                }catch (Exception e) {
                    MLog.error("PersonDouBanModel", "parse error %s", e.getMessage());
                }
                // Reached whether or not parsing succeeded.
                NotificationCenter.INSTANCE.getObserver(DoubanCallback.OnSearchResult.class).onBooks(bookDatas, start);
            }

        });
    }

    /**
     * Same flow as searchBooks, but it logs the request URL, reads the "subjects" array and keeps
     * both the title and the small poster image.
     */
    public static void searchMovies(String key, final int start) {
        final String stringToEncode = urlEncode(key);
        final List<DoubanMovieData> movieDatas = new ArrayList<>();
        final String requestUrl = DOUBAN_DOMAIN + "movie/search?q=" + stringToEncode + "&start=" + start;
        MLog.info("PersonDoubanModel", "request url %s", requestUrl);
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<String>() {

            @Override
            public void onFailure(Call call, Exception e) {
                MLog.error("PersonDoubanModel", "douban httpServer error, %s", e.toString());
                NotificationCenter.INSTANCE.getObserver(DoubanCallback.OnSearchResult.class).onMovies(movieDatas, start);
            }

            @Override
            public void onSucceeded(Call call, String response) {
                try {
                    MLog.info("PersonDoubanModel", "douban httpServer result: %s", response);
                    JSONObject result = new JSONObject(response);
                    JSONArray astars = result.getJSONArray("subjects");
                    for (int i = 0; i < astars.length(); i++) {
                        JSONObject astar = astars.getJSONObject(i);
                        // An entry without "images" or its "small" field throws and ends the loop,
                        // keeping only the earlier movies.
                        JSONObject images = astar.getJSONObject("images");
                        DoubanMovieData movieData = new DoubanMovieData();
                        movieData.name = astar.getString("title");
                        movieData.pic = images.getString("small");
                        movieDatas.add(movieData);
                    }
                }catch (Exception e) {
                    MLog.error("PersonDoubanModel", "%s", e.getMessage());
                }
                // Delivered after the try block, so a partial list is still reported.
                NotificationCenter.INSTANCE.getObserver(DoubanCallback.OnSearchResult.class).onMovies(movieDatas, start);
            }

        });
    }

    /**
     * Same flow as searchBooks, reading the "musics" array and logging through VLDebug instead of
     * MLog.
     */
    public static void searchMusics(String key, final int start) {
        final String stringToEncode = urlEncode(key);
        final List<DoubanMusicData> musicDatas = new ArrayList<>();
        final String requestUrl = DOUBAN_DOMAIN + "music/search?q=" + stringToEncode + "&start=" + start;
        MLog.info("PersonDoubanModel", "request url %s", requestUrl);
        OkHttpUtil.getInstance().getAsync(requestUrl, new ResponseCallBack<String>() {

            @Override
            public void onFailure(Call call, Exception e) {
                VLDebug.logE("PersonDoubanModel", "douban httpServer error, %s", e.toString());
                NotificationCenter.INSTANCE.getObserver(DoubanCallback.OnSearchResult.class).onMusics(musicDatas, start);
            }

            @Override
            public void onSucceeded(Call call, String response) {
                try {
                    VLDebug.logI("PersonDoubanModel", "douban httpServer  result: %s", response);
                    JSONObject result = new JSONObject(response);
                    JSONArray musics = result.getJSONArray("musics");
                    for (int i = 0; i < musics.length(); i++) {
                        JSONObject music = musics.getJSONObject(i);
                        DoubanMusicData musicData = new DoubanMusicData();
                        musicData.name = music.getString("title");
                        musicDatas.add(musicData);
                    }
                }catch (Exception e) {
                    VLDebug.logE("PersonDoubanModel", "%s", e.getMessage());
                }
                NotificationCenter.INSTANCE.getObserver(DoubanCallback.OnSearchResult.class).onMusics(musicDatas, start);
            }

        });
    }
    
    @Override
    protected void onAfterCreate() {
        super.onAfterCreate();
        // Registers the callback class with NotificationCenter during model creation.
        NotificationCenter.INSTANCE.addCallbacks(DoubanCallback.class);
    }

    /**
     * Form-encodes in UTF-8, so spaces become "+" and non-ASCII text becomes percent escapes; a
     * null key throws NullPointerException before any request is made.
     */
    private static String urlEncode(String key) {
        try {
            return URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            //utf-8 must be supported
            return "";
        }
    }

}
