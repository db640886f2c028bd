package net.minecraft.server;

import java.util.concurrent.Executor;

/** Stand-in for Minecraft's MinecraftServer: runs tasks on the server thread, here the only thread. */
public class MinecraftServer implements Executor {
    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
