package fr.fentania.rubix.api.command;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * Wraps the raw arguments with an internal offset. Every index passed in is relative to that
 * offset, which dispatchers move past the subcommand names they have consumed.
 */
public class CommandArguments {

    /**
     * The associated arguments.
     */

    private String[] args;

    /**
     * The internal pointer.
     */

    private int index;

    /**
     * Constructs a new Arguments object
     * associated with the given arguments.
     */

    public CommandArguments(String[] args) {
        this.args = args;
        this.index = 0;
    }

    /**
     * Returns the argument associated
     * with the given index. If the index is negative
     * or out of bounds null will be returned.
     */

    public String getArg(int index) {
        // A negative index is rejected up front, because once the offset is added it could still
        // land inside the array.
        if (index < 0) {
            return null;
        }

        try {
            // An index past the end gives null through the caught exception rather than a bounds
            // check.
            return args[this.index + index];
        } catch (ArrayIndexOutOfBoundsException ignored) {
            return null;
        }
    }

    /**
     * Returns an integer
     * associated to the argument at the given index.
     */

    public int getInt(int index) throws NumberFormatException {
        String request = getArg(index);
        // A missing argument is reported as NumberFormatException, so callers handle "absent" and
        // "not a number" the same way.
        if (request == null) {
            throw new NumberFormatException();
        }
        return Integer.parseInt(request);
    }

    /**
     * Returns an integer
     * associated to the argument at the given index.
     * If no argument associated to the given index
     * exists, the given default value will be returned.
     */

    public int getInt(int index, int def) {
        // The default covers missing, unparsable and out-of-range input: "abc" or a missing
        // argument both yield def.
        try {
            return getInt(index);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    /**
     * Returns a short
     * associated to the argument at the given index.
     */

    public short getShort(int index) throws NumberFormatException {
        String request = getArg(index);
        if (request == null) {
            throw new NumberFormatException();
        }
        // Values outside the short range, such as "40000", also throw NumberFormatException.
        return Short.parseShort(request);
    }

    /**
     * Returns a short
     * associated to the argument at the given index.
     * If no argument associated to the given index
     * exists, the given default value will be returned.
     */

    public short getShort(int index, short def) {
        try {
            return getShort(index);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    /**
     * Returns a long
     * associated to the argument at the given index.
     */

    public long getLong(int index) throws NumberFormatException {
        String request = getArg(index);
        if (request == null) {
            throw new NumberFormatException();
        }
        return Long.parseLong(request);
    }

    /**
     * Returns a long
     * associated to the argument at the given index.
     * If no argument associated to the given index
     * exists, the given default value will be returned.
     */

    public long getLong(int index, long def) {
        try {
            return getLong(index);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    /**
     * Returns the first argument.
     */

    public String getFirst() {
        return getArg(0);
    }

    /**
     * Returns the second argument.
     */

    public String getSecond() {
        return getArg(1);
    }

    /**
     * Returns the third argument.
     */

    public String getThird() {
        return getArg(2);
    }

    /**
     * Returns the length of these arguments.
     */
    public int length() {
        // Counts the arguments left after the offset. With three arguments and offset 1 this is 2.
        return args.length - index;
    }

    /**
     * Merges together all the arguments starting at the given index and ending at the given end offset.
     * If the given index is negative or the end index is out of bounds null will be returned.
     *
     * @param start    start index offset
     * @param end      end index offset
     * @return         the merged arguments.
     */
    public String getMerge(int start, int end) {
        return getMerge(start, end, new StringBuilder(256));
    }

    /**
     * Uses {@link #getMerge(int, int)}, with the last argument
     * as the end index.
     *
     * @param start    start index offset
     * @return         the merged arguments.
     */

    public String getMergeToEnd(int start) {
        // With no arguments left, end is -1 here; getMerge clamps it to 0 and then returns null.
        return getMerge(start, length() - 1);
    }

    /**
     * Uses {@link #getMerge(int, int, StringBuilder)}, with the last argument
     * as the end index, and uses the given string builder.
     *
     * @param start    start index offset
     * @param builder  the string builder
     * @return         the merged arguments.
     */

    public String getMergeToEnd(int start, StringBuilder builder) {
        return getMerge(start, length() - 1, builder);
    }

    /**
     * Uses {@link #getMerge(int, int)} but with a specified
     * string builder. That is useful for high performance needs.
     *
     * @param start    start index offset.
     * @param end      end index offset.
     * @param builder  the string builder.
     * @return         the merged arguments.
     */

    public String getMerge(int start, int end, StringBuilder builder) {
        // A start past end, such as getMergeToEnd(1) on a single argument, merges nothing.
        end = end < 0 ? 0 : end;
        if (start < 0 || start > end || index + end >= args.length) {
            return null;
        }
        int pointer = index + start;
        // The first argument goes in without a separator, and each later one is prefixed by a
        // space. For ["a","b","c"], getMerge(0, 2) gives "a b c".
        builder.append(args[pointer++]);
        for (; pointer <= index + end; pointer++) {
            builder.append(' ').append(args[pointer]);
        }
        // The builder is not reset here, so a caller reusing one must clear it before the next
        // merge.
        return builder.toString();
    }

    /**
     * Returns an existing player instance
     * when an argument exists at the given
     * index, and it matches the name of a player that is currently online.
     * If null is returned, it means there was no player matching
     * the specified name.
     */

    public Player getPlayer(int index) {
        String request = getArg(index);
        if (request == null) {
            return null;
        }
        // Yields null when no online player matches the name.
        return Bukkit.getPlayer(request);
    }

    /**
     * Returns an existing offline player instance
     * when an argument exists at the given
     * index.
     */

    public OfflinePlayer getOfflinePlayer(int index) {
        String request = getArg(index);
        if (request == null) {
            return null;
        }
        return Bukkit.getOfflinePlayer(request);
    }

    /**
     * Returns an existing world instance, registered
     * and loaded on the server.
     */

    public World getWorld(int index) {
        String request = getArg(index);
        if (request == null) {
            return null;
        }
        return Bukkit.getWorld(request);
    }

    /**
     * Returns whenever is maybe another
     * argument pointed by the internal index.
     */

    boolean hasMore() {
        return index < args.length;
    }

    /**
     * Advances the internal index (if permitted).
     */

    CommandArguments advance() {
        // The offset may stop one past the last argument but never goes further, so length() never
        // becomes negative.
        if (++index > args.length) {
            --index;
        }
        return this;
    }
}
