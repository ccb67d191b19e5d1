// Stand-in for a dropped item.
package org.bukkit.entity;

public interface Item {}
