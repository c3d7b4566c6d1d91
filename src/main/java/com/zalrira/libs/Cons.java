/*
 * Holds the library's release mode as a build-wide constant.
 */
package com.zalrira.libs;

public class Cons {
	/**
	 * DEBUG_MODE turns on DatabaseAdapter's debug logging.
	 */
	public static final Enums.ReleaseMode RELEASE_MODE = Enums.ReleaseMode.DEBUG_MODE;
}
