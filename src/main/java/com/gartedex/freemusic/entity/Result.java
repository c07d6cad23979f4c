package com.gartedex.freemusic.entity;

/**
 * Base of the server's list answers; nothing reads more than the lists.
 */
public class Result {
}
