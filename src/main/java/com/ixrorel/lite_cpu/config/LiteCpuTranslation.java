/*
 * Supplies the text for the config screen's headings, option labels and tooltips in six languages,
 * with plain string constants as the keys. A static initializer fills TABLE with one HashMap per
 * Language before any method can run, and after that the tables are only read. get() reads the
 * modLanguage config field on every call and resolves it with Language.fromCode. It then falls
 * back from the chosen table to the English table, and finally to the key itself.
 * getLanguageNames, fromIndex and currentIndex all use the enum's declaration order, so a selector
 * can convert between a list position and a Language value.
 */
package com.ixrorel.lite_cpu.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members. The tables are built once during class initialization, so callers
 * make no setup call before using get() or the index helpers.
 */
public class LiteCpuTranslation {

    // All translation keys used in the config screen
    public static final String SCREEN_TITLE                = "screen.title";
    /**
     * Category keys name the section headings. As with every key here, the string value is what
     * get() looks up. It is also what get() returns when neither the selected table nor the
     * English table has an entry.
     */
    public static final String CAT_PARTICLES               = "cat.particles";
    public static final String CAT_ADAPTIVE                = "cat.adaptive";
    public static final String CAT_COMPAT                  = "cat.compat";
    public static final String CAT_BLOCK_ENTITIES          = "cat.block_entities";
    public static final String CAT_ENTITIES                = "cat.entities";
    public static final String CAT_FPS                     = "cat.fps";
    public static final String CAT_CHUNKS                  = "cat.chunks";
    public static final String CAT_STATS                   = "cat.stats";
    public static final String CAT_LANGUAGE                = "cat.language";

    /**
     * Options come in pairs: the bare key is the option label, and the same key with ".tt"
     * appended is its tooltip. A new option needs both constants plus a put in each build method.
     * Any table that lacks an entry shows the English text instead.
     */
    public static final String THROTTLE_PARTICLES          = "throttle_particles";
    public static final String THROTTLE_PARTICLES_TT       = "throttle_particles.tt";
    public static final String MAX_PARTICLES               = "max_particles";
    public static final String MAX_PARTICLES_TT            = "max_particles.tt";
    public static final String THROTTLE_FACTOR             = "throttle_factor";
    public static final String THROTTLE_FACTOR_TT          = "throttle_factor.tt";
    public static final String CULL_DISTANT_PARTICLES      = "cull_distant_particles";
    public static final String CULL_DISTANT_PARTICLES_TT   = "cull_distant_particles.tt";
    public static final String PARTICLE_CULL_DISTANCE      = "particle_cull_distance";
    public static final String PARTICLE_CULL_DISTANCE_TT   = "particle_cull_distance.tt";
    /**
     * Adaptive option keys. Their English texts describe FPS thresholds, a minimum scale and
     * per-feature floors, but this class stores only the wording and none of those values.
     */
    public static final String ADAPTIVE_PERFORMANCE        = "adaptive_performance";
    public static final String ADAPTIVE_PERFORMANCE_TT     = "adaptive_performance.tt";
    public static final String ADAPTIVE_TARGET_FPS         = "adaptive_target_fps";
    public static final String ADAPTIVE_TARGET_FPS_TT      = "adaptive_target_fps.tt";
    public static final String ADAPTIVE_RECOVERY_FPS       = "adaptive_recovery_fps";
    public static final String ADAPTIVE_RECOVERY_FPS_TT    = "adaptive_recovery_fps.tt";
    public static final String ADAPTIVE_MIN_SCALE          = "adaptive_min_scale";
    public static final String ADAPTIVE_MIN_SCALE_TT       = "adaptive_min_scale.tt";
    public static final String ADAPTIVE_MIN_PARTICLES      = "adaptive_min_particles";
    public static final String ADAPTIVE_MIN_PARTICLES_TT   = "adaptive_min_particles.tt";
    public static final String ADAPTIVE_MIN_PART_DIST      = "adaptive_min_part_dist";
    public static final String ADAPTIVE_MIN_PART_DIST_TT   = "adaptive_min_part_dist.tt";
    public static final String ADAPTIVE_MIN_ENTITY_DIST    = "adaptive_min_entity_dist";
    public static final String ADAPTIVE_MIN_ENTITY_DIST_TT = "adaptive_min_entity_dist.tt";
    public static final String ADAPTIVE_MIN_BE_DIST        = "adaptive_min_be_dist";
    public static final String ADAPTIVE_MIN_BE_DIST_TT     = "adaptive_min_be_dist.tt";
    public static final String ADAPTIVE_CHUNK_BOOST        = "adaptive_chunk_boost";
    public static final String ADAPTIVE_CHUNK_BOOST_TT     = "adaptive_chunk_boost.tt";

    /**
     * Compatibility override keys. The conditions in their texts, about when hooks or throttling
     * are turned off, exist only as wording in the tables below; nothing in this class checks
     * them.
     */
    public static final String FORCE_PARTICLE_HOOKS        = "force_particle_hooks";
    public static final String FORCE_PARTICLE_HOOKS_TT     = "force_particle_hooks.tt";
    public static final String FORCE_CHUNK_THROTTLE        = "force_chunk_throttle";
    public static final String FORCE_CHUNK_THROTTLE_TT     = "force_chunk_throttle.tt";
    /**
     * Block entity culling keys: an on/off label and a distance label, each with its tooltip.
     */
    public static final String CULL_BLOCK_ENTITIES         = "cull_block_entities";
    public static final String CULL_BLOCK_ENTITIES_TT      = "cull_block_entities.tt";
    public static final String BLOCK_ENTITY_DISTANCE       = "block_entity_distance";
    public static final String BLOCK_ENTITY_DISTANCE_TT    = "block_entity_distance.tt";
    /**
     * Entity rendering keys. The tooltip texts give 0 on the manual distance as "disabled", with
     * the auto distance as the value used in that case.
     */
    public static final String ENHANCED_FRUSTUM            = "enhanced_frustum";
    public static final String ENHANCED_FRUSTUM_TT         = "enhanced_frustum.tt";
    public static final String ENTITY_RENDER_DIST          = "entity_render_dist";
    public static final String ENTITY_RENDER_DIST_TT       = "entity_render_dist.tt";
    public static final String AUTO_ENTITY_CULLING         = "auto_entity_culling";
    public static final String AUTO_ENTITY_CULLING_TT      = "auto_entity_culling.tt";
    public static final String AUTO_ENTITY_DIST            = "auto_entity_dist";
    public static final String AUTO_ENTITY_DIST_TT         = "auto_entity_dist.tt";
    /**
     * FPS limiting keys: one toggle and one limit for open menus, and one toggle and one limit for
     * an unfocused window.
     */
    public static final String LIMIT_FPS_MENUS             = "limit_fps_menus";
    public static final String LIMIT_FPS_MENUS_TT          = "limit_fps_menus.tt";
    public static final String MENU_FPS_LIMIT              = "menu_fps_limit";
    public static final String MENU_FPS_LIMIT_TT           = "menu_fps_limit.tt";
    public static final String OPTIMIZE_UNFOCUSED          = "optimize_unfocused";
    public static final String OPTIMIZE_UNFOCUSED_TT       = "optimize_unfocused.tt";
    public static final String UNFOCUSED_FPS_LIMIT         = "unfocused_fps_limit";
    public static final String UNFOCUSED_FPS_LIMIT_TT      = "unfocused_fps_limit.tt";
    /**
     * Chunk throttling keys. As the English labels state, these are a toggle, a radius counted in
     * chunks and a minimum rebuild interval in milliseconds.
     */
    public static final String THROTTLE_CHUNK_UPDATES      = "throttle_chunk_updates";
    public static final String THROTTLE_CHUNK_UPDATES_TT   = "throttle_chunk_updates.tt";
    public static final String CHUNK_THROTTLE_RADIUS       = "chunk_throttle_radius";
    public static final String CHUNK_THROTTLE_RADIUS_TT    = "chunk_throttle_radius.tt";
    public static final String MIN_CHUNK_INTERVAL          = "min_chunk_interval";
    public static final String MIN_CHUNK_INTERVAL_TT       = "min_chunk_interval.tt";
    /**
     * Statistics interval key. In every language its tooltip text gives 0 as the value that turns
     * logging off.
     */
    public static final String STATS_LOG_INTERVAL          = "stats_log_interval";
    public static final String STATS_LOG_INTERVAL_TT       = "stats_log_interval.tt";
    /**
     * Language selector keys. The choices the selector offers come from getLanguageNames, not from
     * these tables.
     */
    public static final String LANGUAGE_SELECT             = "language_select";
    public static final String LANGUAGE_SELECT_TT          = "language_select.tt";

