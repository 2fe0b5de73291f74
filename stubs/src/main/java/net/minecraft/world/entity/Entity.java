// Stand-in for Minecraft 1.21.1's entity (not served here): a one-block box at a position that
// can be removed, ride another entity and glow.
package net.minecraft.world.entity;

import net.minecraft.world.phys.AABB;

public class Entity {
    private final double x;
    private final double y;
    private final double z;
    private boolean removed;
    private boolean glowing;
    private Entity vehicle;

    public Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public int getBlockX() {
        return (int) Math.floor(x);
    }

    public int getBlockZ() {
        return (int) Math.floor(z);
    }

    /**
     * A fixed one-block box around the position; real entities size their box from their type's
     * dimensions.
     */
    public AABB getBoundingBox() {
        return new AABB(x - 0.5, y, z - 0.5, x + 0.5, y + 1, z + 0.5);
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public boolean isCurrentlyGlowing() {
        return glowing;
    }

    public void setGlowingTag(boolean glowing) {
        this.glowing = glowing;
    }
}
