package net.minecraft;

import java.util.Random;
import java.util.UUID;

/** Stand-in for Minecraft's Entity (class_1297): a UUID, a name, where it looks and its random source. */
public abstract class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final String name;
    public class_243 lookVector = new class_243(0, 0, 1);
    public class_5819 random = new Random()::nextDouble;

    protected class_1297(String name) {
        this.name = name;
    }

    public UUID method_5667() {
        return uuid;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    public class_243 method_5720() {
        return lookVector;
    }

    public class_5819 method_59922() {
        return random;
    }
}
