// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served by any registry here: only the members the app calls.
package ru.terrakok.cicerone;

import java.util.ArrayList;
import java.util.List;

import ru.terrakok.cicerone.commands.Command;

/** Joins a router to a navigator holder; commands sent while no navigator is set wait for one. */
public final class Cicerone<T extends BaseRouter> {
    private final T router;

    private Cicerone(T router) {
        this.router = router;
    }

    public static Cicerone<Router> create() {
        return create(new Router());
    }

    public static <T extends BaseRouter> Cicerone<T> create(T router) {
        return new Cicerone<>(router);
    }

    public T getRouter() {
        return router;
    }

    public NavigatorHolder getNavigatorHolder() {
        return router.commandBuffer;
    }

    static final class CommandBuffer implements NavigatorHolder {
        private Navigator navigator;
        private final List<Command[]> pending = new ArrayList<>();

        @Override
        public void setNavigator(Navigator navigator) {
            this.navigator = navigator;
            while (!pending.isEmpty() && this.navigator != null) {
                navigator.applyCommands(pending.remove(0));
            }
        }

        @Override
        public void removeNavigator() {
            navigator = null;
        }

        void execute(Command[] commands) {
            if (navigator != null) navigator.applyCommands(commands);
            else pending.add(commands);
        }
    }
}
