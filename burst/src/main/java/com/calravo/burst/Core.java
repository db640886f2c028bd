package com.calravo.burst;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

/**
 * Only finds positions to mine. Nothing here changes the world.
 */
public class Core {
    
    /**
     * Caps the flood-fill set, origin included, so at most 63 extra blocks are broken. Tunnel and
     * staircase modes are not capped by this.
     */
    private static final int MAX_BLOCKS = 64; // Maximum blocks per vein
    /**
     * Compared as 16 * 16 = 256 against method_10262, so that value is treated as a squared
     * distance.
     */
    private static final int MAX_DISTANCE = 16; // Maximum distance from original block
    /**
     * 16 slices of 3x3 give up to 144 positions.
     */
    private static final int TUNNEL_LENGTH = 16; // Default tunnel length
    /**
     * 16 steps of 4 blocks give up to 64 positions.
     */
    private static final int STAIRCASE_LENGTH = 16; // Default staircase length
    
    /**
     * Vein mining modes
     */
    public enum VeinMode {
        DISABLED("Disabled"),
        SAME_BLOCK("Same Block"),
        ORES_ONLY("Ores Only"),
        TOOL_EFFECTIVE("Tool Effective"),
        TUNNEL("Tunnel"),
        STAIRCASE("Staircase");
        
        private final String displayName;
        
        VeinMode(String displayName) {
            this.displayName = displayName;
        }
        
        public String getDisplayName() {
            return displayName;
        }
    }
    
    /**
     * Finds all blocks that should be vein mined starting from the given position
     */
    public static Set<class_2338> findVeinBlocks(class_1937 level, class_2338 startPos, class_1657 player, VeinMode mode) {
        // Shape modes skip the block-type filter, MAX_BLOCKS and MAX_DISTANCE. Only canPlayerBreak
        // filters them.
        if (mode == VeinMode.TUNNEL) {
            return findTunnelBlocks(level, startPos, player);
        } else if (mode == VeinMode.STAIRCASE) {
            return findStaircaseBlocks(level, startPos, player);
        }
        
        Set<class_2338> veinBlocks = new HashSet<>();
        Queue<class_2338> toCheck = new LinkedList<>();
        Set<class_2338> checked = new HashSet<>();
        
        class_2680 startState = level.method_8320(startPos);
        class_1799 tool = player.method_6047();
        
        // Check if the starting block should be vein mined based on mode
        if (!shouldMineBlock(startState, tool, mode)) {
            // If the start block fails the mode filter, the set is empty. DISABLED always ends
            // here.
            return veinBlocks;
        }
        
        toCheck.add(startPos);
        // The start is marked as checked before the loop, so neighbours never queue it again.
        checked.add(startPos);
        
        // The cap is tested before each poll, so the set can reach exactly MAX_BLOCKS.
        while (!toCheck.isEmpty() && veinBlocks.size() < MAX_BLOCKS) {
            class_2338 current = toCheck.poll();
            
            // Check distance limit
            if (current.method_10262(startPos) > MAX_DISTANCE * MAX_DISTANCE) {
                // Positions out of range are dropped and never expanded, which bounds the search.
                continue;
            }
            
            class_2680 currentState = level.method_8320(current);
            
            // Check if this block should be included in vein mining
            if (shouldMineBlock(currentState, startState, tool, mode) && canPlayerBreak(level, current, player)) {
                veinBlocks.add(current);
                
                // Add adjacent blocks to check
                for (class_2338 adjacent : getAdjacentPositions(current)) {
                    // A position is queued at most once. If it is rejected, it is never retried
                    // from another neighbour.
                    if (!checked.contains(adjacent)) {
                        checked.add(adjacent);
                        toCheck.add(adjacent);
                    }
                }
            }
        }
        
        return veinBlocks;
    }
    
