package net.minecraft;

/** Stand-in for Minecraft's ServerWorld (class_3218). */
public class class_3218 extends class_1937 {
    /** Spawn protection: players may not modify the square of this radius around the spawn (0 = none; no operators here). */
    public int spawnProtection;
    public class_2338 spawn = new class_2338(0, 64, 0);

    @Override
    public boolean method_8505(class_1297 entity, class_2338 pos) {
        return !(entity instanceof class_1657 && spawnProtection > 0 && Math.max(Math.abs(pos.method_10263() - spawn.method_10263()),
                Math.abs(pos.method_10260() - spawn.method_10260())) <= spawnProtection);
    }

    @Override
    public boolean method_8608() {
        return false;
    }
}
