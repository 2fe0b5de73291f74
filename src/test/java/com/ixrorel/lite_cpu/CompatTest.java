/*
 * With a mod of id vulkanmod present, start reports particle hooks and chunk throttling as
 * disabled. Particle creation and chunk marking then pass unfiltered until each one's own force
 * flag is set; the flags take effect on objects built before they were set.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.particles.ParticleOptions;

import org.junit.jupiter.api.Test;

/** Runs on its own, with a fabric.mod.json of id vulkanmod on the classpath (see pom.xml). */
class CompatTest {

    @Test
    void vulkanModTurnsTheHooksOffUnlessForced() throws Exception {
        String log = Host.start();
        assertTrue(log.contains("VulkanMod=true ParticleCore=false particleHooks=disabled chunkThrottle=disabled"), log);
        assertTrue(log.contains("Particle hooks were disabled") && log.contains("Chunk throttling was disabled"), log);

        LiteCpuConfig cfg = Host.reset();
        ParticleEngine particles = new ParticleEngine();
        LevelRenderer renderer = new LevelRenderer();
        ParticleOptions flame = new ParticleOptions("flame");

        // 100 blocks from the camera would be culled with the hooks on, but here the particle is
        // created.
        assertNotNull(particles.createParticle(flame, 0, 0, 100, 0, 0, 0));
        // Chunk (0, 10) is far beyond the near radius, yet both markings reach the renderer.
        renderer.setBlocksDirty(0, 0, 160, 15, 15, 175);
        renderer.setBlocksDirty(0, 0, 160, 15, 15, 175);
        assertEquals(2, renderer.dirtied.size());

        cfg.forceEnableParticleHooksWithCompatMods = true;
        assertNull(particles.createParticle(flame, 0, 0, 100, 0, 0, 0));
        // The particle flag does not force the chunk throttle.
        renderer.setBlocksDirty(0, 0, 160, 15, 15, 175);
        assertEquals(3, renderer.dirtied.size());

        cfg.forceEnableChunkThrottleWithVulkanMod = true;
        renderer.setBlocksDirty(0, 0, 160, 15, 15, 175);
        renderer.setBlocksDirty(0, 0, 160, 15, 15, 175);
        // Forced on, the second marking of the far chunk is held back, so one of the two gets
        // through.
        assertEquals(4, renderer.dirtied.size());
    }
}
