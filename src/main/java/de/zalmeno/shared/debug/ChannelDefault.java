/*
 * Implements a configurable debug channel whose levels, verbose mode and output targets come from
 * Properties when it is constructed. Each setting prefers a channel-specific key (name + "." +
 * key), then a system.debug.* key, then a hard-coded default. trace and error drop any call whose
 * level is above the configured threshold. Otherwise they fill one reused entry object with the
 * message, timestamps and verbose mode and pass it to the trace or error writer set. The overloads
 * with an extra writer also hand that same entry to it, and failures are reported through
 * internalError instead of being thrown.
 */
package de.zalmeno.shared.debug;

import de.zalmeno.shared.debug.reader.BinaryReader;
import de.zalmeno.shared.debug.reader.DebugReaders;
import de.zalmeno.shared.debug.reader.DebugReadersDefault;
import de.zalmeno.shared.debug.writer.BinaryWriter;
import de.zalmeno.shared.debug.writer.DebugWriter;
import de.zalmeno.shared.debug.writer.DebugWriters;
import de.zalmeno.shared.debug.writer.DebugWritersDefault;
import de.zalmeno.shared.debug.writer.SystemErrorWriter;
import de.zalmeno.shared.debug.writer.SystemOutWriter;
import de.zalmeno.shared.debug.writer.TextWriter;
import de.zalmeno.shared.tools.Properties;

import java.io.File;
import java.util.Date;

public class ChannelDefault extends DebugObject implements Channel, Constants {

    protected String name;
    protected DebugWriters traceWriters;
    protected DebugWriters errorWriters;
    protected DebugReaders readers;

    protected int traceLevel;
    protected int errorLevel;
    protected int verboseMode;

    /**
     * Reused for every trace: createTrace returns this same object each time, so anything holding
     * it sees its contents change on the next trace.
     */
    protected TraceEntry traceEntry = null;
    protected ErrorEntry errorEntry = null;
    /**
     * Time of the previous trace, so the first entry's elapsed time is measured from when the
     * channel was created.
     */
    protected Date lastTrace = new Date();
    protected Date lastError = new Date();

    /**
     * name must be set before init, because every property key is built from it; exceptions are
     * reported and never leave the constructor.
     */
    public ChannelDefault(String name) {
        try {
            this.name = name;
            init();
        }
        catch (Exception e) {
            internalError(e, "ChannelDefault.<init>: " + e.getMessage());
        }
    }

    protected void init() {
        try {
            Properties properties = new Properties();
            initProperties(properties);
            traceWriters = initTraceWriters(properties);
            errorWriters = initErrorWriters(properties);
            readers = initReaders(properties);
        }
        catch (Exception e) {
            internalError(e, "ChannelDefault.init: " + e.getMessage());
            // On any setup failure all writer and reader sets are replaced by empty ones, so the
            // channel stays usable but produces no output until writers are added through the
            // getters.
            initDefaults();
        }
    }

    protected void initProperties(Properties properties) {
        // For a channel named "db" the trace level comes from "db." + pTRACE_LEVEL; the nested
        // call supplies the fallback, first "system.debug.tracelevel", then TL_5.
        traceLevel = properties.getPropertyAsInt(name + "." + pTRACE_LEVEL, properties.getPropertyAsInt("system.debug.tracelevel", TL_5));
        errorLevel = properties.getPropertyAsInt(name + "." + pERROR_LEVEL, properties.getPropertyAsInt("system.debug.errorlevel", EL_NOTICE));
        verboseMode = properties.getPropertyAsInt(name + "." + pVERBOSE_MODE, properties.getPropertyAsInt("system.debug.verbosemode", VM_CHANNELNAME | VM_TIMESTAMP));
    }

    protected DebugWriters initTraceWriters(Properties properties) {
        String path;
        DebugWriters writers = new DebugWritersDefault();
        // Trace output defaults to System.out on and System.err off; initErrorWriters uses the
        // reverse defaults.
        if (properties.getPropertyAsBoolean(name + "." + pOUT_SYSTEMOUT, properties.getPropertyAsBoolean("system.debug.out.systemout", true))) {
            writers.add(new SystemOutWriter());
        }
        if (properties.getPropertyAsBoolean(name + "." + pOUT_SYSTEMERR, properties.getPropertyAsBoolean("system.debug.out.systemerr", false))) {
            writers.add(new SystemErrorWriter());
        }
        path = properties.getProperty(name + "." + pOUT_TEXT, properties.getProperty("system.debug.out.text", null));
        // A text or binary file writer is added only when a path is configured, and both may be
        // active at once next to the console writers.
        if (path != null) {
            writers.add(new TextWriter(new File(path)));
        }
        path = properties.getProperty(name + "." + pOUT_BINARY, properties.getProperty("system.debug.out.binary", null));
        if (path != null) {
            writers.add(new BinaryWriter(new File(path)));
        }
        return writers;
    }

    protected DebugWriters initErrorWriters(Properties properties) {
        String path;
        DebugWriters writers = new DebugWritersDefault();
        if (properties.getPropertyAsBoolean(name + "." + pERR_SYSTEMOUT, properties.getPropertyAsBoolean("system.debug.err.systemout", false))) {
            writers.add(new SystemOutWriter());
        }
        if (properties.getPropertyAsBoolean(name + "." + pERR_SYSTEMERR, properties.getPropertyAsBoolean("system.debug.err.systemerr", true))) {
            writers.add(new SystemErrorWriter());
        }
        path = properties.getProperty(name + "." + pERR_TEXT, properties.getProperty("system.debug.err.text", null));
        if (path != null) {
            writers.add(new TextWriter(new File(path)));
        }
        path = properties.getProperty(name + "." + pERR_BINARY, properties.getProperty("system.debug.err.binary", null));
        if (path != null) {
            writers.add(new BinaryWriter(new File(path)));
        }
        return writers;
    }

