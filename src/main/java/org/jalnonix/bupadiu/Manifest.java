package org.jalnonix.bupadiu;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest { 
    public static final class permission {
        /**
         * Generated from the manifest; the value is the package name plus the permission suffix.
         */
        public static final String JPUSH_MESSAGE = "org.jalnonix.bupadiu.permission.JPUSH_MESSAGE";
    }
}
