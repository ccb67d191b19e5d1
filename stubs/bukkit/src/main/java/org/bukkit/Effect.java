// Stand-in for Bukkit's particle effects.
package org.bukkit;

public enum Effect { CLOUD, LARGE_SMOKE }
