package fr.fentania.rubix.patch;

/**
 * Interface Patchable.
 */

public interface Patchable {

    /**
     * Process executing
     *
     * @return patch
     */
    Patchable patch();

    /**
     * Get reference
     *
     * @return reference
     */
    String getPatchReference();

}
