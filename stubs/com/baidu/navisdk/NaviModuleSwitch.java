// Stand-in for the Baidu navigation SDK (not served): records which module ids are switched on.
package com.baidu.navisdk;

import java.util.HashSet;
import java.util.Set;

public class NaviModuleSwitch {
    private static final Set<Integer> enabledModules = new HashSet<>();

    public static synchronized void enableModule(int moduleId) {
        enabledModules.add(moduleId);
    }

    public static synchronized void disableModule(int moduleId) {
        enabledModules.remove(moduleId);
    }

    public static void setModuleEnabled(int moduleId, boolean enabled) {
        if (enabled) {
            enableModule(moduleId);
        } else {
            disableModule(moduleId);
        }
    }

    public static synchronized boolean isModuleEnabled(int moduleId) {
        return enabledModules.contains(moduleId);
    }
}
