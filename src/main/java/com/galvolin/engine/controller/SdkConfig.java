package com.galvolin.engine.controller;

/**
 * Server settings: the domain the request addresses are built on, and whether requests are marked
 * as testing.
 */
public class SdkConfig {
	/**
	 * Null when galvolin.domain is not set.
	 */
	public static String domain;
	/**
	 * False unless galvolin.testing is "true", in any letter case.
	 */
	public static boolean testing;
}
