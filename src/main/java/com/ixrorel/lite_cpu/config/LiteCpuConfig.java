package com.ixrorel.lite_cpu.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

public class LiteCpuConfig {
	private static final int MIN_PARTICLES = 50;
	private static final int MAX_PARTICLES = 5000;
	private static final int MIN_PARTICLE_CULL_DISTANCE = 8;
	private static final int MAX_PARTICLE_CULL_DISTANCE = 128;
	private static final int MIN_ADAPTIVE_TARGET_FPS = 30;
	private static final int MAX_ADAPTIVE_TARGET_FPS = 240;
	private static final int MIN_ADAPTIVE_RECOVERY_FPS = 30;
	private static final int MAX_ADAPTIVE_RECOVERY_FPS = 300;
	private static final int MIN_ADAPTIVE_CHUNK_BOOST_MS = 0;
	private static final int MAX_ADAPTIVE_CHUNK_BOOST_MS = 500;
	private static final int MIN_ENTITY_RENDER_DISTANCE = 0;
	private static final int MAX_ENTITY_RENDER_DISTANCE = 256;
	private static final int MIN_BLOCK_ENTITY_RENDER_DISTANCE = 16;
	private static final int MAX_BLOCK_ENTITY_RENDER_DISTANCE = 256;
	private static final int MIN_AUTO_ENTITY_RENDER_DISTANCE = 32;
	private static final int MAX_AUTO_ENTITY_RENDER_DISTANCE = 256;
	private static final int MIN_MENU_FPS = 5;
	private static final int MAX_MENU_FPS = 120;
	private static final int MIN_UNFOCUSED_FPS = 1;
	private static final int MAX_UNFOCUSED_FPS = 60;
	private static final int MIN_CHUNK_RADIUS = 1;
	private static final int MAX_CHUNK_RADIUS = 16;
	private static final int MIN_CHUNK_INTERVAL_MS = 10;
	private static final int MAX_CHUNK_INTERVAL_MS = 250;
	private static final int MIN_STATS_LOG_INTERVAL_SECONDS = 0;
	private static final int MAX_STATS_LOG_INTERVAL_SECONDS = 300;

	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("lite_cpu.json");

	private static LiteCpuConfig INSTANCE;

	/** Cap particles when throttling. Default true. */
	public boolean throttleParticles = true;
	/** Max particles when throttling. Default 500. */
	public int maxParticles = 500;
	/** Fraction of particle creation attempts allowed (0.0-1.0). Default 0.25 (25%). */
	public double particleThrottleFactor = 0.25;
	/** Cancel particles beyond distance from the player. Default true. */
	public boolean cullDistantParticles = true;
	/** Max distance (blocks) for particle culling. Default 48. */
	public int particleCullDistance = 48;

	/** Enable adaptive workload scaling based on measured client FPS. Default true. */
	public boolean adaptivePerformanceEnabled = true;
	/** If FPS is below this target, reduce workload. Default 90. */
	public int adaptiveTargetFps = 90;
	/** If FPS is above this recovery threshold, restore workload. Default 120. */
	public int adaptiveRecoveryFps = 120;
	/** Minimum adaptive multiplier floor (0.25-1.0). Default 0.45. */
	public double adaptiveMinimumScale = 0.45;
	/** Minimum allowed particle count when adaptive mode is active. Default 150. */
	public int adaptiveMinParticles = 150;
	/** Minimum allowed particle cull distance when adaptive mode is active. Default 16. */
	public int adaptiveMinParticleCullDistance = 16;
	/** Keep particle hooks active even when compatibility mods are detected. Default false. */
	public boolean forceEnableParticleHooksWithCompatMods = false;

