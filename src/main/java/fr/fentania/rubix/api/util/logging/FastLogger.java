package fr.fentania.rubix.api.util.logging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Parts gather with add and are joined after the prefix when info, severe or warning runs.
 */
public class FastLogger {
	
	private Logger logger;
	private String prefix;
	private List<String> cached;
	
	/**
	 * Class simple & fonctionnal pour logger.
	 * 
	 * @param name Nom du logger
	 */
	public FastLogger( String name ) 
	{
		// All instances write to the shared "Minecraft" logger.
		this.logger = Logger.getLogger("Minecraft");
		this.prefix = name;
		this.cached = new ArrayList<String>(16);
	}
	
	/**
	 * Ajouter des String & co au logger.
	 * 
	 * @param el Element a ajouter
	 * @return FastLogger
	 */
	public FastLogger add( Object el )
	{
		// String.valueOf turns a null element into "null".
		this.cached.add(String.valueOf(el));
		
		return this;
	}
	
	/**
	 * Execute l'action informatif.
	 */
	public void info()
	{
		this.logger.info(this.process());
	}
	
	/**
	 * Execute l'action severe.
	 */
	public void severe()
	{
		this.logger.severe(this.process());
	}
	
	/**
	 * Execute l'action warning.
	 */
	public void warning()
	{
		this.logger.warning(this.process());
	}
	
	/**
	 * Recuperer le prefix du logger
	 * 
	 * @return String, prefix.
	 */
	public String getPrefix() 
	{
		return this.prefix;
	}
	
	/**
	 * Netoyer le logger, enlever les data.
	 */
	public void clear()
	{
		this.cached.clear();
		// After clear the logger is null, so a later info, severe or warning throws
		// NullPointerException.
		this.logger = null;
		this.prefix = null;		
	}
	
	/**
	 * Processer le logger.
	 * 
	 * @return String
	 */
	private String process()
	{
		StringBuilder builder = new StringBuilder(256);
		Iterator<String> it = this.cached.iterator(); 
		// Append 
		builder.append(this.prefix);
		// Each part is removed as it is appended, so the next message starts empty.
		while (it.hasNext())
		{
			builder.append(it.next());
			// Supprimer l'element
			it.remove();
		}
		
		return builder.toString();
	}
	
}
