/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package com.norrinor.tenschoolunionapp.event;

public class UnreadMsgEvent {
}