	/** Use enhanced frustum culling and skip offscreen entity work. Default true. */
	public boolean enhancedFrustumCulling = true;
	/**
	 * Hard entity render cap in blocks.
	 * 0 means disabled (no explicit cap).
	 */
	public int entityRenderDistance = 0;
	/** Enable automatic entity distance culling. Default true. */
	public boolean autoEntityDistanceCulling = true;
	/** Suggested auto-culling distance in blocks when no hard cap is set. Default 96. */
	public int autoEntityRenderDistance = 96;
	/** Minimum entity cull distance when adaptive mode is active. Default 40. */
	public int adaptiveMinEntityDistance = 40;
	/** Cull heavy block entities beyond a distance. Default true. */
	public boolean cullDistantBlockEntities = true;
	/** Render distance cap for block entities. Default 64. */
	public int blockEntityRenderDistance = 64;
	/** Minimum block entity distance when adaptive mode is active. Default 24. */
	public int adaptiveMinBlockEntityDistance = 24;

	/** Limit client FPS in menus and pause screens. Default true. */
	public boolean limitFpsInMenus = true;
	/** FPS cap used while menus/pauses are active. Default 30. */
	public int menuFpsLimit = 30;
	/** Apply low-FPS optimizations when this game window is unfocused. Default true. */
	public boolean optimizeWhenUnfocused = true;
	/** FPS cap used by unfocused optimizations. Default 10. */
	public int unfocusedFpsLimit = 10;

	/** Throttle rebuild-task processing for chunks beyond a configurable radius. Default true. */
	public boolean throttleDistantChunkUpdates = true;
	/** Radius (in chunks) considered near/full priority. Default 4. */
	public int chunkUpdateThrottleRadius = 4;
	/** Minimum milliseconds between rebuild-task scheduling for far chunks. Default 50. */
	public int chunkUpdateMinIntervalMs = 50;
	/** Extra milliseconds added to far-chunk intervals when adaptive mode is active. Default 80. */
	public int adaptiveChunkIntervalBoostMs = 80;
	/** Keep chunk throttling active even when VulkanMod is detected. Default false. */
	public boolean forceEnableChunkThrottleWithVulkanMod = false;

	/** Periodic stats logging interval in seconds. 0 disables periodic stats logs. */
	public int statsLogIntervalSeconds = 60;

	/** Mod language. Default "ENGLISH". */
	public String modLanguage = "ENGLISH";

	/**
	 * Lazily loads once; later calls return the same instance until reload replaces it.
	 */
	public static LiteCpuConfig get() {
		if (INSTANCE == null) {
			INSTANCE = load();
		}
		return INSTANCE;
	}

	/**
	 * Replaces the shared instance; callers that kept the old reference keep the old values.
	 */
	public static void reload() {
		INSTANCE = load();
	}

	/**
	 * A present file is parsed, sanitized and written back, so out-of-range values are corrected
	 * on disk as well as in memory.
	 */
	private static LiteCpuConfig load() {
		if (Files.exists(CONFIG_PATH)) {
			try (Reader r = Files.newBufferedReader(CONFIG_PATH)) {
				LiteCpuConfig cfg = GSON.fromJson(r, LiteCpuConfig.class);
				// Gson returns null for an empty file; that case falls through to defaults, like a
				// read failure.
				if (cfg != null) {
					cfg.sanitize();
					cfg.save();
					return cfg;
				}
			} catch (IOException | JsonParseException e) {
				// A read or parse failure is only printed, and the code below writes defaults to the
				// same path, replacing the unreadable file.
				System.err.println("[LiteCPU] Failed to read config: " + e.getMessage());
			}
		}

		LiteCpuConfig cfg = new LiteCpuConfig();
		cfg.sanitize();
		cfg.save();
		return cfg;
	}

	public void save() {
		try (Writer w = Files.newBufferedWriter(CONFIG_PATH)) {
			// Sanitizes before serializing so the written file always holds clamped values, even
			// if fields were changed directly after loading.
			sanitize();
			GSON.toJson(this, w);
		} catch (IOException e) {
			System.err.println("[LiteCPU] Failed to save config: " + e.getMessage());
		}
	}

