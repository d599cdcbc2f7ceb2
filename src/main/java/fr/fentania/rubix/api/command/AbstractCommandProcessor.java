package fr.fentania.rubix.api.command;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.plugin.Plugin;

public abstract class AbstractCommandProcessor extends Command implements CommandProcessor {

    /**
     * One builder is shared by every instance. setUsage clears it after each use, so the next call
     * starts empty.
     */
    private final static StringBuilder builder = new StringBuilder(256);

    private String parent;
    private Plugin owner;

    protected AbstractCommandProcessor(String name, Plugin owner) {
        super(name);
        this.owner = owner;
    }

    @Override
    public String getParentUsage() {
        return parent;
    }

    public void setUsage(String alias, String permission, String usage, String prefix) {
        builder
                .append(ChatColor.RED).append(prefix).append(' ')
                .append(ChatColor.RED).append(alias).append(' ')
                .append(ChatColor.GOLD).append(permission);

        if (!usage.isEmpty()) {
            builder.append(ChatColor.WHITE).append(" | ").append(ChatColor.YELLOW).append(usage);
        }

        usageMessage = builder.toString();
        // Skips the leading colour code (two characters), the prefix and the space. With prefix
        // "/rx", six characters are dropped, leaving the coloured alias, permission and usage.
        parent = usageMessage.substring(prefix.length() + 3);
        builder.setLength(0);
    }

    @Override
    public Plugin getPlugin() {
        return owner;
    }

}
