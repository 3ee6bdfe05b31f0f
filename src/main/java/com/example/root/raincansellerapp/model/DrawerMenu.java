/*
 * Pairs an integer icon id and a menu name with a Tag constant, so code that handles a chosen
 * entry can switch on the Tag instead of comparing the displayed name.
 */
package com.example.root.raincansellerapp.model;

public class DrawerMenu {

    private int iconId;
    private String menuName;
    private Tag tag;

    /**
     * Leaves iconId at 0 and menuName and tag null until the setters run.
     */
    public DrawerMenu() {
    }

    public DrawerMenu(int iconId, String menuName, Tag tag) {
        this.iconId = iconId;
        this.menuName = menuName;
        this.tag = tag;
    }

    public int getIconId() {
        return iconId;
    }

    public String getMenuName() {
        return menuName;
    }

    public Tag getTag() {
        return tag;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public void setTag(Tag tag) {
        this.tag = tag;
    }

    /**
     * Nine fixed entry kinds; adding a constant here creates no entry by itself, since entries
     * come only from the constructor or setTag.
     */
    public enum Tag {
        HOME,CHANGE_PASSWORD,TERMS_AND_CONDITIONS,CONTACT_US,PROFILE,LOGOUT,ANNOUNCEMENT,NOTIFICATION,SHARE
    }
}
