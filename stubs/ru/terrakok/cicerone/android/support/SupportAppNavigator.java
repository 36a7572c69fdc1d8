// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served by any registry here: only the members the app calls.
package ru.terrakok.cicerone.android.support;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Shows SupportAppScreens as fragments in one container of a fragment manager. Forward adds a
 * back-stack entry named by the screen key; the root screen has none. Back from the root is
 * handed to activityBack(), which finishes the activity.
 */
public class SupportAppNavigator implements Navigator {
    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;
    protected final List<String> localStackCopy = new ArrayList<>();

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        fragmentManager.executePendingTransactions();
        localStackCopy.clear();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) {
            if (command instanceof Forward) {
                show(((Forward) command).getScreen(), true);
            } else if (command instanceof Replace) {
                if (!localStackCopy.isEmpty()) {
                    fragmentManager.popBackStack();
                    localStackCopy.remove(localStackCopy.size() - 1);
                }
                show(((Replace) command).getScreen(), !localStackCopy.isEmpty());
            } else if (command instanceof BackTo) {
                backTo(((BackTo) command).getScreen());
            } else if (command instanceof Back) {
                if (localStackCopy.isEmpty()) {
                    activityBack();
                } else {
                    fragmentManager.popBackStack();
                    localStackCopy.remove(localStackCopy.size() - 1);
                }
            }
        }
    }

    /**
     * Every screen is shown as a fragment here. The library's navigator instead starts an activity
     * when the screen gives an activity intent, and it calls its setupFragmentTransaction hook
     * before each commit; neither happens in this stub.
     */
    private void show(Screen screen, boolean addToBackStack) {
        SupportAppScreen appScreen = (SupportAppScreen) screen;
        Fragment fragment = createFragment(appScreen);
        if (fragment == null) {
            throw new IllegalArgumentException("No fragment for screen " + screen.getScreenKey());
        }
        if (addToBackStack) {
            fragmentManager.beginTransaction().replace(containerId, fragment)
                .addToBackStack(screen.getScreenKey()).commit();
            localStackCopy.add(screen.getScreenKey());
        } else {
            fragmentManager.beginTransaction().replace(containerId, fragment).commit();
        }
    }

    private void backTo(Screen screen) {
        int index = screen == null ? -1 : localStackCopy.lastIndexOf(screen.getScreenKey());
        if (index < 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            localStackCopy.clear();
        } else {
            fragmentManager.popBackStack(localStackCopy.get(index), 0);
            localStackCopy.subList(index + 1, localStackCopy.size()).clear();
        }
    }

    protected Fragment createFragment(SupportAppScreen screen) {
        FragmentParams params = screen.getFragmentParams();
        if (params == null) return screen.getFragment();
        Fragment fragment = fragmentManager.getFragmentFactory()
            .instantiate(activity.getClassLoader(), params.getFragmentClass().getName());
        fragment.setArguments(params.getArguments());
        return fragment;
    }

    protected void activityBack() {
        activity.finish();
    }
}
