package net.minecraft;

/** Stand-in for Minecraft's Blocks (class_2246): the blocks the mod names, and a few to build a world with. */
public class class_2246 {
    public static final class_2248 field_10124 = new class_2248("block.minecraft.air", 0, null, class_1802.field_8162); // AIR
    public static final class_2248 field_10340 = new class_2248("block.minecraft.stone", 1.5f, "pickaxe", null); // STONE
    public static final class_2248 field_10566 = new class_2248("block.minecraft.dirt", 0.5f, null, null); // DIRT
    public static final class_2248 field_9987 = new class_2248("block.minecraft.bedrock", -1, null, null); // BEDROCK
    public static final class_2248 field_10212 = new class_2248("block.minecraft.iron_ore", 3, "pickaxe",
            new class_1792("item.minecraft.raw_iron", 0, null)); // IRON_ORE
    public static final class_2248 field_10418 = new class_2248("block.minecraft.coal_ore", 3, "pickaxe",
            new class_1792("item.minecraft.coal", 0, null)); // COAL_ORE
    public static final class_2248 field_10260 = new class_2248("block.minecraft.spawner", 5, "pickaxe",
            class_1802.field_8162); // SPAWNER, drops nothing
    public static final class_2248 field_27160 = new class_2248("block.minecraft.budding_amethyst", 1.5f, "pickaxe",
            class_1802.field_8162); // BUDDING_AMETHYST
    public static final class_2248 field_38420 = new class_2248("block.minecraft.reinforced_deepslate", 55, null,
            class_1802.field_8162); // REINFORCED_DEEPSLATE
}
