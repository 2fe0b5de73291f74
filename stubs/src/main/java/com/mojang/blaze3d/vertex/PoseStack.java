// Stand-in for Minecraft 1.21.1's matrix stack (not served here); only passed along.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
