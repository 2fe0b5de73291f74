// Stand-in for Minecraft 1.21.1's client particle (not served here): it lives a fixed number of
// ticks.
package net.minecraft.client.particle;

public class Particle {
    /**
     * Fixed here, while the game gives each particle its own lifetime.
     */
    public static final int LIFETIME = 20;

    private int age;

    public void tick() {
        age++;
    }

    public boolean isAlive() {
        return age < LIFETIME;
    }
}