    /**
     * Supported mod languages. The declaration order is the index used by getLanguageNames,
     * fromIndex and currentIndex, so reordering the constants changes which language each position
     * means. The constant names are the codes that fromCode matches, so renaming one means a
     * stored config value with the old name no longer resolves to it.
     */
    public enum Language {
        ENGLISH("English"), DUTCH("Nederlands"), GERMAN("Deutsch"),
        FRENCH("Français"), SPANISH("Español"), CHINESE("中文");

        /**
         * Native-language name shown in the selector. It is a fixed field that never passes
         * through get(), so it reads the same whatever language is currently selected.
         */
        public final String displayName;
        Language(String displayName) { this.displayName = displayName; }

        /**
         * Resolves a stored code by comparing it, ignoring case, with each constant's name(). For
         * example "german", "German" and "GERMAN" all give GERMAN. Any other text, such as "de",
         * gives ENGLISH, and so does null, because String.equalsIgnoreCase returns false for a
         * null argument.
         */
        public static Language fromCode(String code) {
            for (Language l : values()) {
                // name() is the declared constant name, not displayName, so "Deutsch" does not
                // match GERMAN; the stored code has to be the constant's name in some letter case.
                if (l.name().equalsIgnoreCase(code)) return l;
            }
            // Defaulting to ENGLISH means callers always receive a real constant that has a table,
            // so get() and currentIndex need no null handling for unknown codes.
            return ENGLISH;
        }
    }

    // Translation tables: language -> (key -> text)
    private static final Map<Language, Map<String, String>> TABLE = new HashMap<>();

    static {
        // Each builder creates its own fresh map and puts it under its own Language, so the order
        // of these calls does not matter and no two tables share a map. All six finish during
        // class initialization, before get() or any other static method can read TABLE.
        buildEnglish();
        buildDutch();
        buildGerman();
        buildFrench();
        buildSpanish();
        buildChinese();
    }

    /**
     * Returns the text for key in the configured language. Example: with modLanguage "french",
     * get(MENU_FPS_LIMIT) returns "Limite FPS Menu", and get("no_such_key") returns "no_such_key".
     * The config is read on every call, so a change to modLanguage takes effect on the next lookup
     * without rebuilding anything.
     */
    public static String get(String key) {
        // An unknown or null code has already become ENGLISH here, so an unrecognised config value
        // shows English text rather than failing.
        Language lang = Language.fromCode(LiteCpuConfig.get().modLanguage);
        // The default applies only if no table was put for a Language; after all six builders have
        // run, each constant finds its own map. Arguments to getOrDefault are evaluated before the
        // call, so the English map is fetched on every lookup even when it is not used.
        Map<String, String> map = TABLE.getOrDefault(lang, TABLE.get(Language.ENGLISH));
        // Falls back in two steps: the selected table, then the English table, then the raw key.
        // Example: if the French table had no MAX_PARTICLES entry, the result would be "Max
        // Particles"; if English lacked it too, the result would be "max_particles".
        // TABLE.get(Language.ENGLISH) is used here directly, so the English entry must exist.
        return map.getOrDefault(key, TABLE.get(Language.ENGLISH).getOrDefault(key, key));
    }

    /** Get all language display names as an array, in enum order. */
    public static String[] getLanguageNames() {
        // Position i in the result matches fromIndex(i) because both walk Language.values() in the
        // same order: names[2] is "Deutsch" and fromIndex(2) is GERMAN.
        Language[] langs = Language.values();
        // A fresh array is allocated on each call, so a caller that edits it does not change what
        // later calls return.
        String[] names = new String[langs.length];
        for (int i = 0; i < langs.length; i++) {
            names[i] = langs[i].displayName;
        }
        return names;
    }

    /** Get the Language enum from a language index; out-of-range indices give English. */
    public static Language fromIndex(int index) {
        // Example: fromIndex(5) is CHINESE, while -1 or 6 both give ENGLISH, so an out-of-range
        // position from a selector still yields a language that has a table.
        Language[] langs = Language.values();
        // The bounds check comes before the array access, so a negative or too-large index never
        // reaches langs[index] and cannot throw ArrayIndexOutOfBoundsException.
        if (index >= 0 && index < langs.length) return langs[index];
        return Language.ENGLISH;
    }

    /**
     * Returns the position of the configured language in enum order, which is the inverse of
     * fromIndex, so a selector can open on the current choice. Example: modLanguage "spanish"
     * resolves to SPANISH and returns 4. fromCode only returns constants taken from values(), so
     * the result equals current.ordinal().
     */
    public static int currentIndex() {
        // Uses the same resolution as get(), so an unrecognised code reports index 0 (English),
        // matching the text that get() shows for that code.
        Language current = Language.fromCode(LiteCpuConfig.get().modLanguage);
        Language[] langs = Language.values();
        // Comparing with == is correct here because each enum constant is a single instance.
        for (int i = 0; i < langs.length; i++) {
            if (langs[i] == current) return i;
        }
        return 0;
    }

