// Stand-in for the hdgq location platform SDK (not served by any registry): a location record that
// LocationSdk.init hands to its listener on success (never here: the platform can't be reached),
// under the one-word package that MainActivity imports. No member is read.
package model;

public class LocationInfo {
}
