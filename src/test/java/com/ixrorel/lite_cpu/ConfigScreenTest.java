/*
 * Opens the Cloth Config screen through the modmenu entrypoint, as Mod Menu would, and checks its
 * title, parent and category order. It also checks that saving writes the file and replaces the
 * loaded config, that the chosen language labels the next screen, and that an out-of-range value
 * makes save fail without touching the file or the config.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.config.LiteCpuTranslation;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    /**
     * Any screen serves as the parent; the test only checks that the config screen keeps it.
     */
    private final Screen parent = new Screen(Component.literal("Mods")) {
    };

    @BeforeEach
    void setUp() throws Exception {
        Host.reset();
    }

    /** Opens the screen the way Mod Menu does, through the loader's modmenu entrypoint. */
    private ClothConfigScreen open() {
        // Exactly one modmenu entrypoint is expected, the mod's own, and its factory builds a
        // ClothConfigScreen.
        List<ModMenuApi> apis = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class);
        assertEquals(1, apis.size());
        return (ClothConfigScreen) apis.get(0).getModConfigScreenFactory().create(parent);
    }

    @Test
    void savingWritesEveryEntryAndReloads() throws Exception {
        LiteCpuConfig before = LiteCpuConfig.get();
        ClothConfigScreen screen = open();

        assertSame(parent, screen.getParent());
        // After reset the labels are English, so entries are found by their English text.
        assertEquals("LiteCPU Settings", screen.getTitle().getString());
        List<String> categories = screen.getCategories().stream()
                .map(category -> category.getCategoryKey().getString()).toList();
        assertEquals(List.of("Language", "Particles", "Adaptive Performance", "Compatibility", "Block Entities",
                "Entity Rendering", "FPS Limiting", "Chunk Rendering", "Statistics"), categories);

        // Entries are looked up by their displayed label, and the caller supplies the value type.
        screen.<Double>getEntry("Throttle Factor (0.0-1.0)").setValue(0.5);
        screen.<Integer>getEntry("Max Particles").setValue(900);
        assertTrue(screen.save());

        String file = Files.readString(Host.configFile());
        assertTrue(file.contains("\"particleThrottleFactor\": 0.5") && file.contains("\"maxParticles\": 900"), file);
        // Saving reloads: a new config object replaces the one read before, so a reference held
        // from earlier goes stale.
        assertNotSame(before, LiteCpuConfig.get());
        assertEquals(0.5, LiteCpuConfig.get().particleThrottleFactor);
        assertEquals(900, LiteCpuConfig.get().maxParticles);
    }

    @Test
    void chosenLanguageLabelsTheNextScreen() {
        ClothConfigScreen screen = open();
        screen.<LiteCpuTranslation.Language>getEntry("Mod Language").setValue(LiteCpuTranslation.Language.GERMAN);
        assertTrue(screen.save());

        // The language is read when a screen is built, so only a newly opened screen shows German;
        // its first category is the language one, and that category's first entry shows the chosen
        // language's own name.
        ConfigCategory first = open().getCategories().get(0);
        assertEquals("Sprache", first.getCategoryKey().getString());
        assertEquals("Deutsch", first.getEntries().get(0).getDisplayedValue().getString());
    }

    @Test
    void aThrottleFactorOutOfBoundsIsRefused() throws Exception {
        ClothConfigScreen screen = open();
        screen.<Double>getEntry("Throttle Factor (0.0-1.0)").setValue(1.5);
        // A valid value set alongside the bad one is not saved either.
        screen.<Integer>getEntry("Max Particles").setValue(900);
        String file = Files.readString(Host.configFile());

        assertFalse(screen.save());
        // The file stays byte for byte as it was, and the loaded defaults remain.
        assertEquals(file, Files.readString(Host.configFile()));
        assertEquals(0.25, LiteCpuConfig.get().particleThrottleFactor);
        assertEquals(500, LiteCpuConfig.get().maxParticles);
    }
}
