/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.ralneren.vangogh.atlas;

public final class UvRegionLowerA2 {
}
