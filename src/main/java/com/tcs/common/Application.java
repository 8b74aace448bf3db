/*
 * Holds one shared log4j logger, created through Debug when the class initializes.
 */
package com.tcs.common;

import org.apache.log4j.Logger;

public class Application {
	static public Logger log=Debug.getInstance();
	
}