    // ═══════════════════════════ English ═══════════════════════════════
    private static void buildEnglish() {
        // English is the base table. get() falls back to it for any key the selected table lacks,
        // so every key constant should have an entry here. A key missing from both tables appears
        // on screen as its raw string, such as "max_particles.tt".
        Map<String, String> m = new HashMap<>();
        // Heading text for the config screen. Like every value here, it is returned as is; no
        // formatting or placeholder substitution happens in get().
        m.put(SCREEN_TITLE,                "LiteCPU Settings");
        m.put(CAT_PARTICLES,               "Particles");
        // CAT_ADAPTIVE and ADAPTIVE_PERFORMANCE share the same text, so the section heading and
        // the toggle inside it read alike. Every other table keeps this pairing too; for example,
        // the Dutch table uses "Adaptieve Prestaties" for both.
        m.put(CAT_ADAPTIVE,                "Adaptive Performance");
        m.put(CAT_COMPAT,                  "Compatibility");
        m.put(CAT_BLOCK_ENTITIES,          "Block Entities");
        m.put(CAT_ENTITIES,                "Entity Rendering");
        m.put(CAT_FPS,                     "FPS Limiting");
        m.put(CAT_CHUNKS,                  "Chunk Rendering");
        m.put(CAT_STATS,                   "Statistics");
        m.put(CAT_LANGUAGE,                "Language");

        // Particle option labels and tooltips. Ranges and meanings inside the texts, such as
        // "(0.0-1.0)" or "0 = block all, 1 = allow all", are wording only; this class does not
        // enforce them.
        m.put(THROTTLE_PARTICLES,          "Throttle Particles");
        m.put(THROTTLE_PARTICLES_TT,       "Suppress new particles when too many are already active.");
        m.put(MAX_PARTICLES,               "Max Particles");
        m.put(MAX_PARTICLES_TT,            "Max live particles before throttling kicks in.");
        m.put(THROTTLE_FACTOR,             "Throttle Factor (0.0-1.0)");
        m.put(THROTTLE_FACTOR_TT,          "Fraction of particles allowed when over limit. 0 = block all, 1 = allow all.");
        m.put(CULL_DISTANT_PARTICLES,      "Cull Distant Particles");
        m.put(CULL_DISTANT_PARTICLES_TT,   "Skip spawning particles that are far away from the camera. Big FPS win in busy scenes.");
        m.put(PARTICLE_CULL_DISTANCE,      "Particle Cull Distance (blocks)");
        m.put(PARTICLE_CULL_DISTANCE_TT,   "Particles beyond this distance are dropped before rendering.");
        m.put(ADAPTIVE_PERFORMANCE,        "Adaptive Performance");
        // The adaptive tooltips mention smoothed FPS, a recovery threshold and lower floors. These
        // are descriptions kept in step with the adaptive settings by hand; nothing links these
        // strings to that logic.
        m.put(ADAPTIVE_PERFORMANCE_TT,     "Dynamically tightens particle and render budgets when FPS drops, then relaxes them when the game recovers.");
        m.put(ADAPTIVE_TARGET_FPS,         "Adaptive Target FPS");
        m.put(ADAPTIVE_TARGET_FPS_TT,      "When smoothed FPS drops below this, LiteCPU starts scaling quality back more aggressively.");
        m.put(ADAPTIVE_RECOVERY_FPS,       "Adaptive Recovery FPS");
        m.put(ADAPTIVE_RECOVERY_FPS_TT,    "FPS threshold where LiteCPU starts relaxing its aggressive optimization back toward normal.");
        m.put(ADAPTIVE_MIN_SCALE,          "Adaptive Minimum Scale");
        m.put(ADAPTIVE_MIN_SCALE_TT,       "Lowest fraction of your normal budgets LiteCPU is allowed to fall back to under heavy load.");
        m.put(ADAPTIVE_MIN_PARTICLES,      "Adaptive Min Particles");
        m.put(ADAPTIVE_MIN_PARTICLES_TT,   "Particle floor used in heavy scenes while adaptive performance is active.");
        m.put(ADAPTIVE_MIN_PART_DIST,      "Adaptive Min Particle Distance");
        m.put(ADAPTIVE_MIN_PART_DIST_TT,   "Smallest particle cull distance LiteCPU may use while trying to recover FPS.");
        m.put(ADAPTIVE_MIN_ENTITY_DIST,    "Adaptive Min Entity Distance");
        m.put(ADAPTIVE_MIN_ENTITY_DIST_TT, "Smallest entity render distance LiteCPU may use during low-FPS moments.");
        m.put(ADAPTIVE_MIN_BE_DIST,        "Adaptive Min Block Entity Distance");
        m.put(ADAPTIVE_MIN_BE_DIST_TT,     "Smallest block entity render distance LiteCPU may use under pressure.");
        m.put(ADAPTIVE_CHUNK_BOOST,        "Adaptive Chunk Boost (ms)");
        m.put(ADAPTIVE_CHUNK_BOOST_TT,     "Extra chunk rebuild delay LiteCPU can add during FPS drops to smooth out spikes.");

        // The compatibility texts name VulkanMod and Particle Core as plain words. Every language
        // keeps these names untranslated, and nothing in this class uses them to detect anything.
        m.put(FORCE_PARTICLE_HOOKS,        "Force Particle Hooks With Compat Mods");
        m.put(FORCE_PARTICLE_HOOKS_TT,     "Unsafe. When off, LiteCPU disables its particle hooks if VulkanMod or Particle Core is loaded.");
        m.put(FORCE_CHUNK_THROTTLE,        "Force Chunk Throttle With VulkanMod");
        m.put(FORCE_CHUNK_THROTTLE_TT,     "Unsafe. When off, LiteCPU disables chunk update throttling if VulkanMod is loaded.");
        m.put(CULL_BLOCK_ENTITIES,         "Cull Distant Block Entities");
        m.put(CULL_BLOCK_ENTITIES_TT,      "Skip rendering far-away block entities like chests and signs to reduce CPU and draw overhead.");
        m.put(BLOCK_ENTITY_DISTANCE,       "Block Entity Distance (blocks)");
        m.put(BLOCK_ENTITY_DISTANCE_TT,    "Maximum distance for rendering most block entities. Lower values improve FPS in busy bases.");
        m.put(ENHANCED_FRUSTUM,            "Enhanced Frustum Culling");
        m.put(ENHANCED_FRUSTUM_TT,         "Skip rendering entities outside the camera view more aggressively.");
        m.put(ENTITY_RENDER_DIST,          "Entity Render Distance (blocks)");
        // Every language repeats the "0 = disabled" meaning in ENTITY_RENDER_DIST_TT, so a change
        // to what 0 does needs all six tables updated, not only this one.
        m.put(ENTITY_RENDER_DIST_TT,       "Hide entities beyond this distance. 0 = disabled (use vanilla distance).");
        m.put(AUTO_ENTITY_CULLING,         "Auto Entity Distance Culling");
        m.put(AUTO_ENTITY_CULLING_TT,      "Use a safe fallback culling distance when custom entity distance is disabled.");
        m.put(AUTO_ENTITY_DIST,            "Auto Entity Distance (blocks)");
        m.put(AUTO_ENTITY_DIST_TT,         "Fallback entity distance used when manual render distance is set to 0.");
        m.put(LIMIT_FPS_MENUS,             "Limit FPS in Menus");
        // Text shared by menu and unfocused limits: the toggles and limits are separate keys, so
        // each can be worded on its own in every table.
        m.put(LIMIT_FPS_MENUS_TT,          "Reduce FPS when in pause/inventory screens to save CPU.");
        m.put(MENU_FPS_LIMIT,              "Menu FPS Limit");
        m.put(MENU_FPS_LIMIT_TT,           "Target FPS when a menu/screen is open.");
        m.put(OPTIMIZE_UNFOCUSED,          "Optimize When Unfocused");
        m.put(OPTIMIZE_UNFOCUSED_TT,       "Limit FPS when the game window is not focused (alt-tabbed).");
        m.put(UNFOCUSED_FPS_LIMIT,         "Unfocused FPS Limit");
        m.put(UNFOCUSED_FPS_LIMIT_TT,      "Target FPS when the Minecraft window is not focused.");
        m.put(THROTTLE_CHUNK_UPDATES,      "Throttle Distant Chunk Updates");
        m.put(THROTTLE_CHUNK_UPDATES_TT,   "Reduce mesh rebuild frequency for chunks far from the camera.");
        m.put(CHUNK_THROTTLE_RADIUS,       "Chunk Throttle Radius");
        // "Radius" is given in chunks while the distances above are in blocks. The labels carry
        // the unit, so the units are stated only in these texts.
        m.put(CHUNK_THROTTLE_RADIUS_TT,    "Chunks beyond this radius (in chunks) get fewer mesh rebuilds.");
        m.put(MIN_CHUNK_INTERVAL,          "Min Chunk Update Interval (ms)");
        m.put(MIN_CHUNK_INTERVAL_TT,       "Minimum delay between distant chunk mesh rebuilds. Higher = less CPU, slower visual updates.");
        m.put(STATS_LOG_INTERVAL,          "Stats Log Interval (seconds)");
        // As with the entity distance, all six tables state that 0 turns stats logging off, so
        // changing that meaning needs every STATS_LOG_INTERVAL_TT entry updated.
        m.put(STATS_LOG_INTERVAL_TT,       "How often LiteCPU logs savings to the console. 0 = disabled.");
        // The selector's own label is translated too. After a switch, get() returns it in the new
        // language on the next call.
        m.put(LANGUAGE_SELECT,             "Mod Language");
        m.put(LANGUAGE_SELECT_TT,          "Choose the language for all LiteCPU config labels.");

        // Registering under ENGLISH is required. get() uses TABLE.get(Language.ENGLISH) directly
        // as a fallback map, so without this entry every lookup would throw a
        // NullPointerException.
        TABLE.put(Language.ENGLISH, m);
    }

