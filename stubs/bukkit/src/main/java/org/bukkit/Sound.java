// Stand-in for Bukkit's sounds.
package org.bukkit;

public enum Sound { ENDERDRAGON_WINGS, CREEPER_DEATH }
