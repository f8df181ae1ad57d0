/*
 * Shared starter window, kept in one static field for the starter's classes.
 */
package starter.data;

import starter.application.Mainframe;

public final class Data {

    public static Mainframe mainframe;
}
