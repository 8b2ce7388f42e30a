/*
 * An empty class with no fields, usable as a marker event type.
 */
package com.lorriria.common.base.eventbus;

public class NoneEvent {
}
