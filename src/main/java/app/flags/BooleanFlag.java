/*
 * Binds a flag name to a Boolean default through Flag; Flag.getValue calls its loadValue with the
 * name whenever no value is cached.
 */
package app.flags;

import app.auth.Preconditions;

public final class BooleanFlag extends Flag {
    public BooleanFlag(String str, Boolean bool) {
        super(str, bool);
    }

    // Always throws; no value is returned.
    @Override
    public final Object loadValue(String str) {
        Preconditions.checkNotNull(null);
        Boolean bool = (Boolean) this.defaultValue;
        throw null;
    }
}
