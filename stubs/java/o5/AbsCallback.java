// Stand-in for the HTTP callback base class of the hdgq location SDK's network layer (not served by
// any registry), under the short name the SDK gives it: a subclass turns the reply into its result.
package o5;

import okhttp3.Response;

public abstract class AbsCallback<T> {

    /**
     * @return the result that the reply stands for
     */
    public abstract T convertResponse(Response response) throws Throwable;
}
