package com.gartedex.freemusic.entity;

/**
 * Paging of a MusicList; nothing reads more than its Booklist.
 */
public class PageInfo {
}