    // ═══════════════════════════ Dutch ═══════════════════════════════
    private static void buildDutch() {
        // Mirrors the English table key for key in a fresh map, so a Dutch lookup finds every key
        // constant without falling back. Some tooltips are shorter than the English ones; for
        // example, ENTITY_RENDER_DIST_TT drops the note about the vanilla distance.
        Map<String, String> m = new HashMap<>();
        m.put(SCREEN_TITLE,                "LiteCPU Instellingen");
        // Category headings come first, in the same order as the constants, which makes it easier
        // to check each table against the English one line by line.
        m.put(CAT_PARTICLES,               "Deeltjes");
        m.put(CAT_ADAPTIVE,                "Adaptieve Prestaties");
        m.put(CAT_COMPAT,                  "Compatibiliteit");
        m.put(CAT_BLOCK_ENTITIES,          "Blokentiteiten");
        m.put(CAT_ENTITIES,                "Entiteit Weergave");
        m.put(CAT_FPS,                     "FPS Begrenzing");
        m.put(CAT_CHUNKS,                  "Chunk Weergave");
        m.put(CAT_STATS,                   "Statistieken");
        m.put(CAT_LANGUAGE,                "Taal");

        m.put(THROTTLE_PARTICLES,          "Deeltjes Beperken");
        m.put(THROTTLE_PARTICLES_TT,       "Onderdrukt nieuwe deeltjes als er al te veel actief zijn.");
        m.put(MAX_PARTICLES,               "Max Deeltjes");
        m.put(MAX_PARTICLES_TT,            "Maximum aantal actieve deeltjes voordat beperking inschakelt.");
        m.put(THROTTLE_FACTOR,             "Beperkingsfactor (0.0-1.0)");
        m.put(THROTTLE_FACTOR_TT,          "Deel deeltjes toegestaan als over limiet. 0 = alles blokkeren, 1 = alles toestaan.");
        m.put(CULL_DISTANT_PARTICLES,      "Verre Deeltjes Verbergen");
        m.put(CULL_DISTANT_PARTICLES_TT,   "Sla het aanmaken van deeltjes ver van de camera over. Grote FPS winst.");
        m.put(PARTICLE_CULL_DISTANCE,      "Deeltjes Verberg Afstand (blokken)");
        m.put(PARTICLE_CULL_DISTANCE_TT,   "Deeltjes buiten deze afstand worden niet gerenderd.");
        m.put(ADAPTIVE_PERFORMANCE,        "Adaptieve Prestaties");
        m.put(ADAPTIVE_PERFORMANCE_TT,     "Verlaagt dynamisch de kwaliteit bij lage FPS en verhoogt het weer als het spel herstelt.");
        m.put(ADAPTIVE_TARGET_FPS,         "Adaptief Doel FPS");
        m.put(ADAPTIVE_TARGET_FPS_TT,      "Onder deze FPS begint LiteCPU de kwaliteit agressiever te verlagen.");
        m.put(ADAPTIVE_RECOVERY_FPS,       "Adaptief Herstel FPS");
        m.put(ADAPTIVE_RECOVERY_FPS_TT,    "Boven deze FPS begint LiteCPU de optimalisatie te ontspannen.");
        m.put(ADAPTIVE_MIN_SCALE,          "Adaptieve Minimale Schaal");
        m.put(ADAPTIVE_MIN_SCALE_TT,       "Laagste schaalfactor die LiteCPU mag gebruiken bij zware belasting.");
        m.put(ADAPTIVE_MIN_PARTICLES,      "Adaptief Min Deeltjes");
        m.put(ADAPTIVE_MIN_PARTICLES_TT,   "Minimaal aantal deeltjes bij zware scènes.");
        m.put(ADAPTIVE_MIN_PART_DIST,      "Adaptief Min Deeltjesafstand");
        m.put(ADAPTIVE_MIN_PART_DIST_TT,   "Kleinste deeltjes-verbergafstand die LiteCPU mag gebruiken.");
        m.put(ADAPTIVE_MIN_ENTITY_DIST,    "Adaptief Min Entiteitafstand");
        m.put(ADAPTIVE_MIN_ENTITY_DIST_TT, "Kleinste entiteitweergaveafstand bij lage FPS.");
        m.put(ADAPTIVE_MIN_BE_DIST,        "Adaptief Min Blokentiteitafstand");
        m.put(ADAPTIVE_MIN_BE_DIST_TT,     "Kleinste blokentiteitweergaveafstand onder druk.");
        m.put(ADAPTIVE_CHUNK_BOOST,        "Adaptieve Chunk Boost (ms)");
        m.put(ADAPTIVE_CHUNK_BOOST_TT,     "Extra vertraging bij chunk herbouw tijdens FPS-drops.");

        // The compatibility strings keep VulkanMod and Particle Core in Latin script, matching the
        // other tables.
        m.put(FORCE_PARTICLE_HOOKS,        "Forceer Deeltjes Hooks Met Compat Mods");
        m.put(FORCE_PARTICLE_HOOKS_TT,     "Onveilig. Schakelt deeltjeshooks uit als VulkanMod of Particle Core actief is.");
        m.put(FORCE_CHUNK_THROTTLE,        "Forceer Chunk Begrenzing Met VulkanMod");
        m.put(FORCE_CHUNK_THROTTLE_TT,     "Onveilig. Schakelt chunk-begrenzing uit als VulkanMod actief is.");
        m.put(CULL_BLOCK_ENTITIES,         "Verre Blokentiteiten Verbergen");
        m.put(CULL_BLOCK_ENTITIES_TT,      "Sla rendering van verre kisten en borden over om CPU te besparen.");
        m.put(BLOCK_ENTITY_DISTANCE,       "Blokentiteit Afstand (blokken)");
        m.put(BLOCK_ENTITY_DISTANCE_TT,    "Maximale afstand voor rendering van blokentiteiten.");
        m.put(ENHANCED_FRUSTUM,            "Verbeterd Frustum Culling");
        m.put(ENHANCED_FRUSTUM_TT,         "Sla entiteiten buiten het cameragebied agressiever over.");
        m.put(ENTITY_RENDER_DIST,          "Entiteit Weergaveafstand (blokken)");
        m.put(ENTITY_RENDER_DIST_TT,       "Verberg entiteiten buiten deze afstand. 0 = uitgeschakeld.");
        m.put(AUTO_ENTITY_CULLING,         "Automatisch Entiteit Culling");
        m.put(AUTO_ENTITY_CULLING_TT,      "Gebruik een veilige terugvalafstand als aangepaste afstand uitgeschakeld is.");
        m.put(AUTO_ENTITY_DIST,            "Auto Entiteit Afstand (blokken)");
        m.put(AUTO_ENTITY_DIST_TT,         "Terugvalafstand als handmatige weergaveafstand op 0 staat.");
        m.put(LIMIT_FPS_MENUS,             "FPS Begrenzen In Menu's");
        m.put(LIMIT_FPS_MENUS_TT,          "Verlaag FPS bij pauze/inventarisschermen om CPU te sparen.");
        m.put(MENU_FPS_LIMIT,              "Menu FPS Limiet");
        m.put(MENU_FPS_LIMIT_TT,           "Doel-FPS als een menu open is.");
        m.put(OPTIMIZE_UNFOCUSED,          "Optimaliseer Zonder Focus");
        m.put(OPTIMIZE_UNFOCUSED_TT,       "Begrens FPS als het spelvenster niet gefocust is (alt-tab).");
        m.put(UNFOCUSED_FPS_LIMIT,         "Ongefocust FPS Limiet");
        m.put(UNFOCUSED_FPS_LIMIT_TT,      "Doel-FPS als het Minecraft-venster niet gefocust is.");
        m.put(THROTTLE_CHUNK_UPDATES,      "Verre Chunk Updates Beperken");
        m.put(THROTTLE_CHUNK_UPDATES_TT,   "Verminder herbouwfrequentie van verre chunks.");
        m.put(CHUNK_THROTTLE_RADIUS,       "Chunk Beperkingsstraal");
        m.put(CHUNK_THROTTLE_RADIUS_TT,    "Chunks buiten deze straal krijgen minder herbouwbeurten.");
        m.put(MIN_CHUNK_INTERVAL,          "Min Chunk Interval (ms)");
        m.put(MIN_CHUNK_INTERVAL_TT,       "Minimale vertraging tussen chunk-herbouwen. Hoger = minder CPU.");
        m.put(STATS_LOG_INTERVAL,          "Statistieken Log Interval (seconden)");
        m.put(STATS_LOG_INTERVAL_TT,       "Hoe vaak LiteCPU besparingen logt. 0 = uitgeschakeld.");
        m.put(LANGUAGE_SELECT,             "Mod Taal");
        m.put(LANGUAGE_SELECT_TT,          "Kies de taal voor alle LiteCPU configuratielabels.");

        // The Language used as the TABLE key must match this builder. Putting the map under
        // another constant would replace that language's table and leave DUTCH falling back to
        // English through getOrDefault.
        TABLE.put(Language.DUTCH, m);
    }

