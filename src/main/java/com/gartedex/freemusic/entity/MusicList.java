/*
 * Holds one page of Music results with its PageInfo; both fields start null and each setter
 * replaces the stored reference without copying the list.
 */
package com.gartedex.freemusic.entity;

import java.util.ArrayList;

public class MusicList {

    private ArrayList<Music> Booklist;
    /**
     * The field shares its type's name; in the setter, PageInfo = pageInfo assigns the field.
     */
    private PageInfo PageInfo;

    public ArrayList<Music> getBooklist() {
        return Booklist;
    }

    public void setBooklist(ArrayList<Music> booklist) {
        Booklist = booklist;
    }

    public PageInfo getPageInfo() {
        return PageInfo;
    }

    public void setPageInfo(PageInfo pageInfo) {
        PageInfo = pageInfo;
    }
}
