// Stand-in for the event of an entity taking damage.
package org.bukkit.event.entity;

public class EntityDamageEvent {
	public enum DamageCause { FALL }

	Object entity;
	DamageCause cause;
	public boolean cancelled;

	public EntityDamageEvent(Object entity, DamageCause cause) { this.entity = entity; this.cause = cause; }
	public Object getEntity() { return entity; }
	public DamageCause getCause() { return cause; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
