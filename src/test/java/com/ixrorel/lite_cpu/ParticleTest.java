package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;

import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ParticleTest {
    private static final ParticleOptions FLAME = new ParticleOptions("flame");

    private final ParticleEngine engine = new ParticleEngine();
    private LiteCpuConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = Host.reset();
        // The floor equals the limit, so the effective limit stays at 50 even if scaled.
        cfg.maxParticles = 50;
        cfg.adaptiveMinParticles = 50;
    }

    /** Asks for particles two blocks from the camera; returns how many were created. */
    private int spawn(int count) {
        int created = 0;
        for (int i = 0; i < count; i++) {
            // Two blocks away, well inside the 48-block cull distance, so only the throttle
            // decides.
            created += engine.createParticle(FLAME, 0, 0, 2, 0, 0, 0) != null ? 1 : 0;
        }
        return created;
    }

    @Test
    void overTheLimitFewerParticlesGetThrough() {
        // The live count is taken at the end of a tick, so a burst within one tick all gets through.
        assertEquals(100, spawn(100));
        engine.tick();

        // Twice the limit: the chance starts at 0.25 / 3 and falls with each particle let through,
        // about 160 of 4000 where a steady chance would give 333.
        int created = spawn(4000);
        // Wide bounds because the throttle draws at random.
        assertTrue(created > 100 && created < 250, "created " + created);

        // Once the particles have died, the recount lets everything through again.
        for (int i = 0; i < Particle.LIFETIME; i++) {
            engine.tick();
        }
        assertEquals("0", engine.countParticles());
        assertEquals(50, spawn(50));
    }

    @Test
    void theAllowChanceNeverFallsBelowTwoPercent() {
        cfg.particleThrottleFactor = 0.0;
        spawn(100);
        engine.tick();

        int created = spawn(5000);
        // 2% of 5000 is 100. The bounds allow for randomness.
        assertTrue(created > 50 && created < 170, "created " + created);
    }

    @Test
    void distantParticlesAreNotCreatedThrottlingOnOrOff() {
        // The cull distance is 48: 49 is culled, 47 is not.
        assertNull(engine.createParticle(FLAME, 0, 0, 49, 0, 0, 0));
        assertNotNull(engine.createParticle(FLAME, 0, 0, 47, 0, 0, 0));

        cfg.throttleParticles = false;
        // Distance culling applies even with throttling off. (30, 30, 30) is about 52 blocks away.
        assertNull(engine.createParticle(FLAME, 30, 30, 30, 0, 0, 0));

        cfg.cullDistantParticles = false;
        assertNotNull(engine.createParticle(FLAME, 0, 0, 49, 0, 0, 0));

        // Without a camera entity there is nothing to measure from.
        cfg.cullDistantParticles = true;
        Host.CLIENT.setCameraEntity(null);
        assertNotNull(engine.createParticle(FLAME, 0, 0, 49, 0, 0, 0));
    }
}
