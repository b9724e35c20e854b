package com.duowan.yylove.discover.entries;

import java.util.List;

/**
 * The discover tab list as the server returns it: status 0 on success and the tabs.
 */
public class TabEntry {
    private int status;
    private List<ListEntity> list;

    public int getStatus() {
        return status;
    }

    public List<ListEntity> getList() {
        return list;
    }

    /**
     * One tab: its id and title.
     */
    public static class ListEntity {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
