package com.ixrorel.lite_cpu.client;

import com.ixrorel.lite_cpu.config.LiteCpuConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu entrypoint: opens the LiteCPU config screen from the mod list.
 */
public class LiteCpuModMenu implements ModMenuApi {

    /**
     * Mod Menu calls this with its own screen as the parent, and the built screen keeps that
     * parent.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return LiteCpuConfigScreen::build;
    }
}