    // ═══════════════════════════ German ═══════════════════════════════
    private static void buildGerman() {
        // German table, with the same keys as English. Its letters such as ä, ö, ü and ß are
        // ordinary Java string characters, so they display correctly only if the source is
        // compiled with the encoding it was saved in.
        Map<String, String> m = new HashMap<>();
        m.put(SCREEN_TITLE,                "LiteCPU Einstellungen");
        m.put(CAT_PARTICLES,               "Partikel");
        m.put(CAT_ADAPTIVE,                "Adaptive Leistung");
        m.put(CAT_COMPAT,                  "Kompatibilität");
        m.put(CAT_BLOCK_ENTITIES,          "Blockentitäten");
        m.put(CAT_ENTITIES,                "Entitäts-Rendering");
        m.put(CAT_FPS,                     "FPS-Begrenzung");
        m.put(CAT_CHUNKS,                  "Chunk-Rendering");
        m.put(CAT_STATS,                   "Statistiken");
        m.put(CAT_LANGUAGE,                "Sprache");

        // Particle and adaptive texts, kept in the same key order as the English table so that a
        // missing line stands out when the tables are compared.
        m.put(THROTTLE_PARTICLES,          "Partikel drosseln");
        m.put(THROTTLE_PARTICLES_TT,       "Neue Partikel unterdrücken, wenn zu viele aktiv sind.");
        m.put(MAX_PARTICLES,               "Max Partikel");
        m.put(MAX_PARTICLES_TT,            "Maximale aktive Partikel bevor Drosselung einsetzt.");
        m.put(THROTTLE_FACTOR,             "Drosselungsfaktor (0.0-1.0)");
        m.put(THROTTLE_FACTOR_TT,          "Anteil erlaubter Partikel bei Überschreitung. 0 = alle blockieren, 1 = alle erlauben.");
        m.put(CULL_DISTANT_PARTICLES,      "Entfernte Partikel ausblenden");
        m.put(CULL_DISTANT_PARTICLES_TT,   "Partikel weit von der Kamera nicht erzeugen. Großer FPS-Gewinn.");
        m.put(PARTICLE_CULL_DISTANCE,      "Partikel-Ausblendabstand (Blöcke)");
        m.put(PARTICLE_CULL_DISTANCE_TT,   "Partikel jenseits dieser Distanz werden nicht gerendert.");
        m.put(ADAPTIVE_PERFORMANCE,        "Adaptive Leistung");
        m.put(ADAPTIVE_PERFORMANCE_TT,     "Reduziert Qualität bei niedrigen FPS und erhöht sie wieder bei Erholung.");
        m.put(ADAPTIVE_TARGET_FPS,         "Adaptives Ziel-FPS");
        m.put(ADAPTIVE_TARGET_FPS_TT,      "Unterhalb dieser FPS wird Qualität aggressiver reduziert.");
        m.put(ADAPTIVE_RECOVERY_FPS,       "Adaptives Erholungs-FPS");
        m.put(ADAPTIVE_RECOVERY_FPS_TT,    "Oberhalb dieser FPS wird die Optimierung gelockert.");
        m.put(ADAPTIVE_MIN_SCALE,          "Adaptiver Mindestskalierung");
        m.put(ADAPTIVE_MIN_SCALE_TT,       "Niedrigste Skalierung, die LiteCPU bei hoher Last verwenden darf.");
        m.put(ADAPTIVE_MIN_PARTICLES,      "Adaptive Min-Partikel");
        m.put(ADAPTIVE_MIN_PARTICLES_TT,   "Mindestanzahl Partikel bei schweren Szenen.");
        m.put(ADAPTIVE_MIN_PART_DIST,      "Adaptive Min-Partikeldistanz");
        m.put(ADAPTIVE_MIN_PART_DIST_TT,   "Kleinste Partikel-Ausblenddistanz, die LiteCPU nutzen darf.");
        m.put(ADAPTIVE_MIN_ENTITY_DIST,    "Adaptive Min-Entitätsdistanz");
        m.put(ADAPTIVE_MIN_ENTITY_DIST_TT, "Kleinste Entitäts-Renderdistanz bei niedrigen FPS.");
        m.put(ADAPTIVE_MIN_BE_DIST,        "Adaptive Min-Blockentitätsdistanz");
        m.put(ADAPTIVE_MIN_BE_DIST_TT,     "Kleinste Blockentitäts-Renderdistanz unter Druck.");
        m.put(ADAPTIVE_CHUNK_BOOST,        "Adaptiver Chunk-Boost (ms)");
        m.put(ADAPTIVE_CHUNK_BOOST_TT,     "Zusätzliche Verzögerung beim Chunk-Neuaufbau bei FPS-Einbrüchen.");

        // Compatibility labels. The tooltips state the conditions in the same order as the English
        // ones, naming VulkanMod and Particle Core unchanged.
        m.put(FORCE_PARTICLE_HOOKS,        "Partikel-Hooks mit Compat-Mods erzwingen");
        m.put(FORCE_PARTICLE_HOOKS_TT,     "Unsicher. Deaktiviert Partikel-Hooks wenn VulkanMod oder Particle Core aktiv ist.");
        m.put(FORCE_CHUNK_THROTTLE,        "Chunk-Drosselung mit VulkanMod erzwingen");
        m.put(FORCE_CHUNK_THROTTLE_TT,     "Unsicher. Deaktiviert Chunk-Drosselung wenn VulkanMod aktiv ist.");
        m.put(CULL_BLOCK_ENTITIES,         "Entfernte Blockentitäten ausblenden");
        m.put(CULL_BLOCK_ENTITIES_TT,      "Weit entfernte Kisten und Schilder nicht rendern.");
        m.put(BLOCK_ENTITY_DISTANCE,       "Blockentitäts-Distanz (Blöcke)");
        m.put(BLOCK_ENTITY_DISTANCE_TT,    "Maximale Renderdistanz für Blockentitäten.");
        m.put(ENHANCED_FRUSTUM,            "Verbessertes Frustum-Culling");
        m.put(ENHANCED_FRUSTUM_TT,         "Entitäten außerhalb des Kamerablickfelds aggressiver ausblenden.");
        m.put(ENTITY_RENDER_DIST,          "Entitäts-Renderdistanz (Blöcke)");
        m.put(ENTITY_RENDER_DIST_TT,       "Entitäten jenseits dieser Distanz verstecken. 0 = deaktiviert.");
        m.put(AUTO_ENTITY_CULLING,         "Automatisches Entitäts-Culling");
        m.put(AUTO_ENTITY_CULLING_TT,      "Sicherheitsdistanz nutzen wenn benutzerdefinierte Distanz deaktiviert.");
        m.put(AUTO_ENTITY_DIST,            "Auto Entitätsdistanz (Blöcke)");
        m.put(AUTO_ENTITY_DIST_TT,         "Rückfalldistanz wenn Renderdistanz auf 0 gesetzt ist.");
        m.put(LIMIT_FPS_MENUS,             "FPS in Menüs begrenzen");
        m.put(LIMIT_FPS_MENUS_TT,          "FPS in Pause-/Inventarmenüs reduzieren.");
        m.put(MENU_FPS_LIMIT,              "Menü-FPS-Limit");
        m.put(MENU_FPS_LIMIT_TT,           "Ziel-FPS wenn ein Menü geöffnet ist.");
        m.put(OPTIMIZE_UNFOCUSED,          "Optimieren wenn nicht fokussiert");
        m.put(OPTIMIZE_UNFOCUSED_TT,       "FPS begrenzen wenn Minecraft-Fenster nicht fokussiert ist.");
        m.put(UNFOCUSED_FPS_LIMIT,         "Unfokussiertes FPS-Limit");
        m.put(UNFOCUSED_FPS_LIMIT_TT,      "Ziel-FPS wenn das Minecraft-Fenster nicht fokussiert ist.");
        m.put(THROTTLE_CHUNK_UPDATES,      "Entfernte Chunk-Updates drosseln");
        m.put(THROTTLE_CHUNK_UPDATES_TT,   "Neuaufbau-Häufigkeit ferner Chunks reduzieren.");
        m.put(CHUNK_THROTTLE_RADIUS,       "Chunk-Drosselungsradius");
        m.put(CHUNK_THROTTLE_RADIUS_TT,    "Chunks jenseits dieses Radius werden seltener neu aufgebaut.");
        m.put(MIN_CHUNK_INTERVAL,          "Minimales Chunk-Interval (ms)");
        m.put(MIN_CHUNK_INTERVAL_TT,       "Mindestwartezeit zwischen Chunk-Neuaufbauten. Höher = weniger CPU.");
        m.put(STATS_LOG_INTERVAL,          "Statistik-Log-Intervall (Sekunden)");
        m.put(STATS_LOG_INTERVAL_TT,       "Wie oft LiteCPU Einsparungen protokolliert. 0 = deaktiviert.");
        m.put(LANGUAGE_SELECT,             "Mod Sprache");
        m.put(LANGUAGE_SELECT_TT,          "Sprache für alle LiteCPU-Konfigurationsbeschriftungen wählen.");

        // Stored under GERMAN, the constant whose name() fromCode matches for a code such as
        // "german".
        TABLE.put(Language.GERMAN, m);
    }

