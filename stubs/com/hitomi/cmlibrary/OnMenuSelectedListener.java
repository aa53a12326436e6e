/* Stand-in for CircleMenu's (com.hitomi:cmlibrary) selection listener. */
package com.hitomi.cmlibrary;

public interface OnMenuSelectedListener {

    /** index counts the sub-menus in the order addSubMenu added them. */
    void onMenuSelected(int index);
}
