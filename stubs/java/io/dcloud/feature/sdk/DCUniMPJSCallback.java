/*
 * Stand-in for io.dcloud.feature.sdk DCUniMPJSCallback (mini-program host SDK; not rebuilt):
 * the reply handle passed with a mini-program event. The project only hands it on.
 */
package io.dcloud.feature.sdk;

public interface DCUniMPJSCallback {
}
