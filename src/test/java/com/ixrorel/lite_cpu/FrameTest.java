/*
 * Renders frames through GameRenderer.render and times them to check the FPS limiter: 20 fps in a
 * menu, 5 fps with the window unfocused, which wins over the menu, and no limit on the death
 * screen. It also checks how the adaptive layer, fed by real or simulated frames, scales each
 * budget and names its tier.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrameTest {
    private static final Screen PAUSE = new Screen(Component.literal("Game Menu")) {
    };
    /**
     * The adaptive layer is a shared singleton whose frame history carries over between tests,
     * which is why Host.reset turns it off.
     */
    private static final LiteCpuAdaptivePerformance ADAPTIVE = LiteCpuAdaptivePerformance.get();

    private final GameRenderer renderer = new GameRenderer();
    private LiteCpuConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = Host.reset();
        cfg.menuFpsLimit = 20;
        cfg.unfocusedFpsLimit = 5;
    }

    /** Milliseconds for the given frames, after one unlimited frame clears the limiter's clock. */
    private long millisFor(Screen screen, boolean windowActive, int frames) {
        // The first frame runs unlimited, so the timed frames start from a fresh limiter clock
        // rather than one left by an earlier state.
        Host.CLIENT.setScreen(null);
        Host.CLIENT.setWindowActive(true);
        renderer.render(DeltaTracker.ZERO, true);
        Host.CLIENT.setScreen(screen);
        Host.CLIENT.setWindowActive(windowActive);
        long start = System.nanoTime();
        for (int i = 0; i < frames; i++) {
            renderer.render(DeltaTracker.ZERO, true);
        }
        return (System.nanoTime() - start) / 1_000_000;
    }

    @Test
    void menusAreLimitedToTheMenuFps() {
        // With no screen and a focused window there is no limit, so five frames take well under 40
        // ms.
        assertTrue(millisFor(null, true, 5) < 40);
        // Four intervals of 50 ms after the first frame.
        long millis = millisFor(PAUSE, true, 5);
        assertTrue(millis >= 180 && millis < 350, millis + " ms");
    }

    @Test
    void unfocusedWinsOverTheMenuAndTheDeathScreenIsNeverLimited() {
        long millis = millisFor(PAUSE, false, 3);
        // Unfocused at 5 fps there are two waits of 200 ms after the first frame, about 400 ms,
        // against about 100 ms under the menu limit.
        assertTrue(millis >= 380, millis + " ms");
        assertTrue(millisFor(null, false, 3) >= 380);
        // The death screen renders unlimited even with the window unfocused.
        assertTrue(millisFor(new DeathScreen(), false, 3) < 40);
    }

    @Test
    void slowFramesTightenTheBudgets() {
        cfg.adaptivePerformanceEnabled = true;
        cfg.unfocusedFpsLimit = 40;
        // Frames at 1000 fps put the scale at full, so the particle limit is the configured 500.
        Host.feedFrames(1000, 300);
        assertEquals(500, ADAPTIVE.getEffectiveParticleLimit(cfg));

        // Forty unfocused frames held to 40 fps feed the adaptive layer through the renderer
        // itself.
        millisFor(null, false, 40);
        assertTrue(ADAPTIVE.getEstimatedFps() < 45, "fps " + ADAPTIVE.getEstimatedFps());
        assertTrue(ADAPTIVE.getAdaptiveScale(cfg) < 0.6, "scale " + ADAPTIVE.getAdaptiveScale(cfg));
        assertTrue(ADAPTIVE.getEffectiveParticleLimit(cfg) < 300);
    }

    @Test
    void theScaleFallsBelowTargetAndRecoversAboveRecovery() {
        cfg.adaptivePerformanceEnabled = true;
        Host.feedFrames(10, 200);
        assertEquals(0.45, ADAPTIVE.getAdaptiveScale(cfg), 0.01);
        assertEquals("panic", ADAPTIVE.describeTier(cfg));
        // Each budget is scaled, but never below its floor.
        assertEquals(225, ADAPTIVE.getEffectiveParticleLimit(cfg));
        assertEquals(22, ADAPTIVE.getEffectiveParticleCullDistance(cfg));
        // 96 × 0.45 = 43.2 gives 43; with 60, the result of 27 is raised to the floor of 40; for
        // block entities, 64 × 0.45 = 28.8 gives 29.
        assertEquals(43, ADAPTIVE.getEffectiveEntityRenderDistance(cfg, 96));
        assertEquals(40, ADAPTIVE.getEffectiveEntityRenderDistance(cfg, 60));
        assertEquals(29, ADAPTIVE.getEffectiveBlockEntityRenderDistance(cfg));
        // The chunk interval grows rather than shrinks: 50 ms becomes 94 ms.
        assertEquals(94, ADAPTIVE.getEffectiveChunkUpdateIntervalMs(cfg));

        // Between target and recovery the scale only rises.
        Host.feedFrames(100, 100);
        assertTrue(ADAPTIVE.getAdaptiveScale(cfg) > 0.45 && ADAPTIVE.getAdaptiveScale(cfg) < 0.9);

        Host.feedFrames(1000, 300);
        assertEquals(1.0, ADAPTIVE.getAdaptiveScale(cfg), 0.01);
        assertEquals("light", ADAPTIVE.describeTier(cfg));

        // Off: full budgets and the plain chunk interval, whatever the frames say.
        Host.feedFrames(10, 200);
        // Turning the layer off takes effect at once, with no frames fed since.
        cfg.adaptivePerformanceEnabled = false;
        assertEquals("off", ADAPTIVE.describeTier(cfg));
        assertEquals(500, ADAPTIVE.getEffectiveParticleLimit(cfg));
        assertEquals(50, ADAPTIVE.getEffectiveChunkUpdateIntervalMs(cfg));
    }

    @Test
    void tiersFollowTheScale() {
        cfg.adaptivePerformanceEnabled = true;
        Host.feedFrames(75, 300);
        // 75 fps lands in the balanced tier and 60 fps in the aggressive one.
        assertEquals("balanced", ADAPTIVE.describeTier(cfg));
        Host.feedFrames(60, 300);
        assertEquals("aggressive", ADAPTIVE.describeTier(cfg));
    }
}
