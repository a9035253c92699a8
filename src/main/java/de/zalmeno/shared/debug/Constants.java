/*
 * Gathers error levels, trace levels, verbose flags, property keys and channel names in one
 * interface.
 */
package de.zalmeno.shared.debug;

public interface Constants extends DebugPropertiesKeys, Channels {

    int EL_NOTICE     = 4;  // Benachrichtigung.
    int EL_WARNING    = 3;  // Warnmeldung.
    int EL_ERROR      = 2;  // Fehlermeldung.
    int EL_CRITICAL   = 1;  // Kritischer Fehler.
    int EL_NOERROR    = 0;  // Kein Fehler (Level 0).
    /**
     * Indexed by level value: EL_WARNING is 3, so EL_NAMES[3] gives "WARNING".
     */
    String[] EL_NAMES = { "NO ERROR", "CRITICAL ERRROR", "ERROR", "WARNING", "NOTICE" };

    int TL_0 = 0;
    int TL_1 = 1;
    int TL_2 = 2;
    int TL_3 = 3;
    int TL_4 = 4;
    int TL_5 = 5;

    /**
     * Verbose flags are distinct powers of two, so they can be combined, e.g. VM_TIMESTAMP |
     * VM_STACKTRACE is 9.
     */
    int VM_NOTHING     = 0;
    int VM_TIMESTAMP   = 1;
    int VM_CHANNELNAME = 2;
    int VM_LASTCALL    = 4;
    int VM_STACKTRACE  = 8;
}
