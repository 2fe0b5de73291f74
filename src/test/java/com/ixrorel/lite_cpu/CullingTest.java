/*
 * Checks entity culling through EntityRenderer.shouldRender and block-entity culling through
 * BlockEntityRenderDispatcher.render, with a player at the origin as the camera entity. Entities
 * are culled outside the frustum or beyond a distance, which is either the fixed cap or the auto
 * distance shrunk by the adaptive scale. Players, removed entities, passengers and glowing
 * entities are exempt, and each cull adds one to a counter in LiteCpuStats.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuStats;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CullingTest {
    // The camera at the origin sees everything in front of it, toward +Z.
    private static final Frustum FRUSTUM = new Frustum(new AABB(-300, -300, 0, 300, 300, 300));

    private final EntityRenderer<Entity> renderer = new EntityRenderer<>();
    private final BlockEntityRenderDispatcher dispatcher = new BlockEntityRenderDispatcher();
    private LiteCpuConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = Host.reset();
        LiteCpuStats.get().reset();
    }

    private boolean shouldRender(Entity entity) {
        // The camera position passed in is the origin, matching the camera entity.
        return renderer.shouldRender(entity, FRUSTUM, 0, 0, 0);
    }

    /**
     * The dispatcher's rendered counter grows only when the render body runs, so a cancelled
     * render leaves it unchanged.
     */
    private boolean rendered(int z) {
        int before = dispatcher.rendered;
        dispatcher.render(new BlockEntity(new BlockPos(0, 0, z)), 0, new PoseStack(), new MultiBufferSource() {
        });
        return dispatcher.rendered > before;
    }

    @Test
    void offScreenAndDistantEntitiesAreNotRendered() {
        // The auto distance is 96: an entity at 95 passes and one at 97 is culled.
        assertTrue(shouldRender(new Entity(0, 0, 95)));
        assertFalse(shouldRender(new Entity(0, 0, 97)));
        assertEquals(1, LiteCpuStats.get().entitiesCulled.sum());

        // The box is inflated by half a block before the frustum test: just behind the camera is
        // not culled by the mod (the frustum alone then decides).
        shouldRender(new Entity(0, 0, -0.8));
        assertEquals(1, LiteCpuStats.get().entitiesCulled.sum());
        // 10 blocks behind the camera is outside the frustum even after inflation, and it counts
        // as a cull.
        assertFalse(shouldRender(new Entity(0, 0, -10)));
        assertEquals(2, LiteCpuStats.get().entitiesCulled.sum());

        // Without the auto distance and a fixed cap nothing is culled by distance.
        cfg.autoEntityDistanceCulling = false;
        // 290 is inside the frustum and beyond 96, yet the entity is rendered.
        assertTrue(shouldRender(new Entity(0, 0, 290)));
    }

    @Test
    void playersRemovedPassengersAndGlowingEntitiesAreNeverCulled() {
        Entity removed = new Entity(0, 0, 200);
        removed.discard();
        Entity passenger = new Entity(0, 0, 200);
        passenger.startRiding(new Entity(0, 0, 200));
        Entity glowing = new Entity(0, 0, 200);
        glowing.setGlowingTag(true);

        // All four stand at 200, beyond the auto distance, and are still rendered.
        for (Entity entity : new Entity[] {new Player(0, 0, 200), removed, passenger, glowing}) {
            assertTrue(shouldRender(entity));
        }
        assertEquals(0, LiteCpuStats.get().entitiesCulled.sum());
    }

    @Test
    void theFixedCapWinsOverTheAutoDistanceAndTheAdaptiveLayerShrinksIt() {
        cfg.entityRenderDistance = 60;
        // 61 is past the cap of 60, though within the auto distance of 96.
        assertFalse(shouldRender(new Entity(0, 0, 61)));

        // At 10 fps the scale falls to 0.45: the auto distance 96 becomes 43.
        cfg.entityRenderDistance = 0;
        assertTrue(shouldRender(new Entity(0, 0, 50)));
        cfg.adaptivePerformanceEnabled = true;
        Host.feedFrames(10, 200);
        assertFalse(shouldRender(new Entity(0, 0, 50)));
    }

    @Test
    void distantBlockEntitiesAreNotRendered() {
        // Measured from the block's centre: 63.5 is inside 64, 64.5 is beyond it.
        assertTrue(rendered(63));
        // From a camera at the origin, the squared distance is 0.25 + 0.25 + 64.5² = 4160.75,
        // which is over 64² = 4096; at z 63 it is 4032.75.
        assertFalse(rendered(64));
        assertEquals(1, LiteCpuStats.get().blockEntitiesCulled.sum());

        cfg.cullDistantBlockEntities = false;
        assertTrue(rendered(100));

        cfg.cullDistantBlockEntities = true;
        Host.CLIENT.setCameraEntity(null);
        // With no camera entity the check is skipped, and the block entity renders at any
        // distance.
        assertTrue(rendered(100));
    }
}
