/*
 * Stateless CameraFilter, shared through INSTANCE, that passes the incoming camera list to
 * CameraFilters.a and returns that same list object.
 */
package app.camera.filter;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

public final class CameraFilterImpl implements CameraFilter {
    public static final CameraFilterImpl INSTANCE = new CameraFilterImpl();

    @Override
    public final List filter(List list) {
        CameraFilters.a(list);
        return list;
    }
}
