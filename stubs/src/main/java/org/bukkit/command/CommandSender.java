// Stand-in for Paper's API: whoever sends a command; messages reach it as an Adventure audience.
package org.bukkit.command;

import net.kyori.adventure.audience.Audience;

public interface CommandSender extends Audience {
}
