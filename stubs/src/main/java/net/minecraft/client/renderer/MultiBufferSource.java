// Stand-in for Minecraft 1.21.1's vertex buffer source (not served here); only passed along.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
