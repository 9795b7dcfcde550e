/*
 * Declares an empty subclass, so all of its behavior is inherited unchanged from EntryActivity.
 */
package org.jalnonix.bupadiu.wxapi;

public class WXEntryActivity extends EntryActivity {}
