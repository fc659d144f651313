/*
 * Holds one game entry as read from or written to Firebase Realtime Database: id, name, URL,
 * description, category, three image fields, a played value, a status and a creation date. The
 * mapper matches stored keys to the public fields and to the names derived from the getters and
 * setters. Renaming any field or accessor therefore changes which stored key it uses, and
 * @IgnoreExtraProperties skips keys with no match.
 */
package com.galmenia.aio.Model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@Keep
@IgnoreExtraProperties
public class GameModel {
    /**
     * Every field is a String, so each stored value must be text; the mapper does not turn a
     * stored number into a String and fails on one.
     */
    public String gID;
    public String gname;
    public String gUrl;
    public String gDesc;
    public String category;
    public String thumbnail;
    public String small_wall;
    public String wall;
    public String gPlayed;
    public String gStatus;
    public String creation_date;

    /**
     * The mapper needs this no-argument constructor to create the object before filling it.
     */
    public GameModel() {
    }

    public String getCategory() {
        return category;
    }

    /**
     * creation_date has a getter but no setter; because the field is public, it is still filled
     * directly on read.
     */
    public String getCreation_date() {
        return creation_date;
    }

    public String getGname() {
        return gname;
    }

    public String getSmall_wall() {
        return small_wall;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getWall() {
        return wall;
    }

    public String getgDesc() {
        return gDesc;
    }

    public String getgID() {
        return gID;
    }

    public String getgPlayed() {
        return gPlayed;
    }

    public String getgStatus() {
        return gStatus;
    }

    public String getgUrl() {
        return gUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public void setSmall_wall(String small_wall) {
        this.small_wall = small_wall;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }

    public void setgDesc(String gDesc) {
        this.gDesc = gDesc;
    }

    public void setgID(String gID) {
        this.gID = gID;
    }

    public void setgPlayed(String gPlayed) {
        this.gPlayed = gPlayed;
    }

    public void setgStatus(String gStatus) {
        this.gStatus = gStatus;
    }

    public void setgUrl(String gUrl) {
        this.gUrl = gUrl;
    }

    /**
     * Arguments follow the field declaration order.
     */
    public GameModel(String gID, String gname, String gUrl, String gDesc, String category, String thumbnail, String small_wall, String wall, String gPlayed, String gStatus, String creation_date) {
        this.gID = gID;
        this.gname = gname;
        this.gUrl = gUrl;
        this.gDesc = gDesc;
        this.category = category;
        this.thumbnail = thumbnail;
        this.small_wall = small_wall;
        this.wall = wall;
        this.gPlayed = gPlayed;
        this.gStatus = gStatus;
        this.creation_date = creation_date;
    }
}
