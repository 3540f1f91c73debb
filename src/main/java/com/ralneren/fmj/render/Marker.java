/*
 * Empty package-private class with no members or behavior.
 */
package com.ralneren.fmj.render;

final class Marker {}
