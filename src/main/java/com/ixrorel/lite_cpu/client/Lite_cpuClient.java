/*
 * Logs the full configuration at client start, along with whether compatibility checks turned
 * particle hooks or chunk throttling off. It then registers an end-of-tick callback for periodic
 * stats. The callback re-reads the config every tick and waits until the configured number of
 * seconds has passed since the last check. If there was activity, it logs an adaptive FPS/scale
 * snapshot at debug level and the stats summary, then resets the stats. The timestamp in
 * lastStatsLogTime is shared between initialisation and that callback.
 */
package com.ixrorel.lite_cpu.client;

import com.ixrorel.lite_cpu.compat.LiteCpuCompat;
import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;
import com.ixrorel.lite_cpu.util.LiteCpuStats;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class Lite_cpuClient implements ClientModInitializer {

    public static final Logger LOGGER = LoggerFactory.getLogger("lite_cpu");
    /**
     * Milliseconds of the last interval check; it stays 0 until onInitializeClient seeds it.
     */
    private static long lastStatsLogTime = 0L;

    @Override
    public void onInitializeClient() {
        LiteCpuConfig cfg = LiteCpuConfig.get();
        LOGGER.info("[LiteCPU] Initialised");
        LOGGER.info("[LiteCPU] Particles      : throttle={} max={} factor={} distantCull={} dist={}",
                cfg.throttleParticles, cfg.maxParticles, cfg.particleThrottleFactor, cfg.cullDistantParticles, cfg.particleCullDistance);
        LOGGER.info("[LiteCPU] Adaptive       : enabled={} targetFps={} recoveryFps={} minScale={}",
                cfg.adaptivePerformanceEnabled, cfg.adaptiveTargetFps, cfg.adaptiveRecoveryFps, cfg.adaptiveMinimumScale);
        LOGGER.info("[LiteCPU] Compatibility  : VulkanMod={} ParticleCore={} particleHooks={} chunkThrottle={}",
                LiteCpuCompat.isVulkanModLoaded(),
                LiteCpuCompat.isParticleCoreLoaded(),
                LiteCpuCompat.shouldDisableParticleHooks(cfg) ? "disabled" : "enabled",
                LiteCpuCompat.shouldDisableChunkThrottle(cfg) ? "disabled" : "enabled");
        LOGGER.info("[LiteCPU] Entity culling : enhancedFrustum={} renderDist={} autoDistance={} ({})",
            cfg.enhancedFrustumCulling, cfg.entityRenderDistance, cfg.autoEntityRenderDistance, cfg.autoEntityDistanceCulling);
        LOGGER.info("[LiteCPU] Block entities : cull={} renderDist={}", cfg.cullDistantBlockEntities, cfg.blockEntityRenderDistance);
        LOGGER.info("[LiteCPU] FPS limiting   : menus={} ({}fps) unfocused={} ({}fps)",
            cfg.limitFpsInMenus, cfg.menuFpsLimit, cfg.optimizeWhenUnfocused, cfg.unfocusedFpsLimit);
        LOGGER.info("[LiteCPU] Chunk throttle : {} radius={} intervalMs={}",
            cfg.throttleDistantChunkUpdates, cfg.chunkUpdateThrottleRadius, cfg.chunkUpdateMinIntervalMs);
        LOGGER.info("[LiteCPU] Adaptive floors: particles={} particleDist={} entityDist={} blockEntityDist={} chunkBoostMs={}",
            cfg.adaptiveMinParticles, cfg.adaptiveMinParticleCullDistance, cfg.adaptiveMinEntityDistance,
            cfg.adaptiveMinBlockEntityDistance, cfg.adaptiveChunkIntervalBoostMs);

        if (LiteCpuCompat.shouldDisableParticleHooks(cfg)) {
            LOGGER.warn("[LiteCPU] Particle hooks were disabled for compatibility with VulkanMod and/or Particle Core.");
        }

        if (LiteCpuCompat.shouldDisableChunkThrottle(cfg)) {
            LOGGER.warn("[LiteCPU] Chunk throttling was disabled for compatibility with VulkanMod.");
        }

        // Seeding with the current time makes the first summary wait a full interval; left at 0,
        // now minus 0 would exceed any interval on the first tick.
        lastStatsLogTime = System.currentTimeMillis();

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Fetched per tick instead of reusing cfg, so an instance swapped in by reload() takes
            // effect without re-registering the callback.
            LiteCpuConfig liveCfg = LiteCpuConfig.get();
            // Zero, the lowest value sanitize allows, turns periodic logging off; the timestamp is
            // not advanced while it stays off.
            if (liveCfg.statsLogIntervalSeconds <= 0) {
                return;
            }

            long now = System.currentTimeMillis();
            // For example, 60 seconds gives 60000 ms; the long literal keeps the product in long
            // arithmetic.
            long intervalMs = liveCfg.statsLogIntervalSeconds * 1000L;
            if (now - lastStatsLogTime < intervalMs) {
                return;
            }

            // Advanced before the activity check, so an idle window is skipped and the next
            // attempt waits another full interval rather than retrying every tick.
            lastStatsLogTime = now;
            if (!LiteCpuStats.get().hasActivity()) {
                return;
            }

            LOGGER.debug("[LiteCPU] Adaptive snapshot: fps={} scale={}",
                String.format("%.1f", LiteCpuAdaptivePerformance.get().getEstimatedFps()),
                String.format("%.2f", LiteCpuAdaptivePerformance.get().getAdaptiveScale(liveCfg)));
            LOGGER.info(LiteCpuStats.get().summary());
            // Reached only after a summary was logged; idle windows return earlier and never call
            // reset.
            LiteCpuStats.get().reset();
        });
    }
}
