/*
 * Drives LevelRenderer.setBlocksDirty and tick through the chunk throttle and counts, in the
 * renderer's dirtied list, the markings that reach it. Chunks within the near radius of the camera
 * at the origin pass every time; a farther chunk gets one marking per interval, and a cancelled
 * one is held and let through later, by a later marking or by tick, without being counted twice.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrorel.lite_cpu.util.LiteCpuStats;

import net.minecraft.client.renderer.LevelRenderer;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ChunkThrottleTest {
    private final LevelRenderer renderer = new LevelRenderer();

    @BeforeEach
    void setUp() throws Exception {
        Host.reset();
        LiteCpuStats.get().reset();
    }

    /** Marks one section of chunk (chunkX, chunkZ) dirty twice; returns how many got through. */
    private int markTwice(int chunkX, int chunkZ) {
        int before = renderer.dirtied.size();
        for (int i = 0; i < 2; i++) {
            // Block bounds of the chunk's lowest section: chunk (-10, 0) spans x -160 to -145 and
            // z 0 to 15.
            renderer.setBlocksDirty(chunkX * 16, 0, chunkZ * 16, chunkX * 16 + 15, 15, chunkZ * 16 + 15);
        }
        return renderer.dirtied.size() - before;
    }

    @Test
    void distantUpdatesAreThrottledWhileNearOnesPass() {
        // Chunk (1, 1) is near the camera, so both markings pass.
        assertEquals(2, markTwice(1, 1));
        assertEquals(1, markTwice(-10, 0));
        assertEquals(1, LiteCpuStats.get().chunkUpdatesSkipped.sum());
    }

    @Test
    void theRadiusIsNearAndAFarChunkPassesAgainAfterItsInterval() throws Exception {
        assertEquals(2, markTwice(0, 4));

        // 12 chunks away with radius 4: 50 ms times 3, the cap. The marking cancelled before goes
        // through with the next one let through.
        assertEquals(1, markTwice(0, 12));
        // 160 ms is just over the 150 ms interval.
        Thread.sleep(160);
        assertEquals(2, markTwice(0, 12));
    }

    @Test
    void aCancelledMarkingIsLetThroughByTheTickOnceItsIntervalHasPassed() throws Exception {
        assertEquals(1, markTwice(0, -12));
        int before = renderer.dirtied.size();
        renderer.tick();
        assertEquals(before, renderer.dirtied.size());

        Thread.sleep(160);
        renderer.tick();
        assertEquals(before + 1, renderer.dirtied.size());
        // The released marking keeps its bounds: chunk z -12 gives -12 * 16 = -192 up to -177.
        assertArrayEquals(new int[] {0, 0, -192, 15, 15, -177}, renderer.dirtied.get(before));
        // Letting the held marking through does not count as another skip.
        assertEquals(1, LiteCpuStats.get().chunkUpdatesSkipped.sum());
    }
}
