package com.ixrorel.lite_cpu;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.util.LiteCpuAdaptivePerformance;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

/** The host's part for the tests: start the mod through the loader once, and reset the client. */
public final class Host {
    /**
     * The client singleton, shared by every test class.
     */
    public static final Minecraft CLIENT = Minecraft.getInstance();
    private static String startLog;

    private Host() {
    }

    /**
     * Calls every client entrypoint once, as the game does, and returns what they logged; there is
     * no config file yet.
     */
    public static synchronized String start() throws IOException {
        // Entrypoints must run only once. Later calls return the first log, so every caller sees
        // the same startup output.
        if (startLog == null) {
            // Start with no file, so startup writes the defaults.
            Files.deleteIfExists(configFile());
            startLog = captureLog(() -> FabricLoader.getInstance()
                    .getEntrypoints("client", ClientModInitializer.class)
                    .forEach(ClientModInitializer::onInitializeClient));
        }
        return startLog;
    }

    /** The mod logs through SLF4J's simple logger, which writes to standard error. */
    public static String captureLog(Runnable action) {
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush, so every line reaches the buffer before stderr is restored.
        System.setErr(new PrintStream(out, true));
        try {
            action.run();
        } finally {
            // Restored in finally, so a failing action never leaves stderr captured.
            System.setErr(err);
        }
        return out.toString();
    }

    /**
     * Reports frame ends at a steady rate to the adaptive layer, as GameRenderer's frames do. The
     * frames end now, so later real frames follow them in time.
     */
    public static void feedFrames(int fps, int count) {
        long interval = 1_000_000_000L / fps;
        // Backdated so the last frame ends at about now. Example: 10 fps and 200 frames start 20 s
        // ago, so later real frames never go back in time.
        long frameEnd = System.nanoTime() - count * interval;
        for (int i = 0; i < count; i++) {
            LiteCpuAdaptivePerformance.get().onFrameRendered(frameEnd += interval);
        }
    }

    public static Path configFile() {
        return FabricLoader.getInstance().getConfigDir().resolve("lite_cpu.json");
    }

    /**
     * Default config, but with the adaptive layer off so the scale left by earlier frames does not
     * move limits and distances; camera at the origin, no screen, window focused.
     */
    public static LiteCpuConfig reset() throws IOException {
        Files.deleteIfExists(configFile());
        LiteCpuConfig.reload();
        LiteCpuConfig cfg = LiteCpuConfig.get();
        cfg.adaptivePerformanceEnabled = false;
        CLIENT.setCameraEntity(new Player(0, 0, 0));
        CLIENT.setScreen(null);
        CLIENT.setWindowActive(true);
        return cfg;
    }
}
