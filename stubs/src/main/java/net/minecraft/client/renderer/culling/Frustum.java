// Stand-in for Minecraft 1.21.1's view frustum (not served here): a renderer is not rebuilt, so
// the visible space is one box, and a box that touches it is visible.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    private final AABB view;

    public Frustum(AABB view) {
        this.view = view;
    }

    public boolean isVisible(AABB box) {
        return box.maxX >= view.minX && box.minX <= view.maxX
                && box.maxY >= view.minY && box.minY <= view.maxY
                && box.maxZ >= view.minZ && box.minZ <= view.maxZ;
    }
}
