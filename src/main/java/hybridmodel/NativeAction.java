package hybridmodel;

import com.google.gson.JsonObject;

/**
 * An action that H5 asks the app to do: its name ("close", "showmask" ...) and its params.
 */
public class NativeAction {
    private String name;
    private JsonObject params;

    public String getName() {
        return name;
    }

    public JsonObject getParams() {
        return params;
    }
}
