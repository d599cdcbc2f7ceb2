/*
 * Pair of hooks for a component's enable and disable phases.
 */
package fr.fentania.rubix.engine.util;

public interface BiSetup {

	void setupEnable();
	void setupDisable();

}
