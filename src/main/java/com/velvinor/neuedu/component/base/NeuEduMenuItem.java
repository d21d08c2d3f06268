/*
 * Immutable pair of an icon resource id and a label for one menu entry; both are set in the
 * constructor and only read afterwards.
 */
package com.velvinor.neuedu.component.base;

/**
 * NeuEduMenu 的菜单项：图标资源 id（0 表示无图标）和文字
 */
public class NeuEduMenuItem {

    private int menuIcon;
    private String menuText;

    public NeuEduMenuItem(int menuIcon, String menuText) {
        this.menuIcon = menuIcon;
        this.menuText = menuText;
    }

    public int getMenuIcon() {
        return menuIcon;
    }

    public String getMenuText() {
        return menuText;
    }
}
