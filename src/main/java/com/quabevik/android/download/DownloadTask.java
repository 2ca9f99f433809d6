package com.quabevik.android.download;

/**
 * One file to download: the address to fetch, the local path to write, and the progress.
 */
public class DownloadTask {

    private long id;
    private String url;
    private String path;
    private volatile long downloaded;
    private volatile long total = -1;

    /**
     * Sets the local path the file is written to.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Sets the address to fetch.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return the local path
     */
    public String getPath() {
        return path;
    }

    /**
     * @return the id the downloader gave this task, 0 before it was started
     */
    public long getId() {
        return id;
    }

    /**
     * @return the bytes written so far
     */
    public long getDownloadedBytes() {
        return downloaded;
    }

    /**
     * @return the size of the file, -1 while unknown
     */
    public long getTotalBytes() {
        return total;
    }

    /**
     * @return the address to fetch
     */
    public String getUrl() {
        return url;
    }

    void setId(long id) {
        this.id = id;
    }

    void setProgress(long downloaded, long total) {
        this.downloaded = downloaded;
        this.total = total;
    }
}
