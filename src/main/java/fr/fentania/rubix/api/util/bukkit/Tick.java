package fr.fentania.rubix.api.util.bukkit;

public class Tick {

	public static final int UNIT = 20;

	/**
	 * 1 second is 20 ticks in minecraft.
	 * 
	 * @param second
	 * 		quantity of second
	 * @return quantity of tick
	 */
	public static int secondToTick( int second )
	{
		// For example, 3 seconds gives 60 ticks.
		return second * UNIT;
	}

}
