/*
 * Serializable, cloneable record of one track: twenty-five text, numeric and date attributes plus
 * a LOCAL or ONLINE type. Each field has a plain getter and setter with no validation or copying,
 * so a Music is filled in field by field after construction. clone gives a shallow copy and
 * toString prints every field.
 */
package com.gartedex.freemusic.entity;

import java.io.Serializable;
import java.util.Date;

public class Music implements Serializable, Cloneable {
    /**
     * Stays null until setType is called; toString prints it last.
     */
    private Type type;

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public enum Type {
        LOCAL,
        ONLINE,
    }

    /**
     * Every field is a primitive, String, Date or the Type enum, all serializable, so Java
     * serialization of Music works only while new fields keep to serializable types.
     */
    private long bookId;
    private String bookName;
    private String bookDescription;
    private String bookIconOtherURL;
    private String bookIconSelfURL;
    private String bookAuthor;
    /**
     * The creation, update and expected-update dates, like the click and download counts below,
     * are kept as String, so any sorting or arithmetic on them has to parse them first.
     */
    private String bookCreationDate;
    private String bookUpdateDate;
    private String bookUpdateSection;
    private String bookExceptUpdateDate;
    private String fistIndex;
    private String bookState;
    private String bookStateName;
    /**
     * Stored as an int alongside a separate bookColorName string; the setters do not keep the two
     * in step.
     */
    private int bookColor;
    private String bookColorName;
    private String bookClickCount;
    private String bookDownCount;
    private String bookLinkURL;
    /**
     * catalogId is an int while siteId below is a String, so the two ids cannot be compared or
     * stored the same way.
     */
    private int catalogId;
    private String catalogName;
    private String playListType;
    /**
     * The only mutable object field; a clone shares this same Date instance with the original.
     */
    private Date date;
    private String siteId;
    private String siteName;
    private String coverPath;

    public long getBookId() {
        return bookId;
    }

    public void setBookId(long bookId) {
        this.bookId = bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookDescription() {
        return bookDescription;
    }

    public void setBookDescription(String bookDescription) {
        this.bookDescription = bookDescription;
    }

    public String getBookIconOtherURL() {
        return bookIconOtherURL;
    }

    public void setBookIconOtherURL(String bookIconOtherURL) {
        this.bookIconOtherURL = bookIconOtherURL;
    }

    public String getBookIconSelfURL() {
        return bookIconSelfURL;
    }

    public void setBookIconSelfURL(String bookIconSelfURL) {
        this.bookIconSelfURL = bookIconSelfURL;
    }

    public String getBookAuthor() {
        return bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public String getBookCreationDate() {
        return bookCreationDate;
    }

    public void setBookCreationDate(String bookCreationDate) {
        this.bookCreationDate = bookCreationDate;
    }

    public String getBookUpdateDate() {
        return bookUpdateDate;
    }

    public void setBookUpdateDate(String bookUpdateDate) {
        this.bookUpdateDate = bookUpdateDate;
    }

    public String getBookUpdateSection() {
        return bookUpdateSection;
    }

    public void setBookUpdateSection(String bookUpdateSection) {
        this.bookUpdateSection = bookUpdateSection;
    }

    public String getBookExceptUpdateDate() {
        return bookExceptUpdateDate;
    }

    public void setBookExceptUpdateDate(String bookExceptUpdateDate) {
        this.bookExceptUpdateDate = bookExceptUpdateDate;
    }

    public String getFistIndex() {
        return fistIndex;
    }

    public void setFistIndex(String fistIndex) {
        this.fistIndex = fistIndex;
    }

    public String getBookState() {
        return bookState;
    }

    public void setBookState(String bookState) {
        this.bookState = bookState;
    }

    public String getBookStateName() {
        return bookStateName;
    }

    public void setBookStateName(String bookStateName) {
        this.bookStateName = bookStateName;
    }

    public int getBookColor() {
        return bookColor;
    }

    public void setBookColor(int bookColor) {
        this.bookColor = bookColor;
    }

    public String getBookColorName() {
        return bookColorName;
    }

    public void setBookColorName(String bookColorName) {
        this.bookColorName = bookColorName;
    }

    public String getBookClickCount() {
        return bookClickCount;
    }

    public void setBookClickCount(String bookClickCount) {
        this.bookClickCount = bookClickCount;
    }

    public String getBookDownCount() {
        return bookDownCount;
    }

    public void setBookDownCount(String bookDownCount) {
        this.bookDownCount = bookDownCount;
    }

    public String getBookLinkURL() {
        return bookLinkURL;
    }

    public void setBookLinkURL(String bookLinkURL) {
        this.bookLinkURL = bookLinkURL;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getPlayListType() {
        return playListType;
    }

    public void setPlayListType(String playListType) {
        this.playListType = playListType;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * Object.clone copies each field value, so strings and the Date are shared with the original;
     * calling setDate on one copy leaves the other alone, but changing the shared Date itself
     * through setTime shows up in both.
     */
    @Override
    public Object clone() {
        Music music = null;
        // Music implements Cloneable, so super.clone does not throw here; the catch branch would
        // print the trace and return null.
        try {
            music = (Music) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return music;
    }

    @Override
    public String toString() {
        // Numeric fields print bare and string fields in single quotes, for example bookId=7,
        // bookName='Song'; a null string prints as 'null', which reads the same as the literal
        // text null.
        return "Music{" +
                "bookId=" + bookId +
                ", bookName='" + bookName + '\'' +
                ", bookDescription='" + bookDescription + '\'' +
                ", bookIconOtherURL='" + bookIconOtherURL + '\'' +
                ", bookIconSelfURL='" + bookIconSelfURL + '\'' +
                ", bookAuthor='" + bookAuthor + '\'' +
                ", bookCreationDate='" + bookCreationDate + '\'' +
                ", bookUpdateDate='" + bookUpdateDate + '\'' +
                ", bookUpdateSection='" + bookUpdateSection + '\'' +
                ", bookExceptUpdateDate='" + bookExceptUpdateDate + '\'' +
                ", fistIndex='" + fistIndex + '\'' +
                ", bookState='" + bookState + '\'' +
                ", bookStateName='" + bookStateName + '\'' +
                ", bookColor=" + bookColor +
                ", bookColorName='" + bookColorName + '\'' +
                ", bookClickCount='" + bookClickCount + '\'' +
                ", bookDownCount='" + bookDownCount + '\'' +
                ", bookLinkURL='" + bookLinkURL + '\'' +
                ", catalogId=" + catalogId +
                ", catalogName='" + catalogName + '\'' +
                ", playListType='" + playListType + '\'' +
                ", date=" + date +
                ", siteId='" + siteId + '\'' +
                ", siteName='" + siteName + '\'' +
                ", coverPath='" + coverPath + '\'' +
                ", type=" + type +
                '}';
    }
}
