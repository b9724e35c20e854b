/*
 * Holds the OnSearchResult interface that PersonDoubanModel looks up through NotificationCenter.
 */
package com.duowan.cydemex.person.callback;

import com.duowan.cydemex.person.data.DoubanBookData;
import com.duowan.cydemex.person.data.DoubanMovieData;
import com.duowan.cydemex.person.data.DoubanMusicData;

import java.util.List;

public class DoubanCallback {
    /**
     * Each method receives the parsed list, which may be empty or partial, together with the start
     * offset echoed from its request.
     */
    public interface OnSearchResult {
        public void onBooks(List<DoubanBookData> books, int start);

        public void onMovies(List<DoubanMovieData> movies, int start);

        public void onMusics(List<DoubanMusicData> musics, int start);
    }
}
