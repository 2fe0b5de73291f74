// Stand-in for Minecraft 1.21.1's particle engine (not served here): keeps the live particles in
// a queue per type, ages them each tick and drops the dead.
package net.minecraft.client.particle;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import net.minecraft.core.particles.ParticleOptions;

public class ParticleEngine {
    private final Map<ParticleOptions, Queue<Particle>> particles = new HashMap<>();

    public Particle createParticle(ParticleOptions options, double x, double y, double z,
                                   double xd, double yd, double zd) {
        Particle particle = new Particle();
        // Unbounded here, while the game caps each queue at 16384 and drops the oldest.
        particles.computeIfAbsent(options, key -> new ArrayDeque<>()).add(particle);
        return particle;
    }

    public void tick() {
        for (Queue<Particle> queue : particles.values()) {
            queue.forEach(Particle::tick);
            queue.removeIf(particle -> !particle.isAlive());
        }
    }

    public String countParticles() {
        return String.valueOf(particles.values().stream().mapToInt(Queue::size).sum());
    }
}
