/*
 * Holds the mod's id, display name and the shared logger that the main class logs through.
 */
package com.calravo.burst;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shared mod constants.
 */
public class Constants {
    public static final String MOD_ID = "burst";
    public static final String MOD_NAME = "Burst";
    /**
     * The logger takes its name from MOD_NAME, not MOD_ID.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
