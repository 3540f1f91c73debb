/*
 * Empty final class: no fields or methods beyond the implicit constructor.
 */
package com.ralneren.vangogh;

public final class Defaults {
}
