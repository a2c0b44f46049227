// Stand-in for the game start under tests: boots Fabric Loader's stand-in before any test class loads.
package com.quaverix;

import net.fabricmc.loader.impl.launch.knot.KnotClient;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public class GameBoot implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        // Runs once per launcher session, before any test class loads, so game classes are loaded
        // with the mod's mixins applied.
        KnotClient.boot();
    }
}
