package com.ixrorel.lite_cpu.mixin;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;
import com.ixrorel.lite_cpu.util.LiteCpuStats;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Entity frustum and distance culling via EntityRenderer.shouldRender.
 *
 * We cancel shouldRender (returning false) rather than touching the render pipeline
 * directly.
 *
 * Only culls when enhancedFrustumCulling or a nonzero distance cap is configured.
 */
@Mixin(value = EntityRenderer.class, priority = 900)
public abstract class EntityRenderCullMixin<T extends Entity> {

    /**
     * Runs before vanilla; only setting false on the callback cancels rendering, and returning
     * early leaves the vanilla decision in place.
     */
    @Inject(method = "shouldRender", at = @At("HEAD"), cancellable = true)
    private void litecpu$cullDistantEntities(T entity, Frustum frustum,
                                              double cameraX, double cameraY, double cameraZ,
                                              CallbackInfoReturnable<Boolean> cir) {
        // Any exception leaves the vanilla result, so a failed check can never hide an entity.
        try {
            // Never cull players
            if (entity instanceof Player) return;

            // Skip entities that are gone or being removed
            if (entity == null || entity.isRemoved()) return;

            // Passengers move with their vehicle — don't cull independently
            if (entity.isPassenger()) return;

            // Don't cull entities that are glowing
            if (entity.isCurrentlyGlowing()) return;

            // Config is read after the cheap entity checks, so exempt entities never touch it.
            LiteCpuConfig cfg = LiteCpuConfig.get();

            // 1. Hard frustum cull — if entity AABB is entirely outside the frustum, skip render
            if (cfg.enhancedFrustumCulling) {
                // Adding 0.5 in every direction lets entities just at the frustum edge still pass
                // the visibility test.
                AABB bounds = entity.getBoundingBox().inflate(0.5);
                if (!frustum.isVisible(bounds)) {
                    LiteCpuStats.get().entitiesCulled.increment();
                    cir.setReturnValue(false);
                    return;
                }
            }

            // 2. Distance cap
            int maxDist = cfg.entityRenderDistance;
            // An explicit positive cap always wins over the auto distance.
            if (maxDist <= 0 && cfg.autoEntityDistanceCulling) {
                maxDist = cfg.autoEntityRenderDistance;
            }
            // Returns here when both distances are off, so the adaptive scaling below never sees
            // 0.
            if (maxDist <= 0) return;

            // The adaptive layer may shrink the cap under load; it is applied after choosing
            // between fixed and auto.
            maxDist = LiteCpuAdaptivePerformance.get().getEffectiveEntityRenderDistance(cfg, maxDist);
            double dx = entity.getX() - cameraX;
            double dy = entity.getY() - cameraY;
            double dz = entity.getZ() - cameraZ;
            double distSq = dx * dx + dy * dy + dz * dz;

            // Compares squared distances to avoid a square root; maxDist is at most 256 from the
            // screen, so maxDist * maxDist fits in an int.
            if (distSq > maxDist * maxDist) {
                LiteCpuStats.get().entitiesCulled.increment();
                cir.setReturnValue(false);
            }
        } catch (Exception e) {
            // Silent — falls back to the default render decision
        }
    }
}
