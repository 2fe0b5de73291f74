package com.ixrorel.lite_cpu.mixin;

import com.ixrorel.lite_cpu.compat.LiteCpuCompat;
import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;
import com.ixrorel.lite_cpu.util.LiteCpuStats;

import it.unimi.dsi.fastutil.longs.Long2LongOpenHashMap;
import it.unimi.dsi.fastutil.longs.Long2ObjectOpenHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.world.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Priority below the Mixin default of 1000 applies this handler before default-priority mixins on
 * the same target.
 */
@Mixin(value = LevelRenderer.class, priority = 900)
public abstract class WorldRendererMixin {

    /**
     * Chunk key to the wall-clock millis of the last update let through; static, so shared by
     * every LevelRenderer.
     */
    private static final Long2LongOpenHashMap litecpu$lastDistantUpdateByChunk = new Long2LongOpenHashMap();
    private static long litecpu$lastChunkThrottleCleanup = 0;
    /**
     * Per renderer: chunk key to the box holding every marking cancelled there since its last
     * update, and the millis at which that box falls due.
     */
    private final Long2ObjectOpenHashMap<int[]> litecpu$pendingBoxByChunk = new Long2ObjectOpenHashMap<>();
    private final Long2LongOpenHashMap litecpu$pendingDueByChunk = new Long2LongOpenHashMap();

    static {
        // A chunk never seen reads as 0, so its first request is always far past any interval and
        // is let through.
        litecpu$lastDistantUpdateByChunk.defaultReturnValue(0L);
    }

    /**
     * Throttle distant chunk re-render updates while keeping nearby terrain responsive.
     */
    @Inject(
            method = "setBlocksDirty",
            at = @At("HEAD"),
            cancellable = true
    )
    private void litecpu$throttleDistantChunkUpdates(int minX, int minY, int minZ, int maxX, int maxY, int maxZ, CallbackInfo ci) {
        LiteCpuConfig cfg = LiteCpuConfig.get();
        if (!cfg.throttleDistantChunkUpdates) {
            return;
        }
        if (LiteCpuCompat.shouldDisableChunkThrottle(cfg)) {
            return;
        }

        Entity camera = Minecraft.getInstance().getCameraEntity();
        if (camera == null) {
            return;
        }

        // Only the box centre is tested, so a wide dirty box is judged by its middle chunk alone.
        int centerX = (minX + maxX) / 2;
        int centerZ = (minZ + maxZ) / 2;
        int centerChunkX = centerX >> 4;
        int centerChunkZ = centerZ >> 4;
        int cameraChunkX = camera.getBlockX() >> 4;
        int cameraChunkZ = camera.getBlockZ() >> 4;

        long now = System.currentTimeMillis();
        int dx = centerChunkX - cameraChunkX;
        int dz = centerChunkZ - cameraChunkZ;

        int throttleRadiusChunks = cfg.chunkUpdateThrottleRadius;
        int distanceSqChunks = dx * dx + dz * dz;
        // Squared compare avoids a sqrt for near updates; a chunk exactly on the radius counts as
        // near and is never throttled.
        boolean isFar = distanceSqChunks > (throttleRadiusChunks * throttleRadiusChunks);
        if (!isFar) {
            return;
        }

        double distanceChunks = Math.sqrt(distanceSqChunks);
        // Interval grows with distance beyond the radius, capped at 3x: radius 8, 20 chunks away
        // gives 2.5x.
        double distanceFactor = Math.max(1.0, distanceChunks / Math.max(1.0, throttleRadiusChunks));
        distanceFactor = Math.min(3.0, distanceFactor);

        long chunkKey = litecpu$getChunkKey(centerChunkX, centerChunkZ);
        long lastUpdate = litecpu$lastDistantUpdateByChunk.get(chunkKey);
        int effectiveIntervalMs = litecpu$getDistanceWeightedInterval(cfg, distanceFactor);

        // A cancelled request does not refresh the timestamp; its box is kept, and goes through
        // with the chunk's next update or from tick() once the interval has passed.
        if (now - lastUpdate < effectiveIntervalMs) {
            LiteCpuStats.get().chunkUpdatesSkipped.increment();
            litecpu$pendingBoxByChunk.merge(chunkKey, new int[] {minX, minY, minZ, maxX, maxY, maxZ}, (a, b) -> new int[] {
                    Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.min(a[2], b[2]),
                    Math.max(a[3], b[3]), Math.max(a[4], b[4]), Math.max(a[5], b[5])});
            litecpu$pendingDueByChunk.put(chunkKey, lastUpdate + effectiveIntervalMs);
            ci.cancel();
            return;
        }

        // The markings cancelled here go through with this one: the kept box's centre lies in this
        // chunk and the timestamp is not yet refreshed, so the nested call passes too.
        litecpu$letPendingThrough(chunkKey);

        litecpu$lastDistantUpdateByChunk.put(chunkKey, now);
        litecpu$cleanupOldThrottleEntries(now, effectiveIntervalMs);
    }

    /**
     * Lets through the cancelled markings of chunks that got no update once their interval passed.
     */
    @Inject(method = "tick", at = @At("TAIL"))
    private void litecpu$replayDueDistantUpdates(CallbackInfo ci) {
        long now = System.currentTimeMillis();
        for (long chunkKey : litecpu$pendingDueByChunk.keySet().toLongArray()) {
            if (now >= litecpu$pendingDueByChunk.get(chunkKey)) {
                litecpu$letPendingThrough(chunkKey);
            }
        }
    }

    /** Drops the chunk's kept box, if any, and marks it dirty again. */
    private void litecpu$letPendingThrough(long chunkKey) {
        litecpu$pendingDueByChunk.remove(chunkKey);
        int[] box = litecpu$pendingBoxByChunk.remove(chunkKey);
        if (box != null) {
            ((LevelRenderer) (Object) this).setBlocksDirty(box[0], box[1], box[2], box[3], box[4], box[5]);
        }
    }

    private static long litecpu$getChunkKey(int chunkX, int chunkZ) {
        // Packs X into the high 32 bits and Z, masked to avoid sign extension, into the low 32
        // bits; each (X, Z) pair gets a distinct key.
        return (((long) chunkX) << 32) ^ (chunkZ & 0xFFFFFFFFL);
    }

    private static int litecpu$getDistanceWeightedInterval(LiteCpuConfig cfg, double distanceFactor) {
        int baseIntervalMs = LiteCpuAdaptivePerformance.get().getEffectiveChunkUpdateIntervalMs(cfg);
        return (int) Math.round(baseIntervalMs * distanceFactor);
    }

    private static void litecpu$cleanupOldThrottleEntries(long now, int minIntervalMs) {
        // Sweeps at most once per 20 intervals and at least a second apart: 250 ms gives a 5 s
        // spacing.
        long cleanupInterval = Math.max(1000L, minIntervalMs * 20L);
        if (now - litecpu$lastChunkThrottleCleanup < cleanupInterval) {
            return;
        }

        litecpu$lastChunkThrottleCleanup = now;
        // Drops entries older than 40 intervals, never less than 4 s, far beyond any pending
        // throttle window.
        long expiry = Math.max(4000L, minIntervalMs * 40L);
        litecpu$lastDistantUpdateByChunk.long2LongEntrySet().removeIf(entry -> now - entry.getLongValue() > expiry);
    }
}