    /**
     * Find blocks for tunnel mode: 3 wide, 3 tall, and specified length in the direction player is facing
     */
    private static Set<class_2338> findTunnelBlocks(class_1937 level, class_2338 startPos, class_1657 player) {
        Set<class_2338> tunnelBlocks = new HashSet<>();
        
        // Get the direction the player is facing (horizontal only for tunnels)
        class_2350 facing = getPlayerHorizontalFacingDirection(player);
        
        // Create a 3x3 tunnel in the facing direction
        for (int length = 0; length < TUNNEL_LENGTH; length++) {
            // Length 0 is the slice that contains the start position.
            class_2338 centerPos = startPos.method_10079(facing, length);
            
            // Create 3x3 cross-section at this length
            for (int x = -1; x <= 1; x++) {
                for (int y = -1; y <= 1; y++) {
                    class_2338 pos;
                    
                    // For EAST/WEST, expand in Z and Y
                    if (facing == class_2350.field_11034 || facing == class_2350.field_11039) {
                        // The loop variable x is used as the Z offset on this axis.
                        pos = centerPos.method_10069(0, y, x);
                    } else {
                        // For NORTH/SOUTH, expand in X and Y
                        pos = centerPos.method_10069(x, y, 0);
                    }
                    
                    if (canPlayerBreak(level, pos, player)) {
                        tunnelBlocks.add(pos);
                    }
                }
            }
        }
        
        return tunnelBlocks;
    }
    
    /**
     * Find blocks for staircase mode: 1 wide and 4 blocks high, sloping downward
     * The staircase goes down by one block per step forward
     */
    private static Set<class_2338> findStaircaseBlocks(class_1937 level, class_2338 startPos, class_1657 player) {
        Set<class_2338> staircaseBlocks = new HashSet<>();
        
        // Get the direction the player is facing (horizontal only for staircases)
        class_2350 facing = getPlayerHorizontalFacingDirection(player);
        
        // Create a 1-wide staircase that slopes downward
        for (int step = 0; step < STAIRCASE_LENGTH; step++) {
            // Position moves forward and down with each step
            class_2338 stepPos = startPos.method_10079(facing, step).method_10079(class_2350.field_11033, step);
            
            // Mine the step block itself, 1 block above it and 2 blocks below it
            class_2338 oneAbovePos = stepPos.method_10086(1);   // 1 block above the step block
            // Step n is n blocks forward and n blocks down. For example, step 3 is 3 forward and 3
            // down. Each step covers stepPos+1 down to stepPos-2.
            class_2338 oneBelowPos = stepPos.method_10087(1);   // 1 block below the step block
            class_2338 twoBelowPos = stepPos.method_10087(2);   // 2 blocks below the step block
            
            if (canPlayerBreak(level, oneAbovePos, player)) {
                staircaseBlocks.add(oneAbovePos);
            }
            
            if (canPlayerBreak(level, stepPos, player)) {
                staircaseBlocks.add(stepPos);
            }
            
            if (canPlayerBreak(level, oneBelowPos, player)) {
                staircaseBlocks.add(oneBelowPos);
            }
            
            if (canPlayerBreak(level, twoBelowPos, player)) {
                staircaseBlocks.add(twoBelowPos);
            }
        }
        
        return staircaseBlocks;
    }
    
    /**
     * Get the horizontal direction the player is primarily facing
     */
    private static class_2350 getPlayerHorizontalFacingDirection(class_1657 player) {
        // Only the horizontal parts of the look vector are used. When |x| equals |z|, including a
        // zero vector, the z branch is taken.
        double x = player.method_5720().field_1352;
        double z = player.method_5720().field_1350;
        
        // Determine primary horizontal facing direction
        if (Math.abs(x) > Math.abs(z)) {
            return x > 0 ? class_2350.field_11034 : class_2350.field_11039;
        } else {
            return z > 0 ? class_2350.field_11035 : class_2350.field_11043;
        }
    }
    
