/*
 * Builds the list of runtime patches and applies them in order while logging progress. patchAll
 * first calls patches(), which replaces the static list with a new one holding the command-map
 * patch and the chunk-bulk patch. The list is static state shared by both methods, so it must be
 * filled before patchAll reads its size.
 */
package fr.fentania.rubix.patch;

import fr.fentania.rubix.api.util.logging.FastLogger;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.patch.command.PatchSimpleCommandMap;
import fr.fentania.rubix.patch.net.PatchPacketPlayOutMapChunkBulk;

import java.util.ArrayList;
import java.util.List;

/**
 * Class PatchManager.
 */

public class PatchManager {

    /**
     * Patches list
     */
    private static List<Patchable> patches;

    /**
     * Execute all patch
     */
    public static void patchAll() {
        final FastLogger logger = Rubix.getLogs();

        // Patch processing
        logger.add("Engine | ").add("Determines patchable classes before anything...").info();
        patches();

        logger.add("Engine | ").add("There is actually ").add(patches.size()).add(" patchs available...").info();
        logger.add("Engine | ").add("Processing all patches now...").info();

        for (int i = 0; i < patches.size(); i++) {
            // Each patch is applied inside the log call itself. patch() returns the patch, so its
            // reference can be read for the message, for example "Executing: PatchSimpleCommandMap
            // (1/2)".
            logger.add("Engine | ").add("Executing: ").add(patches.get(i).patch().getPatchReference()).add(" (")
                    .add(i+1).add('/').add(patches.size()).add(')').info();
        }

        logger.add("Engine | ").add("All patches has been applied...").info();
    }

    /**
     * Patches list
     */
    private static void patches() {
        patches = new ArrayList<Patchable>(1);

        // Command
        patches.add(new PatchSimpleCommandMap());

        // Net
        patches.add(new PatchPacketPlayOutMapChunkBulk());
    }
}
