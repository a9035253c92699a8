/*
 * Declares a named debug channel: trace and error calls take a message, a Throwable or both, plus
 * a level and optionally one extra writer. Accessors expose the trace and error writer sets, the
 * readers, the name, the verbose-mode bit flags and the separate trace and error level thresholds.
 */
package de.zalmeno.shared.debug;

import de.zalmeno.shared.debug.reader.DebugReaders;
import de.zalmeno.shared.debug.writer.DebugWriter;
import de.zalmeno.shared.debug.writer.DebugWriters;

public interface Channel {

    void trace(String message);

    void trace(String message, DebugWriter writer);

    void trace(String message, int level);

    void trace(String message, int level, DebugWriter writer);

    void error(String message, int level);

    void error(String message, int level, DebugWriter writer);

    void error(Throwable error, int level);

    void error(Throwable error, int level, DebugWriter writer);

    void error(Throwable error, String message, int level);

    void error(Throwable error, String message, int level, DebugWriter writer);

    DebugWriters getTraceWriters();

    DebugWriters getErrorWriters();

    DebugReaders getReaders();

    void setName(String name);

    String getName();

    /**
     * Replaces the whole verbose-mode bit set, unlike the include and exclude methods below, which
     * change only the given bits.
     */
    void setVerboseMode(int mode);

    /**
     * Sets the given verbose mode bits.
     */
    void includeVerboseMode(int mode);

    /**
     * Clears the given verbose mode bits.
     */
    void excludeVerboseMode(int mode);

    int getVerboseMode();

    void setTraceLevel(int level);

    int getTraceLevel();

    void setErrorLevel(int level);

    int getErrorLevel();
}
