/*
 * An empty final class that declares no fields or methods.
 */
package com.ralneren.fmj.wallpaper;

public final class ReservedIds {
}
