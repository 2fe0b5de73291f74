// Stand-in for Minecraft 1.21.1's frame timing handle (not served here); only passed along.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