    // ═══════════════════════════ French ═══════════════════════════════
    private static void buildFrench() {
        // French table, with the same keys as English. Several tooltips are shorter than the
        // English ones; for instance, THROTTLE_FACTOR_TT leaves out what 0 and 1 mean, so the
        // French reader gets the range only from the label "(0.0-1.0)".
        Map<String, String> m = new HashMap<>();
        m.put(SCREEN_TITLE,                "Paramètres LiteCPU");
        m.put(CAT_PARTICLES,               "Particules");
        m.put(CAT_ADAPTIVE,                "Performance Adaptative");
        m.put(CAT_COMPAT,                  "Compatibilité");
        m.put(CAT_BLOCK_ENTITIES,          "Entités de Bloc");
        m.put(CAT_ENTITIES,                "Rendu des Entités");
        m.put(CAT_FPS,                     "Limitation FPS");
        m.put(CAT_CHUNKS,                  "Rendu des Chunks");
        m.put(CAT_STATS,                   "Statistiques");
        m.put(CAT_LANGUAGE,                "Langue");

        // Apostrophes such as in "l'optimisation" need no escaping because the Java literals are
        // in double quotes.
        m.put(THROTTLE_PARTICLES,          "Limiter les Particules");
        m.put(THROTTLE_PARTICLES_TT,       "Supprime les nouvelles particules quand trop sont actives.");
        m.put(MAX_PARTICLES,               "Max Particules");
        m.put(MAX_PARTICLES_TT,            "Maximum de particules avant activation de la limitation.");
        m.put(THROTTLE_FACTOR,             "Facteur de Limitation (0.0-1.0)");
        m.put(THROTTLE_FACTOR_TT,          "Fraction de particules autorisées si au-dessus de la limite.");
        m.put(CULL_DISTANT_PARTICLES,      "Masquer Particules Lointaines");
        m.put(CULL_DISTANT_PARTICLES_TT,   "Ne pas générer les particules éloignées de la caméra.");
        m.put(PARTICLE_CULL_DISTANCE,      "Distance de Masquage Particules (blocs)");
        m.put(PARTICLE_CULL_DISTANCE_TT,   "Les particules au-delà de cette distance ne sont pas rendues.");
        m.put(ADAPTIVE_PERFORMANCE,        "Performance Adaptative");
        m.put(ADAPTIVE_PERFORMANCE_TT,     "Réduit dynamiquement la qualité quand les FPS baissent.");
        m.put(ADAPTIVE_TARGET_FPS,         "FPS Cible Adaptatif");
        m.put(ADAPTIVE_TARGET_FPS_TT,      "En dessous de ce FPS, LiteCPU réduit la qualité.");
        m.put(ADAPTIVE_RECOVERY_FPS,       "FPS de Récupération Adaptatif");
        m.put(ADAPTIVE_RECOVERY_FPS_TT,    "Au-dessus de ce FPS, LiteCPU relâche l'optimisation.");
        m.put(ADAPTIVE_MIN_SCALE,          "Échelle Minimale Adaptative");
        m.put(ADAPTIVE_MIN_SCALE_TT,       "Plus faible fraction utilisable sous forte charge.");
        m.put(ADAPTIVE_MIN_PARTICLES,      "Min Particules Adaptatif");
        m.put(ADAPTIVE_MIN_PARTICLES_TT,   "Plancher de particules lors de scènes lourdes.");
        m.put(ADAPTIVE_MIN_PART_DIST,      "Distance Min Particules Adaptative");
        m.put(ADAPTIVE_MIN_PART_DIST_TT,   "Plus petite distance de masquage autorisée.");
        m.put(ADAPTIVE_MIN_ENTITY_DIST,    "Distance Min Entités Adaptative");
        m.put(ADAPTIVE_MIN_ENTITY_DIST_TT, "Plus petite distance de rendu d'entités lors de bas FPS.");
        m.put(ADAPTIVE_MIN_BE_DIST,        "Distance Min Entités de Bloc Adaptative");
        m.put(ADAPTIVE_MIN_BE_DIST_TT,     "Plus petite distance de rendu d'entités de bloc sous pression.");
        m.put(ADAPTIVE_CHUNK_BOOST,        "Boost Chunk Adaptatif (ms)");
        m.put(ADAPTIVE_CHUNK_BOOST_TT,     "Délai supplémentaire de reconstruction de chunk lors de baisses FPS.");

        // Compatibility labels, with the two named mods left untranslated as in every other table.
        m.put(FORCE_PARTICLE_HOOKS,        "Forcer Hooks Particules Avec Mods Compat");
        m.put(FORCE_PARTICLE_HOOKS_TT,     "Dangereux. Désactive les hooks si VulkanMod ou Particle Core est chargé.");
        m.put(FORCE_CHUNK_THROTTLE,        "Forcer Limitation Chunk Avec VulkanMod");
        m.put(FORCE_CHUNK_THROTTLE_TT,     "Dangereux. Désactive la limitation de chunk si VulkanMod est chargé.");
        m.put(CULL_BLOCK_ENTITIES,         "Masquer Entités de Bloc Lointaines");
        m.put(CULL_BLOCK_ENTITIES_TT,      "Ne pas rendre les coffres et panneaux lointains.");
        m.put(BLOCK_ENTITY_DISTANCE,       "Distance Entités de Bloc (blocs)");
        m.put(BLOCK_ENTITY_DISTANCE_TT,    "Distance maximale de rendu des entités de bloc.");
        m.put(ENHANCED_FRUSTUM,            "Frustum Culling Amélioré");
        m.put(ENHANCED_FRUSTUM_TT,         "Masquer plus agressivement les entités hors du champ de vision.");
        m.put(ENTITY_RENDER_DIST,          "Distance de Rendu Entités (blocs)");
        m.put(ENTITY_RENDER_DIST_TT,       "Masquer entités au-delà. 0 = désactivé.");
        m.put(AUTO_ENTITY_CULLING,         "Culling Automatique Entités");
        m.put(AUTO_ENTITY_CULLING_TT,      "Utiliser distance de repli si distance personnalisée est désactivée.");
        m.put(AUTO_ENTITY_DIST,            "Distance Auto Entités (blocs)");
        m.put(AUTO_ENTITY_DIST_TT,         "Distance de repli quand la distance manuelle est à 0.");
        m.put(LIMIT_FPS_MENUS,             "Limiter FPS dans les Menus");
        m.put(LIMIT_FPS_MENUS_TT,          "Réduire FPS dans les menus pause/inventaire.");
        m.put(MENU_FPS_LIMIT,              "Limite FPS Menu");
        m.put(MENU_FPS_LIMIT_TT,           "FPS cible quand un menu est ouvert.");
        m.put(OPTIMIZE_UNFOCUSED,          "Optimiser Sans Focus");
        m.put(OPTIMIZE_UNFOCUSED_TT,       "Limiter FPS si la fenêtre Minecraft n'est pas au premier plan.");
        m.put(UNFOCUSED_FPS_LIMIT,         "Limite FPS Sans Focus");
        m.put(UNFOCUSED_FPS_LIMIT_TT,      "FPS cible quand la fenêtre n'est pas focalisée.");
        m.put(THROTTLE_CHUNK_UPDATES,      "Limiter Mises à Jour Chunk Lointains");
        m.put(THROTTLE_CHUNK_UPDATES_TT,   "Réduire la fréquence de reconstruction des chunks éloignés.");
        m.put(CHUNK_THROTTLE_RADIUS,       "Rayon de Limitation Chunk");
        m.put(CHUNK_THROTTLE_RADIUS_TT,    "Chunks au-delà de ce rayon sont reconstruits moins souvent.");
        m.put(MIN_CHUNK_INTERVAL,          "Intervalle Min Chunk (ms)");
        m.put(MIN_CHUNK_INTERVAL_TT,       "Délai minimal entre reconstructions de chunk. Plus haut = moins de CPU.");
        m.put(STATS_LOG_INTERVAL,          "Intervalle Log Statistiques (secondes)");
        m.put(STATS_LOG_INTERVAL_TT,       "Fréquence de journalisation de LiteCPU. 0 = désactivé.");
        m.put(LANGUAGE_SELECT,             "Langue du Mod");
        m.put(LANGUAGE_SELECT_TT,          "Choisir la langue pour tous les labels de config LiteCPU.");

        // Stored under FRENCH; a config value "french" in any letter case selects this map.
        TABLE.put(Language.FRENCH, m);
    }

