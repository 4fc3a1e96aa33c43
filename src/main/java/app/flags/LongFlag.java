/*
 * Binds a flag name to a Long default through Flag; Flag.getValue calls its loadValue with the
 * name whenever nothing is cached.
 */
package app.flags;

import app.auth.Preconditions;

public final class LongFlag extends Flag {
    public LongFlag(String str, Long l) {
        super(str, l);
    }

    // Always throws; no value is returned.
    @Override
    public final Object loadValue(String str) {
        Preconditions.checkNotNull(null);
        Long l = (Long) this.defaultValue;
        throw null;
    }
}
