/*
 * Plain holder of one catalog's id and display name; ChartsAdapter shows the name, and the fields
 * stay 0 and null until set.
 */
package com.gartedex.freemusic.entity;

public class CataLogs {

    private int catalogID;
    private String catalogName;

    public int getCatalogID() {
        return catalogID;
    }

    public void setCatalogID(int catalogID) {
        this.catalogID = catalogID;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }
}
