/*
 * Holds one URL string, read and written through accessors named after the http_mp3_128_url field.
 */
package com.gartedex.freemusic.entity;

public class MusicUrl {

    private String http_mp3_128_url;

    public String getHttp_mp3_128_url() {
        return http_mp3_128_url;
    }

    public void setHttp_mp3_128_url(String http_mp3_128_url) {
        this.http_mp3_128_url = http_mp3_128_url;
    }
}
