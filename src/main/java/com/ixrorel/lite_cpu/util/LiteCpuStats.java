package com.ixrorel.lite_cpu.util;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;

import java.util.concurrent.atomic.LongAdder;

/**
 * Lightweight counters for Lite-CPU optimizations.
 * Bumped from mixins.
 * All counters are thread-safe via {@link LongAdder}.
 */
public class LiteCpuStats {

    /**
     * Single shared instance; counters add up across all callers until reset.
     */
    private static final LiteCpuStats INSTANCE = new LiteCpuStats();

    public static LiteCpuStats get() {
        return INSTANCE;
    }

    // ── Counters ──────────────────────────────────────────────────────────────

    /** Particles that were suppressed. */
    public final LongAdder particlesSuppressed = new LongAdder();

    /** Entities that were culled. */
    public final LongAdder entitiesCulled = new LongAdder();

    /** Block-entities that were culled. */
    public final LongAdder blockEntitiesCulled = new LongAdder();

    /** Distant chunk-update requests that were throttled. */
    public final LongAdder chunkUpdatesSkipped = new LongAdder();

    // ── Reset ─────────────────────────────────────────────────────────────────

    /** Reset all counters. */
    public void reset() {
        // Each counter resets on its own, so increments made during a reset may be kept or lost
        // per counter.
        particlesSuppressed.reset();
        entitiesCulled.reset();
        blockEntitiesCulled.reset();
        chunkUpdatesSkipped.reset();
    }

    /** Whether any counters were bumped since the last reset. */
    public boolean hasActivity() {
        // True if any single counter is positive; counters never go below zero as only increments
        // and resets are shown.
        return particlesSuppressed.sum() > 0
                || entitiesCulled.sum() > 0
                || blockEntitiesCulled.sum() > 0
                || chunkUpdatesSkipped.sum() > 0;
    }

    // ── Formatting ────────────────────────────────────────────────────────────

    /** Formatted single-line summary. */
    public String summary() {
        // Reads fps and tier under separate locks, so both may come from different frames.
        double fps = LiteCpuAdaptivePerformance.get().getEstimatedFps();
        // Tier reads the current config, so disabling adaptive mode shows "off" at once even while
        // the stored scale stays lower.
        String adaptiveTier = LiteCpuAdaptivePerformance.get().describeTier(LiteCpuConfig.get());
        return String.format(
                "[LiteCPU] FPS: %.1f | Adaptive: %s | Particles suppressed: %d | Entities culled: %d | Block entities culled: %d | Chunk updates skipped: %d",
                fps,
                adaptiveTier,
                particlesSuppressed.sum(),
                entitiesCulled.sum(),
                blockEntitiesCulled.sum(),
                chunkUpdatesSkipped.sum()
        );
    }
}
