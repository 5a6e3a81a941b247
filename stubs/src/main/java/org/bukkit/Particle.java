// Stand-in for Paper's API: the particle of the follow trail.
package org.bukkit;

public enum Particle {
    END_ROD
}
