// Stand-in for Paper's API: a command declared in plugin.yml.
package org.bukkit.command;

public class Command {
}
