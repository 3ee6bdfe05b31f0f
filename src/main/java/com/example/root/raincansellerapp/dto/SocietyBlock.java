/*
 * A plain holder pairing a society's int ID and name with its blocks, which are kept as a single
 * String. It has no Gson annotations and, unlike the other DTOs here, is not Serializable.
 */
package com.example.root.raincansellerapp.dto;

public class SocietyBlock {
    int socID;
    String societyName;
    String blocks;

    public int getSocID() {
        return socID;
    }

    public String getSocietyName() {
        return societyName;
    }

    public String getBlocks() {
        return blocks;
    }

    public void setSocID(int socID) {
        this.socID = socID;
    }

    public void setSocietyName(String societyName) {
        this.societyName = societyName;
    }

    public void setBlocks(String blocks) {
        this.blocks = blocks;
    }
}
