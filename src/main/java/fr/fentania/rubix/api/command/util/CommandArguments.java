package fr.fentania.rubix.api.command.util;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * This class allows you to obtain the arguments of a command, without having
 * too many problems.
 */

public class CommandArguments {

    // The arguments
    private String[] args;
    // The arguments pointer
    private int index;

    /**
     * Creates a new arguments objects
     *
     * @param args The whole array of arguments
     */
    public CommandArguments(String[] args) {
        // The array is kept as given. The index counts the leading arguments already consumed by
        // advance().
        this.args = args;
        this.index = 0;
    }

    /**
     * For internal use, this is the most important function
     *
     * @param id The argument index
     * @return The argument in a string or null
     */
    public String getArg(int id) {
        // Negative ids return null, so arguments already consumed by advance() can't be read back.
        if (id < 0) {
            return null;
        }

        // Any id past the last argument gives null, the same as a missing argument.
        try {
            return this.args[this.index + id];
        } catch (ArrayIndexOutOfBoundsException ignored) {
            return null;
        }
    }

    /**
     * Gets an integer in argument
     *
     * @param id  Index
     * @param def Default value
     * @return An integer, either a def parameter or parsed
     */
    public int getInt(int id, int def) {
        String arg = this.getArg(id);
        if (arg == null) {
            return def;
        }
        // A missing argument, or one Integer.parseInt rejects, yields def. For example, "12a" or
        // "2147483648" (one past int's range) both return def.
        try {
            return Integer.parseInt(arg);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    /**
     * Gets a short in argument
     *
     * @param id  Index
     * @param def Default value
     * @return A short, either a def parameter or parsed
     */
    public short getShort(int id, short def) {
        String arg = this.getArg(id);
        if (arg == null) {
            return def;
        }
        // Values outside the short range fall back to def, e.g. "40000".
        try {
            return Short.parseShort(arg);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    /**
     * Gets a long in argument
     *
     * @param id  Index
     * @param def Default value
     * @return A long, either a def parameter or parsed
     */
    public long getLong(int id, long def) {
        String arg = this.getArg(id);
        if (arg == null) {
            return def;
        }
        try {
            return Long.parseLong(arg);
        } catch (NumberFormatException ignored) {
            return def;
        }
    }

    /**
     * Get the first argument
     *
     * @return The first argument
     */
    public String getFirst() {
        return this.getArg(0);
    }

    /**
     * Get the second argument
     *
     * @return The second argument
     */
    public String getSecond() {
        return this.getArg(1);
    }

    /**
     * Get the third argument
     *
     * @return The third argument
     */
    public String getThird() {
        return this.getArg(2);
    }

    /**
     * Advances the pointer index
     * Use this method to skip some arguments or just to remove the first.
     *
     * @return Same parent's object for chaining use.
     */
    public CommandArguments advance() {
        // The index never passes args.length, so advancing past the end does nothing and length()
        // stays at 0 or above. Example: 2 arguments and 3 advances leave the index at 2 and
        // length() at 0.
        if (++this.index > this.args.length) {
            index--;
        }

        return this;
    }

    /**
     * Gets the argument length (given is modified if {@link #advance()} is used)
     *
     * @return Arguments length
     */
    public int length() {
        // Counts only the remaining arguments. For example, 3 arguments after one advance() give
        // 2.
        return this.args.length - this.index;
    }

    /**
     * Tests if there is more arguments
     *
     * @return true if pointer is before arguments end
     */
    public boolean hasMore() {
        return this.index < this.args.length;
    }

    /**
     * Merges arguments and them in a string
     *
     * @param start Start index
     * @param end   End index
     * @return Arguments merged in a string
     */
    public String getMerge(int start, int end) {
        return this.getMerge(start, end, new StringBuilder(256));
    }

    /**
     * Merges arguments and them in a string
     * This method use a pre-made builder for performance
     *
     * @param start   Start index
     * @param builder String builder
     * @return Arguments merged in a string
     */
    public String getMergeToEnd(int start, StringBuilder builder) {
        // The last remaining argument sits at length() - 1 relative to the current index.
        return this.getMerge(start, this.length() - 1, builder);
    }

    /**
     * Merges arguments and them in a string from
     * a specified index to the end of the array
     *
     * @param start Start index
     * @return Arguments merged in a string
     */
    public String getMergeToEnd(int start) {
        return this.getMerge(start, this.length() - 1);
    }

    /**
     * Merges arguments and them in a string
     * This method use a pre-made builder for performance
     *
     * @param start   Start index
     * @param end     End index
     * @param builder String builder
     * @return Arguments merged in a string
     */
    public String getMerge(int start, int end, StringBuilder builder) {
        // A negative end becomes 0. When nothing remains, the bounds check below then returns
        // null.
        end = end < 0 ? 0 : end;
        // start and end are inclusive and relative to the current index. With args [a, b, c],
        // index 1 and getMerge(0, 1), the result is "b c".
        if (start < 0 || start > end || this.index + end >= this.args.length) {
            return null;
        }
        int pointer = this.index + start;
        // Append first element
        builder.append(this.args[pointer++]);
        for (; pointer <= this.index + end; pointer++) {
            // Merge other elements
            builder.append(' ').append(this.args[pointer]);
        }
        return builder.toString();
    }

    /**
     * Gets a Bukkit player from the argument id.
     *
     * @param id Argument id
     * @return The player or null
     */
    public Player getPlayer(int id) {
        String name = this.getArg(id);
        if (name == null) {
            return null;
        }
        // Gives the online player matching the name, or null.
        return Bukkit.getPlayer(name);
    }

    /**
     * Gets a Bukkit offline player from the argument id.
     *
     * @param id Argument id
     * @return The offline player or null
     */
    public OfflinePlayer getOfflinePlayer(int id) {
        String name = this.getArg(id);
        if (name == null) {
            return null;
        }
        return Bukkit.getOfflinePlayer(name);
    }

    /**
     * Gets a Bukkit world from the argument id.
     *
     * @param id Argument id
     * @return The world or null
     */
    public World getWorld(int id) {
        String name = this.getArg(id);
        if (name == null) {
            return null;
        }
        return Bukkit.getWorld(name);
    }
}
