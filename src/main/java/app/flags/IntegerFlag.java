/*
 * Binds a flag name to an Integer default through Flag; Flag.getValue calls its loadValue with the
 * name whenever no value is cached.
 */
package app.flags;

import app.auth.Preconditions;

public final class IntegerFlag extends Flag {
    public IntegerFlag(String str, Integer num) {
        super(str, num);
    }

    // Always throws; no value is returned.
    @Override
    public final Object loadValue(String str) {
        Preconditions.checkNotNull(null);
        Integer num = (Integer) this.defaultValue;
        throw null;
    }
}