	/**
	 * Clamp user-provided values into safe ranges and normalize cross-field limits.
	 */
	private void sanitize() {
		maxParticles = clamp(maxParticles, MIN_PARTICLES, MAX_PARTICLES);
		// NaN survives this clamp because Math.min and Math.max return NaN when given it.
		particleThrottleFactor = clamp(particleThrottleFactor, 0.0, 1.0);
		particleCullDistance = clamp(particleCullDistance, MIN_PARTICLE_CULL_DISTANCE, MAX_PARTICLE_CULL_DISTANCE);

		adaptiveTargetFps = clamp(adaptiveTargetFps, MIN_ADAPTIVE_TARGET_FPS, MAX_ADAPTIVE_TARGET_FPS);
		adaptiveRecoveryFps = clamp(adaptiveRecoveryFps, MIN_ADAPTIVE_RECOVERY_FPS, MAX_ADAPTIVE_RECOVERY_FPS);
		// Keeps recovery at or above target so the two thresholds never invert; for example,
		// target 150 and recovery 100 becomes 150 and 150.
		if (adaptiveRecoveryFps < adaptiveTargetFps) {
			adaptiveRecoveryFps = adaptiveTargetFps;
		}
		adaptiveMinimumScale = clamp(adaptiveMinimumScale, 0.25, 1.0);
		adaptiveMinParticles = clamp(adaptiveMinParticles, MIN_PARTICLES, MAX_PARTICLES);
		adaptiveMinParticleCullDistance = clamp(adaptiveMinParticleCullDistance, MIN_PARTICLE_CULL_DISTANCE, MAX_PARTICLE_CULL_DISTANCE);

		// 0 stays within range and keeps the meaning of no explicit cap.
		entityRenderDistance = clamp(entityRenderDistance, MIN_ENTITY_RENDER_DISTANCE, MAX_ENTITY_RENDER_DISTANCE);
		// The floor here is a fixed 16 rather than MIN_ENTITY_RENDER_DISTANCE, which is 0.
		adaptiveMinEntityDistance = clamp(adaptiveMinEntityDistance, 16, MAX_ENTITY_RENDER_DISTANCE);
		blockEntityRenderDistance = clamp(blockEntityRenderDistance, MIN_BLOCK_ENTITY_RENDER_DISTANCE, MAX_BLOCK_ENTITY_RENDER_DISTANCE);
		adaptiveMinBlockEntityDistance = clamp(adaptiveMinBlockEntityDistance, MIN_BLOCK_ENTITY_RENDER_DISTANCE, MAX_BLOCK_ENTITY_RENDER_DISTANCE);
		autoEntityRenderDistance = clamp(autoEntityRenderDistance, MIN_AUTO_ENTITY_RENDER_DISTANCE, MAX_AUTO_ENTITY_RENDER_DISTANCE);

		menuFpsLimit = clamp(menuFpsLimit, MIN_MENU_FPS, MAX_MENU_FPS);
		unfocusedFpsLimit = clamp(unfocusedFpsLimit, MIN_UNFOCUSED_FPS, MAX_UNFOCUSED_FPS);

		chunkUpdateThrottleRadius = clamp(chunkUpdateThrottleRadius, MIN_CHUNK_RADIUS, MAX_CHUNK_RADIUS);
		chunkUpdateMinIntervalMs = clamp(chunkUpdateMinIntervalMs, MIN_CHUNK_INTERVAL_MS, MAX_CHUNK_INTERVAL_MS);
		adaptiveChunkIntervalBoostMs = clamp(adaptiveChunkIntervalBoostMs, MIN_ADAPTIVE_CHUNK_BOOST_MS, MAX_ADAPTIVE_CHUNK_BOOST_MS);
		// 0 is kept in range and turns periodic stats logging off.
		statsLogIntervalSeconds = clamp(statsLogIntervalSeconds, MIN_STATS_LOG_INTERVAL_SECONDS, MAX_STATS_LOG_INTERVAL_SECONDS);
	}

	/**
	 * Value is limited to the range min to max inclusive; for example clamp(9000, 50, 5000)
	 * returns 5000.
	 */
	private static int clamp(int value, int min, int max) {
		return Math.max(min, Math.min(max, value));
	}

	private static double clamp(double value, double min, double max) {
		return Math.max(min, Math.min(max, value));
	}
}
