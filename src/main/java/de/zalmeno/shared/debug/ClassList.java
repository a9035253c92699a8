/*
 * Declares a lookup keyed by Class that returns, removes, clears and counts raw lists.
 */
package de.zalmeno.shared.debug;

import java.util.List;

public interface ClassList {

    boolean contains(Class type);

    List get(Class type);

    void remove(Class type);

    void clear();

    int size();
}
