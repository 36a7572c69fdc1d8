// Stand-in for Cicerone 5 (ru.terrakok.cicerone), not served by any registry here: only the members the app calls.
package ru.terrakok.cicerone;

import ru.terrakok.cicerone.commands.Command;

/** Sends commands to the navigator holder of its Cicerone. */
public abstract class BaseRouter {
    final Cicerone.CommandBuffer commandBuffer = new Cicerone.CommandBuffer();

    protected void executeCommands(Command... commands) {
        commandBuffer.execute(commands);
    }
}
