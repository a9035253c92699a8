/*
 * Names the suffixes of debug property keys; with a channel name and a dot in front, such as
 * "db.debug.tracelevel", they select one channel's levels, verbose mode, file outputs, console
 * streams and binary input. The out keys configure trace output, the err keys error output.
 */
package de.zalmeno.shared.debug;

/**
 * Schlüssel der Debug-Properties.
 */
public interface DebugPropertiesKeys {

    String pTRACE_LEVEL    = "debug.tracelevel";

    String pERROR_LEVEL    = "debug.errorlevel";

    String pVERBOSE_MODE   = "debug.verbosemode";

    String pERR_TEXT       = "debug.err.text";

    String pOUT_TEXT       = "debug.out.text";

    String pERR_BINARY     = "debug.err.binary";

    String pOUT_BINARY     = "debug.out.binary";

    /**
     * Path of a binary file that the channel reads entries from, not writes to.
     */
    String pIN_BINARY      = "debug.in.binary";

    String pERR_SYSTEMERR  = "debug.err.systemerr";

    String pERR_SYSTEMOUT  = "debug.err.systemout";

    String pOUT_SYSTEMERR  = "debug.out.systemerr";

    String pOUT_SYSTEMOUT  = "debug.out.systemout";
}
