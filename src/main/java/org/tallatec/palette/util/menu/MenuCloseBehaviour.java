/*
 * Declares one callback, onClose, that implementations fill in with what to do for a given player.
 */
package org.tallatec.palette.util.menu;

import org.bukkit.entity.Player;

public interface MenuCloseBehaviour {

	public void onClose(Player player);

}
