/*
 * Checks LiteCpuTranslation against the language code in the config. Codes match in any case, and
 * index and language map both ways in the order of getLanguageNames. Unknown codes, null and
 * out-of-range indices fall back to English, and an unknown key falls back to the key itself.
 */
package com.ixrorel.lite_cpu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ixrorel.lite_cpu.config.LiteCpuConfig;
import com.ixrorel.lite_cpu.config.LiteCpuTranslation;
import com.ixrorel.lite_cpu.config.LiteCpuTranslation.Language;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TranslationTest {
    private LiteCpuConfig cfg;

    @BeforeEach
    void setUp() throws Exception {
        cfg = Host.reset();
    }

    @Test
    void labelsFollowTheConfiguredLanguage() {
        // Each language's own name, in index order.
        assertArrayEquals(new String[] {"English", "Nederlands", "Deutsch", "Français", "Español", "中文"},
                LiteCpuTranslation.getLanguageNames());

        cfg.modLanguage = "french";
        assertEquals(Language.FRENCH, Language.fromCode(cfg.modLanguage));
        // French sits at index 3 in that list.
        assertEquals(3, LiteCpuTranslation.currentIndex());
        assertEquals(Language.FRENCH, LiteCpuTranslation.fromIndex(3));
        assertEquals("Particules", LiteCpuTranslation.get(LiteCpuTranslation.CAT_PARTICLES));

        cfg.modLanguage = "CHINESE";
        // "CHINESE" in capitals works as well as the lower-case "french".
        assertEquals("模组语言", LiteCpuTranslation.get(LiteCpuTranslation.LANGUAGE_SELECT));
    }

    @Test
    void unknownCodesAndKeysFallBack() {
        // A display name or an unknown code is not a language code: English.
        cfg.modLanguage = "Deutsch";
        assertEquals(0, LiteCpuTranslation.currentIndex());
        assertEquals("Particles", LiteCpuTranslation.get(LiteCpuTranslation.CAT_PARTICLES));
        assertEquals(Language.ENGLISH, Language.fromCode(null));
        // Index 6 is one past the last language.
        assertEquals(Language.ENGLISH, LiteCpuTranslation.fromIndex(6));
        assertEquals(Language.ENGLISH, LiteCpuTranslation.fromIndex(-1));

        // A key no language holds shows as itself.
        cfg.modLanguage = "DUTCH";
        // The fallback holds for a language other than English too.
        assertEquals("no_such_key.tt", LiteCpuTranslation.get("no_such_key.tt"));
    }
}
