package fr.fentania.rubix.api.util.regex;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Simple class to manage regex quickly and easily by users 
 * 
 */
public class FactoryMatcher
{
    private char prefix;
    private Pattern pattern;
    private Map<String, PatternExecutor> factory;

    public FactoryMatcher()
    {
        this('@');
    }

    public FactoryMatcher( char prefix )
    {
        this.prefix = prefix;
        // Keys compare without case, so "Name" and "name" are one entry. Registering again
        // replaces the executor.
        this.factory = new TreeMap<String, PatternExecutor>(String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * register element into factory.
     * 
     * @param pattern regex
     * @param replacement replacement of regex
     */
    public void register( String pattern, final String replacement )
    {
        // This executor ignores the data and always returns the fixed text.
        register(pattern, new PatternExecutor<Object>() {

            @Override
            public String replace(Object data)
            {
                return replacement;
            }
        });
    }

    /**
     * register element into factory.
     * 
     * @param pattern regex
     * @param executor custom replacement with data
     */
    public void register( String pattern, PatternExecutor executor )
    {
        // The pattern is not rebuilt here. calculate must run before replaceAll can see a new key.
        this.factory.put(pattern, executor);
    }

    /**
     * unregister element from pattern into factory.
     * 
     * @param pattern regex
     */
    public void unregister( String pattern )
    {
        unregister(pattern, true);
    }

    /**
     * unregister element from pattern into factory.
     * 
     * @param pattern regex
     * @param calculate need recalculate factory, else don't.
     */
    public void unregister( String pattern, boolean calculate )
    {
        this.factory.remove(pattern);
        if (calculate)
        {
            // Pass false to remove several keys, then call calculate once.
            calculate();
        }
    }

    /**
     * clear all pattern & factory.
     */
    public void clear()
    {
        this.factory.clear();
        this.pattern = null;
    }

    /**
     * replace and generate new string
     * 
     * @param input string to replace
     * @return new string
     */
    public String replaceAll( String input )
    {
        return replaceAll(input, null);
    }

    /**
     * replace and generate new string with data
     * 
     * @param input string to replace
     * @param data object to use in executor for process data
     * @return new string
     */
    public String replaceAll( String input, Object data )
    {
        // The pattern is null until calculate has run, and again after clear. replaceAll then
        // throws NullPointerException.
        Matcher match = this.pattern.matcher(input);
        StringBuffer buffer = new StringBuffer(256);
        PatternExecutor executor;

        while (match.find())
        {
            // The lookup uses the matched text. A key with regex metacharacters only finds its
            // executor when the text equals the key itself. With no executor, the match is left as
            // written.
            executor = this.factory.get(match.group(1));
            if (executor == null)
            {
                continue;
            }

            // The returned text is quoted, so "$" and "\" in it stay as written.
            match.appendReplacement(buffer, Matcher.quoteReplacement(executor.replace(data)));
        }

        match.appendTail(buffer);
        return buffer.toString();
    }

    /**
     * Recalculate pattern
     */
    public void calculate()
    {
        StringBuilder builder = new StringBuilder(256);

        // For example, prefix '@' with keys "a" and "b" builds "@(a|b)".
        builder.append(this.prefix).append('(');

        for (String key : this.factory.keySet())
        {
            builder.append(key).append('|');
        }

        // Drops the trailing '|' left by the loop. An empty factory keeps "@(" and builds "@()".
        if (!this.factory.isEmpty())
        {
            builder.setLength(builder.length() - 1);
        }
        builder.append(')');

        this.pattern = Pattern.compile(builder.toString());
    }

}
