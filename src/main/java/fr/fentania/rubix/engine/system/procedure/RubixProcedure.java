/*
 * Generic Trove iteration callback; execute returns false to stop visiting values.
 */
package fr.fentania.rubix.engine.system.procedure;

import gnu.trove.procedure.TObjectProcedure;

public interface RubixProcedure<T> extends TObjectProcedure<T> {

	@Override
	public boolean execute(T value);

}
