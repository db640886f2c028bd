/*
 * Checks that fabric.mod.json matches what the mod ships. It checks the mod id and one access
 * widener entry, that every client mixin class it lists can be loaded, and that two keys exist in
 * the English language file.
 */
package com.calravo.burst;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void fabricModJsonNamesWhatTheModShips() throws IOException, ReflectiveOperationException {
        Host.start();
        JsonObject mod = Host.json("fabric.mod.json");
        assertEquals(Constants.MOD_ID, mod.get("id").getAsString());
        // ClientTest reads client.field_1769.field_20951, which needs this entry.
        try (InputStream widener = LoadTest.class.getResourceAsStream("/" + mod.get("accessWidener").getAsString())) {
            assertTrue(new String(widener.readAllBytes(), StandardCharsets.UTF_8)
                    .contains("accessible field net/minecraft/class_761 field_20951 Lnet/minecraft/class_4599;"));
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = Host.json(config.getAsString());
            for (JsonElement mixin : mixins.getAsJsonArray("client")) {
                // Only loads each class by name, so a listed class that is missing makes the test
                // fail.
                Class.forName(mixins.get("package").getAsString() + "." + mixin.getAsString());
            }
        }
        JsonObject lang = Host.json("assets/burst/lang/en_us.json");
        // Both keys must be present in the language file.
        assertNotNull(lang.get("key.burst.backtick"));
        assertNotNull(lang.get("key.category.burst.controls"));
    }
}
