/*
 * Builds the Cloth Config settings screen for LiteCpu, grouping entries into language, particles,
 * adaptive performance, compatibility, block entity, entity, FPS limiter, chunk update and stats
 * categories. Each entry starts from the current value on one LiteCpuConfig instance and carries a
 * default value. Numeric entries also carry a range. Each entry writes back into that same
 * instance through its save consumer. The consumers run only when the screen saves, followed by
 * the saving runnable that persists and reloads the config.
 */
package com.ixrorel.lite_cpu.config;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class LiteCpuConfigScreen {

    /**
     * Resolves the key through LiteCpuTranslation once, when build runs, and wraps the result as a
     * literal rather than a translatable component, so labels keep that text until the screen is
     * built again.
     */
    private static Component t(String key) {
        return Component.literal(LiteCpuTranslation.get(key));
    }

    /**
     * Returns a new screen on each call, with parent as the screen to return to; every label,
     * starting value and tooltip is captured from the config as it stands at this moment.
     */
    public static Screen build(Screen parent) {
        // Every save consumer below closes over this one cfg object, so edits land in the instance
        // fetched here.
        LiteCpuConfig cfg = LiteCpuConfig.get();

        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(t("screen.title"))
                .setSavingRunnable(() -> {
                    // Writes out the values the save consumers have just put into cfg, and only
                    // after that calls reload.
                    cfg.save();
                    LiteCpuConfig.reload();
                });

        // One entry builder serves every category; each chain ends with build() to produce the
        // entry passed to addEntry.
        ConfigEntryBuilder e = builder.entryBuilder();

        // ── Language ────────────────────────────────────────────────────────
        ConfigCategory language = builder.getOrCreateCategory(t("cat.language"));
        // Turns the stored language string back into the enum to preselect the dropdown; since the
        // save consumer stores the constant's name(), fromCode receives that name on the next
        // build.
        LiteCpuTranslation.Language currentLang =
                LiteCpuTranslation.Language.fromCode(cfg.modLanguage);

        // The name provider receives a plain enum, hence the cast, and labels each language by its
        // displayName field rather than its constant name.
        language.addEntry(e.startEnumSelector(
                        t("language_select"), LiteCpuTranslation.Language.class, currentLang)
                .setEnumNameProvider(lang -> Component.literal(
                        ((LiteCpuTranslation.Language) lang).displayName))
                .setDefaultValue(LiteCpuTranslation.Language.ENGLISH)
                .setTooltip(t("language_select.tt"))
                .setSaveConsumer(lang -> cfg.modLanguage = lang.name())
                .build());

        // ── Particles ───────────────────────────────────────────────────────
        ConfigCategory particles = builder.getOrCreateCategory(t("cat.particles"));

        particles.addEntry(e.startBooleanToggle(t("throttle_particles"), cfg.throttleParticles)
                .setDefaultValue(true)
                .setTooltip(t("throttle_particles.tt"))
                .setSaveConsumer(v -> cfg.throttleParticles = v)
                .build());

        // The slider bounds mean any maxParticles saved from here lies in 50 to 5000;
        // ParticleManagerMixin reads the limit through LiteCpuAdaptivePerformance rather than this
        // field directly.
        particles.addEntry(e.startIntSlider(t("max_particles"), cfg.maxParticles, 50, 5000)
                .setDefaultValue(500)
                .setTooltip(t("max_particles.tt"))
                .setSaveConsumer(v -> cfg.maxParticles = v)
                .build());

        // ParticleManagerMixin uses this as the ceiling on the chance that an over-limit particle
        // is kept, with a floor of 0.02, so even 0.0 lets about 2 in 100 through: min(0.0, x) is
        // 0.0 and max(0.02, 0.0) is 0.02.
        particles.addEntry(e.startDoubleField(t("throttle_factor"), cfg.particleThrottleFactor)
                .setDefaultValue(0.25)
                .setMin(0.0).setMax(1.0)
                .setTooltip(t("throttle_factor.tt"))
                .setSaveConsumer(v -> cfg.particleThrottleFactor = v)
                .build());

        particles.addEntry(e.startBooleanToggle(t("cull_distant_particles"), cfg.cullDistantParticles)
                .setDefaultValue(true)
                .setTooltip(t("cull_distant_particles.tt"))
                .setSaveConsumer(v -> cfg.cullDistantParticles = v)
                .build());

        // Blocks from the camera entity, compared squared after LiteCpuAdaptivePerformance adjusts
        // it; with 48 and no adaptive change, a particle spawned 50 blocks away is dropped at
        // creation.
        particles.addEntry(e.startIntSlider(t("particle_cull_distance"), cfg.particleCullDistance, 8, 128)
                .setDefaultValue(48)
                .setTooltip(t("particle_cull_distance.tt"))
                .setSaveConsumer(v -> cfg.particleCullDistance = v)
                .build());

        // ── Adaptive Performance ────────────────────────────────────────────
        ConfigCategory adaptive = builder.getOrCreateCategory(t("cat.adaptive"));

        adaptive.addEntry(e.startBooleanToggle(t("adaptive_performance"), cfg.adaptivePerformanceEnabled)
                .setDefaultValue(true)
                .setTooltip(t("adaptive_performance.tt"))
                .setSaveConsumer(v -> cfg.adaptivePerformanceEnabled = v)
                .build());

        adaptive.addEntry(e.startIntSlider(t("adaptive_target_fps"), cfg.adaptiveTargetFps, 30, 240)
                .setDefaultValue(90)
                .setTooltip(t("adaptive_target_fps.tt"))
                .setSaveConsumer(v -> cfg.adaptiveTargetFps = v)
                .build());

        // These two sliders are independent, so recovery can be saved at, below or above the
        // target.
        adaptive.addEntry(e.startIntSlider(t("adaptive_recovery_fps"), cfg.adaptiveRecoveryFps, 30, 300)
                .setDefaultValue(120)
                .setTooltip(t("adaptive_recovery_fps.tt"))
                .setSaveConsumer(v -> cfg.adaptiveRecoveryFps = v)
                .build());

        // Unlike the sliders, the double entries take typed input, with setMin and setMax giving
        // the accepted range, here 0.25 to 1.0.
        adaptive.addEntry(e.startDoubleField(t("adaptive_min_scale"), cfg.adaptiveMinimumScale)
                .setDefaultValue(0.45)
                .setMin(0.25).setMax(1.0)
                .setTooltip(t("adaptive_min_scale.tt"))
                .setSaveConsumer(v -> cfg.adaptiveMinimumScale = v)
                .build());

        // Shares the 50 to 5000 range of max_particles, so this floor can be set above the
        // configured maximum.
        adaptive.addEntry(e.startIntSlider(t("adaptive_min_particles"), cfg.adaptiveMinParticles, 50, 5000)
                .setDefaultValue(150)
                .setTooltip(t("adaptive_min_particles.tt"))
                .setSaveConsumer(v -> cfg.adaptiveMinParticles = v)
                .build());

        adaptive.addEntry(e.startIntSlider(t("adaptive_min_part_dist"), cfg.adaptiveMinParticleCullDistance, 8, 128)
                .setDefaultValue(16)
                .setTooltip(t("adaptive_min_part_dist.tt"))
                .setSaveConsumer(v -> cfg.adaptiveMinParticleCullDistance = v)
                .build());

        adaptive.addEntry(e.startIntSlider(t("adaptive_min_entity_dist"), cfg.adaptiveMinEntityDistance, 16, 256)
                .setDefaultValue(40)
                .setTooltip(t("adaptive_min_entity_dist.tt"))
                .setSaveConsumer(v -> cfg.adaptiveMinEntityDistance = v)
                .build());

        adaptive.addEntry(e.startIntSlider(t("adaptive_min_be_dist"), cfg.adaptiveMinBlockEntityDistance, 16, 256)
                .setDefaultValue(24)
                .setTooltip(t("adaptive_min_be_dist.tt"))
                .setSaveConsumer(v -> cfg.adaptiveMinBlockEntityDistance = v)
                .build());

        // This range starts at 0, so the boost can be set to nothing, unlike the other adaptive
        // sliders whose minimums are above zero.
        adaptive.addEntry(e.startIntSlider(t("adaptive_chunk_boost"), cfg.adaptiveChunkIntervalBoostMs, 0, 500)
                .setDefaultValue(80)
                .setTooltip(t("adaptive_chunk_boost.tt"))
                .setSaveConsumer(v -> cfg.adaptiveChunkIntervalBoostMs = v)
                .build());

        // ── Compatibility ────────────────────────────────────────────────────
        ConfigCategory compatibility = builder.getOrCreateCategory(t("cat.compat"));

        // Both compatibility toggles default to off; ParticleManagerMixin skips all of its
        // particle work whenever LiteCpuCompat.shouldDisableParticleHooks(cfg) returns true.
        compatibility.addEntry(e.startBooleanToggle(
                        t("force_particle_hooks"), cfg.forceEnableParticleHooksWithCompatMods)
                .setDefaultValue(false)
                .setTooltip(t("force_particle_hooks.tt"))
                .setSaveConsumer(v -> cfg.forceEnableParticleHooksWithCompatMods = v)
                .build());

        compatibility.addEntry(e.startBooleanToggle(
                        t("force_chunk_throttle"), cfg.forceEnableChunkThrottleWithVulkanMod)
                .setDefaultValue(false)
                .setTooltip(t("force_chunk_throttle.tt"))
                .setSaveConsumer(v -> cfg.forceEnableChunkThrottleWithVulkanMod = v)
                .build());

        // ── Block Entities ───────────────────────────────────────────────────
        ConfigCategory blockEntities = builder.getOrCreateCategory(t("cat.block_entities"));

        blockEntities.addEntry(e.startBooleanToggle(t("cull_block_entities"), cfg.cullDistantBlockEntities)
                .setDefaultValue(true)
                .setTooltip(t("cull_block_entities.tt"))
                .setSaveConsumer(v -> cfg.cullDistantBlockEntities = v)
                .build());

        blockEntities.addEntry(e.startIntSlider(t("block_entity_distance"), cfg.blockEntityRenderDistance, 16, 256)
                .setDefaultValue(64)
                .setTooltip(t("block_entity_distance.tt"))
                .setSaveConsumer(v -> cfg.blockEntityRenderDistance = v)
                .build());

        // ── Entities ─────────────────────────────────────────────────────────
        ConfigCategory entities = builder.getOrCreateCategory(t("cat.entities"));

        entities.addEntry(e.startBooleanToggle(t("enhanced_frustum"), cfg.enhancedFrustumCulling)
                .setDefaultValue(true)
                .setTooltip(t("enhanced_frustum.tt"))
                .setSaveConsumer(v -> cfg.enhancedFrustumCulling = v)
                .build());

        // 0 is allowed and is the default. EntityRenderCullMixin treats a cap of 0 as no fixed
        // cap, falling back to auto_entity_dist when automatic culling is on, and otherwise
        // skipping the distance cull.
        entities.addEntry(e.startIntSlider(t("entity_render_dist"), cfg.entityRenderDistance, 0, 256)
                .setDefaultValue(0)
                .setTooltip(t("entity_render_dist.tt"))
                .setSaveConsumer(v -> cfg.entityRenderDistance = v)
                .build());

        entities.addEntry(e.startBooleanToggle(t("auto_entity_culling"), cfg.autoEntityDistanceCulling)
                .setDefaultValue(true)
                .setTooltip(t("auto_entity_culling.tt"))
                .setSaveConsumer(v -> cfg.autoEntityDistanceCulling = v)
                .build());

        // Used only while entity_render_dist is 0; with that and automatic culling on, the default
        // 96 becomes the cap before adaptive adjustment.
        entities.addEntry(e.startIntSlider(t("auto_entity_dist"), cfg.autoEntityRenderDistance, 32, 256)
                .setDefaultValue(96)
                .setTooltip(t("auto_entity_dist.tt"))
                .setSaveConsumer(v -> cfg.autoEntityRenderDistance = v)
                .build());

        // ── FPS Limiter ──────────────────────────────────────────────────────
        ConfigCategory fps = builder.getOrCreateCategory(t("cat.fps"));

        fps.addEntry(e.startBooleanToggle(t("limit_fps_menus"), cfg.limitFpsInMenus)
                .setDefaultValue(true)
                .setTooltip(t("limit_fps_menus.tt"))
                .setSaveConsumer(v -> cfg.limitFpsInMenus = v)
                .build());

        // At the default of 30, GameRendererMixin spaces frames about 33.3 ms apart.
        fps.addEntry(e.startIntSlider(t("menu_fps_limit"), cfg.menuFpsLimit, 5, 120)
                .setDefaultValue(30)
                .setTooltip(t("menu_fps_limit.tt"))
                .setSaveConsumer(v -> cfg.menuFpsLimit = v)
                .build());

        fps.addEntry(e.startBooleanToggle(t("optimize_unfocused"), cfg.optimizeWhenUnfocused)
                .setDefaultValue(true)
                .setTooltip(t("optimize_unfocused.tt"))
                .setSaveConsumer(v -> cfg.optimizeWhenUnfocused = v)
                .build());

        // The minimum of 1 matters because GameRendererMixin skips limiting for a limit of 0 or
        // less, so this limiter stays active whenever its toggle is on and the window is
        // unfocused.
        fps.addEntry(e.startIntSlider(t("unfocused_fps_limit"), cfg.unfocusedFpsLimit, 1, 60)
                .setDefaultValue(10)
                .setTooltip(t("unfocused_fps_limit.tt"))
                .setSaveConsumer(v -> cfg.unfocusedFpsLimit = v)
                .build());

        // ── Chunk Updates ────────────────────────────────────────────────────
        ConfigCategory chunks = builder.getOrCreateCategory(t("cat.chunks"));

        chunks.addEntry(e.startBooleanToggle(t("throttle_chunk_updates"), cfg.throttleDistantChunkUpdates)
                .setDefaultValue(true)
                .setTooltip(t("throttle_chunk_updates.tt"))
                .setSaveConsumer(v -> cfg.throttleDistantChunkUpdates = v)
                .build());

        chunks.addEntry(e.startIntSlider(t("chunk_throttle_radius"), cfg.chunkUpdateThrottleRadius, 1, 16)
                .setDefaultValue(4)
                .setTooltip(t("chunk_throttle_radius.tt"))
                .setSaveConsumer(v -> cfg.chunkUpdateThrottleRadius = v)
                .build());

        chunks.addEntry(e.startIntSlider(t("min_chunk_interval"), cfg.chunkUpdateMinIntervalMs, 10, 250)
                .setDefaultValue(50)
                .setTooltip(t("min_chunk_interval.tt"))
                .setSaveConsumer(v -> cfg.chunkUpdateMinIntervalMs = v)
                .build());

        // ── Stats Logging ────────────────────────────────────────────────────
        ConfigCategory stats = builder.getOrCreateCategory(t("cat.stats"));

        stats.addEntry(e.startIntSlider(t("stats_log_interval"), cfg.statsLogIntervalSeconds, 0, 300)
                .setDefaultValue(60)
                .setTooltip(t("stats_log_interval.tt"))
                .setSaveConsumer(v -> cfg.statsLogIntervalSeconds = v)
                .build());

        // Categories are assembled in the order they were created above, which sets their tab
        // order.
        return builder.build();
    }
}
