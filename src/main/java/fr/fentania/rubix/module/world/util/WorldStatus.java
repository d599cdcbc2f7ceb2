package fr.fentania.rubix.module.world.util;

/**
 * Enum WorldStatus.
 */

public enum WorldStatus {

    /**
     * Unload
     */
    UNLOAD,

    /**
     * Not unload
     */
    NOT_UNLOAD,

    /**
     * Not empty
     */
    NOT_EMPTY,

    /**
     * Not load
     */
    NOT_LOAD,

    /**
     * Not exist
     */
    NOT_EXIST,

    /**
     * Already load
     */
    ALREADY_LOAD,

    /**
     * Load
     */
    LOAD,

    /**
     * Already exist
     */
    ALREADY_EXIST,

    /**
     * File delete
     */
    DELETE,

    /**
     * File not delete
     */
    NOT_DELETE;
}
