/*
 * Declares an empty subclass that reuses EntryActivity's inherited behavior under a separate class
 * name.
 */
package org.jalnonix.bupadiu.wxapi;

public class WXPayEntryActivity extends EntryActivity {}
