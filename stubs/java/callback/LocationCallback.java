// Stand-in for the hdgq location platform SDK (not served by any registry): the listener of
// LocationSdk.init, under the one-word package that MainActivity imports.
package callback;

import java.util.List;

import model.LocationInfo;

public interface LocationCallback {
    void onSuccess(List<LocationInfo> locations);

    void onFailure(String message, String openUrl);
}