    /**
     * Readers come only from a configured binary file; with no path the reader set stays empty.
     */
    protected DebugReaders initReaders(Properties properties) {
        String path;
        DebugReaders readers = new DebugReadersDefault();
        path = properties.getProperty(name + "." + pIN_BINARY, properties.getProperty("system.debug.in.binary", null));
        if (path != null) {
            readers.add(new BinaryReader(new File(path)));
        }
        return readers;
    }

    protected void initDefaults() {
        traceWriters = new DebugWritersDefault();
        errorWriters = new DebugWritersDefault();
        readers = new DebugReadersDefault();
        traceLevel = TL_5;
        errorLevel = EL_NOTICE;
        // Unlike the property default, this fallback also turns on VM_STACKTRACE.
        verboseMode = VM_STACKTRACE | VM_CHANNELNAME | VM_TIMESTAMP;
    }

    /**
     * The entry's last timestamp is the previous call's time, and lastTrace is then advanced, so
     * the next entry measures its gap from this one.
     */
    protected synchronized TraceEntry createTrace(String message, int level) {
        if (traceEntry == null) {
            traceEntry = new TraceEntryDefault();
        }
        traceEntry.setChannelName(name);
        traceEntry.setMessage(message);
        traceEntry.setLevel(level);
        traceEntry.setTimestamp(new Date());
        traceEntry.setLastTimestamp(lastTrace);
        traceEntry.setVerboseMode(verboseMode);
        lastTrace = new Date();
        return traceEntry;
    }

    protected synchronized ErrorEntry createError(Throwable error, String message, int level) {
        if (errorEntry == null) {
            errorEntry = new ErrorEntryDefault();
        }
        errorEntry.setChannelName(name);
        errorEntry.setError(error);
        errorEntry.setMessage(message);
        errorEntry.setLevel(level);
        errorEntry.setTimestamp(new Date());
        errorEntry.setLastTimestamp(lastError);
        errorEntry.setVerboseMode(verboseMode);
        lastError = new Date();
        return errorEntry;
    }

    /**
     * Overloads without a level trace at TL_1.
     */
    public synchronized void trace(String message) {
        trace(message, TL_1);
    }

    public synchronized void trace(String message, DebugWriter writer) {
        trace(message, TL_1, writer);
    }


    public synchronized void trace(String message, int level) {
        try {
            // A message passes only when its level is numerically not greater than traceLevel;
            // raising traceLevel lets more messages through.
            if (level <= traceLevel) {
                traceWriters.write(createTrace(message, level));
            }
        }
        catch (Exception e) {
            internalError(e, "ChannelDefault.trace(String,int): " + e.getMessage());
        }
    }

    public synchronized void trace(String message, int level, DebugWriter writer) {
        try {
            // The threshold is checked again so the extra writer gets nothing for a filtered
            // message. After trace(message, level) refills the shared traceEntry, this
            // synchronized method holds the lock, so no other thread can overwrite the entry
            // before writer.write.
            if(level <= traceLevel) {
                trace(message, level);
                // Runs even if the writer set failed inside trace, because that failure is caught
                // there.
                writer.write(traceEntry);
            }
        }
        catch(Exception e) {
            internalError(e, "ChannelDefault.trace(String,int,DebugWriter): " + e.getMessage());
        }
    }

    /**
     * Message-only errors pass a null Throwable; the Throwable-only overloads below pass a null
     * message.
     */
    public synchronized void error(String message, int level) {
        error(null, message, level);
    }

    public synchronized void error(String message, int level, DebugWriter writer) {
        error(null, message, level, writer);
    }

    public synchronized void error(Throwable error, int level) {
        error(error, null, level);
    }

    public synchronized void error(Throwable error, int level, DebugWriter writer) {
        error(error, null, level, writer);
    }

    public synchronized void error(Throwable error, String message, int level) {
        try {
            if (level <= errorLevel) {
                errorWriters.write(createError(error, message, level));
            }
        }
        catch (Exception e) {
            internalError(e, "ChannelDefault.error(Throwable,String,int): " + e.getMessage());
        }
    }

    public synchronized void error(Throwable error, String message, int level, DebugWriter writer) {
        try {
            // Same pattern as the trace overload: error refills the shared errorEntry, then the
            // extra writer receives that same object.
            if (level <= errorLevel) {
                error(error, message, level);
                writer.write(errorEntry);
            }
        }
        catch (Exception e) {
            internalError(e,"ChannelDefault.error(Throwable,String,int,DebugWriter): " + e.getMessage());
        }
    }

    public DebugWriters getTraceWriters() {
        return traceWriters;
    }

    public DebugWriters getErrorWriters() {
        return errorWriters;
    }

    public DebugReaders getReaders() {
        return readers;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setVerboseMode(int verboseMode) {
        this.verboseMode = verboseMode;
    }

    public void includeVerboseMode(int mode) {
        verboseMode |= mode;
    }

    /**
     * Clears the bits of mode: with verboseMode 0b0110 and mode 0b0011, OR gives 0b0111 and
     * subtracting 0b0011 leaves 0b0100.
     */
    public void excludeVerboseMode(int mode) {
        verboseMode = (verboseMode | mode) - mode;
    }

    public int getVerboseMode() {
        return verboseMode;
    }

    public void setTraceLevel(int traceLevel) {
        this.traceLevel = traceLevel;
    }

    public int getTraceLevel() {
        return traceLevel;
    }

    public void setErrorLevel(int errorLevel) {
        this.errorLevel = errorLevel;
    }

    public int getErrorLevel() {
        return errorLevel;
    }
}
