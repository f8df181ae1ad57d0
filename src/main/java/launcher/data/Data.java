/*
 * Shared launcher window; synchronizeFiles reports to it, so it must be set first.
 */
package launcher.data;

import launcher.application.Mainframe;

public final class Data {

    public static Mainframe mainframe;
}
