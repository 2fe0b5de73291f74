package com.ixrorel.lite_cpu.mixin;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;
import com.ixrorel.lite_cpu.util.LiteCpuStats;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Block-entity distance culling via BlockEntityRenderDispatcher.render.
 *
 * Block entities farther from the camera entity than the effective block-entity distance are not
 * rendered; the adaptive layer may shrink that distance under load.
 */
@Mixin(value = BlockEntityRenderDispatcher.class, priority = 900)
public abstract class BlockEntityRenderCullMixin {

    /**
     * At HEAD, so a cancel skips the whole vanilla render of this block entity and nothing is half
     * drawn.
     */
    @Inject(method = "render", at = @At("HEAD"), cancellable = true)
    private void litecpu$cullDistantBlockEntities(BlockEntity blockEntity, float partialTick,
                                                   PoseStack poseStack, MultiBufferSource bufferSource,
                                                   CallbackInfo ci) {
        // Any exception leaves the vanilla render, so a failed check can never hide a block entity.
        try {
            LiteCpuConfig cfg = LiteCpuConfig.get();
            if (!cfg.cullDistantBlockEntities) return;

            // With no camera entity there is nothing to measure from, so nothing is culled.
            Entity camera = Minecraft.getInstance().getCameraEntity();
            if (camera == null) return;

            // Read on every call, so a config reload or a change in the adaptive scale applies
            // from the next render.
            int maxDist = LiteCpuAdaptivePerformance.get().getEffectiveBlockEntityRenderDistance(cfg);
            // Measured from the centre of the block.
            BlockPos pos = blockEntity.getBlockPos();
            double dx = pos.getX() + 0.5 - camera.getX();
            double dy = pos.getY() + 0.5 - camera.getY();
            double dz = pos.getZ() + 0.5 - camera.getZ();

            // Squared distances avoid a square root. A block entity exactly at maxDist still
            // renders. Example: z 63 gives 63.5 and renders; z 64 gives 64.5, beyond 64, and is
            // culled.
            if (dx * dx + dy * dy + dz * dz > maxDist * maxDist) {
                // Counted only on cancel, so the stat is the number of renders actually skipped.
                LiteCpuStats.get().blockEntitiesCulled.increment();
                ci.cancel();
            }
        } catch (Exception e) {
            // Silent — falls back to the default render
        }
    }
}
