// Stand-in for the game's start (Minecraft and Fabric Loader are not served here): it does the
// host's part only. It calls every client entrypoint the loader found, plays a short session on
// the stand-in client in three phases (in the world, pause screen open, window unfocused) and
// prints what the game saw, then opens each mod's config screen through Mod Menu's entrypoint.
// It reaches mods only through the game classes and the loader.
package standin;

import com.mojang.blaze3d.vertex.PoseStack;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.LockSupport;
import java.util.stream.Collectors;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

/**
 * Runs its own frame and tick loop instead of the game's, and calls the particle engine, entity
 * renderer, block-entity dispatcher and level renderer directly each tick so their answers can be
 * counted.
 */
public final class Launcher {
    /** The game's own frame cap, its default setting. */
    private static final long FRAME_NANOS = 1_000_000_000L / 120;
    private static final long TICK_NANOS = 50_000_000L;
    private static final long PHASE_NANOS = 1_000_000_000L;

    private final Minecraft client = Minecraft.getInstance();
    private final GameRenderer gameRenderer = new GameRenderer();
    private final LevelRenderer levelRenderer = client.levelRenderer;
    private final ParticleEngine particleEngine = new ParticleEngine();
    private final EntityRenderer<Entity> entityRenderer = new EntityRenderer<>();
    private final BlockEntityRenderDispatcher blockEntityRenderer = new BlockEntityRenderDispatcher();
    private final PoseStack poseStack = new PoseStack();
    private final MultiBufferSource buffers = new MultiBufferSource() {
    };
    private final ParticleOptions flame = new ParticleOptions("flame");
    // The camera stands at the origin and looks toward +Z.
    private final Frustum frustum = new Frustum(new AABB(-300, -300, 0, 300, 300, 300));
    private final Map<String, Entity> entities = new LinkedHashMap<>();
    private final Map<String, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final Random random = new Random(1);

    private Launcher() {
        Player camera = new Player(0, 0, 0);
        client.setCameraEntity(camera);
        entities.put("near", new Entity(0, 0, 10));
        entities.put("far", new Entity(0, 0, 200));
        entities.put("off-screen", new Entity(0, 0, -10));
        entities.put("player", new Player(0, 0, 200));
        Entity glowing = new Entity(0, 0, 200);
        glowing.setGlowingTag(true);
        entities.put("glowing", glowing);
        blockEntities.put("near", new BlockEntity(new BlockPos(0, 0, 8)));
        blockEntities.put("far", new BlockEntity(new BlockPos(0, 0, 100)));
    }

    public static void main(String[] args) {
        for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
        Launcher game = new Launcher();
        game.play("in the world");
        game.client.setScreen(new Screen(Component.literal("Game Menu")) {
        });
        game.play("pause screen open");
        game.client.setWindowActive(false);
        game.play("window unfocused");
        game.client.setScreen(null);
        game.client.setWindowActive(true);

        Screen modsScreen = new Screen(Component.literal("Mods")) {
        };
        for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
            print(api.getModConfigScreenFactory().create(modsScreen));
        }
    }

    private void play(String phase) {
        Tally particles = new Tally();
        Tally rendered = new Tally();
        Tally blockRendered = new Tally();
        Tally dirty = new Tally();
        int frames = 0;
        long start = System.nanoTime();
        long nextTick = start;
        while (System.nanoTime() - start < PHASE_NANOS) {
            long frameStart = System.nanoTime();
            // Like the game, a slow frame is followed by every tick that fell due during it.
            while (frameStart >= nextTick) {
                nextTick += TICK_NANOS;
                tick(particles, rendered, blockRendered, dirty);
            }
            gameRenderer.render(DeltaTracker.ZERO, true);
            frames++;
            LockSupport.parkNanos(frameStart + FRAME_NANOS - System.nanoTime());
        }
        double seconds = (System.nanoTime() - start) / 1e9;
        System.out.printf("[Host] %s: %.1f frames/s%n", phase, frames / seconds);
        System.out.println("[Host]   " + particles.describe("particles created") + ", alive now " + particleEngine.countParticles());
        System.out.println("[Host]   " + rendered.describe("entities rendered"));
        System.out.println("[Host]   " + blockRendered.describe("block entities rendered"));
        System.out.println("[Host]   " + dirty.describe("dirty-markings let through"));
    }

    private void tick(Tally particles, Tally rendered, Tally blockRendered, Tally dirty) {
        for (int i = 0; i < 40; i++) {
            double x = random.nextDouble() * 8 - 4;
            double z = random.nextDouble() * 8 + 2;
            particles.count("near", particleEngine.createParticle(flame, x, 1, z, 0, 0.1, 0) != null);
        }
        for (int i = 0; i < 10; i++) {
            particles.count("far", particleEngine.createParticle(flame, 0, 1, 100 + i, 0, 0.1, 0) != null);
        }
        entities.forEach((kind, entity) -> rendered.count(kind, entityRenderer.shouldRender(entity, frustum, 0, 0, 0)));
        blockEntities.forEach((kind, blockEntity) -> {
            int before = blockEntityRenderer.rendered;
            blockEntityRenderer.render(blockEntity, 0, poseStack, buffers);
            blockRendered.count(kind, blockEntityRenderer.rendered > before);
        });
        markDirty(dirty, "near", 0);
        markDirty(dirty, "far", 10);
        // The host ticks the particle engine itself, before the client tick; in the game
        // Minecraft.tick() does it and skips it while a singleplayer pause screen pauses the game,
        // but this loop keeps ticking in every phase.
        particleEngine.tick();
        client.tick();
    }

    private void markDirty(Tally dirty, String kind, int chunkZ) {
        int before = levelRenderer.dirtied.size();
        levelRenderer.setBlocksDirty(0, 0, chunkZ * 16, 15, 15, chunkZ * 16 + 15);
        dirty.count(kind, levelRenderer.dirtied.size() > before);
    }

    private static void print(Screen screen) {
        System.out.println("[Host] Config screen: " + screen.getTitle().getString());
        if (screen instanceof ClothConfigScreen config) {
            for (ConfigCategory category : config.getCategories()) {
                System.out.println("[Host]   " + category.getCategoryKey().getString());
                category.getEntries().forEach(entry -> System.out.println("[Host]     "
                        + entry.getFieldName().getString() + ": " + entry.getDisplayedValue().getString()));
            }
        }
    }

    /** Per kind: how many were let through, and how many were asked for. */
    private static final class Tally {
        private final Map<String, int[]> counts = new LinkedHashMap<>();

        void count(String kind, boolean passed) {
            int[] count = counts.computeIfAbsent(kind, key -> new int[2]);
            count[0] += passed ? 1 : 0;
            count[1]++;
        }

        String describe(String what) {
            int passed = counts.values().stream().mapToInt(count -> count[0]).sum();
            int asked = counts.values().stream().mapToInt(count -> count[1]).sum();
            return what + " " + passed + " of " + asked + " (" + counts.entrySet().stream()
                    .map(entry -> entry.getKey() + " " + entry.getValue()[0] + "/" + entry.getValue()[1])
                    .collect(Collectors.joining(", ")) + ")";
        }
    }
}
