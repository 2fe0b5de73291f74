// Stand-in for Minecraft 1.21.1's player (not served here).
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public class Player extends Entity {
    public Player(double x, double y, double z) {
        super(x, y, z);
    }
}
