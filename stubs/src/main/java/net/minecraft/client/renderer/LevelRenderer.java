// Stand-in for Minecraft 1.21.1's level renderer (not served here): records each block box
// marked dirty, where the game would queue its sections for a rebuild; the client ticks it.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

public class LevelRenderer {
    public final List<int[]> dirtied = new ArrayList<>();

    public void setBlocksDirty(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        dirtied.add(new int[] {minX, minY, minZ, maxX, maxY, maxZ});
    }

    public void tick() {
    }
}
