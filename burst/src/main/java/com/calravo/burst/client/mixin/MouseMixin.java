package com.calravo.burst.client.mixin;

import com.calravo.burst.client.Client;

import net.minecraft.class_312;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hands the mouse wheel's vertical movement to Client, where HudRenderer takes it while backtick and shift are held.
 */
@Mixin(class_312.class)
public class MouseMixin {
	@Inject(method = "method_1598", at = @At("HEAD"))
	private void burst$onMouseScroll(long window, double horizontal, double vertical, CallbackInfo ci) {
		Client.addScrollDelta(vertical);
	}
}
