/*
 * Public class with no fields, constructors or methods of its own.
 */
package com.galvolin.engine.sdkproxy;

public class BAIDUSupport {
}
