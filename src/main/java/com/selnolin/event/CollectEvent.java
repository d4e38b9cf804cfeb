/*
 * Declares an empty event type that carries no fields or data.
 */
package com.selnolin.event;

public class CollectEvent {
}
