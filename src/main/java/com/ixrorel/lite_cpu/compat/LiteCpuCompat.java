/*
 * Checks Fabric Loader for VulkanMod or Particle Core, which is known by either of two mod ids.
 * Combines the results with config force flags to decide whether particle hooks or chunk
 * throttling are turned off. Each call queries the loader again, with nothing cached.
 */
package com.ixrorel.lite_cpu.compat;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;

import net.fabricmc.loader.api.FabricLoader;

public final class LiteCpuCompat {
	private static final String VULKAN_MOD_ID = "vulkanmod";
	private static final String PARTICLE_CORE_MOD_ID = "particle_core";
	private static final String PARTICLE_CORE_ALT_MOD_ID = "particlecore";

	private LiteCpuCompat() {
	}

	public static boolean isVulkanModLoaded() {
		return FabricLoader.getInstance().isModLoaded(VULKAN_MOD_ID);
	}

	public static boolean isParticleCoreLoaded() {
		FabricLoader loader = FabricLoader.getInstance();
		return loader.isModLoaded(PARTICLE_CORE_MOD_ID) || loader.isModLoaded(PARTICLE_CORE_ALT_MOD_ID);
	}

	/**
	 * A set force flag wins even when compatibility mods are loaded.
	 */
	public static boolean shouldDisableParticleHooks(LiteCpuConfig cfg) {
		if (cfg.forceEnableParticleHooksWithCompatMods) {
			return false;
		}

		return isVulkanModLoaded() || isParticleCoreLoaded();
	}

	public static boolean shouldDisableChunkThrottle(LiteCpuConfig cfg) {
		if (cfg.forceEnableChunkThrottleWithVulkanMod) {
			return false;
		}

		return isVulkanModLoaded();
	}
}
