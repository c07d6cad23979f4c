/*
 * Result subtype carrying a list of catalog entries through a plain getter and setter, with no
 * copying or checks.
 */
package com.gartedex.freemusic.entity;

import java.util.ArrayList;

public class CataLogsList extends Result {

    private ArrayList<CataLogs> cataLogses;

    public ArrayList<CataLogs> getCataLogses() {
        return cataLogses;
    }

    public void setCataLogses(ArrayList<CataLogs> cataLogses) {
        this.cataLogses = cataLogses;
    }
}
