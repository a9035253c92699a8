package de.zalmeno.shared.debug;

import java.util.ArrayList;
import java.util.List;

public abstract class ClassListDefault extends DebugObject {

    protected List list = new ArrayList();

    /**
     * Returns true if the list holds an instance of the given type.
     */
    public boolean contains(Class type) {
        for(int i = 0; i < list.size(); i++) {
            if (type.isInstance(list.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns all elements that are instances of the given type.
     */
    public List get(Class type) {
        List list = new ArrayList();
        for(int i = 0; i < this.list.size(); i++) {
            if (type.isInstance(this.list.get(i))) {
                list.add(this.list.get(i));
            }
        }
        return list;
    }

    /**
     * Removes all elements that are instances of the given type.
     */
    public void remove(Class type) {
        for(int i = 0; i < list.size(); ) {
            if (type.isInstance(list.get(i))) {
                list.remove(i);
                continue;
            }
            i++;
        }
    }

    public void clear() {
        list.clear();
    }

    public int size() {
        return list.size();
    }
}
