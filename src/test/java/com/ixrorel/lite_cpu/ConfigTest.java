/*
 * Writes lite_cpu.json by hand, reloads it, and checks that each value is clamped into its range
 * and that the sanitised result is written back. It also checks that save followed by reload keeps
 * the values, and that an empty or malformed file gives the defaults and is overwritten.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigTest {

    @BeforeEach
    void setUp() throws Exception {
        Host.reset();
    }

    @Test
    void fileIsSanitizedOnLoadAndWrittenBack() throws Exception {
        Files.writeString(Host.configFile(), """
                {"maxParticles": 9000, "particleThrottleFactor": -1.0, "particleCullDistance": 2,
                 "adaptiveTargetFps": 150, "adaptiveRecoveryFps": 100, "entityRenderDistance": 0,
                 "adaptiveMinEntityDistance": 0, "statsLogIntervalSeconds": 999, "modLanguage": "GERMAN"}
                """);
        LiteCpuConfig.reload();
        LiteCpuConfig cfg = LiteCpuConfig.get();

        // 9000 is cut to 5000, -1.0 is raised to 0.0 and 2 is raised to 8.
        assertEquals(5000, cfg.maxParticles);
        assertEquals(0.0, cfg.particleThrottleFactor);
        assertEquals(8, cfg.particleCullDistance);
        // Recovery never stays below target.
        assertEquals(150, cfg.adaptiveTargetFps);
        assertEquals(150, cfg.adaptiveRecoveryFps);
        // 0 keeps its meaning of no fixed cap; the adaptive floor is at least 16.
        assertEquals(0, cfg.entityRenderDistance);
        assertEquals(16, cfg.adaptiveMinEntityDistance);
        // 999 seconds is cut to 300; the language code is kept as written.
        assertEquals(300, cfg.statsLogIntervalSeconds);
        assertEquals("GERMAN", cfg.modLanguage);
        // Values absent from the file keep their defaults.
        assertEquals(64, cfg.blockEntityRenderDistance);

        String written = Files.readString(Host.configFile());
        // Loading rewrites the file with the clamped values, not the ones written above.
        assertTrue(written.contains("\"maxParticles\": 5000") && written.contains("\"adaptiveRecoveryFps\": 150"), written);
    }

    @Test
    void savedValuesComeBackOnReload() {
        LiteCpuConfig cfg = LiteCpuConfig.get();
        cfg.menuFpsLimit = 45;
        cfg.unfocusedFpsLimit = 500;
        cfg.save();

        LiteCpuConfig.reload();
        // Reload builds a new object, so callers must call get again to see it.
        assertNotSame(cfg, LiteCpuConfig.get());
        assertEquals(45, LiteCpuConfig.get().menuFpsLimit);
        // 500 comes back clamped to 60, while 45 is kept as it is.
        assertEquals(60, LiteCpuConfig.get().unfocusedFpsLimit);
    }

    @Test
    void emptyOrMalformedFileGivesTheDefaults() throws Exception {
        // A hand edit with a typo is not valid JSON.
        for (String text : new String[] {"", "{\"maxParticles\": 700,}x"}) {
            Files.writeString(Host.configFile(), text);
            LiteCpuConfig.reload();

            // The 700 in the malformed text is not kept: a file that fails to parse is dropped
            // whole.
            assertEquals(500, LiteCpuConfig.get().maxParticles);
            assertEquals(120, LiteCpuConfig.get().adaptiveRecoveryFps);
            // The bad file is replaced by one holding the defaults.
            assertTrue(Files.readString(Host.configFile()).contains("\"maxParticles\": 500"));
        }
    }
}
