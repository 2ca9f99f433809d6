/*
 * Empty subclass that carries only what BaseUtils provides.
 */
package app.request;

import com.zalderix.common.utils.BaseUtils;

public class RequestBase extends BaseUtils {

}
