/*
 * Trove object procedure typed for RubixPlayer; returning false stops the iteration.
 */
package fr.fentania.rubix.engine.system.procedure;

import fr.fentania.rubix.engine.entity.RubixPlayer;

public interface RubixPlayerProcedure extends RubixProcedure<RubixPlayer> {

	@Override
	public boolean execute(RubixPlayer value);

}
