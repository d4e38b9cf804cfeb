package com.selnolin.mobile;

/**
 * Only declared as a field in HomeFragment; nothing parses into it or reads it.
 */
public class IndexM {
}
