// Stand-in.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public class Event<T> extends ArrayList<T> {
    private final T invoker;

    public Event(Function<List<T>, T> invokerFactory) {
        this.invoker = invokerFactory.apply(this);
    }

    public void register(T listener) {
        this.add(listener);
    }

    public T invoker() {
        return this.invoker;
    }
}
