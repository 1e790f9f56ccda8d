/*
 * Holder for a nested ServerData of isshow, url and time; with getters only and no setters, its
 * fields can only be filled by field-level binding such as JSON parsing.
 */
package com.garletro.pidan.util.app;

public class LeanYgBean {
    private ServerData serverData;

    public ServerData getServerData() { return serverData; }

    public static class ServerData {
        private int isshow;
        private String url, time;

        public int getIsshow() { return isshow; }

        public String getUrl() { return url; }

        public String getTime() { return time; }
    }
}
