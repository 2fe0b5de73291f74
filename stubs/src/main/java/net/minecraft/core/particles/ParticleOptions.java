// Stand-in for Minecraft 1.21.1's particle options (not served here): a named particle type.
package net.minecraft.core.particles;

public record ParticleOptions(String name) {
}
