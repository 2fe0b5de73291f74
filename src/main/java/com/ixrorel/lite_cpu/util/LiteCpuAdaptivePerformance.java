/*
 * Keeps one shared frame-rate estimate, smoothed from the gaps between frame-end timestamps, and
 * turns it into a scale that falls toward the configured minimum when FPS drops below the target
 * and climbs back toward 1 above it. onFrameRendered must be called once per frame to feed it. The
 * getters multiply configured limits and distances by that scale, floored at their configured
 * minimums, and lengthen the chunk update interval by 1 minus the scale. Every method that touches
 * the state synchronizes on the single instance.
 */
package com.ixrorel.lite_cpu.util;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;

public final class LiteCpuAdaptivePerformance {

    private static final LiteCpuAdaptivePerformance INSTANCE = new LiteCpuAdaptivePerformance();
    private static final double NANOS_PER_SECOND = 1_000_000_000.0D;

    private long lastFrameEndNanos;
    /**
     * Starts at 60 FPS so reads made before two frames have arrived get a sane value.
     */
    private double smoothedFrameTimeNanos = NANOS_PER_SECOND / 60.0D;
    private double smoothedFps = 60.0D;
    private double adaptiveScale = 1.0D;

    private LiteCpuAdaptivePerformance() {
    }

    public static LiteCpuAdaptivePerformance get() {
        return INSTANCE;
    }

    public synchronized void onFrameRendered(long frameEndNanos) {
        // Zero marks that no frame has been seen yet, so the first call only records its
        // timestamp.
        if (lastFrameEndNanos != 0L) {
            // Clamping to 1 keeps a repeated or backwards timestamp from pulling the average to
            // zero or below.
            long elapsedNanos = Math.max(1L, frameEndNanos - lastFrameEndNanos);
            // Each new frame has 15% weight. For example, an average of 16.67 ms and a 33.33 ms
            // frame give 19.17 ms, about 52 FPS.
            smoothedFrameTimeNanos = lerp(smoothedFrameTimeNanos, elapsedNanos, 0.15D);
            smoothedFps = NANOS_PER_SECOND / Math.max(1.0D, smoothedFrameTimeNanos);

            LiteCpuConfig cfg = LiteCpuConfig.get();
            adaptiveScale = computeScale(cfg, smoothedFps, adaptiveScale);
        }
        lastFrameEndNanos = frameEndNanos;
    }

    public synchronized double getEstimatedFps() {
        return smoothedFps;
    }

    public synchronized double getAdaptiveScale(LiteCpuConfig cfg) {
        if (!cfg.adaptivePerformanceEnabled) {
            return 1.0D;
        }
        return adaptiveScale;
    }

    public synchronized int getEffectiveParticleLimit(LiteCpuConfig cfg) {
        return Math.max(cfg.adaptiveMinParticles, scaleInt(cfg.maxParticles, getAdaptiveScale(cfg)));
    }

    public synchronized int getEffectiveParticleCullDistance(LiteCpuConfig cfg) {
        return Math.max(cfg.adaptiveMinParticleCullDistance, scaleInt(cfg.particleCullDistance, getAdaptiveScale(cfg)));
    }

    public synchronized int getEffectiveEntityRenderDistance(LiteCpuConfig cfg, int baseDistance) {
        return Math.max(cfg.adaptiveMinEntityDistance, scaleInt(baseDistance, getAdaptiveScale(cfg)));
    }

    public synchronized int getEffectiveBlockEntityRenderDistance(LiteCpuConfig cfg) {
        return Math.max(cfg.adaptiveMinBlockEntityDistance, scaleInt(cfg.blockEntityRenderDistance, getAdaptiveScale(cfg)));
    }

    public synchronized int getEffectiveChunkUpdateIntervalMs(LiteCpuConfig cfg) {
        if (!cfg.adaptivePerformanceEnabled) {
            return cfg.chunkUpdateMinIntervalMs;
        }
        double scale = getAdaptiveScale(cfg);
        double pressure = 1.0D - scale;
        // With a 200 ms boost and a scale of 0.7, the pressure is 0.3, so 60 ms is added. The max
        // with 0 stops a scale above 1 from shortening the interval.
        int extraDelay = (int) Math.round(cfg.adaptiveChunkIntervalBoostMs * pressure);
        return cfg.chunkUpdateMinIntervalMs + Math.max(0, extraDelay);
    }

    public synchronized String describeTier(LiteCpuConfig cfg) {
        double scale = getAdaptiveScale(cfg);
        if (!cfg.adaptivePerformanceEnabled) {
            return "off";
        }
        if (scale >= 0.90D) {
            return "light";
        }
        if (scale >= 0.70D) {
            return "balanced";
        }
        if (scale >= 0.50D) {
            return "aggressive";
        }
        return "panic";
    }

    private static int scaleInt(int baseValue, double scale) {
        return (int) Math.round(baseValue * scale);
    }

    private static double lerp(double from, double to, double amount) {
        return from + (to - from) * amount;
    }

        private static double computeScale(LiteCpuConfig cfg, double fps, double currentScale) {
            if (!cfg.adaptivePerformanceEnabled) {
                return 1.0D;
            }

            double minScale = cfg.adaptiveMinimumScale;
            // With target 60 and minimum 0.5, the floor is 30 and the range is 30. At 45 FPS the
            // pressure is 0.5, giving a desired scale of 0.75 and a response of 0.27, so a scale
            // of 1.0 drops to 0.9325.
            if (fps <= cfg.adaptiveTargetFps) {
                double floor = Math.max(5.0D, cfg.adaptiveTargetFps * minScale);
                double range = Math.max(1.0D, cfg.adaptiveTargetFps - floor);
                double pressure = Math.min(1.0D, Math.max(0.0D, (cfg.adaptiveTargetFps - fps) / range));
                double desiredScale = 1.0D - pressure * (1.0D - minScale);
                double response = 0.18D + pressure * 0.18D;
                return lerp(currentScale, desiredScale, response);
            }

            if (fps >= cfg.adaptiveRecoveryFps) {
                // Above the recovery FPS the scale closes 6% of its gap to 1 each frame.
                return lerp(currentScale, 1.0D, 0.06D);
            }

            // Smoothly recover between target and recovery thresholds.
            double recoveryRange = Math.max(1.0D, cfg.adaptiveRecoveryFps - cfg.adaptiveTargetFps);
            double recoveryProgress = (fps - cfg.adaptiveTargetFps) / recoveryRange;
            double desiredScale = minScale + (1.0D - minScale) * Math.max(0.0D, Math.min(1.0D, recoveryProgress));
            // Between the two thresholds the scale can only rise, by 4% of the gap per frame,
            // never fall.
            double clampedDesiredScale = Math.max(currentScale, desiredScale);
            return lerp(currentScale, clampedDesiredScale, 0.04D);
    }
}
