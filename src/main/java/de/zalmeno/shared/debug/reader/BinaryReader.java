/*
 * Reads a file of Java-serialized debug entities and turns each one into a trace or error entry,
 * in file order. resolveClass limits deserialization to entity classes, Throwables, primitives,
 * arrays of these, and classes directly in java.lang or java.util. Reading stops at end of file or
 * at a null object. Any failure, including a rejected class or an object that is not a
 * DebugEntity, is rethrown as an IOException carrying the original exception's class name and
 * message.
 */
package de.zalmeno.shared.debug.reader;

import de.zalmeno.shared.debug.DebugEntity;
import de.zalmeno.shared.debug.ErrorEntity;
import de.zalmeno.shared.debug.ErrorEntryDefault;
import de.zalmeno.shared.debug.TraceEntity;
import de.zalmeno.shared.debug.TraceEntryDefault;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.ArrayList;
import java.util.List;

public class BinaryReader extends FileReaderDefault {

  // constructors

  public BinaryReader(File file) {
    super(file);
  }

  // methods

  public List read() throws IOException {
    ObjectInputStream stream = null;
    FileInputStream in = null;

    try {
      List list = new ArrayList();

      in = new FileInputStream(file);
      stream 
        = new ObjectInputStream(
          new BufferedInputStream(
          in)) {
          protected Class resolveClass(ObjectStreamClass desc)
            throws IOException, ClassNotFoundException {
            Class cls = super.resolveClass(desc);
            // The class is checked once it is resolved and before any instance of it is created
            // from the stream.
            if (!isEntryClass(cls)) {
              throw new InvalidClassException(desc.getName(),
                "class not expected in a debug log");
            }
            return cls;
          }
        };

      DebugEntity entity;

      try {
        // A null object ends the loop. Running off the end of the stream raises EOFException
        // instead, which the catch below treats as a normal end.
        while ((entity = (DebugEntity) stream.readObject()) != null) {

          // Entities that are neither trace nor error entities are read but add nothing to the
          // list.
          if (entity instanceof TraceEntity) {
            list.add(new TraceEntryDefault(entity));
          }
          if (entity instanceof ErrorEntity) {
            list.add(new ErrorEntryDefault(entity));
          }
        }
      } catch (EOFException ignore) {
      }
      return list;

    } catch (Exception e) {
      throw new IOException("BinaryReader.read: "
                              + e.getClass().getName() 
                              + ": "
                              + e.getMessage());
    } finally {
      // Closing the object stream also closes the buffered and file streams it wraps. The raw file
      // stream is closed directly only when the ObjectInputStream constructor failed, for example
      // on a bad stream header.
      if (stream != null) {
        stream.close();
      } else if (in != null) {
        in.close();
      }
    }
  }

  private static boolean isEntryClass(Class cls) {
    // Arrays are judged by their innermost element type, so String[][] is checked as String.
    while (cls.isArray()) {
      cls = cls.getComponentType();
    }
    if (cls.isPrimitive()
        || DebugEntity.class.isAssignableFrom(cls)
        || Throwable.class.isAssignableFrom(cls)) {
      return true;
    }
    String name = cls.getName();
    // Both prefixes are 10 characters long, so searching for a dot from index 10 accepts only
    // classes directly in the package: java.util.ArrayList passes, but java.util.concurrent.X does
    // not.
    return (name.startsWith("java.lang.") || name.startsWith("java.util."))
      && name.indexOf('.', 10) < 0;
  }
}
