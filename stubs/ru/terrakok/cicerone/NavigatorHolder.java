// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served by any registry here: only the members the app calls.
package ru.terrakok.cicerone;

/** Where the visible screen sets its navigator while it is resumed. */
public interface NavigatorHolder {
    void setNavigator(Navigator navigator);

    void removeNavigator();
}