    /**
     * Get perpendicular horizontal directions for a given facing direction
     */
    private static class_2350[] getHorizontalPerpendiculars(class_2350 facing) {
        switch (facing) {
            case field_11043:
            case field_11035:
                return new class_2350[]{class_2350.field_11034, class_2350.field_11039};
            case field_11034:
            case field_11039:
                return new class_2350[]{class_2350.field_11043, class_2350.field_11035};
            default:
                return new class_2350[]{class_2350.field_11043, class_2350.field_11035};
        }
    }
    
    /**
     * Determines if a block should be mined based on the vein mining mode (without reference block)
     */
    private static boolean shouldMineBlock(class_2680 state, class_1799 tool, VeinMode mode) {
        return switch (mode) {
            case DISABLED -> false;
            // True here for any block. The match against the start block is done in the overload.
            case SAME_BLOCK -> true;  // Will be filtered by reference block in overloaded method
            case ORES_ONLY -> isOreBlock(state);
            case TOOL_EFFECTIVE -> tool.method_7951(state);
            case TUNNEL, STAIRCASE -> true; // Shape-based modes handled elsewhere
        };
    }
    
    /**
     * Determines if a block should be mined based on the vein mining mode (with reference block)
     */
    private static boolean shouldMineBlock(class_2680 current, class_2680 reference, class_1799 tool, VeinMode mode) {
        // The mode filter runs first, then the reference check. In ORES_ONLY, any ore connects to
        // any other ore, so mixed ores join one vein.
        if (!shouldMineBlock(current, tool, mode)) {
            return false;
        }
        
        return switch (mode) {
            // Only blocks are compared, not full states, so different states of the same block
            // still match.
            case SAME_BLOCK -> current.method_26204() == reference.method_26204();
            case ORES_ONLY -> isOreBlock(current) && isOreBlock(reference);
            case TOOL_EFFECTIVE -> tool.method_7951(current);
            case TUNNEL, STAIRCASE -> true; // Shape-based modes don't use reference block
            // DISABLED lands here, but it has already returned false above.
            default -> false;
        };
    }
    
    /**
     * Checks if a block is a valuable ore that benefits from vein mining
     */
    private static boolean isOreBlock(class_2680 state) {
        // Plain substring matching on the lowercased name, so any block whose name contains one of
        // these words counts, not just ores.
        String blockName = state.method_26204().method_63499().toLowerCase();
        return blockName.contains("ore") || 
               blockName.contains("coal") || 
               blockName.contains("diamond") || 
               blockName.contains("emerald") || 
               blockName.contains("gold") || 
               blockName.contains("iron") || 
               blockName.contains("copper") || 
               blockName.contains("lapis") || 
               blockName.contains("redstone") ||
               blockName.contains("quartz");
    }
    
    /**
     * Checks if a player can break a given block with their current tool and permissions
     */
    private static boolean canPlayerBreak(class_1937 level, class_2338 pos, class_1657 player) {
        class_2680 state = level.method_8320(pos);
        
        // Basic checks
        if (state.method_26215() || state.method_26214(level, pos) < 0) {
            return false;
        }
        
        // Client side: only the basic checks apply
        if (level.method_8608()) {
            // Both conditions already hold at this point, so the client branch always returns
            // true.
            return !state.method_26215() && state.method_26214(level, pos) >= 0;
        }
        
        // Server side: the player must be allowed to build and to use the held item here
        return player.method_7294() && 
               player.method_7343(pos, null, player.method_6047()) && 
               !state.method_26215() && 
               state.method_26214(level, pos) >= 0;
    }
    
    /**
     * Gets adjacent positions for flood-fill algorithm
     */
    private static List<class_2338> getAdjacentPositions(class_2338 pos) {
        // The six face neighbours only, no diagonals. Blocks that touch only diagonally are not
        // joined.
        return Arrays.asList(
            pos.method_10095(),
            pos.method_10072(),
            pos.method_10078(),
            pos.method_10067(),
            pos.method_10084(),
            pos.method_10074()
        );
    }
}
