/*
 * The three states of a load: in progress, succeeded, failed.
 */
package com.gartedex.freemusic.enums;

public enum LoadStateEnum {
    LOADING, LOAD_SUCCESS, LOAD_FAIL
}
