/*
 * Holds a boxed debug flag that is fixed at false.
 */
package com.renvolia;

public final class BuildConfigFlags {
    public final static Boolean DEBUG = Boolean.FALSE;
}
