/*
 * Carries the client's vein-mining flag and mode in one play payload identified as
 * burst:vein_mine_state. The codec writes the boolean and then the mode's ordinal as an int, and
 * the decoder reads them back in that same order.
 */
package com.calravo.burst.network;

import com.calravo.burst.Core;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record VeinMineStatePayload(boolean enabled, Core.VeinMode mode) implements class_8710 {
    public static final class_8710.class_9154<VeinMineStatePayload> TYPE = 
        new class_8710.class_9154<>(class_2960.method_60655("burst", "vein_mine_state"));
    
    public static final class_9139<class_2540, VeinMineStatePayload> CODEC = 
        class_9139.method_56437(
            (class_2540 buf, VeinMineStatePayload payload) -> {
                buf.method_52964(payload.enabled());
                // The mode travels as its ordinal, so both sides need the VeinMode constants
                // declared in the same order for a mode to survive the round trip.
                buf.method_53002(payload.mode().ordinal());
            },
            (class_2540 buf) -> {
                boolean enabled = buf.readBoolean();
                // The ordinal is bounds-checked before it indexes values(). A value of -1 or
                // values().length would otherwise throw ArrayIndexOutOfBoundsException, so either
                // one falls back to the first declared mode.
                int modeOrdinal = buf.readInt();
                // Ensure valid ordinal range
                if (modeOrdinal < 0 || modeOrdinal >= Core.VeinMode.values().length) {
                    modeOrdinal = 0; // Fall back to the first mode
                }
                Core.VeinMode mode = Core.VeinMode.values()[modeOrdinal];
                return new VeinMineStatePayload(enabled, mode);
            }
        );
    
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return TYPE;
    }
}
