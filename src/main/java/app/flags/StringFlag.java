/*
 * Binds a flag name to a String default through Flag; Flag.getValue calls its loadValue with the
 * name whenever no value is cached.
 */
package app.flags;

import app.auth.Preconditions;

public final class StringFlag extends Flag {
    public StringFlag(String str, String str2) {
        super(str, str2);
    }

    // Always throws; no value is returned.
    @Override
    public final Object loadValue(String str) {
        Preconditions.checkNotNull(null);
        String str2 = (String) this.defaultValue;
        throw null;
    }
}
