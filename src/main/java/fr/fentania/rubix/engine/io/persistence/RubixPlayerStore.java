/*
 * Saves a player's ban state, a long value and a reason string, as one gzip-compressed protobuf
 * message at a fixed path, and loads it back. writeData builds a RubixPlayerBuf.RubixPlayerStore
 * from the banned and banReason fields and writes it. readData treats a missing file as a first
 * join, which can broadcast a message through the event bus. Otherwise it parses the file back
 * into those fields. Subclasses own the player field, and it must be set before readData for the
 * first-join broadcast to happen.
 */
package fr.fentania.rubix.engine.io.persistence;

import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.event.PlayerFirstJoinEvent;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.io.protobuf.RubixPlayerBuf;
import fr.fentania.rubix.engine.system.RubixServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.bukkit.entity.Player;

public abstract class RubixPlayerStore {

    //##################################### ATTRIBUTES ######################################

    protected Player player;
    /**
     * -1 is the same default the protobuf message uses for banned, so a player with no file keeps
     * the value a fresh message would hold.
     */
    protected long banned = -1;
    protected String banReason = "";

    private Path path;

    //##################################### CONSTRUCTOR ######################################

    /**
     * Constructor
     *
     * @param path of config
     */
    public RubixPlayerStore(Path path) {
        this.path = path;
    }

    //##################################### METHODS ######################################

    /**
     * Save data to file
     */
    public void writeData() {

        try {
            // The parent directories must exist before Files.newOutputStream can create the file;
            // if they can't be made, nothing is written.
            Files.createDirectories(path.getParent());
        } catch (IOException ex) {
            Rubix.getLogs().add("Engine | Configuration directory can't be create...").severe();
            ex.printStackTrace();
            return;
        }

        // Write data
        RubixPlayerBuf.RubixPlayerStore store = RubixPlayerBuf.RubixPlayerStore.newBuilder()
                .setBanned(banned)
                .setBanReason(banReason)
                .build();

        // Save it
        try (GZIPOutputStream stream = new GZIPOutputStream(Files.newOutputStream(path))) {
            // build() above succeeds because setBanned is always called, which the message
            // requires. Closing the stream through try-with-resources writes the gzip trailer, so
            // the file is complete only once the block exits.
            store.writeTo(stream);
        } catch (IOException ex) {
            Rubix.getLogs().add("Engine | Configuration can't be create...").severe();
            ex.printStackTrace();
        }

    }

    /**
     * Read data from saved file
     */
    public void readData() {

        // Check if exist
        if (Files.notExists(path)) {

            // Check if first join event are enabled
            if (Rubix.getConfigs().isEnable("event.firstjoin")) {

                // With no player attached, no event is fired and nothing is broadcast, though the
                // method still returns without loading.
                if (player != null) {
                    // First join
                    PlayerFirstJoinEvent event = new PlayerFirstJoinEvent(player, null);
                    Rubix.getEventBus().callEvent(event);
                    if (!event.isCancelled()) {
                        String msg = event.getMessage();
                        if (msg == null) {
                            // A listener can supply its own message; null means none was set, so
                            // the localized default is filled with the player's name.
                            msg = Messages.get("engine.event.firstjoin.message", player.getName());
                        }
                        msg = StringUtil.color(msg);
                        RubixServer.broadcast(msg);

                    }
                }
            }
            // Returning here leaves banned and banReason at their current values.
            return;
        }

        // Load
        RubixPlayerBuf.RubixPlayerStore store;
        // An IOException or a stream without the banned field ends in the catch below, because
        // InvalidProtocolBufferException is an IOException, and the fields stay unchanged.
        try (GZIPInputStream stream = new GZIPInputStream(Files.newInputStream(path))) {
            store = RubixPlayerBuf.RubixPlayerStore.parseFrom(stream);
        } catch (IOException ex) {
            Rubix.getLogs().add("Engine | Configuration can't be read properly...").severe();
            ex.printStackTrace();
            return;
        }

        // Apply
        this.banned = store.getBanned();
        // banned is always present after a successful parse. The reason is copied only if it was
        // written, so an absent reason keeps the current value.
        if (store.hasBanReason()) {
            this.banReason = store.getBanReason();
        }

    }
}
