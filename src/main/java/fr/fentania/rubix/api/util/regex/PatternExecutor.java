package fr.fentania.rubix.api.util.regex;

/**
 * Pattern executor to custom replace operation.
 */
public interface PatternExecutor<T>
{
    /**
     * Returns the text for one match. data is the object given to replaceAll, or null from the
     * one-argument form.
     */
    public String replace(T data);
}
