/*
 * Caps the frame rate while the window is unfocused or a menu screen is open. At the start of each
 * render call it sleeps until a full frame interval has passed since the last limited frame. It
 * also reports each finished render call's time to LiteCpuAdaptivePerformance.
 */
package com.ixrorel.lite_cpu.mixin;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;

import java.util.concurrent.locks.LockSupport;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.renderer.GameRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Two jobs:
 * 1. Manual FPS limiting in menus and when unfocused.
 * 2. Record every completed frame timestamp into LiteCpuAdaptivePerformance.
 */
@Mixin(value = GameRenderer.class, priority = 900)
public abstract class GameRendererMixin {

    /**
     * Start time of the last limited frame; 0 means there is none, so the next limited frame runs
     * without waiting.
     */
    private static long litecpu$lastLimitedFrameNanos = 0L;

    @Inject(method = "render", at = @At("HEAD"))
    private void litecpu$throttleFps(DeltaTracker deltaTracker, boolean renderWorld,
                                      CallbackInfo ci) {
        Minecraft client = Minecraft.getInstance();
        LiteCpuConfig cfg = LiteCpuConfig.get();

        // The death screen is never limited, and the timer is cleared so limiting restarts cleanly
        // afterwards.
        if (client.screen instanceof DeathScreen) {
            litecpu$lastLimitedFrameNanos = 0L;
            return;
        }

        int targetFps = 0;
        // Unfocused is checked first, so its limit wins when a menu is also open.
        if (cfg.optimizeWhenUnfocused && !client.isWindowActive()) {
            targetFps = cfg.unfocusedFpsLimit;
        } else if (cfg.limitFpsInMenus && client.screen != null) {
            targetFps = cfg.menuFpsLimit;
        }

        if (targetFps <= 0) {
            litecpu$lastLimitedFrameNanos = 0L;
            return;
        }

        litecpu$limitFrameRate(targetFps);
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void litecpu$recordFrame(DeltaTracker deltaTracker, boolean renderWorld,
                                      CallbackInfo ci) {
        LiteCpuAdaptivePerformance.get().onFrameRendered(System.nanoTime());
    }

    private static void litecpu$limitFrameRate(int targetFps) {
        long now = System.nanoTime();
        // At 30 FPS the interval is 33,333,333 ns; if 20 ms have passed, the thread parks about
        // 13.3 ms.
        long frameIntervalNanos = 1_000_000_000L / Math.max(1, targetFps);

        if (litecpu$lastLimitedFrameNanos != 0L) {
            long elapsed = now - litecpu$lastLimitedFrameNanos;
            if (elapsed < frameIntervalNanos) {
                LockSupport.parkNanos(frameIntervalNanos - elapsed);
                // parkNanos may wake early or late, so the actual wake time becomes this frame's
                // start.
                now = System.nanoTime();
            }
        }

        litecpu$lastLimitedFrameNanos = now;
    }
}
