package net.minecraft;

/** Stand-in for Minecraft's PacketDecoder (class_9141). */
public interface class_9141<B, V> {
    V decode(B buf);
}
