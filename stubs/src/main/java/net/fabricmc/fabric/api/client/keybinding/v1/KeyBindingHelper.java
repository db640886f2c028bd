package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Stand-in for Fabric API's KeyBindingHelper. The game would list the binding in its controls; here it already hears its key. */
public final class KeyBindingHelper {
    public static class_304 registerKeyBinding(class_304 keyBinding) {
        return keyBinding;
    }
}
