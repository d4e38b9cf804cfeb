/*
 * Declares a class with no fields or methods, so instances carry no data.
 */
package com.selnolin.mobile;

public class VerifyTelM {
}