    // ═══════════════════════════ Spanish ═══════════════════════════════
    private static void buildSpanish() {
        // Spanish table, with the same keys as English. Here MIN_CHUNK_INTERVAL_TT gives only the
        // minimum delay and omits the "higher = less CPU" note that appears in the English, Dutch,
        // German, French and Chinese texts.
        Map<String, String> m = new HashMap<>();
        m.put(SCREEN_TITLE,                "Configuración LiteCPU");
        m.put(CAT_PARTICLES,               "Partículas");
        m.put(CAT_ADAPTIVE,                "Rendimiento Adaptativo");
        m.put(CAT_COMPAT,                  "Compatibilidad");
        m.put(CAT_BLOCK_ENTITIES,          "Entidades de Bloque");
        m.put(CAT_ENTITIES,                "Renderizado de Entidades");
        m.put(CAT_FPS,                     "Límite de FPS");
        m.put(CAT_CHUNKS,                  "Renderizado de Chunks");
        m.put(CAT_STATS,                   "Estadísticas");
        m.put(CAT_LANGUAGE,                "Idioma");

        // Particle and adaptive texts. THROTTLE_FACTOR_TT, like the French one, does not spell out
        // the meaning of 0 and 1.
        m.put(THROTTLE_PARTICLES,          "Limitar Partículas");
        m.put(THROTTLE_PARTICLES_TT,       "Suprime nuevas partículas cuando hay demasiadas activas.");
        m.put(MAX_PARTICLES,               "Máx Partículas");
        m.put(MAX_PARTICLES_TT,            "Máximo de partículas activas antes de activar la limitación.");
        m.put(THROTTLE_FACTOR,             "Factor de Limitación (0.0-1.0)");
        m.put(THROTTLE_FACTOR_TT,          "Fracción de partículas permitidas al superar el límite.");
        m.put(CULL_DISTANT_PARTICLES,      "Ocultar Partículas Lejanas");
        m.put(CULL_DISTANT_PARTICLES_TT,   "Omitir partículas lejos de la cámara. Gran ganancia de FPS.");
        m.put(PARTICLE_CULL_DISTANCE,      "Distancia Ocultación Partículas (bloques)");
        m.put(PARTICLE_CULL_DISTANCE_TT,   "Las partículas más allá de esta distancia no se renderizan.");
        m.put(ADAPTIVE_PERFORMANCE,        "Rendimiento Adaptativo");
        m.put(ADAPTIVE_PERFORMANCE_TT,     "Reduce calidad dinámicamente cuando los FPS caen.");
        m.put(ADAPTIVE_TARGET_FPS,         "FPS Objetivo Adaptativo");
        m.put(ADAPTIVE_TARGET_FPS_TT,      "Por debajo de este FPS, LiteCPU reduce la calidad.");
        m.put(ADAPTIVE_RECOVERY_FPS,       "FPS de Recuperación Adaptativo");
        m.put(ADAPTIVE_RECOVERY_FPS_TT,    "Por encima de este FPS, LiteCPU relaja la optimización.");
        m.put(ADAPTIVE_MIN_SCALE,          "Escala Mínima Adaptativa");
        m.put(ADAPTIVE_MIN_SCALE_TT,       "Fracción más baja permitida bajo carga pesada.");
        m.put(ADAPTIVE_MIN_PARTICLES,      "Mín Partículas Adaptativo");
        m.put(ADAPTIVE_MIN_PARTICLES_TT,   "Mínimo de partículas en escenas pesadas.");
        m.put(ADAPTIVE_MIN_PART_DIST,      "Distancia Mín Partículas Adaptativa");
        m.put(ADAPTIVE_MIN_PART_DIST_TT,   "Menor distancia de ocultación de partículas permitida.");
        m.put(ADAPTIVE_MIN_ENTITY_DIST,    "Distancia Mín Entidades Adaptativa");
        m.put(ADAPTIVE_MIN_ENTITY_DIST_TT, "Menor distancia de renderizado de entidades en FPS bajos.");
        m.put(ADAPTIVE_MIN_BE_DIST,        "Distancia Mín Entidades Bloque Adaptativa");
        m.put(ADAPTIVE_MIN_BE_DIST_TT,     "Menor distancia de renderizado de entidades de bloque bajo presión.");
        m.put(ADAPTIVE_CHUNK_BOOST,        "Boost Chunk Adaptativo (ms)");
        m.put(ADAPTIVE_CHUNK_BOOST_TT,     "Retraso extra en reconstrucción de chunk durante caídas de FPS.");

        // Compatibility labels, following the same structure as the English texts, with VulkanMod
        // and Particle Core kept as names.
        m.put(FORCE_PARTICLE_HOOKS,        "Forzar Hooks Partículas Con Mods Compat");
        m.put(FORCE_PARTICLE_HOOKS_TT,     "Inseguro. Desactiva hooks si VulkanMod o Particle Core está cargado.");
        m.put(FORCE_CHUNK_THROTTLE,        "Forzar Limitación Chunk Con VulkanMod");
        m.put(FORCE_CHUNK_THROTTLE_TT,     "Inseguro. Desactiva limitación de chunk si VulkanMod está cargado.");
        m.put(CULL_BLOCK_ENTITIES,         "Ocultar Entidades de Bloque Lejanas");
        m.put(CULL_BLOCK_ENTITIES_TT,      "Omitir cofres y carteles lejanos para reducir carga de CPU.");
        m.put(BLOCK_ENTITY_DISTANCE,       "Distancia Entidades de Bloque (bloques)");
        m.put(BLOCK_ENTITY_DISTANCE_TT,    "Distancia máxima de renderizado de entidades de bloque.");
        m.put(ENHANCED_FRUSTUM,            "Frustum Culling Mejorado");
        m.put(ENHANCED_FRUSTUM_TT,         "Ocultar entidades fuera del campo de visión de forma más agresiva.");
        m.put(ENTITY_RENDER_DIST,          "Distancia Renderizado Entidades (bloques)");
        m.put(ENTITY_RENDER_DIST_TT,       "Ocultar entidades más allá. 0 = desactivado.");
        m.put(AUTO_ENTITY_CULLING,         "Culling Automático de Entidades");
        m.put(AUTO_ENTITY_CULLING_TT,      "Usar distancia de respaldo si la distancia personalizada está desactivada.");
        m.put(AUTO_ENTITY_DIST,            "Distancia Auto Entidades (bloques)");
        m.put(AUTO_ENTITY_DIST_TT,         "Distancia de respaldo cuando la distancia manual es 0.");
        m.put(LIMIT_FPS_MENUS,             "Limitar FPS en Menús");
        m.put(LIMIT_FPS_MENUS_TT,          "Reducir FPS en pantallas de pausa/inventario.");
        m.put(MENU_FPS_LIMIT,              "Límite FPS en Menú");
        m.put(MENU_FPS_LIMIT_TT,           "FPS objetivo cuando un menú está abierto.");
        m.put(OPTIMIZE_UNFOCUSED,          "Optimizar Sin Foco");
        m.put(OPTIMIZE_UNFOCUSED_TT,       "Limitar FPS si la ventana de Minecraft no está enfocada.");
        m.put(UNFOCUSED_FPS_LIMIT,         "Límite FPS Sin Foco");
        m.put(UNFOCUSED_FPS_LIMIT_TT,      "FPS objetivo cuando la ventana no está enfocada.");
        m.put(THROTTLE_CHUNK_UPDATES,      "Limitar Actualizaciones Chunk Lejanos");
        m.put(THROTTLE_CHUNK_UPDATES_TT,   "Reducir frecuencia de reconstrucción de chunks lejanos.");
        m.put(CHUNK_THROTTLE_RADIUS,       "Radio de Limitación Chunk");
        m.put(CHUNK_THROTTLE_RADIUS_TT,    "Chunks más allá de este radio se reconstruyen menos.");
        m.put(MIN_CHUNK_INTERVAL,          "Intervalo Mín Chunk (ms)");
        m.put(MIN_CHUNK_INTERVAL_TT,       "Retraso mínimo entre reconstrucciones de chunk.");
        m.put(STATS_LOG_INTERVAL,          "Intervalo Log Estadísticas (segundos)");
        m.put(STATS_LOG_INTERVAL_TT,       "Frecuencia de registro de LiteCPU. 0 = desactivado.");
        m.put(LANGUAGE_SELECT,             "Idioma del Mod");
        m.put(LANGUAGE_SELECT_TT,          "Elige el idioma para todas las etiquetas de configuración de LiteCPU.");

        // Stored under SPANISH; the selector reaches this table through fromIndex(4).
        TABLE.put(Language.SPANISH, m);
    }

