/*
 * Starts the mod through the loader's client entrypoints and checks the start log and the config
 * file it writes. It then checks that client ticks log the stats once per interval and reset the
 * counters only when they log.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuStats;

import java.nio.file.Files;

import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

@Order(1)
class ClientStartTest {

    @Test
    void startLogsSettingsAndCompatibilityAndWritesTheConfig() throws Exception {
        // Host.start runs the entrypoints once and returns the same cached log on later calls.
        String log = Host.start();

        assertTrue(log.contains("[LiteCPU] Initialised"), log);
        assertTrue(log.contains("Particles      : throttle=true max=500 factor=0.25"), log);
        assertTrue(log.contains("VulkanMod=false ParticleCore=false particleHooks=enabled chunkThrottle=enabled"), log);
        // With no compatibility mod present, nothing is logged as a warning.
        assertFalse(log.contains("WARN"), log);
        assertTrue(Files.readString(Host.configFile()).contains("\"maxParticles\": 500"));
    }

    @Test
    void statsAreLoggedAndResetOnceTheIntervalHasPassed() throws Exception {
        // Makes sure the entrypoints have run, so the client tick reaches the stats logger.
        Host.start();
        LiteCpuConfig cfg = Host.reset();
        LiteCpuStats stats = LiteCpuStats.get();
        stats.reset();

        // 0 turns the log off: the counters are kept.
        cfg.statsLogIntervalSeconds = 0;
        stats.particlesSuppressed.increment();
        assertEquals("", Host.captureLog(Host.CLIENT::tick));
        assertTrue(stats.hasActivity());

        cfg.statsLogIntervalSeconds = 1;
        // Just over the one-second interval, so this tick logs.
        Thread.sleep(1100);
        String log = Host.captureLog(Host.CLIENT::tick);
        assertTrue(log.contains("[LiteCPU] FPS: ") && log.contains("Particles suppressed: 1 |"), log);
        // Logging resets the counters.
        assertFalse(stats.hasActivity());

        // Within the next interval nothing is logged and the counters grow.
        stats.entitiesCulled.increment();
        assertEquals("", Host.captureLog(Host.CLIENT::tick));
        assertTrue(stats.hasActivity());
    }
}
