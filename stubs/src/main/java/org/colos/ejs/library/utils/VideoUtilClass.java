/*
 * Stand-in for the simulation library's video capture tool. No capture is done here.
 */
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
