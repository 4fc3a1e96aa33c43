/*
 * Binds a flag name to a Float default through Flag; Flag.getValue calls its loadValue with the
 * name whenever no value is cached.
 */
package app.flags;

import app.auth.Preconditions;

public final class FloatFlag extends Flag {
    public FloatFlag(String str, Float f) {
        super(str, f);
    }

    // Always throws; no value is returned.
    @Override
    public final Object loadValue(String str) {
        Preconditions.checkNotNull(null);
        Float f = (Float) this.defaultValue;
        throw null;
    }
}
