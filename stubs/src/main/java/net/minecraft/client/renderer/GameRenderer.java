// Stand-in for Minecraft 1.21.1's game renderer (not served here): a renderer is not rebuilt, so
// a frame draws nothing; the mod's mixin times and limits the frames around it.
package net.minecraft.client.renderer;

import net.minecraft.client.DeltaTracker;

public class GameRenderer {
    public void render(DeltaTracker deltaTracker, boolean renderLevel) {
    }
}
