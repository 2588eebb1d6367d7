package com.mivorio.dev660614.app792499;

/**
 * Singleton with a lazily initialized holder.
 */
public final class Singleton {

    private Singleton() {
    }

    /**
     * The JVM creates the instance only when this holder class is first used, and class
     * initialization makes that creation happen once across threads.
     */
    static final class InstanceHolder {
        public static final Singleton instance = new Singleton();
    }
}
