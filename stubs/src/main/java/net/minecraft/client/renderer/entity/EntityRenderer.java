// Stand-in for Minecraft 1.21.1's entity renderer (not served here): the plain answer is
// whether the frustum sees the entity's box.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.entity.Entity;

public class EntityRenderer<T extends Entity> {
    /**
     * The game also checks distance first and skips entities too far from the camera.
     */
    public boolean shouldRender(T entity, Frustum frustum, double camX, double camY, double camZ) {
        return frustum.isVisible(entity.getBoundingBox());
    }
}