    // ═══════════════════════════ Chinese ═══════════════════════════════
    private static void buildChinese() {
        // Chinese table, with the same keys as English. It uses full-width punctuation such as （ ）
        // and ，, and keeps names like LiteCPU, VulkanMod and Particle Core in Latin script. Like
        // the German letters, these characters depend on the source being compiled with its saved
        // encoding.
        Map<String, String> m = new HashMap<>();
        m.put(SCREEN_TITLE,                "LiteCPU 设置");
        // Category headings. As in the other tables, CAT_ADAPTIVE and ADAPTIVE_PERFORMANCE below
        // share the same text.
        m.put(CAT_PARTICLES,               "粒子");
        m.put(CAT_ADAPTIVE,                "自适应性能");
        m.put(CAT_COMPAT,                  "兼容性");
        m.put(CAT_BLOCK_ENTITIES,          "方块实体");
        m.put(CAT_ENTITIES,                "实体渲染");
        m.put(CAT_FPS,                     "帧率限制");
        m.put(CAT_CHUNKS,                  "区块渲染");
        m.put(CAT_STATS,                   "统计");
        m.put(CAT_LANGUAGE,                "语言");

        // Particle and adaptive texts. These keep the fuller English wording, for example the 0/1
        // meaning of the throttle factor and the smoothed-FPS detail of the target threshold.
        m.put(THROTTLE_PARTICLES,          "限制粒子");
        m.put(THROTTLE_PARTICLES_TT,       "当活跃粒子过多时，抑制新粒子的生成。");
        m.put(MAX_PARTICLES,               "最大粒子数");
        m.put(MAX_PARTICLES_TT,            "触发限制前允许的最大活跃粒子数。");
        m.put(THROTTLE_FACTOR,             "限制系数 (0.0-1.0)");
        m.put(THROTTLE_FACTOR_TT,          "超出限制时允许的粒子比例。0=全部阻止，1=全部允许。");
        m.put(CULL_DISTANT_PARTICLES,      "剔除远处粒子");
        m.put(CULL_DISTANT_PARTICLES_TT,   "跳过生成远离摄像机的粒子，在繁忙场景中大幅提升帧率。");
        m.put(PARTICLE_CULL_DISTANCE,      "粒子剔除距离（方块）");
        m.put(PARTICLE_CULL_DISTANCE_TT,   "超过此距离的粒子在渲染前被丢弃。");
        m.put(ADAPTIVE_PERFORMANCE,        "自适应性能");
        m.put(ADAPTIVE_PERFORMANCE_TT,     "帧率下降时动态收紧粒子和渲染预算，恢复后放宽。");
        m.put(ADAPTIVE_TARGET_FPS,         "自适应目标帧率");
        m.put(ADAPTIVE_TARGET_FPS_TT,      "平滑帧率低于此值时，LiteCPU 开始更激进地降低质量。");
        m.put(ADAPTIVE_RECOVERY_FPS,       "自适应恢复帧率");
        m.put(ADAPTIVE_RECOVERY_FPS_TT,    "帧率超过此值时，LiteCPU 开始放宽激进优化。");
        m.put(ADAPTIVE_MIN_SCALE,          "自适应最低缩放");
        m.put(ADAPTIVE_MIN_SCALE_TT,       "高负载下 LiteCPU 允许回退到的最低预算比例。");
        m.put(ADAPTIVE_MIN_PARTICLES,      "自适应最小粒子数");
        m.put(ADAPTIVE_MIN_PARTICLES_TT,   "自适应性能激活时繁重场景使用的粒子下限。");
        m.put(ADAPTIVE_MIN_PART_DIST,      "自适应最小粒子距离");
        m.put(ADAPTIVE_MIN_PART_DIST_TT,   "尝试恢复帧率时允许使用的最小粒子剔除距离。");
        m.put(ADAPTIVE_MIN_ENTITY_DIST,    "自适应最小实体距离");
        m.put(ADAPTIVE_MIN_ENTITY_DIST_TT, "低帧率时 LiteCPU 允许使用的最小实体渲染距离。");
        m.put(ADAPTIVE_MIN_BE_DIST,        "自适应最小方块实体距离");
        m.put(ADAPTIVE_MIN_BE_DIST_TT,     "压力下 LiteCPU 允许使用的最小方块实体渲染距离。");
        m.put(ADAPTIVE_CHUNK_BOOST,        "自适应区块提升 (ms)");
        m.put(ADAPTIVE_CHUNK_BOOST_TT,     "帧率下降时 LiteCPU 可额外增加的区块重建延迟。");

        // Compatibility and rendering texts. The entity distance tooltip keeps the English note
        // that 0 falls back to the vanilla distance.
        m.put(FORCE_PARTICLE_HOOKS,        "强制兼容模组的粒子钩子");
        m.put(FORCE_PARTICLE_HOOKS_TT,     "不安全。关闭时，若加载了 VulkanMod 或 Particle Core，粒子钩子将被禁用。");
        m.put(FORCE_CHUNK_THROTTLE,        "强制与 VulkanMod 的区块限制");
        m.put(FORCE_CHUNK_THROTTLE_TT,     "不安全。关闭时，若加载了 VulkanMod，区块更新限制将被禁用。");
        m.put(CULL_BLOCK_ENTITIES,         "剔除远处方块实体");
        m.put(CULL_BLOCK_ENTITIES_TT,      "跳过渲染远处的箱子、告示牌等方块实体，减少 CPU 和绘制开销。");
        m.put(BLOCK_ENTITY_DISTANCE,       "方块实体距离（方块）");
        m.put(BLOCK_ENTITY_DISTANCE_TT,    "大多数方块实体的最大渲染距离，降低可提升繁忙基地的帧率。");
        m.put(ENHANCED_FRUSTUM,            "增强视锥体剔除");
        m.put(ENHANCED_FRUSTUM_TT,         "更激进地跳过渲染摄像机视野之外的实体。");
        m.put(ENTITY_RENDER_DIST,          "实体渲染距离（方块）");
        m.put(ENTITY_RENDER_DIST_TT,       "隐藏超过此距离的实体。0=禁用（使用原版距离）。");
        m.put(AUTO_ENTITY_CULLING,         "自动实体距离剔除");
        m.put(AUTO_ENTITY_CULLING_TT,      "自定义实体距离禁用时使用安全的回退剔除距离。");
        m.put(AUTO_ENTITY_DIST,            "自动实体距离（方块）");
        m.put(AUTO_ENTITY_DIST_TT,         "手动渲染距离设为 0 时使用的回退实体距离。");
        m.put(LIMIT_FPS_MENUS,             "在菜单中限制帧率");
        m.put(LIMIT_FPS_MENUS_TT,          "在暂停/物品栏界面降低帧率以节省 CPU。");
        m.put(MENU_FPS_LIMIT,              "菜单帧率限制");
        m.put(MENU_FPS_LIMIT_TT,           "菜单/界面打开时的目标帧率。");
        m.put(OPTIMIZE_UNFOCUSED,          "失去焦点时优化");
        m.put(OPTIMIZE_UNFOCUSED_TT,       "游戏窗口失去焦点时（如 Alt+Tab）限制帧率。");
        m.put(UNFOCUSED_FPS_LIMIT,         "失焦帧率限制");
        m.put(UNFOCUSED_FPS_LIMIT_TT,      "Minecraft 窗口失去焦点时的目标帧率。");
        m.put(THROTTLE_CHUNK_UPDATES,      "限制远处区块更新");
        m.put(THROTTLE_CHUNK_UPDATES_TT,   "降低距摄像机较远区块的网格重建频率。");
        m.put(CHUNK_THROTTLE_RADIUS,       "区块限制半径");
        m.put(CHUNK_THROTTLE_RADIUS_TT,    "超过此半径（区块数）的区块将减少网格重建次数。");
        m.put(MIN_CHUNK_INTERVAL,          "最小区块更新间隔 (ms)");
        m.put(MIN_CHUNK_INTERVAL_TT,       "远处区块网格重建之间的最小延迟。越高 CPU 消耗越低，视觉更新越慢。");
        m.put(STATS_LOG_INTERVAL,          "统计日志间隔（秒）");
        m.put(STATS_LOG_INTERVAL_TT,       "LiteCPU 向控制台记录节省数据的频率。0=禁用。");
        m.put(LANGUAGE_SELECT,             "模组语言");
        m.put(LANGUAGE_SELECT_TT,          "选择所有 LiteCPU 配置标签使用的语言。");

        // The last table registered. Once this returns, the static initializer is done and TABLE
        // holds a map for every Language constant.
        TABLE.put(Language.CHINESE, m);
    }
}
