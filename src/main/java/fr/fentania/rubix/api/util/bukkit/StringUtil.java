package fr.fentania.rubix.api.util.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {

	private static final Pattern FORMAT = Pattern.compile("@(&[0-9a-k]|[0-9])");
	private static final Pattern COLORS = Pattern.compile("(?i)&([a-k0-9])");
	private static final Pattern UNDO_COLORS = Pattern.compile("(?i)§([a-k0-9])");

	/**
	 * Color simple to color Bukkit API.
	 * 
	 * @param toColor
	 * 		the original string with &.
	 * @return String cool !
	 */
	public static String color(String toColor) {
		// The match ignores case, so "&aHi" becomes "§aHi".
		return COLORS.matcher(toColor).replaceAll("§$1");
	}
	
	/**
	 * UnColor simple to color Bukkit API.
	 * 
	 * @param toSimple
	 * 		the original string with §
	 * @return String cool !
	 */
	public static String undoColor(String toSimple) {
		return UNDO_COLORS.matcher(toSimple).replaceAll("&$1");
	}

	public static String format( String raw , String... arguments )
	{
		Matcher match = FORMAT.matcher(raw);
		StringBuffer buffer = new StringBuffer(256);

		while (match.find())
		{
			String replacement = match.group(1);
			
			if (replacement.startsWith("&"))
			{
				replacement = replacement.replace('&', '§');
			}
			else
			{
				try
				{
					replacement = arguments[Integer.parseInt(replacement)];
				}
				catch (ArrayIndexOutOfBoundsException ignored)
				{
					// An index past the arguments skips appendReplacement, so the "@n" text is
					// kept as written.
					continue;
				}
			}

			match.appendReplacement(buffer, Matcher.quoteReplacement(replacement));
		}

		match.appendTail(buffer);

		return buffer.toString();
	}
}
