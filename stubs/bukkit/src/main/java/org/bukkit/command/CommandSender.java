// Stand-in for whoever can send a Bukkit command.
package org.bukkit.command;

public interface CommandSender {}
