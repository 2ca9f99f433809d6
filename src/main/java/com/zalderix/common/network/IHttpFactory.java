package com.zalderix.common.network;

/**
 * Common base of the factories that hand out the app's Retrofit holders (HttpMethods and the
 * oil-market ones); each factory is a singleton with its own getters.
 */
public abstract class IHttpFactory {
}
