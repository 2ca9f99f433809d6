// Stand-in for the hdgq location platform SDK (not served by any registry): the platform's reply
// body, which the app's ServerResponseConverter parses with fastjson. No member is read.
package com.hdgq.locationlib.http.model;

public class ServerResponse {
}
