package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

/** Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload type, by its id. */
public interface PayloadTypeRegistry<B extends ByteBuf> {
    /** The client-to-server play codecs. */
    Map<class_8710.class_9154<?>, class_9139<? super class_9129, ?>> PLAY_C2S = new HashMap<>();

    <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec);

    static PayloadTypeRegistry<class_9129> playC2S() {
        return new PayloadTypeRegistry<>() {
            @Override
            public <T extends class_8710> class_8710.class_9154<T> register(class_8710.class_9154<T> id,
                    class_9139<? super class_9129, T> codec) {
                // A duplicate id silently replaces the earlier codec in this stub, unlike Fabric
                // API, which throws.
                PLAY_C2S.put(id, codec);
                return id;
            }
        };
    }
}
