// Stand-in for Bukkit's game modes.
package org.bukkit;

public enum GameMode { SURVIVAL, CREATIVE }
