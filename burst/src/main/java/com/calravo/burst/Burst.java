package com.calravo.burst;

import com.calravo.burst.network.NetworkHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1893;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7924;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

/**
 * Burst Mod - Direct Block Breaking Approach
 * 
 * This implementation removes the additional vein blocks directly from the world
 * while the originally broken block breaks normally.
 * 
 * Features:
 * - Direct block removal
 * - Enchantment support (Fortune, Silk Touch, Unbreaking)
 * - Permission checks before each block is broken
 */
public class Burst implements ModInitializer {
    
    // Track currently processing blocks to avoid duplicates
    private static final ThreadLocal<Set<class_2338>> processingBlocks = ThreadLocal.withInitial(HashSet::new);
    
    /**
     * Networking is registered before the event handlers below, so NetworkHandler is set up before
     * any disconnect or break event can call into it.
     */
    @Override
    public void onInitialize() {
        // Register networking (common side)
        NetworkHandler.registerNetworking();
        
        // Register server-side connection handling
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            // Runs on every disconnect so NetworkHandler can release what it keeps for that
            // player, keyed by the value taken from the connection's player.
            NetworkHandler.cleanupPlayer(handler.field_14140.method_5667());
        });
        
        // Register server-side events for actual vein mining logic
        PlayerBlockBreakEvents.BEFORE.register((level, player, pos, state, blockEntity) -> {
            // Only server players get vein mining. Any other player always gets true, and true
            // lets the break go ahead.
            if (player instanceof class_3222 serverPlayer) {
                // handleBlockBreak always returns true, so vein mining never cancels the block the
                // player actually broke.
                return handleBlockBreak(serverPlayer, pos, state);
            }
            return true;
        });
        
        Constants.LOG.info("Burst mod initialized with enchantment support!");
    }
    
    /**
     * Main logic for handling block breaks - uses direct breaking approach
     */
    private boolean handleBlockBreak(class_3222 player, class_2338 pos, class_2680 state) {
        // Avoid processing blocks we're already handling
        Set<class_2338> currentlyProcessing = processingBlocks.get();
        // If the break event fires again on this thread for a position already being handled, it
        // is let through without starting a nested vein search.
        if (currentlyProcessing.contains(pos)) {
            return true; // Allow this specific block to break normally
        }
        
        // Check if player has vein mining enabled
        NetworkHandler.PlayerVeinState playerState = NetworkHandler.getPlayerState(player);
        if (!playerState.enabled) {
            return true; // Let normal block breaking proceed
        }
        
        // Mark this block as being processed
        currentlyProcessing.add(pos);
        
        // The finally block empties the thread-local set even if the search or a break throws, so
        // no positions carry over into the next break on this thread.
        try {
            // Find all blocks to vein mine
            Set<class_2338> veinBlocks = Core.findVeinBlocks(player.method_51469(), pos, player, playerState.mode);
            
            // Remove the originally broken block (it will break normally)
            veinBlocks.remove(pos);
            
            // After the origin is removed, an empty set means only the origin breaks, and it
            // breaks normally.
            if (veinBlocks.isEmpty()) {
                return true;
            }
            
            // Get player's tool and check durability
            class_1799 tool = player.method_6047();
            boolean isCreative = player.method_31549().field_7477;
            
            // Break the additional vein blocks directly
            int blocksMinedCount = 0;
            // HashSet order is unspecified, so which blocks are broken before the tool runs out
            // does not follow distance or search order.
            for (class_2338 veinPos : veinBlocks) {
                // Permission is checked again at break time because blocks earlier in this loop
                // may have changed the world since the search.
                if (canPlayerBreakBlock(player, veinPos)) {
                    currentlyProcessing.add(veinPos);
                    
                    // Only counted when breakBlockDirectly returns true. Air, or a failed
                    // permission check, returns false.
                    if (breakBlockDirectly(player, veinPos)) {
                        blocksMinedCount++;
                        
                        // Check tool durability (survival mode only)
                        if (!isCreative && tool.method_7960()) {
                            // Stops once the stack captured before the loop reports empty.
                            // Creative mode skips this check and can break the whole set.
                            break; // Tool broke, stop mining
                        }
                    }
                    
                    // Short pause between blocks
                    try {
                        // Each attempted block adds 2 ms to this call, so up to 63 extra blocks
                        // add about 126 ms.
                        Thread.sleep(2);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag for code further up the stack, then stops
                        // breaking.
                        Thread.currentThread().interrupt();
                        break;
                    }
                }
            }
            
            if (blocksMinedCount > 0) {
                Constants.LOG.debug("Player {} mined {} additional blocks using {} mode", 
                    player.method_5477().getString(), 
                    blocksMinedCount, 
                    playerState.mode.getDisplayName());
            }
            
        } finally {
            // Clean up processing set
            currentlyProcessing.clear();
        }
        
        return true; // Allow the original block to break normally
    }
    
    /**
     * Directly break a block with proper enchantment handling
     */
    private boolean breakBlockDirectly(class_3222 player, class_2338 pos) {
        // The state is read again here because earlier breaks in the same loop may have changed
        // this position.
        class_3218 level = player.method_51469();
        class_2680 state = level.method_8320(pos);
        class_1799 tool = player.method_6047();
        
        // Skip if block is already air or player can't break it
        if (state.method_26215() || !canPlayerBreakBlock(player, pos)) {
            return false;
        }
        
        // Simulate the block breaking like Minecraft would do it
        boolean isCreative = player.method_31549().field_7477;
        
        // Get drops based on enchantments
        List<class_1799> drops;
        
        // Creative mode removes the block with no drops and no tool damage.
        if (isCreative) {
            // Creative mode: no drops, just remove the block
            level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
            level.method_20290(2001, pos, class_2248.method_9507(state)); // Play break sound/particles
            return true;
        }
        
        // Survival mode: calculate drops
        var registry = level.method_45448(class_7924.field_41265);
        class_9304 enchantments = tool.method_58695(class_9334.field_49633, class_9304.field_49385);
        
        // Check for Silk Touch
        boolean hasSilkTouch = enchantments.method_57536(registry.method_46747(class_1893.field_9099)) > 0;
        
        // Check for Fortune  
        int fortuneLevel = enchantments.method_57536(registry.method_46747(class_1893.field_9130));
        
        // Silk touch is checked before the normal drops. Drops in both branches are worked out
        // while pos still holds the original block, before it is replaced below.
        if (hasSilkTouch) {
            // Silk touch: drop the block itself
            drops = getSilkTouchDrops(state, level, pos, player, tool);
        } else {
            // Normal drops (with fortune applied if applicable)
            // Use the Block.getDrops method which handles fortune automatically
            drops = class_2248.method_9609(state, level, pos, level.method_8321(pos), player, tool);
        }
        
        // Remove the block
        level.method_8652(pos, class_2246.field_10124.method_9564(), 3);
        
        // Drop the items (this handles entity spawning properly)
        for (class_1799 drop : drops) {
            // Empty stacks in the drop list are skipped.
            if (!drop.method_7960()) {
                class_2248.method_9577(level, pos, drop);
            }
        }
        
        // Apply durability damage to tool
        if (!tool.method_7960() && tool.method_7963()) {
            // Check if this tool is actually suitable for this block
            if (tool.method_7951(state) || shouldAlwaysDamageTool(player, pos, state)) {
                // Unbreaking is only read when damage is going to apply.
                int unbreakingLevel = enchantments.method_57536(registry.method_46747(class_1893.field_9119));
                int damageAmount = calculateDurabilityDamage(tool, player, unbreakingLevel);
                
                // A result of 0 means Unbreaking spared the tool this time.
                if (damageAmount > 0) {
                    tool.method_7970(damageAmount, player, class_1304.field_6173);
                }
            }
        }
        
        // Play breaking sound and effects
        level.method_20290(2001, pos, class_2248.method_9507(state));
        
        return true;
    }
    
    /**
     * Get silk touch drops - ensures certain blocks drop as themselves
     */
    private List<class_1799> getSilkTouchDrops(class_2680 state, class_3218 level, class_2338 pos, class_3222 player, class_1799 tool) {
        // For silk touch, most blocks should drop themselves
        // This is a simplified version - in a full implementation you'd check block tags
        class_2248 block = state.method_26204();
        
        // Common blocks that should be silk touched
        if (block.method_8389() != class_1802.field_8162 && canBeSilkTouched(state)) {
            // Always a single item of the block, whatever the Fortune level.
            return List.of(new class_1799(block));
        }
        
        // Fall back to normal drops for special cases
        return class_2248.method_9609(state, level, pos, level.method_8321(pos), player, tool);
    }
    
    /**
     * Check if a block can be silk touched
     */
    private boolean canBeSilkTouched(class_2680 state) {
        // Three specific blocks are excluded, along with blocks whose item equals
        // class_1802.field_8162. Those fall back to normal drops.
        class_2248 block = state.method_26204();
        // Exclude blocks that have special drop mechanics
        return block != class_2246.field_10260 && block != class_2246.field_27160 && 
               block != class_2246.field_38420 && block.method_8389() != class_1802.field_8162;
    }
    
    /**
     * Calculate durability damage considering Unbreaking enchantment
     */
    private int calculateDurabilityDamage(class_1799 tool, class_3222 player, int unbreakingLevel) {
        // Base damage is 1 for most tools
        int baseDamage = 1;
        
        // Apply Unbreaking logic
        if (unbreakingLevel > 0) {
            // Worked example: Unbreaking 1 gives 50, and Unbreaking 3 gives 100/4 = 25. Damage
            // applies only when the roll scaled by 100 is at or below this value.
            double chanceToConsume = 100.0 / (unbreakingLevel + 1);
            if (player.method_59922().method_43058() * 100.0 > chanceToConsume) {
                return 0; // Don't damage the tool
            }
        }
        
        // Without Unbreaking, every counted block costs exactly 1 durability.
        return baseDamage;
    }
    
    /**
     * Special cases where we should always damage the tool (Tunnel and Staircase modes)
     */
    private boolean shouldAlwaysDamageTool(class_3222 player, class_2338 pos, class_2680 state) {
        // In vein mining modes like Tunnel/Staircase, we always damage tools
        NetworkHandler.PlayerVeinState playerState = NetworkHandler.getPlayerState(player);
        // Tunnel and staircase modes damage the tool even when method_7951 rejects the block.
        return playerState.mode == Core.VeinMode.TUNNEL || playerState.mode == Core.VeinMode.STAIRCASE;
    }
    
    /**
     * Check if a player can break a specific block (permissions, tools, etc.)
     */
    private boolean canPlayerBreakBlock(class_3222 player, class_2338 pos) {
        class_1937 level = player.method_51469();
        class_2680 state = level.method_8320(pos);
        
        // Skip air blocks
        if (state.method_26215()) {
            return false;
        }
        
        // Check if block is destroy-able
        if (state.method_26214(level, pos) < 0) {
            // A negative value from method_26214 marks the block as unbreakable, so it is skipped.
            return false; // Unbreakable blocks like bedrock
        }
        
        // Check if the player is allowed to build
        if (!player.method_7294()) {
            return false;
        }
        
        // Check if the player may use the held item at this position
        if (!player.method_7343(pos, null, player.method_6047())) {
            return false;
        }
        
        // Check if the world lets the player modify this position (spawn protection)
        if (!level.method_8505(player, pos)) {
            return false;
        }
        
        // Stay inside the world border
        if (!level.method_8621().method_11952(pos)) {
            return false;
        }
        
        return true;
    }
}
