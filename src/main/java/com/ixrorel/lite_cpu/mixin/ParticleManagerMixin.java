/*
 * Gates particle creation in ParticleEngine. A cancellable hook on createParticle drops particles
 * beyond the cull distance, and once the live count exceeds the limit it lets new ones through
 * only by chance. The live count is recomputed after each tick by summing the engine's particle
 * buckets. Limits and distances come from LiteCpuAdaptivePerformance, and all of this is skipped
 * while LiteCpuCompat reports particle hooks disabled.
 */
package com.ixrorel.lite_cpu.mixin;

import com.ixrorel.lite_cpu.compat.LiteCpuCompat;
import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;
import com.ixrorel.lite_cpu.util.LiteCpuStats;

import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.client.Minecraft;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts particle spawning to enforce particle limits and distance culling.
 * Effective limits and distances come from LiteCpuAdaptivePerformance.
 */
@Mixin(value = ParticleEngine.class, priority = 900)
public abstract class ParticleManagerMixin {

    @Shadow @Final private Map<?, ?> particles;

    /**
     * Snapshot taken at the end of tick, so it lags the engine between ticks.
     */
    private int litecpu$liveParticleCount;

    @Inject(
        method = "createParticle",
        at = @At("HEAD"),
        cancellable = true
    )
    private void litecpu$throttleParticle(ParticleOptions effect,
                                           double x, double y, double z,
                                           double vx, double vy, double vz,
                                           CallbackInfoReturnable<Particle> cir) {
        try {
            LiteCpuConfig cfg = LiteCpuConfig.get();

            if (LiteCpuCompat.shouldDisableParticleHooks(cfg)) return;

            if (cfg.cullDistantParticles && litecpu$isBeyondParticleCullDistance(cfg, x, y, z)) {
                LiteCpuStats.get().particlesSuppressed.increment();
                // A null return value cancels createParticle, so no particle is made.
                cir.setReturnValue(null);
                return;
            }

            if (!cfg.throttleParticles) return;

            int current = litecpu$liveParticleCount;
            int effectiveMaxParticles = LiteCpuAdaptivePerformance.get().getEffectiveParticleLimit(cfg);
            // At or below the limit every particle is allowed and the count is not bumped; it
            // catches up at the next tick.
            if (current <= effectiveMaxParticles) return;

            // The further over the limit, the lower the chance a new particle is allowed
            double overload = (double) (current - effectiveMaxParticles) / Math.max(1, effectiveMaxParticles);
            // Example: limit 500 and live 750 give overload 0.5, and with factor 0.25 the chance
            // is 0.25 / 2 = 0.125.
            double allowChance = cfg.particleThrottleFactor / (1.0 + (overload * 2.0));
            // Keeps the chance between 0.02 and the throttle factor, so it never falls below 0.02.
            allowChance = Math.max(0.02, Math.min(cfg.particleThrottleFactor, allowChance));

            if (ThreadLocalRandom.current().nextDouble() > allowChance) {
                LiteCpuStats.get().particlesSuppressed.increment();
                cir.setReturnValue(null);
                return;
            }

            // Counts the allowed particle so later calls before the next tick see the rising
            // total.
            litecpu$liveParticleCount++;

        } catch (Exception e) {
            // Silent — falls back to vanilla particle creation
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void litecpu$refreshLiveParticleCount(CallbackInfo ci) {
        LiteCpuConfig cfg = LiteCpuConfig.get();
        if (LiteCpuCompat.shouldDisableParticleHooks(cfg)) {
            litecpu$liveParticleCount = 0;
            return;
        }
        try {
            int total = 0;
            for (Object bucket : particles.values()) {
                total += litecpu$getParticleBucketSize(bucket);
            }
            litecpu$liveParticleCount = total;
        } catch (Exception ignored) {
            // On failure the count resets to 0, which turns off throttling until a later tick
            // succeeds.
            litecpu$liveParticleCount = 0;
        }
    }

    private int litecpu$getParticleBucketSize(Object bucket) {
        if (bucket == null) return 0;
        try {
            // A public size() method is tried first, then Collection, Map and array shapes;
            // anything else counts as 0.
            Method sizeMethod = bucket.getClass().getMethod("size");
            Object result = sizeMethod.invoke(bucket);
            if (result instanceof Number number) return number.intValue();
        } catch (ReflectiveOperationException ignored) {
        }
        if (bucket instanceof Collection<?> collection) return collection.size();
        if (bucket instanceof Map<?, ?> map) return map.size();
        if (bucket.getClass().isArray()) return Array.getLength(bucket);
        return 0;
    }

    private boolean litecpu$isBeyondParticleCullDistance(LiteCpuConfig cfg, double x, double y, double z) {
        Entity camera = Minecraft.getInstance().getCameraEntity();
        // With no camera entity, nothing is culled by distance.
        if (camera == null) return false;

        double maxDistance = LiteCpuAdaptivePerformance.get().getEffectiveParticleCullDistance(cfg);
        double dx = x - camera.getX();
        double dy = y - camera.getY();
        double dz = z - camera.getZ();
        // Squared values avoid a square root; a cull distance of 48 gives a threshold of 2304.
        return (dx * dx) + (dy * dy) + (dz * dz) > (maxDistance * maxDistance);
    }
}
